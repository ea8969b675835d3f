/*
 * Reads the error block of a key-value response into an error code and a message ID, splitting the
 * ID into function, module and message number, and turns the result into an SJctrError or an
 * exception. The constructor fills the fields once. isOverAll and hasLowerNodeError then separate
 * a whole-request error, where both code and message number are non-zero, from one whose details
 * sit in lower list elements, where the code is set and the message number is 0. createError picks
 * the message number to match.
 */
package lanvivan.sn2.controller.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

/**
 * キーバリュー形式の応答(SanResponse、またはその要素)のエラー情報("ErrorInfo")。<br>
 * "ErrorCode"(0:正常)と"MessageId"({機能ID*100+モジュールID, メッセージ番号})を読む。
 * メッセージ番号が0でエラーコードが0以外の場合は、下位の要素(一覧の各要素)にエラーがある。
 */
public class SJctrKeyValueErrorInfo {

	/** エラー情報のキー */
	public static final String KEY_ERROR_INFO = "ErrorInfo";
	/** エラーコードのキー */
	public static final String KEY_ERROR_CODE = "ErrorCode";
	/** メッセージIDのキー */
	public static final String KEY_MESSAGE_ID = "MessageId";

	/** 読めなかった場合の機能ID */
	private static final int FUNC_SAN_IF = 33;
	/** 読めなかった場合のモジュールID */
	private static final int MODULE_SAN_IF = 5;
	/** 読めなかった場合のメッセージ(インターフェース内部エラー) */
	private static final int ERR_SAN_IF = 1049;

	/** エラーコード */
	private int errorCode = 0;

	/** 機能ID */
	private int funcId = SJctrError.FUNC_SN2_CMN;

	/** モジュールID */
	private int moduleId = SJctrError.MODULE_CTR;

	/** メッセージ番号 */
	private int messageNo = 0;

	/** 読めたか */
	private boolean valid = true;

	/**
	 * コンストラクタ。
	 * @param data 応答、または"ErrorInfo"を持つ要素、または"ErrorInfo"そのもの
	 * @throws SanDataException エラー情報の形式が不正
	 */
	public SJctrKeyValueErrorInfo(SanObject data) throws SanDataException {
		// data may be the whole response, an element holding "ErrorInfo", or the block itself.
		// Unwrapping only when the key is present lets all three go through the same reads below.
		SanObject errorInfo = data;
		if (data != null && data.containsKey(KEY_ERROR_INFO)) {
			errorInfo = data.getObj(KEY_ERROR_INFO);
		}
		// A null input, or a block without "ErrorCode", keeps the defaults, so the object reads as
		// normal (code 0) with the common function ID and controller module ID.
		if (errorInfo == null || !errorInfo.containsKey(KEY_ERROR_CODE)) {
			return;
		}
		// A value of the wrong form in these reads surfaces as the SanDataException declared by
		// the constructor.
		errorCode = errorInfo.getInt(KEY_ERROR_CODE);
		if (errorInfo.containsKey(KEY_MESSAGE_ID)) {
			setMessageId(errorInfo.getIntArray(KEY_MESSAGE_ID));
		}
	}

	/**
	 * エラーコードを返す。
	 * @return エラーコード(0:正常)
	 */
	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * エラーコードを設定する。
	 * @param errorCode エラーコード
	 */
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
		this.valid = true;
	}

	/**
	 * メッセージIDを設定する。
	 * @param messageId {機能ID*100+モジュールID, メッセージ番号}
	 */
	public void setMessageId(int[] messageId) {
		// A null array or one shorter than two is ignored and the earlier IDs stay. The first
		// element packs two IDs: for example 1234 gives funcId 12 and moduleId 34.
		if (messageId != null && messageId.length >= 2) {
			funcId = messageId[0] / 100;
			moduleId = messageId[0] % 100;
			messageNo = messageId[1];
		}
	}

	/**
	 * 要求全体のエラーか(エラーコードとメッセージ番号がある)。
	 * @return 全体のエラーならtrue
	 */
	public boolean isOverAll() {
		return !valid || (errorCode != 0 && messageNo != 0);
	}

	/**
	 * 下位の要素にエラーがあるか(エラーコードはあるが全体のメッセージが無い)。
	 * @return 下位にエラーがあればtrue
	 */
	public boolean hasLowerNodeError() {
		return valid && errorCode != 0 && messageNo == 0;
	}

	/**
	 * エラー情報を作る。
	 * @return エラー情報(正常の場合はエラー番号0)
	 */
	public SJctrError createError() {
		if (!valid) {
			return new SJctrError(FUNC_SAN_IF, MODULE_SAN_IF, ERR_SAN_IF);
		}
		// Code 0 means normal, whatever message ID was read.
		if (errorCode == 0) {
			return new SJctrError(funcId, moduleId, SJctrError.ERR_NORMAL);
		}
		// With a code but no message number (the hasLowerNodeError case), the error code itself is
		// used as the message number.
		if (messageNo == 0) {
			return new SJctrError(funcId, moduleId, errorCode);
		}
		return new SJctrError(funcId, moduleId, messageNo);
	}

	/**
	 * 例外を作る。
	 * @return 例外
	 */
	public lanvivan.sn2.com.SJcException createException() {
		return createError().createException();
	}
}
