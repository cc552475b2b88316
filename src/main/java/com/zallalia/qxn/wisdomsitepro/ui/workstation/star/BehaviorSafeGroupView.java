/*
 * Shows up to three safety team members side by side, each in a fixed slot made of an avatar, a
 * name-and-role text and a position label. The three-argument constructor inflates the layout into
 * this view and binds the slot fields, so setData can only be used after construction. setData
 * maps list entries 0, 1 and 2 onto slots 1, 2 and 3 and ignores any further entries. Each slot
 * goes through the same steps: choose the avatar address by user type, build a two-line styled
 * name, then set and reveal the position label.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cdsp.android.glide.GlideHelper;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.http.HostConfig;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.SafeTeamInfo;
import com.zallalia.qxn.wisdomsitepro.utils.SpanUtils;

import java.util.List;

/**
 * 行为安全明星-安全小组显示View
 */

public class BehaviorSafeGroupView extends FrameLayout {
    ImageView avatarImage1;
    TextView nameText1;
    TextView jobText1;
    ImageView avatarImage2;
    TextView nameText2;
    TextView jobText2;
    ImageView avatarImage3;
    TextView nameText3;
    TextView jobText3;
    LinearLayout layout1;
    LinearLayout layout2;
    LinearLayout layout3;

    /**
     * Chains to the three-argument constructor, which does the inflation and binding.
     */
    public BehaviorSafeGroupView(@NonNull Context context) {
        this(context, null);
    }

    public BehaviorSafeGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BehaviorSafeGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the parent attaches the layout to it and returns this view,
        // so the bind below searches this view's own children.
        View inflate = inflate(context, R.layout.view_behavior_safe_group, this);
        // Fills the slot fields by id; until this runs every slot field is null.
        ButterKnife.bind(this, inflate);
    }

    /**
     * Fills the slots from a list of team members; a null or empty list leaves only the three
     * position labels hidden. For example, a two-entry list fills slots 1 and 2 and leaves the
     * third label hidden.
     */
    public void setData(List<SafeTeamInfo> data) {
        // Labels are reset to INVISIBLE rather than GONE, so empty slots keep their space, and a
        // slot the code below does not reach keeps its label hidden.
        jobText1.setVisibility(INVISIBLE);
        jobText2.setVisibility(INVISIBLE);
        jobText3.setVisibility(INVISIBLE);
        if(data == null || data.isEmpty()) {
            return;
        }
        SafeTeamInfo userInfo1 = data.get(0);
        // User type 2 loads the blue photo path appended to the picture host; any other type
        // resolves the plain photo through the file download address. The member avatar image is
        // shown while loading and on failure.
        if(userInfo1.getUser().getType() == 2){
            GlideHelper.loadImage(getContext(), avatarImage1, HostConfig.getPicUrl() + userInfo1.getUser().getBluePhoto(), R.mipmap.ic_member_avatar,R.mipmap.ic_member_avatar);
        }else{
            GlideHelper.loadImage(getContext(), avatarImage1, HostConfig2.getFileDownUrl(userInfo1.getUser().getPhoto()), R.mipmap.ic_member_avatar,R.mipmap.ic_member_avatar);

        }
        // The first line is the team leader name and the second the role; the size-12 and #999999
        // grey styling is set after the role line is appended.
        nameText1.setText(new SpanUtils()
                .append(userInfo1.getTeamLeaderName())
                .append("\n" + userInfo1.getUser().getRoleName())
                .setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#999999"))
                .create());
        // Team type 1 reads 组长; every other value, including unknown ones, reads 副组长.
        jobText1.setText(userInfo1.getTeamType() == 1 ? "组长" : "副组长");
        jobText1.setVisibility(VISIBLE);
        // The second and third slots repeat the first slot's steps, each guarded by the list size
        // so that shorter lists are never indexed past their end.
        if(data.size() > 1) {
            SafeTeamInfo userInfo2 = data.get(1);
            if(userInfo2.getUser().getType() == 2){
                GlideHelper.loadImage(getContext(), avatarImage2, HostConfig.getPicUrl() + userInfo2.getUser().getBluePhoto(), R.mipmap.ic_member_avatar,R.mipmap.ic_member_avatar);
            }else{
                GlideHelper.loadImage(getContext(), avatarImage2, HostConfig2.getFileDownUrl(userInfo2.getUser().getPhoto()), R.mipmap.ic_member_avatar,R.mipmap.ic_member_avatar);

            }
            nameText2.setText(new SpanUtils()
                    .append(userInfo2.getTeamLeaderName())
                    .append("\n" + userInfo2.getUser().getRoleName())
                    .setFontSize(12, true)
                    .setForegroundColor(Color.parseColor("#999999"))
                    .create());
            jobText2.setText( userInfo2.getTeamType() == 1 ? "组长" : "副组长");
            jobText2.setVisibility(VISIBLE);
        }
        // Entries from index 3 onward are never shown.
        if(data.size() > 2){
            SafeTeamInfo userInfo3 = data.get(2);
            if(userInfo3.getUser().getType() == 2){
                GlideHelper.loadImage(getContext(), avatarImage3, HostConfig.getPicUrl() + userInfo3.getUser().getBluePhoto(), R.mipmap.ic_member_avatar,R.mipmap.ic_member_avatar);
            }else{
                GlideHelper.loadImage(getContext(), avatarImage3, HostConfig2.getFileDownUrl(userInfo3.getUser().getPhoto()), R.mipmap.ic_member_avatar,R.mipmap.ic_member_avatar);

            }
            nameText3.setText(new SpanUtils()
                    .append(userInfo3.getTeamLeaderName())
                    .append("\n" + userInfo3.getUser().getRoleName())
                    .setFontSize(12, true)
                    .setForegroundColor(Color.parseColor("#999999"))
                    .create());
            jobText3.setText(userInfo3.getTeamType() ==1 ? "组长" : "副组长");
            jobText3.setVisibility(VISIBLE);

        }
     }

    private void test() {

        GlideHelper.loadImage(getContext(), avatarImage1, "https://gss1.bdstatic.com/9vo3dSag_xI4khGkpoWK1HF6hhy/baike/s%3D220/sign=4274c83545a98226bcc12c25ba83b97a/622762d0f703918f095c778a573d269758eec4e5.jpg");
        nameText1.setText(new SpanUtils()
                .append("黎明")
                .append("\n建筑工人")
                .setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#999999"))
                .create());
        jobText1.setText("组长");
        GlideHelper.loadImage(getContext(), avatarImage2, "https://gss1.bdstatic.com/9vo3dSag_xI4khGkpoWK1HF6hhy/baike/s%3D220/sign=4274c83545a98226bcc12c25ba83b97a/622762d0f703918f095c778a573d269758eec4e5.jpg");
        nameText2.setText(new SpanUtils()
                .append("黎明")
                .append("\n建筑工人")
                .setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#999999"))
                .create());
        jobText2.setText("副组长");
        GlideHelper.loadImage(getContext(), avatarImage3, "https://gss1.bdstatic.com/9vo3dSag_xI4khGkpoWK1HF6hhy/baike/s%3D220/sign=4274c83545a98226bcc12c25ba83b97a/622762d0f703918f095c778a573d269758eec4e5.jpg");
        nameText3.setText(new SpanUtils()
                .append("黎明")
                .append("\n建筑工人")
                .setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#999999"))
                .create());
        jobText3.setText("副组长");
    }
}
