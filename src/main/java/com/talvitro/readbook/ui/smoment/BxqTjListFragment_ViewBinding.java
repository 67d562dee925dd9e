/*
 * Binds BxqTjListFragment's title, tab strip and pager fields and the debounced back button, then
 * clears them on unbind. Each required view throws at bind time if its id is missing or of the
 * wrong type.
 */
package com.talvitro.readbook.ui.smoment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BxqTjListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BxqTjListFragment target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View backView;

  public BxqTjListFragment_ViewBinding(final BxqTjListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_tj, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the fragment's clickBckImg, which pops it.
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the field first makes a second unbind call throw rather than clear the bindings
    // twice.
    BxqTjListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // The listener holds the fragment, so it is removed before the view reference is dropped.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
