package com.talvitro.readbook.ui.mine;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tamsiree.rxkit.view.RxToast;

import me.drakeet.multitype.Items;

/**
 * A page of the user's account that lists InfoRows from one request: the title bar and the list of
 * layout frag_account_list. A subclass names its title and sends its request with load.
 */
public abstract class AccountListFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    protected CommonAdapter adapter;

    /** Makes the row of one item of an answer's data. */
    public interface Row {
        InfoRow of(JSONObject item);
    }

    protected abstract int titleId();

    /** Asks for the list, with list(request, adapter, row). */
    protected abstract void load();

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_account_list;
    }

    @Override
    protected void initViewAndEvent() {
        tvTitle.setText(titleId());
        adapter = list(rv);
        load();
    }

    /** A list of InfoRows in rv; its adapter is given back. */
    public static CommonAdapter list(RecyclerView rv) {
        rv.setLayoutManager(new WrapContentLinearLayoutManager(rv.getContext()));
        CommonAdapter adapter = new CommonAdapter();
        adapter.register(InfoRow.class, new InfoRowViewBinder());
        rv.setAdapter(adapter);
        return adapter;
    }

    /**
     * Sends the request with the user's token. On status 0 the rows made from data (an array)
     * fill the list; another status shows its msg, a failed request the load-failed row.
     */
    public static void list(Request<String, ?> request, final CommonAdapter adapter, final Row row) {
        request.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject json = JSON.parseObject(response.body());
                if (json.getIntValue("status") == 0) {
                    Items items = new Items();
                    JSONArray data = json.getJSONArray("data");
                    for (int i = 0; data != null && i < data.size(); i++) {
                        items.add(row.of(data.getJSONObject(i)));
                    }
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                } else {
                    RxToast.error(json.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                adapter.showLoadFailed();
            }
        });
    }
}
