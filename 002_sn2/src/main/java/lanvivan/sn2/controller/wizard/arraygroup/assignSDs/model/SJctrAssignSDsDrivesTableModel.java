/*
 * Fills a drive table from a list of drives handed in, not from a model query: the filter is empty
 * and the range is null, so the table fetches nothing itself. refreshData rebuilds the row list
 * from each drive's location, drive code and drive-kind text, then calls doRefresh.
 * setControllerData hands that same list to the base table as its basic data. SJctrCreatePGsDC
 * also uses this model for its list of unused drives, and matches selected rows back to drives by
 * the location string.
 */
package lanvivan.sn2.controller.wizard.arraygroup.assignSDs.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrPdevUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrPGDriveData;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.column.SJctrPGTableStringColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

/**
 * スペアドライブ割り当て/解除の確認画面のドライブ一覧.
 * 行は refreshData で渡されたドライブから作る (モデル取得はしない).
 */
public class SJctrAssignSDsDrivesTableModel extends SJctrTableDataModel {

    /** ドライブ種別のカラムキー */
    private static final String KEY_COL_DRIVEKIND = "COM_COL_DRIVEKIND";

    /**
     * Row store owned by this model. refreshData clears and refills it, and setControllerData
     * passes the same instance to the base table, so rows change only through refreshData.
     */
    private final List<SJctrPGDriveData> list = new ArrayList<SJctrPGDriveData>();

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // An empty filter, because rows never come from a model query.
        return new ArrayList<SJmoSearchTerm_IF>();
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // A null range, for the same reason: nothing is fetched for this table.
        return null;
    }

    @Override
    protected void setControllerData() {
        super.setControllerData();
        setBasicData(SJctrPGDriveData.class, list);
    }

    @Override
    protected void initTable() {
        addColumn(new SJctrPGTableStringColumn("COM_COL_LOCATION", "LOCATION", "HDD_LOCATION_TOOLTIP"));
        addColumn(new SJctrPGTableStringColumn("COM_COL_DRIVETYPE", "DRIVE_CODE"));
        addColumn(new SJctrPGTableStringColumn(KEY_COL_DRIVEKIND, "DRIVE_KIND"));
        // Location is the primary column, and SJctrCreatePGsDC.addCandidates finds a selected
        // row's drive by comparing this location text.
        setPrimaryColumn("COM_COL_LOCATION");
        setPrimaryClass(SJctrPGDriveData.class);
    }

    /**
     * 表示するドライブを設定し直す.
     * @param pdevs ドライブ (null なら空)
     */
    public void refreshData(List<SJmoPdevDetail> pdevs) {
        SJctrPdevUtility pdevUtil = getComUtility().getPdevUtility();
        list.clear();
        if (pdevs != null) {
            for (SJmoPdevDetail pdev : pdevs) {
                SJctrPGDriveData data = new SJctrPGDriveData();
                data.setLocation(pdev.getHDDLocation());
                String kind = pdev.getHDDKind();
                // A missing kind shows as an empty cell instead of failing on trim, and padding is
                // stripped from the displayed drive code.
                data.setDriveType(kind == null ? "" : kind.trim());
                data.setData(KEY_COL_DRIVEKIND, pdevUtil.getStrDriveKind(pdev));
                list.add(data);
            }
        }
        // Runs even when pdevs is null, so passing null empties the table instead of leaving old
        // rows.
        doRefresh();
    }
}
