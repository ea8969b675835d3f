/*
 * Reads LdevInfo with LDEV# as the unique key and adds helpers that sum a numeric column over
 * records, keep the unallocated records and collect or filter by ECC Group. The LDEV-list overload
 * turns each LDEV into its keyed record, then reuses the column-summing overload.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * CSVファイル[LdevInfo.csv]にアクセスします。
 */
public class SJdtLdevInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "LdevInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

	/** 一意キーのカラム */
	private static final String[] KEY_COLUMN_ARRAY = { "LDEV#" };

	/** 割り当て済みを示す[Allocated]の値 */
	private static final String ALLOCATED = "Yes";

	/**
	 * LDEV#を一意キーとします。
	 */
	@Override
	public String[] getKeyColumnArray() {
		return KEY_COLUMN_ARRAY;
	}

	/**
	 * 指定カラムの整数値を合計して返します（数字以外の値は無視します）。
	 */
	public String getSumSize(List<String[]> recordList, String targetColumn) {
		BigDecimal result = BigDecimal.ZERO;
		for (String[] record : recordList) {
			String value = getValue(record, targetColumn);
			// Only values matching the inherited NUMBER_REGEX are added; for example, if only
			// "100" and "50" match among three records the result is "150", and an empty list
			// gives "0".
			if (value.matches(NUMBER_REGEX)) {
				result = result.add(new BigDecimal(value));
			}
		}
		return result.toString();
	}

	/**
	 * 指定LDEVの[Volume Size(MB)]を合計して返します。
	 */
	public String getSumSize(List<String> ldevSet) {
		List<String[]> recordList = new ArrayList<String[]>();
		for (String ldev : ldevSet) {
			// Each list entry adds one record, so an LDEV listed twice is counted twice.
			recordList.add(getKeyRecord(ldev));
		}
		return getSumSize(recordList, "Volume Size(MB)");
	}

	/**
	 * [Allocated]が割り当て済み(Yes)でないレコードを返します。
	 */
	public List<String[]> getUnallocatedRecordList(List<String[]> recordList) {
		List<String[]> result = new ArrayList<String[]>();
		for (String[] record : recordList) {
			// The comparison ignores case, so "yes" also counts as allocated; any other value,
			// including an empty or missing one, puts the record in the result.
			if (!ALLOCATED.equalsIgnoreCase(getValue(record, "Allocated"))) {
				result.add(record);
			}
		}
		return result;
	}

	/**
	 * 指定LDEVの[ECC Group]を重複なしで返します。
	 */
	public List<String> getEccGroupValueSet(List<String> ldevSet) {
		return getMatchedAllKeyRecordColumnValueSet(ldevSet, "ECC Group");
	}

	/**
	 * [ECC Group]が指定のいずれかに一致するレコードを返します。
	 */
	public List<String[]> getMachedAllRecordSet(List<String> eccGroupList) {
		return getMatchedAllRecord(eccGroupList.toArray(new String[0]), "ECC Group");
	}
}
