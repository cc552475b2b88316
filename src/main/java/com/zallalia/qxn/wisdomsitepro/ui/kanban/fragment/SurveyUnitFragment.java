/*
 * Fragment for the survey unit page; onCreateView inflates fragment_survey_unit without attaching
 * it to the container, leaving that to the fragment manager. Of its overrides only onCreateView
 * does any work; the BaseFragment hooks and both DataInterface callbacks return without using
 * their arguments.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cdsp.android.ui.base.BaseFragment;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.kanban.FivePartyInfo;

public class SurveyUnitFragment extends BaseFragment implements DataInterface {

    /**
     * Attaches an empty argument Bundle, so getArguments() on this fragment returns non-null.
     */
    public static SurveyUnitFragment newInstance() {
        SurveyUnitFragment fragment = new SurveyUnitFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_survey_unit, container, false);
    }

    @Override
    public void showSubData(FivePartyInfo model) {

    }

    @Override
    public void updateUIForDetail(FivePartyInfo model) {

    }
}
