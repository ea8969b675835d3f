/*
 * Shows where a drive sits, taken from the PDEV detail of the drive info at index 0 and returned
 * as stored. Besides the "LOCATION" label, the column overrides the header tooltip and reads it
 * from guidance key "HDD_LOCATION_TOOLTIP" through the owning table's common utility. No model
 * kinds are requested, and the sort type is 0.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.drives.SJctrDriveInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

/**
 * ロケーションカラムです。
 *
 */
public class SJctrDrivesLocationFromPdevDetailColumn extends SJctrColumn {

    /**
     * @param key カラムKEY
     */
    public SJctrDrivesLocationFromPdevDetailColumn(String key) {
        super(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(util.getGuidance("LOCATION"));
        super.initGuidance(util);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // The empty list means the location is read from the row's existing PDEV detail, with no
        // separate model fetch.
        return list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toDispString(List<?> dataList) {

        /**
         * インデックス0にあるオブジェクトはドライブ情報.
         */
        SJctrDriveInfo drive = (SJctrDriveInfo) dataList.get(0);

        /**
         * ロケーションを取得.
         */
        SJmoPdevDetail pdev = drive.getPdev();
        // Unlike the drive code column, this value is not trimmed, so any padding in the stored
        // location appears in the cell.
        return pdev.getHDDLocation();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSortType() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getHeaderTooltip() {
        // ヘッダーのツールチップを返す
        return getTable().getComUtility().getGuidance("HDD_LOCATION_TOOLTIP");
    }

}
