/*
 * Shows a ClassTcBean as one list row holding a horizontal nested RecyclerView of its
 * CurriculumPackage items. Each bind builds a fresh layout manager and CommonAdapter, registers
 * ClassTcViewBinder for CurriculumPackage and loads rvBean.getCurrs(). The host fragment supplies
 * the context and is handed on to the inner binder.
 */
package com.talvitro.readbook.ui.cladetail.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.classDetail.ClassTcBean;
import com.talvitro.readbook.model.bean.classDetail.CurriculumPackage;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.DeboDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;

import me.drakeet.multitype.ItemViewBinder;

public class ClassTcPViewBinder extends ItemViewBinder<ClassTcBean,ClassTcPViewBinder.ClassTcViewHolder> {
    private final ClassDetailFragment mFragment;


    public ClassTcPViewBinder(ClassDetailFragment mFragment){
        this.mFragment = mFragment;
    }

    @Override
    protected ClassTcViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_class_tc, parent, false);
        return new ClassTcViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ClassTcViewHolder holder, ClassTcBean rvBean) {

        // A new horizontal manager is made on each bind and replaces the one left from the
        // recycled holder's previous row.
        WrapContentLinearLayoutManager linLayoutManager = new WrapContentLinearLayoutManager(mFragment.getContext());
        linLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        holder.rvTc.setLayoutManager(linLayoutManager);
        // Decorations accumulate on a RecyclerView and the holder is reused, so DeboDecoration is
        // added only on the first bind. Without this check, every rebind would add another.
        if(holder.rvTc.getItemDecorationCount()==0){
            holder.rvTc.addItemDecoration(new DeboDecoration());
        }
        // A fresh adapter on each bind keeps items from a previously bound row out of this one.
        CommonAdapter commonAdapter = new CommonAdapter();
        commonAdapter.register(CurriculumPackage.class,new ClassTcViewBinder(mFragment));
        commonAdapter.setItems(rvBean.getCurrs());
        holder.rvTc.setAdapter(commonAdapter);
    }


    /**
     * ButterKnife.bind fills rvTc from the item layout when the holder is created.
     */
    static class ClassTcViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_tc)
        RecyclerView rvTc;

        ClassTcViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
