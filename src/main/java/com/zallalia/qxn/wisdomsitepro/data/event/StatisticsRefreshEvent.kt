/*
 * No fields or behavior; instances are distinguishable only by type.
 */
package com.zallalia.qxn.wisdomsitepro.data.event

class StatisticsRefreshEvent
