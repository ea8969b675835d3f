/*
 * Adds to the PkInfo wrapper a check whether any loaded row has a Package Type exactly equal to
 * "NAS Module(CHB)".
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[PkInfo.csv]にアクセスします。
 */
public class SJdtHMPkInfoCSVWrapper extends SJdtPkInfoCSVWrapper {

	/**
	 * NASモジュール(CHB)の搭載確認を行います。
	 */
	public boolean isHnasPackInstall() {
		
		boolean ret = false;
		
		String HNAS_UNIT_CHB = "NAS Module(CHB)";
		
		// The scan stops at the first match. A missing file leaves the data list empty, so the
		// result is false.
		for (String[] record : csvDataList) {

			if (HNAS_UNIT_CHB.equals(getValue(record, "Package Type"))) {
				ret = true;
				break;
			}
		}
		return ret;
	}
}
