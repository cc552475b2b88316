/*
 * Contract ledger screen with a tabbed pager of three list fragments and two summary panels for
 * receivable and payable contract totals. initData creates the fragments, builds the presenter,
 * links the tabs to the pager and asks the presenter for the current project's totals. The
 * presenter answers through showAccountMoney, which fills the texts and progress bars. The pager
 * adapter reads the fragments and titles lists by the same index, so both lists must keep the same
 * length and order.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewCompat
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick
import cdsp.android.ui.base.BaseActivity

import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractLedgerContract
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AccountMoneyInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractAccountInfo
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.ContractModel
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ContractLedgerPresenter

import java.text.DecimalFormat

class ContractLedgerActivity : BaseActivity(), ContractLedgerContract.View {
    @BindView(R.id.tv_back)
    lateinit var titleText: TextView
    @BindView(R.id.viewpager)
    lateinit var viewpager: ViewPager
    @BindView(R.id.tab_layout)
    lateinit var tabLayout: TabLayout
    @BindView(R.id.receive_money_text)
    lateinit var receiveMoneyText: TextView
    @BindView(R.id.received_money_text)
    lateinit var hasReceiveMoneyText: TextView
    @BindView(R.id.not_receive_money_text)
    lateinit var notReceiveMoneyText: TextView
    @BindView(R.id.receive_bar)
    lateinit var receiveBar: ProgressBar
    @BindView(R.id.pay_money_text)
    lateinit var payMoneyText: TextView
    @BindView(R.id.payed_money_text)
    lateinit var hasPayMoneyText: TextView
    @BindView(R.id.not_pay_money_text)
    lateinit var notPayMoneyText: TextView
    @BindView(R.id.pay_bar)
    lateinit var payBar: ProgressBar
    /**
     * Filled in initData. The adapter reads this list, so it must be filled before the adapter is
     * set.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Tab titles by page position: all contracts, receipt contracts and payment contracts,
     * matching the index passed to each fragment.
     */
    private val titles = listOf("全部合同", "收款合同", "付款合同")
    private lateinit var contractLedgerPresenter: ContractLedgerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_ledger)
    }

    override fun initUI() {
        titleText.text = "合同台账"
        // With three pages, a limit of 3 keeps every page loaded, so switching tabs never
        // recreates a list.
        viewpager.offscreenPageLimit = 3
        ViewCompat.setElevation(tabLayout, 5F)
    }

    override fun initData() {
        // Each fragment receives its page index, which is also its title's position in titles.
        fragments.add(ContractLedgerListFragment.newInstance(0))
        fragments.add(ContractLedgerListFragment.newInstance(1))
        fragments.add(ContractLedgerListFragment.newInstance(2))
        contractLedgerPresenter = ContractLedgerPresenter(this, ContractModel.newInstance())
        addPresenter(contractLedgerPresenter)
        viewpager.adapter = MyPagerAdapter(supportFragmentManager)
        // Tab titles come from the adapter's getPageTitle. The extra listener makes selecting a
        // tab move the pager to that page.
        tabLayout.setupWithViewPager(viewpager)
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewpager))
        val projectId = UserManager.getInstance().projectId
        // The reply arrives through showAccountMoney.
        contractLedgerPresenter.getAccountMoney(projectId)
    }

    @OnClick(R.id.tv_back)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
        }
    }

    override fun showAccountMoney(accountMoneyInfo: AccountMoneyInfo) {
        // The "0.00" pattern always prints two decimals, so 1234.5 becomes 1234.50.
        val formatFunc = DecimalFormat("0.00")
        //设置收款合同金额
        receiveMoneyText.text = formatFunc.format(accountMoneyInfo.recContractMoney) + "元"
        hasReceiveMoneyText.text = "已收到金额：" + formatFunc.format(accountMoneyInfo.recMoney) + "元"
        notReceiveMoneyText.text = "未收到金额：" + formatFunc.format(accountMoneyInfo.recNotMoney) + "元"
        // Gives the percent received, so 2500 of 8000 gives 31.25. Values above 100 are capped so
        // the bar never overflows. With a zero contract total, a positive amount gives Infinity,
        // which is capped to 100, and zero over zero gives NaN, which becomes progress 0.
        var receivePer =
                accountMoneyInfo.recMoney / accountMoneyInfo.recContractMoney * 100
        if (receivePer > 100) {
            receivePer = 100.0
        }
        // Adding 0.5 before truncating rounds to the nearest whole number: 31.25 gives 31 and 75.6
        // gives 76.
        receiveBar.progress = (receivePer + 0.5).toInt()
        //设置付款合同金额
        payMoneyText.text = formatFunc.format(accountMoneyInfo.payContractMoney) + "元"
        hasPayMoneyText.text = "已付款金额：" + formatFunc.format(accountMoneyInfo.payMoney) + "元"
        notPayMoneyText.text = "未付款金额：" + formatFunc.format(accountMoneyInfo.payNotMoney) + "元"
        // Uses the same calculation and cap as the received money, applied to the amount paid
        // against the payable total.
        var payPer =
                accountMoneyInfo.payMoney / accountMoneyInfo.payContractMoney * 100
        if (payPer > 100) {
            payPer = 100.0
        }
        payBar.progress = (payPer + 0.5).toInt()
    }

    override fun showContractAccount(pageInfo: PageInfo<ContractAccountInfo>) {

    }

    /**
     * An inner class, so it can read the activity's fragments and titles. FragmentPagerAdapter
     * keeps created fragments in the manager, so getItem supplies each page only the first time it
     * is needed.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

    }
}
