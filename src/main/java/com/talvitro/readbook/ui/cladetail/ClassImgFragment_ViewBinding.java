/*
 * Binds ClassImgFragment's list for ButterKnife. The constructor runs the base class binding first
 * and then finds rv_img in the source view, failing if it is missing or is not a RecyclerView.
 * unbind clears the field and then the base bindings.
 */
package com.talvitro.readbook.ui.cladetail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class ClassImgFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ClassImgFragment target;

  @UiThread
  public ClassImgFragment_ViewBinding(ClassImgFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassImgFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
