/*
 * Shows the raw drive type code for one drive row. It takes the PDEV detail from the drive info at
 * index 0 and returns its HDD kind string with surrounding whitespace removed. The label comes
 * from guidance key "DRIVE_CODE", no model kinds are requested, and the sort type is 0.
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
 * ドライブコードカラムです。
 *
 */
public class SJctrDrivesDriveTypeCodeFromPdevDetailColumn extends SJctrColumn {

    /**
     * @param key カラムKEY
     */
    public SJctrDrivesDriveTypeCodeFromPdevDetailColumn(String key) {
        super(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(util.getGuidance("DRIVE_CODE"));
        super.initGuidance(util);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // No model kinds are requested, because the value comes straight from the row's PDEV
        // detail.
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
         * 表示文字列作成.
         */
        SJmoPdevDetail pdev = drive.getPdev();
        // trim() drops leading and trailing blanks, so a padded code such as " ABC " displays as
        // "ABC"; a null kind string would throw here.
        return pdev.getHDDKind().trim();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSortType() {
        return 0;
    }

}
