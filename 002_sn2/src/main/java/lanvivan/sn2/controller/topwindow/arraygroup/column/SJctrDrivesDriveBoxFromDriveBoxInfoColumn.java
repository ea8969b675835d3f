/*
 * Builds the drive box label shown for one drive row. toDispString reads the drive info at index 0
 * of the row data, takes its drive box type and ID, and formats them as "DB-" followed by
 * two-digit IDs. Type 8 and type 9 boxes show a pair of IDs, and every other type shows one. The
 * header label comes from guidance key "DRIVE_BOX", the column asks for no model kinds, and it
 * reports sort type 0.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.drives.SJctrDriveInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;

/**
 * ドライブボックスカラム
 */
public class SJctrDrivesDriveBoxFromDriveBoxInfoColumn extends SJctrColumn {

    /**
     * @param key カラムKEY
     */
    public SJctrDrivesDriveBoxFromDriveBoxInfoColumn(String key) {
        super(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(util.getGuidance("DRIVE_BOX"));
        super.initGuidance(util);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // An empty list means the column requests no extra model kinds, because it reads only what
        // the row's drive info already carries.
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
         * ドライブボックス情報を取得.
         */
        SJmoDriveBoxInfo driveBoxInfo = drive.getDriveBoxInfo();
        // Both values are Integer objects, so the comparisons below unbox them, and a null type or
        // ID throws a NullPointerException.
        Integer bdType = driveBoxInfo.getDriveBoxType();
        Integer dbId = driveBoxInfo.getDriveBoxId();

        // 種別8は次のID、種別9は前のIDと組にして表示する
        String dbString;
        // With ID 4, type 8 gives "DB-04&05", type 9 gives "DB-03&04", and any other type gives
        // "DB-04".
        if (bdType == 8) {
            dbString = String.format("DB-%02d&%02d", dbId, dbId + 1);
        } else if (bdType == 9) {
            dbString = String.format("DB-%02d&%02d", dbId - 1, dbId);
        } else {
            // %02d pads to at least two digits, so 7 prints as "07" while 123 prints in full.
            dbString = String.format("DB-%02d", dbId);
        }

        return dbString;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSortType() {
        return 0;
    }

}
