package lanvivan.sn2.controller.wizard.vpm.migrateclprresources;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrBaseEmulationTypeFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrDriveTypeFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromPgDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * <<<JA>>> 資源マイグレーションの移動元パリティグループ一覧のTableModel
 * <<<EN>>> TableModel of the parity groups that can be moved to another CLPR
 * Rows are set by the data controller through setTableKeyList; nothing is fetched.
 */
public class SJctrMigrateClprAvailablePgTableModel extends SJctrTableDataModel {

    /** Marker class used only as the key of this table's row list. */
    private static final class MigrateClprPgBasicData {};

    /**
     * A private class, so only setTableKeyList can fill the row list under this key.
     */
    private static final Class<?> PRIMARY_CLASS = MigrateClprPgBasicData.class;

    public SJctrMigrateClprAvailablePgTableModel() {
        // The rows never come from a fetch: the filter and range below are empty or null.
        super(false);
    }

    /**
     * Returns the row list for the marker key; other classes are read from the basic data
     * (the controller sets the resource group data there for the RSG column).
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // A null class is treated as the row key, so it returns the rows and not the basic data.
        if (cls != null && cls != PRIMARY_CLASS) {
            return super.getBasicDataList(cls);
        }
        List<?> retList = super.getBasicDataList(PRIMARY_CLASS);
        // Before setTableKeyList is called, this gives an empty list, never null.
        if (retList == null) {
            retList = new ArrayList<SJmoPgDetail>();
        }
        return retList;
    }

    /**
     * <<<JA>>> SJmoPgDetailのリストをキーとしてテーブルを構築します。
     * <<<EN>>> Build a table using the list of SJmoPgDetail as the key.
     */
    public void setTableKeyList(List<SJmoPgDetail> tableKeyList) {
        // Replaces the row list under the marker key. getBasicDataList with no class returns the
        // list stored here.
        setBasicData(PRIMARY_CLASS, tableKeyList);
    }

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // No search terms, since this table fetches nothing.
        return new ArrayList<SJmoSearchTerm_IF>();
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // No range, since this table fetches nothing.
        return null;
    }

    @Override
    protected void initTable() {
        addColumn(new SJctrArrayGroupFromPgDetailColumn("COM_COL_PARITYGROUP_ID"));
        addColumn(new SJctrRaidLevelFromPgDetailColumn("COM_COL_RAIDLEV"));
        addColumn(new SJctrBaseEmulationTypeFromPgDetailColumn("COM_COL_BASE_EMU"));
        addColumn(new SJctrDriveTypeFromPgDetailColumn("COM_COL_DRIVETYPE"));
        addColumn(new SJctrCapacityFromPgDetailColumn("COM_COL_CAPACITY"));
        SJctrRsgFromPgDetailColumn rsg = new SJctrRsgFromPgDetailColumn("COM_COL_RSGNAME");
        rsg.setShowColumnDefault(false, true);
        addColumn(rsg);
        // Rows are read under the marker key, not under SJmoPgDetail.
        setPrimaryClass(PRIMARY_CLASS);
    }

    @Override
    protected void makeCapacityUnitInfo() {
        // Parity groups show open-volume capacity units only; the mainframe flag is off, unlike
        // the virtual volume table.
        setCapacityFlg(true);
        setOpenVolumeFlg(true);
        setMainframeVolumeFlg(false);
    }
}
