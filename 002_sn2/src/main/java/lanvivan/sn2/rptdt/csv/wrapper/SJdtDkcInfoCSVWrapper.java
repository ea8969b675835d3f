/*
 * Binds the base loader to the DkcInfo CSV, whose name also prefixes its validator and usedata
 * keys.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[DkcInfo.csv]にアクセスします。
 */
public class SJdtDkcInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "DkcInfo";
	
	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}
	
}
