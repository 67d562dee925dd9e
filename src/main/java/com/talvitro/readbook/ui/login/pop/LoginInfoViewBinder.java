/*
 * Binds each saved-account row of the LoginInfoPopup list. It loads the avatar with Glide from a
 * fixed prefix plus the bean's image path, shows the phone number, and handles two kinds of tap.
 * Tapping the delete icon removes the account from the local database by phone number and drops
 * the row from the adapter's item list. Tapping anywhere else on the row passes its position to
 * the popup, which stores it and closes.
 */
package com.talvitro.readbook.ui.login.pop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.db.DaoLitepal;
import com.talvitro.readbook.model.bean.home.JingPinIndex;
import com.talvitro.readbook.ui.login.bean.UserBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class LoginInfoViewBinder extends ItemViewBinder<UserBean, LoginInfoViewBinder.LoginInfoViewHolder> {
    /**
     * Set only by the one-argument constructor; row taps report their position to it.
     */
    private LoginInfoPopup popup;

    public LoginInfoViewBinder(LoginInfoPopup popup) {
        this.popup = popup;
    }

    public LoginInfoViewBinder() {
    }

    @NonNull
    @Override
    protected LoginInfoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_login_info, parent, false);
        root.setTag(new JingPinIndex());
        return new LoginInfoViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull LoginInfoViewHolder holder, @NonNull UserBean bean) {
        // Loading into the same ImageView replaces any earlier request for it, so a recycled row
        // does not keep the previous account's avatar.
        Glide.with(holder.cv_avatar).load("https://assets.example/" + bean.getImgUrl()).into(holder.cv_avatar);
        holder.tv_phone.setText(bean.getPhone());
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not at bind time, because rows shift
                // after a deletion and an index captured at bind time would point at the wrong
                // item.
                int position = holder.getAdapterPosition();
                String phone = bean.getPhone();
                // The stored record is deleted first, then the in-memory item at the same
                // position, and only then is the list redrawn.
                DaoLitepal.INSTANCE.deleteUserInfo(phone);
                getAdapter().getItems().remove(position);
                // A full refresh rebinds every remaining row, so each click listener picks up its
                // row's current bean.
                getAdapter().notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                popup.setSelectIndex(position);
            }
        });
    }


    /**
     * ButterKnife.bind fills the three annotated fields from itemView; they must not be private
     * for the generated binding code to assign them.
     */
    static class LoginInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_avatar)
        CircleImageView cv_avatar;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        LoginInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
