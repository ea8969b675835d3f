/*
 * Table model for the confirmation screen of TI pair creation, listing the S-VOLs to be unmapped.
 * setModelData ignores the models it receives and hands the base class an empty map. It then reads
 * the confirmation object from the data controller's proxy cache under CONFIRM_DATA_KEY.
 * setConfirmData uses that object's unmapped S-VOL LDEV list as the table key data and registers
 * each class in its model-info map as basic data. Every column is built from LDEV details, and a
 * group of P-VOL columns sits under one primary column.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrCascadeColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrMirrorUnitColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolClprColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevAttributeColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevIDColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPairTopologyIDColumnForTiRemoveSVolFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrRemountDeviceColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotDateColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotGroupNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrTIPairStatusColumnFromLdevDetail;

/**
 * 確認データのSVOL(割り当て解除対象)一覧を表示するテーブルデータモデル<p>
 *
 */
public class SJctrRemoveSVolConfirmTableModel extends SJctrCreateTIPairBaseTable {
	/** 確認情報を格納するオブジェクトのキー */
    protected String CONFIRM_DATA_KEY = SJctrCreateTIPairsSubWizard.KEY_CREATE_TIPAIRS_CONFIRMDATA;


    /** 再マウントデバイスカラムのキー */
    protected final String COM_COL_REMOUNT_DEV = "COM_COL_REMOUNT_DEV";



    /** コンストラクタ */
    public SJctrRemoveSVolConfirmTableModel() {
        super(false);
    }

    @Override
    protected void initTable() {
    	// Each column reads its value from LDEV details, and the string argument is the column
    	// key.
    	addColumn(new SJctrLdevIdColumnFromLdevDetail(
                "COM_COL_LC_LDEVID"));
        addColumn(new SJctrLdevNameFromLdevDetailColumn(
        		"COM_COL_LC_LDEVNAME"));
        addColumn(new SJctrLdevAttributeFromLdevDetailColumn("COM_COL_LDEVATTR"));
        addColumn(new SJctrCapacityColumnFromLdevDetail(
                "COM_COL_LDEVCAP"));
        addColumn(new SJctrClprFromLdevDetailColumn(
                "COM_COL_CLPR"));
        addColumn(new SJctrRemountDeviceColumnFromLdevDetail(
                COM_COL_REMOUNT_DEV));
        addColumn(new SJctrSnapshotGroupNameColumnFromLdevDetail(
                "COM_COL_SNAPSHOT_SET"));
        addColumn(new SJctrTIPairStatusColumnFromLdevDetail(
                "COM_COL_STATUS"));
        addColumn(new SJctrSnapshotDateColumnFromLdevDetail(
                "COM_COL_QS_DATE"));
        {
            // The primary column is added to the table first, and the P-VOL's LDEV ID, name,
            // attribute, capacity and CLPR columns are then nested under it. The attribute
            // sub-column uses the same COM_COL_LDEVATTR key as the top-level attribute column.
            SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn(
                    "COM_COL_PVOL");
            addColumn(pVolColumn);
            pVolColumn.addColumn(new SJctrPVolLdevIDColumnFromLdevDetail(
                    "COM_COL_PVOL_LDEVID"));
            pVolColumn.addColumn(new SJctrPVolLdevNameColumnFromLdevDetail(
            		"COM_COL_PVOL_LDEVNAME"));
        	pVolColumn.addColumn(new SJctrPVolLdevAttributeColumnFromLdevDetail("COM_COL_LDEVATTR"));
            pVolColumn.addColumn(new SJctrPVolLdevCapacityColumnFromLdevDetail(
            		"COM_COL_PVOL_LDEVCAP"));
            pVolColumn.addColumn(new SJctrPVolClprColumnFromLdevDetail(
            		"COM_COL_PVOL_CLPR"));
        }
        // The pool name, MU, cascade and pair topology ID columns follow the P-VOL group at the
        // top level.
        addColumn(new SJctrPoolNameColumnFromLdevDetail(
                "COM_COL_QS_POOLNAME"));
        addColumn(new SJctrMirrorUnitColumnFromLdevDetail(
                "COM_COL_MU"));
        addColumn(new SJctrCascadeColumnFromLdevDetail(
                "COM_COL_CASCADE"));
        addColumn(new SJctrPairTopologyIDColumnForTiRemoveSVolFromLdevDetail(
                "COM_COL_PAIR_TOPOLOGY_ID"));
    }

    @Override
    protected void makeCapacityUnitInfo() {
        // Turns on the capacity and open-volume flags and turns off the mainframe and DP volume
        // flags.
        setCapacityFlg(true);
        setMainframeVolumeFlg(false);
        setOpenVolumeFlg(true);
        setDpVolumeFlg(false);
    }




    /** テーブルデータ設定 */
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // 渡されたモデルは使わず、空のマップで初期化する
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        // Passing an empty map to the base class lets its data setup run while discarding the
        // given models. The rows come from the cached confirmation data instead.
        super.setModelData(map);

        // 確認情報を取得
        List<?> confirmDataList = getDataController().getProxy().getCache(CONFIRM_DATA_KEY);
        // With a null or empty cache, the method logs and returns, and the table keeps only the
        // empty data set just passed to the base class.
        if (confirmDataList == null || confirmDataList.size() == 0) {
            getLogUty().putlog("setModelData", "confirmData not found");
            return;
        }

        // Only the first cached element is used, and it must be an SJctrCreateTIPairConfirmData or
        // the cast fails.
        SJctrCreateTIPairConfirmData confirmData = (SJctrCreateTIPairConfirmData)confirmDataList.get(0);
        setConfirmData(confirmData);
    }

    /**
     * This method can also be called directly with a confirmation object. The rows are keyed by
     * that object's unmapped S-VOL LDEV details.
     */
    public void setConfirmData(SJctrCreateTIPairConfirmData confirmData) {
        setTableKeyData(confirmData.getUnMapSVolLdevList());

        // 確認データのモデル情報を種別ごとに設定する
        Map<Class<?>, List<?>> modelInfoMap = confirmData.getModelInfoMap();
        // setBasicData is called once for each class key, with the list stored under that key.
        for (Class<?> getclass : modelInfoMap.keySet()) {
            setBasicData(getclass, modelInfoMap.get(getclass));
        }
    }
}
