/*
 * Reads the PECBInfo CSV, despite the class name, and reports whether any row's Package Type
 * mentions PTM.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[PECBInfo.csv]にアクセスします。
 */
public class SJdtPTMInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "PECBInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

	/**
	 * CHB用のPTMが搭載されているかを返します。<br/>
	 * [Package Type]に"PTM"を含むレコードがあればtrueです。
	 */
	public boolean isPTMForChbAll() {
		for (String[] record : csvDataList) {
			// This is a substring test, so any Package Type containing PTM anywhere counts, and
			// the first such row ends the scan.
			if (getValue(record, "Package Type").indexOf("PTM") >= 0) {
				return true;
			}
		}
		return false;
	}
}
