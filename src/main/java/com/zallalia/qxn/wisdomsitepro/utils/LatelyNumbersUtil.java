/*
 * Keeps the five most recently used phone numbers as a JSON string list under "latelyNumbers" in
 * SpUtils, and offers them in a popup that fills a username field. isHavePhone and
 * showPhoneNumbers both reload the static mNumbers cache from storage. setPhoneNumber edits that
 * cache and writes the whole cache back. A load should therefore come first, or the stored history
 * is replaced by the cache's current contents.
 */
package com.zallalia.qxn.wisdomsitepro.utils;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import cdsp.android.logging.Logger;
import cdsp.android.ui.BaseRecyclerAdapter;
import cdsp.android.util.SpUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class LatelyNumbersUtil {

    private static Gson mGson = new Gson();
    private static List<String> mNumbers = new ArrayList<>();

    /**
     * 最近登录的5个手机号
     */

    public static boolean isHavePhone(){
        // An empty stored value makes Gson return null, which the null check below handles.
        String phoneNumber = SpUtils.getString("latelyNumbers", "");
        List<String> mylist = mGson.fromJson(phoneNumber, new TypeToken<List<String>>(){}.getType());
        // Cleared before refilling so the cache mirrors storage instead of accumulating
        // duplicates.
        mNumbers.clear();
        if (null != mylist && !mylist.isEmpty()){
            mNumbers.addAll(mylist);
        }
        if (null != mNumbers && !mNumbers.isEmpty()){
            return true;
        }else{
            return false;
        }
    }

    public static void showPhoneNumbers(Activity activity, EditText username){
        String phoneNumber = SpUtils.getString("latelyNumbers", "");
        List<String> mylist = mGson.fromJson(phoneNumber, new TypeToken<List<String>>(){}.getType());
        mNumbers.clear();
        if (null != mylist && !mylist.isEmpty()){
            mNumbers.addAll(mylist);
        }
        if (null != mNumbers && !mNumbers.isEmpty()){
            PopupWindowUtil.newInstance(activity).showLatelyLoginNumber(username, mNumbers, new BaseRecyclerAdapter.OnItemViewClickListener() {
                @Override
                public void onViewClick(View view, int position) {
                    // position indexes mNumbers, the same list handed to the popup.
                    username.setText(mNumbers.get(position));
                }
            });
        }
    }

    public static void setPhoneNumber(String phoneNumber){
        Logger.e("phone", "phoneNumber:"+mNumbers.toString());
        // For [A,B,C,D,E], adding F drops E at index 4 and gives [F,A,B,C,D]. Adding C moves it to
        // the front, giving [C,A,B,D,E].
        if (!mNumbers.contains(phoneNumber)){
            if (mNumbers.size() >= 5){
                mNumbers.remove(4);
            }
            mNumbers.add(0, phoneNumber);
        }else{
            mNumbers.remove(phoneNumber);
            mNumbers.add(0, phoneNumber);
        }
        SpUtils.put("latelyNumbers", mGson.toJson(mNumbers));
    }
}
