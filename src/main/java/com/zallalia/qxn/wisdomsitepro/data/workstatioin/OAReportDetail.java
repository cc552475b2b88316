package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import com.google.gson.annotations.SerializedName;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 汇报详情
 */
public class OAReportDetail {
    private String title;//标题
    private String createUserName;//发布人
    @SerializedName(value = "reportObj", alternate = "partUserNames") // names of the accounts posted
    private String reportObj;//汇报对象
    private String createTime;//发布时间
    private String content;//内容
    private List<FileEntity> file;//附件
    private List<Dynamic> taskDynamic;//点评
    private int cancelStatus;//1已撤回

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getCreateUserName() {
        return createUserName == null ? "" : createUserName;
    }

    public String getReportObj() {
        return reportObj == null ? "" : reportObj;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public List<FileEntity> getFile() {
        return file == null ? new ArrayList<>() : file;
    }

    public List<Dynamic> getTaskDynamic() {
        return taskDynamic == null ? new ArrayList<>() : taskDynamic;
    }

    public int getCancelStatus() {
        return cancelStatus;
    }

    /**
     * One comment or action on the record. Its getters return null for unset fields.
     */
    public static class Dynamic {
        @SerializedName(value = "sendTime", alternate = "createTime") // as the server keeps a comment
        private String sendTime;//发送时间
        @SerializedName(value = "sender", alternate = "sendName") // the name of the sendId posted
        private String sender;//发送人
        private String sendContent;//内容

        public String getSendTime() {
            return sendTime;
        }

        public String getSender() {
            return sender;
        }

        public String getSendContent() {
            return sendContent;
        }
    }
}
