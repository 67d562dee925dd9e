/*
 * Loads and lists the questions that match the filter in its arguments. initViewAndEvent shows the
 * title, copies four filter keys into a JSON body, posts it to the detail endpoint, and maps each
 * returned row to a QuestionBean. QuestionViewBinder renders each bean with its list number, type
 * name, stem and joined options. The two newInstance overloads are the ways in, and the
 * three-argument one fills only part of the filter.
 */
package com.talvitro.readbook.ui.questionbank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.questionbank.bean.QuestionBean;
import com.talvitro.readbook.util.RowsCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.gyf.immersionbar.ImmersionBar;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Question screen opened from QuestFilterPopup. The arguments carry the filter the user chose:
 * "titleHolderTypeId", "catalogueIdOrTitleHolderId", "questionTypeIds", "numId", and
 * "titleName", which is shown as the title. It lists the filter's questions.
 */
public class QuestDetailFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Uses the bundle as given; args must not be null, because initViewAndEvent reads
     * getArguments() without checking it.
     */
    public static QuestDetailFragment newInstance(Bundle args) {
        QuestDetailFragment fragment = new QuestDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * All the questions of a catalogue (titleHolderTypeId "1") or of a paper ("2"), of any type.
     */
    public static QuestDetailFragment newInstance(String titleHolderTypeId, String catalogueIdOrTitleHolderId, String titleName) {
        Bundle bundle = new Bundle();
        bundle.putString("titleHolderTypeId", titleHolderTypeId);
        bundle.putString("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
        bundle.putString("titleName", titleName);
        return newInstance(bundle);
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
        Bundle args = getArguments();
        tv_title.setText(args.getString("titleName"));
        JSONObject object = new JSONObject();
        // Copies exactly these four keys into the body; titleName is left out of the request and
        // only sets the title above.
        for (String key : new String[]{"titleHolderTypeId", "catalogueIdOrTitleHolderId", "questionTypeIds", "numId"}) {
            object.put(key, args.getString(key));
        }
        // tag(this) marks the request with this fragment, so OkGo can cancel it by that tag.
        OkGo.<String>post(UrlUtils.URL_QUEST_DETAIL).tag(this).upJson(object.toJSONString())
                .execute(new RowsCallback(RowsCallback.list(rv, QuestionBean.class, new QuestionViewBinder())) {
                    @Override
                    protected Object row(JSONObject item) {
                        // fastjson maps each returned item onto QuestionBean by field name.
                        return item.toJavaObject(QuestionBean.class);
                    }
                });
    }

    /**
     * One question: its number and type, its stem, and its options one a line.
     */
    static class QuestionViewBinder extends ItemViewBinder<QuestionBean, QuestionViewBinder.ViewHolder> {

        /**
         * attachToRoot is false so the row gets the RecyclerView's layout params without being
         * added to it; RecyclerView adds the row itself.
         */
        @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.item_quest_question, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull QuestionBean bean) {
            // getPosition is zero-based, so a holder at position 2 with type name "Single choice"
            // shows "3. Single choice".
            holder.tv_type.setText((getPosition(holder) + 1) + ". " + bean.getQuestionTypeName());
            holder.tv_content.setText(bean.getContent());
            // A null option list and an empty one are handled alike: both hide the options view.
            boolean hasOptions = bean.getOptions() != null && !bean.getOptions().isEmpty();
            holder.tv_options.setVisibility(hasOptions ? View.VISIBLE : View.GONE);
            // Options are joined one to a line, so [A, B] gives "A\nB"; the text is reset to empty
            // when hidden, so a recycled holder does not keep an earlier question's options.
            holder.tv_options.setText(hasOptions ? TextUtils.join("\n", bean.getOptions()) : "");
        }

        /**
         * Looks up the three text views once for each inflated row, so binding a recycled row
         * needs no further findViewById.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_type;
            TextView tv_content;
            TextView tv_options;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_type = itemView.findViewById(R.id.tv_type);
                tv_content = itemView.findViewById(R.id.tv_content);
                tv_options = itemView.findViewById(R.id.tv_options);
            }
        }
    }
}
