/*
 * Turns rows selected in a port/LUN path table into parameters for LDEV operation wizards and
 * dialogs. Most public methods convert the selected SJctrPortLunTableKey list into one of two
 * things. One is LDEV index keys, made by SJctrPortUtility. The other is LDEV detail records,
 * looked up in the shared "COM_TABLE" data model. Either way, the result goes into a string-keyed
 * map of lists, and the SJctrDataController builds a wizard or dialog from that map. The object
 * returned by createWizard or createDialog is then handed to addUpdateDisp, so creation always
 * comes first. The interrupt-task methods and the forcible-create method need no selection, and
 * only the tier-properties method checks the selection and throws errors.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup.lun;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.blockead.SJctrBlockeadSubWizard;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrDispID;
import lanvivan.sn2.controller.wizard.cvs.editldevs.SJctrEditLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.cvs.forcerestoreldev.SJctrForceRestoreSubWizard;
import lanvivan.sn2.controller.wizard.cvs.formatldev.SJctrFormatLDEVSubWizard;
import lanvivan.sn2.controller.wizard.cvs.interruptformattask.SJctrInterruptFormatTaskSubWizard;
import lanvivan.sn2.controller.wizard.cvs.interruptshreddingtask.SJctrInterruptShreddingTaskSubWizard;
import lanvivan.sn2.controller.wizard.cvs.interruptverificationtask.SJctrInterruptVerificationTaskSubWizard;
import lanvivan.sn2.controller.wizard.cvs.restoreldev.SJctrRestoreSubWizard;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVSubWizard;
import lanvivan.sn2.controller.wizard.cvs.unbindslus.SJctrUnbindSlusSubWizard;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.blockead.SJctrForciblyBlockeadSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.createldevs.SJctrForciblyCreateLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.forcerestoreldev.SJctrForciblyForceRestoreSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.formatldev.SJctrForciblyFormatLDEVSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.restoreldev.SJctrForciblyRestoreSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.shredldev.SJctrForciblyShredLDEVSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.verifyldevs.SJctrForciblyVerifyLDEVSubWizard;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.deluuid.SJctrDelUuidSelectData;
import lanvivan.sn2.controller.wizard.lunm.deluuid.SJctrDelUuidSubWizard;
import lanvivan.sn2.controller.wizard.ownership.changemp.SJctrChangeMpSubWizard;
import lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrTierPropertyDC;
import lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs.SJctrForceDeletePairsHaSubWizard;
import lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs.SJctrForceDeletePairsTcSubWizard;
import lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs.SJctrForceDeletePairsUrSubWizard;
import lanvivan.sn2.controller.wizard.volumemigration.migratevolumes.SJctrMigrateVolumesSubWizard;
import lanvivan.sn2.controller.wizard.vvol.expandvvol.SJctrExpandVVOLSubWizard;
import lanvivan.sn2.controller.wizard.vvol.stopzeropage.SJctrStopZeroPageSubWizard;
import lanvivan.sn2.controller.wizard.vvol.zeropage.SJctrZeroPageSubWizard;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEVレコードから派生する業務交通整理をまとめたもの
 */
public class SJctrMakeLdevActionFromPortLunTableKey{
    /**
     * パラメータKey：選択されたLDEV
     */
    private static final String KEY_SEL_LDEVINDEX = "KEY_SELECT_LDEV_INDEX";

    /**
     * LDEVDetailリストの取得
     *
     */
    private static List<SJmoLdevDetail> getLdevDetailList( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {
        // tableDataModelの取得
        SJctrTableDataModel table = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
        // The "COM_TABLE" model keeps its cached records in a map keyed by the kind class that
        // fetched them. The SJmoGetLdevDetail entry is cast to a detail list without a runtime
        // check, so a different element type would only fail later, when an element is used.
        List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>)(table.getBasicDataMap().get(SJmoGetLdevDetail.class));

        // Narrows the cached details to those matching the selected table keys; SJctrPortUtility
        // decides which records match and what comes back for an empty selection.
        return SJctrPortUtility.getLdevDetailFromPortLunTableKey( portLUPathTblKeyList, ldevDtlList);
    }

