/*
 * Supplies the name IscsiTargetInfo and adds a lookup of one target record by port and iSCSI
 * Target ID.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

import java.util.List;

/**
 * CSVファイル[IscsiTargetInfo.csv]にアクセスします。
 */
public class SJdtIscsiTargetInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "IscsiTargetInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

	/**
	 * 指定ポート・iSCSI Target IDのレコードを返します（無い場合はダミーレコード）。
	 */
	public String[] getIscsiTargetRecord(String port, String iscsiTargetId) {
		// Filters on Port first, then narrows those rows by iSCSI Target ID; the first remaining
		// row wins, and no match gives the base class's default record.
		List<String[]> recordList = getMatchedAllRecord(iscsiTargetId, "iSCSI Target ID", getMatchedAllRecord(port, "Port"));
		if (recordList.isEmpty()) {
			return getDefaultRecordValue();
		}
		return recordList.get(0);
	}
}
