/*
 * Read-only detail screen that shows a progress entry's description and its images in a
 * four-column grid. Callers pass the text and a list of strings through startActivity. initData
 * reads them back and wraps each string as the fileId of a new FileEntity for ShowImageAdapter,
 * leaving the other fields unset.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import cdsp.android.ui.base.BaseActivity
import cdsp.android.ui.widget.DividerGridItemDecoration
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.ui.common.ShowImageAdapter

class ProgressDetailActivity : BaseActivity() {

    companion object {
        /**
         * The extra keys "content" and "list" must match the ones read in initData.
         */
        fun startActivity(context: Context, content: String, list: ArrayList<String>) {
            Intent(context, ProgressDetailActivity::class.java).apply {
                putExtra("content", content)
                putStringArrayListExtra("list", list)
            }.let { context.startActivity(it) }
        }
    }

    @BindView(R.id.tv_title)
    lateinit var titleText: TextView
    @BindView(R.id.tv_content)
    lateinit var contentText: TextView
    @BindView(R.id.rv_images)
    lateinit var imageRV: RecyclerView
    private lateinit var adapter: ShowImageAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_progress_detail)
    }

    override fun initUI() {
        titleText.text = "详情"
        imageRV.layoutManager = GridLayoutManager(this@ProgressDetailActivity, 0x04)
        // Draws the divider drawable between grid cells.
        imageRV.addItemDecoration(
                DividerGridItemDecoration(
                        this@ProgressDetailActivity,
                        ContextCompat.getDrawable(this@ProgressDetailActivity, R.drawable.divider_of_select_image)))
        adapter = ShowImageAdapter(this@ProgressDetailActivity)
        imageRV.adapter = adapter
        imageRV.isNestedScrollingEnabled = false
    }

    override fun initData() {
        contentText.text = intent.getStringExtra("content")
        // The !! throws if the screen is opened without the "list" extra, for example by an intent
        // not built through startActivity.
        val list = intent.getStringArrayListExtra("list")!!
        val listOfEntity = ArrayList<FileEntity>()
        // One entity per string, in the same order; an empty list shows an empty grid.
        for (s in list) {
            val entity = FileEntity()
            entity.fileId = s
            listOfEntity.add(entity)
        }
        adapter.loadData(listOfEntity)
    }

    @OnClick(R.id.tv_back)
    fun onViewClicked(view: View) {
        if (view.id == R.id.tv_back) {
            finish()
        }
    }
}
