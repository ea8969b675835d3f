/*
 * Reads SsidInfo with LDEV# as the unique key and returns the SSID column of the record keyed by a
 * given LDEV.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[SsidInfo.csv]にアクセスします。
 */
public class SJdtSsidInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "SsidInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

	/** 一意キーのカラム */
	private static final String[] KEY_COLUMN_ARRAY = { "LDEV#" };

	/**
	 * LDEV#を一意キーとします。
	 */
	@Override
	public String[] getKeyColumnArray() {
		return KEY_COLUMN_ARRAY;
	}

	/**
	 * 指定LDEVの[SSID]を返します（無い場合は""）。
	 */
	public String getSsid(String ldev) {
		return getKeyRecordColumnValue(ldev, "SSID");
	}
}
