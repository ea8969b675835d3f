/*
 * Base table model for CLPR lists in the CLPR creation wizard. Rows are pushed in by callers
 * through setTableKeyList and stored as basic data under a private key class. getBasicDataList
 * reads them back from that key, whatever class it is asked for. Columns show the CLPR name and ID
 * with cache capacities, fewer in HM mode, and no filter or range is used.
 */
package lanvivan.sn2.controller.wizard.vpm.createclpr;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.vpm.SJctrCacheGeneralCapacityColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrCacheResidentCapacityColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrCacheTotalCapacityColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprCapacityColumn;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprNameIdColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrResidentExtentsColumnFromClprInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * CLPR作成共通のマスターテーブルモデル
 *
 */
public class SJctrCreateClprSelectClprTableModel extends
        SJctrTableDataModel {

    /**
     * キークラス
     */
    private static final class CreateCLPRBasicData{
    }
    /**
     * An empty private class serves only as the storage key, so no other data kind can collide
     * with these rows.
     */
    private static final Class<?> PRIMARY_CLASS = CreateCLPRBasicData.class;


    public SJctrCreateClprSelectClprTableModel() {
        super(false);
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // The cls argument is ignored, and the rows are always read from PRIMARY_CLASS.
        List<?> retList = super.getBasicDataList(PRIMARY_CLASS);
        if (retList == null) {
            // A missing list becomes an empty ArrayList, so callers always get a non-null list.
            retList = new ArrayList<SJmoClprInfo>();
        }
        return retList;
    }

    public void setTableKeyList(List<SJmoClprInfo> tableKeyList) {
        // Stores the given list as the basic data read by getBasicDataList.
        setBasicData(PRIMARY_CLASS, tableKeyList);
    }

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // フィルタ処理
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        // Returns a new empty list, so no search terms are applied.
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    @Override
    protected void initTable() {
        //COM_COL_CACHEPARTITION
        addColumn( new SJctrClprNameIdColumnFromClprInfo("COM_COL_CACHEPARTITION") );
        // Outside HM mode there are three capacity sub-columns under one cache size column, plus
        // resident extents. In HM mode only the total capacity column is shown.
        if( ! SJctrDataController.isHM() ){
            SJctrClprCapacityColumn capCol = new SJctrClprCapacityColumn("COM_COL_CACHESIZE");
            //COM_COL_CACHESIZE
            addColumn(capCol);
            //COM_COL_GENERAL
            capCol.addColumn(new SJctrCacheGeneralCapacityColumnFromClprInfo("COM_COL_GENERAL") );
            //COM_COL_RESIDENT
            capCol.addColumn(new SJctrCacheResidentCapacityColumnFromClprInfo("COM_COL_RESIDENT") );
            //COM_COL_CLPR_CAP_TOTAL
            capCol.addColumn(new SJctrCacheTotalCapacityColumnFromClprInfo("COM_COL_CLPR_CAP_TOTAL") );
            //COM_COL_NUM_OF_RESIDENT
            addColumn(new SJctrResidentExtentsColumnFromClprInfo("COM_COL_NUM_OF_RESIDENT") );
        }
        else{
            //COM_COL_CLPR_CAP_TOTAL
            addColumn(new SJctrCacheTotalCapacityColumnFromClprInfo("COM_COL_CLPR_CAP_TOTAL") );
        }
    }
}
