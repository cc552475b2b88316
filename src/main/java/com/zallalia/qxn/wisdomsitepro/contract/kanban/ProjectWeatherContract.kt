/*
 * Defines the view and presenter pair for project weather, with a presenter backed by
 * ProjectModel. Every request takes a project id, and all but getWeather also take a date string.
 * The view has one display callback for each kind of result.
 */
package com.zallalia.qxn.wisdomsitepro.contract.kanban

import cdsp.android.presenter.BasePresenter
import cdsp.android.ui.base.BaseView

import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherDayInfo2
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherIconInfo
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherInfo
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherInfo2
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel

interface ProjectWeatherContract {

    interface View : BaseView {
        fun showWeather(weatherInfo: WeatherInfo)

        fun showWeather2(weatherInfo2: WeatherInfo2)

        /**
         * Receives all icons together as one list in a single call, not one callback per icon.
         */
        fun showWeatherIcon(list: List<WeatherIconInfo>)

        /**
         * Receives the detail for a single day, delivered as WeatherDayInfo2.
         */
        fun showWeatherDayInfo(info: WeatherDayInfo2)
    }

    abstract class Presenter(view: View, model: ProjectModel) :
            BasePresenter<View, ProjectModel>(view, model) {

        abstract fun getWeather(projectId: String)
        abstract fun getWeather2(projId: String, date: String)
        abstract fun setGetWeatherIconByMonth(projId: String, weatherDate: String)
        abstract fun getWeatherDetailByDay(projId: String, weatherDate: String)
    }
}
