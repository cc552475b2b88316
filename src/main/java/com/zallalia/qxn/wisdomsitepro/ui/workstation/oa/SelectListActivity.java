/*
 * Shows a single-choice list of id/title items and returns the tapped item to the calling
 * activity. startActivity passes a title, the currently chosen id and a checkType code, which
 * initUI reads before picking one of three presenters to load data. The presenter answers through
 * showReceiver, showList or showCheckType, and each turns its results into CheckTypeInfo rows
 * appended to the one SelectAdapter. The adapter marks the row whose id matches checkStrId. A tap
 * sends dataName and dataId back with RESULT_OK and closes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.CheckTypeListContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.InspectionCheckTypeContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SelectReceiverContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckTypeInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionCheckTypeInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ProjLabourInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.CheckTypeListPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.InspectionCheckTypePresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SelectReceiverPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectListActivity extends BaseActivity implements SelectReceiverContract.View, CheckTypeListContract.View, InspectionCheckTypeContract.View {

    /**
     * Codes for checkType. Only CHECK_DEPT, SAFE_CHECK_INSPECTION_TYPE and
     * QUILTY_CHECK_INSPECTION_TYPE get their own loader in initUI; every other value is sent as
     * text to the check-type list request.
     */
    public static final int CHECK_DEPT = 1;
    public static final int CHECK_PURCHASE_TYPE = 5;
    public static final int CHECK_PAY_TYPE = 6;
    public static final int CHECK_LEAVE_TYPE = 7;
    public static final int SAFE_CHECK_INSPECTION_TYPE = 8;
    public static final int QUILTY_CHECK_INSPECTION_TYPE = 9;

    /**
     * SelectListActivity_ViewBinding assigns these, so they are left package-private.
     */
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView rvList;

    /**
     * Id of the entry the caller had already chosen; rows with an equal id are drawn as selected.
     */
    private String checkStrId;
    private Map<String, String> checkMap = new HashMap<>();
    private SelectAdapter adapter;
    private int checkType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recycleview_list);
    }


    /**
     * Launches for a result, so the chosen item reaches the caller's onActivityResult under
     * requestCode. The title, checkStrId and checkType travel as extras that initUI reads back.
     */
    public static void startActivity(Activity activity,
                                     String title, String checkStrId, int checkType,
                                     int requestCode) {
        Intent intent = new Intent(activity, SelectListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("checkStrId", checkStrId);
        intent.putExtra("checkType", checkType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        String title = getIntent().getStringExtra("title");
        checkStrId = getIntent().getStringExtra("checkStrId");
        // A missing extra gives -1, which matches no branch below and so reaches pullList, sending
        // "-1" as the type.
        checkType = getIntent().getIntExtra("checkType", -1);
        // tvTitle must already be bound here, or this call throws.
        tvTitle.setText(title);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive later through the show callbacks, which append with addData.
        adapter = new SelectAdapter(new ArrayList<CheckTypeInfo>());
        rvList.setAdapter(adapter);

        if (checkType == CHECK_DEPT) {
            SelectReceiverPresenter selectReceiverPresenter = new SelectReceiverPresenter(this, OAModel.newInstance());
            addPresenter(selectReceiverPresenter);
            // Queries by the current user's project id; the answer comes back through
            // showReceiver.
            selectReceiverPresenter.queryCompanyProj(UserManager.getInstance().getProjectId());

        } else if (checkType == SAFE_CHECK_INSPECTION_TYPE) {
            InspectionCheckTypePresenter inspectionCheckTypePresenter = new InspectionCheckTypePresenter(this, InspectionModel.newInstance());
            addPresenter(inspectionCheckTypePresenter);
            // The answer comes back through showCheckType; this branch asks with "2" and the next
            // with "1".
            inspectionCheckTypePresenter.getCheckTypeList(String.valueOf(2));

        } else if (checkType == QUILTY_CHECK_INSPECTION_TYPE) {
            InspectionCheckTypePresenter inspectionCheckTypePresenter = new InspectionCheckTypePresenter(this, InspectionModel.newInstance());
            addPresenter(inspectionCheckTypePresenter);
            inspectionCheckTypePresenter.getCheckTypeList(String.valueOf(1));

        } else {
            pullList();
        }


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckTypeInfo info = (CheckTypeInfo) adapter.getItem(position);
                Intent intent = new Intent();
                // If info is null, the result still carries RESULT_OK but no extras, so the caller
                // must cope with a missing dataName and dataId.
                if (info != null) {
                    intent.putExtra("dataName", info.getTitle());
                    intent.putExtra("dataId", info.getId());
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Used for every checkType without its own branch. The code is sent as text with the project
     * id, so CHECK_LEAVE_TYPE becomes "7", and results come back through showList.
     */
    private void pullList() {
        CheckTypeListPresenter checkTypeListPresenter = new CheckTypeListPresenter(this, OAModel.newInstance());
        addPresenter(checkTypeListPresenter);
        checkTypeListPresenter.pullCheckTypeList(String.valueOf(checkType), UserManager.getInstance().getProjectId());
    }


    /**
     * SelectListActivity_ViewBinding wires this to the back icon; closing without setResult leaves
     * the caller with RESULT_CANCELED.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showReceiver(ProjLabourInfo result) {
        List<CheckTypeInfo> sampleInfoList = new ArrayList<>();
        for (ProjLabourInfo.ProjInfo info : result.getProjList()) {
            CheckTypeInfo sampleInfo = new CheckTypeInfo();
            sampleInfo.setTitle(info.getName());
            sampleInfo.setId(info.getId());
            sampleInfoList.add(sampleInfo);
        }
        adapter.addData(sampleInfoList);
    }

    @Override
    public void showList(List<CheckTypeInfo> result) {
        adapter.addData(result);
    }

    @Override
    public void showCheckType(List<InspectionCheckTypeInfo> result) {
        // Inspection types carry their key in value, so that becomes the row id that is compared
        // with checkStrId and returned as dataId.
        List<CheckTypeInfo> sampleInfoList = new ArrayList<>();
        for (InspectionCheckTypeInfo info : result) {
            CheckTypeInfo sampleInfo = new CheckTypeInfo();
            sampleInfo.setTitle(info.getName());
            sampleInfo.setId(info.getValue());
            sampleInfoList.add(sampleInfo);
        }

        adapter.addData(sampleInfoList);

    }

    /**
     * Declared as an inner, not static, class so that convert can read the activity's checkStrId.
     */
    class SelectAdapter extends BaseQuickAdapter<CheckTypeInfo, BaseViewHolder> {
        public SelectAdapter(List<CheckTypeInfo> data) {
            super(data);
            // The layout is set after super(data) because this constructor takes only the data
            // list.
            mLayoutResId = R.layout.item_select_list;
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckTypeInfo item) {
            helper.setText(R.id.tv_select_name, item.getTitle());
            // TextUtils.equals treats two nulls as equal, so with no checkStrId a row whose id is
            // null is also marked selected.
            helper.setVisible(R.id.iv_item_selected, TextUtils.equals(item.getId(), checkStrId));
            if (TextUtils.equals(item.getId(), checkStrId)) {
                helper.setTextColor(R.id.tv_select_name, ContextCompat.getColor(mContext, R.color.color_main));
            } else {
                helper.setTextColor(R.id.tv_select_name, ContextCompat.getColor(mContext, R.color.color_grey_333333));
            }
        }
    }

}
