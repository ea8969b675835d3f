/*
 * Supplies the name LdevCountInfo so the inherited CSV reading and lookup logic works on that
 * file.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[LdevCountInfo.csv]にアクセスします。
 */
public class SJdtLdevCountInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "LdevCountInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}
}
