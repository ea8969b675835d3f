/*
 * Reads PdevInfo and maps between ECC groups and the DKA, or DKB on HM devices, locations their
 * drives connect to. Every lookup goes through getDkaLocationColumn, so the device setting must be
 * in place before any of these methods runs.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

/**
 * CSVファイル[PdevInfo.csv]にアクセスします。
 */
public class SJdtPdevInfoCSVWrapper extends SJdtCSVWrapperBase {

	/** CSVファイル名 */
	private static final String csvName = "PdevInfo";

	/**
	 * CSVファイル名を返します。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

	/** スペアドライブの[ECC Group]の値 */
	public static final String SPARE_DRIVE = "Spare Drive";

	/**
	 * DKA(HM装置ではDKB)のロケーションのカラム名を返します。
	 */
	private String getDkaLocationColumn() {
		// The column name follows the static device setting, so it must be set before these
		// lookups run.
		return SJdtRPTDTDevice.isHmdev() ? "DKB Location" : "DKA Location";
	}

	/**
	 * 指定ECC Groupのドライブが接続するDKA(DKB)のロケーションを重複なしで返します。
	 */
	public List<String> getDkaValueSet(List<String> eccGroupList) {
		return getMatchedAllRecordColumnValueSet(eccGroupList, "ECC Group", getDkaLocationColumn());
	}

	/**
	 * 指定DKA(DKB)に接続するドライブの[ECC Group]を重複なしで返します（スペアドライブを除く）。
	 */
	public List<String> getEccGroupValueSet(String dkaLocation) {
		List<String> result = getMatchedAllRecordColumnValueSet(java.util.Collections.singletonList(dkaLocation),
				getDkaLocationColumn(), "ECC Group");
		// List.remove drops the first entry equal to Spare Drive, which removes it completely when
		// the list holds no repeats.
		result.remove(SPARE_DRIVE);
		return result;
	}

	/**
	 * 全レコードの[ECC Group]を重複なしで返します（スペアドライブを除く、出現順）。
	 */
	public Map<String, String> getEccGroupWithoutSpareDriveValueSet() {
		// Copying into a new LinkedHashMap lets the spare key be removed without touching the map
		// the base class returned, and keeps that map's iteration order.
		Map<String, String> result = new LinkedHashMap<String, String>(getAllRecordColumnValueSetMap("ECC Group"));
		result.remove(SPARE_DRIVE);
		return result;
	}
}
