/*
 * Wraps the contract endpoints of the backend. Each method builds a HashMap<String, Any> of
 * request parameters and joins one companion path constant onto HostConfig2.host2. It then hands
 * the map, the same constant and the caller's JsonCallback to OkGoHelper, through postJson for
 * list and write requests and get2 for the rest. No method returns data; results reach the caller
 * only through the callback, typed as ResponseData of the entity named in its signature. The add
 * and edit methods serialize their FileEntity lists into the same five-key JSON objects, so a
 * change to the file format must be made in all six copies.
 */
package com.zallalia.qxn.wisdomsitepro.model

import cdsp.android.http.JsonCallback
import cdsp.android.http.ResponseData
import cdsp.android.model.IModel

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AccountMoneyInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractAccountInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractDetail
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractFinalAccountInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractPlanDetail
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractPlanInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractReceiptPayInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractSettingInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.PlanInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ReceiptPayDetail
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ReceiptPayInfo
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

/**
 * 合约接口model层
 */
class ContractModel private constructor() : IModel{

    /**
     * Endpoint paths are relative; each method prefixes HostConfig2.host2 when it makes the
     * request, so a host change does not touch these constants. Every method also passes its
     * constant as the third argument to OkGoHelper.
     */
    companion object {
        /**合同列表*/
        const val CONTRACT_LIST = "/contract/contract/contractList"
        /**合同详情*/
        const val CONTRACT_DETAIL = "/contract/contract/contractInfo"
        /**修改合同*/
        const val CONTRACT_EDIT = "/contract/contract/updateContract"
        /**添加合同*/
        const val CONTRACT_ADD = "/contract/contract/addContract"
        /**合同实收实付列表*/
        const val CONTRACT_RECEIPT_PAY_LIST = "/contract/recipt/reallyPaymentList"
        /**合同实收实付详情*/
        const val CONTRACT_RECEIPT_PAY_DETAIL = "/contract/recipt/reallyPaymentInfo"
        /**合同实收实付总金额*/
        const val CONTRACT_RECEIPT_PAY_TOTAL_MONEY = "/contract/recipt/reallyPaymentTotalFunds"
        /**添加合同实收实付*/
        const val CONTRACT_RECEIPT_PAY_ADD = "/contract/recipt/addReallyPayment"
        /**修改合同实收实付*/
        const val CONTRACT_RECEIPT_PAY_EDIT = "/contract/recipt/updateReallyPayment"
        /**删除合同实收实付*/
        const val CONTRACT_RECEIPT_PAY_DELETE = "/contract/recipt/deleteReallyPayment"
        /**合同付款计划列表*/
        const val CONTRACT_PLAN_LIST = "/contract/paymentPlan/paymentPlanList"
        /**合同付款计划总金额*/
        const val CONTRACT_PLAN_TOTAL_MONEY = "/contract/paymentPlan/paymentPlayTotalFunds"
        /**合同付款计划详情*/
        const val CONTRACT_PLAN_DETAIL = "/contract/paymentPlan/contranctPlanInfo"
        /**合同付款计划添加*/
        const val CONTRACT_PLAN_ADD = "/contract/paymentPlan/addPlan"
        /**合同付款计划修改*/
        const val CONTRACT_PLAN_EDIT = "/contract/paymentPlan/updatePlan"
        /**合同付款计划删除*/
        const val CONTRACT_PLAN_DELETE = "/contract/paymentPlan/deletePlan"
        /**合同计划列表*/
        const val PLAN_LIST = "/contract/paymentPlan/planList"
        /**合同结算详情*/
        const val CONTRACT_FINAL_ACCOUNT_INFO = "/contract/settlement/contranctPlanInfo"
        /**合同结算修改*/
        const val CONTRACT_FINAL_ACCOUNT_EDIT = "/contract/settlement/crateSettlement"
        /**合同账款信息列表*/
        const val CONTRACT_ACCOUNT = "/contract/account/contractAccount"
        /**合同账款信息*/
        const val ACCOUNT_MONEY = "/contract/account/accountMoney"
        /**合同设置列表*/
        const val CONTRACT_SETTING_LIST = "/contract/set/contractList"
        /**合同设置修改*/
        const val CONTRACT_SETTING_EDIT = "/contract/set/contractBatchEdit"

        /**
         * Holds the single ContractModel; stays null until the first newInstance call, and nothing
         * in this class sets it back to null.
         */
        private var model: ContractModel? = null

        /**
         * The constructor is private, so this is the only way to get an instance. The first call
         * creates it and later calls return that same object. The !! holds because the field is
         * assigned just above whenever it was null.
         */
        fun newInstance(): ContractModel {
            if (model == null) {
                model = ContractModel()
            }
            return model!!
        }
    }

