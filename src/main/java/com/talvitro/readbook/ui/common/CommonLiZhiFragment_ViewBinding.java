/*
 * Connects CommonLiZhiFragment to its layout. It fills three view fields and wires the publish and
 * back buttons to clickFabu and clickBack through debounced listeners. unbind clears the fields
 * and detaches the listeners, and may run only once.
 */
package com.talvitro.readbook.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class CommonLiZhiFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CommonLiZhiFragment target;

  /**
   * These are kept only so that unbind can detach the two listeners.
   */
  private View btnFabuView;
  private View ivBackView;

  @UiThread
  public CommonLiZhiFragment_ViewBinding(final CommonLiZhiFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is absent or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.et_gy = Utils.findRequiredViewAsType(source, R.id.et_gy, "field 'et_gy'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_fabu, "method 'clickFabu'");
    btnFabuView = view;
    // While a click is being handled, repeat taps are ignored until the next posted task, so one
    // tap makes one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFabu();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonLiZhiFragment target = this.target;
    // Calling unbind twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.et_gy = null;

    // Detaching the listeners stops the views from holding a path back to the fragment.
    btnFabuView.setOnClickListener(null);
    btnFabuView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
