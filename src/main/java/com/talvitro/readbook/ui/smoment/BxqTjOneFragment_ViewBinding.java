/*
 * Binds the indicator and the two lists of BxqTjOneFragment by layout id, and unbind sets those
 * fields back to null.
 */
package com.talvitro.readbook.ui.smoment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BxqTjOneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BxqTjOneFragment target;

  public BxqTjOneFragment_ViewBinding(BxqTjOneFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // or the view has another type, so the layout must keep these ids.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rv_tk = Utils.findRequiredViewAsType(source, R.id.rv_tk, "field 'rv_tk'", RecyclerView.class);
    target.rv_st = Utils.findRequiredViewAsType(source, R.id.rv_st, "field 'rv_st'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BxqTjOneFragment target = this.target;
    // unbind may run only once; a second call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.rv_tk = null;
    target.rv_st = null;

    super.unbind();
  }
}
