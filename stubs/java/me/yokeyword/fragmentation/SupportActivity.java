// Stand-in for Fragmentation's SupportActivity: an AppCompatActivity whose screens are fragments
// stacked in its FragmentManager; back pops the top screen, or finishes when one is left.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class SupportActivity extends AppCompatActivity {

    private final SupportActivityDelegate delegate = new SupportActivityDelegate(this);

    public SupportActivityDelegate getSupportDelegate() {
        return delegate;
    }

    /** Loads the first screen into the container (one back-stack entry). */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        delegate.loadRootFragment(containerId, toFragment, true, true);
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment, boolean addToBackStack,
                                 boolean allowAnimation) {
        delegate.loadRootFragment(containerId, toFragment, addToBackStack, allowAnimation);
    }

    /** The screen of exactly this class in the activity's stack, or null. */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.getClass() == fragmentClass) return (T) f;
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * The shown screen (its shown children first) may handle the press; otherwise the top screen is
     * popped when more than one is stacked, else the activity finishes.
     */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        SupportFragment top = Transactions.topShown(fm);
        if (top != null && Transactions.dispatchBack(top)) return;
        if (Transactions.stackSize(fm) > 1 && fm.getBackStackEntryCount() > 0) {
            Transactions.pop(fm);
        } else {
            finish();
        }
    }

    /** Runs the action on the main thread, on a later turn of its loop. */
    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
