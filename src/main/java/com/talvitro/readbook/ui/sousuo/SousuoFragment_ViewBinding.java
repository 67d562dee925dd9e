/*
 * The base binding runs first, then the text field and list are looked up, then the back and
 * search buttons get debounced click listeners. Those two views are kept so unbind can detach
 * them. unbind clears the fields, removes both listeners and ends with the base unbind. A second
 * unbind throws because target is already null.
 */
package com.talvitro.readbook.ui.sousuo;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds SousuoFragment's field, list and buttons. A missing id throws during construction.
 */
public class SousuoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SousuoFragment target;

  /**
   * Kept only so unbind can remove this listener.
   */
  private View backView;

  private View searchView;

  public SousuoFragment_ViewBinding(final SousuoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    // Debouncing lets clickBckImg run once for a burst of taps, so pop is not repeated.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'clickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @Override
  public void unbind() {
    SousuoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing means a repeated unbind fails at the check above.
    this.target = null;

    target.etSearch = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
