/*
 * Connects PassSetFragment's two password fields and its back and commit buttons to the layout,
 * and releases them in unbind. Clicks reach clickBckImg and clickCommit through
 * DebouncingOnClickListener. The button views are kept in fields so that unbind can remove those
 * listeners. unbind clears the target before anything else, so calling it twice throws.
 */
package com.talvitro.readbook.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds PassSetFragment's fields and click handlers to views in source. Every lookup is required,
 * so a missing id or a view of the wrong type fails while binding, not on first use.
 */
public class PassSetFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PassSetFragment target;

  private View ivBackView;

  private View btnCommitView;

  public PassSetFragment_ViewBinding(final PassSetFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both password fields must exist as EditText views, because check reads each of them when
    // commit is clicked.
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etPass2 = Utils.findRequiredViewAsType(source, R.id.et_pass2, "field 'etPass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'clickCommit'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
  }

  @Override
  public void unbind() {
    PassSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPass = null;
    target.etPass2 = null;

    // Removing the listeners drops their hold on the fragment, which they captured as target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    super.unbind();
  }
}
