/*
 * Reads PdevCapaInfo and derives a drive capacity by summing the numeric cells of one record.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

import java.math.BigDecimal;

/**
 * CSVファイル[PdevCapaInfo.csv]にアクセスします。
 */
public class SJdtPdevCapaInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "PdevCapaInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

	/**
	 * ドライブ容量(TB)を返します。<br/>
	 * 指定レコードの[PDEV Kind]と[Spare Drive]以外の数値カラムの合計です（小数第2位まで）。
	 */
	public String getDriveCapacity(String[] record) {
		BigDecimal result = BigDecimal.ZERO;
		for (int i = 0; i < record.length; i++) {
			// The PDEV Kind and Spare Drive columns are skipped by index, and both indexes are
			// looked up again on every iteration.
			if (i == getColumnIndex("PDEV Kind") || i == getColumnIndex("Spare Drive")) {
				continue;
			}
			String value = record[i];
			// Null cells and cells not matching the decimal pattern are ignored; for example,
			// cells "1.5" and "2.259" add up to 3.759.
			if (value != null && value.matches(NUMBER_INCLUDED_DOT_REGEX)) {
				result = result.add(new BigDecimal(value));
			}
		}
		// ROUND_DOWN truncates to two decimals, so 3.759 becomes "3.75" and a zero sum gives
		// "0.00".
		return result.setScale(2, BigDecimal.ROUND_DOWN).toString();
	}
}
