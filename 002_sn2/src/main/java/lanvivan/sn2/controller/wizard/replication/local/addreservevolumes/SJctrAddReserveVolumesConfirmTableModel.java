package lanvivan.sn2.controller.wizard.replication.local.addreservevolumes;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPathNumFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Read-only table for the confirm step. Its rows come from setBasicDataList, not from a model
 * query.
 */
public class SJctrAddReserveVolumesConfirmTableModel extends SJctrTableDataModel {
    
/* -------------------------------------------------------------------- */
/*  class properties                                                    */
/* -------------------------------------------------------------------- */
    protected List<? extends SJmoLdevDetail> basicDataList = 
            new ArrayList<>();
    
/* -------------------------------------------------------------------- */
/*  abstract method define                                              */
/* -------------------------------------------------------------------- */
    /**
     * create model filter.<br><br>
     * 
     * @param kindClass  GetKind class.
     * 
     * @return model filter.
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // No filter is needed, since the rows are supplied directly rather than fetched.
        ArrayList<SJmoSearchTerm_IF> retList = 
                new ArrayList<SJmoSearchTerm_IF>();
        
        return retList;
    }

    /**
     * create model range.<br>
     * 
     * @param kindClass  GetKind class.
     * 
     * @return model range.
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // No range is given; the table shows the whole supplied list.
        return null;
    }

    /**
     * Prepare for table initialization processing with table model properties.<br><br>
     * Prepare the following information.<p>
     * Adds columns included in this model.<br>
     * Sets the primary column.<br>
     * Set the class attached to the primary column.<br>
     * 
     */
    @Override
    protected void initTable() {
        addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_RESERVE_LDEVID"));
        addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
        // The emulation type column is left out when isHM() is true, so the column set depends on
        // the platform.
        if (!SJctrDataController.isHM()) {
            addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
        }
        addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
        addColumn(new SJctrPathNumFromLdevDetailColumn("COM_COL_PATHNUM"));
        
        // The primary key must name one of the columns added above.
        setPrimaryColumn("COM_COL_RESERVE_LDEVID");
        setPrimaryClass(SJmoLdevDetail.class);
    }

    /**
     * Get basic data list.<br>
     * 
     * @param cls mo class.
     * 
     * @return basicDataArray
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // The class argument is ignored; every caller gets the same list.
        return basicDataList;
    }

    public void setBasicDataList(List<? extends SJmoLdevDetail> basicDataList) {
        this.basicDataList = basicDataList;
    }
    
    @Override
    protected void makeCapacityUnitInfo() {
        // Capacity units are worked out from the current basic list, so call setBasicDataList
        // first.
        SJctrReplicationUtility.makeLdevCapacityUnit(this, basicDataList);
    }
}
