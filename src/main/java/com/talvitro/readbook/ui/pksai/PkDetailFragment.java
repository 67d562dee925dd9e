/*
 * Runs one player's side of a timed head-to-head quiz. The "DATA" argument holds match JSON, which
 * is parsed into a list of PkBean questions, and a PkAdapter shows them one at a time. Clicking an
 * option scores it and calls reFreshMPro. That method updates the player's progress ring and sends
 * the new state to the hosting PkDetailActivity, then after 1200 ms either loads the next question
 * or, on the last one, shows PkEndPopup. The host pushes the rival's progress in through
 * reFreshPro and the final result through showResultPop, while a MyRunnable that reposts itself on
 * handler ticks the clock once per second.
 */
package com.talvitro.readbook.ui.pksai;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseBindFragment;
import com.talvitro.readbook.databinding.FragmentPkDetailBinding;
import com.talvitro.readbook.ui.pksai.bean.PkBean;
import com.talvitro.readbook.ui.pksai.bean.PkQuestBean;
import com.talvitro.readbook.ui.pksai.pop.PkEndPopup;
import com.talvitro.readbook.ui.pksai.pop.PkResultPopup;
import com.talvitro.readbook.ui.pksai.viewbinder.PkAdapter;
import com.talvitro.readbook.ui.xunlianying.OnSubmitClick;
import com.talvitro.readbook.util.BorderRoundTransformation;
import com.talvitro.readbook.util.CustomAnimation2;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.Timeutils;
import com.talvitro.readbook.widget.adapter.DefaultDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.common.util.SizeUtil;
import com.common.util.Utils;
import com.lxj.xpopup.XPopup;
import com.tamsiree.rxkit.view.RxToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PkDetailFragment extends BaseBindFragment<FragmentPkDetailBinding> {
    /**
     * When questionType is "1", each option carries its own isAnswer flag and gets a generated
     * letter; otherwise each question has a result letter that is compared with each option's
     * letter. When timingRules is "0" the clock counts up, when it is "1" it counts down, and any
     * other value starts no clock.
     */
    private String questionType, toUserId, timingRules;
    private List<PkBean> datas = new ArrayList<>();
    /**
     * currIndex is the index in datas of the question on screen, and rightCount and allSource hold
     * correct answers and total score. duration is the match length, and currDur is the clock
     * value: time elapsed in count-up mode, time remaining in count-down mode. A type of 0 starts
     * a fresh match; any other value resumes from userMessage.
     */
    private int currIndex, rightCount, allSource, duration, currDur, type;
    private String data;
    private MyHandler handler;
    private MyRunnable runnable;
    private PkAdapter mAdapter;
    private PkEndPopup endPopup;

    /**
     * The bundle must carry the match JSON under "DATA" and may carry "type"; when "type" is
     * absent it defaults to 0, a fresh start.
     */
    public static PkDetailFragment newInstance(Bundle bundle) {
        PkDetailFragment mainFragment = new PkDetailFragment();
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pk_detail;
    }

    @Override
    protected void initViewAndEvent() {
        data = getArguments().getString("DATA");
        type = getArguments().getInt("type", 0);
        initView();
    }


    private void initView() {
        // Without match JSON nothing is bound, no clock starts and mAdapter stays null.
        if (data == null) {
            return;
        }
        // The JSON is read as "user" (the rival), "pkContent" (questionType, timingRules,
        // duration, questionList) and, when resuming, "userMessage" and "rivalMessage".
        JSONObject jsonObject = JSON.parseObject(data);
        JSONObject user = jsonObject.getJSONObject("user");
        JSONObject accountBook = jsonObject.getJSONObject("pkContent");
        questionType = accountBook.getString("questionType");
        toUserId = user.getString("userId");
        timingRules = accountBook.getString("timingRules");
        duration = accountBook.getIntValue("duration");
        JSONArray questionList = accountBook.getJSONArray("questionList");
        String userImg = user.getString("userImg");
        String nickName = user.getString("nickName");
        String userAvatar = PreferenceUtils.getUserAvatar();
        String userName = PreferenceUtils.getUserName();
        BorderRoundTransformation roundedCorners = new BorderRoundTransformation(Utils.getContext(), SizeUtil.dp2px(8), 0,
                SizeUtil.dp2px(2), Color.WHITE, 15);
        // cv1 shows the rival's image and cv2 the signed-in user's image; ring 1 and tv1 also
        // belong to the rival, while ring 2 and tv2 belong to this player.
        Glide.with(mContext).asBitmap().load("https://images.example/" + userImg).skipMemoryCache(true).transform(roundedCorners).into(viewBinding.cv1);
        Glide.with(mContext).asBitmap().load("https://images.example/" + userAvatar).skipMemoryCache(true).transform(roundedCorners).into(viewBinding.cv2);
        viewBinding.rxRoundPd1.setMax(100);
        viewBinding.rxRoundPd2.setMax(100);
        // The runnable holds the fragment only weakly, so a pending tick does not keep the
        // fragment alive.
        WeakReference<PkDetailFragment> reference = new WeakReference<>(this);

        // In count-up mode a resumed match continues from the saved elapsed time; for example, a
        // saved userMessage.duration of 40 gives currDur 40. The first tick runs 500 ms after
        // setup.
        if ("0".equals(timingRules)) {
            if (type == 0) {
                currDur = 0;
            } else {
                JSONObject userMessage = jsonObject.getJSONObject("userMessage");
                currDur = userMessage.getIntValue("duration");
            }
            handler = new MyHandler();
            runnable = new MyRunnable(reference);
            handler.postDelayed(runnable, 500);
        } else if ("1".equals(timingRules)) {
            if (type == 0) {
                currDur = duration;
            } else {
                JSONObject userMessage = jsonObject.getJSONObject("userMessage");
                int dur = userMessage.getIntValue("duration");
                currDur = duration - dur;
            }
            handler = new MyHandler();
            runnable = new MyRunnable(reference);
            handler.postDelayed(runnable, 500);
        }
        // With a missing or empty questionList no adapter is created and no question is shown.
        if (questionList != null && questionList.size() > 0) {
            int size = questionList.size();

            for (int i = 0; i < size; i++) {
                JSONObject jokeJsonObject = questionList.getJSONObject(i);
                String questionId = jokeJsonObject.getString("questionId");
                String source = jokeJsonObject.getString("source");
                String topic = jokeJsonObject.getString("topic");
                JSONArray optionList = jokeJsonObject.getJSONArray("optionList");
                // Each option bean copies its question's source, so a correct click can award
                // points from the clicked bean alone.
                List<PkQuestBean> optionLists = new ArrayList<>();
                if (optionList != null) {

                    int itemNum = optionList.size();
                    for (int j = 0; j < itemNum; j++) {
                        JSONObject jsonObject1 = optionList.getJSONObject(j);
                        PkQuestBean bean = new PkQuestBean();
                        // For questionType "1" the server's isAnswer is stored as is; otherwise
                        // only the option letter is stored, and isAnswer is derived when the
                        // question is displayed.
                        if ("1".equals(questionType)) {
                            bean.setIsAnswer(jsonObject1.getString("isAnswer"));
                        } else {
                            bean.setOption(jsonObject1.getString("option"));
                        }
                        bean.setValue(jsonObject1.getString("value"));
                        bean.setSource(source);
                        optionLists.add(bean);
                    }
                }
                PkBean pkBean = new PkBean();
                pkBean.setQuestionId(questionId);
                pkBean.setSource(source);
                pkBean.setTopic(topic);
                pkBean.setOptionList(optionLists);
                // For questionType "1" the result is set to an empty string, and the display code
                // never compares it.
                if ("1".equals(questionType)) {
                    pkBean.setResult("");
                } else {
                    String result = jokeJsonObject.getString("result");
                    pkBean.setResult(result);
                }
                datas.add(pkBean);
            }

            WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(getContext());
            viewBinding.rvDetail.setLayoutManager(mLayoutManager);
            // The decoration is added only when none exists, so running setup again on the same
            // list does not stack spacing.
            int itemDecorationCount = viewBinding.rvDetail.getItemDecorationCount();
            if (itemDecorationCount == 0) {
                viewBinding.rvDetail.addItemDecoration(new DefaultDecoration());
            }
            mAdapter = new PkAdapter();
            mAdapter.setAnimationEnable(true);
            mAdapter.setAdapterAnimation(new CustomAnimation2());
            viewBinding.rvDetail.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    int itemViewType = adapter.getItemViewType(position);
                    // Only option rows (type 29) react, and only once per question: setAns(true)
                    // blocks further clicks until reFreshMPro's delayed load resets it. Every row
                    // is refreshed with a payload so it can redraw the chosen answer.
                    if (itemViewType == 29 && !mAdapter.isAns()) {
                        mAdapter.setAns(true);
                        mAdapter.setUserIndex(position);
                        mAdapter.notifyItemRangeChanged(0, mAdapter.getData().size(), 120);
                        PkQuestBean bean = (PkQuestBean) adapter.getData().get(position);
                        // A correct answer adds the question's source, parsed as an int, to the
                        // score; a wrong answer adds 0. Both cases move the match forward.
                        if ("1".equals(bean.getIsAnswer())) {
                            rightCount++;
                            reFreshMPro(Integer.parseInt(bean.getSource()));
                        } else {
                            reFreshMPro(0);
                        }
                    }
                }
            });
            if (type == 0) {
                currIndex = 0;
            } else {
                JSONObject userMessage2 = jsonObject.getJSONObject("userMessage");
                if (questionList != null) {
                    int questionSize = questionList.size();
                    int rateOfProgress2 = userMessage2.getIntValue("rateOfProgress");
                    rightCount = userMessage2.getIntValue("rightQuestionNum");
                    allSource = userMessage2.getIntValue("source");
                    // The index is rebuilt from the saved percentage; for example, 66% of 3
                    // questions gives 198 / 100 = 1, so the second question is shown.
                    currIndex = (rateOfProgress2 * questionSize) / 100;
                    // At 100% the index would run past the list, so it is clamped to the last
                    // question. Answers are then locked and the end popup opens with the elapsed
                    // time.
                    if (currIndex == questionSize) {
                        currIndex -= 1;
                        int u = 0;
                        if ("0".equals(timingRules)) {
                            u = currDur;
                        } else if ("1".equals(timingRules)) {
                            u = duration - currDur;
                        }
                        mAdapter.setAns(true);
                        showEndPop(u);
                    }
                    viewBinding.tvCount.setText("第" + (currIndex + 1) + "题");
                    viewBinding.rxRoundPd2.setProgress(rateOfProgress2);
                    viewBinding.tv2.setText(allSource + "");
                } else {
                    currIndex = 0;
                }
                // The rival's ring and score are restored only when rivalMessage is present.
                JSONObject object = jsonObject.getJSONObject("rivalMessage");
                if (object != null) {
                    float rateOfProgress = object.getFloatValue("rateOfProgress");
                    String s = object.getString("source");
                    viewBinding.rxRoundPd1.setProgress(rateOfProgress);
                    viewBinding.tv1.setText(s);
                }
            }
            // The displayed list is one header row (type 28) holding the topic, followed by one
            // option row (type 29) per option. The option beans are the same objects kept in datas
            // and are changed in place.
            PkBean pkBean = datas.get(currIndex);
            List<PkQuestBean> pkQuestBeans = new ArrayList<>();
            List<PkQuestBean> optionList = pkBean.getOptionList();
            PkQuestBean pkQuestBean = new PkQuestBean();
            pkQuestBean.setItemType(28);
            pkQuestBean.setValue(pkBean.getTopic());
            pkQuestBeans.add(pkQuestBean);
            String result = pkBean.getResult();
            int optionListSize = optionList.size();
            for (int j = 0; j < optionListSize; j++) {
                PkQuestBean pkQuestBean1 = optionList.get(j);
                pkQuestBean1.setItemType(29);
                // Options are lettered by position, so the third option becomes "C". Otherwise
                // isAnswer is "1" only on the option whose letter equals the question's result.
                if ("1".equals(questionType)) {
                    pkQuestBean1.setOption(numberToLetter(j + 1));
                } else {
                    if (result.equals(pkQuestBean1.getOption())) {
                        pkQuestBean1.setIsAnswer("1");
                    } else {
                        pkQuestBean1.setIsAnswer("0");
                    }
                }
                pkQuestBeans.add(pkQuestBean1);
            }
            mAdapter.setList(pkQuestBeans);
        }
    }

    /**
     * Receives the rival's latest progress and score from the host; a null object is ignored.
     */
    public void reFreshPro(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        float rateOfProgress = jsonObject.getFloatValue("rateOfProgress");
        String s = jsonObject.getString("source");
        viewBinding.rxRoundPd1.setProgress(rateOfProgress);
        viewBinding.tv1.setText(s);
    }

    /**
     * Called once per answered question with the points earned. It reports progress, score,
     * correct count and elapsed time to the host, then advances or ends the match.
     */
    public void reFreshMPro(int pro) {
        int size = datas.size();
        // u is always the elapsed time: currDur itself when counting up, and duration minus the
        // time left when counting down.
        int u = 0;
        if ("0".equals(timingRules)) {
            u = currDur;
        } else if ("1".equals(timingRules)) {
            u = duration - currDur;
        }
        // The division is done on ints before becoming a float; with 3 questions, answering the
        // first gives 100 / 3 = 33, and the last gives exactly 100.
        float p = (currIndex + 1) * 100 / size;
        allSource += pro;
        viewBinding.rxRoundPd2.setProgress(p);
        viewBinding.tv2.setText(allSource + "");
        ((PkDetailActivity) _mActivity).sendMsg(toUserId, (int) p + "", allSource + "", "0".equals(toUserId) ? "1" : "0", rightCount + "", u + "");
        if (currIndex < size - 1) {
            currIndex++;
            // The answered state stays on screen for 1200 ms, then the next question is built the
            // same way as in initView.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PkBean pkBean = datas.get(currIndex);
                    List<PkQuestBean> pkQuestBeans = new ArrayList<>();
                    List<PkQuestBean> optionList = pkBean.getOptionList();
                    PkQuestBean pkQuestBean = new PkQuestBean();
                    pkQuestBean.setItemType(28);
                    pkQuestBean.setValue(pkBean.getTopic());
                    pkQuestBeans.add(pkQuestBean);
                    String result = pkBean.getResult();
                    int optionListSize = optionList.size();
                    for (int j = 0; j < optionListSize; j++) {
                        PkQuestBean pkQuestBean1 = optionList.get(j);
                        pkQuestBean1.setItemType(29);
                        if ("1".equals(questionType)) {
                            pkQuestBean1.setOption(numberToLetter(j + 1));
                        } else {
                            if (result.equals(pkQuestBean1.getOption())) {
                                pkQuestBean1.setIsAnswer("1");
                            } else {
                                pkQuestBean1.setIsAnswer("0");
                            }
                        }
                        pkQuestBeans.add(pkQuestBean1);
                    }
                    viewBinding.tvCount.setText("第" + (currIndex + 1) + "题");
                    // The lock and the selected row (-1 means none) are reset before the new list
                    // arrives, so the next question can be clicked.
                    mAdapter.setAns(false);
                    mAdapter.setUserIndex(-1);
                    mAdapter.setAdapterAnimation(new CustomAnimation2());
                    mAdapter.setList(pkQuestBeans);
                }
            }, 1200);

        } else {
            // After the last question the end popup shows the elapsed time and the clock is
            // stopped.
            showEndPop(u);
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
    }

    /**
     * The popup receives the elapsed time, the correct count and the score; its callback closes
     * the activity.
     */
    private void showEndPop(int dur) {
        endPopup = (PkEndPopup) new XPopup.Builder(mContext)
                .asCustom(new PkEndPopup(mContext, dur, rightCount + "", allSource + "", new OnSubmitClick() {
                    @Override
                    public void onSubSuccess(String code, String msg) {
                        _mActivity.finish();
                    }
                }))
                .show();
    }

    /**
     * Any open end popup is closed first, so only the result popup remains, and it cannot be
     * dismissed by touching outside. A result code of "0" pops this fragment and calls connect(1)
     * on the host; "1" closes the activity.
     */
    protected void showResultPop(JSONObject jsonObject) {
        if (endPopup != null && endPopup.isShow()) {
            endPopup.dismiss();
        }
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(new PkResultPopup(mContext, datas.size() + "", jsonObject, new OnSubmitClick() {
                    @Override
                    public void onSubSuccess(String code, String msg) {
                        if ("0".equals(code)) {
                            pop();
                            ((PkDetailActivity) _mActivity).connect(1);
                        } else if ("1".equals(code)) {
                            _mActivity.finish();
                        }
                    }
                })).show();
    }

    // Maps 1 -> A, 2 -> B, ..., 27 -> AA
    private String numberToLetter(int num) {
        // Zero and negative numbers have no letter and return null.
        if (num <= 0) {
            return null;
        }
        String letter = "";
        // The number is shifted to start at 0, and each later digit takes one more away, which
        // gives letters with no zero digit. For example, 28 becomes 27, which gives "B" with 1
        // left, and that 1 minus 1 gives "A", so the result is "AB".
        num--;
        do {
            if (letter.length() > 0) {
                num--;
            }
            letter = ((char) (num % 26 + (int) 'A')) + letter;
            num = (num - num % 26) / 26;
        } while (num > 0);

        return letter;
    }

    @Override
    public void onDestroyView() {
        // The pending tick is removed so the runnable does not write to viewBinding after the view
        // is gone.
        if (handler != null) {
            if (runnable != null) {
                handler.removeCallbacks(runnable);
                runnable = null;
            }
            handler = null;
        }
        super.onDestroyView();
    }

    /**
     * Adds nothing to Handler; it is used only to post and remove the clock runnable.
     */
    private static class MyHandler extends Handler {
        MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Each run is one clock tick, which reposts itself every 1000 ms until the limit is reached.
     */
    private static class MyRunnable implements Runnable {
        private final WeakReference<PkDetailFragment> fragment;

        MyRunnable(WeakReference<PkDetailFragment> fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Ticks arriving after the fragment has been detached do nothing and are not reposted.
            if (fragment != null && fragment.get().isAdded()) {
                if ("0".equals(fragment.get().timingRules)) {
                    ++fragment.get().currDur;
                    String d = Timeutils.getTime(fragment.get().currDur);
                    fragment.get().viewBinding.tvTime.setText("计时中 " + d);
                    // Counting up stops once the elapsed time reaches duration; the player gets a
                    // warning toast, but the end popup is not shown.
                    if (fragment.get().currDur >= fragment.get().duration) {
                        RxToast.warning("比赛结束了！");
                        fragment.get().handler.removeCallbacks(fragment.get().runnable);
                    } else {
                        fragment.get().handler.postDelayed(fragment.get().runnable, 1000);
                    }
                } else if ("1".equals(fragment.get().timingRules)) {
                    --fragment.get().currDur;
                    String d = Timeutils.getTime(fragment.get().currDur);
                    fragment.get().viewBinding.tvTime.setText("计时中 " + d);
                    // Counting down stops at zero with the same warning toast.
                    if (fragment.get().currDur <= 0) {
                        RxToast.warning("比赛结束了！");
                        fragment.get().handler.removeCallbacks(fragment.get().runnable);
                    } else {
                        fragment.get().handler.postDelayed(fragment.get().runnable, 1000);
                    }
                } else {
                    fragment.get().handler.removeCallbacks(fragment.get().runnable);
                }
            }
        }
    }
}
