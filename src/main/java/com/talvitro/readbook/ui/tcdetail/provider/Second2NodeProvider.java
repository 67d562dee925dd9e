/*
 * Binds the textbook leaf rows under each TcJYBean chapter. When payFor is "1", tapping the row or
 * its label opens the item's textbook in a PdfFragment, which is pushed through the parent
 * TcDetailFragment. Any other payFor shows an enrol prompt instead. refreshPayfor only swaps the
 * stored flag, so it affects rows bound after the change; rows already on screen keep their
 * listeners until the adapter binds them again.
 */
package com.talvitro.readbook.ui.tcdetail.provider;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.tcdetail.CurriculumTextbooks;
import com.talvitro.readbook.ui.pdf.PdfFragment;
import com.talvitro.readbook.ui.tcdetail.TcDetailFragment;
import com.talvitro.readbook.ui.tcdetail.TcJYFragment;

/**
 * 展开第二级
 */
public class Second2NodeProvider extends BaseNodeProvider {

    /**
     * Only the exact string "1" unlocks viewing; null or any other value is treated as not
     * enrolled.
     */
    private String payFor;
    /**
     * Held so the click handler can reach its parent fragment, which must be a TcDetailFragment or
     * the cast throws on click.
     */
    private TcJYFragment tcJYFragment;

    public Second2NodeProvider(TcJYFragment tcJYFragment, String payFor) {
        this.tcJYFragment = tcJYFragment;
        this.payFor = payFor;
    }

    /**
     * Does not rebind anything itself; the caller has to refresh the adapter for visible rows to
     * change.
     */
    public void refreshPayfor(String payFor) {
        this.payFor = payFor;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_expandable_courseware;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        if (data == null) return;
        CurriculumTextbooks coursewareItem = (CurriculumTextbooks) data;

        AppCompatTextView tvCourseware = helper.getView(R.id.item_expant_courseware);
        AppCompatTextView tvScan = helper.getView(R.id.item_expant_ck);

        tvCourseware.setText(coursewareItem.getName());
        boolean jianyi = coursewareItem.isZk();
        // Comparing the literal first keeps a null payFor from throwing.
        if ("1".equals(payFor)) {
            tvScan.setText("查看");
            // The same action is attached to the whole row and to the label, so a tap anywhere on
            // the row opens the textbook.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setEnabled(false);
                    String textbook = coursewareItem.getTextbook();
                    // The PDF address is the CDN base followed by the item's textbook path, and
                    // the item name becomes the viewer title.
                    String name = coursewareItem.getName();
                    ((TcDetailFragment) tcJYFragment.getParentFragment()).start(PdfFragment.newInstance("https://cdn.readbook.example/" + textbook, name));
                    view.setEnabled(true);
                }
            });
            tvScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setEnabled(false);
                    String textbook = coursewareItem.getTextbook();
                    String name = coursewareItem.getName();
                    ((TcDetailFragment) tcJYFragment.getParentFragment()).start(PdfFragment.newInstance("https://cdn.readbook.example/" + textbook, name));
                    view.setEnabled(true);
                }
            });
        } else {
            // The label text changes here but no click action is attached in this branch.
            tvScan.setText("报名后可观看");
        }

    }

    /**
     * Left empty because clicks are handled by the listeners set in convert.
     */
    @Override
    public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
    }
}
