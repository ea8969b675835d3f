/*
 * Table model for the CLPR confirm preview, whose rows come from a list the caller sets directly.
 * setTableKeyList stores the rows under a private marker class. getBasicDataList reads them back
 * from that class whatever class is asked for, and the fetch hooks supply no filter terms and no
 * range. initTable picks the columns: name and ID always, then either the cache size group and
 * resident extents, or total capacity alone.
 */
package lanvivan.sn2.controller.wizard.vpm.editclpr;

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
 * Preview Table
 *
 *
 */
public class SJctrEditClprConfirmTableModel extends SJctrTableDataModel {
    /**
     * This is the class that is used for primary to retrieve basic data from SVP.
     */
    private static final class EditCLPRBasicData { }
    /**
     * EditCLPRBasicData has no members and serves only as the key for the row list in the
     * basic-data store.
     */
    private static final Class<?> PRIMARY_CLASS = EditCLPRBasicData.class;

    /**
     * This is constructor for TableModel
     */
    public SJctrEditClprConfirmTableModel() {
	super(false);
    }


    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // The cls argument is ignored and every lookup reads the PRIMARY_CLASS entry; a missing
        // entry yields an empty list, so the table shows no rows rather than handing back null.
        List<?> retList = super.getBasicDataList(PRIMARY_CLASS);
        if(retList == null){
            retList = new ArrayList<SJmoClprInfo>();
        }
        return retList;
    }

    /**
     * register primary data
     *
     * @param tableKeyList primary data list.
     */
    public void setTableKeyList(List<SJmoClprInfo> tableKeyList) {
        setBasicData(PRIMARY_CLASS, tableKeyList);
    }

    /**
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel
     * #createModelFilter(java.lang.Class)
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass){
        // Returns a new empty list on each call, meaning no search terms for any kind.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    /**
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel
     * #createModelRange(java.lang.Class)
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass){
        return null;
    }

    /**
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
     */
    @Override
    protected void initTable() {
        SJctrClprCapacityColumn capCol;
        addColumn(new SJctrClprNameIdColumnFromClprInfo("COM_COL_CACHEPARTITION"));
        // When isHM() is false, the cache size column groups general, resident and total capacity,
        // and a resident extents column follows; when it is true, only total capacity follows the
        // name column.
        if(! SJctrDataController.isHM()){
            capCol = new SJctrClprCapacityColumn("COM_COL_CACHESIZE");
            addColumn(capCol);
            capCol.addColumn(new SJctrCacheGeneralCapacityColumnFromClprInfo("COM_COL_GENERAL"));
            capCol.addColumn(new SJctrCacheResidentCapacityColumnFromClprInfo("COM_COL_RESIDENT"));
            capCol.addColumn(new SJctrCacheTotalCapacityColumnFromClprInfo("COM_COL_CLPR_CAP_TOTAL"));
            addColumn(new SJctrResidentExtentsColumnFromClprInfo("COM_COL_NUM_OF_RESIDENT"));
        }else{
            addColumn(new SJctrCacheTotalCapacityColumnFromClprInfo("COM_COL_CLPR_CAP_TOTAL"));
        }
    }
}
