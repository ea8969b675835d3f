/*
 * Defines the wizard's confirm table, with one row per edited volume taken from a list the
 * controller hands in. The table has a real LDEV ID column and a virtual storage group holding
 * model and serial, virtual LDEV ID, device name and SSID columns. It builds no query filter or
 * range, and it returns the same list for every kind class.
 */
package lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualStorageSysColumn;
import lanvivan.sn2.controller.com.column.rsg.SJctrLdevIdColumnFromSJctrRsgLdevInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrVssDeviceNameColumnFromSJctrRsgLdevInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrVssLdevIdColumnFromSJctrRsgLdevInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrVssSSIDColumnFromSJctrRsgLdevInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * ボリューム割り当てウィザードの確認データモデルクラスです。
 *
 */
public class SJctrEditVirtualManageSetConfirmTableDataModel extends
        SJctrTableDataModel {
    /** 基本となるデータ */
    protected List<SJctrRsgLdevInfo> basicDataList = new ArrayList<SJctrRsgLdevInfo>();

    /**
     * [概要] コンストラクタ<br>
     * [引数] なし<br>
     * [戻値] なし
     */
    public SJctrEditVirtualManageSetConfirmTableDataModel() {
        super(false);
    }

    /**
     * [概要] フィルタリング条件を作成します。<br>
     * [引数] SQLクエリの発行先のKindクラス<br>
     * [戻値] フィルタリング条件のリスト
     *
     * @param kindClass SQLクエリの発行先のKindクラス
     * @return フィルタリング条件のリスト
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kindClass) {
        // The list stays empty, so no search conditions are applied for any kind.
        ArrayList<SJmoSearchTerm_IF> retList =
            new ArrayList<SJmoSearchTerm_IF>();

        return retList;

    }

    /**
     * [概要] SQLクエリの実行範囲を作成します。<br>
     * [引数] SQLクエリの発行先のKindクラス<br>
     * [戻値] SJmoGetRange_IFオブジェクト
     *
     * @param kindClass SQLクエリの発行先のKindクラス
     * @return SJmoGetRange_IFオブジェクト
     */
    @Override
    protected SJmoGetRange_IF createModelRange(
            Class<? extends SJmoGetKind_IF> kindClass) {
        // No range is given for any kind.
        return null;
    }

    /**
     * [概要] 基本とするデータを設定します。<br>
     * [引数] 設定するRsgLdevInfoリスト<br>
     * [戻値] なし
     *
     * @param basicDataList 設定するRsgLdevInfoリスト
     */
    public void setBasicDataList(List<SJctrRsgLdevInfo> basicDataList) {
        // Stores the caller's list itself, not a copy.
        this.basicDataList = basicDataList;
    }

    /**
     * [概要] 基本とするデータを取得します。<br>
     * [引数] cls : 基本データの発行先のkind<br>
     * [戻値] 取得するRsgLdevInfoリスト
     *
     * @param cls 基本データの発行先のkind
     * @return 基本とするデータリスト
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // The kind argument is ignored, so every kind gets the same volume list.
        return basicDataList;
    }

    /**
     * [概要] 初期化処理を行います。<br>
     * [引数] なし<br>
     * [戻値] なし
     *
     */
    @Override
    protected void initTable() {
        /** 選択ボリュームID **/
        addColumn(new SJctrLdevIdColumnFromSJctrRsgLdevInfo(
                "COM_COL_LDEVID"));
        // Grouping column: the four virtual storage columns below are added to it rather than
        // directly to the table.
        SJctrVirtualStorageSysColumn virtual = new SJctrVirtualStorageSysColumn("COM_COL_V_STORAGE_SYSTEM");
        addColumn(virtual);
        /** 仮想ストレージ機種名・製番 **/
        virtual.addColumn(new SJctrVssModelSNoLdevColumnFromVirtualDKC(
                "COM_COL_VSS_MDL_SN"));
        /** 仮想ストレージボリュームID **/
        virtual.addColumn(new SJctrVssLdevIdColumnFromSJctrRsgLdevInfo(
                "COM_COL_VSS_LDEVID"));
        /** 仮想ストレージデバイス名**/
        virtual.addColumn(new SJctrVssDeviceNameColumnFromSJctrRsgLdevInfo(
                "COM_COL_VSS_DEVNAME"));
        /** 仮想ストレージSSID**/
        virtual.addColumn(new SJctrVssSSIDColumnFromSJctrRsgLdevInfo(
                "COM_COL_VSS_SSID"));

        // Rows are keyed by the LDEV ID column and typed as SJctrRsgLdevInfo, the type held in
        // basicDataList.
        setPrimaryColumn("COM_COL_LDEVID");
        setPrimaryClass(SJctrRsgLdevInfo.class);
    }

    @Override
    protected void makeCapacityUnitInfo() {
        // Of the four flags, only the open-volume flag is set to true.
        setCapacityFlg(false);
        setDpVolumeFlg(false);
        setOpenVolumeFlg(true);
        setMainframeVolumeFlg(false);
    }
}
