/*
 * Binds a mixed feed of lesson content to RecyclerView rows: each item's type number picks a
 * layout in the constructor, and convert sends the row to an init method that casts the item to
 * its bean and fills the views. Images load from the file host joined with a path from the bean.
 * Rich HTML goes into a WebView, and the media player view is handed to the owning fragment.
 * Clicks on the review button, the video's prepare view and the video row go to the adapter's item
 * click listener with the current position. Quiz option rows ask the fragment whether their
 * question is answered before drawing the choice and right or wrong marks, and a payload of 8
 * redraws just those marks.
 */
package com.talvitro.readbook.ui.home.viewbinder;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.home.JiLeiFragment;
import com.talvitro.readbook.ui.home.bean.ItemBean;
import com.talvitro.readbook.ui.home.bean.JileiT1Bean;
import com.talvitro.readbook.ui.home.bean.JileiT2Bean;
import com.talvitro.readbook.ui.home.bean.JileiTxTBean;
import com.talvitro.readbook.widget.macgic.PlayerSimView;
import com.dueeeke.videocontroller.component.PrepareView;

import java.util.List;

public class JiLeiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Owning fragment; it supplies the answered state for quiz rows and sets up media players.
     */
    private JiLeiFragment fragment;

    public JiLeiAdapter(JiLeiFragment fragment) {
        super();
        this.fragment = fragment;
        // Type numbers must match each item's getItemType; type 5 has a layout here but no case in
        // convert, so it is shown as inflated.
        addItemType(0, R.layout.item_j_img);
        addItemType(1, R.layout.item_j_video);
        addItemType(2, R.layout.item_j_media);
        addItemType(3, R.layout.item_j_rich);
        addItemType(4, R.layout.item_j_txt);
        addItemType(5, R.layout.item_j_tbt);
        addItemType(7, R.layout.item_j_ttm);
        addItemType(8, R.layout.item_j_txx);
        addItemType(17, R.layout.item_j_wbt);
        addItemType(6, R.layout.item_jilei_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Each case casts the item to the bean its init method expects, so an item whose type
        // number does not match its class throws ClassCastException there.
        switch (holder.getItemViewType()) {
            case 0:
                initPIC(holder, item);
                break;
            case 1:
                initVideo(holder, item);
                break;
            case 4:
                initTXT(holder, item);
                break;
            case 2:
                initMedia(holder, item);
                break;
            case 3:
                initRich(holder, item);
                break;
            case 7:
                initTEST(holder, item);
                break;
            case 8:
                initTESTxx(holder, item);
                break;
            case 17:
                initHUIGUT(holder, item);
                break;
            case 6:
                initHUIGU(holder, item);
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity data, List<?> payloads) {
        // Partial refresh: only the Integer payload 8 re-binds an option row. Any other payload is
        // ignored, and the row is not fully re-bound. This lets answer marks update once a question
        // is answered without rebuilding every row.
        for (Object object : payloads) {
            if (object instanceof Integer) {
                int payload = (int) object;
                switch (payload) {
                    case 8:
                        initTESTxx(helper, data);
                        break;
                }
            }
        }
    }

    private void initHUIGUT(BaseViewHolder helper, MultiItemEntity item) {
        // The position is read when the click happens, as in the video row, so it stays correct
        // after rows move.
        TextView tv_enter = helper.getView(R.id.tv_enter);
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = helper.getAdapterPosition();
                getOnItemClickListener().onItemClick(JiLeiAdapter.this, tv_enter, pos);
            }
        });
    }

    private void initHUIGU(BaseViewHolder helper, MultiItemEntity item) {
        ItemBean bean = (ItemBean) item;
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        String type = bean.getType();
        Glide.with(iv_bg).load("https://files.example/" + bean.getImg()).centerCrop().into(iv_bg);
        // Types "1", "2" and "3" set the section title and its background; any other value leaves
        // both as the recycled view last had them.
        if ("1".equals(type)) {
            tv_title.setText("每日成语");
            ll_bg.setBackground(tv_title.getResources().getDrawable(R.drawable.bg_btn_blue));
        } else if ("2".equals(type)) {
            tv_title.setText("每日一句");
            ll_bg.setBackground(tv_title.getResources().getDrawable(R.drawable.bg_btn_normal));
        } else if ("3".equals(type)) {
            tv_title.setText("智学百科");
            ll_bg.setBackground(tv_title.getResources().getDrawable(R.drawable.bg_btn_green_deep));
        }
        tv_content.setText(bean.getName());
    }

    private void initTESTxx(BaseViewHolder helper, MultiItemEntity item) {
        JileiT2Bean jileiT2 = (JileiT2Bean) item;
        TextView tv = helper.getView(R.id.tv_1);
        ImageView iv_check = helper.getView(R.id.iv_check);
        ImageView iv_wot = helper.getView(R.id.iv_wot);
        // Prefixes the option with the letter for its 1-based index, so index 2 reads "B."
        // followed by the option text.
        tv.setText(numberToLetter(jileiT2.getIndex()) + "." + jileiT2.getOption());
        // Options of one question are taken to sit in adjacent rows with indexes counted from 1,
        // so position minus index plus 1 is the position of the group's first option. For example,
        // option C (index 3) at position 7 checks position 5, and every option of that question
        // shares that one answered flag.
        if (fragment.isAnswered(helper.getAdapterPosition() - jileiT2.getIndex() + 1)) {
            iv_wot.setVisibility(View.VISIBLE);
            // The chosen option gets the filled check, plus a tick on green when it is the correct
            // one, or a cross on red when it is not.
            if (jileiT2.getIndex() == jileiT2.getUserOpt()) {
                iv_check.setImageResource(R.drawable.jl_ic_xz_2);
                if ("1".equals(jileiT2.getIsAnswer())) {
                    iv_wot.setImageResource(R.drawable.jl_ic_dui);
                    tv.setBackgroundResource(R.drawable.shape_gradient_green_light);
                } else {
                    iv_wot.setImageResource(R.drawable.jl_ic_cuo);
                    tv.setBackgroundResource(R.drawable.shape_gradient_red_light);
                }
            } else {
                // Options not chosen keep the empty check; the correct one still shows a tick on
                // green so the right answer is revealed, while the others turn gray with no mark.
                iv_check.setImageResource(R.drawable.jl_ic_xz_1);
                if ("1".equals(jileiT2.getIsAnswer())) {
                    iv_wot.setVisibility(View.VISIBLE);
                    iv_wot.setImageResource(R.drawable.jl_ic_dui);
                    tv.setBackgroundResource(R.drawable.shape_gradient_green_light);
                } else {
                    iv_wot.setVisibility(View.INVISIBLE);
                    tv.setBackgroundResource(R.drawable.shape_gradient_gray);
                }
            }
        } else {
            // The background is cleared of any answer marks a recycled row had.
            tv.setBackground(null);
            iv_wot.setVisibility(View.INVISIBLE);
            iv_check.setImageResource(R.drawable.jl_ic_xz_1);
        }
    }

    private void initTEST(BaseViewHolder helper, MultiItemEntity item) {
        JileiT1Bean jileiTxTBean = (JileiT1Bean) item;
        TextView tv_txt = helper.getView(R.id.tv_txt);
        tv_txt.setText(jileiTxTBean.getTopic());
    }

    private void initTXT(BaseViewHolder helper, MultiItemEntity item) {
        JileiTxTBean jileiTxTBean = (JileiTxTBean) item;
        TextView tv_txt = helper.getView(R.id.tv_txt);
        tv_txt.setText(jileiTxTBean.getContent());
    }

    private void initPIC(BaseViewHolder helper, MultiItemEntity item) {
        JileiTxTBean jileiTxTBean = (JileiTxTBean) item;
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        // Here the bean's content is an image path appended to the file host.
        Glide.with(iv_bg).load("https://files.example/" + jileiTxTBean.getContent()).into(iv_bg);
    }

    private void initVideo(BaseViewHolder helper, final MultiItemEntity item) {
        JileiTxTBean jileiTxTBean = (JileiTxTBean) item;
        final PrepareView prepareView = helper.getView(R.id.prepare_view);
        // start_play and thumb live inside the PrepareView; the play icon's background and padding
        // are cleared so only the loaded play drawable is drawn, and the thumbnail is a fixed
        // drawable rather than per-item art.
        final ImageView imageView = prepareView.findViewById(R.id.start_play);
        final ImageView thumb = prepareView.findViewById(R.id.thumb);
        imageView.setBackground(null);
        imageView.setPadding(0, 0, 0, 0);
        Glide.with(imageView).asDrawable().load(R.drawable.jl_ic_play2).into(imageView);
        Glide.with(thumb).asDrawable().load(R.drawable.bg000).into(thumb);
        // The prepare view and the whole row both report to the same item click listener; the view
        // passed lets the listener tell a play tap from a row tap.
        prepareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = helper.getAdapterPosition();
                getOnItemClickListener().onItemClick(JiLeiAdapter.this, prepareView, pos);
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = helper.getAdapterPosition();
                getOnItemClickListener().onItemClick(JiLeiAdapter.this, helper.itemView, pos);
            }
        });
    }

    private void initMedia(BaseViewHolder helper, MultiItemEntity item) {
        JileiTxTBean jileiTxTBean = (JileiTxTBean) item;
        PlayerSimView playerSimView = helper.getView(R.id.play_view);
        // Player setup, including the source taken from the bean's content, is left to the
        // fragment.
        fragment.initPlayView(playerSimView, jileiTxTBean.getContent());
    }

    private void initRich(BaseViewHolder helper, MultiItemEntity item) {
        JileiTxTBean jileiTxTBean = (JileiTxTBean) item;
        WebView webView = helper.getView(R.id.web);
        initWebView(webView, jileiTxTBean.getContent());
    }

    private void initWebView(WebView webView, String content) {
        WebSettings settings = webView.getSettings();
        // Local file and content-provider access are turned off, while JavaScript and DOM storage
        // are on for the rich content.
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setSupportMultipleWindows(false);
        settings.setLoadWithOverviewMode(true);
        // 开启缓存功能
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // 启用地理定位
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setUseWideViewPort(
                true); // 自适应屏幕
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 不读取缓存,保证js重新初始化
        // 超文本内容
        String webContent = getHtmlData(content);
        // With a null base URL, relative references in the content have no host to resolve
        // against.
        webView.loadDataWithBaseURL(null, webContent, "text/html", "utf-8", null);
    }


    private String getHtmlData(String bodyHTML) {

        // The viewport fits the page to the device width with zoom off. The style caps images at
        // the view width and 250px high, keeping their aspect ratio, and sets 15px gray body text.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width:100%; max-height:250px; vertical-align:middle; width:auto; height:auto}body{font-size:15px; color:#555555}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * 将阿拉伯数字转换成Excel 列编号
     * 1，A
     * 10，J
     * 100，CV
     *
     * @param number  数字几几
     */
    private String numberToLetter(int number) {
        // Zero or negative input returns null.
        if (number <= 0) {
            return null;
        }
        String letter = "";
        // Shifts to a 0-based value so that 1 maps to 'A'. Each later letter subtracts one more,
        // because this numbering has no zero digit. For example, 100 becomes 99, which gives 'V'
        // (99 % 26 = 21) and leaves 3; that drops to 2 and gives 'C', so the result is "CV".
        number--;
        do {
            if (letter.length() > 0) {
                number--;
            }
            letter = ((char) (number % 26 + 'A')) + letter;
            // Removes the letter just written and moves to the next higher base-26 place.
            number = (number - number % 26) / 26;
        } while (number > 0);

        return letter;
    }


}
