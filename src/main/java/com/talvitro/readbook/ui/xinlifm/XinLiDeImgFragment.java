package com.talvitro.readbook.ui.xinlifm;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * First page of the player screen: the cover of the FM that is playing, cut round. The activity
 * calls setData on each track change, possibly before this page has a view; the cover is then
 * shown once the view is set up.
 */
public class XinLiDeImgFragment extends BaseFragment {

    @BindView(R.id.iv_img)
    ImageView ivImg;

    private String img;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xinli_de_img;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        showImg();
    }

    /**
     * img is the cover path, relative to the media host.
     */
    public void setData(String img) {
        this.img = img;
        showImg();
    }

    private void showImg() {
        if (ivImg == null || img == null) {
            return;
        }
        Glide.with(this)
                .load("https://media.example/" + img)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.bg000)
                .into(ivImg);
    }
}
