/*
 * Lets the user choose a workplace on an AMap map and returns the chosen PoiItem to the calling
 * activity. A caller opens it through startActivity, optionally passing a LatLng that initUI reads
 * back. The first valid location fix, a marker drag, a list tap and a search-fragment pick all
 * move a single shared marker and circle through moveWorkplaceMarker. Most of these moves also
 * start a reverse geocode, which fills the list and label and preselects the first POI. Confirming
 * hands workplacePoiItem back as the "data" extra with RESULT_OK. The isFirstLocate flag decides
 * whether the next location fix recenters the camera.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import butterknife.OnClick
import cdsp.android.ui.base.BaseActivity
import cdsp.android.util.KeyboardUtil

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.manager.AMapManager
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.WorkplaceAdapter

class AttendancePlaceSettingActivity : BaseActivity(), AttendancePlaceSearchFragment.OnSearchPlaceClickListener {

    lateinit var mapView: MapView
    lateinit var titleText: TextView
    lateinit var rightText: TextView

    lateinit var workplaceText: TextView
    lateinit var recyclerView: RecyclerView
    private var adapter: WorkplaceAdapter? = null
    private lateinit var aMap: AMap
    /**
     * Created on the first moveWorkplaceMarker call and reused after that, so the map never shows
     * more than one workplace marker and circle.
     */
    private var workplaceMarker: Marker? = null
    private var workplaceCircle: Circle? = null
    private var workplaceLatLng: LatLng? = null
    /**
     * While true, the next valid location fix animates the camera to the device. It is cleared by
     * that fix or by a passed-in LatLng, and set again by the relocate button.
     */
    private var isFirstLocate = true
    /**
     * The place that confirming returns. It is null until a reverse geocode finds a POI or the
     * user taps a list row.
     */
    private var workplacePoiItem: PoiItem? = null

    companion object {

        private const val LAT_LNG_KEY = "latLng"

        /**
         * The LatLng may be null, in which case the first location fix becomes the starting
         * workplace. The result arrives in the caller's onActivityResult under requestCode.
         */
        fun startActivity(activity: Activity, requestCode: Int, latLng: LatLng?) {
            val intent = Intent(activity, AttendancePlaceSettingActivity::class.java)
            intent.putExtra(LAT_LNG_KEY, latLng)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance_place_setting)
        // The saved state must reach the MapView so the map can restore itself; mapView is
        // lateinit, so it has to be set by this point or access throws.
        mapView.onCreate(savedInstanceState)
    }

    override fun initUI() {
        workplaceLatLng = intent.getParcelableExtra(LAT_LNG_KEY)
        titleText.text = "工作地点设置"
        rightText.text = "确定"

        aMap = mapView.map
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        setUpMap()
        setLocationStyle()

        // The adapter must exist before initListener, which registers its item click handler
        // through adapter!!.
        adapter = WorkplaceAdapter(datas = ArrayList())
        recyclerView.adapter = adapter

        initListener()

        // A passed-in place wins over the device location: clearing isFirstLocate stops the first
        // fix from moving the camera away. The non-null workplaceLatLng also stops the location
        // listener from replacing it.
        workplaceLatLng?.let {
            isFirstLocate = false
            moveWorkplaceMarker(it)
        }
    }

    private fun setUpMap() {
        aMap.mapType = AMap.MAP_TYPE_NORMAL
        aMap.uiSettings.isMyLocationButtonEnabled = false
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isCompassEnabled = false
        aMap.uiSettings.isRotateGesturesEnabled = false
        aMap.uiSettings.isTiltGesturesEnabled = false
        aMap.isMyLocationEnabled = true
    }

    private fun setLocationStyle() {
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        myLocationStyle.strokeWidth(0f)
        myLocationStyle.radiusFillColor(Color.TRANSPARENT)
        myLocationStyle.interval(2000)
        myLocationStyle.showMyLocation(true)
        aMap.myLocationStyle = myLocationStyle
    }

    private fun initListener() {
        aMap.setOnMyLocationChangeListener {
            // Fixes that are null, or whose latitude or longitude is exactly 0.0, are ignored.
            if (it != null && it.latitude != 0.0 && it.longitude != 0.0) {
                val latLng = LatLng(it.latitude, it.longitude)
                // Only the first valid fix becomes the workplace, and only when none was passed
                // in. Later fixes never move the marker.
                if (workplaceLatLng == null) {
                    workplaceLatLng = latLng
                    moveWorkplaceMarker(latLng)
                }
                // On the first fix with no workplace, both branches run, so the camera is animated
                // twice to the same point at zoom 16.
                if (isFirstLocate) {
                    isFirstLocate = false
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
                }
            }
        }
        aMap.setOnMarkerDragListener(object : AMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker?) {}

            override fun onMarkerDrag(marker: Marker) {
                // Keeps the circle under the marker while dragging. Only the circle moves live;
                // the POI lookup waits for the drag to end.
                workplaceCircle?.center = marker.position
            }

            override fun onMarkerDragEnd(marker: Marker) {
                // Dragging refreshes the POIs around the new spot, but it changes neither
                // workplaceLatLng nor the camera.
                requestPoi(marker.position)
            }
        })
        adapter!!.setOnItemClickListener { _, _, position ->
            workplacePoiItem = adapter!!.data[position]
            workplacePoiItem?.let {
                workplaceText.text = it.title
                // Passing false skips the reverse geocode, so the list the user just picked from
                // is not replaced.
                moveWorkplaceMarker(LatLng(it.latLonPoint.latitude, it.latLonPoint.longitude), false)
            }
        }
    }

    private fun moveWorkplaceMarker(latLng: LatLng, requestData: Boolean = true) {
        // Example: the first call adds the marker and the second only calls setPosition. Because
        // of this reuse, repeated calls never stack markers.
        workplaceMarker = if (workplaceMarker == null) {
            aMap.addMarker(MarkerOptions()
                    .position(latLng)
                    .snippet("工作地点")
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_workplace_marker)))
                    .draggable(true))
        } else {
            workplaceMarker?.setPosition(latLng)
            workplaceMarker
        }
        workplaceCircle = if (workplaceCircle == null) {
            aMap.addCircle(CircleOptions()
                    .center(latLng)
                    .radius(100.0)
                    .fillColor(Color.argb(10, 235, 78, 80))
                    .strokeColor(Color.argb(180, 217, 167, 164))
                    .strokeWidth(5f))
        } else {
            workplaceCircle?.center = latLng
            workplaceCircle
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
        if (requestData) {
            requestPoi(latLng)
        }
    }

    /**
     * The lookup is asynchronous: the list, label and selection change only when the callback
     * fires.
     */
    private fun requestPoi(latLng: LatLng) {
        AMapManager.getInstance().reverseGeocode(this, LatLonPoint(latLng.latitude, latLng.longitude), 200,
                object : GeocodeSearch.OnGeocodeSearchListener {
                    override fun onRegeocodeSearched(result: RegeocodeResult?, resultID: Int) {
                        // Results are used only when resultID is 1000. Any other code leaves the
                        // list, label and selection as they were.
                        if (resultID == 1000) {
                            result?.regeocodeAddress?.pois?.let {
                                // An empty POI list clears the selection and label. Confirming
                                // then shows the error instead of finishing.
                                workplacePoiItem = it.firstOrNull()
                                workplaceText.text = workplacePoiItem?.title
                                adapter?.setNewData(it)
                            }
                        }
                    }

                    override fun onGeocodeSearched(result: GeocodeResult, resultID: Int) {}
                })
    }

    private fun showSearchFragment() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The fragment is looked up by tag, so it is added only once. Later opens just show the
        // existing instance when it is hidden and do nothing when it is already visible.
        val fragment = fragmentManager.findFragmentByTag(AttendancePlaceSearchFragment.TAG) as AttendancePlaceSearchFragment?
        if (fragment == null) {
            transaction.add(R.id.container, Fragment.instantiate(this, AttendancePlaceSearchFragment.TAG) as AttendancePlaceSearchFragment, AttendancePlaceSearchFragment.TAG)
                    .commit()
        } else {
            if (fragment.isHidden) {
                transaction.show(fragment)
                        .commit()
            }
        }
    }

    /**
     * A place picked in the search fragment is handled like any other move, including a reverse
     * geocode that resets the list and selection.
     */
    override fun onSearchPlaceClick(latLng: LatLng) {
        moveWorkplaceMarker(latLng)
    }

    @OnClick(R.id.tv_back, R.id.tv_right, R.id.ib_relocate, R.id.tv_search)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> onBackPressed()
            // Finishes only when a POI is selected; otherwise it shows an error and the activity
            // stays open.
            R.id.tv_right -> {
                workplacePoiItem?.let {
                    val intent = Intent()
                    intent.putExtra("data", it)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } ?: let {
                    showError("还未选择工作地点")
                }
            }
            R.id.ib_relocate -> {
                // the next location update recenters the camera
                isFirstLocate = true
            }
            R.id.tv_search -> {
                showSearchFragment()
            }
        }
    }

    /**
     * When the search fragment is visible, Back hides it and closes the keyboard instead of
     * leaving. A second press then finishes the activity normally.
     */
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(AttendancePlaceSearchFragment.TAG)
        if (fragment == null) {
            super.onBackPressed()
        } else {
            if (fragment.isHidden) {
                super.onBackPressed()
            } else {
                fragmentManager.beginTransaction().hide(fragment).commit()
                KeyboardUtil.closeKeyboard(this)
            }
        }
    }

    /**
     * MapView has no lifecycle of its own, so each activity callback is forwarded to it here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onDestroy() {
        // The map is destroyed before the activity's own teardown runs.
        mapView.onDestroy()
        super.onDestroy()
    }
}
