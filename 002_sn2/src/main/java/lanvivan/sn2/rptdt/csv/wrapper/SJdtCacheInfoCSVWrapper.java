/*
 * Names the CacheInfo CSV for the base loader and adds two helpers that sum a column over a
 * caller-supplied list of rows, such as one returned by the base lookups. Both helpers skip values
 * that fail their numeric pattern and return the sum as a string.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

import java.math.BigDecimal;
import java.util.List;

/**
 * CSVファイル[CacheInfo.csv]にアクセスします。
 */
public class SJdtCacheInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "CacheInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

	/**
	 * 指定カラムの整数値を合計して返します（小数点以下切り捨て）。
	 */
	public String getSumSize(List<String []> recordList,String targetColumn) {
		
		// 結果
		BigDecimal result = new BigDecimal(0);
		
		for (String [] record : recordList) {
			
			// 比較元値
			String value = getValue(record,targetColumn);
			
			// Only plain digit strings count, so "12.5", "-3", " 7" and "" are skipped silently.
			// For example, "10", "20" and "x" sum to "30".
			if(value.matches(NUMBER_REGEX)) {
				result = result.add(new BigDecimal(value));
			}			
		}
		
		// An empty list or no valid values gives "0".
		result = result.setScale(0,BigDecimal.ROUND_DOWN);
		return result.toString();
	}
	
	/**
	 * 指定カラムの数値（小数点有り）を合計して返します（小数第2位まで、以下切り捨て）。
	 */
	public String getSumSizeDecimalPoint(List<String []> recordList,String targetColumn) {
		
		// 結果
		BigDecimal result = new BigDecimal(0);
		
		for (String [] record : recordList) {
			
			// 比較元値
			String value = getValue(record,targetColumn);
			
			// Both "12" and "12.34" are accepted, but ".5", "5." and "-1" are not.
			if(value.matches(NUMBER_INCLUDED_DOT_REGEX)) {
				result = result.add(new BigDecimal(value));
			}			
		}
		
		// Truncation toward zero: "1.239" plus "2" gives "3.23", and an empty list gives "0.00".
		result = result.setScale(2,BigDecimal.ROUND_DOWN);
		return result.toString();
	}
}
