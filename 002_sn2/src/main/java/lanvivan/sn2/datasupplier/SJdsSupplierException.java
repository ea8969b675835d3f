package lanvivan.sn2.datasupplier;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;

/**
 * <PRE>
 * データサプライヤ(装置とのRMI通信)で発生した例外。
 * メッセージ(機能ID/モジュールID/メッセージID)に加え、装置が返したエラーコードを保持する。
 * </PRE>
 */
public class SJdsSupplierException extends SJmoException {

	private static final long serialVersionUID = -3309213876547062312L;

	/** 装置が返したエラーコード(装置エラーでない場合は0) */
	private int m_iErrorCode = 0;

	/** 装置が返したエラー詳細データ */
	private int m_iErrorData = 0;

	/**
	 * This form sets no message IDs, and the error code and data stay 0.
	 */
	public SJdsSupplierException() {
		super();
	}

	/**
	 * メッセージとエラーコードを指定して生成する。
	 * @param iFuncID 機能ID
	 * @param iModuleID モジュールID
	 * @param iMsgID メッセージID
	 * @param iErrorCode 装置のエラーコード
	 * @param iErrorData 装置のエラー詳細データ
	 */
	public SJdsSupplierException(int iFuncID, int iModuleID, int iMsgID, int iErrorCode, int iErrorData) {
		super();
		// Message IDs go through SJmoUtility.setException. The device code and data are kept
		// separately for callers that inspect them.
		SJmoUtility.setException(this, iFuncID, iModuleID, iMsgID);
		this.m_iErrorCode = iErrorCode;
		this.m_iErrorData = iErrorData;
	}

	/**
	 * 装置が返したエラーコードを返す。
	 * @return エラーコード
	 */
	public int getErrorCode() {
		return m_iErrorCode;
	}

	/**
	 * 装置が返したエラー詳細データを返す。
	 * @return エラー詳細データ
	 */
	public int getErrorData() {
		return m_iErrorData;
	}
}