    /**
     * 获取合同列表
     */
    fun getContractList(
        proId: String, paymentType: Int, contractType: String, contractDate: String, currentPage: Int,
        pageSize: Int, jsonCallback: JsonCallback<ResponseData<PageInfo<ContractReceiptPayInfo>>>
    ) {
        // The body is sent as JSON by postJson. This endpoint keys the project as projectId, while
        // the other methods here use projId. contractTypeId is always sent as an empty string, and
        // the filter travels in contractType and signContractTime. For example, currentPage 1 with
        // pageSize 10 puts "currentPage":1,"pageSize":10 into the body unchanged, so paging
        // arithmetic stays with the caller.
        val map = HashMap<String, Any>()
        map["projectId"] = proId
        map["contractTypeId"] = ""
        map["paymentType"] = paymentType
        //合同类型
        map["contractType"] = contractType
        map["signContractTime"] = contractDate
        map["currentPage"] = currentPage
        map["pageSize"]=pageSize

        // Unlike the detail and total queries, this list goes out as a POST JSON body; the paged
        // result arrives as PageInfo<ContractReceiptPayInfo> in the callback.
        OkGoHelper.getInstance().postJson(HostConfig2.host2 + CONTRACT_LIST, map, CONTRACT_LIST, jsonCallback)
    }

    /**
     * 获取合同详情
     */
    fun getContractDetail(contractId: String, jsonCallback: JsonCallback<ResponseData<ContractDetail>>) {
        // contractId is the only parameter, sent through get2.
        val map = HashMap<String, Any>()
        map["contractId"] = contractId
        OkGoHelper.getInstance().get2(HostConfig2.host2 + CONTRACT_DETAIL, map, CONTRACT_DETAIL, jsonCallback)
    }
    /**
     * 获取合同账款信息
     */
    fun getAccountMoney(proId:String,jsonCallback: JsonCallback<ResponseData<AccountMoneyInfo>>){
        val map = HashMap<String, Any>()
        // The project is the only filter, under the key projId; the summary arrives as one
        // AccountMoneyInfo.
        map["projId"] = proId
        OkGoHelper.getInstance().get2(HostConfig2.host2 + ACCOUNT_MONEY, map, ACCOUNT_MONEY, jsonCallback)
    }

    /**
     * 获取合同账款信息列表
     */
    fun getContractAccount(proId: String, contractType: Int, currentPage: Int, pageSize: Int,
                           jsonCallback: JsonCallback<ResponseData<PageInfo<ContractAccountInfo>>>){
        // contractType is an Int here, while getContractList takes a String for its contractType.
        // Paging values pass through unchanged to get2.
        val map = HashMap<String, Any>()
        map["projId"] = proId
        map["currentPage"] = currentPage
        map["contractType"] = contractType
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get2(HostConfig2.host2 + CONTRACT_ACCOUNT, map, CONTRACT_ACCOUNT, jsonCallback)
    }


