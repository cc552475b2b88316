/*
 * Empty class with no fields or methods; instances carry only their type.
 */
package com.zallalia.qxn.wisdomsitepro.data.kanban;

public class WeatherEvent {
}
