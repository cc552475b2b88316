/*
 * Holds the result for one inspection item as a child row in a multi-type list: title, pass
 * result, remark, and its images. Local image paths and uploaded file entries are kept in two
 * separate lists. Every getter avoids null, returning "" or a new empty list. getItemType returns
 * 2, which separates these rows from the check-item headers of type 1.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查项的检查结果，显示在其检查项下方。
 * filePaths holds local images not yet uploaded, fileEntities the uploaded ones.
 */
public class InspectionCheckDetailInfo implements MultiItemEntity {
    private String checkTitle;//检查项名称
    /**
     * The result is stored as text, so compare it with equals("1") for passed; an unset result
     * reads as "" and matches neither code.
     */
    private String checkResult;//"1"合格 "0"不合格
    private String remark;//备注
    private List<String> filePaths;//本地图片路径
    private List<FileEntity> fileEntities;//已上传的图片

    public String getCheckTitle() {
        return checkTitle == null ? "" : checkTitle;
    }

    public void setCheckTitle(String checkTitle) {
        this.checkTitle = checkTitle;
    }

    public String getCheckResult() {
        return checkResult == null ? "" : checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * When the field is null, this returns a new empty list each time, so getFilePaths().add(path)
     * stores nothing. Call setFilePaths with a real list first.
     */
    public List<String> getFilePaths() {
        return filePaths == null ? new ArrayList<>() : filePaths;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    /**
     * As with file paths, add uploaded entries through setFileEntities; appending to a fallback
     * empty list keeps nothing.
     */
    public List<FileEntity> getFileEntities() {
        return fileEntities == null ? new ArrayList<>() : fileEntities;
    }

    public void setFileEntities(List<FileEntity> fileEntities) {
        this.fileEntities = fileEntities;
    }

    /**
     * Matches CreateInspectionActivity.TYPE_CHECK_DETAIL.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
