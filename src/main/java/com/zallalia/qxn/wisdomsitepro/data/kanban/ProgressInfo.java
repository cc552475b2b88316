package com.zallalia.qxn.wisdomsitepro.data.kanban;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;

import java.util.List;

/**
 * 形象进度。
 * Public fields; fileList may be null.
 */
public class ProgressInfo {
    public String progressDate;//进度日期
    public String progressExplain;//进度说明
    public List<FileEntity> fileList;//进度图片
}
