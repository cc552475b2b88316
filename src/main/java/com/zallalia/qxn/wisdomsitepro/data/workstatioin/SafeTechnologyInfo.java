/*
 * Gson maps the JSON keys presentationName, presentationDate, presentationPerson and
 * presentationPosition onto the shorter fields name, date, person and position; id and isReport
 * keep their own names.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import com.google.gson.annotations.SerializedName;

public class SafeTechnologyInfo {

    public String id;
    @SerializedName("presentationName")
    public String name;
    @SerializedName("presentationDate")
    public String date;
    @SerializedName("presentationPerson")
    public String person;
    @SerializedName("presentationPosition")
    public String position;
    public int isReport;
}
