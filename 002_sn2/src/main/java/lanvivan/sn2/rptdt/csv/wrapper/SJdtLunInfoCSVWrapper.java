/*
 * Reads LunInfo and selects LUN records by port, or by port and host group, then extracts their
 * distinct LDEV numbers.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * CSVファイル[LunInfo.csv]にアクセスします。
 */
public class SJdtLunInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "LunInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

	/**
	 * 指定ポートのLUNのレコードを返します。
	 */
	public List<String[]> getLunsRecordList(String port) {
		return getMatchedAllRecord(port, "Port");
	}

	/**
	 * 指定ポート・ホストグループのLUNのレコードを返します。
	 */
	public List<String[]> getLunsRecordList(String port, String hostGroup) {
		// Rows are first filtered by Port, and only those rows are then filtered by Host Group, so
		// both must match.
		return getMatchedAllRecord(hostGroup, "Host Group", getMatchedAllRecord(port, "Port"));
	}

	/**
	 * レコードの[LDEV#]を重複なしで返します。
	 */
	public List<String> getLdevSet(List<String[]> recordList) {
		// LinkedHashSet drops repeated LDEV numbers while keeping the order of first appearance;
		// null or empty values are skipped.
		Set<String> result = new LinkedHashSet<String>();
		for (String[] record : recordList) {
			String ldev = getValue(record, "LDEV#");
			if (StringUtils.isNotEmpty(ldev)) {
				result.add(ldev);
			}
		}
		return new ArrayList<String>(result);
	}
}
