// Written by hand in the form Android's view binding generates for res/layout/dialog_pk.xml.
package com.talvitro.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvitro.readbook.R;
import com.tamsiree.rxui.view.loadingview.SpinKitView;

/**
 * Holds the root of dialog_pk and its eleven views that carry ids, each found once in bind, so a
 * caller reads fields instead of searching the view tree again.
 */
public final class DialogPkBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the inflated root to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPipei;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final ImageView cv1;

  @NonNull
  public final ImageView cv2;

  @NonNull
  public final ImageView ivPp;

  @NonNull
  public final ImageView ivVs;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvSd;

  @NonNull
  public final TextView tvStart;

  /**
   * Private, so instances come only from bind, which passes every view after checking it is
   * non-null.
   */
  private DialogPkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPipei,
      @NonNull ConstraintLayout clSuccess,
      @NonNull ImageView cv1,
      @NonNull ImageView cv2,
      @NonNull ImageView ivPp,
      @NonNull ImageView ivVs,
      @NonNull SpinKitView spinKit,
      @NonNull TextView tv1,
      @NonNull TextView tv2,
      @NonNull TextView tvSd,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.clPipei = clPipei;
    this.clSuccess = clSuccess;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.ivPp = ivPp;
    this.ivVs = ivVs;
    this.spinKit = spinKit;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvSd = tvSd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, the parent serving only for its layout params, and
    // added afterwards when attachToParent is true; parent must therefore be non-null in that
    // case, or addView throws.
    View root = inflater.inflate(R.layout.dialog_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so when a view is absent the break leaves id
    // naming that view; the lookups stop at the first absence, and any later missing views go
    // unreported.
    missingId: {
      id = R.id.cl_pipei;
      ConstraintLayout clPipei = rootView.findViewById(id);
      if (clPipei == null) {
        break missingId;
      }

      id = R.id.cl_success;
      ConstraintLayout clSuccess = rootView.findViewById(id);
      if (clSuccess == null) {
        break missingId;
      }

      id = R.id.cv1;
      ImageView cv1 = rootView.findViewById(id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      ImageView cv2 = rootView.findViewById(id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.iv_pp;
      ImageView ivPp = rootView.findViewById(id);
      if (ivPp == null) {
        break missingId;
      }

      id = R.id.iv_vs;
      ImageView ivVs = rootView.findViewById(id);
      if (ivVs == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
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

      id = R.id.tv_sd;
      TextView tvSd = rootView.findViewById(id);
      if (tvSd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; a root that is not a ConstraintLayout
      // throws ClassCastException on this cast.
      return new DialogPkBinding((ConstraintLayout) rootView, clPipei, clSuccess, cv1, cv2, ivPp, ivVs, spinKit, tv1, tv2, tvSd, tvStart);
    }
    // Turns the numeric id into its resource name, of the form package:id/tv_sd when tv_sd is the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind instead of leaving a null field, which is why every
    // public field can be used without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
