/*
 * Supplies the name IscsiHostInfo so the inherited CSV reading and lookup logic works on that
 * file.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[IscsiHostInfo.csv]にアクセスします。
 */
public class SJdtIscsiHostInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "IscsiHostInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}
}
