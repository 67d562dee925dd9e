package com.talvitro.readbook.ui.xinlifm.viewbinder;

import com.talvitro.readbook.ui.xinlifm.XinLiFMFragment;

/**
 * One FM in the two-column grid of the FM page: cover, name and host. A tap plays it in
 * XinLiDetailActivity, as in the other FM lists.
 */
public class XinLiFMViewBinder extends XinTjViewBinder {

    public XinLiFMViewBinder(XinLiFMFragment fragment) {
        super(fragment);
    }
}
