// Stand-in for Fragmentation's SupportActivityDelegate: loads roots into the activity's
// FragmentManager and keeps the animator its screens are started with.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {

    private final SupportActivity activity;
    private FragmentAnimator fragmentAnimator;

    public SupportActivityDelegate(SupportActivity activity) {
        this.activity = activity;
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment, boolean addToBackStack,
                                 boolean allowAnimation) {
        Transactions.loadRoot(activity.getSupportFragmentManager(), containerId, toFragment, addToBackStack,
                allowAnimation ? fragmentAnimator : null);
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    public FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator;
    }
}
