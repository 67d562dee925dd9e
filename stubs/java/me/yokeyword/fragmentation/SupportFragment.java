// Stand-in for Fragmentation's SupportFragment: an androidx Fragment that starts and pops screens on
// the stack of the FragmentManager holding it, and passes results between them.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment {

    /** Launch modes for start(fragment, mode). */
    public static final int STANDARD = 0;
    /** An instance already on the stack is brought back (those above it are popped) and gets onNewBundle. */
    public static final int SINGLETASK = 2;

    /** Result codes for setFragmentResult. */
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;

    /** The activity, set when this fragment is attached. */
    protected SupportActivity _mActivity;

    private boolean supportVisible;

    private SupportFragment resultTarget;
    private int resultRequestCode;
    private boolean resultSet;
    private int resultCode = RESULT_CANCELED;
    private Bundle resultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        setSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    /**
     * Called each time this screen comes into view: resumed while not hidden (nor its parent), shown
     * again when the screen above it is popped, or made the current page of a pager.
     */
    public void onSupportVisible() {
    }

    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean parentShown = parent == null
                || (parent instanceof SupportFragment ? ((SupportFragment) parent).supportVisible : !parent.isHidden());
        setSupportVisible(isResumed() && !isHidden() && getUserVisibleHint() && parentShown);
    }

    private void setSupportVisible(boolean visible) {
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) onSupportVisible();
        if (getHost() != null) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) ((SupportFragment) child).updateSupportVisible();
            }
        }
    }

    /** Puts the fragment on top of this one, in the same container and stack. */
    public void start(SupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(SupportFragment toFragment, int launchMode) {
        if (launchMode == SINGLETASK && toFragment.isAdded()
                && toFragment.getFragmentManager() == getFragmentManager()) {
            Transactions.popAbove(getFragmentManager(), toFragment);
            toFragment.onNewBundle(toFragment.getArguments());
            return;
        }
        Transactions.start(getFragmentManager(), getId(), toFragment, animator());
    }

    /** Starts the fragment; when it is popped, a result it set comes back to onFragmentResult. */
    public void startForResult(SupportFragment toFragment, int requestCode) {
        toFragment.resultTarget = this;
        toFragment.resultRequestCode = requestCode;
        start(toFragment);
    }

    /** Pops this screen, then starts the fragment in its place. */
    public void startWithPop(SupportFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        int containerId = getId();
        FragmentAnimator animator = animator();
        Transactions.pop(fm);
        Transactions.start(fm, containerId, toFragment, animator);
    }

    /** Pops the top screen of the stack this fragment is on. */
    public void pop() {
        Transactions.pop(getFragmentManager());
    }

    /** Loads a root into a container of this fragment's own views (its child stack). */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, true);
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment, boolean addToBackStack,
                                 boolean allowAnimation) {
        Transactions.loadRoot(getChildFragmentManager(), containerId, toFragment, addToBackStack,
                allowAnimation ? animator() : null);
    }

    /** Loads several roots (such as tab pages) into one container, showing the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        Transactions.loadMultipleRoots(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows one root of this fragment's child stack and hides another. */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        Transactions.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }

    /** Sets the result that the fragment which started this one for a result gets when this one is popped. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultSet = true;
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    /** Receives what a fragment started by startForResult set before it was popped. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Called when start(..., SINGLETASK) brings this instance back; args are its current arguments. */
    public void onNewBundle(Bundle args) {
    }

    /** A back press offered to this screen; true if it was handled here. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void hideSoftInput() {
        if (getActivity() == null) return;
        View view = getActivity().getCurrentFocus();
        if (view == null) view = getView();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Runs the action on a later turn of the main loop. */
    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    void deliverFragmentResult() {
        SupportFragment target = resultTarget;
        resultTarget = null;
        if (target != null && resultSet && target.isAdded()) {
            resultSet = false;
            target.onFragmentResult(resultRequestCode, resultCode, resultData);
        }
    }

    private FragmentAnimator animator() {
        return _mActivity == null ? null : _mActivity.getSupportDelegate().getFragmentAnimator();
    }
}
