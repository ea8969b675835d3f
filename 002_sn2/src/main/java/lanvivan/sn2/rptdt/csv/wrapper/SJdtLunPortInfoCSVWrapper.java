/*
 * Supplies the name LunPortInfo so the inherited CSV reading and lookup logic works on that file.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[LunPortInfo.csv]にアクセスします。
 */
public class SJdtLunPortInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "LunPortInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}
}
