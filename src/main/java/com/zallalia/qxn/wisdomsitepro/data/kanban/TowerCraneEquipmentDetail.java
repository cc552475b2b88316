/*
 * Public-field holder for one tower crane's readings and operator; Gson fills staffCardNo from the
 * JSON key staffWorkcardNo.
 */
package com.zallalia.qxn.wisdomsitepro.data.kanban;

import com.google.gson.annotations.SerializedName;

public class TowerCraneEquipmentDetail {
    public String staffName;
    public String isOnline;
    @SerializedName("staffWorkcardNo")
    public String staffCardNo;
    public String loads;
    public String heights;
    public String moments;
    public String ranges;
    public String rotation;
    public String windSpeed;
    public String dipAngle;
}
