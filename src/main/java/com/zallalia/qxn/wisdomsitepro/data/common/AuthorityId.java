package com.zallalia.qxn.wisdomsitepro.data.common;

/**
 * 权限（功能模块）ID，与服务器返回的 AuthorityInfo.id 对应
 */
public class AuthorityId {

    /**
     * 合同管理
     */
    public static final String CONTRACT_MANAGE = "contract_manage";

    /**
     * 合同管理下的子权限
     */
    public static class ContractManage {
        /**
         * 合同设置（可编辑时才能修改合同类型）
         */
        public static final String CONTRACT_SETTING = "contract_manage_setting";
    }
}
