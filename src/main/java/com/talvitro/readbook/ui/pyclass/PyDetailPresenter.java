package com.talvitro.readbook.ui.pyclass;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.ui.pyclass.bean.NodeOneBean;
import com.talvitro.readbook.ui.pyclass.bean.NodeThreeBean;
import com.talvitro.readbook.ui.pyclass.bean.NodeTwoBean;
import com.talvitro.readbook.ui.pyclass.bean.PyDeOneBean;
import com.talvitro.readbook.ui.pyclass.bean.PyDetailBean;
import com.talvitro.readbook.ui.pyclass.bean.VideoTitleBean;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

/**
 * Loads the detail of one recorded course through OkGo. The response's data carries the course
 * fields and, under "lbOutlines", the outline tree of up to four levels (each node: id, name,
 * playUrl and its children under "child"). The tree becomes PyDeOneBean chapters with NodeOneBean,
 * NodeTwoBean and NodeThreeBean below; every node whose playUrl is "1" is playable and goes into
 * the video list.
 */
public class PyDetailPresenter extends AbsBasePresenter<PyDetailContract.View> implements PyDetailContract.Presenter {

    private String oneId, twoId, threeId, fourId;

    private final List<VideoTitleBean> videoList = new ArrayList<>();

    @Inject
    public PyDetailPresenter() {
    }

    @Override
    public void expandId(String oneId, String twoId, String threeId, String fourId) {
        this.oneId = oneId;
        this.twoId = twoId;
        this.threeId = threeId;
        this.fourId = fourId;
    }

    @Override
    public List<VideoTitleBean> getVideoList() {
        return videoList;
    }

    /**
     * The screen starts its own load from pullToRefresh once its lists exist, so nothing is sent
     * here.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }

    @Override
    public void pullToRefresh(String classId) {
        OkGo.<String>get(UrlUtils.URL_PY_DETAIL + "/" + classId)
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response can arrive after the view has detached.
                        if (mView == null) {
                            return;
                        }
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("status") != 0) {
                            RxToast.error(jsonObject.getString("msg"));
                            mView.showLoadFailed();
                            return;
                        }
                        JSONObject data = jsonObject.getJSONObject("data");
                        // Null data means the course is off the shelf; the view shows that.
                        if (data == null) {
                            mView.onDataUpdated(new Items(), null, 0);
                            return;
                        }
                        PyDetailBean bean = data.toJavaObject(PyDetailBean.class);
                        videoList.clear();
                        Items items = new Items();
                        int defIndex = 0;
                        JSONArray outlines = data.getJSONArray("lbOutlines");
                        int size = outlines == null ? 0 : outlines.size();
                        for (int i = 0; i < size; i++) {
                            JSONObject one = outlines.getJSONObject(i);
                            PyDeOneBean oneBean = new PyDeOneBean();
                            oneBean.setId(one.getString("id"));
                            oneBean.setName(one.getString("name"));
                            oneBean.setPlayUrl(one.getString("playUrl"));
                            addVideo(oneBean.getId(), oneBean.getName(), oneBean.getPlayUrl(), i);
                            oneBean.setData(getTwoNodes(one.getJSONArray("child"), i));
                            // The chapter named by oneId is shown first.
                            if (oneBean.getId() != null && oneBean.getId().equals(oneId)) {
                                defIndex = i;
                            }
                            items.add(oneBean);
                        }
                        mView.onDataUpdated(items, bean, defIndex);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (mView != null) {
                            mView.showLoadFailed();
                        }
                    }
                });
    }

    /**
     * Second level. A node on the path of twoId starts expanded, every other one collapsed.
     */
    private List<BaseNode> getTwoNodes(JSONArray array, int nodeIndex) {
        List<BaseNode> nodes = new ArrayList<>();
        int size = array == null ? 0 : array.size();
        for (int i = 0; i < size; i++) {
            JSONObject obj = array.getJSONObject(i);
            NodeOneBean bean = new NodeOneBean();
            bean.setId(obj.getString("id"));
            bean.setName(obj.getString("name"));
            bean.setPlayUrl(obj.getString("playUrl"));
            addVideo(bean.getId(), bean.getName(), bean.getPlayUrl(), nodeIndex);
            bean.setData(getThreeNodes(obj.getJSONArray("child"), nodeIndex));
            bean.setExpanded(bean.getId() != null && bean.getId().equals(twoId));
            nodes.add(bean);
        }
        return nodes;
    }

    /**
     * Third level. A node on the path of threeId starts expanded.
     */
    private List<BaseNode> getThreeNodes(JSONArray array, int nodeIndex) {
        List<BaseNode> nodes = new ArrayList<>();
        int size = array == null ? 0 : array.size();
        for (int i = 0; i < size; i++) {
            JSONObject obj = array.getJSONObject(i);
            NodeTwoBean bean = new NodeTwoBean();
            bean.setId(obj.getString("id"));
            bean.setName(obj.getString("name"));
            bean.setPlayUrl(obj.getString("playUrl"));
            addVideo(bean.getId(), bean.getName(), bean.getPlayUrl(), nodeIndex);
            bean.setData(getFourNodes(obj.getJSONArray("child"), nodeIndex));
            bean.setExpanded(bean.getId() != null && bean.getId().equals(threeId));
            nodes.add(bean);
        }
        return nodes;
    }

    /**
     * Fourth and last level.
     */
    private List<BaseNode> getFourNodes(JSONArray array, int nodeIndex) {
        List<BaseNode> nodes = new ArrayList<>();
        int size = array == null ? 0 : array.size();
        for (int i = 0; i < size; i++) {
            JSONObject obj = array.getJSONObject(i);
            NodeThreeBean bean = new NodeThreeBean();
            bean.setId(obj.getString("id"));
            bean.setName(obj.getString("name"));
            bean.setPlayUrl(obj.getString("playUrl"));
            addVideo(bean.getId(), bean.getName(), bean.getPlayUrl(), nodeIndex);
            bean.setData(new ArrayList<>());
            nodes.add(bean);
        }
        return nodes;
    }

    /**
     * Only playable outlines ("1") are listed. nodeIndex is the chapter they belong to.
     */
    private void addVideo(String id, String name, String playUrl, int nodeIndex) {
        if ("1".equals(playUrl)) {
            VideoTitleBean videoTitleBean = new VideoTitleBean();
            videoTitleBean.setId(id);
            videoTitleBean.setName(name);
            videoTitleBean.setNodeIndex(nodeIndex);
            videoList.add(videoTitleBean);
        }
    }
}
