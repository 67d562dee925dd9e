/*
 * Butter Knife binding for PlayingViewHolder. The constructor writes the five view fields from
 * source, and unbind nulls them again, only once.
 */
package com.talvitro.readbook.ui.main.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

/**
 * Fills the now-playing card's fields by view id. findRequiredViewAsType throws if an id is
 * missing or the view has another type.
 */
public class PlayingViewBinder$PlayingViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which makes a second unbind throw.
   */
  private PlayingViewBinder.PlayingViewHolder target;

  public PlayingViewBinder$PlayingViewHolder_ViewBinding(PlayingViewBinder.PlayingViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is by id inside source, the card's root view.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_enter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tv_enter'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayingViewBinder.PlayingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any repeat call.
    this.target = null;

    // Nulling lets the holder drop its views. No listeners were set here, so none need removing.
    target.iv_img = null;
    target.tv_name = null;
    target.tv_teacher = null;
    target.tv_time = null;
    target.tv_enter = null;
  }
}
