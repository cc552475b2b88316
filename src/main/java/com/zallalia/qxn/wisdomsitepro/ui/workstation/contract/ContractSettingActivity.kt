/*
 * Shows a project's contract types as two tag groups, receipt and payment, and lets users with
 * edit authority add and remove them before saving everything in one request. The presenter
 * fetches the list for the current project and calls back showSettingList, which splits it by
 * contractType and builds one tag adapter per group. The right-hand title button toggles: the
 * first press enters edit mode, and the second sends the pending deleteIds and addList to the
 * presenter. On showSettingSuccess the pending changes are cleared, normal mode returns and the
 * list is fetched again.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible

import butterknife.BindView
import butterknife.OnClick

import cdsp.android.ui.base.BaseActivity
import cdsp.android.util.DisplayUtils
import cdsp.android.util.ToastUtils

import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractSettingContract
import com.zallalia.qxn.wisdomsitepro.data.common.AuthorityId
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractSettingInfo
import com.zallalia.qxn.wisdomsitepro.manager.AuthorityManager
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.ContractModel
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ContractSettingPresenter
import com.zallalia.qxn.wisdomsitepro.view.WisdomDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class ContractSettingActivity : BaseActivity(), ContractSettingContract.View {

    @BindView(R.id.tv_title)
    lateinit var titleText: TextView
    @BindView(R.id.tv_right)
    lateinit var rightText: TextView
    @BindView(R.id.fl_receipt)
    lateinit var receiptFlowLayout: TagFlowLayout
    @BindView(R.id.tv_add_receipt)
    lateinit var addReceiptText: TextView
    @BindView(R.id.tv_add_pay)
    lateinit var addPayText: TextView
    @BindView(R.id.fl_pay)
    lateinit var payFlowLayout: TagFlowLayout

    /**
     * Read inside each tag's getView to show or hide the delete icon, so changing it only takes
     * effect after both adapters are told to redraw.
     */
    var isEditing = false
    var settingReceiptList = mutableListOf<ContractSettingInfo>()
    var settingPayList = mutableListOf<ContractSettingInfo>()
    /**
     * Entries created in this edit session that have not been saved yet; sent with deleteIds on
     * save and emptied only after a successful save.
     */
    var addList = mutableListOf<ContractSettingInfo>()
    /**
     * Ids of saved entries removed during this edit session.
     */
    var deleteIds = mutableListOf<String>()

    private lateinit var settingPresenter: ContractSettingPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_setting)
    }

    override fun initUI() {
        titleText.text = "合同设置"
        // Without edit authority the edit/save button is hidden, so edit mode can never be
        // entered.
        if (!AuthorityManager.getInstance().findAuthorityById(AuthorityId.ContractManage.CONTRACT_SETTING)
                        .canEdit()
        ) {
            rightText.visibility = View.GONE
        }
        // Runs before any adapter exists, which is why showNormalUi reaches the adapters through
        // safe calls.
        showNormalUi()
    }

    override fun initData() {
        settingPresenter = ContractSettingPresenter(this, ContractModel.newInstance())
        addPresenter(settingPresenter)
        settingPresenter.getContractSettingList(UserManager.getInstance().projectId)
    }

    /**
     * Called on the first load and again after every successful save, and each call replaces both
     * lists and both adapters with fresh ones.
     */
    override fun showSettingList(list: List<ContractSettingInfo>) {
        // contractType 1: receipt contracts, 2: payment contracts
        settingReceiptList = list.filter { it.contractType == 1 }.toMutableList()
        settingPayList = list.filter { it.contractType == 2 }.toMutableList()

        val inflater = LayoutInflater.from(this)
        receiptFlowLayout.adapter = object : TagAdapter<ContractSettingInfo>(settingReceiptList) {
            override fun getView(parent: FlowLayout?, position: Int, t: ContractSettingInfo): View {
                val view = inflater.inflate(R.layout.contract_setting_tag, parent, false)
                val nameText = view.findViewById<TextView>(R.id.tv_name)!!
                val deleteImage = view.findViewById<ImageView>(R.id.iv_delete)!!
                deleteImage.isVisible = isEditing
                nameText.text = t.contractChildrenName
                deleteImage.setOnClickListener {
                    // Removes by the position the tag was drawn at; the redraw below rebuilds
                    // every tag, so later tags get their shifted positions.
                    val info = settingReceiptList.removeAt(position)
                    deleteIds.add(info.contractTypeId!!)
                    // If the entry was added in this session, it is also dropped from the pending
                    // additions so the save does not create it.
                    addList.remove(info)
                    receiptFlowLayout.adapter?.notifyDataChanged()
                }
                return view
            }
        }

        payFlowLayout.adapter = object : TagAdapter<ContractSettingInfo>(settingPayList) {
            override fun getView(parent: FlowLayout?, position: Int, t: ContractSettingInfo): View {
                val view = inflater.inflate(R.layout.contract_setting_tag, parent, false)
                val nameText = view.findViewById<TextView>(R.id.tv_name)!!
                // Pay tags get their own background so the two groups look different.
                nameText.background = resources.getDrawable(R.drawable.shape_pay_contract)
                val deleteImage = view.findViewById<ImageView>(R.id.iv_delete)!!
                deleteImage.isVisible = isEditing
                nameText.text = t.contractChildrenName
                deleteImage.setOnClickListener {
                    val info = settingPayList.removeAt(position)
                    deleteIds.add(info.contractTypeId!!)
                    addList.remove(info)
                    payFlowLayout.adapter?.notifyDataChanged()
                }
                return view
            }
        }

    }

    override fun showSettingSuccess() {
        ToastUtils.showShort("保存成功")
        addList.clear()
        deleteIds.clear()
        showNormalUi()
        // Fetching again replaces the local lists with the saved state from the server.
        settingPresenter.getContractSettingList(UserManager.getInstance().projectId)
    }

    @OnClick(
            R.id.tv_back,
            R.id.tv_right,
            R.id.tv_add_receipt,
            R.id.tv_add_pay
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            R.id.tv_right -> {
                // While editing, this button acts as save: the same press that entered edit mode
                // now submits the pending changes. Edit mode is left only in showSettingSuccess.
                if (isEditing) {
                    settingPresenter.contractSettingEdit(UserManager.getInstance().projectId, deleteIds, addList)
                } else {
                    showEditUi()
                }
            }
            R.id.tv_add_receipt -> {
                showAddDialog {
                    // Names are compared exactly, and only within the receipt group; the dialog
                    // has already trimmed the input, so " Labor " matches an existing "Labor".
                    val have = settingReceiptList.any { info -> info.contractChildrenName == it }
                    if (have) {
                        showError("该合同类型已经存在")
                        return@showAddDialog
                    }
                    val info = ContractSettingInfo(
                            contractChildrenName = it,
                            contractType = 1
                    )
                    // Added both to the pending list and to the displayed list, so the same object
                    // can later be removed from both by the delete handler.
                    addList.add(info)
                    settingReceiptList.add(info)
                    receiptFlowLayout.adapter?.notifyDataChanged()
                }
            }
            R.id.tv_add_pay -> {
                showAddDialog {
                    // Same exact-name check, but only against payment entries, so a name may exist
                    // once in each group.
                    val have = settingPayList.any { info -> info.contractChildrenName == it }
                    if (have) {
                        showError("该合同类型已经存在")
                        return@showAddDialog
                    }
                    val info = ContractSettingInfo(
                            contractChildrenName = it,
                            contractType = 2
                    )
                    addList.add(info)
                    settingPayList.add(info)
                    payFlowLayout.adapter?.notifyDataChanged()
                }
            }

        }
    }

    /**
     * Sets the flag first so the redraws below show the delete icons.
     */
    private fun showEditUi() {
        isEditing = true
        addReceiptText.visibility = View.VISIBLE
        addPayText.visibility = View.VISIBLE
        rightText.text = "保存"
        receiptFlowLayout.adapter?.notifyDataChanged()
        payFlowLayout.adapter?.notifyDataChanged()
    }

    /**
     * Also called after a save; it clears the flag and redraws so the delete icons disappear.
     */
    private fun showNormalUi() {
        isEditing = false
        addReceiptText.visibility = View.GONE
        addPayText.visibility = View.GONE
        rightText.text = "编辑"
        receiptFlowLayout.adapter?.notifyDataChanged()
        payFlowLayout.adapter?.notifyDataChanged()
    }

    /**
     * action gets the trimmed, non-empty text. The dialog closes only after action returns, even
     * if action rejected a duplicate.
     */
    private fun showAddDialog(action: (String) -> Unit) {
        val dialog = WisdomDialog(this)
        // The dialog is the screen width minus 32dp in pixels; if 32dp were 96px on a 1080px-wide
        // screen, it would be 984px wide.
        val dialogWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(this, 32f)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_contract_setting, null)
        val contentText = dialogView.findViewById<View>(R.id.et_content) as EditText
        val sureText = dialogView.findViewById<TextView>(R.id.tv_sure)!!
        val cancelText = dialogView.findViewById<TextView>(R.id.tv_cancel)!!

        sureText.setOnClickListener {
            val content = contentText.text.toString().trim()
            if (content.isNotEmpty()) {
                action(content)
                dialog.dismiss()
            } else {
                showError("请输入合同类型名称")
            }
        }
        cancelText.setOnClickListener { dialog.dismiss() }
        dialog.config(dialogView, Gravity.CENTER, WisdomDialog.AnimType.CENTER, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                .setDimAmount(0.4f)
                .show()
    }
}
