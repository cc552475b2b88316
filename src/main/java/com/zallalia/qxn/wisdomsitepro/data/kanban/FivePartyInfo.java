package com.zallalia.qxn.wisdomsitepro.data.kanban;

import java.util.List;

/**
 * 五方单位信息：一家参建单位（type 1 建设 2 施工 3 监理 4 勘察）及其分包/下属单位（subList）。
 * The unit fragments show the fields through DataInterface; a null field is shown as "".
 */
public class FivePartyInfo {
    public int type;//单位类型
    public String unitName;//单位名称
    public String address;//单位地址
    public String grade;//资质等级
    public String certificateNo;//资质证书编号
    public String orgCode;//统一社会信用代码
    public String legalPerson;//法人
    public String legalPersonPhone;//法人电话
    public String legalPersonIdcard;//法人身份证号
    public String projManager;//项目负责人
    public String projManagerPhone;//项目负责人电话
    public String projManagerIdcard;//项目负责人身份证号
    public String skillManager;//技术负责人
    public String skillManagerPhone;//技术负责人电话
    public String skillManagerIdcard;//技术负责人身份证号
    public String buildGrade;//建造师等级
    public String code;//建造师注册编号
    public String projSkillManager;//项目技术负责人职称
    public String projSkillName;//项目技术负责人
    public String projSkillIdcard;//项目技术负责人身份证号
    public String mainSupervisor;//总监理工程师
    public String mainSupervisorPhone;//总监电话
    public String mainSupervisorCode;//总监注册编号
    public String mainSupervisorIdcard;//总监身份证号
    public List<FivePartyInfo> subList;//分包/下属单位
}
