/*
 * Binds RichFragment's views: the constructor finds the title, web view and progress bar by id and
 * stores them in the fragment's fields, then attaches a debounced click listener on the back icon
 * that calls clickBckImg. unbind reverses this, clearing the fields and the listener before
 * passing the call to the base binding.
 */
package com.talvitro.readbook.ui.home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.common.utils.X5WebView;

public class RichFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RichFragment target;

  private View ivBackView;
  /**
   * The required lookups throw if a view is absent, so the source view must already hold the
   * inflated layout.
   */
  public RichFragment_ViewBinding(final RichFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.web_base = Utils.findRequiredViewAsType(source, R.id.web_base, "field 'web_base'", X5WebView.class);
    target.pb_web_base = Utils.findRequiredViewAsType(source, R.id.pb_web_base, "field 'pb_web_base'", ProgressBar.class);
    View view;
    ivBackView = view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    RichFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.web_base = null;
    target.pb_web_base = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
