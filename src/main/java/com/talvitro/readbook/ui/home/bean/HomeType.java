/*
 * Holds named int constants, grouped by screen section in the inline comments. As static final
 * primitives they are compile-time constants inlined into callers, so a changed value reaches
 * other classes only after they are recompiled.
 */
package com.talvitro.readbook.ui.home.bean;

public class HomeType { //1,首页  2，专辑倾听  3目标课程听课
    //1，首页：
    public final static int H_MENU = 0;
    public final static int H_BANNER = 1;
    /**
     * Values are not in declaration order, so check the whole list before adding a new constant.
     */
    public final static int H_ADVERT = 15;
    public final static int H_TITLE = 17;
    /**
     * H_ITEM_1 to H_ITEM_13 run from 2 to 14 in step; there is no H_ITEM_14, and H_ITEM_15 is 16.
     */
    public final static int H_ITEM_1 = 2;
    public final static int H_ITEM_2 = 3;
    public final static int H_ITEM_3 = 4;
    public final static int H_ITEM_4 = 5;
    public final static int H_ITEM_5 = 6;
    public final static int H_ITEM_6 = 7;
    public final static int H_ITEM_7 = 8;
    public final static int H_ITEM_8 = 9;
    public final static int H_ITEM_9 = 10;
    public final static int H_ITEM_10 = 11;
    public final static int H_ITEM_11 = 12;
    public final static int H_ITEM_12 = 13;
    public final static int H_ITEM_13 = 14;
    public final static int H_ITEM_15 = 16;
    /**
     * The _ITEM suffix pairs each of these with a section constant of the same number, such as
     * H_ITEM_1.
     */
    public final static int H_ITEM_1_ITEM = 17;
    public final static int H_ITEM_4_ITEM = 18;
    public final static int H_ITEM_6_ITEM = 19;

    //2，专辑倾听
    public final static int M_ZB = 20;//专辑
    public final static int M_LB = 21;//列表
    public final static int M_TC = 22;//套餐
    //目标课程听课
    public final static int C_ITEM_6_ITEM = 23;
    //问答
    public final static int MB_TITLE = 24;
    /**
     * The remaining groups continue one by one from 24 up to 36.
     */
    public final static int MB_VILE = 25;
    public final static int MB_PRICE = 26;
    //群塑列表
    public final static int QS_TJ_TITLE = 27;
    public final static int QS_TM = 28;
    //训练
    public final static int QS_XX = 29;
    //精选
    public final static int QS_JX_TITLE = 30;
    public final static int QS_JX = 31;
    public final static int QS_JX_CZ = 32;
    public final static int QS_QUE_CURR = 33;
    public final static int QS_JX_DA = 34;
    //答案解析
    public final static int QS_DA_TITLE = 35;
    public final static int QS_JX_DF = 36;
}
