// Stand-in for Fragmentation's anim.DefaultHorizontalAnimator: this stand-in switches screens
// without animation, so it names no animation resources.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {

    public DefaultHorizontalAnimator() {
        super(0, 0, 0, 0);
    }
}
