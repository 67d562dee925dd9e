/*
 * Connects QianDaoFragment's annotated fields and click methods to the views under a given root
 * view. The constructor looks up each id in source, failing on any view that is absent or of the
 * wrong type, and assigns it to the fragment field. It also attaches debounced click listeners
 * that call clickQd or clickBckImg. unbind reverses this: it clears each field, detaches the three
 * listeners and then calls the parent unbind, and it can succeed only once per binding.
 */
package com.talvitro.readbook.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class QianDaoFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held so unbind can clear the fragment's fields; it becomes null after unbind, which marks the
   * binding as released.
   */
  private QianDaoFragment target;

  /**
   * The three clickable views are kept here so their listeners can still be removed after target's
   * fields are nulled; the back icon and title have no field of their own in the fragment.
   */
  private View viewBtnQd;

  private View viewIvBack;

  private View viewTvTitle;

  public QianDaoFragment_ViewBinding(final QianDaoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails at once when a view is missing or of another type, so the
    // layout must hold all seven day cards, the balance text, the button, the list, the back icon
    // and the title.
    target.cv1 = Utils.findRequiredViewAsType(source, R.id.cv1, "field 'cv1'", CardView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv_q1 = Utils.findRequiredViewAsType(source, R.id.iv_q1, "field 'iv_q1'", ImageView.class);
    target.tv_x1 = Utils.findRequiredViewAsType(source, R.id.tv_x1, "field 'tv_x1'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.cv2 = Utils.findRequiredViewAsType(source, R.id.cv2, "field 'cv2'", CardView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv_q2 = Utils.findRequiredViewAsType(source, R.id.iv_q2, "field 'iv_q2'", ImageView.class);
    target.tv_x2 = Utils.findRequiredViewAsType(source, R.id.tv_x2, "field 'tv_x2'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.cv3 = Utils.findRequiredViewAsType(source, R.id.cv3, "field 'cv3'", CardView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv_q3 = Utils.findRequiredViewAsType(source, R.id.iv_q3, "field 'iv_q3'", ImageView.class);
    target.tv_x3 = Utils.findRequiredViewAsType(source, R.id.tv_x3, "field 'tv_x3'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.cv4 = Utils.findRequiredViewAsType(source, R.id.cv4, "field 'cv4'", CardView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.iv_q4 = Utils.findRequiredViewAsType(source, R.id.iv_q4, "field 'iv_q4'", ImageView.class);
    target.tv_x4 = Utils.findRequiredViewAsType(source, R.id.tv_x4, "field 'tv_x4'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.cv5 = Utils.findRequiredViewAsType(source, R.id.cv5, "field 'cv5'", CardView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.iv_q5 = Utils.findRequiredViewAsType(source, R.id.iv_q5, "field 'iv_q5'", ImageView.class);
    target.tv_x5 = Utils.findRequiredViewAsType(source, R.id.tv_x5, "field 'tv_x5'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.cv6 = Utils.findRequiredViewAsType(source, R.id.cv6, "field 'cv6'", CardView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", ImageView.class);
    target.iv_q6 = Utils.findRequiredViewAsType(source, R.id.iv_q6, "field 'iv_q6'", ImageView.class);
    target.tv_x6 = Utils.findRequiredViewAsType(source, R.id.tv_x6, "field 'tv_x6'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.cv7 = Utils.findRequiredViewAsType(source, R.id.cv7, "field 'cv7'", CardView.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'iv7'", ImageView.class);
    target.iv_q7 = Utils.findRequiredViewAsType(source, R.id.iv_q7, "field 'iv_q7'", ImageView.class);
    target.tv_x7 = Utils.findRequiredViewAsType(source, R.id.tv_x7, "field 'tv_x7'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv_xb = Utils.findRequiredViewAsType(source, R.id.tv_xb, "field 'tv_xb'", TextView.class);
    // The button is found once as a plain View and used both for the field, after a cast, and for
    // the listener; the description string names both uses so a lookup error covers either.
    view = Utils.findRequiredView(source, R.id.btn_qd, "field 'btn_qd' and method 'clickQd'");
    target.btn_qd = Utils.castView(view, R.id.btn_qd, "field 'btn_qd'", Button.class);
    viewBtnQd = view;
    // DebouncingOnClickListener ignores rapid repeat taps, which limits duplicate sign-in requests
    // from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickQd();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // The back icon and title are looked up only to attach listeners, and both call clickBckImg.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBckImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'clickBckImg'");
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBckImg();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because the first call set target to null.
   */
  @Override
  public void unbind() {
    QianDaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call even if a
    // step below throws.
    this.target = null;

    target.cv1 = null;
    target.iv1 = null;
    target.iv_q1 = null;
    target.tv_x1 = null;
    target.tv1 = null;
    target.cv2 = null;
    target.iv2 = null;
    target.iv_q2 = null;
    target.tv_x2 = null;
    target.tv2 = null;
    target.cv3 = null;
    target.iv3 = null;
    target.iv_q3 = null;
    target.tv_x3 = null;
    target.tv3 = null;
    target.cv4 = null;
    target.iv4 = null;
    target.iv_q4 = null;
    target.tv_x4 = null;
    target.tv4 = null;
    target.cv5 = null;
    target.iv5 = null;
    target.iv_q5 = null;
    target.tv_x5 = null;
    target.tv5 = null;
    target.cv6 = null;
    target.iv6 = null;
    target.iv_q6 = null;
    target.tv_x6 = null;
    target.tv6 = null;
    target.cv7 = null;
    target.iv7 = null;
    target.iv_q7 = null;
    target.tv_x7 = null;
    target.tv7 = null;
    target.tv_xb = null;
    target.btn_qd = null;
    target.mRecyclerView = null;

    // Listeners are removed through the saved views, not through target, because target's fields
    // were nulled just above; this drops the listeners' reference to the fragment.
    viewBtnQd.setOnClickListener(null);
    viewBtnQd = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;

    // The parent unbind runs last, after this class has released its own bindings.
    super.unbind();
  }
}