    /**
     * 获取合同设置集合
     */
    fun getContractSettingList(proId: String,jsonCallback: JsonCallback<ResponseData<List<ContractSettingInfo>>>){
        // Returns a plain List rather than a PageInfo, so this endpoint takes no paging
        // parameters.
        val map = HashMap<String, Any>()
        map["projId"] = proId
        OkGoHelper.getInstance().get2(HostConfig2.host2 + CONTRACT_SETTING_LIST, map, CONTRACT_SETTING_LIST, jsonCallback)
    }

    /**
     * 合同设置集合修改接口
     */
    fun contractSettingEdit(proId: String, deleteIds: List<String>,addList: List<ContractSettingInfo>,
                            jsonCallback: JsonCallback<ResponseData<NullEntity>>){
        // Sends deletions and additions for a project's contract settings in one POST. Both arrays
        // are always added to the map, so empty inputs still send the keys deleteLable and
        // addLable with empty arrays rather than leaving them out. For example, deleteIds ["a"]
        // and one added item give deleteLable ["a"] and addLable holding one object with keys
        // contractType and labelName.
        val map = HashMap<String, Any>()
        map["projId"] = proId

        // Ids are put in the order given; duplicates are not removed.
        val deleteLable = JSONArray()

        val addLable = JSONArray()

        for(id in deleteIds){
            deleteLable.put(id)
        }

        // Each setting is cut down to two keys; labelName takes its value from
        // contractChildrenName, and other ContractSettingInfo fields are not sent.
        for(info in addList){
            val contractInfo = JSONObject()
            contractInfo.put("contractType",info.contractType)
            contractInfo.put("labelName", info.contractChildrenName)
            addLable.put(contractInfo)
        }
        // The map values here are JSONArray objects rather than Kotlin lists; postJson receives
        // them as they are.
        map["deleteLable"] = deleteLable
        map["addLable"]=addLable
        OkGoHelper.getInstance().postJson(HostConfig2.host2 + CONTRACT_SETTING_EDIT, map, CONTRACT_SETTING_EDIT, jsonCallback)
    }





    /**
     * 添加合同
     */
    fun addContract(proId: String, contractInfo: ContractDetail.ContractInfo,
                    files: List<FileEntity>, jsonCallback: JsonCallback<ResponseData<NullEntity>>) {
        // Builds the same body as editContract except that no contractId key is present. Each
        // ContractInfo field is copied to a key of the same name, and contractMoney,
        // isMajorContract and signDate pass through without conversion.
        val map = HashMap<String, Any>()
        map["projId"] = proId
        map["contractMoney"] = contractInfo.contractMoney
        //合同名称
        map["contractName"] = contractInfo.contractName
        map["contractTypeId"] = contractInfo.contractTypeId
        //是否主合同
        map["isMajorContract"] = contractInfo.isMajorContract
        map["note"] = contractInfo.note
        map["paymentType"] = contractInfo.paymentType
        //签订日期
        map["signDate"] = contractInfo.signDate
        map["unitA"] = contractInfo.unitA
        map["contractCode"] = contractInfo.contractCode
        map["unitADeputyName"] = contractInfo.unitADeputyName
        map["unitB"] = contractInfo.unitB
        map["unitBDeputyName"] = contractInfo.unitBDeputyName
        // Each FileEntity becomes one object with fileExt, fileId, fileName, fileSize and projId.
        // projId comes from the file item, not from the proId argument. An empty list still sends
        // "files" as an empty array.
        val array = JSONArray()
        for (item in files) {
            val obj = JSONObject()
            obj.put("fileExt", item.fileExt)
            obj.put("fileId", item.fileId)
            obj.put("fileName", item.fileName)
            obj.put("fileSize", item.fileSize)
            obj.put("projId", item.projId)
            array.put(obj)
        }
        map["files"] = array
        OkGoHelper.getInstance().postJson(HostConfig2.host2 + CONTRACT_ADD, map, CONTRACT_ADD, jsonCallback)
    }

