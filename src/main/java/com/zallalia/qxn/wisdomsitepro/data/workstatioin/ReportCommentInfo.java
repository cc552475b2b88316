package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 点评结果
 */
public class ReportCommentInfo {
}
