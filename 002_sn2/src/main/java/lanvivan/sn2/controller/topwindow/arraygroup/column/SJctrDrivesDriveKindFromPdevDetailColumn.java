/*
 * Supplies the drive kind text for one drive row. toDispString takes the drive info at index 0 of
 * the row data and pulls its PDEV detail. It then passes that detail to the PDEV utility, which it
 * reaches through the owning table's common utility, and returns the utility's string unchanged.
 * The label comes from guidance key "DRIVE_KIND", no model kinds are requested, and the sort type
 * is 0.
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
 *
 * ドライブ種別カラムです。
 */
public class SJctrDrivesDriveKindFromPdevDetailColumn extends SJctrColumn {

    /**
     * @param key カラムKEY
     */
    public SJctrDrivesDriveKindFromPdevDetailColumn(String key) {
        super(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(util.getGuidance("DRIVE_KIND"));
        super.initGuidance(util);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // The list is empty because the drive info at index 0 already holds the PDEV detail this
        // column needs.
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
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
         * PDEV詳細情報を取得.
         */
        SJmoPdevDetail pdev = drive.getPdev();
        // The utility is looked up through getTable() on every call, so the owning table must be
        // set by the time cells are rendered.
        SJctrPdevUtility util = getTable().getComUtility().getPdevUtility();
        return util.getStrDriveKind(pdev);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSortType() {
        return 0;
    }

}
