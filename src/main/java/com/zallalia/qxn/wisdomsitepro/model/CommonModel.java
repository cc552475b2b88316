package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Project file store on HostConfig2: upload files of a project and query the files attached to a
 * record. Not the same as http.model.CommonModel, which uploads to the member service and answers
 * with bare URLs.
 */
public class CommonModel extends BaseModel {

    private static CommonModel model;

    // 上传文件
    private static final String UPLOAD_URL = "/file/upload";

    // 查询关联文件
    private static final String QUERY_FILE_URL = "/file/queryFile";

    private CommonModel() {
    }

    public static CommonModel newInstance() {
        if (model == null) {
            model = new CommonModel();
        }
        return model;
    }

    /**
     * 上传文件，结果为每个文件的FileEntity，顺序同files
     */
    public void upload(String projId, List<File> files, JsonCallback callback) {
        HttpParams params = new HttpParams();
        params.put("projId", projId);
        // One key per file, since HttpParams keeps one file per key; post2 sends every file as a
        // part named "file".
        for (int i = 0; i < files.size(); i++) {
            params.put("file" + i, files.get(i));
        }
        OkGoHelper.getInstance().post2(HostConfig2.getHost2() + UPLOAD_URL, params, UPLOAD_URL, callback);
    }

    /**
     * 查询关联文件
     */
    public void queryFile(String relId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("relId", relId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + QUERY_FILE_URL, params, QUERY_FILE_URL, callback);
    }
}
