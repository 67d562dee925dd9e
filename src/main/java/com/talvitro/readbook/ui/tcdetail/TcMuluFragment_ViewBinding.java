/*
 * ButterKnife binding that fills the fragment's RecyclerView and SmartRefreshLayout fields from
 * the inflated view and sets them back to null on unbind.
 */
package com.talvitro.readbook.ui.tcdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TcMuluFragment_ViewBinding extends BaseFragment_ViewBinding {

    private TcMuluFragment target;

    public TcMuluFragment_ViewBinding(TcMuluFragment target, View source) {
        // The base binding runs first, so inherited fields are bound before this class's own
        // fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain rv and layout_refresh.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TcMuluFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        super.unbind();
    }
}
