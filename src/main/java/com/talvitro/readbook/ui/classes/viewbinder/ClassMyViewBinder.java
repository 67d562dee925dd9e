/*
 * Fills one course row of a MultiType list from a ClassesDataBean. The course cover and teacher
 * avatar are loaded with Glide from a fixed host plus the item's paths, a textbook-version badge
 * is picked from the comma-separated version string, and the start button's look and text are
 * chosen from the item's type code. Each bind resets the badge and button views it touches, so
 * recycled holders do not keep state from an earlier item. Tapping the row hands the item's id to
 * the owning ClassDetailActivity through loaRoot.
 */
package com.talvitro.readbook.ui.classes.viewbinder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.classes.ClassesDataBean;
import com.talvitro.readbook.model.bean.home.JingPinIndex;
import com.talvitro.readbook.ui.classes.ClassDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class ClassMyViewBinder extends ItemViewBinder<ClassesDataBean, ClassMyViewBinder.HomeAllViewHolder> {

  /**
   * Kept only for the row click callback; the binder does not otherwise use the activity.
   */
  private ClassDetailActivity mActivity;

  public ClassMyViewBinder(ClassDetailActivity activity) {
    mActivity = activity;
  }

  @Override
  protected HomeAllViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // attachToRoot is false because RecyclerView attaches the row itself; passing the parent still
    // lets the layout's own size parameters apply.
    View view = layoutInflater.inflate(R.layout.list_item_classes_my, viewGroup, false);
    view.setTag(new JingPinIndex());
    return new HomeAllViewHolder(view);
  }

  @Override
  protected void onBindViewHolder(HomeAllViewHolder holder, ClassesDataBean item) {
    holder.getAdapterPosition();
    // The path from the item is appended to a fixed host; the placeholder drawable shows until
    // Glide finishes the load.
    Glide.with(holder.iv1.getContext())
        .load("https://cdn.example/"+item.getCourseImg())
        .placeholder(R.drawable.bg000)
        .into(holder.iv1);
    Glide.with(holder.cv1_teacher.getContext())
        .load("https://cdn.example/"+item.getImg())
        .placeholder(R.drawable.default_avatar)
        .into(holder.cv1_teacher);

    String jcVersion = item.getJcversion();
    // When the version is null the badge is cleared, so a recycled row does not keep the badge it
    // last showed.
    if (null != jcVersion){
      //这里需要对"字符串 有 几个版本 进行判断"
      String[] split = jcVersion.split(",");
      //只有一个版本时按版本显示，否则显示多版本
      if (split.length==1){
        //判断要显示的图片
        if (jcVersion.equals("人教版")){
          holder.tvBanben.setBackgroundResource(R.drawable.h_rjb);
          holder.tvBanben.setText("人教版");
        }else if (jcVersion.equals("通用版")){
          holder.tvBanben.setBackgroundResource(R.drawable.h_tyb);
          holder.tvBanben.setText("通用版");
        }else if (jcVersion.equals("北师大版")){
          holder.tvBanben.setBackgroundResource(R.drawable.h_bsd);
          holder.tvBanben.setText("北师大版");
        }else if (jcVersion.equals("人教部编版")){
          holder.tvBanben.setBackgroundResource(R.drawable.h_rjbbb);
          holder.tvBanben.setText("人教部编版");
        }else if (jcVersion.equals("鲁教版")){
          holder.tvBanben.setBackgroundResource(R.drawable.h_lujb);
          holder.tvBanben.setText("鲁教版");
        }else if (jcVersion.equals("仁爱版")){
          holder.tvBanben.setBackgroundResource(R.drawable.h_rab);
          holder.tvBanben.setText("仁爱版");
        }else if (jcVersion.equals("泸科版")){
          holder.tvBanben.setBackgroundResource(R.drawable.h_ljb);
          holder.tvBanben.setText("泸科版");
        }else {
          // Any single name not listed lands here with the custom label on the first badge
          // background; for example "人教版," splits to one part, since String.split drops trailing
          // empty strings, yet fails every equals test, so it shows the custom label.
          holder.tvBanben.setBackgroundResource(R.drawable.h_rjb);
          holder.tvBanben.setText("定制版");
        }
      }else {
        // Two or more comma-separated names, such as "A,B", reach this branch and show the
        // multi-version badge.
        holder.tvBanben.setBackgroundResource(R.drawable.h_dbb);
        holder.tvBanben.setText("多版本");
      }
    }else {
      holder.tvBanben.setBackgroundResource(0);
      holder.tvBanben.setText("");
    }
    holder.tv1_name.setText(item.getCourseName());
    String start = item.getCurriculumStart();
    if (TextUtils.isEmpty(start)){
      start = "";
      // This hide only holds for type "0": every other type branch below sets tv1_type visible
      // again.
      holder.tv1_type.setVisibility(View.INVISIBLE);
    }else if (start.length()>16){
      start = item.getCurriculumStart().substring(10, 16);
    }
    // Type is compared with constant-first equals, so a null type falls through to the final else
    // and shows the in-class state.
    if ("0".equals(item.getType())){
      // Removes the arrow icon the other branches attach, since the holder may have shown one for
      // an earlier item.
      holder.tv1_start.setCompoundDrawables(null, null, null, null);
      holder.tv1_start.setBackgroundResource(R.drawable.bg_btn_gray_dark);
      holder.tv1_start.setTextColor(Color.parseColor("#ffffff"));
      holder.tv1_start.setPadding(0,0,0,0);
      holder.tv1_type.setVisibility(View.INVISIBLE);
      holder.tv1_start.setText(start+"开课");
    }else if ("2".equals(item.getType())){
      holder.tv1_start.setCompoundDrawables(null, null, null, null);
      holder.tv1_start.setBackgroundResource(R.drawable.bg_btn_gray_dark);
      holder.tv1_start.setTextColor(Color.parseColor("#ffffff"));
      holder.tv1_start.setPadding(0,0,0,0);
      holder.tv1_type.setVisibility(View.VISIBLE);
      holder.tv1_type.setText("直播已结束");
      holder.tv1_start.setText("回放生成中");
    }else if ("3".equals(item.getType())){
      Drawable rightDrawable = ResourcesCompat.getDrawable(holder.tv1_start.getResources(), R.drawable.course_ic_forward_black , null);
      // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
      // first; without this the icon would have empty bounds and not appear.
      rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
      holder.tv1_start.setCompoundDrawables(null, null, rightDrawable, null);
      holder.tv1_start.setBackgroundResource(R.drawable.bg_attention_gra);
      holder.tv1_start.setTextColor(Color.parseColor("#222222"));
      // Padding values are raw pixels, and the branches without an arrow set them back to zero.
      holder.tv1_start.setPadding(20,0,20,0);
      holder.tv1_type.setVisibility(View.VISIBLE);
      holder.tv1_type.setText("直播已结束");
      holder.tv1_start.setText("看回放");
    }else if ("4".equals(item.getType())){
      Drawable rightDrawable = ResourcesCompat.getDrawable(holder.tv1_start.getResources(), R.drawable.course_ic_forward_white, null);
      rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
      holder.tv1_start.setCompoundDrawables(null, null, rightDrawable, null);
      holder.tv1_start.setBackgroundResource(R.drawable.bg_btn_normal);
      holder.tv1_start.setTextColor(Color.parseColor("#ffffff"));
      holder.tv1_start.setPadding(20,0,20,0);
      holder.tv1_type.setVisibility(View.VISIBLE);
      holder.tv1_type.setText(start + "开课，准备中...");
      holder.tv1_start.setText("去上课");
    }else {
      Drawable rightDrawable = ResourcesCompat.getDrawable(holder.tv1_start.getResources(), R.drawable.course_ic_forward_white, null);
      rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
      holder.tv1_start.setCompoundDrawables(null, null, rightDrawable, null);
      holder.tv1_start.setBackgroundResource(R.drawable.bg_btn_normal);
      holder.tv1_start.setTextColor(Color.parseColor("#ffffff"));
      holder.tv1_start.setPadding(20,0,20,0);
      holder.tv1_type.setVisibility(View.VISIBLE);
      holder.tv1_type.setText(start + "开课，上课中...");
      holder.tv1_start.setText("去上课");
    }

    holder.tv1_teacher.setText(item.getName());
    // A fresh listener is set on every bind so it captures this item; a recycled holder would
    // otherwise open the course it showed before.
    holder.cvParent.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String id = item.getId();

          mActivity.loaRoot(id);
      }
    });

  }
  /**
   * Fields are filled by ButterKnife.bind from the ids in the annotations, so they must stay
   * non-private and each id must exist in list_item_classes_my.
   */
  static class HomeAllViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1_name)
    TextView tv1_name;
    @BindView(R.id.tv1_start)
    TextView tv1_start;
    @BindView(R.id.tv1_type)
    TextView tv1_type;
    @BindView(R.id.tv1_teacher)
    TextView tv1_teacher;
    @BindView(R.id.tv1_banben)
    TextView tvBanben;
    @BindView(R.id.cv1_teacher)
    CircleImageView cv1_teacher;
    @BindView(R.id.cv_parent)
    ConstraintLayout cvParent;

    HomeAllViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
