/*
 * Binds the comment fragment's RecyclerView and refresh layout to its fields and clears both on
 * unbind. Binding fails as soon as it is created if either id is missing or the view has the wrong
 * type.
 */
package com.talvitro.readbook.ui.cladetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClassCommonFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ClassCommonFragment target;

  public ClassCommonFragment_ViewBinding(ClassCommonFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassCommonFragment target = this.target;
    // A second unbind throws here, because the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
