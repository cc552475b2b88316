/*
 * Describes an attachment as eight public String fields and implements Parcelable so it can be
 * passed between Android components. writeToParcel writes the fields in a fixed order, the Parcel
 * constructor reads them back in that order, and CREATOR hands that constructor to Android for
 * unparceling. isImageFile classifies the file by fileExt alone.
 */
package com.zallalia.qxn.wisdomsitepro.data.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 附件信息：上传后服务器返回的文件，提交业务数据时原样带回（下载地址见 HostConfig2.getFileDownUrl）
 */
public class FileEntity implements Parcelable {

    public String fileId;// 文件ID
    public String fileExt;// 扩展名
    public String fileName;// 文件名称
    public String fileSize;// 文件大小
    public String type;// 附件类型
    public String projCode;// 项目编号
    public String projId;// 项目ID
    public String filePath;// 本地文件路径

    public FileEntity() {
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * 按扩展名判断是否图片（不区分大小写，可带点）
     */
    public boolean isImageFile() {
        if (fileExt == null) {
            return false;
        }
        // One leading dot is dropped and then case is folded, so ".JPG" becomes "jpg" and matches.
        // A null fileExt has already returned false above.
        String ext = fileExt.startsWith(".") ? fileExt.substring(1) : fileExt;
        ext = ext.toLowerCase();
        return ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") || ext.equals("gif")
                || ext.equals("bmp") || ext.equals("webp");
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must stay identical to the read order in the Parcel constructor.
        // Adding, removing or reordering a field on one side only shifts every later value into
        // the wrong field.
        dest.writeString(this.fileId);
        dest.writeString(this.fileExt);
        dest.writeString(this.fileName);
        dest.writeString(this.fileSize);
        dest.writeString(this.type);
        dest.writeString(this.projCode);
        dest.writeString(this.projId);
        dest.writeString(this.filePath);
    }

    protected FileEntity(Parcel in) {
        this.fileId = in.readString();
        this.fileExt = in.readString();
        this.fileName = in.readString();
        this.fileSize = in.readString();
        this.type = in.readString();
        this.projCode = in.readString();
        this.projId = in.readString();
        this.filePath = in.readString();
    }

    public static final Creator<FileEntity> CREATOR = new Creator<FileEntity>() {
        @Override
        public FileEntity createFromParcel(Parcel source) {
            return new FileEntity(source);
        }

        @Override
        public FileEntity[] newArray(int size) {
            // Returns an array of null slots for Android to fill.
            return new FileEntity[size];
        }
    };
}
