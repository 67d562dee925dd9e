// Written by hand in the form Android's view binding generates for res/layout/fragment_pk_enter.xml.
package com.talvitro.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvitro.readbook.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the thirteen views of fragment_pk_enter that bind finds by id. They are filled only by
 * bind, all checked non-null, and keep referring to that one inflated tree.
 */
public final class FragmentPkEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout grDw;

  @NonNull
  public final LinearLayout grJb;

  @NonNull
  public final LinearLayout grXb;

  /**
   * Typed as TextView, so the view with id iv_back must be a TextView or a subclass of it. Any
   * other class makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivDw;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * This is the androidx appcompat Toolbar. A platform android.widget.Toolbar under this id would
   * fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDw;

  @NonNull
  public final TextView tvJb;

  @NonNull
  public final TextView tvPm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXb;

  /**
   * Must be androidx.viewpager.widget.ViewPager or a subclass. A view of any other class with this
   * id fails the cast in bind.
   */
  @NonNull
  public final ViewPager vpMoment;

  private FragmentPkEnterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout grDw,
      @NonNull LinearLayout grJb,
      @NonNull LinearLayout grXb,
      @NonNull TextView ivBack,
      @NonNull ImageView ivDw,
      @NonNull MagicIndicator magicIndicator,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvDw,
      @NonNull TextView tvJb,
      @NonNull TextView tvPm,
      @NonNull TextView tvTitle,
      @NonNull TextView tvXb,
      @NonNull ViewPager vpMoment) {
    this.rootView = rootView;
    this.grDw = grDw;
    this.grJb = grJb;
    this.grXb = grXb;
    this.ivBack = ivBack;
    this.ivDw = ivDw;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.tvDw = tvDw;
    this.tvJb = tvJb;
    this.tvPm = tvPm;
    this.tvTitle = tvTitle;
    this.tvXb = tvXb;
    this.vpMoment = vpMoment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes cannot be turned into
    // LayoutParams, and the returned view carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached on purpose: parent still shapes the root's LayoutParams, and addView
    // below does the attaching, so the view handed to bind is the layout root and not parent.
    View root = inflater.inflate(R.layout.fragment_pk_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkEnterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets thirteen lookups share one error path. A break leaves id set to the
    // lookup that failed, and the views after it are not searched.
    missingId: {
      id = R.id.gr_dw;
      LinearLayout grDw = rootView.findViewById(id);
      if (grDw == null) {
        break missingId;
      }

      id = R.id.gr_jb;
      LinearLayout grJb = rootView.findViewById(id);
      if (grJb == null) {
        break missingId;
      }

      id = R.id.gr_xb;
      LinearLayout grXb = rootView.findViewById(id);
      if (grXb == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dw;
      ImageView ivDw = rootView.findViewById(id);
      if (ivDw == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // findViewById also returns views nested below direct children, so the indicator may sit
      // anywhere under the root.
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dw;
      TextView tvDw = rootView.findViewById(id);
      if (tvDw == null) {
        break missingId;
      }

      id = R.id.tv_jb;
      TextView tvJb = rootView.findViewById(id);
      if (tvJb == null) {
        break missingId;
      }

      id = R.id.tv_pm;
      TextView tvPm = rootView.findViewById(id);
      if (tvPm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xb;
      TextView tvXb = rootView.findViewById(id);
      if (tvXb == null) {
        break missingId;
      }

      id = R.id.vp_moment;
      ViewPager vpMoment = rootView.findViewById(id);
      if (vpMoment == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the root view itself
      // to be a LinearLayout.
      return new FragmentPkEnterBinding((LinearLayout) rootView, grDw, grJb, grXb, ivBack, ivDw, magicIndicator, toolbar, tvDw, tvJb, tvPm, tvTitle, tvXb, vpMoment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not IllegalStateException. For example, a layout lacking
    // vp_moment but holding every other id fails only at the last check, with vp_moment's resource
    // name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