    /**
     * 修改合同
     */
    fun editContract(proId: String, contractId: String, contractInfo: ContractDetail.ContractInfo, files: List<FileEntity>, jsonCallback: JsonCallback<ResponseData<NullEntity>>) {
        // Same key set as addContract plus contractId, which names the contract to change; keys
        // added to one method need adding to the other to keep the two bodies alike.
        val map = HashMap<String, Any>()
        map["projId"] = proId
        map["contractId"] = contractId
        map["contractMoney"] = contractInfo.contractMoney
        //合同名称
        map["contractName"] = contractInfo.contractName
        map["contractTypeId"] = contractInfo.contractTypeId
        //是否主合同
        map["isMajorContract"] = contractInfo.isMajorContract
        map["note"] = contractInfo.note
        map["paymentType"] = contractInfo.paymentType
        //签订日期
        map["signDate"] = contractInfo.signDate
        map["unitA"] = contractInfo.unitA
        map["contractCode"] = contractInfo.contractCode
        map["unitADeputyName"] = contractInfo.unitADeputyName
        map["unitB"] = contractInfo.unitB
        map["unitBDeputyName"] = contractInfo.unitBDeputyName
        // The files array is built the same way as in addContract; the full list is sent each
        // time.
        val array = JSONArray()
        for (item in files) {
            val obj = JSONObject()
            obj.put("fileExt", item.fileExt)
            obj.put("fileId", item.fileId)
            obj.put("fileName", item.fileName)
            obj.put("fileSize", item.fileSize)
            obj.put("projId", item.projId)
            array.put(obj)
        }
        map["files"] = array
        OkGoHelper.getInstance().postJson(HostConfig2.host2 + CONTRACT_EDIT, map, CONTRACT_EDIT, jsonCallback)
    }

    /**
     * 获取合同计划总金额
     */
    fun getContractPlanTotalMoney(contractId: String, contractType: Int,
                                  jsonCallback: JsonCallback<ResponseData<String>>) {
        // The total comes back as a String inside ResponseData, so any number parsing is left to
        // the caller.
        val map = HashMap<String, Any>()
        map["contractId"] = contractId
        map["contractType"] = contractType
        OkGoHelper.getInstance().get2(HostConfig2.host2 + CONTRACT_PLAN_TOTAL_MONEY, map, CONTRACT_PLAN_TOTAL_MONEY, jsonCallback)
    }

    /**
     * 获取合同计划列表
     */
    fun getContractPlanList(proId: String, contractId: String, contractType: Int, currentPage: Int,
                            pageSize: Int, jsonCallback: JsonCallback<ResponseData<PageInfo<ContractPlanInfo>>>) {
        // The same five keys as getContractReceiptPayList, posted as JSON; only the endpoint and
        // the PageInfo item type differ.
        val map = HashMap<String, Any>()
        map["projId"] = proId
        map["currentPage"] = currentPage
        map["contractType"] = contractType
        map["contractId"] = contractId
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().postJson(HostConfig2.host2 + CONTRACT_PLAN_LIST, map, CONTRACT_PLAN_LIST, jsonCallback)
    }

    /**
     * 获取合同计划详情
     */
    fun getContractPlanDetail(planId: String, jsonCallback: JsonCallback<ResponseData<ContractPlanDetail>>) {
        // A plan is fetched by planId alone through get2.
        val map = HashMap<String, Any>()
        map["planId"] = planId
        OkGoHelper.getInstance().get2(HostConfig2.host2 + CONTRACT_PLAN_DETAIL, map, CONTRACT_PLAN_DETAIL, jsonCallback)
    }

