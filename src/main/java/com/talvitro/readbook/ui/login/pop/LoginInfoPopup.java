/*
 * Shows a partial-shadow popup listing saved accounts, one row per UserBean, and records which row
 * was tapped. The row binder calls setSelectIndex with the row's adapter position, which stores it
 * and dismisses the popup, and getSelectIndex returns it. onShow resets the index to -1, so -1
 * means no row was picked during the current showing. setUserBeans replaces the data and builds
 * the list first if onCreate has not run yet.
 */
package com.talvitro.readbook.ui.login.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.login.bean.UserBean;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

import me.drakeet.multitype.Items;

public class LoginInfoPopup extends PartShadowPopupView {
    private List<UserBean> userBeans;
    private CommonAdapter adapter;
    /**
     * Holds -1 from each onShow until a row is tapped, then that row's adapter position.
     */
    private int selectIndex;

    public LoginInfoPopup(@NonNull Context context) {
        super(context);
    }

    public LoginInfoPopup(@NonNull Context context, List<UserBean> userBeans) {
        super(context);
        this.userBeans = userBeans;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rv_login = findViewById(R.id.list);
        rv_login.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter = new CommonAdapter();
        adapter.register(UserBean.class, new LoginInfoViewBinder(this));
        Items items = new Items();
        items.addAll(userBeans);
        adapter.setItems(items);
        rv_login.setAdapter(adapter);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Storing the index before dismissing means it is already set when dismissal callbacks run.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        dismiss();
    }

    /**
     * When the popup was never created, adapter is null and the list is set up here the same way
     * onCreate does. In either case the adapter is then given the passed list directly and redrawn
     * in full.
     */
    public void setUserBeans(List<UserBean> userBeans) {
        this.userBeans = userBeans;
        if (adapter == null){
            RecyclerView rv_login = findViewById(R.id.list);
            rv_login.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
            adapter = new CommonAdapter();
            adapter.register(UserBean.class, new LoginInfoViewBinder(this));
            Items items = new Items();
            items.addAll(userBeans);
            adapter.setItems(items);
            rv_login.setAdapter(adapter);
        }
        adapter.setItems(userBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Reset on every show so a pick from an earlier showing is not reported again.
        selectIndex = -1;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_login_info;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
}
