/*
 * Drives the migration plan list screen: it checks the cached plan and resource group data, fills
 * the plan table, and turns a delete button press into a delete-plans sub-wizard.
 * checkConstructData reads the first cache entries without checking them, so it relies on
 * checkStartData having passed first. createPlanDataList keeps only plans whose source and target
 * LDEVs are both in the available resource groups, then sorts them. Pressing delete fires
 * DEL_MIGPLANS, whose listener runs delMigPlansEvent, and that method checks license and role,
 * packs the selected rows into confirm data, opens the sub-wizard and closes this screen.
 */
package lanvivan.sn2.controller.wizard.volumemigration.migrationplans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.common.Robj_interface_HIHsmManualPlanProgress2;
import lanvivan.common.Robj_interface_HIHsmManualPlanProgress2_OUT;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.SJctrVolumeMigrationUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMDialogDataController;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationConfirmData;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.controller.wizard.volumemigration.deletemigrationplans.SJctrDeleteMigrationPlansSubWizard;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * <pre>
 * マイグレーション計画一覧のデータコントローラー。<BR>
 * 
 * [機能説明]<BR>
 *
 * マイグレーション計画一覧の表示とマイグレーション削除サブウィザード操作の準備を行う。<BR>
 * </pre>
 */
public class SJctrMigrationPlansDC extends SJctrVMDialogDataController {

    /** DCからのイベント */
    public enum MIG_PLANS_MSG implements SJctrNotifyState {
        /** 削除ボタン選択 */ DEL_MIGPLANS
    };
    
    
    /**
     * コンストラクタ。<BR>
     * @throws SJcException 生成失敗時
     */
    public SJctrMigrationPlansDC() throws SJcException {
        super(34664532);
        // initDataModel creates the COM_TABLE model that checkConstructData and delMigPlansEvent
        // later fetch by id, and the delete button's listener fires the message that initListener
        // subscribes to.
        initDataModel();
        initListener();
    }
    
