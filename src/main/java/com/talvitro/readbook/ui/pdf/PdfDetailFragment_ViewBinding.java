/*
 * The constructor fills tv_version and rv on the fragment and attaches debounced click listeners
 * to the version label and the back image, which call clickVersion and clickBckImg. unbind clears
 * those fields and listeners. It throws if called a second time, because target is nulled on the
 * first call.
 */
package com.talvitro.readbook.ui.pdf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the back button of PdfDetailFragment, its version picker and its list. A missing id
 * throws during construction.
 */
public class PdfDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PdfDetailFragment target;

  private View versionView;

  private View backView;

  public PdfDetailFragment_ViewBinding(final PdfDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The version label is both a field and a click target, so one lookup feeds both castView and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tv_version' and method 'clickVersion'");
    target.tv_version = Utils.castView(view, R.id.tv_version, "field 'tv_version'", TextView.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVersion();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    PdfDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.rv = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the fragment.
    versionView.setOnClickListener(null);
    versionView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
