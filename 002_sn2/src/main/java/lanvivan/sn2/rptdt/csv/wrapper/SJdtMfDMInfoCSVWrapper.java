/*
 * Supplies the name MfDMInfo so the inherited CSV reading and lookup logic works on that file.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[MfDMInfo.csv]にアクセスします。
 */
public class SJdtMfDMInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "MfDMInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}
}
