/*
 * Reads MpPcbStatus and reports whether any row has Module# equal to 1.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[MpPcbStatus.csv]にアクセスします。
 */
public class SJdtMpPcbStatusCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "MpPcbStatus";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

	/**
	 * [Module#]が1(DKC1)のレコードがあるかを返します。
	 */
	public boolean existsModule1Data() {
		// Scans every loaded row and compares the exact string "1", so a value such as "01" or "
		// 1" does not count.
		for (String[] record : csvDataList) {
			if ("1".equals(getValue(record, "Module#"))) {
				return true;
			}
		}
		return false;
	}
}
