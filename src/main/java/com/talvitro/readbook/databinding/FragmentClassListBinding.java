// Written by hand in the form Android's view binding generates for res/layout/fragment_class_list.xml.
package com.talvitro.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talvitro.readbook.R;

/**
 * Binds fragment_class_list, whose root is itself the pull-to-refresh layout, so only header and
 * rv are looked up by id.
 */
public final class FragmentClassListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rv;

  private FragmentClassListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ClassicsHeader header,
      @NonNull SmartRefreshLayout layoutRefresh,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.header = header;
    // The same object as rootView; bind passes the root for both.
    this.layoutRefresh = layoutRefresh;
    this.rv = rv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_class_list, parent, false);
    // parent must be non-null here, since the root was inflated unattached and is added by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.header;
      ClassicsHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // The root is taken as layoutRefresh without a lookup and without setting id, so only a
      // header or rv absence can reach the message; a root of another type throws
      // ClassCastException here.
      SmartRefreshLayout layoutRefresh = (SmartRefreshLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentClassListBinding((SmartRefreshLayout) rootView, header, layoutRefresh, rv);
    }
    // id still holds the last lookup tried, so with header present and rv absent it holds R.id.rv
    // and the message names rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
