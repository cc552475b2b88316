/*
 * Lists AMap POI results, one row per PoiItem, showing its title and its snippet as the address
 * line; no other PoiItem fields are read.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalia.qxn.wisdomsitepro.R

class WorkplaceAdapter(layout: Int = R.layout.adapter_workplace, datas: List<PoiItem>) :
        BaseQuickAdapter<PoiItem, BaseViewHolder>(layout, datas) {

    override fun convert(helper: BaseViewHolder, item: PoiItem) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_address, item.snippet)
    }
}
