/*
 * Builds a shared static list of personal-page entries, each pairing a label, an icon resource,
 * and a target Activity class or null. initItemData must be called before item is read, since the
 * list is otherwise empty.
 */
package com.zallalia.qxn.wisdomsitepro.cache;

import android.text.TextUtils;

import cdsp.android.util.SpUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.http.data.entity.BaseItemEntity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.ApplyPlatformActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.ElectroSignActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.MessageActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.MyOrderActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.SafeActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.VerifyServiceActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.WealthActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonalItemCache {
    /**
     * Public and mutable; the list object is kept and only its contents are replaced, so
     * references held elsewhere see the rebuilt entries.
     */
    public static List<BaseItemEntity> item = new ArrayList<>();

    public static void initItemData() {
        // Clearing first lets repeated calls rebuild the list without duplicating entries.
        item.clear();
        item.add(new BaseItemEntity("我的申请", R.mipmap.ic_personal_item_apply, ApplyPlatformActivity.class));
        item.add(new BaseItemEntity("我的订单", R.mipmap.ic_personal_item_order, MyOrderActivity.class));
        item.add(new BaseItemEntity("电子签名设置", R.mipmap.ic_personal_elec_sign, ElectroSignActivity.class));
        item.add(new BaseItemEntity("系统消息", R.mipmap.ic_personal_item_message, MessageActivity.class));
        item.add(new BaseItemEntity("财富中心", R.mipmap.ic_personal_item_wealth, WealthActivity.class));
        // The safe-center entry is added when no user token is stored or when a phone number is
        // saved; only a user with a token and no saved phone loses it, which gives 8 entries
        // instead of 9.
        if(TextUtils.isEmpty(SpUtils.getUserToken()) || !TextUtils.isEmpty(UserInfoCache.getUserPhone())) {
            item.add(new BaseItemEntity("安全中心", R.mipmap.ic_personal_item_safe, SafeActivity.class));
        }
        item.add(new BaseItemEntity("认证服务", R.mipmap.ic_personal_item_verify, VerifyServiceActivity.class));
        item.add(new BaseItemEntity("推荐给朋友", R.mipmap.ic_personal_item_share, null));
        item.add(new BaseItemEntity("紫建造二维码", R.mipmap.ic_personal_item_apk_qr_code, null));
    }
}
