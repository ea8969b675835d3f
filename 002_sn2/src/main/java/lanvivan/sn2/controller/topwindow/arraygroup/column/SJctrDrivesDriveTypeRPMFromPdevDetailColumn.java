/*
 * Shows the drive type with rotation speed for one drive row. It takes the PDEV detail from the
 * drive info at index 0 and has the PDEV utility, reached through the owning table, build the
 * text. The constructor excludes the column from support columns. The column also reports filter
 * type 3 and sort type 0, and it takes its label from a two-part guidance lookup.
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
 * ドライブ種別(RPM)カラムです。
 *
 */
public class SJctrDrivesDriveTypeRPMFromPdevDetailColumn extends SJctrColumn {

    /**
     * @param key カラムKEY
     */
    public SJctrDrivesDriveTypeRPMFromPdevDetailColumn(String key) {
        super(key);
        // サポートカラムには設定しない
        setSupportColumn(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getFilterType() {
        // Filter type 3 is the same value returned by the status, usage, attribute, copy-back and
        // LDEV status columns in this package; columns without this override keep the base class's
        // filter type.
        return 3;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        // This label uses the two-argument guidance lookup with group "CVS" and key "DRVTYPERPM",
        // unlike the single-key lookups in the sibling drive columns.
        setLabel(util.getGuidance("CVS", "DRVTYPERPM"));
        super.initGuidance(util);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // The list is empty; all data comes from the drive info already placed in the row.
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

        /**
         * PDEVユーティリティを使用して文字列を取得します。
         */
        SJctrPdevUtility util = getTable().getComUtility().getPdevUtility();
        // The returned text is whatever getStrDriveTypeRPM builds from the PDEV detail, with no
        // trimming or further formatting here.
        return util.getStrDriveTypeRPM(pdev);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSortType() {
        return 0;
    }

}
