/*
 * Butter Knife binding for SMomHomeFragment. The constructor fills magicIndicator and viewPager
 * from source and sends taps on the back view to clickBckImg. unbind nulls those fields, detaches
 * the listener and then lets BaseFragment_ViewBinding clear its own part.
 */
package com.talvitro.readbook.ui.smoment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the indicator and pager of SMomHomeFragment, plus the back button. A missing id throws
 * during construction.
 */
public class SMomHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SMomHomeFragment target;

  /**
   * Stored so unbind can take the listener off the same view.
   */
  private View backView;

  public SMomHomeFragment_ViewBinding(final SMomHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the id is missing or the view is of another type, so the layout must
    // contain a MagicIndicator and a ViewPager under these ids.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_moment, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    // Debounced, so a quick double tap on back calls clickBckImg only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    SMomHomeFragment target = this.target;
    // target is nulled before the fields, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
