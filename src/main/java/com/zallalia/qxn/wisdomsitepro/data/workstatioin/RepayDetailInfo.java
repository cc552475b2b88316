/*
 * Holds one record of string fields, three int statuses and three lists, and carries it between
 * Android components as a Parcelable. The string fields cover advice, amount, collections unit,
 * detail, type code and name, approver, creator, times and project id. Getters and string setters
 * replace null with "", and list getters return a new empty list when the field is null.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order with
 * matching types. CREATOR calls that constructor when the platform rebuilds an instance, and the
 * nested lists rely on CheckPersonInfo, CopyPersonInfo and FileEntity each exposing a CREATOR.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;

import java.util.ArrayList;
import java.util.List;

public class RepayDetailInfo implements Parcelable {

    private String advise;
    private String amount;
    private String approveTime;
    private String approver;
    private String approverName;
    private String collectionsUnit;
    private String createTime;
    private String createUserId;
    private String createUserName;
    private String detail;
    private String id;
    private String projId;
    private int readStatus;
    private int relStatus;
    private int taskStatus;
    private String type;
    private String typeName;
    private List<CheckPersonInfo> approvalVOList;
    private List<CopyPersonInfo> participantVOList;
    /**
     * Written last to the parcel and read last by the Parcel constructor. A new field must be
     * added at the same position in both methods, or every later read shifts.
     */
    private List<FileEntity> imageFiles;

    public List<CheckPersonInfo> getApprovalVOList() {
        return approvalVOList == null ? new ArrayList<>() : approvalVOList;
    }

    public void setApprovalVOList(List<CheckPersonInfo> approvalVOList) {
        // Stores the list as given, null included. The getter masks null with a fresh list that is
        // not kept, so adding to it has no effect on this object.
        this.approvalVOList = approvalVOList;
    }

    public List<CopyPersonInfo> getParticipantVOList() {
        return participantVOList == null ? new ArrayList<>() : participantVOList;
    }

    public void setParticipantVOList(List<CopyPersonInfo> participantVOList) {
        this.participantVOList = participantVOList;
    }

    public String getAdvise() {
        return advise == null ? "" : advise;
    }

    public void setAdvise(String advise) {
        // Unlike the list setters, string setters coerce null to "".
        this.advise = advise == null ? "" : advise;
    }

    public String getAmount() {
        return amount == null ? "" : amount;
    }

    public void setAmount(String amount) {
        this.amount = amount == null ? "" : amount;
    }

    public String getApproveTime() {
        return approveTime == null ? "" : approveTime;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime == null ? "" : approveTime;
    }

    public String getApprover() {
        return approver == null ? "" : approver;
    }

    public void setApprover(String approver) {
        this.approver = approver == null ? "" : approver;
    }

    public String getApproverName() {
        return approverName == null ? "" : approverName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName == null ? "" : approverName;
    }

    public String getCollectionsUnit() {
        return collectionsUnit == null ? "" : collectionsUnit;
    }

    public void setCollectionsUnit(String collectionsUnit) {
        this.collectionsUnit = collectionsUnit == null ? "" : collectionsUnit;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public String getCreateUserId() {
        return createUserId == null ? "" : createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId == null ? "" : createUserId;
    }

    public String getCreateUserName() {
        return createUserName == null ? "" : createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName == null ? "" : createUserName;
    }

    public String getDetail() {
        return detail == null ? "" : detail;
    }

    public void setDetail(String detail) {
        this.detail = detail == null ? "" : detail;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getProjId() {
        return projId == null ? "" : projId;
    }

    public void setProjId(String projId) {
        this.projId = projId == null ? "" : projId;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getRelStatus() {
        return relStatus;
    }

    public void setRelStatus(int relStatus) {
        this.relStatus = relStatus;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName == null ? "" : typeName;
    }

    public List<FileEntity> getImageFiles() {
        return imageFiles == null ? new ArrayList<>() : imageFiles;
    }

    public void setImageFiles(List<FileEntity> imageFiles) {
        this.imageFiles = imageFiles;
    }

    /**
     * No-arg constructor kept beside the protected Parcel constructor so an instance can be built
     * empty and filled through the setters.
     */
    public RepayDetailInfo() {
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields rather than the getters, so nulls survive the trip: writeTypedList
        // writes -1 for a null list, writeString marks a null string, and the reader restores null
        // in both cases. For example, an object whose imageFiles was never set comes back with
        // imageFiles null, and getImageFiles() still returns an empty list.
        dest.writeTypedList(this.approvalVOList);
        dest.writeTypedList(this.participantVOList);
        dest.writeString(this.advise);
        dest.writeString(this.amount);
        dest.writeString(this.approveTime);
        dest.writeString(this.approver);
        dest.writeString(this.approverName);
        dest.writeString(this.collectionsUnit);
        dest.writeString(this.createTime);
        dest.writeString(this.createUserId);
        dest.writeString(this.createUserName);
        dest.writeString(this.detail);
        dest.writeString(this.id);
        dest.writeString(this.projId);
        // The three ints sit between projId and type. Moving this block in only one of the two
        // methods would make later reads take string data as ints and corrupt the object.
        dest.writeInt(this.readStatus);
        dest.writeInt(this.relStatus);
        dest.writeInt(this.taskStatus);
        dest.writeString(this.type);
        dest.writeString(this.typeName);
        dest.writeTypedList(this.imageFiles);
    }

    protected RepayDetailInfo(Parcel in) {
        // Reads mirror writeToParcel one for one: two typed lists, twelve strings, three ints, two
        // strings, then the image list.
        this.approvalVOList = in.createTypedArrayList(CheckPersonInfo.CREATOR);
        this.participantVOList = in.createTypedArrayList(CopyPersonInfo.CREATOR);
        this.advise = in.readString();
        this.amount = in.readString();
        this.approveTime = in.readString();
        this.approver = in.readString();
        this.approverName = in.readString();
        this.collectionsUnit = in.readString();
        this.createTime = in.readString();
        this.createUserId = in.readString();
        this.createUserName = in.readString();
        this.detail = in.readString();
        this.id = in.readString();
        this.projId = in.readString();
        this.readStatus = in.readInt();
        this.relStatus = in.readInt();
        this.taskStatus = in.readInt();
        this.type = in.readString();
        this.typeName = in.readString();
        this.imageFiles = in.createTypedArrayList(FileEntity.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel delegates
     * to the protected constructor, and newArray allocates an array of nulls of the given size.
     */
    public static final Creator<RepayDetailInfo> CREATOR = new Creator<RepayDetailInfo>() {
        @Override
        public RepayDetailInfo createFromParcel(Parcel source) {
            return new RepayDetailInfo(source);
        }

        @Override
        public RepayDetailInfo[] newArray(int size) {
            return new RepayDetailInfo[size];
        }
    };
}
