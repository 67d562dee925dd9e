/*
 * Renders the class-picker row of a form and lets the user choose classes from a server list. Bind
 * shows a fixed 选择班级 (choose class) title and a count taken from the bean's comma-separated
 * content. A tap fetches the teacher's classes with OkGo and opens a CenterListPopupView over the
 * host BxqFbFragment's context. The chosen text is written back into the same MbBjBean, which is
 * the shared state: the popup callback changes it and refreshes the adapter, which rebinds this
 * row with the new count.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.ui.smoment.BxqFbFragment;
import com.talvitro.readbook.ui.smoment.bean.ChoseBean;
import com.talvitro.readbook.ui.smoment.bean.MbBjBean;
import com.talvitro.readbook.ui.smoment.pop.CenterListPopupView;
import com.talvitro.readbook.util.GsonCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import me.drakeet.multitype.ItemViewBinder;

public class MbBjViewBinder extends ItemViewBinder<MbBjBean, MbBjViewBinder.MbViewHolder> {

    private BxqFbFragment fragment;

    public MbBjViewBinder(BxqFbFragment fragment) {
        this.fragment = fragment;
    }

    static class MbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;

        MbViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected MbViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_mb6_78910, parent, false);
        return new MbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final MbViewHolder holder, @NonNull final MbBjBean bean) {
        holder.tv_title.setText("选择班级");
        if (!RxDataTool.isNullString(bean.getContent())) {
            // The count is the number of comma-separated parts: "12,15,20" shows 已选3个 (3
            // selected). Empty or null content leaves the text cleared.
            String[] data = bean.getContent().split(",");
            if (data == null) {
                holder.tv_content.setText(null);
            } else {
                holder.tv_content.setText("已选" + data.length + "个");
            }
        } else {
            holder.tv_content.setText(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a fresh GET, and GsonCallback parses the body into a
                // DataListResponse of ChoseBean.
                OkGo.<DataListResponse<ChoseBean>>get("https://api.example/classRing/getTeacherClass").execute(new GsonCallback<DataListResponse<ChoseBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<ChoseBean>> response) {
                        // A null response or body is ignored without any message. Status 0 opens
                        // the popup, and any other status shows a toast.
                        if (response != null && response.body() != null) {
                            if (response.body().getStatus() == 0) {
                                // The response arrives asynchronously, so the fragment may have
                                // been detached in the meantime. getContext then returns null and
                                // no popup is shown.
                                if (fragment.getContext() == null) {
                                    return;
                                }
                                new XPopup.Builder(fragment.getContext())
                                        .asCustom(new CenterListPopupView(fragment.getContext(), 0, "",
                                                response.body().getData(),
                                                new OnSelectListener() {
                                                    @Override
                                                    public void onSelect(int position, String text) {
                                                        // An empty selection clears the content, so the row
                                                        // shows no count. A non-empty one is stored without
                                                        // its last character: "12,15," becomes "12,15".
                                                        if (RxDataTool.isNullString(text)) {
                                                            bean.setContent(null);
                                                            // notifyDataSetChanged rebinds every row, not just
                                                            // this one, which is how the new count appears.
                                                            getAdapter().notifyDataSetChanged();
                                                        } else {
                                                            // drop the trailing separator
                                                            bean.setContent(text.substring(0, text.length() - 1));
                                                            getAdapter().notifyDataSetChanged();
                                                        }
                                                    }
                                                }))
                                        .show();
                            } else {
                                // The server's message is shown when there is one. Otherwise a
                                // generic message is shown (network connection interrupted, try
                                // again later).
                                if (response.body().getMsg() != null) {
                                    RxToast.error(response.body().getMsg());
                                } else {
                                    RxToast.error("网络连接中断，请稍后重试");
                                }
                            }
                        }
                    }
                });

            }
        });
    }
}
