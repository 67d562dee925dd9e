/*
 * Copies the six row views of BxqSBjFbViewBinder's holder into its fields when the holder calls
 * ButterKnife.bind, and sets them back to null on unbind.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

/**
 * Finds the row views of BxqSBjFbViewBinder by id. A missing view, or one of the wrong type, fails at
 * bind time.
 */
public class BxqSBjFbViewBinder$BxqFbViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so a second one can be refused.
   */
  private BxqSBjFbViewBinder.BxqFbViewHolder target;

  @UiThread
  public BxqSBjFbViewBinder$BxqFbViewHolder_ViewBinding(BxqSBjFbViewBinder.BxqFbViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws, naming the field, e.g. "field 'iv_km'".
    target.iv_km = Utils.findRequiredViewAsType(source, R.id.iv_km, "field 'iv_km'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Unlike the teacher row bindings, this row has tv_title and tv_state and no count views.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
  }

  @Override
  public void unbind() {
    BxqSBjFbViewBinder.BxqFbViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.iv_km = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_state = null;
  }
}
