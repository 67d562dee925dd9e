/*
 * Fills a course card holder's cover image and name text from the row view by id, and clears both
 * on unbind. There is no base binding here, so this class does the whole unbind itself.
 */
package com.talvitro.readbook.ui.tcdetail.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class TcKcViewBinder$TcKcViewHolder_ViewBinding implements Unbinder {
  private TcKcViewBinder.TcKcViewHolder target;

  public TcKcViewBinder$TcKcViewHolder_ViewBinding(TcKcViewBinder.TcKcViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, so a
    // layout mismatch shows up as soon as a holder is created.
    target.ivKc = Utils.findRequiredViewAsType(source, R.id.iv_kc, "field 'ivKc'", ImageView.class);
    target.tvKcName = Utils.findRequiredViewAsType(source, R.id.tv_kc_name, "field 'tvKcName'", TextView.class);
  }

  @Override
  public void unbind() {
    TcKcViewBinder.TcKcViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKc = null;
    target.tvKcName = null;
  }
}
