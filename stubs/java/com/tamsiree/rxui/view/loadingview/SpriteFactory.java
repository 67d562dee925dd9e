// Stand-in for RxTool's loading-view SpriteFactory (com.tamsiree.rxui.view.loadingview), a library
// no registry serves: makes the drawable for a style.
package com.tamsiree.rxui.view.loadingview;

import com.tamsiree.rxui.view.loadingview.sprite.Sprite;

public class SpriteFactory {

    public static Sprite create(Style style) {
        return new Sprite(style);
    }
}
