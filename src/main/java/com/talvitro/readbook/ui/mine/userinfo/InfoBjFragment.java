/*
 * Editor screen for one profile text field: type 0 means nickname and any other value means motto.
 * Save trims the input and shows an inline error for empty text or a nickname over 6 characters.
 * Otherwise it posts a ProfileChangeEvent with the text and type, then pops back.
 */
package com.talvitro.readbook.ui.mine.userinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.event.ProfileChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class InfoBjFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText et_content;

    private int type;

    @OnClick(R.id.right_btn_txt)
    void clickSave() {
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            et_content.setError("内容不能为空");
        } else {
            // Example: a 7-character trimmed nickname is rejected, while a 7-character motto
            // passes, since the limit applies only to type 0.
            if (type == 0 && content.length() > 6) {
                et_content.setError("昵称内容过长");
            } else {
                EventBus.getDefault().post(new ProfileChangeEvent(content, type));
                pop();
            }
        }
    }

    /**
     * The type is carried in the arguments Bundle under "type", and initViewAndEvent reads it back
     * from there.
     */
    public static InfoBjFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        InfoBjFragment fragment = new InfoBjFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.top_back)
    void clickBack() {
        pop();
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        Bundle arguments = getArguments();
        type = arguments.getInt("type");
        if (type == 0) {
            tvTitle.setText("设置昵称");
            et_content.setHint("请输入昵称");
        } else {
            tvTitle.setText("设置座右铭");
            et_content.setHint("请输入座右铭");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_bj;
    }
}
