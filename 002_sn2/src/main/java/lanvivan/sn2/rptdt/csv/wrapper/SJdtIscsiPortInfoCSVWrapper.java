/*
 * Supplies the name IscsiPortInfo so the inherited CSV reading and lookup logic works on that
 * file.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[IscsiPortInfo.csv]にアクセスします。
 */
public class SJdtIscsiPortInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "IscsiPortInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}
}
