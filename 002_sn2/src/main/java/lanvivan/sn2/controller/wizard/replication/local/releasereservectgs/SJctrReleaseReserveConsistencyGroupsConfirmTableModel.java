/*
 * Defines the confirmation table of consistency groups, with an ID column as the primary key and a
 * status column. Its rows come from a list set by the caller rather than from a model query: the
 * filter is empty, the range is null, and getBasicDataList returns the stored list.
 */
package lanvivan.sn2.controller.wizard.replication.local.releasereservectgs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgStatusColumnFromCtgInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrReleaseReserveConsistencyGroupsConfirmTableModel extends SJctrTableDataModel {

    /**
     * Starts as an empty list, so the table shows no rows until setBasicDataList is called.
     */
    protected List<? extends SJctrCTGInfo> basicDataList = new ArrayList<SJctrCTGInfo>();

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    @Override
    protected void initTable() {
        this.addColumn(new SJctrCtgIdColumnFromCtgInfo("COM_COL_CTGID"));
        this.addColumn(new SJctrCtgStatusColumnFromCtgInfo("COM_COL_CTGSTATUS"));
        this.setPrimaryColumn("COM_COL_CTGID");
        this.setPrimaryClass(SJctrCTGInfo.class);
    }

    /*get basic data list*/
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // The class argument is ignored; every request gets the same stored list.
        return this.basicDataList;
    }

    /*set basic data list*/
    public void setBasicDataList(List<? extends SJctrCTGInfo> basicDataList) {
        this.basicDataList = basicDataList;
    }

}
