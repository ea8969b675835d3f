package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * iSCSI 操作(ポート、ターゲット、ホスト、CHAP ユーザ)の応答エラー。<br>
 * 装置の MessageId は [0] が機能番号*100+モジュール番号、[1] がエラーコードです(0 は正常)。
 * エラーの対象(一覧の行と照合するキー)を持ちます。
 */
public class SJctrIscsiOperationError extends SJctrError {

	private static final long serialVersionUID = 1L;

	/** 機能番号とモジュール番号の分離桁 */
	protected static final int ERROR_PART_DIGIT = 100;

	/** エラーの対象 */
	private Object key = null;

	/**
	 * 装置の MessageId から生成します。
	 * @param errMsgId MessageId
	 */
	public SJctrIscsiOperationError(int[] errMsgId) {
		// Needs at least two elements. For example, {1203, 5} gives function 12, module 3 and
		// error code 5.
		super(errMsgId[0] / ERROR_PART_DIGIT, errMsgId[0] % ERROR_PART_DIGIT, errMsgId[1]);
	}

	/**
	 * 装置の MessageId とエラーの対象から生成します。
	 * @param errMsgId MessageId
	 * @param key エラーの対象
	 */
	public SJctrIscsiOperationError(int[] errMsgId, Object key) {
		this(errMsgId);
		// The key is set after the message id is split, and it stays null when the one-argument
		// constructor is used.
		this.key = key;
	}

	/**
	 * エラー番号とエラーの対象から生成します。
	 */
	public SJctrIscsiOperationError(int func, int module, int error, Object key) {
		super(func, module, error);
		this.key = key;
	}

	/**
	 * エラーの対象を取得します。
	 */
	public Object getKey() {
		return key;
	}

	public void setKey(Object key) {
		this.key = key;
	}
}
