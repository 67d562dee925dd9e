/*
 * Wires BxqFbFragment's layout. The constructor fills the recycler and both text fields and adds
 * debounced listeners for back and publish. It keeps those two views so that unbind can remove the
 * listeners before clearing every field.
 */
package com.talvitro.readbook.ui.smoment;

import android.view.View;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the form of BxqFbFragment, its publish button and the back button. A missing id throws
 * during construction.
 */
public class BxqFbFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared at the start of unbind, so calling unbind twice throws instead of clearing twice.
   */
  private BxqFbFragment target;

  private View backView;

  private View subView;

  public BxqFbFragment_ViewBinding(final BxqFbFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
    // The publish view is fetched as a plain View because only its click is bound, not a field.
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'clickSub'");
    subView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSub();
      }
    });
  }

  @Override
  public void unbind() {
    BxqFbFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.et_title = null;
    target.et_content = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    subView.setOnClickListener(null);
    subView = null;

    // Base fields are released last, after this class's own.
    super.unbind();
  }
}
