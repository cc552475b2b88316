package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 天气。
 * Only passed to ProjectWeatherContract.View.showWeather, whose implementations are empty.
 */
public class WeatherInfo {
}
