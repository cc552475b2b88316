/*
 * Shows a contract's party details, its remark and its image attachments. initUI sets up a
 * four-column image grid with a divider and a ShowImageAdapter, and initData does nothing. The
 * views are filled only when a caller passes a ContractDetail to the public showData method.
 * Nothing is done if the fragment has no activity at that moment.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import cdsp.android.ui.base.BaseFragment
import cdsp.android.ui.widget.DividerGridItemDecoration

import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractDetail
import com.zallalia.qxn.wisdomsitepro.ui.common.ShowImageAdapter

/**
 * 合同-合同信息
 */
class ContractInfoFragment : BaseFragment() {

    @BindView(R.id.tv_unita_name)
    lateinit var unitANameText: TextView
    @BindView(R.id.tv_unita_person_name)
    lateinit var unitAPersonNameText: TextView
    @BindView(R.id.tv_unitb_name)
    lateinit var unitBNameText: TextView
    @BindView(R.id.tv_unitb_person_name)
    lateinit var unitBPersonNameText: TextView
    @BindView(R.id.tv_contract_remark)
    lateinit var remarkText: TextView
    @BindView(R.id.recyclerView)
    lateinit var imageRV: RecyclerView

    private lateinit var adapter: ShowImageAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate( R.layout.fragment_contract_info, container, false)
    }

    override fun initUI() {
        // Four images per row. The divider decoration draws the drawable between grid cells.
        imageRV.layoutManager = GridLayoutManager(context!!, 4)
        imageRV.addItemDecoration(DividerGridItemDecoration(context!!,
                ContextCompat.getDrawable(context!!, R.drawable.divider_of_select_image)))

        adapter = ShowImageAdapter(context!!)
        imageRV.adapter = adapter
        // The grid does not scroll on its own inside a scrolling parent.
        imageRV.isNestedScrollingEnabled = false
    }

    override fun initData() {

    }

    fun showData(detail: ContractDetail) {

        // With no activity the fragment is detached, so the bound views are not touched.
        if (activity != null) {
            unitANameText.text = "甲方单位名称：${detail.contractInfo.unitA}"
            unitAPersonNameText.text = "甲方代表名称：${detail.contractInfo.unitADeputyName}"
            unitBNameText.text = "乙方单位名称：${detail.contractInfo.unitB}"
            unitBPersonNameText.text = "乙方代表名称：${detail.contractInfo.unitBDeputyName}"
            remarkText.text = detail.contractInfo.note

            // A null or empty file list hides the grid. For files [pdf, jpg], only the jpg goes to
            // the adapter and the grid is shown. If every file is a non-image, the grid stays
            // hidden.
            if (detail.contractFiles != null && !detail.contractFiles!!.isEmpty()) {
                val imageList = detail.contractFiles!!.filter { it.isImageFile }

                // The grid is shown only with at least one image file, and the adapter receives
                // just the image files.
                if (!imageList.isEmpty()) {
                    imageRV.visibility = View.VISIBLE
                    adapter.loadData(imageList)
                } else {
                    imageRV.visibility = View.GONE
                }
            } else {
                imageRV.visibility = View.GONE
            }
        }

    }

}
