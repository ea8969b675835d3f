/*
 * Supplies the DkuTempInfo name to the base loader, which reads and validates that file unchanged.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[DkuTempInfo.csv]にアクセスします。
 */
public class SJdtDkuTempInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "DkuTempInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

}
