// Stand-in for RxTool's loading-view Style (com.tamsiree.rxui.view.loadingview), a library no
// registry serves: the shapes the stand-in spinner can draw, each at three speeds.
package com.tamsiree.rxui.view.loadingview;

public enum Style {
    ARC(Shape.ARC, 1000), ARC_FAST(Shape.ARC, 600), ARC_SLOW(Shape.ARC, 1600),
    PULSE(Shape.PULSE, 1000), PULSE_FAST(Shape.PULSE, 600), PULSE_SLOW(Shape.PULSE, 1600),
    DOTS(Shape.DOTS, 1200), DOTS_FAST(Shape.DOTS, 800), DOTS_SLOW(Shape.DOTS, 1800),
    RING(Shape.RING, 1000), RING_FAST(Shape.RING, 600), RING_SLOW(Shape.RING, 1600),
    BARS(Shape.BARS, 1200), BARS_FAST(Shape.BARS, 800), BARS_SLOW(Shape.BARS, 1800);

    /**
     * What is drawn: a turning arc, a circle that swells and fades, three dots or three bars that
     * swell one after another, a ring that widens.
     */
    public enum Shape { ARC, PULSE, DOTS, RING, BARS }

    public final Shape shape;
    /** Length of one cycle of the animation, in milliseconds. */
    public final long duration;

    Style(Shape shape, long duration) {
        this.shape = shape;
        this.duration = duration;
    }
}