    /**
     * LDEVHDPRelationの取得
     */
    private static SJmoHDPRelation getHDPRelation(SJctrDataController dc, SJmoLdevIndex ldev){
        // Stays null unless the search below finds a match, so callers must read null as "no HDP
        // relation for this LDEV".
        SJmoHDPRelation ret = null;

        // tableDataModelの取得
        SJctrTableDataModel table = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
        // Reads the HDP relation records cached under SJmoGetHDPRelation, in the same shared table
        // model that getLdevDetailList reads.
        List<SJmoHDPRelation> ldevHDPList = (List<SJmoHDPRelation>)(table.getBasicDataMap().get(SJmoGetHDPRelation.class));

        // ldevsからids 検索
        int index = Collections.binarySearch(ldevHDPList, ldev);
        // A binary search gives a non-negative position only on a match and a negative insertion
        // point otherwise. For example, a result of -3 means no match and leaves ret null. A match
        // is reliable only while the cached list is ordered the same way its elements compare
        // against an LDEV index.
        if (index >= 0) {
            ret = ldevHDPList.get(index);
        }

        // The caller in this class passes an SJmoLdevDetail here, which compiles only because a
        // detail is usable as an SJmoLdevIndex.
        return ret;
    }

    /**
     * LDEVレコードから派生する業務:UUIDの削除
     *
     */
    public static void makeDeleteUUID( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);

        // The UUID-delete wizard takes a different parameter shape from the other LDEV wizards:
        // one select-data object that wraps the whole LDEV list.
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // The list holds exactly one element, the select-data object built below.
        ArrayList<SJctrDelUuidSelectData> selectDataList = new ArrayList<SJctrDelUuidSelectData>();

        SJctrDelUuidSelectData selData = new SJctrDelUuidSelectData();

        // All selected LDEVs go into this single object, not one object per LDEV.
        selData.setLdevIndexList(ldevList);
        selectDataList.add(selData);

