/*
 * Butter Knife binding for SMomFbFragment: the constructor fills mRecyclerView from source and
 * routes taps on the publish view to clickFb. unbind reverses both steps before the base binding
 * clears its own part.
 */
package com.talvitro.readbook.ui.smoment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the list of SMomFbFragment and its publish button. A missing id throws during construction.
 */
public class SMomFbFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SMomFbFragment target;

  /**
   * Held so unbind can remove the click listener from this exact view.
   */
  private View publishView;

  public SMomFbFragment_ViewBinding(final SMomFbFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_fb, "method 'clickFb'");
    publishView = view;
    // Debounced: a rapid second tap is ignored until the listener has reset on the main thread, so
    // clickFb runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFb();
      }
    });
  }

  @Override
  public void unbind() {
    SMomFbFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    publishView.setOnClickListener(null);
    publishView = null;

    super.unbind();
  }
}
