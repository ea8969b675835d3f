package lanvivan.sn2.controller.wizard.arraygroup.createpgs;

/**
 * <p>
 * RAIDGroupsウィザード（PG作成）のPG選択画面における0からn番目のテーブルデータを管理するオブジェクト。
 * </p>
 */
public class SJctrPGDriveData extends SJctrPGTableData {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    /**
     * デフォルトコンストラクタ。
     */
    public SJctrPGDriveData() {

        // 処理なし。
    }

    /**
     * DriveBoxを取得する。
     * @return DriveBox
     */
    public String getDriveBox() {

        // Returns an empty string rather than null when no drive box has been set.
        return super.getData("COM_COL_DRIVEBOX", "");
    }

    /**
     * DriveBoxを設定する。
     * @param driveBox DriveBox
     */
    public void setDriveBox(String driveBox) {

        // A null value is stored as is, and the getter then reads it back as an empty string.
        super.setData("COM_COL_DRIVEBOX", driveBox);
    }

    /**
     * Locationを取得する。
     * @return Location
     */
    public String getLocation() {

        return super.getData("COM_COL_LOCATION", "");
    }

    /**
     * Locationを設定する。
     * @param location Location
     */
    public void setLocation(String location) {

        super.setData("COM_COL_LOCATION", location);
    }

    /**
     * DriveTypeを取得する。
     * @return DriveType
     */
    public String getDriveType() {

        // This uses the same key as the DriveTypeCode column in SJctrSelectedPGData, so parent and
        // child rows share one column.
        return super.getData("COM_COL_DRIVETYPE", "");
    }

    /**
     * DriveTypeを設定する。
     * @param driveType DriveType
     */
    public void setDriveType(String driveType) {

        super.setData("COM_COL_DRIVETYPE", driveType);
    }

    /**
     * DriveBoxTypeを取得する。
     * @return DriveBoxType
     */
    public String getDriveBoxType() {

        // Returns an empty string when the drive box type is unset.
        return super.getData("COM_COL_DRIVEBOXTYPE", "");
    }

    /**
     * DriveBoxTypeを設定する。
     * @param driveBoxType DriveBoxType
     */
    public void setDriveBoxType(String driveBoxType) {

        super.setData("COM_COL_DRIVEBOXTYPE", driveBoxType);
    }

}
