/*
 * Connects CreateBjFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's field, and attaches click listeners that forward to the fragment's
 * handler methods. Views that receive listeners are also kept in private fields so that unbind can
 * detach them. unbind clears the fragment's fields and these references, and it may run only once
 * per binding.
 */
package com.talvitro.readbook.ui.smoment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class CreateBjFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Non-null from construction until unbind, which uses the null value to detect a second call.
     */
    private CreateBjFragment target;

    /**
     * Each of these nine fields holds a view that received a click listener, so that unbind can
     * remove it. They cover the grade picker, the back button, the six permission views and the
     * submit button.
     */
    private View view7f0a0886;
    private View view7f0a0993;
    private View view7f0a08b8;
    private View view7f0a0994;
    private View view7f0a08b6;
    private View view7f0a0995;
    private View view7f0a08b7;
    private View view7f0a08ed;
    private View view7f0a03db;

    public CreateBjFragment_ViewBinding(CreateBjFragment target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup raises an error naming the field or method from the given text when
        // the id is absent from the layout or the view has the wrong type.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
        target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
        View view;
        // tv_nj_chose is both a field and a click target, so it is fetched once as a plain View,
        // cast for the field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_nj_chose, "field 'tv_nj_chose' and method 'clickChoseNj'");
        target.tv_nj_chose = Utils.castView(view, R.id.tv_nj_chose, "field 'tv_nj_chose'", TextView.class);
        view7f0a0886 = view;
        // The debouncing listener suppresses repeat clicks that arrive in quick succession, so a
        // fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickChoseNj();
            }
        });
        target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
        target.v4_bg = Utils.findRequiredView(source, R.id.v4_bg, "field 'v4_bg'");
        target.iv_qx_t = Utils.findRequiredViewAsType(source, R.id.iv_qx_t, "field 'iv_qx_t'", ImageView.class);
        target.iv_qx_a = Utils.findRequiredViewAsType(source, R.id.iv_qx_a, "field 'iv_qx_a'", ImageView.class);
        target.iv_qx_c = Utils.findRequiredViewAsType(source, R.id.iv_qx_c, "field 'iv_qx_c'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
        view7f0a03db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBckImg();
            }
        });
        // Each permission has two tappable views, the background row and the label, and both are
        // routed to the same handler.
        view = Utils.findRequiredView(source, R.id.v5_bg, "method 'clickQxT'");
        view7f0a0993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickQxT();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qx_t, "method 'clickQxT'");
        view7f0a08b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickQxT();
            }
        });
        view = Utils.findRequiredView(source, R.id.v6_bg, "method 'clickQxA'");
        view7f0a0994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickQxA();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qx_a, "method 'clickQxA'");
        view7f0a08b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickQxA();
            }
        });
        view = Utils.findRequiredView(source, R.id.v7_bg, "method 'clickQxC'");
        view7f0a0995 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickQxC();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qx_c, "method 'clickQxC'");
        view7f0a08b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickQxC();
            }
        });
        // Submit goes through the same debounced path, which keeps a rapid double tap from sending
        // two requests.
        view = Utils.findRequiredView(source, R.id.tv_sub, "method 'clickSub'");
        view7f0a08ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSub();
            }
        });
    }

    @Override
    public void unbind() {
        CreateBjFragment target = this.target;
        // Clearing target first makes any second unbind call fail here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the destroyed view hierarchy be released while
        // the fragment object lives on.
        target.et_name = null;
        target.et_count = null;
        target.et_bz = null;
        target.tv_nj_chose = null;
        target.tv_bz = null;
        target.v4_bg = null;
        target.iv_qx_t = null;
        target.iv_qx_a = null;
        target.iv_qx_c = null;

        // The anonymous listeners capture the fragment, so removing them stops these views from
        // keeping it reachable.
        view7f0a0886.setOnClickListener(null);
        view7f0a0886 = null;
        view7f0a0993.setOnClickListener(null);
        view7f0a0993 = null;
        view7f0a08b8.setOnClickListener(null);
        view7f0a08b8 = null;
        view7f0a0994.setOnClickListener(null);
        view7f0a0994 = null;
        view7f0a08b6.setOnClickListener(null);
        view7f0a08b6 = null;
        view7f0a0995.setOnClickListener(null);
        view7f0a0995 = null;
        view7f0a08b7.setOnClickListener(null);
        view7f0a08b7 = null;
        view7f0a08ed.setOnClickListener(null);
        view7f0a08ed = null;
        view7f0a03db.setOnClickListener(null);
        view7f0a03db = null;

        // The base binding clears its own bindings last, after this class has released the
        // fragment's.
        super.unbind();
    }
}
