package com.zallalia.qxn.wisdomsitepro.data.kanban;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;

import java.util.List;

/**
 * 通讯录成员。The keys are those MemberAppendActivity posts; userType 1 is a manager (管理人员),
 * 2 a worker. photoId is the avatar's file id, file the attachments. The list rows of the same
 * records are read as QueryMemberInfo.
 */
public class MemberInfo {
    public String id;
    public String name;//姓名
    public String sex;//性别
    public String age;//年龄
    public String birthday;//出生日期
    public String nationality;//民族
    public String idcard;//身份证号
    public String address;//住址
    public String deptId;//部门ID
    public String deptName;//部门
    public String role;//岗位
    public String phone;//联系电话
    public String certificateStartDate;//证件有效期起
    public String certificateEndDate;//证件有效期止
    public String education;//文化程度
    public String medicalHistory;//有无病史
    public String workStartDate;//参加工作时间
    public String emergencyContact;//紧急联系人
    public String emergencyPhone;//紧急联系电话
    public int userType;//人员类型
    public String title;//职称
    public String photoId;//头像文件ID
    public List<FileEntity> file;//附件
}
