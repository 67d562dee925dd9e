package com.talvitro.readbook.ui.smoment.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

/**
 * Finds the row views of MbBjViewBinder by id. A missing view, or one of the wrong type, fails at
 * bind time.
 */
public class MbBjViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private MbBjViewBinder.MbViewHolder target;

  @UiThread
  public MbBjViewBinder$MbViewHolder_ViewBinding(MbBjViewBinder.MbViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    MbBjViewBinder.MbViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
  }
}
