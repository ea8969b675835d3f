/*
 * Builds a confirmation table whose rows are the FPT volumes of the pools being created, not the
 * pools themselves. getBasicDataList reads the cached confirm data and passes three cached
 * virtual-storage results on as basic data. It then gathers the fpt list of every SJctrPoolDetail
 * in the confirm data, sorts the combined list, and sets the open and mainframe flags using
 * deduplication pools only. The columns show each volume's LDEV id, name, pool, capacity, type,
 * SSID, resource group and virtual storage serial.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrSSIDFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolNameFromFptLdevColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;

/**
 * 「プール作成」ウィザードの内部テーブルデータモデルです。
 * 
 * 
 */
public class SJctrCreatePoolsConfirmTableModelFptVol extends
        SJctrTableDataModel implements SJctrCVSMacro, SJctrCreateLDEVsDef {

    /**
     * 選択された行のデータを取得します。
     * 
     * @param inputObject データ集合オブジェクト :
     *            {@link SJctrDataObject#getSelectedRowData(SJctrTableDataModel)}
     *            にて取得したデータ
     * @return オブジェクト : 生成されたオブジェクトを返します。
     */
    @Override
    public Object getDataObject(SJctrDataObject inputObject) {

        // テーブル行が0の場合
        if (getRowCount() == 0) {
            // With no rows, null is returned without calling the superclass.
            return null;
        }

        return super.getDataObject(inputObject);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        SJctrCreatePoolsConfirmDC confirmDC = null;
        List basicDataList = null;
        SJctrPoolDetail poolDetail = null;

        // The attached data controller must be a SJctrCreatePoolsConfirmDC, or this cast fails.
        confirmDC = (SJctrCreatePoolsConfirmDC)this.getDataController();
        // On a pool error an empty list is returned before any basic data or flags are set here.
        if (confirmDC.isPoolErr()) {
            return new ArrayList();
        }
        basicDataList = new ArrayList(
                (List) confirmDC.getCache("KEY_CONFIRM_BASICDATA"));

        // CacheにあるVirtualStorage情報を基礎データにセット
        setBasicData(KEY_CLASS_GETRSGDETAIL,
                confirmDC.getCache(SJmoGetRSGgetAllRsgs.class.getName()));
        // The virtual DKC and virtual LDEV results are handed on the same way as the
        // resource-group result above. Each cache entry is read under its kind class's name and
        // stored under the matching KEY_CLASS_* constant.
        setBasicData(KEY_CLASS_GETHUVMVDKC,
                confirmDC.getCache(SJmoGetHUVMVirtualDkc.class.getName()));
        setBasicData(KEY_CLASS_GETHUVMVLDEV,
                confirmDC.getCache(SJmoGetHUVMVirtualLdev.class.getName()));

        boolean bMFFlg = false;
        boolean bOpenFlg = false;
        // Collects volumes across all pools, so one table lists every pool's volumes together.
        ArrayList fptList = new ArrayList();
        for (int iCnt = 0; iCnt < basicDataList.size(); iCnt++) {
            // Elements that are not SJctrPoolDetail are skipped silently and contribute no
            // volumes.
            if (basicDataList.get(iCnt) instanceof SJctrPoolDetail) {
                poolDetail = (SJctrPoolDetail) basicDataList.get(iCnt);

                // getFptList must not return null, since addAll on null throws
                // NullPointerException.
                fptList.addAll(poolDetail.getFptList());

                // 重複排除プールのみ考慮
                if (poolDetail.isPoolDedup()) {
                    // Unlike the pool table, this loop never breaks, so both flags can end up
                    // true. For example, one deduplication open pool plus one deduplication
                    // mainframe pool sets both. Non-deduplication pools never change either flag.
                    if (SJctrPoolUtility.isOpenPool(poolDetail)) {
                        bOpenFlg = true;
                    } else if (SJctrPoolUtility.isMainframePool(poolDetail)) {
                        bMFFlg = true;
                    }
                }
            }
        }

        // fptListの昇順ソート
        Collections.sort(fptList);

        // The sort above uses natural ordering, so the fpt elements must be mutually Comparable.
        // No DP volume flag is set in this class.
        setCapacityFlg(true);
        setMainframeVolumeFlg(bMFFlg);
        setOpenVolumeFlg(bOpenFlg);

        

        // Returns the sorted volume list, which becomes the table's rows.
        return fptList;
    }
    
    /**
     * 当クラスにおける指定数基準関連「 {@link SJmoGetKind_IF} 」のモデル範囲を生成します。
     * 
     * @param kindClass : 指定数基準関連「 {@link SJmoGetKind_IF} 」のクラス
     * @return 「 {@link SJmoGetRange_IF} 」を実装するオブジェクト : ※null
     */
    @Override
    protected SJmoGetRange_IF createModelRange(
            Class<? extends SJmoGetKind_IF> kindClass) {
        // No range object is built for any kind class.
        return null;
    }

    /**
     * 当クラスにおける絞込基準関連「 {@link SJmoSearchTerm_IF} 」リストを生成します。
     * 
     * @param kindClass 絞込基準関連「 {@link SJmoSearchTerm_IF} 」のクラス
     * @return {@link SJmoSearchTerm_IF} リスト : 生成された絞込基準関連リスト※絞込基準無しの場合はサイズ0の空のリストを返します。
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kindClass) {

        // Always returns a new empty list, never null.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    /**
     * テーブルの列を定義します。
     */
    @Override
    protected void initTable() {
        // LDEV ID
        addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
        // LDEV 名
        addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
        // プール名
        addColumn(new SJctrPoolNameFromFptLdevColumn("COM_COL_POOLNAME"));
        // 容量
        addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
        // ボリューム種別
        addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));
        // SSID
        addColumn(new SJctrSSIDFromLDEVDetailColumn("COM_COL_SSID"));
        // リソースグループ
        addColumn(new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME"));
        // 仮想シリアル番号
        SJctrVssModelSNoLdevColumnFromVirtualDKC vssMdlSNoLdev = new SJctrVssModelSNoLdevColumnFromVirtualDKC(
                "COM_COL_V_STORAGE_SYSTEM");
        // The parts id VDKC is set on the column before it is added to the table.
        vssMdlSNoLdev.setPartsId("VDKC");
        addColumn(vssMdlSNoLdev);
    }

}
