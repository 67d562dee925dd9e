// Part of the backend stand-in (see StubServer): coupons, member plans, orders, and payment, which
// is a billing service: here a plain stand-in that always answers unpaid.
package com.talvitro.readbook.server;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Coupons (data/coupons.json: name, amount, full, endTime) are taken once per user into table
 * userCoupons {userId, couponsId, createTime}; member plans are data/vips.json. An order placed is
 * kept in table orders {userId, orderNo, productId, productType, productName, price, status,
 * createTime} with status 0 (unpaid); no call pays it, so it stays unpaid and nothing is bought.
 */
final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(StubServer server) {
        server.on("/coupons/getCoupons", ShopRoutes::coupons);
        server.on("/coupons/getUserCoupons", ShopRoutes::userCoupons);
        server.on("/coupons/insertCouponsUser", ShopRoutes::takeCoupon);
        server.on("/vip/getVips", c -> Json.ok(c.page(c.store.table("vips"))));
        server.on("/User-Server/azWxCreateOrder", ShopRoutes::createOrder);
        server.on("/User-Server/myBuyOrder", ShopRoutes::orders);
        server.on("/User-Server/azAliPayCurr", ShopRoutes::pay);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static JSONObject taken(Call c, JSONObject user, Object couponId) {
        for (JSONObject row : c.store.where("userCoupons", "userId", user.get("id"))) {
            if (String.valueOf(couponId).equals(row.getString("couponsId"))) {
                return row;
            }
        }
        return null;
    }

    /** The coupons to take; for a signed-in user each says whether it is taken ("receive" 1). */
    private static Object coupons(Call c) {
        JSONObject user = c.userOrNull();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject coupon : c.store.table("coupons")) {
            JSONObject row = new JSONObject(true);
            row.putAll(coupon);
            row.put("receive", user != null && taken(c, user, coupon.get("id")) != null ? "1" : "0");
            rows.add(row);
        }
        return Json.ok(c.page(rows));
    }

    /** The user's coupons, newest first, each the coupon's fields and when it was taken. */
    private static Object userCoupons(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject mine : c.store.where("userCoupons", "userId", c.user().get("id"))) {
            JSONObject row = new JSONObject(true);
            row.putAll(c.store.find("coupons", "id", mine.get("couponsId")));
            row.put("createTime", mine.getString("createTime"));
            rows.add(row);
        }
        Collections.reverse(rows);
        return Json.ok(c.page(rows));
    }

    private static Object takeCoupon(Call c) {
        JSONObject user = c.user();
        String couponId = c.param("couponsId");
        if (c.store.find("coupons", "id", couponId) == null) {
            return Json.fail("优惠券不存在");
        }
        if (taken(c, user, couponId) != null) {
            return Json.fail("您已领取过该优惠券");
        }
        c.store.insert("userCoupons", Json.of("userId", user.get("id"), "couponsId", couponId, "createTime", now()));
        return Json.status(0, "领取成功");
    }

    /** A new unpaid order of the product sent; data is the order. */
    private static Object createOrder(Call c) {
        JSONObject user = c.user();
        if (c.param("productId") == null || c.param("price") == null) {
            return Json.fail("订单信息不全");
        }
        JSONObject order = c.store.insert("orders", Json.of("userId", user.get("id"),
                "productId", c.param("productId"), "productType", c.param("productType"),
                "productName", c.param("productName"), "price", c.param("price"), "status", 0, "createTime", now()));
        order.put("orderNo", "RB" + System.currentTimeMillis() + order.get("id"));
        return Json.ok(order);
    }

    /** The user's orders, newest first. */
    private static Object orders(Call c) {
        List<JSONObject> rows = new ArrayList<>(c.store.where("orders", "userId", c.user().get("id")));
        Collections.reverse(rows);
        return Json.ok(c.page(rows));
    }

    /** The billing stand-in: the user's order is found, and the answer is always unpaid. */
    private static Object pay(Call c) {
        JSONObject user = c.user();
        JSONObject order = c.store.find("orders", "id", c.param("orderId"));
        if (order == null || !order.getString("userId").equals(user.getString("id"))) {
            return Json.fail("订单不存在");
        }
        return Json.status(1, "订单未支付");
    }
}
