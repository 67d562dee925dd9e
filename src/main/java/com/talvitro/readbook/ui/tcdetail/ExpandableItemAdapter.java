/*
 * The constructor registers the root provider and then the second provider, keeping the second so
 * refreshPayfor can reach it. getItemType maps each node's class to a type number, and that number
 * picks the provider that renders the row.
 */
package com.talvitro.readbook.ui.tcdetail;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.talvitro.readbook.model.bean.tcdetail.CurriculumOutlines;
import com.talvitro.readbook.model.bean.tcdetail.TcMuluBean;
import com.talvitro.readbook.ui.tcdetail.provider.RootNodeProvider;
import com.talvitro.readbook.ui.tcdetail.provider.SecondNodeProvider;

import java.util.List;

/**
 * Two-level catalogue of a package: TcMuluBean courses (type 0) with their CurriculumOutlines
 * lessons (type 1).
 */
public class ExpandableItemAdapter extends BaseNodeAdapter {

    /**
     * The only reference to that provider, used by refreshPayfor.
     */
    private final SecondNodeProvider secondNodeProvider;

    public ExpandableItemAdapter(TcMuluFragment fragment, String payFor, String classId) {
        super();
        addNodeProvider(new RootNodeProvider());
        secondNodeProvider = new SecondNodeProvider(fragment, payFor, classId);
        addNodeProvider(secondNodeProvider);
    }

    /**
     * Only the provider's field changes; the caller rebinds the rows.
     */
    public void refreshPayfor(String payFor) {
        secondNodeProvider.refreshPayfor(payFor);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof TcMuluBean) {
            return 0;
        } else if (node instanceof CurriculumOutlines) {
            return 1;
        }
        // Any node that is neither a course nor a lesson gets -1.
        return -1;
    }
}
