/*
 * Supplies the name LuseInfo so the inherited CSV reading and lookup logic works on that file.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[LuseInfo.csv]にアクセスします。
 */
public class SJdtLuseInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "LuseInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}
}
