/*
 * Connects ClassJXFragment to its layout. The base binding runs first, then the list field is
 * filled and the back arrow is wired to clickBckImg. unbind clears all of these and calls the base
 * unbind last.
 */
package com.talvitro.readbook.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the list and the back button of ClassJXFragment. A missing id throws during construction.
 */
public class ClassJXFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ClassJXFragment target;

  /**
   * Kept so that unbind can take the click listener off the arrow.
   */
  private View backView;

  public ClassJXFragment_ViewBinding(final ClassJXFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable, posted to the main
    // thread, has run, so a quick double tap pops only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    ClassJXFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener stops the arrow's view from holding the fragment.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
