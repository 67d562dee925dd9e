/*
 * Connects BxqFbDetailFragment to its inflated layout. The constructor copies six text views into
 * the fragment's fields and attaches debounced click listeners that call clickBckImg and clickSub,
 * and unbind reverses all of it. The two listener views are kept in fields so that unbind can
 * detach them. The base binding is set up first and torn down last.
 */
package com.talvitro.readbook.ui.smoment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the homework views of BxqFbDetailFragment, its hand-in button and the back button. A
 * missing id throws during construction.
 */
public class BxqFbDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null once unbind has run; that null is what makes a second unbind throw.
   */
  private BxqFbDetailFragment target;

  private View backView;

  private View clickSubView;

  public BxqFbDetailFragment_ViewBinding(final BxqFbDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    // DebouncingOnClickListener drops quick repeat clicks, so one fast double tap does not run
    // clickBckImg twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
    // R.id.tv_sub is looked up again here, so the view that receives clickSub is the same TextView
    // stored in tv_sub.
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'clickSub'");
    clickSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSub();
      }
    });
  }

  @Override
  public void unbind() {
    BxqFbDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_content = null;
    target.tv_detail = null;
    target.tv_time = null;
    target.tv_count = null;
    target.tv_sub = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous classes that reference the fragment.
    backView.setOnClickListener(null);
    backView = null;
    clickSubView.setOnClickListener(null);
    clickSubView = null;

    super.unbind();
  }
}
