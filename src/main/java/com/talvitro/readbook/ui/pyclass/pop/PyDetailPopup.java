/*
 * Fills the sheet once, in onCreate: the text goes into a TextView, and every image entry becomes
 * a ClassImgBean row drawn by ClassImgViewBinder through a multitype CommonAdapter. The height is
 * capped at a share of the window, and the close icon dismisses the sheet.
 */
package com.talvitro.readbook.ui.pyclass.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.classDetail.ClassImgBean;
import com.talvitro.readbook.ui.cladetail.viewbinder.ClassImgViewBinder;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import me.drakeet.multitype.Items;

/**
 * Bottom sheet with a recorded course's introduction: its text, then its comma-separated
 * introduction images, one per row. The content is fixed when the popup is built.
 */
public class PyDetailPopup extends BottomPopupView {

    /**
     * Read only in onCreate, so only the values passed to the constructor appear; the one-argument
     * constructor leaves both null.
     */
    private String classJs;
    private String classImg;

    public PyDetailPopup(@NonNull Context context) {
        super(context);
    }

    public PyDetailPopup(@NonNull Context context, String classJs, String classImg) {
        super(context);
        this.classJs = classJs;
        this.classImg = classImg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvJs = findViewById(R.id.tv_js);
        tvJs.setText(classJs);
        RecyclerView rvImg = findViewById(R.id.rv_img);
        rvImg.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        CommonAdapter adapter = new CommonAdapter();
        adapter.register(ClassImgBean.class, new ClassImgViewBinder());
        Items items = new Items();
        // A null image string leaves the list empty, while the text still shows.
        if (classImg != null) {
            // String.split drops trailing empty pieces, so "a,b," gives two rows, while "a,,b"
            // gives three, one of them with an empty name.
            for (String img : classImg.split(",")) {
                items.add(new ClassImgBean(img));
            }
        }
        adapter.setItems(items);
        rvImg.setAdapter(adapter);
        findViewById(R.id.iv_dis).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 80 percent of the window height; a 2000-pixel window allows 1600.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_py_detail;
    }
}
