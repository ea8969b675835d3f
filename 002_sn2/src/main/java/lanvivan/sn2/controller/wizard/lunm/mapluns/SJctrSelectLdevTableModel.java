/*
 * Table model for picking LDEVs: the caller stores LDEV detail rows with setBasicDataList, and
 * getBasicDataList returns that same list unsorted and uncopied. initTable registers the LDEV
 * columns and leaves the emulation-type column unsupported when SJctrDataController.isHM() is
 * true. makeCapacityUnitInfo is overridden to do nothing. The model supplies no filter terms and
 * no range, and it has no button group.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrALUAModeColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPathNumFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrT10PIColumnFromLDEVDetail;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromLdevDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV選択テーブルのデータモデル
 */
public class SJctrSelectLdevTableModel extends SJctrTableDataModel {

    private static final String KEY_LDEVID     = "COM_COL_LDEVID";        // カラムのキー LDEV ID
    private static final String KEY_LDEVNAME   = "COM_COL_LDEVNAME";      // カラムのキー LDEV名
    private static final String KEY_ARRAYGROUP = "COM_COL_ARYGRP";        // カラムのキー ArrayGroup
    private static final String KEY_POOLNAME   = "COM_COL_POOLNAME";      // カラムのキー プール名
    private static final String KEY_EMULATION  = "COM_COL_EMUTYPE";       // カラムのキー エミュレーションタイプ
    private static final String KEY_CAPACITY   = "COM_COL_LDEVCAP";       // カラムのキー 容量
    private static final String KEY_VOLTYPE    = "COM_COL_VOLTYPE";       // カラムのキー ボリュームタイプ
    private static final String KEY_LDEVATTR   = "COM_COL_LDEVATTR";      // カラムのキー LDEV属性
    private static final String KEY_PATH       = "COM_COL_LUNNUM";        // カラムのキー LDEVパス数
    /**
     * Public so code outside this class can refer to the ALUA mode column.
     */
    public static final String KEY_COL_ALUAMODE= "COM_COL_ALUAMODE";      // カラムのキー ALUA利用設定
    private static final String KEY_RSG        = "COM_COL_RSGNAME";       // カラムのキー RSG名 RSGとはResource Groupのことで、リソースグループとも呼ぶ。
    private static final String KEY_VSS        = "COM_COL_VSS";           // カラムのキー VSS
    /**
     * Public here, unlike the private copies in the two port tables; passed to the VSS column
     * through setPartsId.
     */
    public static final String GUID_VSS        = "VDKC";                  // パーツID VSS

    /** 
    * {@code  基準データ。<br>}
    * {@code  ModelKind = (SJmoLdevDetail) のデータが対象。<br>}
    */
    private List<SJmoLdevDetail> basicDataList  = Collections.emptyList();
    
    /**
     * 基準データリストを取得する。<br>
     *
     * @param  modelKind 処理対象のモデル種別。<br>
     * @return 基準データリスト。<br>
     */
    @Override
    public List<?> getBasicDataList(Class<?> modelKind) {
        
        // Unlike the port tables, this returns the stored list itself, with no copy and no sort,
        // so rows keep the caller's order and changes made through either reference are shared;
        // modelKind is ignored.
        return basicDataList;
    }
    
    /**
     * 基準データにリストをセットする。<br>
     *
     * @param list 基準データのリスト。<br>
     */
    public void setBasicDataList(List<SJmoLdevDetail> list){
        // Stored by reference; a null list is returned as null by getBasicDataList.
        this.basicDataList = list ;
    }
    
    /**
     * Returns no search terms for any modelKind.
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> modelKind){
        // 空リストを返す。
        return Collections.emptyList();
    }
    
    /**
     * Returns no range for any modelKind.
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> modelKind){
        // nullを返す。
        return null;
    }
    
    
    /**
     *
     * DataModelを初期化する。<br>
     */
    @Override
    protected void initTable() {
        
        addColumn( new SJctrLdevIdFromLdevDetailColumn(KEY_LDEVID));
        addColumn( new SJctrLdevNameFromLdevDetailColumn(KEY_LDEVNAME));
        addColumn( new SJctrArrayGroupFromLdevDetailColumn(KEY_ARRAYGROUP));
        addColumn( new SJctrPoolNameColumnFromLdevDetail(KEY_POOLNAME));
        final SJctrEmulationTypeFromLdevDetailColumn emuType =
                new SJctrEmulationTypeFromLdevDetailColumn(KEY_EMULATION);
        // When isHM() is true, the emulation-type column is still added but is marked as not
        // supported.
        if (SJctrDataController.isHM()) {
            emuType.setSupportColumn(false);
        }
        addColumn(emuType);
        // This capacity column class is not imported, so it comes from this package.
        addColumn( new SJctrMapLunsCapacityColumnFromLdevDetail(KEY_CAPACITY));
        addColumn( new SJctrVolumeTypeFromLdevDetailColumn(KEY_VOLTYPE));
        addColumn( new SJctrLdevAttributeFromLdevDetailColumn(KEY_LDEVATTR));
        addColumn( new SJctrPathNumFromLdevDetailColumn(KEY_PATH));
        addColumn( new SJctrALUAModeColumnFromLdevDetail(KEY_COL_ALUAMODE));
        // The T10PI column uses a literal key, "COM_COL_T10PI", which differs from the port
        // table's "COM_COL_T10PI_MODE".
        addColumn( new SJctrT10PIColumnFromLDEVDetail("COM_COL_T10PI"));
        addColumn( new SJctrRsgColumnFromLdevDetail(KEY_RSG)); // RSG名
        final SJctrVssModelSNoLdevColumnFromVirtualDKC modelSNoLdev = new SJctrVssModelSNoLdevColumnFromVirtualDKC(KEY_VSS);
        // The parts id is set before the column is added.
        modelSNoLdev.setPartsId(GUID_VSS);
        addColumn( modelSNoLdev); // VSS

    }
    
    /**
     * Overridden with an empty body, so this model builds no capacity unit information.
     */
    @Override
    protected void makeCapacityUnitInfo() {
        // 容量単位情報は作成しない。
    }
}
