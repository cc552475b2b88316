/*
 * Switches between a message list and a contacts list, each a fragment placed in one container and
 * found by its tag. Each tab's text view carries its fragment's tag, and a click restyles both
 * tabs and shows one fragment while hiding the other. The message tab is selected at start by a
 * simulated click.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.tv_message)
    TextView messageText;
    @BindView(R.id.tv_contract)
    TextView contractText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        // The tags do double duty. showFragment uses them both to look up the fragment and as the
        // class name passed to Fragment.instantiate, so each TAG must be that fragment's fully
        // qualified class name.
        messageText.setTag(MessageFragment.TAG);
        contractText.setTag(ContactsFragment.TAG);
        // Running the message tab's click path applies the selected style and creates the message
        // fragment. That gives the screen its initial state with no separate setup code.
        messageText.performClick();
    }

    /**
     * Adds the fragment the first time and un-hides it later. If it already exists and is visible,
     * nothing is committed and the empty transaction is simply dropped.
     */
    private void showFragment(String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            transaction.add(R.id.container, Fragment.instantiate(this, tag), tag);
            // commitAllowingStateLoss does not throw if the commit comes after the activity has
            // saved its state. The cost is that such a change can be lost on restore.
            transaction.commitAllowingStateLoss();
        } else if (getSupportFragmentManager().findFragmentByTag(tag).isHidden()) {
            transaction.show(getSupportFragmentManager().findFragmentByTag(tag));
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Hides only a fragment that exists and is visible, so hiding one that was never added is a
     * no-op.
     */
    private void hideFragment(String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (getSupportFragmentManager().findFragmentByTag(tag) != null && !getSupportFragmentManager().findFragmentByTag(tag).isHidden()) {
            transaction.hide(getSupportFragmentManager().findFragmentByTag(tag));
            transaction.commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_message, R.id.tv_contract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_message:
                // Each tab swaps the selected style between the two text views and then changes
                // fragment visibility. The fragment changes are separate transactions.
                messageText.setBackgroundResource(R.drawable.shape_check_rectify);
                messageText.setTextColor(getResources().getColor(R.color.color_white));
                contractText.setBackground(null);
                contractText.setTextColor(getResources().getColor(R.color.color_grey_333333));
                showFragment((String) messageText.getTag());
                hideFragment((String) contractText.getTag());
                break;
            case R.id.tv_contract:
                contractText.setBackgroundResource(R.drawable.shape_check_rectify);
                contractText.setTextColor(getResources().getColor(R.color.color_white));
                messageText.setBackground(null);
                messageText.setTextColor(getResources().getColor(R.color.color_grey_333333));
                // The message fragment is hidden first, then contacts are shown, which creates the
                // contacts fragment on the first tap of this tab.
                hideFragment((String) messageText.getTag());
                showFragment((String) contractText.getTag());
                break;
            default:
                break;
        }
    }
}
