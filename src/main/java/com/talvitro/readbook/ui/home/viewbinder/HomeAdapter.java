/*
 * Binds each row of a home screen list that mixes many row types. The constructor picks a layout
 * for each view type, and convert picks a fill method for each type. Each fill method casts the
 * entity to the bean for its type (ItemBean, ItemHorBean, ItemHjBean, TitleMore, MainBannerIndex
 * or MenuBean). It builds image addresses by putting a fixed host in front of relative paths, then
 * sets text, prices and badges. Rows that hold their own lists (horizontal lists, a vertical and
 * an image banner, the icon menu) each get a fresh child adapter per bind. Their taps either go to
 * this adapter's item-child click listener or open screens here, some after an OkGo request whose
 * callback decides where to go.
 */
package com.talvitro.readbook.ui.home.viewbinder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.home.BannerBean;
import com.talvitro.readbook.model.bean.home.MainBannerIndex;
import com.talvitro.readbook.model.bean.home.MenuBean;
import com.talvitro.readbook.model.bean.xinliFm.XinLiFMBean;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.home.ClassJXFragment;
import com.talvitro.readbook.ui.home.FullScreenActivity;
import com.talvitro.readbook.ui.home.LoadMoreFragment;
import com.talvitro.readbook.ui.home.QianDaoFragment;
import com.talvitro.readbook.ui.home.bean.ItemBean;
import com.talvitro.readbook.ui.home.bean.ItemHjBean;
import com.talvitro.readbook.ui.home.bean.ItemHorBean;
import com.talvitro.readbook.ui.home.bean.Nav;
import com.talvitro.readbook.ui.home.bean.TitleMore;
import com.talvitro.readbook.ui.home.pop.ShouFeiPopup;
import com.talvitro.readbook.ui.lizhi.LiZhiDetailActivity;
import com.talvitro.readbook.ui.lizhi.LiZhiFragment;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.pdf.PdfDetailFragment;
import com.talvitro.readbook.ui.pksai.PkSaiEnterFragment;
import com.talvitro.readbook.ui.pyclass.PyClassFragment;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.ui.questionbank.MockTestFragment;
import com.talvitro.readbook.ui.questionbank.QuestBankFragment;
import com.talvitro.readbook.ui.smoment.SMomHomeFragment;
import com.talvitro.readbook.ui.smoment.tk.TkWebActivity;
import com.talvitro.readbook.ui.sygh.SyghFragment;
import com.talvitro.readbook.ui.tcdetail.TcDetailFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiDetailActivity;
import com.talvitro.readbook.ui.xinlifm.XinLiFMFragment;
import com.talvitro.readbook.ui.xueqing.XQDetailFragment;
import com.talvitro.readbook.ui.xunlianying.XLYStartFragment;
import com.talvitro.readbook.ui.youhuijuan.YhListFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.DeboDecoration;
import com.talvitro.readbook.widget.banner.ZoomOutPageTransformer;
import com.talvitro.readbook.widget.macgic.AutoFlowLayout;
import com.common.util.Utils;
import com.dueeeke.videocontroller.component.PrepareView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.activity.ActivityWebView;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.ScaleInTransformer;
import com.zaaach.transformerslayout.TransformersLayout;
import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps view-type integers 0 to 17 to layouts and fill methods. The caller's list must hold
 * entities whose getItemType values are among these numbers and whose classes match the cast in
 * the chosen method, or binding fails with a ClassCastException.
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Host screen used as the context for intents, popups and startActivity. Its
     * getParentFragment() is cast to MainFragment to push new fragments, so this adapter must only
     * be used by a fragment nested inside a MainFragment.
     */
    private BaseFragment fragment;
    private boolean isEnabled = true;
    /**
     * Handed to every MultipleItemQuickAdapter built for the horizontal rows (types 2, 5 and 7).
     * Changing it only affects rows bound after the change.
     */
    private String textColor;

    /**
     * Takes the host fragment and registers every view type before any data is set. The holder for
     * a type is inflated from the layout registered here, so a type used in data but missing here
     * cannot be displayed.
     */
    public HomeAdapter(BaseFragment context) {
        super();
        this.fragment = context;

        // Type 17 is the section header filled by initTITLE. Its layout must contain tv_name and
        // tv_enter.
        addItemType(17, R.layout.list_item_home_enter_all);
        addItemType(0, R.layout.item_h_menu);
        addItemType(1, R.layout.item_h_banner);
        // Types 2, 5 and 7 share item_h_1, whose only view used here is the horizontal
        // RecyclerView rv1. All three fill methods (initItem1, initItem4, initItem6) therefore
        // build the same horizontal list and differ only in how taps are handled.
        addItemType(2, R.layout.item_h_1);
        addItemType(3, R.layout.item_h_2);
        addItemType(4, R.layout.item_h_3);
        addItemType(5, R.layout.item_h_1);
        addItemType(6, R.layout.item_h_5);
        addItemType(7, R.layout.item_h_1);
        addItemType(8, R.layout.item_h_7);
        addItemType(9, R.layout.item_h_8);
        addItemType(10, R.layout.item_h_9);
        addItemType(11, R.layout.item_h_10);
        addItemType(12, R.layout.item_h_11);
        addItemType(13, R.layout.item_h_12);
        addItemType(14, R.layout.item_h_13);
        addItemType(15, R.layout.item_h_14);
        // Type 16 is the daily card row filled by initItem15. Its layout must contain iv_bg,
        // ll_bg, tv_title and tv_content.
        addItemType(16, R.layout.item_jilei_1);

    }

    /**
     * Called by the library for every bind, including rebinds of recycled holders. Every fill
     * method must therefore reset, not just add, whatever a previous row could have left in the
     * views.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // Dispatches on the holder's view type, which the library took from the same entity's
        // getItemType when it created the holder, so each case's cast matches the entity. Note the
        // offset at the end: type 15 goes to initAdvert and type 16 to initItem15, so a method's
        // number does not always match its type.
        switch (helper.getItemViewType()) {
            case 17:
                initTITLE(helper, item);
                break;
            case 0:
                initMenu(helper, item);
                break;
            case 1:
                initBannerData(helper, item);
                break;
            case 2:
                initItem1(helper, item);
                break;
            case 3:
                initItem2(helper, item);
                break;
            case 4:
                initItem3(helper, item);
                break;
            case 5:
                initItem4(helper, item);
                break;
            case 6:
                initItem5(helper, item);
                break;
            case 7:
                initItem6(helper, item);
                break;
            case 8:
                initItem7(helper, item);
                break;
            case 9:
                initItem8(helper, item);
                break;
            case 10:
                initItem9(helper, item);
                break;
            case 11:
                initItem10(helper, item);
                break;
            case 12:
                initItem11(helper, item);
                break;
            case 13:
                initItem12(helper, item);
                break;
            case 14:
                initItem13(helper, item);
                break;
            case 15:
                initAdvert(helper, item);
                break;
            case 16:
                initItem15(helper, item);
                break;
        }
    }
    //适用于每日一句，每日成语，智学百科
    private void initItem15(BaseViewHolder helper, MultiItemEntity item) {
        // The bean's type string chooses the header text and background colour. Value 1 is the
        // idiom card, 2 the daily sentence and 3 the encyclopedia card. Any other value leaves
        // both views untouched, so a recycled view keeps what the last bound row set.
        ItemBean bean = (ItemBean) item;
        ImageView iv_img = helper.getView(R.id.iv_bg);
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);

        String type = bean.getType();
        // img is a relative path appended to the fixed image host. A null img produces the host
        // followed by the text "null", since Java string concatenation writes null that way.
        String urlHead = "https://img.app.example/";
        String fullUrl = urlHead + bean.getImg();
        // centerCrop fills the whole card background, cropping the image edges instead of letting
        // it scale down with empty margins.
        Glide.with(iv_img)
                .load(fullUrl)
                .centerCrop()
                .into(iv_img);
        if (TextUtils.equals("1", type)) {
            tv_title.setText("每日成语");
            ll_bg.setBackground(tv_title.getResources().getDrawable(R.drawable.bg_btn_blue));
        }else if (TextUtils.equals("2", type)){
            tv_title.setText("每日一句");
            ll_bg.setBackground(tv_title.getResources().getDrawable(R.drawable.bg_btn_normal));
        }else if (TextUtils.equals("3", type)){
            tv_title.setText("智学百科");
            ll_bg.setBackground(tv_title.getResources().getDrawable(R.drawable.bg_btn_green_deep));
        }

        // The body text always comes from name, whatever the type.
        tv_content.setText(bean.getName());
    }

    /**
     * Builds a vertical, auto-turning banner whose pages are the ItemBean list of an ItemHjBean. A
     * new HomeLineAdapter is created on every bind, so the banner always shows this row's list and
     * not one from a recycled holder.
     */
    private void initItem13(BaseViewHolder helper, MultiItemEntity item) {
        ItemHjBean hjBean = (ItemHjBean) item;
        List<ItemBean> beanList = hjBean.getDatas();
        Banner banner = helper.getView(R.id.banner);
        HomeLineAdapter homeLineAdapter = new HomeLineAdapter();
        homeLineAdapter.setList(beanList);
        //设置方向
        banner.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        //设置轮播时间
        banner.setAutoTurningTime(3000);
        // The zoom-out transformer animates each vertical page change.
        banner.addPageTransformer(new ZoomOutPageTransformer());
        banner.setAdapter(homeLineAdapter);
        // Taps on a banner page are not handled here. They are passed on as an item-child click,
        // so the host must have set an item-child click listener before the first tap, because the
        // result of getOnItemChildClickListener() is used without a null check.
        homeLineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // adapter is the inner HomeLineAdapter and position indexes its list, not this
                // adapter's rows. The receiver has to check which adapter it was given to find the
                // tapped ItemBean.
                getOnItemChildClickListener().onItemChildClick(adapter, view, position);
            }
        });
    }

    /**
     * Fills a plain article style row with a cover image, the name and the issue time as the
     * server sent it, without reformatting.
     */
    private void initItem12(BaseViewHolder helper, MultiItemEntity item) {
        ItemBean bean = (ItemBean) item;
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        String urlHead = "https://img.app.example/";
        String fullUrl = urlHead + bean.getImg();
        Glide.with(iv_img)
                .load(fullUrl)
                .into(iv_img);
        tv_name.setText(bean.getName());
        tv_time.setText(bean.getIssueTime());
    }
    //广告
    private void initAdvert(BaseViewHolder helper, MultiItemEntity item) {
        ItemBean bean = (ItemBean) item;
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        String urlHead = "https://img.app.example/";
        String fullUrl = urlHead + bean.getImg();
        Glide.with(iv_bg)
                .load(fullUrl)
                .into(iv_bg);
    }

    /**
     * Audio style card: cover image, name and listen count, with the count shown exactly as
     * getListenNum returns it.
     */
    private void initItem11(BaseViewHolder helper, MultiItemEntity item) {
        ItemBean bean = (ItemBean) item;
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_listen_count = helper.getView(R.id.tv_listen_count);

        String urlHead = "https://img.app.example/";
        String fullUrl = urlHead + bean.getImg();
        Glide.with(iv_bg)
                .load(fullUrl)
                .into(iv_bg);
        tv_name.setText(bean.getName());
        tv_listen_count.setText(bean.getListenNum());
    }

    /**
     * Video card row. The prepare view's play button and thumbnail are filled here, and playback
     * itself is left to the item click listener.
     */
    private void initItem10(BaseViewHolder helper, MultiItemEntity item) {
        ItemBean bean = (ItemBean) item;

        TextView tv_name = helper.getView(R.id.tv_name);
        PrepareView prepareView = helper.getView(R.id.prepare_view);
        ImageView startPlay = prepareView.findViewById(R.id.start_play);
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        //重置播放按钮
        startPlay.setBackground(null);
        // Padding is cleared along with the background, so the play icon loaded next fills the
        // whole button instead of sitting inside the default inset.
        startPlay.setPadding(0, 0, 0, 0);
        // Loading the local drawable through Glide keeps it on the same request path as the
        // thumbnail, which replaces any earlier request Glide had pending on that view.
        Glide.with(startPlay)
                .asDrawable()
                .load(R.drawable.motivational_but_play_normal).into(startPlay);

        String urlHead = "https://img.app.example/";
        String fullUrl = urlHead + bean.getImg();
        Glide.with(thumb)
                .load(fullUrl)
                .into(thumb);
        // Both the prepare view and the whole row report taps as item clicks on this adapter,
        // passing different views so the listener can tell them apart. The position is read when
        // the tap happens, so it reflects moves since binding; it is RecyclerView.NO_POSITION (-1)
        // if the holder was detached meanwhile.
        prepareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item click listener must already be registered, because
                // getOnItemClickListener() is called without a null check.
                int position = helper.getAdapterPosition();
                getOnItemClickListener().onItemClick(HomeAdapter.this, prepareView, position);
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getAdapterPosition();
                getOnItemClickListener().onItemClick(HomeAdapter.this, helper.itemView, position);
            }
        });
        // This row shows the bean's title, unlike most other rows, which show name.
        tv_name.setText(bean.getTitle());
    }

    /**
     * Course card that also shows subject and lecture counts. For example, subjectNum 3 and
     * outlineNum 24 give the class line 共3科目/24讲.
     */
    private void initItem9(BaseViewHolder helper, MultiItemEntity item) {
        ItemBean bean = (ItemBean) item;

        ImageView iv_bg = helper.getView(R.id.iv_bg);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_class = helper.getView(R.id.tv_class);
        TextView tv_count = helper.getView(R.id.tv_count);
        TextView tv_price = helper.getView(R.id.tv_price);
        String urlHead = "https://img.app.example/";
        String fullUrl = urlHead + bean.getImg();
        Glide.with(iv_bg)
                .load(fullUrl)
                .into(iv_bg);
        tv_name.setText(bean.getName());
        tv_count.setText(bean.getPurchase() + "人已报名");
        tv_class.setText("共" + bean.getSubjectNum() + "科目/" + bean.getOutlineNum() + "讲");


        // Price label rules, shared with the other course cards. ustype "1" marks an enrolled user
        // and wins over any price. A price of 0 or less shows the free enrolment label. Any other
        // price is shown with a yuan sign, using Double's own formatting, so "99" becomes ￥99.0
        // and "19.9" stays ￥19.9.
        String ustype = bean.getUstype();
        String price = bean.getPrice();
        if (!RxDataTool.isNullString(price)) {
            // price must be a numeric string once it passes the blank check, since
            // Double.parseDouble throws NumberFormatException for anything else.
            double priceF = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setText("已报名");
            } else if (priceF<=0){
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                tv_price.setText("免费报名");
            } else {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                tv_price.setText("￥" + priceF);
            }
        } else {
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setText("免费报名");
        }
    }

    /**
     * Course card with a member discount badge, up to two label tags and the shared price label.
     */
    private void initItem8(BaseViewHolder helper, MultiItemEntity item) {
        ItemBean bean = (ItemBean) item;

        ImageView iv_bg = helper.getView(R.id.iv_bg);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price = helper.getView(R.id.tv_price);
        ImageView iv_zk = helper.getView(R.id.iv_zk);
        TextView tv_zk = helper.getView(R.id.tv_zk);
        AutoFlowLayout afl = helper.getView(R.id.afl);
        ConstraintLayout cl_zk = helper.getView(R.id.cl_zk);

        String urlHead = "https://img.app.example/";
        String fullUrl = urlHead + bean.getImg();
        Glide.with(iv_bg)
                .load(fullUrl)
                .into(iv_bg);

        // vipDiscounts is a JSON array string, and only its last element is shown. A null string
        // or an empty array hides the badge with INVISIBLE, which keeps its space.
        String vipDiscounts = bean.getVipDiscounts();
        if (vipDiscounts != null) {
            cl_zk.setVisibility(View.VISIBLE);
            // fastjson parses the stored string, so vipDiscounts must hold a JSON array text. Each
            // element is expected to have an img path, relative to the same host, and a discount
            // number.
            JSONArray discounts = JSON.parseArray(vipDiscounts);
            int size = discounts.size();
            int index = size - 1;
            if (index >= 0) {
                JSONObject json = discounts.getJSONObject(index);
                Glide.with(iv_zk)
                        .load(urlHead+json.getString("img"))
                        .into(iv_zk);
                // "#.#" keeps at most one decimal and drops a trailing zero. A discount of 8.5
                // shows 会员8.5折 and 7.0 shows 会员7折.
                DecimalFormat decimalFormat=new DecimalFormat("#.#");
                double discount = json.getDoubleValue("discount");
                // Zero is shown as free for members. A missing discount key also reads as 0,
                // because fastjson's getDoubleValue returns 0 when the value is absent.
                if (discount==0) {
                    tv_zk.setText("会员免费");
                } else {
                    tv_zk.setText("会员" + decimalFormat.format(discount) + "折");
                }

            } else {
                cl_zk.setVisibility(View.INVISIBLE);
            }
        } else {
            cl_zk.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(bean.getName());

        String ustype = bean.getUstype();
        String price = bean.getPrice();
        String label = bean.getLabel();
        // Tags are cleared first because the holder may be recycled. Without this, each rebind
        // would add its tags to those of the row shown before.
        afl.removeAllViews();
        if (label != null) {
            // label is a comma separated list, of which only the first two entries become tags.
            // "A,B,C" gives the tags A and B. An empty string still splits into one empty entry
            // and so adds one blank tag; only null adds none.
            String[] labels = label.split(",");
            int size = labels.length;
            if (size > 2) {
                size = 2;
            }
            for (int i = 0; i < size; i++) {
                String header = labels[i];
                // Each tag is inflated without a parent, so AutoFlowLayout gives it default layout
                // params when addView attaches it.
                View inflateView = LayoutInflater.from(afl.getContext()).inflate(R.layout.attribute_h_item, null);
                TextView tv_attr_tag = inflateView.findViewById(R.id.tv_attr_tag);
                tv_attr_tag.setText(header);
                afl.addView(inflateView);
            }
        }
        // Same price rules as initItem9: enrolled first, then free for a price of 0 or less, then
        // the yuan price, and the free label for a blank price.
        if (!RxDataTool.isNullString(price)) {
            double priceF = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setText("已报名");
            } else if (priceF<=0){
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                tv_price.setText("免费报名");
            } else {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                tv_price.setText("￥" + priceF);
            }
        } else {
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setText("免费报名");
        }
    }

    /**
     * Live or scheduled course card: cover, discount badge, enrolment count, start time and price.
     */
    private void initItem7(BaseViewHolder helper, MultiItemEntity item) {
        ItemBean bean = (ItemBean) item;

        ImageView iv_bg = helper.getView(R.id.iv_bg);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_count = helper.getView(R.id.tv_count);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_zk = helper.getView(R.id.iv_zk);
        TextView tv_zk = helper.getView(R.id.tv_zk);
        ConstraintLayout cl_zk = helper.getView(R.id.cl_zk);

        String urlHead = "https://img.app.example/";
        String fullUrl = urlHead + bean.getImg();
        Glide.with(iv_bg)
                .load(fullUrl)
                .into(iv_bg);

        // Same member badge rules as initItem8: last array element only, hidden but space kept
        // when the string is null or the array empty.
        String vipDiscounts = bean.getVipDiscounts();
        if (vipDiscounts != null) {
            cl_zk.setVisibility(View.VISIBLE);
            JSONArray discounts = JSON.parseArray(vipDiscounts);
            int size = discounts.size();
            int index = size - 1;
            if (index >= 0) {
                JSONObject json = discounts.getJSONObject(index);
                Glide.with(iv_zk)
                        .load(urlHead+json.getString("img"))
                        .into(iv_zk);
                DecimalFormat decimalFormat=new DecimalFormat("#.#");
                double discount = json.getDoubleValue("discount");
                if (discount==0) {
                    tv_zk.setText("会员免费");
                } else {
                    tv_zk.setText("会员" + decimalFormat.format(discount) + "折");
                }

            } else {
                cl_zk.setVisibility(View.INVISIBLE);
            }
        } else {
            cl_zk.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(bean.getName());
        tv_count.setText(bean.getPurchase() + "人已报名");

        String ustype = bean.getUstype();
        String price = bean.getPrice();
        String curriculumStart = bean.getCurriculumStart();
        //0000-00-00 00:00
        if (!RxDataTool.isNullString(curriculumStart)) {
            // The weekday name is worked out by Utils from the full start string before the string
            // is cut down for display.
            String weekOfDate = Utils.getChineseWeekDay(curriculumStart);
            // Assumes the layout in the comment above. Characters 5 to 9 are the month-day part
            // and 11 to 15 the hour-minute part, so the label reads month-day, a space, the
            // weekday, then the time. A start string shorter than 16 characters throws
            // StringIndexOutOfBoundsException here.
            tv_time.setText(curriculumStart.substring(5, 10) + " " + weekOfDate + curriculumStart.substring(11, 16));
        } else {
            // A blank start clears the text, so a recycled holder does not keep the previous row's
            // time.
            tv_time.setText("");
        }

        // The price label follows the same three-way rule as the other course cards.
        if (!RxDataTool.isNullString(price)) {
            double priceF = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setText("已报名");
            } else if (priceF<=0){
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                tv_price.setText("免费报名");
            } else {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                tv_price.setText("￥" + priceF);
            }
        } else {
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setText("免费报名");
        }
    }

    /**
     * Horizontal list row for type 7. It builds a fresh layout manager and adapter on every bind
     * and sends taps on to the host as item-child clicks.
     */
    private void initItem6(BaseViewHolder helper, MultiItemEntity item) {
        ItemHorBean itemHorBean = (ItemHorBean) item;
        List<ItemBean> beanList = itemHorBean.getDatas();
        RecyclerView rv1 = helper.getView(R.id.rv1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rv1.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv1.setLayoutManager(linearLayoutManager);
        // Decorations survive recycling, so one is only added when none is present. Adding one on
        // every bind would stack the spacing each time the holder is reused.
        if (rv1.getItemDecorationCount() == 0) {
            rv1.addItemDecoration(new DeboDecoration());
        }
        MultipleItemQuickAdapter multipleItemQuickAdapter = new MultipleItemQuickAdapter(beanList,this.textColor);
        multipleItemQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The inner adapter and its position are forwarded unchanged. As with the vertical
                // banner, the host's item-child listener has to check the adapter to find the
                // ItemBean.
                getOnItemChildClickListener().onItemChildClick(adapter, view, position);
            }
        });
        rv1.setAdapter(multipleItemQuickAdapter);
    }

    /**
     * Course card showing only the lecture count. For example, outlineNum 12 gives 共12讲. The price
     * label follows the shared rules.
     */
    private void initItem5(BaseViewHolder helper, MultiItemEntity item) {
        ItemBean bean = (ItemBean) item;
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_class = helper.getView(R.id.tv_class);
        TextView tv_count = helper.getView(R.id.tv_count);
        TextView tv_price = helper.getView(R.id.tv_price);
        String urlHead = "https://img.app.example/";
        String fullUrl = urlHead + bean.getImg();
        Glide.with(iv_bg)
                .load(fullUrl)
                .into(iv_bg);
        tv_name.setText(bean.getName());
        tv_count.setText(bean.getPurchase() + "人已报名");
        tv_class.setText("共" + bean.getOutlineNum() + "讲");

        String ustype = bean.getUstype();
        String price = bean.getPrice();
        if (!RxDataTool.isNullString(price)) {
            double priceF = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setText("已报名");
            } else if (priceF<=0){
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                tv_price.setText("免费报名");
            } else {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                tv_price.setText("￥" + priceF);
            }
        } else {
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setText("免费报名");
        }
    }

    /**
     * Horizontal list row for type 5. Its setup matches initItem6, and its taps are also forwarded
     * to the item-child listener.
     */
    private void initItem4(BaseViewHolder helper, MultiItemEntity item) {
        ItemHorBean itemHorBean = (ItemHorBean) item;
        List<ItemBean> beanList = itemHorBean.getDatas();
        RecyclerView rv1 = helper.getView(R.id.rv1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rv1.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv1.setLayoutManager(linearLayoutManager);
        if (rv1.getItemDecorationCount() == 0) {
            rv1.addItemDecoration(new DeboDecoration());
        }
        // The adapter gets this row's list directly, so the inner list and the row entity share
        // the same list object.
        MultipleItemQuickAdapter multipleItemQuickAdapter = new MultipleItemQuickAdapter(beanList,this.textColor);
        multipleItemQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                getOnItemChildClickListener().onItemChildClick(adapter, view, position);
            }
        });
        rv1.setAdapter(multipleItemQuickAdapter);
    }

    /**
     * Collection card: a title, course and lesson counts, a subscribe button and up to four course
     * covers. Each cover opens that course's detail page.
     */
    private void initItem3(BaseViewHolder helper, MultiItemEntity item) {
        ItemHjBean bean = (ItemHjBean) item;

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_count = helper.getView(R.id.tv_count);
        ImageView iv_1 = helper.getView(R.id.iv_1);
        ImageView iv_2 = helper.getView(R.id.iv_2);
        ImageView iv_3 = helper.getView(R.id.iv_3);
        ImageView iv_4 = helper.getView(R.id.iv_4);

        List<ItemBean> datas = bean.getDatas();
        tv_name.setText(bean.getTitle());
        // For example, classNum 4 and outlineNum 30 give 共4课程·30课时.
        tv_count.setText("共" + bean.getClassNum() + "课程·" + bean.getOutlineNum() + "课时");

        View btn_dy = helper.getView(R.id.btn_dy);
        // Subscribing sends every content id in the collection in a single request; the server's
        // status decides which toast is shown.
        btn_dy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemHjBean itemHjBean = (ItemHjBean) item;
                // The list is read again from the entity when tapped. A null list is replaced by
                // an empty one, which sends an empty id string instead of failing.
                List<ItemBean> beans = itemHjBean.getDatas() != null ? itemHjBean.getDatas() : new ArrayList<ItemBean>();

                // Builds a comma-joined id list with no trailing comma by checking whether the
                // loop is on the last element. Ids 11, 12 and 13 give "11,12,13", and a single id
                // 11 gives "11".
                int loopNum = 0;
                StringBuilder sb = new StringBuilder();
                int size = beans.size();
                for (ItemBean courseBean : beans) {
                    loopNum++;
                    if (loopNum == size) {
                        sb.append(courseBean.getContentId());
                    } else {
                        sb.append(courseBean.getContentId());
                        sb.append(",");
                    }
                }
                JSONObject obj = new JSONObject();
                obj.put("lbCurrIds", sb);
                String uri = "https://api.app.example/contentStyle/addUserLbCurr";
                PostRequest<String> postRequest = OkGo.<String>post(uri)
                        .upJson(obj.toJSONString());
                postRequest.execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            JSONObject result = JSON.parseObject(response.body());

                            if (result != null) {
                                int status = result.getIntValue("status");
                                if (status == 0) {
                                    RxToast.success("课程订阅成功！您可在学习里面查看！");
                                } else {
                                    RxToast.error(result.getString("msg"));
                                }
                            } else {
                                RxToast.error("订阅失败，请稍后重试！");
                            }
                        } else {
                            RxToast.error("订阅失败，请稍后重试！");
                        }
                    }
                });
            }
        });

        // The four image slots are filled in order from the first four items, and any further
        // items are ignored. Slots past the list size are not touched, so on a recycled holder
        // they keep the previous row's image and click target.
        if (datas != null) {
            int size = datas.size();
            if (size > 0) {
                ItemBean curriculum = datas.get(0);
                String url = "https://img.app.example/";
                String fullUrl = url + curriculum.getImg();
                Glide.with(iv_1)
                        .load(fullUrl)
                        .into(iv_1);

                // The listener reads datas.get(0) when tapped, from the list captured at bind
                // time, and passes its content id as pyId to the course detail fragment.
                iv_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle data = new Bundle();
                        data.putString("pyId", datas.get(0).getContentId());
                        PyDetailFragment fragment = PyDetailFragment.newInstance(data);
                        ((MainFragment) HomeAdapter.this.fragment.getParentFragment()).start(fragment);
                    }
                });
            }
            if (size > 1) {
                ItemBean curriculum = datas.get(1);
                String url = "https://img.app.example/";
                String fullUrl = url + curriculum.getImg();
                Glide.with(iv_2)
                        .load(fullUrl)
                        .into(iv_2);
                // Same as the first slot, using the second item. This listener is only set when at
                // least two items exist.
                iv_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle data = new Bundle();
                        data.putString("pyId", datas.get(1).getContentId());
                        PyDetailFragment fragment = PyDetailFragment.newInstance(data);
                        ((MainFragment) HomeAdapter.this.fragment.getParentFragment()).start(fragment);
                    }
                });
            }
            if (size > 2) {
                ItemBean curriculum = datas.get(2);
                String url = "https://img.app.example/";
                String fullUrl = url + curriculum.getImg();
                Glide.with(iv_3)
                        .load(fullUrl)
                        .into(iv_3);
                // Third slot. This listener is only set when at least three items exist.
                iv_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle data = new Bundle();
                        data.putString("pyId", datas.get(2).getContentId());
                        PyDetailFragment fragment = PyDetailFragment.newInstance(data);
                        ((MainFragment) HomeAdapter.this.fragment.getParentFragment()).start(fragment);
                    }
                });
            }
            if (size > 3) {
                ItemBean curriculum = datas.get(3);
                String url = "https://img.app.example/";
                String fullUrl = url + curriculum.getImg();
                Glide.with(iv_4)
                        .load(fullUrl)
                        .into(iv_4);
                // Fourth and last slot. A fifth item and any later ones never get an image or a
                // listener.
                iv_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle data = new Bundle();
                        data.putString("pyId", datas.get(3).getContentId());
                        PyDetailFragment fragment = PyDetailFragment.newInstance(data);
                        ((MainFragment) HomeAdapter.this.fragment.getParentFragment()).start(fragment);
                    }
                });
            }

        }
    }

    /**
     * Course card with a learner count (人学习 after the purchase number) and the shared price label.
     */
    private void initItem2(BaseViewHolder helper, MultiItemEntity item) {
        ItemBean bean = (ItemBean) item;
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_count = helper.getView(R.id.tv_count);
        TextView tv_price = helper.getView(R.id.tv_price);
        String urlHead = "https://img.app.example/";
        String fullUrl = urlHead + bean.getImg();
        Glide.with(iv_bg)
                .load(fullUrl)
                .into(iv_bg);
        tv_name.setText(bean.getName());
        tv_count.setText(bean.getPurchase() + "人学习");

        String ustype = bean.getUstype();
        String price = bean.getPrice();
        if (!RxDataTool.isNullString(price)) {
            double priceF = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setText("已报名");
            } else if (priceF<=0){
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                tv_price.setText("免费报名");
            } else {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                tv_price.setText("￥" + priceF);
            }
        } else {
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setText("免费报名");
        }
    }

    /**
     * Horizontal list row for type 2. Unlike types 5 and 7, it handles taps itself based on each
     * tapped ItemBean's type.
     */
    private void initItem1(BaseViewHolder helper, MultiItemEntity item) {
        ItemHorBean itemHorBean = (ItemHorBean) item;
        List<ItemBean> beanList = itemHorBean.getDatas();
        RecyclerView rv1 = helper.getView(R.id.rv1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rv1.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv1.setLayoutManager(linearLayoutManager);
        if (rv1.getItemDecorationCount() == 0) {
            rv1.addItemDecoration(new DeboDecoration());
        }
        MultipleItemQuickAdapter multipleItemQuickAdapter = new MultipleItemQuickAdapter(beanList,this.textColor);
        multipleItemQuickAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is taken from the inner adapter's data at the tapped position, so it is
                // always from the row that was tapped, even after rebinding.
                ItemBean itemBean = (ItemBean) adapter.getData().get(position);
                if (itemBean != null) {
                    String type = itemBean.getType();
                    // Type "0" opens the class detail page. The content id must be an integer
                    // string, because Integer.parseInt throws otherwise.
                    if ("0".equals(type)) {
                        String contentId = itemBean.getContentId();
                        ClassDetailFragment fragment = ClassDetailFragment.newInstance(Integer.parseInt(contentId));
                        ((MainFragment) HomeAdapter.this.fragment.getParentFragment()).start(fragment);
                    } else if ("2".equals(type)) {
                        String contentId = itemBean.getContentId();
                        String outlineId = itemBean.getOutlineId();
                        String uri = "https://api.app.example/lbCurriculum/getPlayUrl/" + contentId + "/" + outlineId;

                        GetRequest<String> getRequest = OkGo.<String>get(uri);
                        getRequest.execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // Only status 0 starts playback, with data taken as the video
                                // address. A non-zero status or an empty body is ignored without
                                // any message.
                                if (response.body() != null) {
                                    JSONObject json = JSON.parseObject(response.body());
                                    int intValue = json.getIntValue("status");
                                    if (intValue == 0) {
                                        String url = json.getString("data");
                                        // fragment here is the adapter's host field, since the
                                        // local fragment variable of the type "0" branch is out of
                                        // scope. The activity is started from the host.
                                        Intent intent = new Intent(fragment.getActivity(), FullScreenActivity.class);
                                        intent.putExtra("URL", url);
                                        intent.putExtra("title", itemBean.getTitle());
                                        fragment.startActivity(intent);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
        rv1.setAdapter(multipleItemQuickAdapter);
    }

    /**
     * Section header. It shows the headline and, unless isMore is "0", a "more" link that opens a
     * list screen for that section.
     */
    private void initTITLE(BaseViewHolder helper, MultiItemEntity item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_enter = helper.getView(R.id.tv_enter);
        TitleMore titleMore = (TitleMore) item;
        tv_name.setText(titleMore.getHeadline());

        if ("0".equals(titleMore.getIsMore())) {
            // INVISIBLE, not GONE, keeps the header height the same whether or not the link is
            // shown. The old click listener stays on the hidden view, but an invisible view gets
            // no taps.
            tv_enter.setVisibility(View.INVISIBLE);
        } else {
            tv_enter.setVisibility(View.VISIBLE);
            tv_enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int type = titleMore.getType();
                    // Section types 11 and 12 have their own full screens. Every other type opens
                    // the shared LoadMoreFragment.
                    if (type == 11) {
                        LiZhiFragment liZhiFragment = LiZhiFragment.newInstance();
                        ((MainFragment) fragment.getParentFragment()).start(liZhiFragment);
                    } else if (type == 12) {
                        XinLiFMFragment xinLiFMFragment = XinLiFMFragment.newInstance();
                        ((MainFragment) fragment.getParentFragment()).start(xinLiFMFragment);
                    } else {
                        // Arguments for the shared list screen. type is always "0" here, and
                        // typeId is the section type as text. For example, section type 5 with id
                        // "42" sends typeId "5" and contentId "42".
                        Bundle data = new Bundle();
                        data.putString("type", "0");
                        data.putString("title", titleMore.getHeadline());
                        data.putString("typeId", titleMore.getType() + "");
                        data.putString("contentId", titleMore.getId());
                        LoadMoreFragment fragment = LoadMoreFragment.newInstance(data);
                        ((MainFragment) HomeAdapter.this.fragment.getParentFragment()).start(fragment);
                    }
                }
            });
        }
    }

    /**
     * Image banner. A new ImageAdapter is made on every bind, and each banner's type string
     * decides what a tap opens.
     */
    private void initBannerData(BaseViewHolder helper, MultiItemEntity item) {
        Banner banner = helper.getView(R.id.banner);
        MainBannerIndex mainBannerIndex = (MainBannerIndex) item;
        List<BannerBean> beanList = mainBannerIndex.getDatas();
        ImageAdapter imageAdapter = new ImageAdapter();
        imageAdapter.setList(beanList);
        imageAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // imgurl holds the target, whose meaning depends on type: a numeric id for types
                // 0, 1 and 3, an FM id for type 2, a web address for type 4 and an extra argument
                // for types 6 and 7. Types 5 and 8 to 10 ignore it.
                String contentId = beanList.get(position).getImgurl();
                String type = beanList.get(position).getType();
                if ("0".equals(type)) {
                    // Types 0, 1 and 3 need a numeric imgurl, because Integer.parseInt throws for
                    // anything else.
                    ClassDetailFragment fragment = ClassDetailFragment.newInstance(Integer.parseInt(contentId));
                    ((MainFragment) HomeAdapter.this.fragment.getParentFragment()).start(fragment);
                } else if ("1".equals(type)) {
                    TcDetailFragment fragment = TcDetailFragment.newInstance(Integer.parseInt(contentId));
                    ((MainFragment) HomeAdapter.this.fragment.getParentFragment()).start(fragment);
                } else if ("3".equals(type)) {
                    Intent intent = new Intent(HomeAdapter.this.fragment.getActivity(), LiZhiDetailActivity.class);
                    intent.putExtra("ID_", Integer.parseInt(contentId));
                    // Opens the motivation detail screen at position 0 of the given item id.
                    intent.putExtra("INDEX", 0);
                    HomeAdapter.this.fragment.getActivity().startActivity(intent);
                } else if ("2".equals(type)) {
                    // Type 2 has no local data, so the FM record is fetched first and the detail
                    // screen opens only if the server replies with status 0.
                    String uri = "https://api.app.example/mentality/getFMDetails";
                    JSONObject obj = new JSONObject();
                    obj.put("fmId", contentId);
                    PostRequest<String> postRequest = OkGo.<String>post(uri)
                            .tag(this)
                            .upJson(obj.toJSONString());
                    postRequest.execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response != null && response.body() != null) {
                                JSONObject json = JSON.parseObject(response.body());
                                int intValue = json.getIntValue("status");
                                if (intValue == 0) {
                                    JSONObject fm = json.getJSONObject("data");
                                    // The fastjson data object is turned back into JSON text and
                                    // read with Gson into XinLiFMBean. The field mapping therefore
                                    // follows Gson's rules for that class.
                                    XinLiFMBean bean = new Gson().fromJson(fm.toJSONString(), XinLiFMBean.class);
                                    List<XinLiFMBean> xinLiFMBeans = new ArrayList<>();
                                    xinLiFMBeans.add(bean);
                                    Bundle data = new Bundle();
                                    // The screen expects a list, so the single record is wrapped
                                    // in a one-item ArrayList. That list is serializable and goes
                                    // into a Bundle nested in the intent under DATA.
                                    data.putSerializable("DATA", (Serializable) xinLiFMBeans);
                                    Intent intent = new Intent(HomeAdapter.this.fragment.getActivity(), XinLiDetailActivity.class);
                                    intent.putExtra("DATA", data);
                                    HomeAdapter.this.fragment.getActivity().startActivity(intent);
                                }
                            }
                        }
                    });
                } else if ("4".equals(type)) {
                    Intent intent = new Intent(HomeAdapter.this.fragment.getActivity(), ActivityWebView.class);
                    // Type 4 treats imgurl as a web address and opens it in the built-in web view
                    // with an empty title.
                    intent.putExtra("URL", contentId);
                    intent.putExtra("title", "");
                    HomeAdapter.this.fragment.startActivity(intent);
                } else if ("5".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    // Type 5 opens the coupon list with type 0.
                    YhListFragment fragment = YhListFragment.newInstance(bundle);
                    ((MainFragment) HomeAdapter.this.fragment.getParentFragment()).start(fragment);
                } else if ("6".equals(type)) {
                    // Types 6 and 7 open the same ClassJXFragment in modes 4 and 5, passing imgurl
                    // as the content argument.
                    ClassJXFragment classJXFragment = ClassJXFragment.newInstance(4, contentId);
                    ((MainFragment) HomeAdapter.this.fragment.getParentFragment()).start(classJXFragment);
                } else if ("7".equals(type)) {
                    ClassJXFragment classJXFragment = ClassJXFragment.newInstance(5, contentId);
                    ((MainFragment) HomeAdapter.this.fragment.getParentFragment()).start(classJXFragment);
                } else if ("8".equals(type)) {
                    // Types 8, 9 and 10 open fresh fragments with no arguments.
                    QuestBankFragment fragment = new QuestBankFragment();
                    ((MainFragment) HomeAdapter.this.fragment.getParentFragment()).start(fragment);
                } else if ("9".equals(type)) {
                    PdfDetailFragment fragment = new PdfDetailFragment();
                    ((MainFragment) HomeAdapter.this.fragment.getParentFragment()).start(fragment);
                } else if ("10".equals(type)) {
                    PkSaiEnterFragment fragment = new PkSaiEnterFragment();
                    ((MainFragment) HomeAdapter.this.fragment.getParentFragment()).start(fragment);
                } else {
                    // Unknown or missing types only log, and the tap has no visible effect.
                    Log.d("banner", "不跳转");
                }
            }
        });
        // Adds a scale transformer for horizontal page changes and sets a 4000 ms auto-turn
        // interval, against 3000 ms for the vertical banner. The adapter is attached last.
        banner.addPageTransformer(new ScaleInTransformer());
        banner.setAutoTurningTime(4000);
        banner.setAdapter(imageAdapter);
    }

    /**
     * Icon menu. The click listener is set and the grid loaded only when the Nav list is
     * non-empty, so an empty or null list leaves the TransformersLayout as it was.
     */
    private void initMenu(BaseViewHolder helper, MultiItemEntity item) {
        MenuBean menuBean = (MenuBean) item;
        TransformersLayout tl_menu = helper.getView(R.id.tl_menu);
        List<Nav> navList = menuBean.getDatas();
        if (navList != null && navList.size() > 0) {
            // Each tap first asks the server whether the module named by the tapped Nav may be
            // used, and then opens it or shows the paid-access popup.
            tl_menu.addOnTransformersItemClickListener(new OnTransformersItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Nav nav = navList.get(position);
                    String navId = nav.getId();
                    String isHtml = nav.getType();
                    String navName = nav.getName();

                    // The check sends only the Nav's display name, so the server identifies
                    // modules by name, not by id.
                    JSONObject obj = new JSONObject();
                    obj.put("name", navName);
                    String uri = "https://api.app.example/curriculum/getIsUsable";
                    PostRequest<String> postRequest = OkGo.<String>post(uri)
                            .upJson(obj.toJSONString());
                    postRequest.execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Starts as not usable. A null response or body leaves it false, which
                            // leads to the popup unless the nav id is "3".
                            boolean isUsable = false;
                            if (response != null && response.body() != null) {
                                JSONObject json = JSON.parseObject(response.body());
                                int intValue = json.getIntValue("status");
                                if (intValue == 0) {
                                    JSONObject data = json.getJSONObject("data");
                                    if (data != null) {
                                        String usable = data.getString("isUsable");
                                        // With status 0, a data object means usable only when
                                        // isUsable is "1". A reply with status 0 and no data
                                        // object counts as usable.
                                        isUsable = ("1".equals(usable));
                                    } else {
                                        isUsable = true;
                                    }
                                } else {
                                    // A non-zero status shows the server's msg, or a generic
                                    // network warning when msg is blank. It then still falls
                                    // through to the check below, which usually shows the popup
                                    // too.
                                    String msg = json.getString("msg");
                                    if (RxDataTool.isNullString(msg)) {
                                        RxToast.warning("网络连接中断，请稍后重试");
                                    } else {
                                        RxToast.warning(json.getString("msg"));
                                    }
                                }
                            }
                            // Nav id "3" always opens, whatever the check returned, as long as
                            // this callback runs.
                            if (isUsable || "3".equals(navId)) {
                                // Switching on a String throws NullPointerException for a null
                                // value, so every Nav must carry an id.
                                switch (navId) {
                                    case "1":
                                        // Each case follows the same pattern. isHtml "0" opens a
                                        // native screen; any other value opens the Nav's url in
                                        // the web view, or does nothing if the url is blank.
                                        if ("0".equals(isHtml)) {
                                            PyClassFragment pyClassFragment = new PyClassFragment();
                                            ((MainFragment) fragment.getParentFragment()).start(pyClassFragment);
                                        } else {
                                            String url = nav.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                        break;
                                    case "2":
                                        if ("0".equals(isHtml)) {
                                            // Nav 2 opens ClassJXFragment in mode 3 with -1 as its
                                            // second argument, unlike the banner, which passes a
                                            // content id.
                                            ClassJXFragment classJXFragment = ClassJXFragment.newInstance(3, -1);
                                            ((MainFragment) fragment.getParentFragment()).start(classJXFragment);
                                        } else {
                                            String url = nav.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                        break;
                                    case "3":
                                        if ("0".equals(isHtml)) {
                                            SyghFragment syghFragment = new SyghFragment();
                                            ((MainFragment) fragment.getParentFragment()).start(syghFragment);
                                        } else {
                                            String url = nav.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                        break;
                                    case "7":
                                        if ("0".equals(isHtml)) {
                                            XLYStartFragment fragment1 = new XLYStartFragment();
                                            ((MainFragment) fragment.getParentFragment()).start(fragment1);
                                        } else {
                                            String url = nav.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                        break;
                                    case "12":
                                        if ("0".equals(isHtml)) {
                                            QuestBankFragment questBankFragment = new QuestBankFragment();
                                            ((MainFragment) fragment.getParentFragment()).start(questBankFragment);
                                        } else {
                                            String url = nav.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                        break;
                                    case "13":
                                        if ("0".equals(isHtml)) {
                                            SMomHomeFragment sMomHomeFragment = new SMomHomeFragment();
                                            ((MainFragment) fragment.getParentFragment()).start(sMomHomeFragment);
                                        } else {
                                            String url = nav.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                        break;
                                    case "14":
                                        if ("0".equals(isHtml)) {
                                            MockTestFragment mockTestFragment = new MockTestFragment();
                                            ((MainFragment) fragment.getParentFragment()).start(mockTestFragment);
                                        } else {
                                            String url = nav.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                        break;
                                    // Nav 15 in native mode still opens a web page, but in
                                    // TkWebActivity with a fixed address, not the Nav's url.
                                    case "15":
                                        if ("0".equals(isHtml)) {
                                            Intent intent = new Intent(fragment.getActivity(), TkWebActivity.class);
                                            intent.putExtra("URL", "https://tk.app.example/#/");
                                            intent.putExtra("title", "");
                                            fragment.startActivity(intent);
                                        } else {
                                            String url = nav.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                        break;
                                    case "5":
                                        if ("0".equals(isHtml)) {
                                            LiZhiFragment liZhiFragment = LiZhiFragment.newInstance();
                                            ((MainFragment) fragment.getParentFragment()).start(liZhiFragment);
                                        } else {
                                            String url = nav.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                        break;
                                    case "6":
                                        if ("0".equals(isHtml)) {
                                            XinLiFMFragment xinLiFMFragment = XinLiFMFragment.newInstance();
                                            ((MainFragment) fragment.getParentFragment()).start(xinLiFMFragment);
                                        } else {
                                            String url = nav.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                        break;
                                    case "4":
                                        if ("0".equals(isHtml)) {
                                            PdfDetailFragment pdfDetailFragment = new PdfDetailFragment();
                                            ((MainFragment) fragment.getParentFragment()).start(pdfDetailFragment);
                                        } else {
                                            String url = nav.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                        break;
                                    case "8":
                                        if ("0".equals(isHtml)) {
                                            XQDetailFragment xqDetailFragment = new XQDetailFragment();
                                            ((MainFragment) fragment.getParentFragment()).start(xqDetailFragment);
                                        } else {
                                            String url = nav.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                        break;
                                    case "16":
                                        if ("0".equals(isHtml)) {
                                            QianDaoFragment qianDaoFragment = new QianDaoFragment();
                                            ((MainFragment) fragment.getParentFragment()).start(qianDaoFragment);
                                        } else {
                                            String url = nav.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                        break;
                                    case "17":
                                        if ("0".equals(isHtml)) {
                                            PkSaiEnterFragment pkSaiEnterFragment = new PkSaiEnterFragment();
                                            ((MainFragment) fragment.getParentFragment()).start(pkSaiEnterFragment);
                                        } else {
                                            String url = nav.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                        break;
                                    // Unknown ids ignore isHtml and open the url when one is
                                    // given. Otherwise they show a toast saying the module is
                                    // coming soon.
                                    default:
                                        String url = nav.getUrl();
                                        if (!RxDataTool.isNullString(url)) {
                                            Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                            intent.putExtra("URL", url);
                                            intent.putExtra("title", "");
                                            fragment.startActivity(intent);
                                        } else {
                                            RxToast.normal("该模块即将上线，敬请期待！");
                                        }
                                        break;
                                }
                            } else {
                                // Not usable, or the check failed, so the paid-access popup is
                                // shown, built from the host fragment and its context.
                                new XPopup.Builder(fragment.getContext()).asCustom(new ShouFeiPopup(fragment.getContext(), fragment)).show();
                            }
                        }
                    });
                }
            });
            // Loads the Nav list into the grid. Each cell is inflated from item_nav_list and bound
            // by NavAdapterViewHolder, and positions in the click listener above index this same
            // navList.
            tl_menu.load(navList, new TransformersHolderCreator<Nav>() {
                @Override
                public int getLayoutId() {
                    return R.layout.item_nav_list;
                }
                @Override
                public Holder<Nav> createHolder(View itemView) {
                    return new NavAdapterViewHolder(itemView);
                }
            });
        }
    }
}
