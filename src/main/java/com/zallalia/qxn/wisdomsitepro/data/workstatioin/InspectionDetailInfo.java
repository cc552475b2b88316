/*
 * Holds an inspection detail as two parts: basic information such as dates, check type, the
 * rectification person and team, notice number, and descriptions, plus the list of check records.
 * Neither part is ever returned as null. A missing base info comes back as a new BaseInfoBean
 * whose getters all return "", and a missing record list comes back as a new empty list. No class
 * here has setters, so values come only from parsing.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检详情。
 * getBaseInfo returns a new empty BaseInfoBean when unset.
 */
public class InspectionDetailInfo {
    private BaseInfoBean baseInfo;//巡检基本信息
    private List<CheckRecordBean> checkRecord;//检查项记录

    public BaseInfoBean getBaseInfo() {
        // Returns a new empty bean on each call when unset, so two calls give different objects
        // that both report "" for every field.
        return baseInfo == null ? new BaseInfoBean() : baseInfo;
    }

    public List<CheckRecordBean> getCheckRecord() {
        // A null record list yields a fresh empty list, so a loop over the records simply runs
        // zero times.
        return checkRecord == null ? new ArrayList<>() : checkRecord;
    }

    public static class BaseInfoBean {
        /**
         * The date comes as text in yyyy-MM-dd form, for example "2023-05-08"; it is not parsed
         * here.
         */
        private String checkTime;//检查日期 yyyy-MM-dd
        private String checkTitle;//巡检标题
        private String checkTypeName;//检查类型名称
        private String checkType;//检查类型ID
        /**
         * The getter folds null into "", so test getReformUser().isEmpty() to find an inspection
         * that needs no rectification.
         */
        private String reformUser;//整改人ID，空表示无整改
        private String teamId;//整改班组ID
        private String teamName;//整改班组
        private String reformUserName;//整改人
        private String reformTaskName;//整改任务名称
        /**
         * Kept as a plain string; no date format is enforced.
         */
        private String reformTime;//整改截止日期
        private String code;//通知单编号
        private String checkPosition;//检查部位
        private String question;//问题描述
        private String reason;//原因分析
        private String loss;//损失情况
        private String checkUserName;//下发人
        private String pdfPath;//通知单PDF地址

        public String getCheckTime() {
            return checkTime == null ? "" : checkTime;
        }

        public String getCheckTitle() {
            return checkTitle == null ? "" : checkTitle;
        }

        public String getCheckTypeName() {
            return checkTypeName == null ? "" : checkTypeName;
        }

        public String getCheckType() {
            return checkType == null ? "" : checkType;
        }

        public String getReformUser() {
            return reformUser == null ? "" : reformUser;
        }

        public String getTeamId() {
            return teamId == null ? "" : teamId;
        }

        public String getTeamName() {
            return teamName == null ? "" : teamName;
        }

        public String getReformUserName() {
            return reformUserName == null ? "" : reformUserName;
        }

        public String getReformTaskName() {
            return reformTaskName == null ? "" : reformTaskName;
        }

        public String getReformTime() {
            return reformTime == null ? "" : reformTime;
        }

        public String getCode() {
            return code == null ? "" : code;
        }

        public String getCheckPosition() {
            return checkPosition == null ? "" : checkPosition;
        }

        public String getQuestion() {
            return question == null ? "" : question;
        }

        public String getReason() {
            return reason == null ? "" : reason;
        }

        public String getLoss() {
            return loss == null ? "" : loss;
        }

        public String getCheckUserName() {
            return checkUserName == null ? "" : checkUserName;
        }

        /**
         * Returns "" when no notice PDF exists, so check isEmpty() before trying to open it.
         */
        public String getPdfPath() {
            return pdfPath == null ? "" : pdfPath;
        }
    }

    /**
     * Holds one saved check record: the item name, its position, a remark, its images and a pass
     * status.
     */
    public static class CheckRecordBean {
        private String name;//检查项名称
        /**
         * Because numbering starts at 0, the first record has sort 0. Add 1 to get the order used
         * by InspectionCheckItemInfo.
         */
        private int sort;//从0开始的序号
        private String remark;//备注
        private List<FileEntity> imgFiles;//图片
        /**
         * The status is a string, so "1" means passed and "0" failed. A missing status reads as
         * "", which is neither code.
         */
        private String status;//1合格 0不合格

        public String getName() {
            return name == null ? "" : name;
        }

        public int getSort() {
            return sort;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        /**
         * Returns a new empty list when there are no images, so its size is 0 rather than a null
         * that would throw.
         */
        public List<FileEntity> getImgFiles() {
            return imgFiles == null ? new ArrayList<>() : imgFiles;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }
    }
}
