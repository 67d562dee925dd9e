/*
 * Shows the matchmaking screen before a match. It has three states: an idle panel with a start
 * button, a searching state with a spinner, and a success panel pairing the rival's and the user's
 * avatars and names. The start button asks the hosting PkDetailActivity to connect(0). The host
 * later calls pipeiSuccess with the rival's details, goneView to hide everything, or restart to go
 * back to searching. The "TYPE" argument decides whether the screen opens idle or already
 * searching.
 */
package com.talvitro.readbook.ui.pksai;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseBindFragment;
import com.talvitro.readbook.databinding.DialogPkBinding;
import com.talvitro.readbook.util.BorderRoundTransformation;
import com.talvitro.readbook.util.PreferenceUtils;
import com.common.util.SizeUtil;
import com.common.util.Utils;
import com.tamsiree.rxui.view.loadingview.SpriteFactory;
import com.tamsiree.rxui.view.loadingview.Style;
import com.tamsiree.rxui.view.loadingview.sprite.Sprite;

public class PkPiPeiFragment extends BaseBindFragment<DialogPkBinding> {
    public static PkPiPeiFragment newInstance(Bundle bundle) {
        PkPiPeiFragment mainFragment = new PkPiPeiFragment();
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk;
    }

    /**
     * A null rival object is ignored. Otherwise the search panel is swapped for the success panel,
     * with cv1 entering from the right and cv2 from the left.
     */
    public void pipeiSuccess(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        viewBinding.clPipei.setVisibility(View.INVISIBLE);
        viewBinding.clSuccess.setVisibility(View.VISIBLE);
        viewBinding.cv1.setAnimation(AnimationUtils.makeInAnimation(mContext, false));
        viewBinding.cv2.setAnimation(AnimationUtils.makeInAnimation(mContext, true));
        onEnterAnimation(viewBinding.ivVs, 0, 1);
        onEnterAnimation(viewBinding.tv1, 0, 1);
        onEnterAnimation(viewBinding.tv2, 0, 1);
        String userImg = jsonObject.getString("userImg");
        String nickName = jsonObject.getString("nickName");
        String userAvatar = PreferenceUtils.getUserAvatar();
        String userName = PreferenceUtils.getUserName();
        // tv1 holds the rival's nickname from the JSON and tv2 the user's own stored name, in the
        // same order as the avatars.
        viewBinding.tv1.setText(nickName);
        viewBinding.tv2.setText(userName);
        BorderRoundTransformation roundedCorners = new BorderRoundTransformation(Utils.getContext(), SizeUtil.dp2px(8), 0,
                SizeUtil.dp2px(2), Color.WHITE, 15);
        Glide.with(mContext).asBitmap().load("https://images.example/" + userImg).skipMemoryCache(true).transform(roundedCorners).into(viewBinding.cv1);
        Glide.with(mContext).asBitmap().load("https://images.example/" + userAvatar).skipMemoryCache(true).transform(roundedCorners).into(viewBinding.cv2);
    }

    /**
     * Hides the label and both panels, leaving the screen empty until restart or pipeiSuccess.
     */
    protected void goneView() {
        viewBinding.tvSd.setVisibility(View.INVISIBLE);
        viewBinding.clPipei.setVisibility(View.INVISIBLE);
        viewBinding.clSuccess.setVisibility(View.INVISIBLE);
    }

    /**
     * After 300 ms on the main looper, the screen is reset to the same searching state used when
     * TYPE is not 0. The start button stays hidden, so connect(0) cannot be pressed again.
     */
    protected void restart() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewBinding.tvSd.setVisibility(View.VISIBLE);
                        viewBinding.clPipei.setVisibility(View.VISIBLE);
                        viewBinding.clSuccess.setVisibility(View.INVISIBLE);
                        viewBinding.tvStart.setVisibility(View.INVISIBLE);
                        viewBinding.spinKit.setVisibility(View.VISIBLE);
                        Sprite sprite = SpriteFactory.create(Style.values()[14]);
                        viewBinding.spinKit.setColor(Color.WHITE);
                        viewBinding.spinKit.setIndeterminateDrawable(sprite);
                    }
                });
            }
        }, 300);
    }

    @Override
    protected void initViewAndEvent() {

        viewBinding.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PkDetailActivity) _mActivity).connect(0);
                // Once the connection is requested, the start button is hidden so it cannot be
                // pressed again, and the spinner takes its place.
                onScaleAnimation(viewBinding.ivPp, 1.1f, 1000L);
                viewBinding.tvStart.setVisibility(View.INVISIBLE);
                viewBinding.spinKit.setVisibility(View.VISIBLE);
                Sprite sprite = SpriteFactory.create(Style.values()[14]);
                viewBinding.spinKit.setColor(Color.WHITE);
                viewBinding.spinKit.setIndeterminateDrawable(sprite);

            }
        });

        // With TYPE 0 the idle panel shows in its laid-out state; any other value opens straight
        // in the searching state without calling connect from here.
        int type = getArguments().getInt("TYPE", 0);
        if (type == 0) {
            viewBinding.clPipei.setVisibility(View.VISIBLE);
            viewBinding.clSuccess.setVisibility(View.INVISIBLE);
        } else {
            viewBinding.tvSd.setVisibility(View.VISIBLE);
            viewBinding.clPipei.setVisibility(View.VISIBLE);
            viewBinding.clSuccess.setVisibility(View.INVISIBLE);
            viewBinding.tvStart.setVisibility(View.INVISIBLE);
            viewBinding.spinKit.setVisibility(View.VISIBLE);
            Sprite sprite = SpriteFactory.create(Style.values()[14]);
            viewBinding.spinKit.setColor(Color.WHITE);
            viewBinding.spinKit.setIndeterminateDrawable(sprite);
        }
        // The "NAME" argument fills the tvSd label.
        String name = getArguments().getString("NAME");
        viewBinding.tvSd.setText(name);
    }
}
