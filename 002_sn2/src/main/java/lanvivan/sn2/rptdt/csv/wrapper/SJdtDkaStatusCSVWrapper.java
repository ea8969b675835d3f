/*
 * Names the DkaStatus CSV; the base class also forms its validator keys, such as DkaStatus.title,
 * from this name.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[DkaStatus.csv]にアクセスします。
 */
public class SJdtDkaStatusCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "DkaStatus";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

}
