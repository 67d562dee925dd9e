package com.talvitro.readbook.ui.questionbank;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBean;
import com.talvitro.readbook.util.UrlUtils;

/**
 * Question stock page. QuestBankFragment holds it as one of its three pages: the recommended
 * papers, each with its subject and question count; a paper opens its questions.
 */
public class StockFragment extends WrongQueFragment {
    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected String url() {
        return UrlUtils.URL_QUEST_TJ;
    }

    @Override
    protected XqKmBean row(JSONObject item) {
        return new XqKmBean(item.getString("id"), item.getString("name"),
                item.getString("subjectName") + " " + item.getString("questionNum") + "题");
    }

    /**
     * Opens the paper's questions ("2": a whole paper, as the grow tab's records name one).
     */
    @Override
    protected void open(XqKmBean bean) {
        ((QuestBankFragment) getParentFragment()).start(QuestDetailFragment.newInstance("2", bean.getId(), bean.getName()));
    }
}
