/*
 * Supplies the EXCTGS table. makeModelDirect registers one EXCTG manager query with no filters,
 * getBasicDataList turns the first manager's EXCTG array into table rows, and initTable defines
 * five columns with the EXCTG ID as the primary column. createModelFilter and createModelRange
 * return an empty filter list and a null range for every kind class.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.exctgs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.replication.SJctrAssignedMirrorIdColumnFromExctg;
import lanvivan.sn2.controller.com.column.replication.SJctrAttributeColumnFromExctg;
import lanvivan.sn2.controller.com.column.replication.SJctrExctgIdColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrExctgIdColumnFromExctg;
import lanvivan.sn2.controller.com.column.replication.SJctrExctgIdLinkAction;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfJournalsColumnFromExctg;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfStorageSystemsColumnFromExctg;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorEXCTGMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorEXCTGMgr;

public class SJctrJournalsExctgsTopTableModel extends SJctrTableDataModel {
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        SJmoGetRange_IF range = null;
        return range;
    }

    @Override
    protected void makeModelDirect() {
        super.makeModelDirect();
        // SJmoUniversalReplicatorEXCTGMgr用GetDirectをリストに追加
        SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorEXCTGMgr();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        // This kind class is the key that getBasicDataList uses to read the result from
        // getBasicDataMap.
        directList.add(new SJctrGetDirectWrapper(direct));
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        List<SJmoUniversalReplicatorEXCTG> tableDataList = new ArrayList<SJmoUniversalReplicatorEXCTG>();
        List<SJmoUniversalReplicatorEXCTGMgr> exctgDataList = (List<SJmoUniversalReplicatorEXCTGMgr>) getBasicDataMap().get(SJmoGetUniversalReplicatorEXCTGMgr.class);
        if (null == exctgDataList) {
            logUty.putlog("getBasicDataList", "Information of SJmoUniversalReplicatorEXCTGMgr data list is null.");
            return tableDataList;
        }
        if (0 == exctgDataList.size()) {
            logUty.putlog("getBasicDataList", "Size of SJmoUniversalReplicatorEXCTGMgr data list is zero.");
            return tableDataList;
        }
        // Only the first manager is read, and any further entries in the list are ignored.
        SJmoUniversalReplicatorEXCTGMgr exctgRowData = exctgDataList.get(0);
        if (null == exctgRowData) {
            logUty.putlog("getBasicDataList", "Information of SJmoUniversalReplicatorEXCTGMgr is null.");
            return tableDataList;
        }
        SJmoUniversalReplicatorEXCTG[] exctgInfoList = exctgRowData.getExCtGroupList();
        // A null EXCTG array also yields an empty list, but unlike the cases above it is not
        // logged. For example, an array of three with one null slot gives two rows.
        if (null != exctgInfoList) {
            for (SJmoUniversalReplicatorEXCTG exctgInfo : exctgInfoList) {
                // Null entries are excluded.
                if (null != exctgInfo) {
                    tableDataList.add(exctgInfo);
                }
            }
        }
        return tableDataList;
    }

    @Override
    protected void initTable() {

        SJctrExctgIdColumnFromExctg exCtgIdColumn = new SJctrExctgIdColumnFromExctg("COM_COL_EXCTGID_EXCTG");
        // setItemInfo(3), the cell object and the link action are set on the ID column only;
        // setShowColumnAlways(true) marks it to always be shown.
        exCtgIdColumn.setItemInfo(3);
        exCtgIdColumn.setCellObj(new SJctrExctgIdColumnCellObject());
        exCtgIdColumn.setLinkAction(new SJctrExctgIdLinkAction());
        exCtgIdColumn.setShowColumnAlways(true);
        this.addColumn(exCtgIdColumn);
        // The remaining four columns are added in this order after the ID column, each given its
        // own key string.
        this.addColumn(new SJctrAttributeColumnFromExctg("COM_COL_JNL_ATTRIBUTE_EXCTG"));
        this.addColumn(new SJctrNumOfStorageSystemsColumnFromExctg("COM_COL_NUM_OF_STORAGE_SYSTEMS_EXCTG"));
        this.addColumn(new SJctrNumOfJournalsColumnFromExctg("COM_COL_NUM_OF_JOURNALS_EXCTG"));
        this.addColumn(new SJctrAssignedMirrorIdColumnFromExctg("COM_COL_ASSIGNED_MIRROR_ID_EXCTG"));

        // ソート対象カラムの設定
        this.setPrimaryColumn("COM_COL_EXCTGID_EXCTG");
        this.setPrimaryClass(SJctrExctgIdColumnFromExctg.class);
    }
}
