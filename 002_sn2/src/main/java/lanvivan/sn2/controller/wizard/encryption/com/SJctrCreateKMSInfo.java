package lanvivan.sn2.controller.wizard.encryption.com;

import java.io.Serializable;

/**
 * 暗号鍵の作成用情報を保持するクラス.
 */
public class SJctrCreateKMSInfo implements Serializable {
	private static final long serialVersionUID = 4135818064645416213L;
	/**
	 * The four reply fields start as "-", so an unset value prints as a dash rather than null; the
	 * key data and result fields start as null instead.
	 */
	private String strUuid = "-";
	private String strUuid_Tk = "-";
	/**
	 * The array is stored and returned as given, so caller and holder share the same key bytes.
	 */
	private byte[] byKeyData = null;
	private byte[] byKeyData_Tk = null;
	private String strResult = null;
	private String strServ_Reply = "-";
	/**
	 * A byte field, so the creation number cannot exceed 127 without wrapping negative.
	 */
	private byte byKey_Num;

	/**
	 * UUIDを取得する。
	 * @return			UUID
	 */
	public String getStrUuid() {
		return strUuid;
	}

	/**
	 * UUIDを設定する。
	 * @param strUuid	UUID
	 */
	public void setStrUuid(String strUuid) {
		this.strUuid = strUuid;
	}

	/**
	 * UUID(Tk)を取得する。
	 * @return	UUID(Tk)
	 */
	public String getStrUuid_Tk() {
		return strUuid_Tk;
	}

	/**
	 * UUID(Tk)を設定する。
	 * @param strUuid_Tk	UUID(Tk)
	 */
	public void setStrUuid_Tk(String strUuid_Tk) {
		this.strUuid_Tk = strUuid_Tk;
	}

	/**
	 * 暗号鍵データを取得する。
	 * @return		暗号鍵データ
	 */
	public byte[] getByKeyData() {
		return byKeyData;
	}

	/**
	 * 暗号鍵データを設定する。
	 * @param byKeyData		暗号鍵データ
	 */
	public void setByKeyData(byte[] byKeyData) {
		this.byKeyData = byKeyData;
	}

	/**
	 * 暗号鍵データ(Tk)を取得する。
	 * @return			暗号鍵データ(Tk)
	 */
	public byte[] getByKeyData_Tk() {
		return byKeyData_Tk;
	}

	/**
	 * 暗号鍵データ(Tk)を設定する。
	 * @param byKeyData_Tk	暗号鍵データ(Tk)
	 */
	public void setByKeyData_Tk(byte[] byKeyData_Tk) {
		this.byKeyData_Tk = byKeyData_Tk;
	}

	/**
	 * KMSからの返答を取得する。
	 * @return			KMSからの返答
	 */
	public String getStrResult() {
		return strResult;
	}

	/**
	 * KMSからの返答を設定する。
	 * @param strResult	KMSからの返答
	 */
	public void setStrResult(String strResult) {
		this.strResult = strResult;
	}

	/**
	 * KMSからの返答処理結果を取得する。
	 * @return			KMSからの返答の処理結果
	 */
	public String getStrServ_Reply() {
		return strServ_Reply;
	}

	/**
	 * KMSからの返答の処理結果を設定する。
	 * @param strServ_Reply		KMSからの返答の処理結果
	 */
	public void setStrServ_Reply(String strServ_Reply) {
		this.strServ_Reply = strServ_Reply;
	}

	/**
	 * 作成番号を取得する。
	 * @return	作成番号
	 */
	public byte getByKey_Num() {
		return byKey_Num;
	}

	/**
	 * 作成番号を設定する。
	 * @param byKey_Num	作成番号
	 */
	public void setByKey_Num(byte byKey_Num) {
		this.byKey_Num = byKey_Num;
	}

}
