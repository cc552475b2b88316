/*
 * Holds three reads and two writes, each a single request whose callback guards every view call
 * with isAttach. The reads hand the parsed department list, a page of members or one member's
 * detail to the view. The writes send a caller-built parameter map and, on success, call a
 * no-argument success method; no list is reloaded here after a write.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.ContactsContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.DeptEntity;
import com.zallalia.qxn.wisdomsitepro.data.kanban.MemberInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.QueryMemberInfo;
import com.zallalia.qxn.wisdomsitepro.model.ContactsModel;

import java.util.HashMap;
import java.util.List;

/**
 * Contacts-book requests through ContactsModel. Reads hide progress when they end; the two
 * inserts also show a progress dialog while they run.
 */
public class ContactsPresenter extends ContactsContract.Presenter {

    public ContactsPresenter(ContactsContract.View view, ContactsModel model) {
        super(view, model);
    }

    @Override
    public void getDeptList(String projId) {
        // Departments arrive as a list of the nested DeptEntity.Dept type, named in full in the
        // TypeToken so Gson builds that class for each entry.
        model.getDeptList(projId, new JsonCallback<ResponseData<List<DeptEntity.Dept>>>(new TypeToken<ResponseData<List<DeptEntity.Dept>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            public void onSuccess(ResponseData<List<DeptEntity.Dept>> response) {
                if (isAttach) {
                    if (response.isSuccess()) {
                        view.showDeptList(response.getResult());
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }
        });
    }

    @Override
    public void insertDept(HashMap<String, Object> params) {
        // The map is sent as given; its keys and values are built by the caller and are not
        // checked here.
        model.insertDept(params, new JsonCallback<ResponseData<Object>>(new TypeToken<ResponseData<Object>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("提交中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            public void onSuccess(ResponseData<Object> response) {
                if (isAttach) {
                    if (response.isSuccess()) {
                        // showAddDeptSuccess takes no argument, and nothing is re-fetched here, so
                        // the caller decides whether to call getDeptList again.
                        view.showAddDeptSuccess();
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }
        });
    }

    /**
     * deptId and name are forwarded as received; nothing here trims them or turns empty strings
     * into null.
     */
    @Override
    public void getMemberList(String projId, String deptId, String name, int pageNum, int pageSize) {
        // pageNum and pageSize go straight to the model, so their base and limits are whatever the
        // server uses; the answer is one PageInfo page of QueryMemberInfo.
        model.getMemberList(projId, deptId, name, pageNum, pageSize, new JsonCallback<ResponseData<PageInfo<QueryMemberInfo>>>(new TypeToken<ResponseData<PageInfo<QueryMemberInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    // With two requests running, whichever finishes first calls hideProgress even
                    // though the other has not ended.
                    view.hideProgress();
                }
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<QueryMemberInfo>> response) {
                if (isAttach) {
                    if (response.isSuccess()) {
                        // The whole PageInfo goes to the view, which decides whether it replaces
                        // or extends what is shown.
                        view.showMemberList(response.getResult());
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }
        });
    }

    @Override
    public void insertMember(HashMap<String, Object> params) {
        // Same flow as insertDept, on the member endpoint; the params map is likewise
        // caller-built.
        model.insertMember(params, new JsonCallback<ResponseData<Object>>(new TypeToken<ResponseData<Object>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("提交中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            public void onSuccess(ResponseData<Object> response) {
                if (isAttach) {
                    if (response.isSuccess()) {
                        // As with departments, success is signalled without data and the member
                        // list is not reloaded here.
                        view.showAddMemberSuccess();
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }
        });
    }

    @Override
    public void getMemberDetail(String id) {
        // Fetches one member by id; the detail type MemberInfo differs from the QueryMemberInfo
        // rows of the list query.
        model.getMemberDetail(id, new JsonCallback<ResponseData<MemberInfo>>(new TypeToken<ResponseData<MemberInfo>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            public void onSuccess(ResponseData<MemberInfo> response) {
                if (isAttach) {
                    if (response.isSuccess()) {
                        view.showMemberDetail(response.getResult());
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    // showError is shared by all five requests, so the view cannot tell from the
                    // call which one failed.
                    view.showError(msg);
                }
            }
        });
    }
}
