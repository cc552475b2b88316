package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 天气日志详情。
 * WeatherDetailActivity caches the list and hands it to WeatherLogDetailAdapter; no caller reads a
 * member of it.
 */
public class WeatherLogDetail {
}
