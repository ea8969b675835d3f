package lanvivan.sn2.controller.wizard.vpm.migrateclprresources;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * <<<JA>>> 資源マイグレーションの移動元仮想ボリューム一覧のTableModel
 * <<<EN>>> TableModel of the virtual volumes that can be moved to another CLPR
 * Rows are set by the data controller through setTableKeyList; nothing is fetched.
 */
public class SJctrMigrateClprAvailableVVolTableModel extends SJctrTableDataModel {

    /** Marker class used only as the key of this table's row list. */
    private static final class MigrateClprVVolBasicData {};

    /**
     * A private class, so only setTableKeyList can fill the row list under this key.
     */
    private static final Class<?> PRIMARY_CLASS = MigrateClprVVolBasicData.class;

    public SJctrMigrateClprAvailableVVolTableModel() {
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
            retList = new ArrayList<SJmoLdevDetail>();
        }
        return retList;
    }

    /**
     * <<<JA>>> SJmoLdevDetailのリストをキーとしてテーブルを構築します。
     * <<<EN>>> Build a table using the list of SJmoLdevDetail as the key.
     */
    public void setTableKeyList(List<SJmoLdevDetail> tableKeyList) {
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
        addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
        addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
        addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
        addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_CAPACITY"));
        addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));
        addColumn(new SJctrLdevAttributeFromLdevDetailColumn("COM_COL_ATTR"));
        SJctrRsgFromLdevDetailColumn rsg = new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME");
        rsg.setShowColumnDefault(false, true);
        addColumn(rsg);
        // Rows are read under the marker key, not under SJmoLdevDetail.
        setPrimaryClass(PRIMARY_CLASS);
    }

    @Override
    protected void makeCapacityUnitInfo() {
        // Volumes can be open, mainframe or DP, so all these capacity unit flags are on, unlike
        // the parity group table.
        setCapacityFlg(true);
        setOpenVolumeFlg(true);
        setMainframeVolumeFlg(true);
        setDpVolumeFlg(true);
    }
}