    /**
     * 添加合同计划
     */
    fun addContractPlan(proId: String, contractId: String, date: String, money: String,
                        remark: String, planName: String, planType: Int, files: List<FileEntity>,
                        jsonCallback: JsonCallback<ResponseData<NullEntity>>) {
        // Plan fields are sent under keys with the eceiptPay prefix, as the server expects them.
        // money and date are Strings passed unchecked, and planType goes as an Int.
        val map = HashMap<String, Any>()
        map["projId"] = proId
        map["contractId"] = contractId
        //计划时间
        map["eceiptPayDate"] = date
        //计划金额
        map["eceiptPayMoney"] = money
        //计划概要
        map["eceiptPayPlanMsg"] = remark
        //计划名称
        map["eceiptPayPlanName"] = planName
        //计划类型
        map["eceiptPayPlanType"] = planType
        // Attachments use the same five-key file objects as the contract methods.
        val array = JSONArray()
        for (item in files) {
            val obj = JSONObject()
            obj.put("fileExt", item.fileExt)
            obj.put("fileId", item.fileId)
            obj.put("fileName", item.fileName)
            obj.put("fileSize", item.fileSize)
            obj.put("projId", item.projId)
            array.put(obj)
        }
        map["files"] = array
        OkGoHelper.getInstance().postJson(HostConfig2.host2 + CONTRACT_PLAN_ADD, map, CONTRACT_PLAN_ADD, jsonCallback)
    }

    /**
     * 修改合同计划
     */
    fun editContractPlan(proId: String, contractId: String, planId: String, date: String, money: String, remark: String,
                         planName: String, planType: Int, files: List<FileEntity>,
                         jsonCallback: JsonCallback<ResponseData<NullEntity>>) {
        // The plan to change is named by eceiptPayPlanId, taken from planId; the remaining keys
        // match addContractPlan.
        val map = HashMap<String, Any>()
        map["projId"] = proId
        //计划Id
        map["eceiptPayPlanId"] = planId
        //计划时间
        map["eceiptPayDate"] = date
        //计划金额
        map["eceiptPayMoney"] = money
        //计划概要
        map["eceiptPayPlanMsg"] = remark
        //计划名称
        map["eceiptPayPlanName"] = planName
        //计划类型
        map["eceiptPayPlanType"] = planType
        // Same file serialization as the other write methods; an empty list sends an empty array.
        val array = JSONArray()
        for (item in files) {
            val obj = JSONObject()
            obj.put("fileExt", item.fileExt)
            obj.put("fileId", item.fileId)
            obj.put("fileName", item.fileName)
            obj.put("fileSize", item.fileSize)
            obj.put("projId", item.projId)
            array.put(obj)
        }
        map["files"] = array
        OkGoHelper.getInstance().postJson(HostConfig2.host2 + CONTRACT_PLAN_EDIT, map, CONTRACT_PLAN_EDIT, jsonCallback)
    }

    /**
     * 删除合同计划
     */
    fun deleteContractPlan(planId: String, jsonCallback: JsonCallback<ResponseData<NullEntity>>) {
        // Deletion is sent through get2 with planId as its only parameter, not as a POST body.
        val map = HashMap<String, Any>()
        map["planId"] = planId
        OkGoHelper.getInstance().get2(HostConfig2.host2 + CONTRACT_PLAN_DELETE, map, CONTRACT_PLAN_DELETE, jsonCallback)
    }

    /**
     * 获取合同实收实付列表
     */
    fun getContractReceiptPayList(proId: String, contractId: String, contractType: Int, currentPage: Int,
                                  pageSize: Int, jsonCallback: JsonCallback<ResponseData<PageInfo<ReceiptPayInfo>>>) {
        // Posted as JSON, with the same paging and filter keys as getContractPlanList; the page
        // arrives as PageInfo<ReceiptPayInfo>.
        val map = HashMap<String, Any>()
        map["projId"] = proId
        map["currentPage"] = currentPage
        map["contractType"] = contractType
        map["contractId"] = contractId
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().postJson(HostConfig2.host2 + CONTRACT_RECEIPT_PAY_LIST, map, CONTRACT_RECEIPT_PAY_LIST, jsonCallback)
    }

