/*
 * Shows one board's text above a three-column image grid. startActivity packs the title and board
 * type into the intent. initUI reads the title and sets up the empty grid, and initData asks
 * BrandPresenter for the current project's board of that type. The answer comes back through
 * showBrandInfo.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.BrandContract;
import com.zallalia.qxn.wisdomsitepro.data.kanban.BrandInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.BrandPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.BrandImageAdapter;

/**
 * One text-and-images board of 九牌一图 (消防保卫, 安全生产, 文明施工), chosen by its BrandInfo type.
 */
public class BrandActivity extends BaseActivity implements BrandContract.View {

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_content)
    TextView contentText;
    @BindView(R.id.rl_images)
    RecyclerView imagesRV;

    private BrandImageAdapter imageAdapter;
    private BrandPresenter brandPresenter;

    /**
     * Callers should open the page through this helper: without the "type" extra, initData falls
     * back to type 0.
     */
    public static void startActivity(Context context, String title, int type) {
        Intent intent = new Intent(context, BrandActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
    }

    @Override
    protected void initUI() {
        titleText.setText(getIntent().getStringExtra("title"));
        // Nested scrolling is turned off so the grid does not scroll on its own inside the page.
        imagesRV.setNestedScrollingEnabled(false);
        imagesRV.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter starts with no data, and showBrandInfo fills it.
        imagesRV.setAdapter(imageAdapter = new BrandImageAdapter(null));
    }

    @Override
    protected void initData() {
        addPresenter(brandPresenter = new BrandPresenter(this, ProjectModel.newInstance()));
        showProgress("加载中...");
        brandPresenter.getBrandInfo(UserManager.getInstance().getProjectId(), getIntent().getIntExtra("type", 0));
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showBrandInfo(BrandInfo info) {
        // A null answer shows the placeholder text and leaves the grid as it was.
        if (info == null) {
            contentText.setText("暂无内容");
            return;
        }
        // Null or empty content also falls back to 暂无内容. For example, an answer with no content
        // but three files shows the placeholder above three images.
        contentText.setText(TextUtils.isEmpty(info.content) ? "暂无内容" : info.content);
        imageAdapter.setNewData(info.file);
    }
}
