/*
 * Reads WwnInfo and answers host group number and registered host counts by port, or by port and
 * host group.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * CSVファイル[WwnInfo.csv]にアクセスします。
 */
public class SJdtWwnInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "WwnInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

	/**
	 * 指定ポート・ホストグループの[Host Group#]を返します（無い場合は""）。
	 */
	public String getHostGroupNumber(String port, String hostGroup) {
		// Only rows of the given port are scanned and the first row whose Host Group matches wins;
		// hostGroup must not be null, because equals is called on it.
		for (String[] record : getMatchedAllRecord(port, "Port")) {
			if (hostGroup.equals(getValue(record, "Host Group"))) {
				return getValue(record, "Host Group#");
			}
		}
		return "";
	}

	/**
	 * 指定ポートに登録されたホスト(WWN)の数を返します。
	 */
	public int getNumberOfHosts(String port) {
		return countHosts(getMatchedAllRecord(port, "Port"));
	}

	/**
	 * 指定ポート・ホストグループに登録されたホスト(WWN)の数を返します。
	 */
	public int getNumberOfHosts(String port, String hostGroup) {
		// Rows are filtered by Port first, then by Host Group, before counting.
		return countHosts(getMatchedAllRecord(hostGroup, "Host Group", getMatchedAllRecord(port, "Port")));
	}

	/**
	 * [WWN]が空でないレコードの数を返します。
	 */
	private int countHosts(List<String[]> recordList) {
		int count = 0;
		for (String[] record : recordList) {
			// Rows with an empty or missing WWN are not counted, so a host group listed with no
			// WWN gives 0.
			if (StringUtils.isNotEmpty(getValue(record, "WWN"))) {
				count++;
			}
		}
		return count;
	}
}
