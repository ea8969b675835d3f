/*
 * Names the HduInfo CSV and adds a check that reports true when no row in a given list has an HDU
 * Status of Installed.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

import java.util.List;

/**
 * CSVファイル[HduInfo.csv]にアクセスします。
 */
public class SJdtHduInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "HduInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

	/**
	 * [HDU Status]値が[Installed]のレコードが1つもない場合にtrueを返します。
	 */
	public boolean isAllHduNotInstalled(List<String[]> hduInfoRecordList) {
		
		// The flag starts true, so an empty list returns true.
		boolean dkuNotInstalledFlg = true;
		
		for(String[] hduInfoRecord : hduInfoRecordList) {
			
			String hduStatus = getValue(hduInfoRecord, "HDU Status");
			
			// The match is exact and case-sensitive. Rows lacking the column give "" and never
			// count as installed.
			if(hduStatus.equals("Installed")) {
				dkuNotInstalledFlg = false;
				break;
			}
		}
		return dkuNotInstalledFlg;
	}
}
