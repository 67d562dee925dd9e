/*
 * Sets XinLiDeImgFragment's cover view from the view with id iv_img once the base binding has run.
 * The lookup throws if that view is absent or is not an ImageView.
 */
package com.talvitro.readbook.ui.xinlifm;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the cover view. unbind clears it again, so setData only stores the path afterwards.
 */
public class XinLiDeImgFragment_ViewBinding extends BaseFragment_ViewBinding {
  private XinLiDeImgFragment target;

  @UiThread
  public XinLiDeImgFragment_ViewBinding(XinLiDeImgFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws here, since the first one nulled target.
    XinLiDeImgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;

    super.unbind();
  }
}
