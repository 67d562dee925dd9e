/*
 * Assigns XinLiDeTextFragment's small cover and introduction text from iv_img and tv_content after
 * the base binding. unbind nulls both before the base unbind. showData checks only tvContent, so
 * both fields are set together here and cleared together below.
 */
package com.talvitro.readbook.ui.xinlifm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the cover and the introduction text. unbind clears them again.
 */
public class XinLiDeTextFragment_ViewBinding extends BaseFragment_ViewBinding {
  private XinLiDeTextFragment target;

  @UiThread
  public XinLiDeTextFragment_ViewBinding(XinLiDeTextFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    XinLiDeTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared together with tvContent, so the tvContent check in showData also skips the image
    // load.
    target.ivImg = null;
    target.tvContent = null;

    super.unbind();
  }
}
