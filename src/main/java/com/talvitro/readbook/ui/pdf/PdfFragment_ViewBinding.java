/*
 * The constructor looks up the title and the X5WebView by id into the fragment's fields and sends
 * clicks on the back image to clickBckImg. unbind clears both fields and the listener, and it can
 * run only once.
 */
package com.talvitro.readbook.ui.pdf;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.utils.X5WebView;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the back button of PdfFragment, its title and its web view. A missing id throws during
 * construction.
 */
public class PdfFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PdfFragment target;

  private View backView;

  public PdfFragment_ViewBinding(final PdfFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredViewAsType throws if the view under web_base is not an X5WebView.
    target.web_base = Utils.findRequiredViewAsType(source, R.id.web_base, "field 'web_base'", X5WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    PdfFragment target = this.target;
    // target is nulled right after this check, so any second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.web_base = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
