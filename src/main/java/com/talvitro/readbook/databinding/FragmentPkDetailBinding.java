// Written by hand in the form Android's view binding generates for res/layout/fragment_pk_detail.xml.
package com.talvitro.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvitro.readbook.R;
import com.talvitro.readbook.widget.macgic.RoundProgressBar;

/**
 * Holds the nine views of fragment_pk_detail that bind looks up by id under the root LinearLayout.
 * Every field is non-null once built, because bind throws rather than produce a partial instance.
 */
public final class FragmentPkDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cv1;

  @NonNull
  public final ImageView cv2;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final RoundProgressBar rxRoundPd1;

  @NonNull
  public final RoundProgressBar rxRoundPd2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentPkDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cv1,
      @NonNull ImageView cv2,
      @NonNull RecyclerView rvDetail,
      @NonNull RoundProgressBar rxRoundPd1,
      @NonNull RoundProgressBar rxRoundPd2,
      @NonNull TextView tv1,
      @NonNull TextView tv2,
      @NonNull TextView tvCount,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.rvDetail = rvDetail;
    this.rxRoundPd1 = rxRoundPd1;
    this.rxRoundPd2 = rxRoundPd2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams for the root from, so the
    // layout_width and layout_height on the layout's root tag are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: parent only supplies LayoutParams here. The manual addView below keeps
    // the returned view as the layout root, whereas inflating with true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_pk_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id.
    // Only the first missing view, in the order checked below, is reported.
    missingId: {
      id = R.id.cv1;
      // The result is cast to ImageView on assignment, so a view with this id but another class
      // throws ClassCastException here instead of the missing-view error.
      ImageView cv1 = rootView.findViewById(id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      ImageView cv2 = rootView.findViewById(id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = rootView.findViewById(id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.rx_round_pd1;
      RoundProgressBar rxRoundPd1 = rootView.findViewById(id);
      if (rxRoundPd1 == null) {
        break missingId;
      }

      id = R.id.rx_round_pd2;
      RoundProgressBar rxRoundPd2 = rootView.findViewById(id);
      if (rxRoundPd2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout. Binding a view of another type throws
      // ClassCastException even when all nine children were found.
      return new FragmentPkDetailBinding((LinearLayout) rootView, cv1, cv2, rvDetail, rxRoundPd1, rxRoundPd2, tv1, tv2, tvCount, tvTime);
    }
    // getResourceName yields package:type/entry, so with only tv_time missing, the message ends in
    // the form package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