    /**
     * 获取合同实收实付总金额
     *
     * @param contractId   合同id
     */
    fun getContractReceiptPayTotalMoney(contractId: String, contractType: Int,
                                        jsonCallback: JsonCallback<ResponseData<String>>) {
        // Like getContractPlanTotalMoney, it sends contractId and contractType and receives the
        // total as a String.
        val map = HashMap<String, Any>()
        map["contractId"] = contractId
        map["contractType"] = contractType
        OkGoHelper.getInstance().get2(HostConfig2.host2 + CONTRACT_RECEIPT_PAY_TOTAL_MONEY, map, CONTRACT_RECEIPT_PAY_TOTAL_MONEY, jsonCallback)
    }

    /**
     * 获取实收实付详情
     */
    fun getReceiptPayDetail(paymentId: String, jsonCallback: JsonCallback<ResponseData<ReceiptPayDetail>>) {
        // A single record is fetched by paymentId through get2.
        val map = HashMap<String, Any>()
        map["paymentId"] = paymentId
        OkGoHelper.getInstance().get2(HostConfig2.host2 + CONTRACT_RECEIPT_PAY_DETAIL, map, CONTRACT_RECEIPT_PAY_DETAIL, jsonCallback)
    }

    /**
     * 添加实收实付
     */
    fun addReceiptPay(projId: String, contractId: String, eceiptPayType: Int, eceiptPayName: String,
                      eceiptPayMoney: String, eceiptPayPlanId: String, eceiptPayPlanName: String, eceiptPayMsg: String,
                      eceiptPayUnit: String, eceiptPayPeople: String, eceiptPayDate: String, files: List<FileEntity>,
                      jsonCallback: JsonCallback<ResponseData<NullEntity>>) {
        // Records one actual receipt or payment for contractId. eceiptPayPlanId and
        // eceiptPayPlanName link it to a plan, for instance one listed by getPlanList. Money and
        // date stay Strings, and eceiptPayType is sent as an Int.
        val map = HashMap<String, Any>()
        map["projId"] = projId
        map["eceiptPayName"] = eceiptPayName
        map["eceiptPayMoney"] = eceiptPayMoney
        map["eceiptPayPlanId"] = eceiptPayPlanId
        map["eceiptPayPlanName"] = eceiptPayPlanName
        map["eceiptPayType"] = eceiptPayType
        map["contractId"] = contractId
        map["eceiptPayMsg"] = eceiptPayMsg
        map["eceiptPayUnit"] = eceiptPayUnit
        map["eceiptPayPeople"] = eceiptPayPeople
        map["eceiptPayDate"] = eceiptPayDate
        // Same five-key file objects as the other write methods.
        val array = JSONArray()
        for (item in files) {
            val obj = JSONObject()
            obj.put("fileExt", item.fileExt)
            obj.put("fileId", item.fileId)
            obj.put("fileName", item.fileName)
            obj.put("fileSize", item.fileSize)
            obj.put("projId", item.projId)
            array.put(obj)
        }
        map["files"] = array
        OkGoHelper.getInstance().postJson(HostConfig2.host2 + CONTRACT_RECEIPT_PAY_ADD, map, CONTRACT_RECEIPT_PAY_ADD, jsonCallback)
    }

