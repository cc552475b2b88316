/*
 * Serves as the contract section's entry screen: four image buttons open the ledger, the settings
 * screen, or ContractListActivity in receipt or payment mode, and the back text closes it. It
 * keeps no state of its own; initUI only sets the status bar colour and recolours the back arrow
 * white.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cdsp.android.ui.base.BaseActivity

import com.zallalia.qxn.wisdomsitepro.R

class ContractManageActivity : BaseActivity() {

    @BindView(R.id.tv_back)
    lateinit var backText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_manage)
    }

    override fun initData() {

    }

    override fun initUI() {
        setStatusColorByResource(R.color.contract_background_color)
        val drawable = ContextCompat.getDrawable(this, R.mipmap.ic_title_back_black)
        // mutate() gives this screen its own drawable state, so the white tint does not spread to
        // other views using the same back icon. The !! throws if the resource cannot be loaded.
        val wrapDrawable = DrawableCompat.wrap(drawable!!.mutate())
        DrawableCompat.setTintList(wrapDrawable, ColorStateList.valueOf(Color.WHITE))
        backText.setCompoundDrawablesWithIntrinsicBounds(wrapDrawable, null, null, null)
    }


    @OnClick(R.id.iv_contract_ledger, R.id.iv_contract_setting, R.id.iv_collection_contract, R.id.iv_pay_contract, R.id.tv_back)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> {
                finish()
            }
            R.id.iv_contract_ledger -> {
                startActivity(Intent(this@ContractManageActivity, ContractLedgerActivity::class.java))
            }
            R.id.iv_contract_setting -> {
                startActivity(Intent(this@ContractManageActivity, ContractSettingActivity::class.java))
            }
            // Both contract buttons open the same list screen. They differ only in the
            // payment-type constant, which sets that screen's title and the code its add action
            // passes on.
            R.id.iv_collection_contract -> {
                ContractListActivity.startActivity(this@ContractManageActivity, ContractListActivity.PAYMENT_TYPE_RECEIPT)
            }
            R.id.iv_pay_contract -> {
                ContractListActivity.startActivity(this@ContractManageActivity, ContractListActivity.PAYMENT_TYPE_PAYMENT)
            }

        }
    }

}
