package com.talvitro.readbook.ui.questionbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the list of WrongQueFragment, and of StockFragment and CollectQueFragment, which extend
 * it. A missing id throws during construction.
 */
public class WrongQueFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WrongQueFragment target;

  public WrongQueFragment_ViewBinding(WrongQueFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WrongQueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
