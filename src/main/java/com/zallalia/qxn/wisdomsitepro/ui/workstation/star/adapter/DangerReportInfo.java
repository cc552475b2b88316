/*
 * Declares an empty class with no fields or methods.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

public class DangerReportInfo {
}
