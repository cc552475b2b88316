/*
 * Lists AMap input tips as search suggestions: the tip name as title, and district and address
 * joined with no separator as the second line.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter

import android.annotation.SuppressLint

import com.amap.api.services.help.Tip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalia.qxn.wisdomsitepro.R

class PlaceSearchAdapter(layout: Int = R.layout.adapter_place_search, datas: List<Tip>) :
        BaseQuickAdapter<Tip, BaseViewHolder>(layout, datas) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: Tip) {
        helper.setText(R.id.tv_title, item.name)
        helper.setText(R.id.tv_address, item.district + item.address)
    }
}
