/*
 * Contract for passing one FivePartyInfo to a detail view or to a sub-data display.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.fragment;

import com.zallalia.qxn.wisdomsitepro.data.kanban.FivePartyInfo;

public interface DataInterface {
    void updateUIForDetail(FivePartyInfo fivePartyInfo);
    void showSubData(FivePartyInfo fivePartyInfo);
}
