/*
 * Drives the Mine tab's shop pages in a signed-in app against canned server replies, and checks
 * both what each page shows and the requests it sent. Each test calls start first, which sets the
 * profile and play-record replies the Mine tab loads and then opens it. open, tap and row push
 * pages, click views and read list rows; each drains the main looper and settles server work
 * before the next assertion. Replies are set with answer before the action that requests them, and
 * a test can replace one mid-way to change the next response.
 */
package com.talvitro.readbook.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.mine.dingdan.MyDdFragment;
import com.talvitro.readbook.ui.pay.BaoMingFragment;
import com.talvitro.readbook.ui.pay.PayFragment;
import com.talvitro.readbook.ui.youhuijuan.YhListFragment;
import com.talvitro.readbook.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Coupons, orders with their payment, member plans and study cards, reached as a signed-in user does. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends MineTestBase {

    /**
     * A success reply with no data, used to turn a refused claim into an accepted one.
     */
    private static final String OK = "{\"status\":0,\"msg\":\"领取成功\",\"data\":null}";

    private MineFragment mine;

    /**
     * Must run first in every test, because activity and mine are only set here.
     */
    private void start() throws Exception {
        answer("/User-Server/userSettingHx", INFO);
        answer("/curriculum/getPlayRecords", NO_HIS);
        mine = openMine();
    }

    /**
     * Pushes the page onto the main fragment's stack, so top() returns it once the looper is
     * drained.
     */
    private void open(SupportFragment page) throws Exception {
        activity.findFragment(MainFragment.class).start(page);
        idle();
        settle();
    }

    /**
     * Fails at once if the view has no click listener, instead of letting a later check fail for
     * an unrelated reason.
     */
    private void tap(View v) throws Exception {
        assertTrue(v.performClick());
        idle();
        settle();
    }

    /** The row at position of the top page's list, laid out. */
    private View row(int position) {
        RecyclerView rv = top().getView().findViewById(R.id.rv);
        // Without a measure and layout pass the list creates no view holders, so
        // findViewHolderForAdapterPosition would return null; 1080 by 1920 leaves room for the few
        // rows these tests read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads only the first request to the path, so it fits paths whose first call is the one under
     * test.
     */
    private static String body(String path) {
        return requests(path).get(0).getBody().readUtf8();
    }

    @Test
    public void aCouponTakenSaysSoAndListsUnderMyCoupons() throws Exception {
        start();
        // Coupon 1 has receive 0 and coupon 2 has receive 1, giving one row still to claim and one
        // already claimed.
        answer("/coupons/getCoupons", "{\"status\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":1,\"name\":\"新人券\",\"amount\":\"20\",\"full\":\"100\",\"endTime\":\"2027-06-30\",\"receive\":\"0\"},"
                + "{\"id\":2,\"name\":\"满减券\",\"amount\":\"50\",\"full\":\"300\",\"endTime\":\"2027-06-30\",\"receive\":\"1\"}]}");
        // The first claim is refused with status 1, to check that a refusal leaves the row
        // claimable.
        answer("/coupons/insertCouponsUser", "{\"status\":1,\"msg\":\"您已领取过该优惠券\",\"data\":null}");
        Bundle args = new Bundle();
        args.putInt("type", 0);
        open(YhListFragment.newInstance(args));
        // The detail line is built from full, amount and endTime: full 100 and amount 20 give
        // 满100减20.
        assertEquals("满100减20  有效期至2027-06-30", text(row(0), R.id.tv_detail));
        assertEquals("已领取", text(row(1), R.id.tv_action));

        tap(row(0).findViewById(R.id.tv_action));
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
        // After the refusal the toast carries the server's message and the action keeps its claim
        // label.
        assertEquals("领取", text(row(0), R.id.tv_action));
        answer("/coupons/insertCouponsUser", OK);
        tap(row(0).findViewById(R.id.tv_action));
        // Index 1 is the second claim; the id goes out as the string "1" although the list gave it
        // as a number.
        assertEquals("{\"couponsId\":\"1\"}", requests("/coupons/insertCouponsUser").get(1).getBody().readUtf8());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已领取", text(row(0), R.id.tv_action));

        // Set before going back to Mine, since tapping rl_my_youhui requests the user's coupons
        // straight away.
        answer("/coupons/getUserCoupons", "{\"status\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":1,\"name\":\"新人券\",\"amount\":\"20\",\"full\":\"100\",\"endTime\":\"2027-06-30\"}]}");
        top().pop();
        idle();
        tap(mine.getView().findViewById(R.id.rl_my_youhui));
        // The token stored by openMine travels as the Authorization header.
        assertEquals("tok-1", requests("/coupons/getUserCoupons").get(0).getHeader("Authorization"));
        assertEquals("新人券", text(row(0), R.id.tv_name));
        // Coupons the user already owns have no action, so the button is hidden in this list.
        assertEquals(View.GONE, row(0).findViewById(R.id.tv_action).getVisibility());
    }

    @Test
    public void anOrderIsPlacedPaymentIsRefusedAndTheOrdersOpen() throws Exception {
        start();
        PreferenceUtils.setRealName("王小明");
        PreferenceUtils.setBanji("3");
        answer("/curriculum/getCurrDetails/7", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"id\":7,\"courseName\":\"Math A\","
                + "\"name\":\"Teacher Li\",\"price\":\"99.9\",\"vipDiscount\":\"8\",\"ustype\":\"0\",\"collect\":\"0\","
                + "\"purchaseJ\":3,\"curriculumStart\":\"2026-01-01\",\"curriculumOutlines\":[]}}");
        // Creating the order returns id 31, which the payment request must carry back as orderId.
        answer("/User-Server/azWxCreateOrder", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"id\":31,\"orderNo\":\"RB31\"}}");
        // Payment is refused with status 1; the rest of the test checks that this leads to the
        // orders page instead of a finished purchase.
        answer("/User-Server/azAliPayCurr", "{\"status\":1,\"msg\":\"订单未支付\",\"data\":null}");
        answer("/User-Server/myBuyOrder", "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"id\":31,\"productName\":\"Math A\","
                + "\"price\":\"79.92\",\"status\":0,\"createTime\":\"2026-12-17 10:00:00\"}]}");
        ClassDetailFragment detail = ClassDetailFragment.newInstance(7);
        open(detail);
        tap(detail.getView().findViewById(R.id.btn_bm));
        assertTrue(top() instanceof BaoMingFragment);
        assertEquals("Math A", text(top().getView(), R.id.tv_name));
        // 79.92 is 99.9 × 0.8, against price 99.9 and vipDiscount 8 in the detail reply.
        assertEquals("￥79.92", text(top().getView(), R.id.tv_price));

        // Committing the sign-up page opens the payment page, a different type on top.
        tap(top().getView().findViewById(R.id.btn_commit));
        PayFragment pay = (PayFragment) top();
        assertFalse(pay instanceof BaoMingFragment);
        // The payment page shows the undiscounted price as the original one.
        assertEquals("原价：￥99.9", text(pay.getView(), R.id.tv_detail));
        tap(pay.getView().findViewById(R.id.btn_commit));

        String order = body("/User-Server/azWxCreateOrder");
        assertTrue(order, order.contains("\"productId\":\"7\"") && order.contains("\"productType\":\"1\"")
                && order.contains("\"productName\":\"Math A\"") && order.contains("\"price\":\"79.92\""));
        assertEquals("{\"orderId\":\"31\"}", body("/User-Server/azAliPayCurr"));
        // The toast puts a fixed text before the server's message.
        assertEquals("支付未完成，订单未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isAdded());
        assertTrue(top() instanceof MyDdFragment);
        // The order row joins the price, a status text for status 0 and createTime.
        assertEquals("￥79.92  未支付  2026-12-17 10:00:00", text(row(0), R.id.tv_detail));
        top().pop();
        idle();
        // The course is still unpaid, so its sign-up button keeps its first text.
        assertEquals("立即报名", ((TextView) detail.getView().findViewById(R.id.btn_bm)).getText().toString());
    }

    @Test
    public void memberPlansListAndAFailedCardListSaysSo() throws Exception {
        start();
        answer("/vip/getVips", "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"id\":1,\"name\":\"月度会员\",\"price\":\"30\","
                + "\"days\":30,\"description\":\"八折\"}]}");
        tap(mine.getView().findViewById(R.id.iv_become_vip));
        assertEquals("月度会员", text(row(0), R.id.tv_name));
        // The detail line joins price, days and description.
        assertEquals("￥30 / 30天  八折", text(row(0), R.id.tv_detail));
        top().pop();
        idle();

        // No reply is set for MyStudyCards yet, so this first request gets no card list.
        tap(mine.getView().findViewById(R.id.rl_my_card));
        assertEquals(1, requests("/User-Server/MyStudyCards").size());
        // The only row is the failed-load view.
        assertTrue(row(0).findViewById(R.id.iv_load_failed) != null);
        // Set after the failure, so only the second opening of the page receives the card.
        answer("/User-Server/MyStudyCards", "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"id\":3,\"name\":\"数学卡\","
                + "\"cardNo\":\"80000003\",\"endTime\":\"2027-01-01\"}]}");
        top().pop();
        idle();
        tap(mine.getView().findViewById(R.id.rl_my_card));
        // The card line joins cardNo and endTime.
        assertEquals("卡号：80000003  有效期至2027-01-01", text(row(0), R.id.tv_detail));
    }
}
