package com.talvitro.readbook.ui.mine.card;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.model.api.AuthorApis;
import com.talvitro.readbook.ui.mine.AccountListFragment;
import com.talvitro.readbook.ui.mine.InfoRow;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;

import javax.inject.Inject;

/**
 * Presenter of CardFragment, built by the component with AuthorApis. It loads the user's study
 * cards from URL_MY_CARD into the fragment's list: each card's name, number and end date.
 */
public class CardTypePresenter extends AbsBasePresenter<CardFragment> implements BasePresenter {

    @Inject
    AuthorApis mainApis;

    @Inject
    public CardTypePresenter() {
    }

    @Override
    public void loadData() {
        AccountListFragment.list(OkGo.<String>get(UrlUtils.URL_MY_CARD).tag(this), mView.adapter, CardTypePresenter::card);
    }

    private static InfoRow card(JSONObject item) {
        return new InfoRow(item.getString("name"), "卡号：" + item.getString("cardNo") + "  有效期至" + item.getString("endTime"));
    }

    @Override
    public void releaseData() {

    }
}
