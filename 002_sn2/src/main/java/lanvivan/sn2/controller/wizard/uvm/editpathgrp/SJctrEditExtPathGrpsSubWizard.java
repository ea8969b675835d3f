/*
 * Builds the apply data for editing an external path group once the user confirms. It reads the
 * confirm data that the wizard window's data controller has cached. Each physical-path table row
 * is turned into a physical path and its target port, in row order. One alternate path is built
 * for each external volume whose parity group is found, and the result goes with the group id to
 * an SJctrEditExtPathGrpsAC. The sub-wizard also gives the wizard its title guidance, its confirm
 * and detail controller classes, and a null role requirement.
 */
package lanvivan.sn2.controller.wizard.uvm.editpathgrp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.EXDAlternatePath;
import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.serverux.dataimpl.EXDVpg;
import lanvivan.serverux.dataimpl.EXDsetAlternatePath_IN;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * <PRE>
 * [概 要]<br>
 * 外部パスグループ編集のコントローラー。<br>
 * </PRE>
 */
public class SJctrEditExtPathGrpsSubWizard extends SJctrSubWizard {

    // ========================================
    // 定数定義

    /** 外部パスグループ編集画面のタイトルキー */
    public static final String TITLE = "EDIT_EXTL_PG";

    /** 外部パスグループ編集の確認ダイアログ */
    private static final Class<?> CONFIRM_DC = SJctrEditExtPathGrpsConfirmDC.class;

    // ========================================
    // フィールド

    /** 外部パスグループ編集のデータ */
    public static String EDIT_EXT_PATHGRPS_DATA = "EDIT_EXT_PATHGRPS_DATA";

    // ========================================
    // メソッド
    // ========================================
    // 初期化系

    /**
     * <PRE>
     * [概 要]
     * 画面初期化パラメータが対象ウィザードで処理可能な内容かチェックする
     * 
     * [引 数]
     *   initParam 画面表示パラメータ
     * [戻り値]
     *   SJctrError 検証結果(NULL)
     * </PRE>
     */
    @Override
    public SJctrError checkInitParam(Object initParam) {
        // Returns null for every input, so nothing about initParam is checked.
        return null;
    }

    // ========================================
    // 制御系

