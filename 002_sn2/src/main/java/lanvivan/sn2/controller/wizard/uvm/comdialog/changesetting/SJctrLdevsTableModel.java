/*
 * Table model of LDEV details with columns for ID, name, array group, emulation type, capacity,
 * SSID and RSG, plus a virtual storage group column holding model/serial and attribute subcolumns.
 * Rows come from a list the caller supplies through setBasicDataList. getBasicDataList hands back
 * that list when asked with the private marker class, which initTable sets as the primary class.
 * makeCapacityUnitInfo scans the same list to flag whether open or mainframe volumes are present.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.changesetting;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssAttributeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromLdevDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrSSIDColumnFromLdevIndex;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrLdevsTableModel extends SJctrTableDataModel {

    /**
     * テーブルモデルの基本データリストのキーとなるクラス
     * <br>基本データリストの比較のためのクラス<br>
     */
    private class TableKeyMarker{}

    /**
     * テーブルの基本データリスト
     */
    private List<?> basicDataList = null;

    /**
     * テーブルキー LDEV ID
     */
    public static final String KEY_LDEVID = "COM_COL_LDEVID";
    /**
     * テーブルキー LDEV NAME
     */
    public static final String KEY_LDEVNAME = "COM_COL_LDEVNAME";
    /**
     * テーブルキー ARRAY GROUP
     */
    public static final String KEY_ARYGRP = "COM_COL_ARYGRP";
    /**
     * テーブルキー EMULATION TYPE
     */
    public static final String KEY_EMUTYPE = "COM_COL_EMUTYPE";
    /**
     * テーブルキー VOLUME CAPACITY
     */
    public static final String KEY_LDEVCAP = "COM_COL_LDEVCAP";
    /**
     * テーブルキー SSID
     */
    public static final String KEY_SSID = "COM_COL_SSID";
    /**
     * テーブルキー RAID SECURITY GROUP
     */
    public static final String KEY_RSG = "COM_COL_RSG";
    /**
     * テーブルキー V_STORAGE_SYSTEM
     */
    public static final String KEY_VSS_MODEL_SN = "COM_COL_V_STORAGE_SYSTEM";
    /**
     * テーブルキー V_STORAGE_SYSTEM ATTRIBUTE
     */
    public static final String KEY_VSS_ATTR = "COM_COL_VSS_LDEVATTR";
/**
 * コンストラクタ
 */
    public SJctrLdevsTableModel() {
        initDataModel();
    }

    /**
     * 基本データリストを取得する。
     * <br>基本データリストの取得方法を実装する。<br>
     * @param クラスのタイプ
     * @return 基本データリスト
     */
    @Override
    public  List<?> getBasicDataList(Class<?> cls) {
        List<?> retList = null;

        // True when cls is TableKeyMarker or any supertype of it, so Object.class also receives
        // this table's own list; every other class is resolved by the parent.
        if(cls.isAssignableFrom(TableKeyMarker.class)) {
            // Created lazily so the marker request never returns null; the new empty list is kept
            // and returned on later calls until setBasicDataList replaces it.
            if(basicDataList == null) {
                basicDataList = new ArrayList<Object>();
            }
            retList = basicDataList;
        } else {
            retList = super.getBasicDataList(cls);
        }

        return retList;
    }

    /**
     * 機能概要：基本データリストを設定する。
     * @param 基本データリスト
     */
    public void setBasicDataList(List<?> basicDataList) {
        // Keeps the given reference itself, so later changes by the caller show up in the table.
        // Passing null makes the next getBasicDataList call create a fresh empty list.
        this.basicDataList = basicDataList;
    }

    /**
     * UVMサーバから表の要素を見つけるための検索条件を作成する。
     * @param 検索条件を作成する取得プリミティブの種類を示すクラス
     * @return UVMサーバから表の要素を見つけるための検索条件
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // Returns a new empty list on each call, whatever kindClass is.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

        return retList;
    }

    /**
     * 機能概要：取得範囲を作成する。
     * @param 取得範囲を作成する取得プリミティブの種類を示すクラス
     * @return UVMサーバから取得する範囲
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // Returns null for every kindClass.
        SJmoGetRange_IF ret = null;

        return ret;
    }


    @Override
    protected void initTable() {
        boolean dispflg = true;
        // When isHM is true, the emulation type and SSID columns are still added but marked
        // unsupported through setSupportColumn(false).
        if (SJctrDataController.isHM()) {
            //HMページ　SSID, EMULATION TYPE 項目は非表示
            dispflg = false;
        }

        addColumn(new SJctrLdevIdFromLdevDetailColumn(KEY_LDEVID));
        addColumn(new SJctrLdevNameFromLdevDetailColumn(KEY_LDEVNAME));
        addColumn(new SJctrArrayGroupFromLdevDetailColumn(KEY_ARYGRP));

        SJctrEmulationTypeFromLdevDetailColumn emuType = new SJctrEmulationTypeFromLdevDetailColumn(KEY_EMUTYPE);
        emuType.setSupportColumn(dispflg);
        addColumn(emuType);

        addColumn(new SJctrCapacityColumnFromLdevDetail(KEY_LDEVCAP));

        SJctrSSIDColumnFromLdevIndex ssid = new SJctrSSIDColumnFromLdevIndex(KEY_SSID);
        ssid.setSupportColumn(dispflg);
        addColumn(ssid);

        addColumn(new SJctrRsgColumnFromLdevDetail(KEY_RSG));

        // This column only groups others: the model/serial and attribute columns are added to it
        // as children, not to the table directly.
        SJctrVssTitleColumn vssParentsColumn = new SJctrVssTitleColumn("COM_COL_VSS");
        addColumn(vssParentsColumn);

        SJctrVssModelSNoLdevColumnFromVirtualDKC vssModSerNoColumn = new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_VSS_MDL_SN");
        vssParentsColumn.addColumn(vssModSerNoColumn);
        SJctrVssAttributeColumnFromVirtualLdev vssAttrColum = new  SJctrVssAttributeColumnFromVirtualLdev(KEY_VSS_ATTR);
        vssParentsColumn.addColumn(vssAttrColum);

       // Ties the table's primary class to the marker that getBasicDataList answers with
       // basicDataList.
       setPrimaryClass(TableKeyMarker.class);
    }

    private void initDataModel() {

    }
    @Override
    protected void makeCapacityUnitInfo() {
        SJctrComCVSUtility cvsUtil = getComUtility().getCVSUtility();
        boolean openFlg = false;
        boolean mfFlg = false;
        if(basicDataList != null) {
            // Example: for a list whose flags are 3, 3, then another value, the first item sets
            // openFlg, the third sets mfFlg, and the loop stops there.
            for(Object basicData : basicDataList) {
                SJmoLdevDetail ldevDtl = (SJmoLdevDetail)basicData;
                // The emulation type is turned into its name and then into a flag; a flag of 3
                // sets openFlg, and any other value sets mfFlg.
                byte emuflg = (byte)cvsUtil.getEmuFlg(cvsUtil.getEmulationTypeName(ldevDtl.getIEmulationType()));
                if(emuflg == 3) {
                    openFlg = true;
                } else {
                    mfFlg = true;
                }

                // 両方の種類が見つかった時点で走査を終える
                if(openFlg && mfFlg){
                    break;
                }
            }
        }
        // The capacity flag is always set to true; with a null or empty list both volume flags
        // stay false.
        setCapacityFlg(true);
        setOpenVolumeFlg(openFlg);
        setMainframeVolumeFlg(mfFlg);
    }

}
