/*
 * Hosts two child fragments, a message list and a contacts list, in one container and switches
 * between them with two tab-like text views. Each tab's tag holds its child's class name, so a
 * click restyles both tabs and hands the tags to showFragment and hideFragment, which add a child
 * on its first showing and afterwards only show or hide it. The text view fields must be bound
 * before initUI runs, because initUI clicks the message tab to show the first child. A sticky
 * MessageSwitchEvent, delivered on the main thread, selects the message tab again and posts a
 * sticky NoticeSwitchEvent.
 */
package com.zallalia.qxn.wisdomsitepro.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cdsp.android.ui.base.BaseFragment;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.event.MessageSwitchEvent;
import com.zallalia.qxn.wisdomsitepro.data.event.NoticeSwitchEvent;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.ContactsFragment;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.MessageFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment2 extends BaseFragment {
    public static final String TAG = MessageFragment2.class.getName();

    /**
     * Filled in by MessageFragment2_ViewBinding and set back to null by its unbind.
     */
    TextView messageText;

    TextView contractText;

    TextView backText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_message, container, false);
    }

    @Override
    protected void initUI() {
        // The tags are fully qualified class names because showFragment passes them to
        // Fragment.instantiate, so each tag must name a Fragment subclass.
        messageText.setTag(MessageFragment.TAG);
        contractText.setTag(ContactsFragment.TAG);
        // performClick runs the click listener set by the binding, which calls onViewClicked with
        // tv_message: the message tab is styled as selected and MessageFragment is added.
        messageText.performClick();
        backText.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // EventBus throws if an already registered subscriber registers again, so a second
        // initData call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The two tab ids are the only cases. Any other id, tv_back among them, falls through to
     * default and changes nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_message:
                messageText.setBackgroundResource(R.drawable.shape_message_checked);
                messageText.setTextColor(getResources().getColor(R.color.color_main));
                contractText.setBackgroundResource(R.drawable.shape_message_unchecked);
                contractText.setTextColor(getResources().getColor(R.color.color_white));
                showFragment((String) messageText.getTag());
                hideFragment((String) contractText.getTag());
                break;
            case R.id.tv_contract:
                contractText.setBackgroundResource(R.drawable.shape_message_checked);
                contractText.setTextColor(getResources().getColor(R.color.color_main));
                messageText.setBackgroundResource(R.drawable.shape_message_unchecked);
                messageText.setTextColor(getResources().getColor(R.color.color_white));
                hideFragment((String) messageText.getTag());
                showFragment((String) contractText.getTag());
                break;
            default:
                break;
        }
    }

    /**
     * Each call opens its own transaction. For example, on the first contacts click
     * findFragmentByTag returns null, so ContactsFragment is instantiated and added under its
     * class name as tag. Later clicks find it and only show it if it is hidden. If it is already
     * visible, nothing is committed and the transaction is dropped.
     */
    private void showFragment(String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
            transaction.add(R.id.container, Fragment.instantiate(getActivity(), tag), tag);
            // commitAllowingStateLoss lets the change go through even after the host's state was
            // saved, where commit would throw. A change made then can be lost if the state is
            // restored.
            transaction.commitAllowingStateLoss();
        } else if (getChildFragmentManager().findFragmentByTag(tag).isHidden()) {
            transaction.show(getChildFragmentManager().findFragmentByTag(tag));
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * A child that was never added needs no hiding, and one that is already hidden needs no
     * transaction.
     */
    private void hideFragment(String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
            return;
        }
        if (!getChildFragmentManager().findFragmentByTag(tag).isHidden()) {
            transaction.hide(getChildFragmentManager().findFragmentByTag(tag));
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Because the subscription is sticky, the last MessageSwitchEvent posted before registration
     * is delivered on register as well. MAIN keeps the view calls below on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSwitchFragmentEvent(MessageSwitchEvent event) {
        messageText.performClick();
        // A sticky event stays held by EventBus, so NoticeSwitchEvent subscribers that register
        // later still receive it.
        EventBus.getDefault().postSticky(new NoticeSwitchEvent());
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initData, so EventBus no longer holds this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
