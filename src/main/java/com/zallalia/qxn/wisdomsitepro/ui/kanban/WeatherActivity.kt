/*
 * Shows weather for the logged-in user's project: a header with the first three forecast days, and
 * a seven-column grid with one cell for every day of the month being viewed. initUI sets up the
 * title bar and an empty adapter, and initData creates the presenter and requests weather for the
 * current date. The presenter answers through showWeather2, which fills the header once and then
 * rebuilds the grid. The arrow clicks move currentCalendar by one month and request again, and
 * showWeather2 reads that same calendar to decide which month's cells to build.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cdsp.android.ui.base.BaseActivity
import cdsp.android.util.DisplayUtils
import cdsp.android.util.ToastUtils

import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.kanban.ProjectWeatherContract
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherDayInfo
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherDayInfo2
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherIconInfo
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherInfo
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherInfo2
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.ProjectWeatherPresenter
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.WeatherAdapter
import com.zallalia.qxn.wisdomsitepro.utils.getWeekString

import java.util.Calendar

class WeatherActivity : BaseActivity(), ProjectWeatherContract.View {

    private lateinit var weatherAdapter: WeatherAdapter
    private lateinit var weatherPresenter: ProjectWeatherPresenter
    /**
     * The month being viewed: it starts at the current time, the arrow clicks move it, and
     * showWeather2 reads it to label and build the grid.
     */
    private val currentCalendar: Calendar = Calendar.getInstance()

    /**
     * Becomes true after the first usable response, so later month changes rebuild only the grid
     * and leave the header as it was.
     */
    private var isShowTodayWeather: Boolean = false

    override fun statusBarTintEnabled(): Boolean {
        return false
    }

    @BindView(R.id.tv_back)
    lateinit var backText: TextView

    @BindView(R.id.title_layout)
    lateinit var titleLayout: RelativeLayout

    @BindView(R.id.tv_title)
    lateinit var titleText: TextView

    @BindView(R.id.tv_left)
    lateinit var leftImage: ImageView

    @BindView(R.id.tv_right)
    lateinit var rightImage: ImageView

    @BindView(R.id.tv_today_weather)
    lateinit var todayWeatherText: TextView

    @BindView(R.id.tv_week_date)
    lateinit var weekDateText: TextView

    @BindView(R.id.tv_week_1)
    lateinit var week1Text: TextView

    @BindView(R.id.tv_week_2)
    lateinit var week2Text: TextView

    @BindView(R.id.tv_week_3)
    lateinit var week3Text: TextView

    @BindView(R.id.tv_current_date)
    lateinit var currentDateText: TextView

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weather)
    }

    override fun initUI() {
        titleText.text = UserManager.getInstance().loginInfo.project.projAddress
        backText.setCompoundDrawablesWithIntrinsicBounds(whiteArrow, null,null,null)
        leftImage.setImageDrawable(whiteArrow)
        rightImage.setImageDrawable(whiteArrow)

        // The title bar is pushed down by the status bar height; the cast requires the title
        // layout's parent to be a LinearLayout, or a ClassCastException is thrown.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            val layoutParams = titleLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = DisplayUtils.getStatusBarHeight2(this)
            titleLayout.layoutParams = layoutParams
        }

        // The adapter starts with no data; showWeather2 fills it with setNewData.
        weatherAdapter = WeatherAdapter(data = null)

        recyclerView.layoutManager = GridLayoutManager(this,7)
        recyclerView.adapter = weatherAdapter
    }

    override fun initData() {
        weatherPresenter = ProjectWeatherPresenter(this, ProjectModel.newInstance())
        addPresenter(weatherPresenter)
        // Calendar.MONTH is zero-based, so one is added to get the month number that requestData
        // formats.
        requestData(currentCalendar[Calendar.YEAR], currentCalendar[Calendar.MONTH] + 1, currentCalendar[Calendar.DATE])
        weatherAdapter.setOnItemClickListener { _, _, _ ->
        }

    }

    /**
     * Zero-pads month and day to two digits, so month 3 and day 7 become "03" and "07" in the date
     * string sent to getWeather2.
     */
    private fun requestData(year:Int,month:Int,day:Int) {
        val monthStr = if(month> 9) month.toString() else "0$month"
        val dayStr = if(day > 9) day.toString() else "0$day"
        weatherPresenter.getWeather2(UserManager.getInstance().projectId,"$year-$monthStr-$dayStr")
    }

    /**
     * The getter builds a new drawable on each access; mutate() stops the tint from spreading to
     * other users of the same resource drawable.
     */
    private val whiteArrow: Drawable
        get() {
            val drawable = ContextCompat.getDrawable(this, R.mipmap.ic_title_back_black)!!
            val newDrawable = DrawableCompat.wrap(drawable.mutate())
            DrawableCompat.setTintList(newDrawable, ColorStateList.valueOf(-0x1))
            return newDrawable
        }


    @OnClick(R.id.tv_back, R.id.tv_left, R.id.tv_right)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            R.id.tv_left -> //上月
            {
                // Calendar.add keeps the day within the target month's length, so day 31 moved
                // into a 30-day month becomes day 30 before the request is built.
                currentCalendar.add(Calendar.MONTH, -1)
                requestData(currentCalendar[Calendar.YEAR], currentCalendar[Calendar.MONTH]+1, currentCalendar[Calendar.DATE])
            }
            R.id.tv_right ->
            {
                currentCalendar.add(Calendar.MONTH,1)
                requestData(currentCalendar[Calendar.YEAR], currentCalendar[Calendar.MONTH]+1, currentCalendar[Calendar.DATE])
            }
        }
    }

    override fun showWeather(weatherInfo: WeatherInfo) {

    }

    override fun showWeatherDayInfo(info: WeatherDayInfo2) {
        TODO("not implemented")
    }

    override fun showWeatherIcon(list: List<WeatherIconInfo>) {

    }

    /**
     * The header is filled only on the first response, and the grid is rebuilt on every response
     * for the month held in currentCalendar.
     */
    override fun showWeather2(weatherInfo2: WeatherInfo2) {
        if(!isShowTodayWeather) {
            val future = weatherInfo2.futureData
            // With a null list or fewer than three forecast items, a long toast is shown and the
            // screen closes before any view is touched.
            if(future == null || future.size < 3) {
                ToastUtils.showLong("请到PC端完善项目地址信息")
                finish()
                return
            }
            isShowTodayWeather = true
            val today = future[0]
            val today1 = future[1]
            val today2 = future[2]
            handleDate(todayWeatherText,today,true)
            // The header text takes its icon on the left and the three week texts take theirs on
            // top; each lookup passes a different boolean to WeatherIconHelper.
            todayWeatherText.setCompoundDrawablesWithIntrinsicBounds(WeatherIconHelper.getDrawableResId(today.weatherCode,false),0,0,0)
            handleDate(week1Text,today,false)
            week1Text.setCompoundDrawablesWithIntrinsicBounds(0,WeatherIconHelper.getDrawableResId(today.weatherCode,true),0,0)

            handleDate(week2Text,today1,false)
            week2Text.setCompoundDrawablesWithIntrinsicBounds(0,WeatherIconHelper.getDrawableResId(today1.weatherCode,true),0,0)

            handleDate(week3Text,today2,false)
            week3Text.setCompoundDrawablesWithIntrinsicBounds(0,WeatherIconHelper.getDrawableResId(today2.weatherCode,true),0,0)
        }

        //天气列表
        val dataList = ArrayList<WeatherDayInfo>()
        val year = currentCalendar[Calendar.YEAR]
        val month = currentCalendar[Calendar.MONTH] + 1
        currentDateText.text = "${year}年${month}月"
        // Each day starts as a placeholder with code -1 and empty temperatures, and it stays that
        // way unless allData has an item for that date.
        val days = getDaysOfMonth(currentCalendar)
        for (index in 1..days) {
            val monthStr = if(month > 9) month.toString() else "0$month"
            val dayStr = if(index > 9) index.toString() else "0$index"
            // The date key is padded the same way as in requestData, because the matching below
            // compares it as an exact string with item.weatherDate.
            dataList.add(WeatherDayInfo("$year-$monthStr-$dayStr",index,-1,"",""))
        }

        if(weatherInfo2.allData != null) {
            // Items whose date is outside the month match no cell and are ignored; if two items
            // share a date, the later one overwrites the earlier one's values.
            for (item in weatherInfo2.allData) {
                dataList.find {
                    item.weatherDate == it.date
                }?.apply {
                    code = item.weatherCode
                    tempMax = item.tmpMax
                    tempMin = item.tmpMin
                }
            }
        }

        weatherAdapter.setNewData(dataList)


    }

    /**
     * Parses a dash-separated year-month-day string and returns without changes if it is empty,
     * has no dash, or has fewer than three parts; a part that is not numeric makes toInt throw.
     * For example, a month part "03" becomes 3 and is stored as Calendar month 2.
     */
    private fun handleDate(textView: TextView,item: WeatherInfo2.Item,isTodayView:Boolean) {
        if(item.weatherDate.isNullOrEmpty()) return
        if(!item.weatherDate.contains("-")) return

        val splitDate = item.weatherDate.split("-")
        if(splitDate.size < 3) return
        val calendar = Calendar.getInstance()
        val year = splitDate[0].toInt()
        val month = splitDate[1].toInt()
        val day = splitDate[2].toInt()
        calendar.set(Calendar.YEAR,year)
        calendar.set(Calendar.MONTH,month-1)
        calendar.set(Calendar.DAY_OF_MONTH,day)
        val weekNum = calendar[Calendar.DAY_OF_WEEK]
        val week = getWeekString(calendar)
        // The today branch writes its temperature range to todayWeatherText and its weekday and
        // month.day to weekDateText; the other branch fills the given view from the week_weather
        // format string.
        if(isTodayView) {
            todayWeatherText.text = "${item.tmpMin}/${item.tmpMax} ℃"
            weekDateText.text = "$week $month.$day"
        }else {
            val localStr = getString(R.string.week_weather)
            val format = String.format(localStr, week, "${item.tmpMin}/${item.tmpMax} ℃")
            textView.text = format
        }

    }

    /**
     * getActualMaximum uses the calendar's own year and month, so it gives 28 to 31, leap years
     * included.
     */
    private fun getDaysOfMonth(calendar: Calendar):Int {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}
