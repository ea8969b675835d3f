package lanvivan.sn2.controller.wizard.arraygroup.createpgs;

import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * <p>
 * RAIDGroupsウィザード（PG作成）のPG選択画面における0からn番目のテーブルデータを管理するオブジェクト。
 * </p>
 */
public class SJctrSelectedPGData extends SJctrPGTableData {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    /** PG詳細情報 */
    private SJmoPgDetail pgDetail;

    /**
     * デフォルトコンストラクタ。
     */
    public SJctrSelectedPGData() {

        // 処理なし
    }

    /**
     * PGIDを取得する。
     * @return pgId
     */
    public String getPgId() {

        // The PG ID is stored under the array group column key, not under a separate PG key.
        return super.getData("COM_COL_ARYGRP", "");
    }

    /**
     * PGIDを設定する。
     * @param pgId PGID
     */
    public void setPgId(String pgId) {

        // The ID string is stored unchanged; no format check is made.
        super.setData("COM_COL_ARYGRP", pgId);
    }

    /**
     * RaidLevelを取得する。
     * @return RaidLevel
     */
    public String getRaidLevel() {

        return super.getData("COM_COL_RAIDLEV", "");
    }

    /**
     * RaidLevelを設定する。
     * @param raidLevel RaidLevel
     */
    public void setRaidLevel(String raidLevel) {

        super.setData("COM_COL_RAIDLEV", raidLevel);
    }

    /**
     * DriveTypeCodeを取得する。
     * @return String DriveTypeCode
     */
    public String getDriveTypeCode() {

        // Stored under the same column key as DriveType in SJctrPGDriveData, so both tables read
        // one column for this value.
        return super.getData("COM_COL_DRIVETYPE", "");
    }

    /**
     * DriveTypeCodeを設定する。
     * @param driveTypeCode DriveTypeCode
     */
    public void setDriveTypeCode(String driveTypeCode) {

        super.setData("COM_COL_DRIVETYPE", driveTypeCode);
    }

    /**
     * DriveKindを取得する。
     * @return String DriveKind
     */
    public String getDriveKind() {

        return super.getData("COM_COL_DRIVEKIND", "");
    }

    /**
     * DriveKindを設定する。
     * @param driveKind DriveKind
     */
    public void setDriveKind(String driveKind) {

        super.setData("COM_COL_DRIVEKIND", driveKind);
    }

    /**
     * DriveTypeRpmを取得する。
     * @return String DriveTypeRpm
     */
    public String getDriveTypeRpm() {

        // The rpm value is a String column, separate from the drive type code.
        return super.getData("COM_COL_DRIVETYPE_RPM", "");
    }

    /**
     * DriveTypeRpmを設定する。
     * @param driveTypeRpm DriveTypeRpm
     */
    public void setDriveTypeRpm(String driveTypeRpm) {

        super.setData("COM_COL_DRIVETYPE_RPM", driveTypeRpm);
    }

    /**
     * CLPRを取得する。
     * @return CLPR
     */
    public String getClpr() {

        // Returns an empty string when the CLPR has not been set.
        return super.getData("COM_COL_CLPR", "");
    }

    /**
     * CLPRを設定する。
     * @param clpr CLPR
     */
    public void setClpr(String clpr) {

        super.setData("COM_COL_CLPR", clpr);
    }

    /**
     * Encryptionを取得する。
     * @return encryption
     */
    public String getEncryption() {

        // The key is spelled ENCRIPTION; the setter below uses the same spelling, so the two must
        // stay matched.
        return super.getData("COM_COL_ENCRIPTION", "");
    }

    /**
     * Encryptionを設定する。
     * @param encryption Encryption
     */
    public void setEncryption(String encryption) {

        super.setData("COM_COL_ENCRIPTION", encryption);
    }

    /**
     * VirtualModeを取得する。
     * @return String VirtualMode
     */
    public String getVirtMode() {

        // The virtualization mode is a String column and reads empty when unset.
        return super.getData("COM_COL_VIRTUALIZATION_MODE", "");
    }

    /**
     * VirtualModeを設定する。
     * @param virtMode VirtualMode
     */
    public void setVirtMode(String virtMode) {

        super.setData("COM_COL_VIRTUALIZATION_MODE", virtMode);
    }

    /**
     * CopyBackModeを取得する。
     * @return String CopyBackMode
     */
    public String getCopyBackMode() {

        // Returns an empty string when the copy-back mode has not been set.
        return super.getData("COM_COL_COPYBACKMODE", "");
    }

    /**
     * CopyBackModeを設定する。
     * @param copyBackMode CopyBackMode
     */
    public void setCopyBackMode(String copyBackMode) {

        super.setData("COM_COL_COPYBACKMODE", copyBackMode);
    }

    /**
     * PgDetailを設定する。
     * @param pgDetail PgDetail
     */
    public void setPgDetail(SJmoPgDetail pgDetail) {

        // The PG detail is held in its own field, not in the data map, so getData cannot reach it.
        this.pgDetail = pgDetail;
    }

    /**
     * PgDetailを取得する。
     * @return PgDetail
     */
    public SJmoPgDetail getPgDetail() {

        // May return null if setPgDetail was never called, unlike the map-backed getters.
        return this.pgDetail;
    }

}
