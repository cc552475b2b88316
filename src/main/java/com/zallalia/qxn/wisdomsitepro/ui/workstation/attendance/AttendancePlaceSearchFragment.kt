/*
 * Searches places as the user types, shows AMap input tips, and reports the chosen place's
 * coordinates to the host activity. Every text change sends an asynchronous tips query. A reply is
 * shown only if it succeeded and its keyword still matches the current text. Tapping a result
 * calls the listener and then triggers the back button, which hides this fragment instead of
 * removing it and closes the keyboard.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import cdsp.android.ui.base.BaseFragment
import cdsp.android.util.KeyboardUtil

import com.amap.api.maps.model.LatLng
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.PlaceSearchAdapter
import com.zallalia.qxn.wisdomsitepro.view.ClearEditTextView

class AttendancePlaceSearchFragment : BaseFragment() {

    @BindView(R.id.et_search)
    lateinit var searchEdit: ClearEditTextView
    @BindView(R.id.rv)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.tv_back)
    lateinit var backText: TextView

    private var adapter: PlaceSearchAdapter? = null
    /**
     * Set only when the host activity implements the interface; otherwise it stays null and chosen
     * places are not reported.
     */
    private var listener: OnSearchPlaceClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_attendance_place_search, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (activity is OnSearchPlaceClickListener) {
            listener = activity as OnSearchPlaceClickListener?
        }
    }

    override fun initUI() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Starts empty; `doQuery` replaces the data with each accepted reply.
        adapter = PlaceSearchAdapter(datas = ArrayList())
        recyclerView.adapter = adapter

    }

    override fun initData() {
        backText.setOnClickListener {
            val activity = this@AttendancePlaceSearchFragment.activity
            if (activity != null) {
                val fragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // The fragment is hidden rather than removed, so it stays in the fragment manager
                // and can be shown again.
                transaction
                        .hide(this@AttendancePlaceSearchFragment)
                        .commit()

                KeyboardUtil.closeKeyboard(activity)
            }
        }
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Empty or whitespace-only text sends no query and passes null to `setNewData`.
                if (s.toString().trim().isEmpty()) {
                    adapter?.setNewData(null)
                    return
                }
                // There is no debounce, so each keystroke that leaves non-blank text sends its own
                // request.
                doQuery(s.toString().trim())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        adapter?.setOnItemClickListener { adapter, view, position ->
            val tip = this@AttendancePlaceSearchFragment.adapter!!.data[position] as Tip
            val latLng = LatLng(tip.point.latitude, tip.point.longitude)
            if (listener != null) {
                (listener as OnSearchPlaceClickListener).onSearchPlaceClick(latLng)
            }

            (this@AttendancePlaceSearchFragment.backText).performClick()
        }
    }

    private fun doQuery(keyword: String) {
        val query = InputtipsQuery(keyword, "贵阳")
        // With `cityLimit` off, the city set above does not restrict the results to that city.
        query.cityLimit = false
        val inputTips = Inputtips(context, query)
        inputTips.setInputtipsListener { tipList, rCode ->
            // 1000 is the success code of the query
            if (rCode == 1000 && keyword == searchEdit.text.toString().trim()) {
                adapter?.setNewData(tipList?.filter
                { it.poiID != null && it.point != null } ?: emptyList())
            }
        }
        inputTips.requestInputtipsAsyn()
    }

    interface OnSearchPlaceClickListener {
        fun onSearchPlaceClick(latLng: LatLng)
    }

    companion object {
        /**
         * Holds the fragment's fully qualified class name.
         */
        val TAG: String = AttendancePlaceSearchFragment::class.java.name
    }
}