    /**
     * <PRE>
     * [概 要]
     * 確認画面表示処理
     * 
     * 処理概要
     * 確認画面表示処理
     * 
     * [引 数]
     *    ウィザードウインドウ
     * [戻り値]
     *   なし
     * </PRE>
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        SJctrUserController uc = wizard.getOwner();
        // This related display data is looked up for the confirm controller class and is passed,
        // with the AC, to addConfirmData at the end.
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

        SJctrEditExtPathGrpsAC ac = new SJctrEditExtPathGrpsAC();

        // キャッシュから取得
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        // The confirm data comes from the proxy cache of the wizard window's data controller, not
        // from the confirm controller itself.
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
        List confirmDataList = dc.getProxy().getCache(SJctrEditExtPathGrpsConfirmData.EDIT_EXT_PATHGRPS_CONFIRM_DATA);
        // Only the first cached entry is used, and get(0) throws if the cached list is empty.
        SJctrEditExtPathGrpsConfirmData confirmData = (SJctrEditExtPathGrpsConfirmData) confirmDataList.get(0);

        // 設定値をコネクタに設定
        ArrayList<EXDsetAlternatePath_IN> setAltPathList = new ArrayList<EXDsetAlternatePath_IN>(1);
        // A single input object collects every volume's alternate path, and the capacity-1 list
        // below holds just that one object.
        EXDsetAlternatePath_IN setAltPath = new EXDsetAlternatePath_IN();
        ArrayList<Integer> setPathGrpIdList = new ArrayList<Integer>(1);
        // ◆1.パスグループID設定
        // 外部パスグループID
        List<SJctrExdPathGroupPhysicalPathInfoTableKey> tableKeyList = confirmData.getPathInfo();
        // Only the first target port manager in the confirm data is used to resolve ports.
        SJmoExdTargetPortInfoMgr targetPortMgr = (SJmoExdTargetPortInfoMgr) confirmData.getTargetPortMgr().get(0);
        List<SJmoExdVolumeInfo> extVolInfoList = confirmData.getExtVolumeInfo();
        // Raw list of parity-group info that binarySearch below searches with an SJmoPgIndex key,
        // so it must be sorted in the order these elements compare by.
        List exdPgInfoList = confirmData.getExdPgInfo();

        // 物理パス登録数分だけ設定
        EXDPhysicalPath[] setPhysicalPath = new EXDPhysicalPath[tableKeyList.size()];
        // Both arrays are sized to the table row count, and index i always matches row i, so the
        // table's row order becomes the path order sent for every volume.
        EXDTargetPort[] setTargetPort = new EXDTargetPort[tableKeyList.size()];
        for (int pathIndex = 0; pathIndex < tableKeyList.size(); pathIndex++) {
            SJctrExdPathGroupPhysicalPathInfoTableKey pathTable = tableKeyList.get(pathIndex);
            SJmoExdPhysicalPathInfo physicalPath = pathTable.getPhysicalPathInfo();
            EXDPhysicalPath rmiPhysicalPath = physicalPath.getRmiExdPhysicalPathInfo();
            int targetWwnId = rmiPhysicalPath.referTargetPortId();
            // The target port is found by the id that the physical path itself refers to, so each
            // port stays paired with its path.
            SJmoExdTargetPortInfo targetPort = targetPortMgr.getExdTargetPortInfo(targetWwnId);
            EXDTargetPort rmiTargetPort = targetPort.getRmiExdTargetPortInfo();
            setPhysicalPath[pathIndex] = rmiPhysicalPath;
            setTargetPort[pathIndex] = rmiTargetPort;
        }
        // 外部パスグループIDを設定
        SJctrExdPathGroupPhysicalPathInfoTableKey tableKey = tableKeyList.get(0);
        // The group id is taken from the first row only, so the table must have at least one row.
        int pathGrpId = tableKey.getPathGroupId();
        setPathGrpIdList.add(pathGrpId); // 設定

        // ◆2.外部パス情報設定
        for (SJmoExdVolumeInfo extVolInfo : extVolInfoList) {
            // ・・・外部VOL分だけ作成
            EXDAlternatePath altPath = new EXDAlternatePath();
            // コネクタのデータクラスに設定する
            int fb4 = extVolInfo.getRmiExdVolumeInfo().getIFB4();
            int vpg = extVolInfo.getRmiExdVolumeInfo().getIPG();
            int pathGrpId1 = extVolInfo.getRmiExdVolumeInfo().referPathGroupID();
            int volId = extVolInfo.getRmiExdVolumeInfo().getExternalVolumeID();
            // The volume's current logical paths are kept and combined with the newly ordered
            // physical paths below.
            EXDLogicalPath[] rmiLogicalPath = extVolInfo.getRmiExdVolumeInfo().getLogicalPathList();

            // ExDPgInfoからPgが合致するものを取得する
            SJmoPgIndex pg = new SJmoPgIndex();
            pg.setFB4(fb4);
            pg.setPG(vpg);
            // A negative result means the volume's FB4/PG pair is not in the list, and that volume
            // then gets no alternate path.
            int pgIndex = Collections.binarySearch(exdPgInfoList, pg);
            if (pgIndex < 0) {
                // 見つからなければ
                // 何もしない
                continue;
            }
            SJmoExDPgInfo exdPgInfo = (SJmoExDPgInfo) exdPgInfoList.get(pgIndex);
            short numOfLdev = exdPgInfo.getSNumOfLdev();
            SJmoLdevIndex ldevIndex = exdPgInfo.getStartLdevId();
            RJiLDEVIndex startLdev = new RJiLDEVIndex();
            // The model's LDEV index is copied field by field into the RMI index type that EXDVpg
            // expects.
            startLdev.setLDEVIndex(ldevIndex.getSLdkc(), ldevIndex.getSCu(), ldevIndex.getSLdev());
            EXDVpg exdVpg = new EXDVpg(volId, fb4, vpg, pathGrpId1, numOfLdev, startLdev);
            // 外部ボリューム毎に設定
            altPath.setEXDVpg(exdVpg);

            EXDPhysicalPath[] physicalPath = altPath.getPhysicalPathList();
            EXDTargetPort[] targetPort = altPath.getTargetPortList();
            // The loop below writes into these arrays at indexes 0 to n-1, where n is the row
            // count, so rmiLogicalPath needs at least n entries.
            EXDLogicalPath[] logicalPath = altPath.getLogicalPathList();
            // ◆3.物理パス登録数分だけ設定
            // 登録数は同じでも、優先順位が変わることがあるため、
            // 再設定
            for (int pathIndex = 0; pathIndex < tableKeyList.size(); pathIndex++) {
                // For example, with 3 rows, slots 0 to 2 get the physical paths and ports in the
                // new row order, while slot i of the logical paths keeps the volume's i-th logical
                // path.
                physicalPath[pathIndex] = setPhysicalPath[pathIndex];
                targetPort[pathIndex] = setTargetPort[pathIndex];
                logicalPath[pathIndex] = rmiLogicalPath[pathIndex];
            }

            // 設定
            setAltPath.setAlternatePath(altPath);
        }

        setAltPathList.add(setAltPath);

        // 確認データを登録
        ac.setApplyList(setAltPathList, setPathGrpIdList);
        // The AC carries both the alternate-path input and the one group id, and is registered
        // under the confirm controller's related display data.
        wizard.addConfirmData(ac, related);
    }


    // ========================================
    // 問い合わせ系

    /**
     * <PRE>
     * [概 要]
     * 処理中の詳細ダイアログに必要なコントローラクラスを取得する。
     * [引 数]
     *     なし
     * [戻り値]
     *   Class<?>[] clsList 詳細データコントローラクラス配列
     * </PRE>
     */
    @Override
    public Class<?>[] getClassList() {
        // Only one detail controller class is returned.
        Class<?>[] clsList = { SJctrEditExtPathGrpsDC.class };
        return clsList;
    }

    /**
     * <PRE>
     * [概 要]
     * 必要なロールの取得（指定なし）
     * 
     * [引 数]
     *   なし
     * [戻り値]
     *   short[] null
     * </PRE>
     */
    @Override
    public short[] getRequireRoll() {
        // A null return stands for the no-role case described above.
        return null;
    }

    /**
     * <PRE>
     * [概 要]
     * ガイダンスを取得する。<br>
     * タイトルとして表示されるガイダンスのインスタンスを返却します。<br>
     * [引 数]
     *   なし
     * [戻り値]
     *   SJctrGuidance ガイダンス情報
     * </PRE>
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // The guidance is looked up in the COMMON group under the TITLE key.
        return new SJctrGuidance("COMMON", TITLE);
    }


    /**
     * <PRE>
     * [概 要]
     * 確認ダイアログのコントローラクラスを取得する。
     * [引 数]
     *   なし
     * [戻り値]
     *   Class<?> クラスオブジェクト
     * </PRE>
     */
    @Override
    public Class<?> getConfirmClass() {
        // This is the same confirm controller class whose related data constructConfirmData looks
        // up.
        return CONFIRM_DC;
    }
}
