package com.zallalia.qxn.wisdomsitepro.data.common;

/**
 * @remark: 空实体类
 */
public class NullEntity {
}
