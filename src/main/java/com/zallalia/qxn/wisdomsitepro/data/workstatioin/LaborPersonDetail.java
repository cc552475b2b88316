/*
 * Holds a labour worker's full profile as public fields: ID-card data, job and subcontractor
 * details, and five lists of history records, each a nested static class. It has no getters, so a
 * missing string or list is null and readers must check before use.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import java.util.List;

/**
 * 劳务人员详情：身份信息、工作信息，以及诚信、技能、劳动合同、工伤、工作经历记录
 */
public class LaborPersonDetail {
    public String id;
    public String name;
    public String sex;
    public String nation;//民族
    public String birthday;
    public String org;//发证机关
    public String endDate;//证件有效期
    public String idCard;
    public String address;
    public String phone;
    public String teamName;//班组
    public String inDate;//进场日期
    public String outDate;//出场日期
    public String no;//工号
    public String socialPerson;//社保参保情况
    public String emergencyPerson;//紧急联系人
    public String emergencyPhone;
    public String subUnit;//分包单位
    public String subUnitPerson;//分包单位负责人
    public String subUnitPhone;
    public String workType;//工种
    /**
     * A string rather than a boolean, so it holds whatever text the source gives.
     */
    public String isUpload;//是否已上报
    public String isPoor;//是否贫困户
    /**
     * These lists may be null rather than empty; nothing here creates them.
     */
    public List<Credit> creditList;//诚信记录
    public List<Skill> skillList;//技能证书
    public List<LabourContract> contractList;//劳动合同
    public List<Injury> injuryList;//工伤记录
    public List<Experience> experienceList;//工作经历

    /**
     * One credit record; prizeUnit names the unit that gave the reward or penalty.
     */
    public static class Credit {
        public String name;
        public String type;
        public String describe;
        public String project;
        public String subUnit;
        public String prizeUnit;//奖惩单位
        public String date;
        public String remark;
    }

    public static class Skill {
        public String name;
        public String org;//发证机构
        public String date;
        public String remark;
    }

    /**
     * Has its own name and idCard, separate from the outer worker's fields.
     */
    public static class LabourContract {
        public String name;
        public String idCard;
        public String constructionUnit;//施工单位
        public String subUnit;
        public String date;//签订日期
        public String startDate;
        public String endDate;
        public String pay;//工资标准
    }

    /**
     * age and workLevel are strings, shown as given rather than computed.
     */
    public static class Injury {
        public String date;
        public String address;
        public String type;
        public String reason;
        public String dieSituation;//伤亡情况
        public String workLevel;//伤残等级
        public String age;
        public String education;
    }

    /**
     * workTime is a single string, not separate start and end dates.
     */
    public static class Experience {
        public String project;
        public String subUnit;
        public String workTime;
        public String teamName;
    }
}
