/*
 * Shows the user's study cards in a list. initViewAndEvent sets the title and lets
 * AccountListFragment.list build the adapter on rv. CardTypePresenter.loadData later fills that
 * adapter with rows from URL_MY_CARD, reaching it through mView.adapter, so the adapter must be
 * set before loadData runs.
 */
package com.talvitro.readbook.ui.mine.card;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.ui.mine.AccountListFragment;
import com.talvitro.readbook.widget.adapter.CommonAdapter;

/**
 * Opened by MineFragment's card row: the user's study cards, which its CardTypePresenter loads
 * into the list (layout frag_account_list).
 */
public class CardFragment extends BaseMvpFragment<CardTypePresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Package access lets CardTypePresenter, in the same package, read it as mView.adapter.
     */
    CommonAdapter adapter;

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_account_list;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        tvTitle.setText(R.string.mine_title_card);
        adapter = AccountListFragment.list(rv);
    }
}
