/*
 * Supplies the name LdevCapaInfo so the inherited CSV reading and lookup logic works on that file.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[LdevCapaInfo.csv]にアクセスします。
 */
public class SJdtLdevCapaInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "LdevCapaInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}
}
