package com.talvitro.readbook.ui.questionbank;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Question screen opened from QuestFilterPopup. The arguments carry the filter the user chose:
 * "titleHolderTypeId", "catalogueIdOrTitleHolderId", "questionTypeIds", "numId", and
 * "titleName", which is shown as the title.
 */
public class QuestDetailFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tv_title;

    public static QuestDetailFragment newInstance(Bundle args) {
        QuestDetailFragment fragment = new QuestDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_quest_detail;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        tv_title.setText(getArguments().getString("titleName"));
    }
}
