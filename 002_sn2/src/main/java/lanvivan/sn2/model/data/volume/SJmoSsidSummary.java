package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.RJiSSIDInfoDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * SSIDサマリオブジェクト
 * 
 */
public class SJmoSsidSummary extends SJmoModelData_Base implements SJmoData_IF {

	static final long serialVersionUID = -1499014171299996167L;

	/**
	 * Default -1 marks a value that was never received.
	 */
	private short sSSIDBoundary = -1;		// SSID 境界値
	private short sMaxCUCount = -1;		// 最大 CU 数

	/**
	 * SSID 境界値を取得します。
	 * 
	 * @return SSID 境界値
	 */
	public short getSSIDBoundary() {
		return sSSIDBoundary;
	}

	/**
	 * SSID 境界値を設定します。
	 * 
	 * @param boundary
	 *            SSID 境界値
	 */
	public void setSSIDBoundary(short boundary) {
		this.sSSIDBoundary = boundary;
	}

	/**
	 * 最大 CU 数を取得します。
	 * 
	 * @return 最大 CU 数
	 */
	public short getMaxCUCount() {
		// The cast has no effect, since the field is already a short.
		return (short) sMaxCUCount;
	}

	/**
	 * 最大 CU 数を設定します。
	 * 
	 * @param maxCUCount
	 *            最大 CU 数
	 */
	public void setMaxCUCount(short maxCUCount) {
		this.sMaxCUCount = maxCUCount;
	}

	/**
	 * コンストラクタ
	 */
	public SJmoSsidSummary() {
	}

	/**
	 * コンストラクタ
	 * 
	 * SSIDサマリ情報をセットします。
	 * 
	 * @param rmiData
	 *            SSIDサマリ情報
	 * @throws SJmoException
	 *             SSIDサマリ情報がnullだった場合に投げられます。
	 */
	public SJmoSsidSummary(RJiSSIDInfoDetail rmiData) throws SJmoException {

		// Null throws here before setAllData is reached, so the exception names this constructor.
		if (null != rmiData) {

			setAllData(rmiData);

		} else
			throw SJmoUtility
					.getException(201,
							23, 107000,
							"SJmoSsidSummary", "SJmoSsidSummary");
	}

	/**
	 * データをセットします。
	 * 
	 * @param rmiData
	 *            SSIDサマリ情報
	 * @throws SJmoException
	 *             SSIDサマリ情報がnullだった場合に投げられます。
	 */
	public void setAllData(RJiSSIDInfoDetail rmiData) throws SJmoException {

		// Both values are copied as they are, with no range check.
		if (null != rmiData) {

			setSSIDBoundary(rmiData.getSSSIDBoundary()); // SSID 境界値
			setMaxCUCount(rmiData.getSMaxCUCount()); // 最大CU数

		} else
			throw SJmoUtility
					.getException(201,
							23, 107000,
							"SJmoSsidSummary", "setAllData");
	}

}
