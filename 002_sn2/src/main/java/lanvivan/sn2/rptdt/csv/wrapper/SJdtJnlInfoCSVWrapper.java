/*
 * Supplies the name JnlInfo so the inherited CSV reading and lookup logic works on that file.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[JnlInfo.csv]にアクセスします。
 */
public class SJdtJnlInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "JnlInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}
}