    /**
     * 修改实收实付
     */
    fun editReceiptPay(projId: String, trueEceiptPayId: String, eceiptPayType: Int, eceiptPayName: String,
                       eceiptPayMoney: String, eceiptPayPlanId: String, eceiptPayPlanName: String, eceiptPayMsg: String,
                       eceiptPayUnit: String, eceiptPayPeople: String, eceiptPayDate: String, files: List<FileEntity>,
                       jsonCallback: JsonCallback<ResponseData<NullEntity>>) {
        // The record is named by trueEceiptPayId, and the body carries no contractId key. Apart
        // from that, the key set matches addReceiptPay.
        val map = HashMap<String, Any>()
        map["projId"] = projId
        map["eceiptPayName"] = eceiptPayName
        map["eceiptPayMoney"] = eceiptPayMoney
        map["eceiptPayPlanId"] = eceiptPayPlanId
        map["eceiptPayPlanName"] = eceiptPayPlanName
        map["eceiptPayType"] = eceiptPayType
        //实收实付id
        map["trueEceiptPayId"] = trueEceiptPayId
        map["eceiptPayMsg"] = eceiptPayMsg
        map["eceiptPayUnit"] = eceiptPayUnit
        map["eceiptPayPeople"] = eceiptPayPeople
        map["eceiptPayDate"] = eceiptPayDate
        // The whole attachment list is sent on each edit, serialized as in the other write
        // methods.
        val array = JSONArray()
        for (item in files) {
            val obj = JSONObject()
            obj.put("fileExt", item.fileExt)
            obj.put("fileId", item.fileId)
            obj.put("fileName", item.fileName)
            obj.put("fileSize", item.fileSize)
            obj.put("projId", item.projId)
            array.put(obj)
        }
        map["files"] = array
        OkGoHelper.getInstance().postJson(HostConfig2.host2 + CONTRACT_RECEIPT_PAY_EDIT, map, CONTRACT_RECEIPT_PAY_EDIT, jsonCallback)
    }

    /**
     * 删除实收实付
     */
    fun deleteReceiptPay(paymentId: String, jsonCallback: JsonCallback<ResponseData<NullEntity>>) {
        // As with deleteContractPlan, deletion goes through get2 with the id as its only
        // parameter.
        val map = HashMap<String, Any>()
        map["paymentId"] = paymentId
        OkGoHelper.getInstance().get2(HostConfig2.host2 + CONTRACT_RECEIPT_PAY_DELETE, map, CONTRACT_RECEIPT_PAY_DELETE, jsonCallback)
    }

    /**
     * 获取计划列表
     */
    fun getPlanList(contractId: String, contractType: Int,
                    jsonCallback: JsonCallback<ResponseData<List<PlanInfo>>>) {
        // Returns an unpaged List<PlanInfo> for one contract and contractType. This is the source
        // of the plan ids and names that addReceiptPay and editReceiptPay can link to.
        val map = HashMap<String, Any>()
        map["contractId"] = contractId
        map["contractType"] = contractType
        OkGoHelper.getInstance().get2(HostConfig2.host2 + PLAN_LIST, map, PLAN_LIST, jsonCallback)
    }

    /**
     * 获取合同结算详情
     */
    fun getFinalAccountInfo(contractId: String, jsonCallback: JsonCallback<ResponseData<ContractFinalAccountInfo>>) {
        // The settlement is fetched by contractId alone.
        val map = HashMap<String, Any>()
        map["contractId"] = contractId
        OkGoHelper.getInstance().get2(HostConfig2.host2 + CONTRACT_FINAL_ACCOUNT_INFO, map, CONTRACT_FINAL_ACCOUNT_INFO, jsonCallback)
    }

    /**
     * 合同结算修改
     */
    fun editFinalAccount(contractId: String, contractMoney: String, auditMoney: String, auditedMoney: String,
                         differMoney: String, note: String, jsonCallback: JsonCallback<ResponseData<NullEntity>>) {
        // All four money values are Strings taken as given. The method does not work out
        // differMoney from the others, so the caller must keep contractMoney, auditMoney,
        // auditedMoney and differMoney consistent.
        val map = HashMap<String, Any>()
        map["contractId"] = contractId
        //审核金额
        map["auditMoney"] = auditMoney
        //已审核金额
        map["auditedMoney"] = auditedMoney
        //差额
        map["differMoney"] = differMoney
        //结算金额
        map["contractMoney"] = contractMoney
        // note is sent as given, then the whole map is posted as JSON.
        map["note"] = note
        OkGoHelper.getInstance().postJson(HostConfig2.host2 + CONTRACT_FINAL_ACCOUNT_EDIT, map, CONTRACT_FINAL_ACCOUNT_EDIT, jsonCallback)
    }


}
