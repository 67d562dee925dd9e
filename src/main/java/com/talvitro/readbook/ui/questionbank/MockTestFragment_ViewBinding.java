/*
 * Wires MockTestFragment's views when the binding is built and undoes that wiring in unbind. The
 * constructor looks up the two RecyclerViews and the back image in the source view, stores the
 * lists in the fragment's fields and routes back clicks to clickBckImg. unbind nulls those fields
 * and detaches the listener, and it may run only once for each binding.
 */
package com.talvitro.readbook.ui.questionbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the back button of MockTestFragment and its two lists. A missing id throws during
 * construction.
 */
public class MockTestFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MockTestFragment target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View backView;

  public MockTestFragment_ViewBinding(final MockTestFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv_grade = Utils.findRequiredViewAsType(source, R.id.rv_grade, "field 'rv_grade'", RecyclerView.class);
    target.rv_his = Utils.findRequiredViewAsType(source, R.id.rv_his, "field 'rv_his'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    // DebouncingOnClickListener drops a second tap that comes before its re-enable runs, so one
    // quick double tap calls clickBckImg only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    MockTestFragment target = this.target;
    // Without this check a second unbind would fail later with a NullPointerException on backView;
    // with it, the second call fails here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_grade = null;
    target.rv_his = null;

    // The anonymous listener captures target, so removing it stops the old back view from reaching
    // the fragment.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
