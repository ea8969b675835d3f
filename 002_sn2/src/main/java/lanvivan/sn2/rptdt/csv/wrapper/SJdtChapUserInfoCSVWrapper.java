/*
 * Names the ChapUserInfo CSV and adds a search for rows whose Port and iSCSI Target ID both equal
 * the given values.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * CSVファイル[ChapUserInfo.csv]にアクセスします。
 */
public class SJdtChapUserInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "ChapUserInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}
	
	/**
	 * PortとiSCSI Target IDが一致するレコードを返します。
	 */
	public List<String[]> getNumberofUsers(String portSearchStr,String iscsiSearchStr) {
			
		// 結果
		List<String[]> matchedRecordList = new ArrayList<String[]>();

		for (String[] record : csvDataList) {

			// Both comparisons are exact. A missing column gives "", so it matches only an empty
			// search string, and a null argument throws.
			if (portSearchStr.equals(getValue(record,"Port")) && iscsiSearchStr.equals(getValue(record,"iSCSI Target ID"))) {
				matchedRecordList.add(record);
			}
		}
		
		return matchedRecordList;
	}	
}
