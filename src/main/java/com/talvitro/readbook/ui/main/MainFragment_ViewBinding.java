/*
 * Connects MainFragment to its inflated view for Butter Knife. After the base binding, each of the
 * five tab TextViews is looked up, stored in the fragment, remembered here and given a click
 * listener that calls the matching click method. unbind may run at most once: it nulls the
 * fragment's tab fields, detaches every listener, drops the remembered views and ends with the
 * base class's unbind.
 */
package com.talvitro.readbook.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds MainFragment's five tabs and routes their clicks to its handlers. unbind undoes both.
 */
public class MainFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind, which is how unbind refuses a second call.
   */
  private MainFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still reach each view to detach its
   * listener.
   */
  private View tvTabHomeView;
  private View tvTabClassesView;
  private View tvTabLearnView;
  private View tvTabGrowView;
  private View tvTabMineView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    // The base class binds its own fields before these tabs are bound.
    super(target, source);

    this.target = target;

    View view;
    // Throws if source has no such id; the text names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'tvTabHome' and method 'clickHome'");
    // Throws if the view found is not a TextView.
    target.tvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    tvTabHomeView = view;
    // Butter Knife's debouncing listener, so a fast double tap calls clickHome only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_classes, "field 'tvTabClasses' and method 'clickClasses'");
    target.tvTabClasses = Utils.castView(view, R.id.tv_tab_classes, "field 'tvTabClasses'", TextView.class);
    tvTabClassesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClasses();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_learn, "field 'tvTabLearn' and method 'clickLearn'");
    target.tvTabLearn = Utils.castView(view, R.id.tv_tab_learn, "field 'tvTabLearn'", TextView.class);
    tvTabLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLearn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_grow, "field 'tvTabGrow' and method 'clickGrow'");
    target.tvTabGrow = Utils.castView(view, R.id.tv_tab_grow, "field 'tvTabGrow'", TextView.class);
    tvTabGrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGrow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'tvTabMine' and method 'clickMine'");
    target.tvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
    tvTabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMine();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind throws at the check above.
    this.target = null;

    // After this the fragment holds no reference to its tab views.
    target.tvTabHome = null;
    target.tvTabClasses = null;
    target.tvTabLearn = null;
    target.tvTabGrow = null;
    target.tvTabMine = null;

    // Each anonymous listener captures target, so removing it keeps the view from holding on to
    // the fragment.
    tvTabHomeView.setOnClickListener(null);
    tvTabHomeView = null;
    tvTabClassesView.setOnClickListener(null);
    tvTabClassesView = null;
    tvTabLearnView.setOnClickListener(null);
    tvTabLearnView = null;
    tvTabGrowView.setOnClickListener(null);
    tvTabGrowView = null;
    tvTabMineView.setOnClickListener(null);
    tvTabMineView = null;

    // The base class is unbound last, after this class's own state is released.
    super.unbind();
  }
}
