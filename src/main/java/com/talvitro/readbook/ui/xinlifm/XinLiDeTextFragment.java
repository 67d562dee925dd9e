package com.talvitro.readbook.ui.xinlifm;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * Second page of the player screen: the introduction of the FM that is playing, under a small
 * cover. Like XinLiDeImgFragment, it keeps what setData brings until its views exist.
 */
public class XinLiDeTextFragment extends BaseFragment {

    @BindView(R.id.iv_img)
    ImageView ivImg;

    @BindView(R.id.tv_content)
    TextView tvContent;

    private String introduce;
    private String img;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xinli_de_text;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        showData();
    }

    public void setData(String introduce, String img) {
        this.introduce = introduce;
        this.img = img;
        showData();
    }

    private void showData() {
        if (tvContent == null) {
            return;
        }
        tvContent.setText(introduce);
        if (img != null) {
            Glide.with(this)
                    .load("https://media.example/" + img)
                    .placeholder(R.drawable.bg000)
                    .into(ivImg);
        }
    }
}
