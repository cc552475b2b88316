package com.zallalia.qxn.wisdomsitepro.data.common;

/**
 * @remark: 基础实体类父类
 */
public class BaseEntity {
}
