/*
 * Hosts a PK match screen that first shows the matching fragment, then reacts to JSON messages
 * from a WebSocketHandler whose address carries the user id, the app authorization and the ID_
 * intent extra. Each message's type selects an action: a match or reconnect swaps in
 * PkDetailFragment after a 2000 ms delay, progress and result messages go to that fragment,
 * notices become toasts, a match failure closes the screen and type 6 drops the socket. Fragments
 * call back in through connect and sendMsg, and webHandler is shared state that is null until
 * created and again after type 6 or onDestroy.
 */
package com.talvitro.readbook.ui.pksai;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseActivity;
import com.talvitro.readbook.socket.WebSocketCallBack;
import com.talvitro.readbook.socket.WebSocketHandler;
import com.talvitro.readbook.util.PreferenceUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

public class PkDetailActivity extends BaseActivity {

    private Toolbar toolbar;
    private ImageView ivBack;
    private TextView tvTitle;
    /**
     * Set only once a match (type 0) or reconnect (type 4) message has been handled; until then
     * progress and result messages are dropped.
     */
    PkDetailFragment pkDetailFragment;
    /**
     * Created in initWebSocket, or in connect when still null; receives the opponent data when a
     * match arrives.
     */
    PkPiPeiFragment piPeiFragment;
    /**
     * Built with no looper argument, so delayed runs go to the looper of the thread that
     * constructed the activity; onDestroy clears its queue.
     */
    private final Handler delayHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk);
        toolbar = findViewById(R.id.toolbar);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the title also closes the screen; after a match its text becomes the exit-match
        // label.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImmersionBar.with(this).titleBar(toolbar).init();
        initWebSocket();
    }

    private void initWebSocket() {
        String name = getIntent().getStringExtra("NAME");
        Bundle bundle = new Bundle();
        bundle.putString("NAME", name);
        // The matching fragment starts with TYPE 0; connect uses TYPE 1 when it has to create one
        // itself.
        bundle.putInt("TYPE", 0);
        piPeiFragment = PkPiPeiFragment.newInstance(bundle);
        getSupportDelegate().loadRootFragment(R.id.main_container, piPeiFragment, true, true);
        getSupportDelegate().setFragmentAnimator(new DefaultHorizontalAnimator());
        String userId = PreferenceUtils.getUserId() + "";
        // The handler and its callback are only created here and no connect() call is made;
        // connect(int) is what opens the socket.
        webHandler = WebSocketHandler.getInstance("wss://203.0.113.1:5082/websocket/" + userId + ":" + PreferenceUtils.getAppAuthorization() + "/" + getIntent().getStringExtra("ID_"));
        webHandler.setSocketIOCallBack(new WebSocketCallBack() {
            @Override
            public void onConnectError(Throwable e) {
                Log.e("AAA", "连接失败");
            }

            @Override
            public void onClose() {
                Log.e("AAA", "关闭连接");
            }

            @Override
            public void onOpen() {
                Log.e("AAA", "打开连接");
            }

            @Override
            public void onMessage(String data) {
                // handlerMsg changes views only through runOnUiThread or post, so the callback
                // itself touches no views.
                handlerMsg(data);
            }
        });
    }

    private void handlerMsg(String data) {
        if (!RxDataTool.isNullString(data)) {
            JSONObject jsonObject = JSON.parseObject(data);
            // Empty text and text that parses to null are ignored.
            if (jsonObject == null) return;
            String type = jsonObject.getString("type");       //0:匹配成功   1：提示消息  3:结算   2：推进度   4：掉线重连成功  5：匹配失败   6：销毁
            // A match failure closes the screen only when value is the string "1"; other values
            // are ignored.
            if ("5".equals(type)) {
                String value = jsonObject.getString("value");
                if ("1".equals(value)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RxToast.warning("匹配失败，请稍后重试！");
                            finish();
                        }
                    });
                }
            } else if ("1".equals(type)) {
                post(() -> {
                    String value = jsonObject.getString("value");
                    if (!RxDataTool.isNullString(value)) {
                        RxToast.warning(value);
                    }
                });
            } else if ("0".equals(type)) {
                // A match message needs both value and value.user; if either is missing, nothing
                // is shown or swapped.
                JSONObject value = jsonObject.getJSONObject("value");
                if (value == null) return;
                JSONObject jsonObject1 = value.getJSONObject("user");
                if (jsonObject1 == null) return;
                post(() -> {
                    tvTitle.setText("退出比赛");
                    if (piPeiFragment != null) {
                        piPeiFragment.pipeiSuccess(jsonObject1);
                    }
                    // The opponent data is shown first and the fragment swap waits 2000 ms.
                    // PkDetailFragment then gets the whole value object as JSON text under DATA
                    // with type 0, while the reconnect path below passes type 1.
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (piPeiFragment != null) {
                                piPeiFragment.goneView();
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("DATA", value.toJSONString());
                            bundle.putInt("type", 0);
                            pkDetailFragment = PkDetailFragment.newInstance(bundle);
                            getSupportDelegate().loadRootFragment(R.id.main_container, pkDetailFragment, true, true);
                            getSupportDelegate().setFragmentAnimator(new DefaultHorizontalAnimator());
                        }
                    }, 2000);
                });
            } else if ("3".equals(type)) {
                JSONObject value = jsonObject.getJSONObject("value");
                if (value == null) return;
                post(() -> {
                    if (pkDetailFragment != null) {
                        // A result that arrives before the detail fragment exists is dropped.
                        pkDetailFragment.showResultPop(value);
                    }
                });
            } else if ("2".equals(type)) {
                JSONObject value = jsonObject.getJSONObject("value");
                if (value == null) return;
                post(() -> {
                    // Progress messages carrying the local user's own id from
                    // PreferenceUtils.getId are skipped, so only the opponent's progress refreshes
                    // the view.
                    String userId = value.getString("userId");
                    String id = PreferenceUtils.getId();
                    if (pkDetailFragment != null && !userId.equals(id)) {
                        pkDetailFragment.reFreshPro(value);
                    }
                });
            } else if ("4".equals(type)) {
                // Reconnect follows the match flow with an extra toast and the same 2000 ms swap,
                // but puts type 1 in the bundle.
                JSONObject value = jsonObject.getJSONObject("value");
                if (value == null) return;
                JSONObject jsonObject1 = value.getJSONObject("user");
                if (jsonObject1 == null) return;
                post(() -> {
                    RxToast.warning("正在恢复上次比赛！");
                });
                post(() -> {
                    tvTitle.setText("退出比赛");
                    if (piPeiFragment != null) {
                        piPeiFragment.pipeiSuccess(jsonObject1);
                    }
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (piPeiFragment != null) {
                                piPeiFragment.goneView();
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("DATA", value.toJSONString());
                            bundle.putInt("type", 1);
                            pkDetailFragment = PkDetailFragment.newInstance(bundle);
                            getSupportDelegate().loadRootFragment(R.id.main_container, pkDetailFragment, true, true);
                            getSupportDelegate().setFragmentAnimator(new DefaultHorizontalAnimator());
                        }
                    }, 2000);
                });
            } else if ("6".equals(type)) {
                // Closing, detaching and clearing the handler means later sendMsg calls do
                // nothing, and the next connect builds a new handler.
                if (webHandler != null) {
                    webHandler.close();
                    webHandler.removeSocketIOCallBack();
                    webHandler = null;
                }
            }
        }
    }

    /**
     * Sends a type "0" message carrying the given progress values as strings; it is dropped
     * without error when no handler exists.
     */
    public void sendMsg(String toUserId, String rateOfProgress, String source, String isRobot, String rightQuestionNum, String duration) {
        JSONObject object = new JSONObject();
        object.put("type", "0");
        object.put("toUserId", toUserId);
        object.put("rateOfProgress", rateOfProgress);
        object.put("source", source);
        object.put("isRobot", isRobot);
        object.put("rightQuestionNum", rightQuestionNum);
        object.put("duration", duration);
        if (webHandler != null) {
            webHandler.send(object.toJSONString());
        }
    }

    /**
     * Null until initWebSocket or connect creates it, and null again after a type 6 message or
     * onDestroy.
     */
    private WebSocketHandler webHandler;

    public void connect(int type) {
        // An existing handler is reused; only when it has been cleared is a new one built with the
        // same address and callback as in initWebSocket.
        if (webHandler == null) {
            String userId = PreferenceUtils.getUserId() + "";
            webHandler = WebSocketHandler.getInstance("wss://203.0.113.1:5082/websocket/" + userId + ":" + PreferenceUtils.getAppAuthorization() + "/" + getIntent().getStringExtra("ID_"));
            webHandler.setSocketIOCallBack(new WebSocketCallBack() {
                @Override
                public void onConnectError(Throwable e) {
                    Log.e("AAA", "连接失败");
                }

                @Override
                public void onClose() {
                    Log.e("AAA", "关闭连接");
                }

                @Override
                public void onOpen() {
                    Log.e("AAA", "打开连接");
                }

                @Override
                public void onMessage(String data) {
                    handlerMsg(data);
                }
            });
        }
        // connect() is issued on every call, whether the handler is new or reused.
        webHandler.connect();

        // Type 1 also makes sure a matching fragment exists, creating it with TYPE 1 if needed,
        // and restarts it in either case.
        if (type == 1) {
            if (piPeiFragment == null) {
                String name = getIntent().getStringExtra("NAME");
                Bundle bundle = new Bundle();
                bundle.putString("NAME", name);
                bundle.putInt("TYPE", 1);
                piPeiFragment = PkPiPeiFragment.newInstance(bundle);
                getSupportDelegate().loadRootFragment(R.id.main_container, piPeiFragment, true, true);
                getSupportDelegate().setFragmentAnimator(new DefaultHorizontalAnimator());
            }
            piPeiFragment.restart();
        }
    }


    @Override
    protected void onDestroy() {
        // Pending delayed fragment swaps are removed first so none runs after the activity is
        // gone; the socket is then closed and detached.
        delayHandler.removeCallbacksAndMessages(null);
        if (webHandler != null) {
            webHandler.close();
            webHandler.removeSocketIOCallBack();
            webHandler = null;
        }
        super.onDestroy();
    }


}
