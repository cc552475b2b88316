/*
 * Read-only screen for one mobile-enforcement event. startActivity passes the event id as the "id"
 * extra. initData reads that id and asks the presenter for the detail, which comes back through
 * showEventDetail to fill the disabled input items, the description and the attachment list.
 * Tapping an attachment opens it in WebViewActivity, with its name as the title, at its fileUrl.
 * The other contract callbacks are left empty; this screen only calls getEventDetail.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.MobileLawEventContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.EventFileUploadInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.EventUploadResult;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.MobileLawEventDetail;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.MobileLawEventInfo;
import com.zallalia.qxn.wisdomsitepro.model.MobileLawModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.MobileLawEventPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.WebViewActivity;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

/**
 * 事件详情
 */

public class MobileLawDetailEventActivity extends BaseActivity implements MobileLawEventContract.View {
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.item_event_title)
    InputItemView eventTitleItem;
    @BindView(R.id.item_event_type)
    InputItemView eventTypeItem;
    @BindView(R.id.item_emergency_degree)
    InputItemView emergencyDegreeItem;
    @BindView(R.id.item_place)
    InputItemView placeItem;
    @BindView(R.id.et_describe)
    TextView describeEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MobileLawEventPresenter mobileLawEventPresenter;

    private MobileLawAttachmentAdapter attachmentAdapter;

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, MobileLawDetailEventActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_law_detail);
    }

    @Override
    protected void initUI() {
        titleText.setText("事件详情");
        // Disabling the four items makes them display-only fields for the values from the server.
        eventTitleItem.setEnable(false);
        eventTypeItem.setEnable(false);
        emergencyDegreeItem.setEnable(false);
        placeItem.setEnable(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Stops the list from taking part in nested scrolling with its parent.
        recyclerView.setNestedScrollingEnabled(false);
        // The list starts with no rows; showEventDetail later supplies the files through
        // setNewData.
        attachmentAdapter = new MobileLawAttachmentAdapter(null);
        recyclerView.setAdapter(attachmentAdapter);
    }

    @Override
    protected void initData() {
        mobileLawEventPresenter = new MobileLawEventPresenter(this, MobileLawModel.newInstance());
        addPresenter(mobileLawEventPresenter);

        // A missing extra gives null, which is passed to the presenter unchanged.
        String id = getIntent().getStringExtra("id");
        mobileLawEventPresenter.getEventDetail(id);

        attachmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter's own click, so it indexes the adapter's current
                // data.
                MobileLawEventDetail.File data = attachmentAdapter.getItem(position);
                WebViewActivity.startActivity(MobileLawDetailEventActivity.this, data.getName(), data.getFileUrl());
            }
        });
    }

    @Override
    public void showEventDetail(MobileLawEventDetail mobileLawEventDetail) {
        eventTitleItem.setContent(mobileLawEventDetail.getTitle());
        eventTypeItem.setContent(mobileLawEventDetail.getEventType());
        String degree = mobileLawEventDetail.getEnumEventEmergencyValue();
        // Maps the server's emergency code to a label: "High" gives 高, "Mid" gives 中, and every
        // other value, such as "Low", gives 低. The value must be non-null, since equals is called
        // on it.
        degree = degree.equals("High") ? "高" : degree.equals("Mid") ? "中" : "低";
        emergencyDegreeItem.setContent(degree);
        placeItem.setContent(mobileLawEventDetail.getLocation());
        describeEdit.setText(mobileLawEventDetail.getDescription());

        // Replaces any earlier rows with this event's files.
        attachmentAdapter.setNewData(mobileLawEventDetail.getFiles());
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void showAddSuccess() {

    }

    @Override
    public void showEventList(MobileLawEventInfo eventInfo) {

    }

    @Override
    public void showDeleteSuccess() {

    }

    @Override
    public void showUploadInfo(EventFileUploadInfo eventFileUploadInfo) {

    }

    @Override
    public void showUploadResult(EventUploadResult eventUploadResult) {

    }
}
