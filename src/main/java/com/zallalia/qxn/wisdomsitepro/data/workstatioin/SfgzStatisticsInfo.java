/*
 * Holds a single package-private int total, which reads 0 until assigned.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

public class SfgzStatisticsInfo {

    int total;
}
