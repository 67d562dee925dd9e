package com.talvitro.readbook.ui.common.viewbinder;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.common.Common;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

/**
 * One comment of a course (type 0) or a package (type 1): the same row as CommonViewBinder. A tap
 * on the like count sends a like for this comment, with its type, tagged with the fragment.
 */
public class CommonClassViewBinder extends CommonViewBinder {

    private BaseFragment mFragment;

    public CommonClassViewBinder(BaseFragment fragment, int type) {
        super(type);
        this.mFragment = fragment;
    }

    @Override
    protected PostRequest<String> likeRequest(Common item) {
        JSONObject obj = new JSONObject();
        obj.put("id", item.getId());
        obj.put("type", type);
        return OkGo.<String>post(UrlUtils.URL_COMMON_ZAN)
                .tag(mFragment)
                .upJson(obj.toJSONString());
    }
}
