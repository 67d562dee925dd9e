/*
 * Connects InfoBjFragment to its inflated layout. The constructor fills tvTitle and et_content and
 * routes taps on the save and back views to clickSave and clickBack. It keeps those two views so
 * unbind can remove their listeners. unbind may run only once.
 */
package com.talvitro.readbook.ui.mine.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds InfoBjFragment's fields and click handlers to views in source. Every lookup is required, so
 * a missing id or a view of the wrong type fails while binding, not on first use.
 */
public class InfoBjFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InfoBjFragment target;

  private View rightBtnTxtView;

  private View topBackView;

  public InfoBjFragment_ViewBinding(final InfoBjFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.right_btn_txt, "method 'clickSave'");
    rightBtnTxtView = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a quick
    // double tap calls clickSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back, "method 'clickBack'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    InfoBjFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.et_content = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // fragment.
    rightBtnTxtView.setOnClickListener(null);
    rightBtnTxtView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;

    // The base class clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
