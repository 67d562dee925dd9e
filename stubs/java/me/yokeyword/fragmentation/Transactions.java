// Stand-in for Fragmentation's transaction code: the screen stack kept in an androidx
// FragmentManager (each started screen one back-stack entry named by its tag).
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

final class Transactions {

    private Transactions() {
    }

    static String tagOf(Fragment fragment) {
        return fragment.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(fragment));
    }

    /**
     * Adds a root into the container, hiding what the container showed. A root that is still added
     * (its views cleared by the caller) is attached anew, so its view comes back into the container.
     */
    static void loadRoot(FragmentManager fm, int containerId, SupportFragment root, boolean addToBackStack,
                         FragmentAnimator animator) {
        FragmentTransaction ft = fm.beginTransaction();
        if (root.isAdded()) {
            ft.detach(root).attach(root).show(root);
        } else {
            animate(ft, animator);
            hideShown(fm, ft, containerId);
            String tag = tagOf(root);
            ft.add(containerId, root, tag);
            if (addToBackStack) ft.addToBackStack(tag);
        }
        commit(fm, ft);
    }

    /** Adds all roots at once, with no back-stack entry, showing only the one at showPosition. */
    static void loadMultipleRoots(FragmentManager fm, int containerId, int showPosition, SupportFragment... roots) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < roots.length; i++) {
            ft.add(containerId, roots[i], tagOf(roots[i]));
            if (i != showPosition) ft.hide(roots[i]);
        }
        commit(fm, ft);
    }

    static void showHide(FragmentManager fm, SupportFragment show, SupportFragment hide) {
        FragmentTransaction ft = fm.beginTransaction().show(show);
        if (hide != null && hide != show) ft.hide(hide);
        commit(fm, ft);
    }

    /** Puts the fragment on top of the container's stack: the shown ones are hidden, one back-stack entry. */
    static void start(FragmentManager fm, int containerId, SupportFragment to, FragmentAnimator animator) {
        if (fm == null) return; // the caller has left its stack already
        FragmentTransaction ft = fm.beginTransaction();
        animate(ft, animator);
        hideShown(fm, ft, containerId);
        String tag = tagOf(to);
        ft.add(containerId, to, tag);
        ft.addToBackStack(tag);
        commit(fm, ft);
    }

    /** Pops every screen above the given one, which is shown again. */
    static void popAbove(FragmentManager fm, SupportFragment fragment) {
        fm.popBackStack(fragment.getTag(), 0);
        runPending(fm);
    }

    /**
     * Pops the top back-stack entry; then the screen it added hands a result it was given to the
     * screen that started it for one.
     */
    static void pop(FragmentManager fm) {
        if (fm == null) return; // the caller has left its stack already
        int count = fm.getBackStackEntryCount();
        if (count == 0) return;
        Fragment top = fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
        fm.popBackStack();
        runPending(fm);
        if (top instanceof SupportFragment) {
            ((SupportFragment) top).deliverFragmentResult();
        }
    }

    /** The last added screen that is not hidden. */
    static SupportFragment topShown(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden()) return (SupportFragment) f;
        }
        return null;
    }

    static int stackSize(FragmentManager fm) {
        int n = 0;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment && f.isAdded()) n++;
        }
        return n;
    }

    /** Offers a back press to the shown child screens first, then to the screen itself. */
    static boolean dispatchBack(SupportFragment fragment) {
        if (fragment.isAdded()) {
            SupportFragment child = topShown(fragment.getChildFragmentManager());
            if (child != null && dispatchBack(child)) return true;
        }
        return fragment.onBackPressedSupport();
    }

    private static void hideShown(FragmentManager fm, FragmentTransaction ft, int containerId) {
        for (Fragment f : fm.getFragments()) {
            if (f.getId() == containerId && f.isAdded() && !f.isHidden()) ft.hide(f);
        }
    }

    private static void animate(FragmentTransaction ft, FragmentAnimator animator) {
        if (animator != null && (animator.getEnter() != 0 || animator.getExit() != 0
                || animator.getPopEnter() != 0 || animator.getPopExit() != 0)) {
            ft.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        runPending(fm);
    }

    /**
     * Runs the queued transactions now, so the new screen exists when the call returns. Called while
     * the same manager is executing, they run on the next turn of the main loop instead.
     */
    private static void runPending(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException busy) {
            // Already executing transactions: the manager has scheduled the queued ones.
        }
    }
}
