/*
 * Renders a quiz question and its answer options in one RecyclerView list, with type 28 rows for
 * the question stem and type 29 rows for single options, each showing HTML in a WebView. A full
 * bind draws every row in a neutral state. Later partial binds that carry SELECT_PAYLOAD recolor
 * only the option rows, using the isAns and userIndex values set on the adapter, so those must be
 * set before that payload reaches the rows. Option taps go to the adapter's item click listener.
 */
package com.talvitro.readbook.ui.pksai.viewbinder;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.pksai.bean.PkQuestBean;

import java.util.List;

public class PkAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Whether option rows should reveal correctness; while false, a payload bind paints every
     * option white.
     */
    private boolean isAns  = false;

    /**
     * Adapter position of the option the user picked; the default -1 matches no row, so no option
     * turns red until it is set.
     */
    private int userIndex = -1;

    /**
     * Registers both row types with their layouts; the numbers must equal what each item's
     * getItemType returns for convert to dispatch it.
     */
    public PkAdapter() {
        addItemType(28, R.layout.item_pk_tm);
        addItemType(29, R.layout.item_q_xx);
    }
    /**
     * Marker sent as a partial-update payload; only Integer payloads equal to it trigger
     * recoloring.
     */
    public static final int SELECT_PAYLOAD = 120;

    public void setUserIndex(int index) {
        this.userIndex = index;
    }
    public void setAns(boolean isAns) {
        this.isAns = isAns;
    }
    public boolean isAns() {
        return isAns;
    }
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 28:
                initTM(holder, item);
                break;
            case 29:
                initXX(holder, item);
                break;
        }

    }

    /**
     * Repaints only the option card background and leaves the WebView untouched. Question rows
     * ignore payloads. With isAns true, the picked row turns green if its isAnswer is "1" and red
     * otherwise. Every other row turns green only if it is a correct one. For example, picking
     * position 2 with isAnswer "0" while position 3 holds "1" paints 2 red and 3 green.
     */
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item, List<?> payloads) {
        switch (holder.getItemViewType()) {
            case 29:
                PkQuestBean pkQuestBean = (PkQuestBean) item;
                // Compared with userIndex, so userIndex must be expressed in the same
                // adapter-position terms.
                int adapterPosition = holder.getAdapterPosition();
                for (Object p : payloads) {
                    if (p instanceof Integer) {
                        if ((int) p == SELECT_PAYLOAD) {
                            if(isAns){
                                if(userIndex==adapterPosition){
                                    if ("1".equals(pkQuestBean.getIsAnswer())){
                                        holder.setBackgroundResource(R.id.cv_parent,R.drawable.bg_attention_green_line);
                                    }else {
                                        holder.setBackgroundResource(R.id.cv_parent,R.drawable.bg_attention_red_line2);
                                    }
                                }else{
                                    if ("1".equals(pkQuestBean.getIsAnswer())){
                                        holder.setBackgroundResource(R.id.cv_parent,R.drawable.bg_attention_green_line);
                                    }else {
                                        holder.setBackgroundResource(R.id.cv_parent,R.drawable.shape_gradient_white);
                                    }
                                }
                            }else {
                                holder.setBackgroundResource(R.id.cv_parent,R.drawable.shape_gradient_white);
                            }

                        }
                    }
                }
                break;
        }

    }


    /**
     * Fills the question row with a fixed type label and the question HTML from getValue.
     */
    private void initTM(BaseViewHolder helper, MultiItemEntity item) {
        PkQuestBean pkQuestBean=(PkQuestBean)item;
        helper.setText(R.id.tv_type,"单选题");
        WebView web = helper.getView(R.id.web);
        initWebView(web, pkQuestBean.getValue());
    }

    /**
     * Wraps the fragment in a full page with a non-zoomable device-width viewport, images capped
     * at page width and 250px height, and 15px body text.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width:100%; max-height:250px; vertical-align:middle; width:auto; height:auto}" +
                "body{font-size:15px}" + "</style></head><body>";
        String end = "</body></html>";
        String data = head + bodyHTML + end;
        return data;
    }

    /**
     * Fills an option row with the getOption text in a fixed color, the option HTML in its own
     * WebView, and a white card.
     */
    private void initXX(BaseViewHolder helper, MultiItemEntity item) {
        PkQuestBean pkQuestBean=(PkQuestBean)item;
        helper.setText(R.id.tv_xx, pkQuestBean.getOption());

        helper.setTextColor(R.id.tv_xx, Color.parseColor("#6674F5"));
        WebView web = helper.getView(R.id.web_xx);
        initWebView(web, pkQuestBean.getValue());

        // Reset on every full bind so a recycled holder does not keep a green or red background
        // from an earlier payload bind.
        helper.setBackgroundResource(R.id.cv_parent,R.drawable.shape_gradient_white);

        // Only tv_click reports taps, and the position is read at tap time so it reflects any
        // later moves.
        helper.getView(R.id.tv_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Taps are dropped when no item click listener is set.
              if(getOnItemClickListener()!=null){
                  getOnItemClickListener().onItemClick(PkAdapter.this, v, helper.getAdapterPosition());
              }
            }
        });
    }

    /**
     * Sets up the view for static HTML, with JavaScript, zoom and file access off and images on,
     * prefers cached content over the network, then loads the wrapped fragment. A null view, as
     * when the layout lacks the id, is skipped.
     */
    private void initWebView(final WebView webView, String value) {
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setLoadsImagesAutomatically(true);

        // Returning false lets the WebView load any followed link itself.
        webView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        final String mimiType = "text/html";
        final String encoding = "utf-8";

        // The base URL and history URL are null, and the text is loaded as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, getHtmlData(value), mimiType,
                encoding, null);
    }
}
