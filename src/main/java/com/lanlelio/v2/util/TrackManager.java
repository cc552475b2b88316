/*
 * Shows one user's movement over the last hour as red polylines on a Baidu map. showTracks opens a
 * loading dialog, asks the server for tracks between now minus one hour and now, and converts the
 * first user's location strings into polyline options. It then adds them to the map and keeps the
 * resulting overlays in static state. hideTracks removes those overlays, and ifShowTrack reports
 * whether they are present and visible. The dialog and the overlay list are static, so all callers
 * share them.
 */
package com.lanlelio.v2.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.zallalia.qxn.wisdomsitepro.R;
import com.lanlelio.v2.bean.QueryTrackParam;
import com.lanlelio.v2.bean.UserTracks;
import com.lanlelio.v2.common.MyState;
import com.lanlelio.v2.http.IFreeApi;
import com.lanlelio.v2.rx.RxUtil;
import com.lanlelio.v2.util.http.JsonUtil;
import com.lanlelio.v2.widget.ProBarDialog;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹查询图层管理类
 */
public class TrackManager {

	/**
	 * Holds the overlays from the most recent successful showTracks, or null after hideTracks or
	 * before any result.
	 */
	private static List<Overlay> mLineOverlay;
	/**
	 * Holds one shared loading dialog. It is created lazily with the context of the first
	 * showTracks call after the last dismissal.
	 */
	private static Dialog dialog;

	private TrackManager() {
	}

	private static void showDialog(Context context) {
		if (dialog == null) {
			dialog = ProBarDialog.createLoadingDialog(context, "轨迹查询中");
		}
		dialog.show();
	}

	/**
	 * Clearing the reference makes the next showDialog build a new dialog with that call's context
	 * instead of reusing one tied to an earlier context.
	 */
	private static void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}

	/**
	 * 轨迹查询
	 */
	public static void showTracks(Context context, BaiduMap baiduMap, String token, int uid) {
		// Without a map there is nothing to draw on, so no dialog is shown and no request is made.
		if (baiduMap == null) {
			return;
		}
		showDialog(context);
		// Both ends come from one timestamp so the window is exactly one hour. For example, a
		// tTime of 10:00 gives a begin of 09:00 and an end of 10:00, each formatted as UTC.
		long tTime = System.currentTimeMillis();
		String bTime = DateTimeUtil.getUtcTime(tTime - DateUtils.HOUR_IN_MILLIS);
		String eTime = DateTimeUtil.getUtcTime(tTime);
		QueryTrackParam trackManager = new QueryTrackParam();
		trackManager.setUserId(uid);
		trackManager.setBeginDate(bTime);
		trackManager.setEndDate(eTime);
		IFreeApi.getIFreeService().showTracks(MyState.getTokenHeaders(), trackManager).compose(RxUtil.handleCode())
				.map(new Function<List<UserTracks>, List<OverlayOptions>>() {
					@Override
					public List<OverlayOptions> apply(List<UserTracks> list) throws Exception {
						if (list == null || list.isEmpty()) {
							// RxJava 2 does not allow null items, so returning null here ends in
							// the error consumer. That consumer shows the same no-data toast.
							return null;
						}
						// Only the first user's tracks are drawn; any further list entries are
						// ignored.
						UserTracks userTracks = list.get(0);
						if (userTracks == null
								|| userTracks.getLocations() == null
								|| userTracks.getLocations().length == 0) {
							return null;
						}
						List<OverlayOptions> options = null;
						String[] locations = userTracks.getLocations();
						options = new ArrayList<>();
						for (String location : locations) {
							// Each location string is parsed as a JSON array of pairs. Index 0 is
							// used as longitude and index 1 as latitude, because LatLng takes
							// latitude first.
							double[][] doubleList = JsonUtil
									.parseJStr2Object(double[][].class, location);
							List<LatLng> latLngList = new ArrayList<>();
							double[] preDouble = null;
							for (double[] result : doubleList) {
								// Only a point equal to the previous kept point is skipped. For
								// example, [[1,2],[1,2],[3,4]] keeps (1,2) and (3,4), giving
								// LatLng(2,1) and LatLng(4,3).
								if (preDouble != null) {
									if (preDouble[0] == result[0] && preDouble[1] == result[1]) {
										continue;
									}
									preDouble = result;
								}
								if (preDouble == null) {
									preDouble = result;
								}
								latLngList.add(new LatLng(result[1], result[0]));
							}
							// A polyline needs at least two points, so a segment reduced to one
							// point is dropped.
							if (latLngList.size() > 1) {
								options.add(getLinePaint().points(latLngList));
							}
						}
						return options;
					}
				})
				.compose(RxUtil.<List<OverlayOptions>>rxIoSchedulerHelper())
				.subscribe(new Consumer<List<OverlayOptions>>() {
					@Override
					public void accept(List<OverlayOptions> list) throws Exception {
						dismissDialog();
						if (list != null && !list.isEmpty()) {
							// Keeping the overlays is what lets hideTracks and ifShowTrack work on
							// them later.
							mLineOverlay = baiduMap.addOverlays(list);
						} else {
							UIHelper.getInstance().toastMessageTop(R.string.msg_no_data);
						}
					}

				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						throwable.printStackTrace();
						dismissDialog();
						UIHelper.getInstance().toastMessageTop(R.string.msg_no_data);
					}

				});
	}

	/**
	 * A new options object is built for each segment because points() sets the points on that
	 * object.
	 */
	private static PolylineOptions getLinePaint() {
		PolylineOptions sunPolyline = new PolylineOptions();
		sunPolyline.color(Color.parseColor("#DB212D"));
		sunPolyline.width(8);
		return sunPolyline;
	}

	/**
	 * The overlays are removed only when ifShowTrack is true, which requires the first overlay to
	 * be visible.
	 */
	public static void hideTracks() {
		if (ifShowTrack()) {
			for (Overlay overlay : mLineOverlay) {
				overlay.remove();
				overlay.setVisible(false);
			}
			mLineOverlay.clear();
			mLineOverlay = null;
		}
	}

	public static boolean ifShowTrack() {
		// Only the first overlay's visibility is checked, and it stands for the whole list.
		return mLineOverlay != null && !mLineOverlay.isEmpty() && mLineOverlay.get(0).isVisible();
	}
}
