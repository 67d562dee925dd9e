/*
 * Bottom popup showing the outline of one class, capped at 80 percent of the window height.
 * onCreate builds the list with a single ClassMuluViewBinder that holds the fragment, payFor and
 * the class id as text. Every onShow wires the close icon and fetches the outline by class id,
 * replacing the adapter's items on success. The binder is kept in a field so refreshPayfor can
 * forward a new payFor value to it after creation.
 */
package com.talvitro.readbook.ui.cladetail.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.bean.classDetail.ClassMuluBean;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.cladetail.viewbinder.ClassMuluViewBinder;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.widget.adapter.ClassMlDecoration;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

public class ClassMlPopup extends BottomPopupView {

    private int classId;
    private String payFor;
    private ClassDetailFragment fragment;
    private ClassMuluViewBinder viewBinder;
    private CommonAdapter mAdapter;

    public ClassMlPopup(@NonNull Context context) {
        super(context);
    }
    public ClassMlPopup(@NonNull Context context, int classId,String payFor,ClassDetailFragment fragment) {
        super(context);
        this.classId=classId;
        this.payFor=payFor;
        this.fragment=fragment;

    }

    /**
     * Stores payfor and passes it to the binder. The binder is created in onCreate, so calls must
     * come after that.
     */
    public void refreshPayfor(String payfor){
        this.payFor=payfor;
        viewBinder.refreshPayfor(payfor);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView mRecyclerView = findViewById(R.id.rv_detail);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new ClassMlDecoration());
        mAdapter = new CommonAdapter();
        // The class id reaches the binder as a string; for example, 42 becomes "42".
        viewBinder=new ClassMuluViewBinder(fragment,payFor,classId+"");
        mAdapter.register(ClassMuluBean.class, viewBinder);
        //装载adapter
        mRecyclerView.setAdapter(mAdapter);
    }

    private void loadData(){
        // The class id is appended as a path segment, and GsonCallback parses the reply into a
        // DataListResponse of ClassMuluBean.
        OkGo.<DataListResponse<ClassMuluBean>>get("https://api.example/curriculum/selectOutline/"+classId)
                .execute(new GsonCallback<DataListResponse<ClassMuluBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<ClassMuluBean>> response) {
                        // A null body is ignored without a message. A non-zero status shows the
                        // server's msg and keeps the old items.
                        if (response.body() != null) {
                            if(response.body().getStatus()!=0){
                                RxToast.error(response.body().getMsg());
                                return;
                            }
                            mAdapter.setItems(response.body().getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<DataListResponse<ClassMuluBean>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Tapping iv_dis closes the popup; the listener is set again on each show.
        findViewById(R.id.iv_dis).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
       loadData();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getMaxHeight() {
        // For example, a 2000-pixel window gives at most 1600 pixels.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_class_mulu;
    }
}
