/*
 * Binds QuestDetailFragment's title text, question list and back button when constructed, and
 * releases them in unbind in the order fields, then listener, then the base class's bindings.
 * unbind may be called only once.
 */
package com.talvitro.readbook.ui.questionbank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the back button of QuestDetailFragment, its title and its list. A missing id throws during
 * construction.
 */
public class QuestDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QuestDetailFragment target;

  private View backView;

  public QuestDetailFragment_ViewBinding(final QuestDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // tv_title must exist and be a TextView; initViewAndEvent writes the titleName argument into
    // it.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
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
    QuestDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is read into a local and the field is nulled before the clears, so a second unbind
    // stops at the check above.
    this.target = null;

    target.tv_title = null;
    target.rv = null;

    // The listener captures target, so removing it stops the back view from keeping the fragment
    // reachable.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
