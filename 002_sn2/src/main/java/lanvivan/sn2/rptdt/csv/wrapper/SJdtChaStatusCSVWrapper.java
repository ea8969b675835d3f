/*
 * Binds the base CSV loader and lookups to the file named ChaStatus, adding no behaviour of its
 * own.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[ChaStatus.csv]にアクセスします。
 */
public class SJdtChaStatusCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "ChaStatus";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

}
