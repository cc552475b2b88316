/*
 * Renders a comment thread mixing three row kinds: image comments, text comments and
 * notifications. Each item class returns one of the type constants from getItemType.
 * BaseMultiItemQuickAdapter uses that value to choose the layout registered in the constructor,
 * and convert switches on the same value to cast the item and fill its views. A new row kind
 * therefore needs a constant, an addItemType call, an item class and a switch case that all agree.
 */
package com.zallalia.qxn.wisdomsitepro.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cdsp.android.glide.GlideHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zallalia.qxn.wisdomsitepro.R;

import java.util.List;

/**
 * 文件描述:    评论系统
 */
public class ReflectionCommentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values are the link between item classes, registered layouts and the switch in
     * convert, so they must stay distinct.
     */
    private static final int ITEM_COMMENT_IMAGE = 1;
    private static final int ITEM_COMMENT_MESSAGE = 2;
    private static final int ITEM_COMMENT_NOTIFY = 3;

    /**
     * Every type an item can report needs a layout registered here before rows are created.
     */
    public ReflectionCommentAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_COMMENT_IMAGE, R.layout.adpter_reflection_comment_iamge);
        addItemType(ITEM_COMMENT_MESSAGE, R.layout.adpter_reflection_comment_message);
        addItemType(ITEM_COMMENT_NOTIFY, R.layout.adpter_reflection_comment_notify);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The cast in each case is valid only because each item class returns exactly one of these
        // constants. A type not listed here leaves the row's views unfilled.
        switch (item.getItemType()) {
            case ITEM_COMMENT_IMAGE:
                ImageView iv_comment_img = holder.getView(R.id.iv_comment_img);
                CommentImageItem commentImage = (CommentImageItem) item;
                // Only the first character of the commenter's name is shown as an avatar, e.g. a
                // three-character name shows its first character. A null or empty name leaves it
                // blank.
                String commentPerson1 = "";
                if (!TextUtils.isEmpty(commentImage.commentPerson)) {
                    commentPerson1 = commentImage.commentPerson.substring(0, 1);
                }
                holder.setText(R.id.tv_comment_time, commentImage.commentTime)
                        .setText(R.id.tv_family_name, commentPerson1);
                // imagePath is passed unchanged to GlideHelper together with the adapter's
                // context.
                GlideHelper.loadImage(mContext, iv_comment_img, commentImage.imagePath);
                break;
            case ITEM_COMMENT_MESSAGE:
                CommentMessageItem commentMessage = (CommentMessageItem) item;
                String commentPerson2 = "";
                if (!TextUtils.isEmpty(commentMessage.commentPerson)) {
                    commentPerson2 = commentMessage.commentPerson.substring(0, 1);
                }
                holder.setText(R.id.tv_comment_time, commentMessage.commentTime)
                        .setText(R.id.tv_comment_message, commentMessage.commentMessage)
                        .setText(R.id.tv_family_name, commentPerson2);
                break;
            case ITEM_COMMENT_NOTIFY:
                // Unlike the other two kinds, a notification shows the full commenter name rather
                // than an initial.
                CommentNotifyItem commentNotify = (CommentNotifyItem) item;
                holder.setText(R.id.tv_comment_time, commentNotify.commentTime)
                        .setText(R.id.tv_notify_person, commentNotify.commentPerson)
                        .setText(R.id.tv_notify_message, commentNotify.commentNotify);
                break;
        }
    }

    /**
     * The item classes are plain holders with public fields. The caller fills them before adding
     * them to the list.
     */
    public static class CommentImageItem implements MultiItemEntity {

        public String commentTime;
        public String commentPerson;
        public String imagePath;

        @Override
        public int getItemType() {
            return ITEM_COMMENT_IMAGE;
        }
    }

    public static class CommentMessageItem implements MultiItemEntity {

        public String commentTime;
        public String commentPerson;
        public String commentMessage;

        @Override
        public int getItemType() {
            return ITEM_COMMENT_MESSAGE;
        }
    }

    public static class CommentNotifyItem implements MultiItemEntity {

        public String commentTime;
        public String commentPerson;
        public String commentNotify;

        @Override
        public int getItemType() {
            return ITEM_COMMENT_NOTIFY;
        }
    }

}
