/*
 * Binds the teacher screen's title, photo, name and introduction views into the fragment and
 * routes the back button to clickBack. unbind clears them again, after which the fragment's load
 * callback finds tvName null and returns.
 */
package com.talvitro.readbook.ui.pyclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class PyTeacherFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PyTeacherFragment target;

  private View ivBackView;

  public PyTeacherFragment_ViewBinding(final PyTeacherFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PyTeacherFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvContent = null;

    // The back listener is detached before its reference is dropped, so the view no longer calls
    // into the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Base bindings are released after this class's own.
    super.unbind();
  }
}
