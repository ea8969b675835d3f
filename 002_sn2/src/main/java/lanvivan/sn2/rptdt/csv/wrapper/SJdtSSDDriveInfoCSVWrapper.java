/*
 * Reads SSDDriveInfo and uses it to label a drive type as SSD when the drive's location appears in
 * that file.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[SSDDriveInfo.csv]にアクセスします。
 */
public class SJdtSSDDriveInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "SSDDriveInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

	/** SSDのドライブタイプの接頭辞 */
	private static final String SSD = "SSD";

	/**
	 * ドライブタイプの表示文字列を返します。<br/>
	 * 指定ロケーションのドライブがSSDDriveInfo.csvにあればSSDとして「SSD(ドライブタイプ)」を返し
	 * （既にSSDで始まる場合はそのまま）、無ければドライブタイプをそのまま返します。
	 */
	public String getSsdDriveTypeStr(String deviceType, String pdevLocation) {
		// An existing SSD prefix is returned unchanged, which prevents double wrapping such as
		// SSD(SSD...); otherwise, for example, type SAS at a listed location becomes "SSD(SAS)".
		if (deviceType.startsWith(SSD)) {
			return deviceType;
		}
		if (getMatchedExistsOneRecord(pdevLocation, "PDEV Location") != null) {
			return SSD + "(" + deviceType + ")";
		}
		return deviceType;
	}
}
