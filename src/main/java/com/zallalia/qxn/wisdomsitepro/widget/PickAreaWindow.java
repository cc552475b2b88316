/*
 * Shows a popup for choosing the whole country, a province, a province's city or a search hit, and
 * reports the choice through OnAreaPickListener. The constructor copies the province list and runs
 * init, which binds the views, builds three lists and registers the window as a location listener.
 * The lists are provinces, the cities of the tapped province, and search results. Tapping a
 * province fills the city list and sets mCurrentProvince, which both the city taps and the
 * province highlight read. Enter in the search box runs search, and any text change returns to the
 * pick panel. onWindowClose undoes the listener registration made in init.
 */
package com.zallalia.qxn.wisdomsitepro.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdsp.android.util.DisplayUtils;
import cdsp.android.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.http.data.entity.AreaEntity;
import com.zallalia.qxn.wisdomsitepro.http.data.info.AreaInfo;
import com.zallalia.qxn.wisdomsitepro.manager.AMapManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * description ：地区选择
 */
public class PickAreaWindow extends BaseWindow implements AMapLocationListener {
    /**
     * All bound views are filled by ButterKnife.bind in init and stay null until then.
     */
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.tv_location_city)
    TextView tvLocationCity;
    @BindView(R.id.iv_location_refresh)
    ImageView ivLocationRefresh;
    @BindView(R.id.rv_province)
    RecyclerView rvProvince;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    /**
     * Holds the province and city lists; search and afterTextChanged swap it with llSearchArea so
     * only one of the two panels shows.
     */
    @BindView(R.id.ll_pick)
    LinearLayout llPick;
    @BindView(R.id.rv_search_area)
    RecyclerView rvSearchArea;
    @BindView(R.id.ll_search_area)
    LinearLayout llSearchArea;
    @BindView(R.id.tv_current_city_tips)
    TextView tvCurrentCityTips;
    @BindView(R.id.layout_location_city)
    LinearLayout layoutLocationCity;

    /**
     * Must be set before any row is tapped, because every click handler calls it without a null
     * check.
     */
    private OnAreaPickListener onAreaPickListener;
    private PickCityAdapter cityAdapter;
    private PickProvinceAdapter provinceAdapter;
    private Context context;
    /**
     * Loaded from R.array.list_municipality in init; a tapped province whose name is in it is
     * reported at once, with no city step.
     */
    private List<String> mListMunicipality;//直辖市
    /**
     * Name and code of the last province that opened a city list; city taps report them as the
     * province, and PickProvinceAdapter greys the row with this name.
     */
    private String mCurrentProvince;
    private String mCurrentProvinceCode;
    private PickSearchAdapter searchAreaAdapter;

    private Map<String, List<AreaInfo>> provinceMap = new LinkedHashMap<>();
    private Map<String, String> provinceIdMap = new LinkedHashMap<>();
    private List<OfflineMapProvince> pickProvinceEntities = new ArrayList<>();
    private List<OfflineMapProvince> mProvinceList = new ArrayList<>();
    /**
     * Adapter position of the last province that opened a city list; it is -1 before any such tap
     * and after a tap on 全国 or a municipality.
     */
    private int mProvincePosition = -1;
    /**
     * Reused by every search: it is cleared, refilled, then handed to searchAreaAdapter.
     */
    private List<AreaEntity> mSearchList = new ArrayList<>();

    public void setOnAreaPickListener(OnAreaPickListener onAreaPickListener) {
        this.onAreaPickListener = onAreaPickListener;
    }

    /**
     * provinceList needs at least one entry because init drops the last one; only the copy in
     * mProvinceList is changed, not the caller's list.
     */
    public PickAreaWindow(Context context, List<OfflineMapProvince> provinceList) {
        this.context = context;
        mProvinceList.addAll(provinceList);
        init();
    }

    /**
     * A null or empty address is ignored, so the label keeps its current text.
     */
    public void setLocationAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            tvLocationCity.setText(address);
        }
    }

    /**
     * Called only from the constructor, so the listeners and the location registration are set up
     * once per window.
     */
    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_filter_area, null);
        // Binding comes first because addTextListener and every line after it use the bound views.
        ButterKnife.bind(this, view);
        addTextListener();
        tvCurrentCityTips.setVisibility(View.VISIBLE);
        layoutLocationCity.setVisibility(View.VISIBLE);
        rvSearchArea.setLayoutManager(new LinearLayoutManager(context));
        searchAreaAdapter = new PickSearchAdapter(R.layout.item_pick_city, new ArrayList<AreaEntity>());
        rvSearchArea.setAdapter(searchAreaAdapter);

        rvCity.setLayoutManager(new LinearLayoutManager(context));
        cityAdapter = new PickCityAdapter(R.layout.item_pick_city, new ArrayList<OfflineMapCity>(7));
        rvCity.setAdapter(cityAdapter);

        String[] strings = context.getResources().getStringArray(R.array.list_municipality);
        mListMunicipality = Arrays.asList(strings);
        rvProvince.setLayoutManager(new LinearLayoutManager(context));
        // Drops the last copied entry before 全国 goes in at index 0, so n given provinces become 全国
        // plus the first n-1; an empty list makes remove(-1) throw.
        mProvinceList.remove(mProvinceList.size()-1);
        //加全国
        OfflineMapProvince offlineMapProvince = new OfflineMapProvince();
        // Only a name is set on this entry; the province click handler and search recognise it by
        // that name alone.
        offlineMapProvince.setProvinceName("全国");
        mProvinceList.add(0, offlineMapProvince);
        rvProvince.setAdapter(provinceAdapter = new PickProvinceAdapter(R.layout.item_pick_province,
                mProvinceList));
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OfflineMapProvince entity = (OfflineMapProvince) adapter.getItem(position);
                if (entity != null) {
                    String provinceName = entity.getProvinceName();
                    String provinceId = entity.getProvinceCode();
                    // 全国 and municipalities report the province alone with null city fields and
                    // reset mProvincePosition; mCurrentProvince is not touched, so the highlight
                    // and city list from an earlier tap stay.
                    if (TextUtils.equals("全国", provinceName) || mListMunicipality.contains(provinceName)) {
                        //点击的是直辖市或全国
                        onAreaPickListener.onAreaPick(provinceName, provinceId, null, null);
                        mProvincePosition = -1;
                        return;
                    }
                    ArrayList<OfflineMapCity> cityList = entity.getCityList();
                    OfflineMapCity offlineMapCity = new OfflineMapCity();
                    offlineMapCity.setCity("全部");
                    // The 全部 row is added to a fresh copy, never to the province's own city list;
                    // get(0) below requires the province to have at least one city.
                    ArrayList<OfflineMapCity> offlineMapCities = new ArrayList<>(cityList);

                    // 全部 is added only when the first city is not already named 全部, so it never
                    // shows twice.
                    if(!TextUtils.equals(offlineMapCities.get(0).getCity(), "全部")){
                        offlineMapCities.add(0, offlineMapCity);
                    }
                    // These are set before notifyDataSetChanged so that the rebind greys the
                    // tapped row and clears the grey on the previous one.
                    mCurrentProvince = provinceName;
                    mCurrentProvinceCode = provinceId;
                    cityAdapter.replaceData(offlineMapCities);
                    provinceAdapter.notifyDataSetChanged();
                    mProvincePosition = position;
                }
            }
        });
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OfflineMapCity entity = (OfflineMapCity) adapter.getItem(position);
                if (entity != null) {
                    String cityName = entity.getCity();
                    String cityId = entity.getAdcode();
                    // 全部 reports the current province with null city name and code; the city list
                    // only holds rows from the last province tap, so mCurrentProvince matches
                    // them.
                    if (TextUtils.equals("全部", cityName)) {
                        //点击的是全部
                        onAreaPickListener.onAreaPick(mCurrentProvince, mCurrentProvinceCode, null, null);
                    } else {
                        onAreaPickListener.onAreaPick(mCurrentProvince, mCurrentProvinceCode, cityName, cityId);
                    }
                }
            }
        });

        searchAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AreaEntity entity = (AreaEntity) adapter.getItem(position);
                if (entity != null) {
                    // Province-only hits never had a city set, so the listener gets the province
                    // and null city fields for them.
                    onAreaPickListener.onAreaPick(entity.getProvinceName(), entity.getProvinceId(),
                            entity.getCityName(), entity.getCityId());
                }
            }
        });

        tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayUtils.hideSoftInputFromWindow((Activity) context);
                tvSearchCancel.setVisibility(View.GONE);
                // Clearing the text fires afterTextChanged, which hides the search panel and shows
                // the pick panel again.
                editSearch.setText("");
            }
        });
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvProvince.getLayoutManager();
        // mProvincePosition is still -1 at this point, so this scrolls to position 0, the 全国 row.
        layoutManager.scrollToPositionWithOffset(mProvincePosition + 1, 0);
        initPopupWindowMatch(view);
        // Stays registered until onWindowClose removes it; fixes arrive in onLocationChanged.
        AMapManager.getInstance().addLocationListener(this);

        ivLocationRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLocation();
            }
        });
    }

    /**
     * Shows 定位中... at once, then requests the location permission group. Only a grant starts
     * AMapManager locating, and the city then arrives in onLocationChanged. A denial shows a toast
     * and leaves the label at 定位中....
     */
    private void getLocation() {
        tvLocationCity.setText("定位中...");
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        AMapManager.getInstance().startLocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showShort("您当前未设置位置相关权限");
                    }
                })
                .start();
    }

    /**
     * Search runs only on Enter, while every text edit brings back the pick panel, so shown
     * results are dropped as soon as the query changes.
     */
    private void addTextListener() {
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    search();
                }
                // Returning false lets the EditText still handle the key itself.
                return false;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cancel button shows only when the trimmed text is not empty, so a query made
                // only of spaces hides it.
                tvSearchCancel.setVisibility(TextUtils.isEmpty(editSearch.getText().toString().trim()) ?
                        View.GONE : View.VISIBLE);
                llPick.setVisibility(View.VISIBLE);
                llSearchArea.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A name or pinyin matches if it contains the query; a jianpin must equal it. Provinces are
     * scanned in list order, and each one's cities are checked after its name. A province hit adds
     * a province-only entry and ends the whole scan. For provinces A, B and C, where one city of A
     * and province B match, the results are that city of A, then B, and C is never checked. Blank
     * queries return without touching the current results.
     */
    private void search() {
        String key = editSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        DisplayUtils.hideSoftInputFromWindow((Activity) context);
        mSearchList.clear();
        for (OfflineMapProvince provinceInfo : mProvinceList) {
            String provinceName = provinceInfo.getProvinceName();
            String provinceSpelling = provinceInfo.getPinyin();
            String provinceAcronym = provinceInfo.getJianpin();
            // Null pinyin or jianpin values are skipped, but getProvinceName must not return null.
            if (provinceName.contains(key) || (provinceSpelling != null && provinceSpelling.contains(key)) ||
                    (provinceAcronym != null && provinceAcronym.equals(key))) {
                // 省份命中后结束搜索
                AreaEntity pickProvinceEntity = new AreaEntity();
                pickProvinceEntity.setProvinceName(provinceName);
                pickProvinceEntity.setProvinceId(provinceInfo.getProvinceCode());
                mSearchList.add(pickProvinceEntity);
                break;
            }
            // Cities are checked only when their province did not match, because a province match
            // breaks out of the loop first.
            List<OfflineMapCity> offlineMapCities = provinceInfo.getCityList();
            for (OfflineMapCity cityInfo : offlineMapCities) {
                String cityName = cityInfo.getCity();
                String citySpelling = cityInfo.getPinyin();
                String cityAcronym = cityInfo.getJianpin();
                if (cityName.contains(key) || (citySpelling != null && citySpelling.contains(key)) ||
                        (cityAcronym != null && cityAcronym.equals(key))) {
                    AreaEntity pickProvinceEntity = new AreaEntity();
                    pickProvinceEntity.setProvinceName(provinceName);
                    pickProvinceEntity.setProvinceId(provinceInfo.getProvinceCode());
                    pickProvinceEntity.setCityName(cityName);
                    pickProvinceEntity.setCityId(cityInfo.getAdcode());
                    mSearchList.add(pickProvinceEntity);
                }
            }
        }
        // The results replace the adapter data, and the search panel takes the place of the pick
        // panel until the text changes.
        searchAreaAdapter.replaceData(mSearchList);
        llSearchArea.setVisibility(View.VISIBLE);
        llPick.setVisibility(View.GONE);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A failed fix returns before stopLocation, so locating keeps running and a later
        // successful fix still updates the label.
        if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        aMapLocation.getProvince();
        String city = aMapLocation.getCity();
        tvLocationCity.setText(city);
        // Location stops after the first fix. Each refresh tap starts a new one through
        // getLocation.
        AMapManager.getInstance().stopLocation();
    }

    @Override
    public void close() {
        super.close();
        cityAdapter.replaceData(new ArrayList<OfflineMapCity>());
    }

    /**
     * Undoes the registration from init; until this runs, location fixes keep reaching this
     * window.
     */
    public void onWindowClose() {
        AMapManager.getInstance().removeLocationListener(this);
    }

    /**
     * city and cityId are null when 全国, a municipality, 全部 or a province-only search hit is
     * chosen.
     */
    public interface OnAreaPickListener {
        void onAreaPick(String province, String provinceId, String city, String cityId);
    }

    class PickCityAdapter extends BaseQuickAdapter<OfflineMapCity, BaseViewHolder> {

        public PickCityAdapter(@LayoutRes int layoutResId, @Nullable List<OfflineMapCity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OfflineMapCity item) {
            helper.setText(R.id.tv_city, item.getCity());
        }
    }

    class PickProvinceAdapter extends BaseQuickAdapter<OfflineMapProvince, BaseViewHolder> {

        public PickProvinceAdapter(@LayoutRes int layoutResId, @Nullable List<OfflineMapProvince> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OfflineMapProvince item) {
            helper.setText(R.id.tv_province, item.getProvinceName());
            // Highlights by name comparison with mCurrentProvince; both branches set a colour so a
            // recycled row never keeps a stale grey.
            if (TextUtils.equals(item.getProvinceName(), mCurrentProvince)) {
                helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_grey_f5f5f5));
            } else {
                helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white));
            }
        }
    }

    class PickSearchAdapter extends BaseQuickAdapter<AreaEntity, BaseViewHolder> {

        public PickSearchAdapter(@LayoutRes int layoutResId, @Nullable List<AreaEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AreaEntity item) {
            // Province and city names are joined with no separator; a province-only hit shows the
            // province name alone.
            helper.setText(R.id.tv_city, item.getProvinceName() + (item.getCityName() == null ? "" : item.getCityName()));
        }
    }
}
