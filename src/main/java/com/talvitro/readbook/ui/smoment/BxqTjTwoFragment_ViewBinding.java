/*
 * Looks up the required RecyclerView with id rv in the given view and assigns it to the fragment's
 * rv field. unbind nulls that field and the stored target before delegating to the base binding,
 * so a second unbind throws IllegalStateException.
 */
package com.talvitro.readbook.ui.smoment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class BxqTjTwoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BxqTjTwoFragment target;

  public BxqTjTwoFragment_ViewBinding(BxqTjTwoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BxqTjTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
