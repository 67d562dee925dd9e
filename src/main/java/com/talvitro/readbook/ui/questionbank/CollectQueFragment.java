package com.talvitro.readbook.ui.questionbank;

import com.talvitro.readbook.App;
import com.talvitro.readbook.util.UrlUtils;

/**
 * Collected-question page. QuestBankFragment holds it as one of its three pages: the catalogues
 * of the questions the user collected, each with how many it holds.
 */
public class CollectQueFragment extends WrongQueFragment {
    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected String url() {
        return UrlUtils.URL_QUEST_COLLECT_ML;
    }
}
