/*
 * Int codes naming kinds of training material, with 0 to 8 in sequence.
 */
package com.talvitro.readbook.ui.home.bean;

/**
 * 训练素材的种类
 */
public class JiLeiType {
    public final static int J_PIC = 0;
    public final static int J_VIDEO = 1;
    public final static int J_MEDIA = 2;
    public final static int J_RICH = 3;
    public final static int J_TXT = 4;
    public final static int J_TEST1 = 5;
    public final static int J_HUIGU = 6;
    public final static int J_TEST2 = 7;
    public final static int J_TEST3 = 8;

    /**
     * Set apart from the 0 to 8 run at 17.
     */
    public final static int J_HUIGU_T = 17;
}