    /**
     * キャッシュのマイグレーション計画とリソースグループ情報をチェックする。<BR>
     * 不正な場合は例外を投げる。<BR>
     * @return 常にtrue。<br>
     */
    @Override
    public boolean checkStartData() {
        // Each failed check throws instead of returning false, so the method either returns true
        // or does not return.
        boolean bRet = true;
        
        // The plan cache entry must be non-null and non-empty, and its first element non-null.
        // Only that first element is used later, as the RMI result holding all plans.
        List<?> migPlansList = getCache("KEY_MIGPLANDATA");
        if (migPlansList == null) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "migPlansList null");
            throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
        }
        if (migPlansList.isEmpty()) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "MigrationPlan List size 0");
            throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
        }
        
        Robj_interface_HIHsmManualPlanProgress2_OUT migPlanData = (Robj_interface_HIHsmManualPlanProgress2_OUT)migPlansList.get(0);
        if (migPlanData == null) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "MigrationPlan RMI Data null");
            throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
        }

        
        // The resource group cache gets the same three checks, and checkConstructData uses its
        // first entry to build the resource group utility.
        List<SJmoRSGgetAllRsgs> rsgInfoList = (List<SJmoRSGgetAllRsgs>)getCache(SJctrVolumeMigrationMacro.KEY_RSG_INFO);
        if (rsgInfoList == null) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "RsgInfo List null");
            throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
        }
        if (rsgInfoList.isEmpty()) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "RsgInfo List size 0");
            throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
        }
        
        SJmoRSGgetAllRsgs rsgData = rsgInfoList.get(0);
        if (rsgData == null) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "RsgInfo Data null");
            throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
        }
        
        return bRet;
    }
    
    /**
     * テーブルに表示するマイグレーション計画を設定する。<BR>
     * 
     * @return 常にtrue。<br>
     */
    @Override
    public boolean checkConstructData() {

        boolean bRet = true;
        
        
        List<?> migPlansList = getCache("KEY_MIGPLANDATA");
        List<SJmoRSGgetAllRsgs> rsgInfoList = (List<SJmoRSGgetAllRsgs>)getCache(SJctrVolumeMigrationMacro.KEY_RSG_INFO);

        // 所有LDEVの取得
        SJctrResourceGroupUtility rsgUtil = SJctrVolumeMigrationUtility.makeRsgUtil(this,
                                                                                   rsgInfoList.get(0));
        // These are the LDEVs made available by the current resource groups, and any plan
        // involving an LDEV outside them is dropped.
        List<SJmoLdevIndex> availableLdevList 
            = SJctrVolumeMigrationUtility.getAvailableRsgLdevList(rsgUtil);
        
        List<SJctrMigrationPlanInfo> basicDataList 
            = createPlanDataList((Robj_interface_HIHsmManualPlanProgress2_OUT)migPlansList.get(0),
                                 availableLdevList);
        // An empty list aborts construction with an error instead of showing an empty table. This
        // happens whether the RMI result had no plans or every plan was filtered out.
        if (basicDataList.isEmpty()) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "BasicDataList size 0");
            throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(206088);
        }
        
        ((SJctrMigrationPlansTableModel)(SJctrMigrationPlansTableModel)getDataObjectModel("COM_TABLE")).
            setBasicDataList(basicDataList);
        
        // The same COM_TABLE model that was just given the plan list is fetched again, so the
        // capacity unit step works on rows that are already set.
        SJctrMigrationPlansTableModel  tableModel  = (SJctrMigrationPlansTableModel)getDataObjectModel("COM_TABLE");
        
        List<SJmoLdevDetail>  ldevDetailList = (List<SJmoLdevDetail>)getCache(SJctrVolumeMigrationMacro.KEY_CLASS_LDEV_DETAIL);
        
        // Capacity units are derived from the plan rows together with the cached LDEV detail list,
        // which is why this runs after the rows are set.
        SJctrVolumeMigrationUtility.makeMigrationPlanCapacityUnit(tableModel, basicDataList, ldevDetailList);
    
        return bRet;
    }

    
    
    /**
     * 画面で使うモデルを追加する。<BR>
     */
    private void initDataModel() {
        
        addDataObjectModel("COM_TABLE", new SJctrMigrationPlansTableModel());
        // 削除ボタン(選択した計画の削除へ)
        SJctrButtonDataModel deleteButton = new SJctrButtonDataModel();
        addDataObjectModel("COM_DELETE", deleteButton);
        // The listener only fires a message, and the work happens in delMigPlansEvent through the
        // listener registered in initListener.
        deleteButton.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> e) {
                fireMessageEvent(MIG_PLANS_MSG.DEL_MIGPLANS);
            }
        });
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
        
        
    }
    
    /**
     * マイグレーション計画一覧画面からきたイベントのリスナーを設定する
     */
    private void initListener() {

        // マイグレーション削除
        addMessageEventListener(MIG_PLANS_MSG.DEL_MIGPLANS, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent messageEvent,
                                        SJctrDataObjectModel<?> dataModel) {
                delMigPlansEvent();
            }
        });
        
    }

    /**
     * マイグレーション計画一覧画面から呼ばれる。<BR>
     * マイグレーション一覧画面から削除ボタン選択時に走る<BR>
     */
    private void delMigPlansEvent() {
        
        SJctrTableDataModel  tblMdl   = (SJctrTableDataModel)getDataObjectModel("COM_TABLE");
        // The cast below requires each selected row, returned in selection order, to be an
        // SJctrVMBasicData.
        List<Object>   selData        = tblMdl.getSelectedRowDataOrder();
        
        // 選択チェック
        if (selData.isEmpty()) {
            // With nothing selected, the press only logs a warning: no error is thrown and no
            // wizard opens.
            SJctrLogUty.warn(getClass().getSimpleName(), "delMigPlansEvent", "Not Selected");
        } else {

            // ライセンスチェック
            if (!isEnablePP()) {
                // License and role failures throw the same error info, so the thrown error alone
                // does not show which check failed.
                throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(206094);
            }
            
            // ロール権限チェック
            if (!isEnableRole()) {
                throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(206094);
            }
            
            // All selected plans go into a single confirm data object, so the sub-wizard receives
            // a one-element list under KEY_MIGPLAN_CONFIRMDATA.
            List<SJctrVMBasicData> migPlanList = new ArrayList<SJctrVMBasicData>(selData.size());
            for (Object rowObj : selData) {
                migPlanList.add((SJctrVMBasicData)rowObj);
            }
            SJctrVolumeMigrationConfirmData delMigConfirmData = new SJctrVolumeMigrationConfirmData();
            delMigConfirmData.setVMBasicData(migPlanList);
            
            // 確認画面用データの設定。1つだけ
            List<Object> confrimDataList = new ArrayList<Object>();
            confrimDataList.add(delMigConfirmData);
                    
            // ウィザード起動パラメータ
            Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
            dataMap.put("KEY_MIGPLAN_CONFIRMDATA", confrimDataList);
            
            SJctrUserController uc = getOwner();
            // The sub-wizard is created before this screen's related display data is removed from
            // the owner. Both the removed entry and the new one are then registered as displays to
            // update.
            SJctrRelatedDispDataObject newRelated = createWizard(SJctrDeleteMigrationPlansSubWizard.class,
                                                                 dataMap);
            // 元の画面を閉じる
            SJctrRelatedDispDataObject removeRelated 
                = uc.removeRelatedDispData(getuId());
            
            // 更新対象の画面を追加
            addUpdateDisp(removeRelated);
            addUpdateDisp(newRelated);
        }
    }
    
    /**
     * TableModel用のデータ生成。<BR>
     * @param rmiPlanData  マイグレーション計画一覧のRMIデータ
     * @param availableLdevList 所有LDEVリスト
     * @return 各LDEVの情報としてリスト化
     */
    private List<SJctrMigrationPlanInfo> createPlanDataList(Robj_interface_HIHsmManualPlanProgress2_OUT rmiPlanData,
                                                            List<SJmoLdevIndex> availableLdevList) {
        
        List<SJctrMigrationPlanInfo> migPlanDataList 
            = new ArrayList<SJctrMigrationPlanInfo>();

        
        Robj_interface_HIHsmManualPlanProgress2[] rmiPlan = rmiPlanData.getPlans();

        // Each plan's source and target LDEV indexes are rebuilt from the RMI LDKC, CU and LDEV
        // values so that they can be checked against the available LDEV list.
        for (int iCnt = 0; iCnt < rmiPlan.length; iCnt ++) {
            SJmoLdevIndex srcLdev    = new SJmoLdevIndex();
            SJmoLdevIndex targetLdev = new SJmoLdevIndex();
            Robj_interface_RJiLDEVIndex  srcTmp    = rmiPlan[iCnt].getSourceRJiLDEVIndex();
            Robj_interface_RJiLDEVIndex  targetTmp = rmiPlan[iCnt].getTargetRJiLDEVIndex();
            srcLdev.setLdevIndex(srcTmp.getSLDKC(),    srcTmp.getSCU(),    srcTmp.getSLDEV());
            targetLdev.setLdevIndex(targetTmp.getSLDKC(), targetTmp.getSCU(), targetTmp.getSLDEV());

            // ソースもターゲットも所有されたLDEVのみ
            if (SJctrVolumeMigrationUtility.chkLdevRsgGrp(srcLdev, targetLdev, availableLdevList)) {
                // The owner ID, HUVM flag, progress and status are copied directly from the RMI
                // plan.
                SJctrMigrationPlanInfo planInfo = new SJctrMigrationPlanInfo(srcLdev,
                                                                             targetLdev,
                                                                             rmiPlan[iCnt].getOwnerID(),
                                                                             rmiPlan[iCnt].isHUVM(),
                                                                             rmiPlan[iCnt].getProgress(),
                                                                             rmiPlan[iCnt].getStatus());
                migPlanDataList.add(planInfo);
            }
        }
        
        // ソート
        Collections.sort(migPlanDataList);

        // The list was sorted just above by the natural ordering of SJctrMigrationPlanInfo, which
        // Collections.sort requires it to implement. An RMI result with no plans yields an empty
        // list.
        return migPlanDataList;
    }
    
    /**
     * ライセンスをチェックする<BR>
     * ローカルホストの場合はチェックしない<BR>
     * @return true:使える false:使えない<br>
     */
    private boolean isEnablePP() {
        
        boolean bPPRet = true;
        
        SJctrSystemParamContainer sysCont = getOwner().getAuthorizeContainer().getSystemParamContainer();
        SJctrLicenseContainer licenseCont = getOwner().getAuthorizeContainer().getLisenceContainer();

        // On the local host the license check is skipped and the method returns true. Otherwise
        // the result equals checkPP for PPID_SN, because bPPRet starts as true.
        if (!sysCont.isLocalHost()) {
            bPPRet &= licenseCont.checkPP(SJctrLicenseContainer.PPID_SN);
        }

        return bPPRet;
    }
    
    /**
     * ロール権限をチェックする。
     * @return 使えるのか、使えないのか。
     */
    private boolean isEnableRole() {
        boolean bRoleRet = true;
        // Both authority checks run even when the first fails, because &= does not short-circuit,
        // and the result is true only if both pass.
        bRoleRet &= getOwner().getAuthorizeContainer().getRoleResourceContainer().checkAuthority(32);
        bRoleRet &= getOwner().getAuthorizeContainer().getRoleResourceContainer().checkAuthority(104);
        
        return bRoleRet;
    }
    
    
}
