package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[SysoptInfo.csv]にアクセスします。
 */
public class SJdtSysoptInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "SysoptInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		// Must match the base name of the CSV file given in the class comment.
		return csvName;
	}
}
