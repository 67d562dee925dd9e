/*
 * Shows one course category as an icon and name in a MultiType list and, on tap, opens
 * PyTypeClassFragment for that category. The click builds a Bundle with the category's title,
 * image link and id, then asks the ClassesFragment's parent, cast to MainFragment, to start the
 * new fragment.
 */
package com.talvitro.readbook.ui.classes.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.classes.ClassesFragment;
import com.talvitro.readbook.ui.classes.bean.ClassTypeBean;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.pyclass.PyTypeClassFragment;

import me.drakeet.multitype.ItemViewBinder;

public class ClassTypeViewBinder extends ItemViewBinder<ClassTypeBean, ClassTypeViewBinder.ClassTypeViewHolder> {

  private ClassesFragment mFragment;

  public ClassTypeViewBinder(ClassesFragment fragment) {
    mFragment = fragment;
  }

  /**
   * Leaves mFragment null; the click handler reads mFragment, which only the other constructor
   * sets.
   */
  public ClassTypeViewBinder() {
  }

  @Override
  protected ClassTypeViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    View view = layoutInflater.inflate(R.layout.list_class_type, viewGroup, false);
    return new ClassTypeViewHolder(view);
  }

  @Override
  protected void onBindViewHolder(ClassTypeViewHolder holder, ClassTypeBean item) {
    // The list shows the icon path, while the click passes the separate imgUrl value on to the
    // next screen.
    Glide.with(holder.iv_img)
        .load("https://cdn.example/"+item.getImgUrlIcon())
        .into(holder.iv_img);

    holder.tv_name.setText(item.getName());

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The parent of mFragment must be a MainFragment, or the cast fails when the row is
        // tapped; title, imgUrl and typeId are the keys this bundle carries into
        // PyTypeClassFragment.newInstance.
        Bundle bundle = new Bundle();
        bundle.putString("title", item.getName());
        bundle.putString("imgUrl", item.getImgUrl());
        bundle.putString("typeId", item.getId());
        ((MainFragment)mFragment.getParentFragment()).start(PyTypeClassFragment.newInstance(bundle));
      }
    });

  }

  static class ClassTypeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    ClassTypeViewHolder(View itemView) {
      super(itemView);
      // ButterKnife.bind fills iv_img and tv_name from the row view; it runs once per holder, not
      // on every bind.
      ButterKnife.bind(this, itemView);
    }
  }
}
