/*
 * ButterKnife binding that lets the base class bind its own views, then assigns the rv_img
 * RecyclerView to the fragment's mRecyclerView, and clears that field again on unbind.
 */
package com.talvitro.readbook.ui.cladetail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class TeacherImgFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TeacherImgFragment target;

  @UiThread
  public TeacherImgFragment_ViewBinding(TeacherImgFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherImgFragment target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