        // The map key is taken from the select-data class itself, rather than from
        // KEY_SEL_LDEVINDEX as in the other index-based methods.
        param.put( SJctrDelUuidSelectData.KEY_SELECT_DATA.getName(), selectDataList);
        // The wizard is created from its class plus the parameter map; the map must be fully
        // filled before this call, because nothing is added to it afterwards.
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrDelUuidSubWizard.class, param);
        // Hands the created wizard to the controller's display update; every successful path in
        // this class ends this way.
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:LDEV編集を作成します。
     *
     */
    public static void makeEditLdev( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // Every method that passes LDEV index keys uses this same KEY_SEL_LDEVINDEX key, so
        // changing the constant changes what all the index-based wizards are handed.
        param.put(KEY_SEL_LDEVINDEX, ldevList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrEditLDEVsSubWizard.class, param);
        // addUpdateDisp comes second because it needs the object that createWizard has just
        // returned.
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:LDEVフォーマットを作成します。
     *
     */
    public static void makeFormatLdev( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // Format gets index keys, not detail records, so the shared table model is not read on
        // this path.
        param.put(KEY_SEL_LDEVINDEX, ldevList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrFormatLDEVSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:LDEV Shredを作成します。
     *
     */
    public static void makeShredLdev( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // Same parameter layout as format: the selection as LDEV index keys under the shared key.
        param.put(KEY_SEL_LDEVINDEX, ldevList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrShredLDEVSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:Blockadeを作成します。
     *
     */
    public static void makeBlockLdev( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // Blockade uses the index-key layout as well; the list is passed exactly as
        // SJctrPortUtility produced it, with no filtering or reordering here.
        param.put(KEY_SEL_LDEVINDEX, ldevList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrBlockeadSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:LDEV回復を作成します。
     *
     */
    public static void makeRestoreLdev( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // Plain restore differs from the force-restore and forcibly-restore methods further down
        // only in the wizard class it opens.
        param.put(KEY_SEL_LDEVINDEX, ldevList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrRestoreSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:MP Bladeの割り当てを作成します。
     *
     */
    public static void makeAssignMPBlade( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // MP blade assignment reuses the index-key layout and opens the change-MP wizard.
        param.put(KEY_SEL_LDEVINDEX, ldevList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrChangeMpSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:Reclaim Zero Page を作成します。
     *
     */
    public static void makeReclaimZeroPage( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // Zero-page reclaim and the stop method below take identical parameters; only the wizard
        // class tells the two operations apart.
        param.put(KEY_SEL_LDEVINDEX, ldevList);

        // ダイアログSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrZeroPageSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:Stop Reclaim Zero を作成します。
     *
     */
    public static void makeStopReclaimZeroPage( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put(KEY_SEL_LDEVINDEX, ldevList);

        // ダイアログSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrStopZeroPageSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:Expand V-VOLを作成します。
     *
     */
    public static void makeExpandVVOL( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // V-VOL expansion also receives index keys only, and no V-VOL check is made here, unlike
        // in the tier-properties method.
        param.put(KEY_SEL_LDEVINDEX, ldevList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrExpandVVOLSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:View Tier Propertiesを作成する。
     *
     */
    public static void makeViewTierProperties( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // 複数選択時は何もしない
        if(portLUPathTblKeyList.size() > 1) return;

        // With more than one selected row the method has already returned, with no error and no
        // dialog, so from here the selection has at most one row.
        List<SJmoLdevDetail> ldevDtlList = getLdevDetailList( dc, portLUPathTblKeyList);

        // LDEVが取得できなかったときはエラーを出す
        if ( ldevDtlList != null && !ldevDtlList.isEmpty()) {
            // Only the first detail is used; for a single selected row this is that row's LDEV.
            SJmoLdevDetail ldevDtl = ldevDtlList.get(0);

            // まず Tierの対象ボリュームではないときはエラーを出す
            if ( !ldevDtl.getbAouVvol() ) {
                // LDEVs for which getbAouVvol is false are rejected before the HDP lookup; the
                // numeric codes are passed to SJctrError as given.
                SJctrError err = new SJctrError( 10, 22, 205204);
                // createException yields the throwable, so control leaves the method here and no
                // dialog is created.
                throw err.createException();
            }

            // Tierパラメータを取るために取得したい
            // 現状HDPRelationがKindとして用意されていますが、TierTypeはプールがとれないのでここはHDPRelationから引く
            SJmoHDPRelation hdpLdevInfo = getHDPRelation( dc, ldevDtl);
            // getHDPRelation returns null when the binary search finds no match; that case raises
            // the same error codes as the failed V-VOL check.
            if (hdpLdevInfo == null){
                SJctrError err = new SJctrError( 10, 22, 205204);
                throw err.createException();
            }

            // ダイアログ作成 -----------------------

            // ビューの設定を行う
            List tierParamInfoList = new ArrayList();
            // The info list is untyped and holds three kinds of entry, told apart only by
            // position: this number first, then the pool index, then the LDEV detail. Reordering
            // the adds changes what sits at each position, and the compiler will not catch it.
            tierParamInfoList.add(Integer.valueOf(2307));

            // プール情報としてPoolIndexを渡す
            SJmoPoolIndex poolIndex= new SJmoPoolIndex();
            // Only the pool ID is copied from the HDP relation into a fresh pool index; no other
            // field of that pool index is set here.
            poolIndex.setPoolId(hdpLdevInfo.getIPoolId());
            tierParamInfoList.add(poolIndex);
            // The detail record is added as the third entry, after the pool index.
            tierParamInfoList.add(ldevDtl);

            // viewからコントローラへの情報受け渡しはKeyを介して行う
            Map<String, List<?>> param = new HashMap<String, List<?>>();
            // Unlike the wizard methods, this path uses the "COM_PBTSM_TIER_INFO" key and builds a
            // dialog rather than a wizard.
            param.put("COM_PBTSM_TIER_INFO", tierParamInfoList);

            SJctrRelatedDispDataObject dialogRelated = dc.createDialog(SJctrTierPropertyDC.class, param);
            // Registered for display just like the wizards, so the caller sees the same outcome
            // shape.
            dc.addUpdateDisp(dialogRelated);

        }else{
            // A null or empty detail list, such as when the lookup found no detail for the
            // selected row, ends in an error code different from the V-VOL checks above.
            SJctrError err = new SJctrError( 10, 22, 107001);
            throw err.createException();
        }
    }

    /**
     * LDEVレコードから派生する業務:Migrate Volumesを作成する。
     *
     */
    public static void makeMigrateVolumes( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // Migration passes two entries: the selected LDEV indexes and the current display ID.
        Map<String, List<?>> param = new HashMap<String, List<?>>();

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);
        param.put( KEY_SEL_LDEVINDEX, ldevList);

        // DisplayID
        List<SJctrDispID> dispList = new ArrayList<SJctrDispID>();
        // The display ID is wrapped in a one-element list because every value in the parameter map
        // must be a List.
        dispList.add( new SJctrDispID( dc.getDisplayId()));
        // makeForciblyCreateLdev uses the same "KEY_SELECT_DISPID" key for the same one-element
        // display ID list.
        param.put( "KEY_SELECT_DISPID", dispList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrMigrateVolumesSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:Interrupt Format Taskを作成する。
     *
     */
    public static void makeInterruptFormatTask( SJctrDataController dc) {

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrInterruptFormatTaskSubWizard.class, param);
        // No selection is read: the interrupt-format wizard opens with an empty map, so which rows
        // are chosen makes no difference.
        dc.addUpdateDisp(wizardRelated);
    }

    /**
     * LDEVレコードから派生する業務:Interrupt Shredding Taskを作成する。
     *
     */
    public static void makeInterruptShreddingTask( SJctrDataController dc) {

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrInterruptShreddingTaskSubWizard.class, param);
        // Same empty-parameter pattern as the format interrupt, here for the shredding task.
        dc.addUpdateDisp(wizardRelated);
    }

    /**
     * LDEVレコードから派生する業務:Verify LDEVを作成する。
     *
     */
    public static void makeVerifyLdev( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // Verify uses the index-key layout; its forcibly variant near the end takes the same
        // parameters.
        param.put( KEY_SEL_LDEVINDEX, ldevList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrVerifyLDEVsSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:Interrupt Verification Taskを作成する。
     *
     */
    public static void makeInterruptVerificationTask( SJctrDataController dc) {

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrInterruptVerificationTaskSubWizard.class, param);
        // The third interrupt method, again with an empty map; none of the three takes the table
        // selection as a parameter.
        dc.addUpdateDisp(wizardRelated);
    }

    /**
     * LDEVレコードから派生する業務:Force Del TC Pairを作成する。
     *
     */
    public static void makeForceDelTCPair( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

          // LDEVリストの取得
          List<SJmoLdevDetail> ldevDtlList = getLdevDetailList( dc, portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // Force-delete wizards get full LDEV detail records, not index keys, under
        // "KEY_SELECTED_FORCE_DELETE_VOL". The details come from the shared table cache, so what
        // reaches the wizard depends on what that cache holds.
        param.put( "KEY_SELECTED_FORCE_DELETE_VOL", ldevDtlList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrForceDeletePairsTcSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:Force Del UR Pairを作成する。
     *
     */
    public static void makeForceDelURPair( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevDetail> ldevDtlList = getLdevDetailList( dc, portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // UR pair deletion uses the same key and the same detail-list shape as the TC and GAD
        // methods; only the wizard class differs.
        param.put( "KEY_SELECTED_FORCE_DELETE_VOL", ldevDtlList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrForceDeletePairsUrSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:Force Del GAD Pairを作成する。
     *
     */
    public static void makeForceDelGADPair( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevDetail> ldevDtlList = getLdevDetailList( dc, portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // GAD pair deletion opens the Ha wizard with the same detail list under the same key.
        param.put( "KEY_SELECTED_FORCE_DELETE_VOL", ldevDtlList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrForceDeletePairsHaSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:Force LDEV Restoreを作成する。
     *
     */
    public static void makeForceRestoreLdev( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // Force restore uses index keys, like plain restore.
        param.put( KEY_SEL_LDEVINDEX, ldevList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrForceRestoreSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:Unbind SLUsを作成する。
     *
     */
    public static void makeUnbindSLUs( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevDetail> ldevDtlList = getLdevDetailList( dc, portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // SLU unbinding uses detail records like the force-delete methods, but under its own key
        // "KEY_SELECT_UNBIND_LDEV".
        param.put( "KEY_SELECT_UNBIND_LDEV", ldevDtlList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrUnbindSlusSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:ForciblyCreate LDEVを作成します。
     */
    public static void makeForciblyCreateLdev( SJctrDataController dc) {
        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();

        // ディスプレイIDの作成
        ArrayList dispList = new ArrayList();
        // Forcible creation needs no selection; its only parameter is the current display ID, in
        // an untyped list that holds one SJctrDispID.
        dispList.add( new SJctrDispID( dc.getDisplayId()));
        param.put( "KEY_SELECT_DISPID", dispList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrForciblyCreateLDEVsSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);
    }

    /**
     * LDEVレコードから派生する業務:Forcibly LDEVフォーマットを作成します。
     *
     */
    public static void makeForciblyFormatLdev( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // The forcibly methods from here on take exactly the same parameters as their plain
        // counterparts; each differs only in opening a wizard from the forcibly package.
        param.put(KEY_SEL_LDEVINDEX, ldevList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrForciblyFormatLDEVSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:Forcibly LDEV Shredを作成します。
     *
     */
    public static void makeForciblyShredLdev( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // Forcibly shred: index keys under the shared key, as in plain shred.
        param.put(KEY_SEL_LDEVINDEX, ldevList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrForciblyShredLDEVSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:Forcibly Blockadeを作成します。
     *
     */
    public static void makeForciblyBlockLdev( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // Forcibly blockade: same map as plain blockade.
        param.put(KEY_SEL_LDEVINDEX, ldevList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrForciblyBlockeadSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:Forcibly LDEV回復を作成します。
     *
     */
    public static void makeForciblyRestoreLdev( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // Forcibly restore: same map as plain restore.
        param.put(KEY_SEL_LDEVINDEX, ldevList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrForciblyRestoreSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:Forcibly Verify LDEVを作成する。
     *
     */
    public static void makeForciblyVerifyLdev( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // Forcibly verify: same map as plain verify.
        param.put( KEY_SEL_LDEVINDEX, ldevList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrForciblyVerifyLDEVSubWizard.class, param);
        dc.addUpdateDisp(wizardRelated);

    }

    /**
     * LDEVレコードから派生する業務:Forcibly Force LDEV Restoreを作成する。
     *
     */
    public static void makeForciblyForceRestoreLdev( SJctrDataController dc, List<SJctrPortLunTableKey> portLUPathTblKeyList) {

        // LDEVリストの取得
        List<SJmoLdevIndex> ldevList = SJctrPortUtility.getLdevIndexFromPortLunTableKey( portLUPathTblKeyList);

        // パラメータ作成
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // Forcibly force restore takes the same index-key map as force restore above.
        param.put( KEY_SEL_LDEVINDEX, ldevList);

        // ダイアログのSubViewを作成しダイアログに張り込み出力する
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrForciblyForceRestoreSubWizard.class, param);
        // As in every other method, the wizard is handed to the display update only after it has
        // been created.
        dc.addUpdateDisp(wizardRelated);

    }

}
