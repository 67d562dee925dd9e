/*
 * Connects ClassesFragment's fields to views in its layout, wires two click handlers, and undoes
 * both on unbind. The constructor looks each view up by id, fails at once if a required one is
 * absent, and keeps the two clicked views so unbind can detach their listeners. unbind may run
 * only once per binding; it nulls the fragment's fields before handing over to the base class.
 */
package com.talvitro.readbook.ui.classes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassesFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ClassesFragment target;

    private View njClickView;
    private View bbClickView;

    public ClassesFragment_ViewBinding(final ClassesFragment target, View source) {
        // super runs first, so the base class binds its own views before this class fills the
        // fragment's fields.
        super(target, source);

        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.rv_bb = Utils.findRequiredViewAsType(source, R.id.rv_bb, "field 'rv_bb'", RecyclerView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mc_nj = Utils.findRequiredViewAsType(source, R.id.mc_nj, "field 'mc_nj'", MagicIndicator.class);

        // One view serves as both the tvClasses field and the clickNj trigger, so it is looked up
        // once and then cast for the field.
        View view = Utils.findRequiredView(source, R.id.tv_nj, "field 'tvClasses' and method 'clickNj'");
        target.tvClasses = Utils.castView(view, R.id.tv_nj, "field 'tvClasses'", TextView.class);
        njClickView = view;
        // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
        // double tap does not run clickNj or clickBb twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNj();
            }
        });

        target.cl_bb = Utils.findRequiredViewAsType(source, R.id.cl_bb, "field 'cl_bb'", ConstraintLayout.class);
        target.tv_bb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tv_bb'", TextView.class);
        target.iv_bb = Utils.findRequiredViewAsType(source, R.id.iv_bb, "field 'iv_bb'", ImageView.class);

        // cl_bb_c has no field; the view is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.cl_bb_c, "method 'clickBb'");
        bbClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBb();
            }
        });
    }

    @Override
    public void unbind() {
        ClassesFragment target = this.target;
        // Clearing target first makes a second unbind fail with this exception instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.rv_type = null;
        target.mRecyclerView = null;
        target.rv_bb = null;
        target.magicIndicator = null;
        target.mc_nj = null;
        target.tvClasses = null;
        target.cl_bb = null;
        target.tv_bb = null;
        target.iv_bb = null;

        // Listeners are removed so the views no longer hold references to the fragment after
        // unbind.
        njClickView.setOnClickListener(null);
        njClickView = null;
        bbClickView.setOnClickListener(null);
        bbClickView = null;

        super.unbind();
    }
}
