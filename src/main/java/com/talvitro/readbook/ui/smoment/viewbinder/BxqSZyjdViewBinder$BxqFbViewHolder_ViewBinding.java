/*
 * Runs from ButterKnife.bind in BxqSZyjdViewBinder's holder, copying its two text views and its
 * SeekBar into the holder fields and nulling them on unbind.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

/**
 * Finds the row views of BxqSZyjdViewBinder by id. A missing view, or one of the wrong type, fails at
 * bind time.
 */
public class BxqSZyjdViewBinder$BxqFbViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbound; a second unbind then throws.
   */
  private BxqSZyjdViewBinder.BxqFbViewHolder target;

  @UiThread
  public BxqSZyjdViewBinder$BxqFbViewHolder_ViewBinding(BxqSZyjdViewBinder.BxqFbViewHolder target,
      View source) {
    this.target = target;

    target.tv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tv_ck'", TextView.class);
    // The seekBar lookup requires a SeekBar; any other view class at that id throws.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tv_jd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tv_jd'", TextView.class);
  }

  @Override
  public void unbind() {
    BxqSZyjdViewBinder.BxqFbViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the three fields lets the row's views go.
    target.tv_ck = null;
    target.seekBar = null;
    target.tv_jd = null;
  }
}
