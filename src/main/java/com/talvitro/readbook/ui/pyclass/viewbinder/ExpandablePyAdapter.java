/*
 * Drives a BaseNodeAdapter with three providers built from one inner class that differ only in
 * level. getItemType maps each node's class to 0, 1 or 2, and that number must equal the matching
 * provider's getItemViewType for the library to pick it. Each provider sets indent, name colour
 * and icon through static helpers that cast by class. Its click either calls
 * PyDetailFragment.getVideoUrl, shows a purchase toast, or opens or closes the node. ustype and
 * playId live on the adapter and are read at bind or click time.
 */
package com.talvitro.readbook.ui.pyclass.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.ui.pyclass.bean.NodeOneBean;
import com.talvitro.readbook.ui.pyclass.bean.NodeThreeBean;
import com.talvitro.readbook.ui.pyclass.bean.NodeTwoBean;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

/**
 * Outline of the selected chapter of a recorded course, three levels deep: NodeOneBean (type 0),
 * NodeTwoBean (type 1) and NodeThreeBean (type 2). A playable node (playUrl "1") plays on tap when
 * ustype is "1"; any other node opens or closes its children. The node with playId is highlighted.
 */
public class ExpandablePyAdapter extends BaseNodeAdapter {

    private final PyDetailFragment mFragment;
    private String ustype;
    private String playId;

    public ExpandablePyAdapter(PyDetailFragment fragment, String ustype) {
        super();
        this.mFragment = fragment;
        this.ustype = ustype;
        addNodeProvider(new PyNodeProvider(0));
        addNodeProvider(new PyNodeProvider(1));
        addNodeProvider(new PyNodeProvider(2));
    }

    /**
     * Clicks read ustype when they happen, so the new value governs the next tap on a playable
     * node.
     */
    public void refreshUsType(String ustype) {
        this.ustype = ustype;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row, so the old highlight clears and the node whose id equals playId turns
     * colorPrimary; a null playId highlights nothing.
     */
    public void refreshPlayId(String playId) {
        this.playId = playId;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof NodeOneBean) {
            return 0;
        } else if (node instanceof NodeTwoBean) {
            return 1;
        } else if (node instanceof NodeThreeBean) {
            return 2;
        }
        // Any other class gets -1, which no registered provider claims.
        return -1;
    }

    /**
     * One provider per level; the level sets the view type and the indent.
     */
    private class PyNodeProvider extends BaseNodeProvider {

        private final int level;

        PyNodeProvider(int level) {
            this.level = level;
        }

        @Override
        public int getItemViewType() {
            return level;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_py_node;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode data) {
            TextView tvName = helper.getView(R.id.tv_node_name);
            ImageView ivArrow = helper.getView(R.id.iv_arrow);
            // Padding is in pixels: level 0 sits flush, level 1 at 40 and level 2 at 80.
            tvName.setPadding(level * 40, 0, 0, 0);
            tvName.setText(getName(data));
            String id = getId(data);
            if (id != null && id.equals(playId)) {
                tvName.setTextColor(tvName.getResources().getColor(R.color.colorPrimary));
            } else {
                tvName.setTextColor(tvName.getResources().getColor(R.color.base_222222));
            }
            // Playable nodes show the play icon; the others an arrow that follows their state.
            if ("1".equals(getPlayUrl(data))) {
                ivArrow.setImageResource(R.drawable.course_ic_play);
            } else if (isExpanded(data)) {
                ivArrow.setImageResource(R.drawable.course_ic_pack_up);
            } else {
                ivArrow.setImageResource(R.drawable.course_ic_unfold);
            }
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
            // The playable test comes first, so a playable NodeOneBean or NodeTwoBean plays or
            // warns and never opens.
            if ("1".equals(getPlayUrl(data))) {
                if ("1".equals(ustype)) {
                    // Passes this node's own id and name, and rows at every level make the same
                    // call.
                    mFragment.getVideoUrl(getId(data), getName(data), true, 0);
                } else {
                    RxToast.warning("购买后才可以观看哦！");
                }
            } else if (level < 2) {
                // Toggles the node at this adapter position; its arrow follows through isExpanded
                // when the row is bound again.
                getAdapter().expandOrCollapse(position);
            }
        }
    }

    private static String getId(BaseNode data) {
        if (data instanceof NodeOneBean) {
            return ((NodeOneBean) data).getId();
        } else if (data instanceof NodeTwoBean) {
            return ((NodeTwoBean) data).getId();
        }
        // Anything that is neither of the first two classes is cast to NodeThreeBean, so any other
        // BaseNode subclass throws ClassCastException here, and the same holds in getName and
        // getPlayUrl.
        return ((NodeThreeBean) data).getId();
    }

    private static String getName(BaseNode data) {
        if (data instanceof NodeOneBean) {
            return ((NodeOneBean) data).getName();
        } else if (data instanceof NodeTwoBean) {
            return ((NodeTwoBean) data).getName();
        }
        return ((NodeThreeBean) data).getName();
    }

    private static String getPlayUrl(BaseNode data) {
        if (data instanceof NodeOneBean) {
            return ((NodeOneBean) data).getPlayUrl();
        } else if (data instanceof NodeTwoBean) {
            return ((NodeTwoBean) data).getPlayUrl();
        }
        return ((NodeThreeBean) data).getPlayUrl();
    }

    private static boolean isExpanded(BaseNode data) {
        if (data instanceof NodeOneBean) {
            return ((NodeOneBean) data).isExpanded();
        } else if (data instanceof NodeTwoBean) {
            return ((NodeTwoBean) data).isExpanded();
        }
        // NodeThreeBean has no expanded state, so a leaf shows the unfold arrow unless it is
        // playable.
        return false;
    }
}
