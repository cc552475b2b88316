/*
 * Shows one contract: a header with its name, code, sign date, highlighted amount, child type name
 * and major/general status, above four tabbed pages in a ViewPager. The contract id and type come
 * in as intent extras. Type 1 picks the receipt-side tab titles and any other value the
 * payment-side ones, and both values go to the plan, receipt/pay and final-account pages. initUI
 * sets id, type and titles, which initData then uses to build the pages, wire the tabs and ask the
 * presenter for the detail, which comes back through showContractDetail.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewCompat
import android.support.v4.view.ViewPager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cdsp.android.ui.base.BaseActivity

import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractDetailContract
import com.zallalia.qxn.wisdomsitepro.data.event.ContractListEvent
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractDetail
import com.zallalia.qxn.wisdomsitepro.model.ContractModel
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ContractDetailPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContractDetailActivity : BaseActivity(), ContractDetailContract.View {

    @BindView(R.id.tv_right)
    lateinit var rightText: TextView
    @BindView(R.id.tv_title)
    lateinit var titleText: TextView
    @BindView(R.id.viewpager)
    lateinit var viewpager: ViewPager
    @BindView(R.id.tab_layout)
    lateinit var tabLayout: TabLayout
    @BindView(R.id.tv_contract_name)
    lateinit var contractNameText: TextView
    @BindView(R.id.tv_number)
    lateinit var numberText: TextView
    @BindView(R.id.tv_date)
    lateinit var dateText: TextView
    @BindView(R.id.tv_contract_money)
    lateinit var contractMoneyText: TextView
    @BindView(R.id.tv_contract_type)
    lateinit var contractTypeText: TextView
    @BindView(R.id.tv_contract_status)
    lateinit var contractStatus: TextView

    /**
     * Set only from the intent extra in initUI; the !! there throws if the caller left "id" out.
     */
    private lateinit var id: String
    private var type: Int = 1

    private lateinit var contractDetailPresenter: ContractDetailPresenter

    /**
     * Pages in tab order; index 0 must stay the ContractInfoFragment because showContractDetail
     * casts it.
     */
    private val fragments = ArrayList<Fragment>()
    private lateinit var titles: List<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_contract_detail)
    }

    override fun initUI() {
        // Paired with the unregister in onDestroy; without it onRefreshEvent never fires.
        EventBus.getDefault().register(this)

        type = intent.getIntExtra("type", 1)
        id = intent.getStringExtra("id")!!
        titles = if (type == 1)
            listOf("合同信息", "收款计划", "合同收款", "合同决算")
        else
            listOf("合同信息", "付款计划", "合同付款", "合同决算")

        titleText.text = "合同详情"
        rightText.text = "编辑"

        // With four pages, a limit of 4 keeps every page alive while swiping, so their loaded data
        // is not rebuilt.
        viewpager.offscreenPageLimit = 4
        ViewCompat.setElevation(tabLayout, 5f)
    }

    override fun initData() {
        // The info page gets no arguments; it receives its data later through showData.
        fragments.add(Fragment.instantiate(this, ContractInfoFragment::class.java.name))
        fragments.add(ContractPlanFragment.newInstance(id, type))
        fragments.add(ContractReceiptPayFragment.newInstance(id, type))
        fragments.add(ContractFinalAccountFragment.newInstance(id, type))

        // Created here, so getContractDetail calls assume initData has already run.
        contractDetailPresenter = ContractDetailPresenter(this, ContractModel.newInstance())
        addPresenter(contractDetailPresenter)
        viewpager.adapter = MyPagerAdapter(supportFragmentManager)
        tabLayout.setupWithViewPager(viewpager)
        // Extending ViewPagerOnTabSelectedListener and calling super keeps tab taps switching
        // pages. The label then matches the click target: "edit" on pages 0 and 3, "add" on pages
        // 1 and 2.
        tabLayout.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(viewpager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                when (tab.position) {
                    0 -> rightText.text = "编辑"
                    1 -> rightText.text = "新增"
                    2 -> rightText.text = "新增"
                    3 -> rightText.text = "编辑"
                }
            }
        })

        contractDetailPresenter.getContractDetail(id)
    }

    @OnClick(R.id.tv_back, R.id.tv_right)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            // Argument order differs: the edit screen takes (id, type) while the three others take
            // (type, id).
            R.id.tv_right -> when (viewpager.currentItem) {
                0 -> ContractEditActivity.startActivity(this, id, type)
                1 -> ContractPlanAddActivity.startActivity(this, type, id)
                2 -> ContractReceiptPayAddActivity.startActivity(this, type, id)
                3 -> ContractFinalAccountEditActivity.startActivity(this, type, id)
            }
        }
    }

    override fun showContractDetail(detail: ContractDetail) {
        contractNameText.text = detail.contractInfo.contractName
        numberText.text = "编号：" + detail.contractInfo.contractCode
        dateText.text = detail.contractInfo.signDate
        val moneyText = "合同金额(元)：" + detail.contractInfo.contractMoney
        val ssb = SpannableString(moneyText)
        // Highlight the amount that follows the 8-character label
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#ff6927")), 8, moneyText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        contractMoneyText.text = ssb
        contractTypeText.text = detail.contractInfo.contractChildrenName
        // Only the value 1 counts as major; every other value falls to the general branch.
        if (detail.contractInfo.isMajorContract == 1) {
            contractStatus.text = "重大合同"
            contractStatus.setTextColor(Color.parseColor("#ff6927"))
        } else {
            contractStatus.text = "一般合同"
            contractStatus.setTextColor(Color.parseColor("#248bfe"))
        }

        (fragments[0] as ContractInfoFragment).showData(detail)
    }

    private inner class MyPagerAdapter constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * After recreation FragmentPagerAdapter may reuse a fragment already in the
         * FragmentManager without calling getItem. Writing it back keeps fragments[0] pointing at
         * the attached page, so showData reaches what is on screen.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            fragments[position] = fragment
            return fragment
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): String? {
            return titles[position]
        }

    }

    /**
     * Delivered on the main thread, so the reload and later view updates run there; each
     * ContractListEvent refetches the detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: ContractListEvent) {
        contractDetailPresenter.getContractDetail(id)
    }

    override fun onDestroy() {
        // Unregistered before super so no event reaches an activity being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {

        /**
         * Matches the default of 1 in initUI, which selects the receipt titles; TYPE_PAY or any
         * other value gets the payment titles.
         */
        const val TYPE_RECEIPT = 1
        const val TYPE_PAY = 2

        /**
         * The only shown way to pass the "id" and "type" extras that initUI reads.
         */
        fun startActivity(context: Context, id: String, type: Int) {
            val intent = Intent(context, ContractDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }


}
