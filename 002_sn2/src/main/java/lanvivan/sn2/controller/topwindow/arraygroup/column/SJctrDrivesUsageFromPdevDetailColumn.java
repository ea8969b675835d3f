/*
 * Shows how a drive is being used, for one drive row. It takes the PDEV detail from the drive info
 * at index 0 and returns the text the PDEV utility builds for it through getUsageInfo. The column
 * reports filter type 3 and sort type 0, uses guidance key "USAGE" for its label, and requests no
 * model kinds.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.drives.SJctrDriveInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

/**
 * ドライブ使用状態カラムです。
 */
public class SJctrDrivesUsageFromPdevDetailColumn extends SJctrColumn {

    /**
     * @param key カラムKEY
     */
    public SJctrDrivesUsageFromPdevDetailColumn(String key) {
        super(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getFilterType() {
        // Returns filter type 3, the same value as the status and RPM columns, rather than the
        // base class's filter type.
        return 3;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(util.getGuidance("USAGE"));
        super.initGuidance(util);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // No model kinds are requested, because usage is derived from the row's PDEV detail.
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
         * 表示用文字列作成.
         */
        SJmoPdevDetail pdev = drive.getPdev();
        SJctrPdevUtility util = getTable().getComUtility().getPdevUtility();
        // The utility is reached through the owning table on each call, so the table must already
        // be set when this runs.
        return util.getUsageInfo(pdev);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSortType() {
        return 0;
    }

}
