package lanvivan.sn2.model.data.util;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.rmi.SanResponse;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;

/**
 * <PRE>
 * iSCSI 情報(キーバリュー応答)に関する共通処理。
 * </PRE>
 */
/**
 * <PRE>
 * モデルデータ(SJmoIscsiUtility)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoIscsiUtility {

	private SJmoIscsiUtility() {
	}

	/**
	 * 応答がエラーでないかを確かめる。応答が null か、エラーコードが 0 以外なら例外を投げる。
	 * @param response 応答
	 * @param strClass 呼出元クラス名(ログ用)
	 * @param strMethod 呼出元メソッド名(ログ用)
	 * @throws SJmoException エラーの場合
	 */
	public static void checkErrorInfo(SanResponse response, String strClass, String strMethod)
			throws SJmoException {
		if (null == response) {
			SJmoUtility.putLogDetail(strClass, strMethod, "SanResponse is null");
			throw SJmoUtility.getException(201, 23, 107000, strClass, strMethod);
		}
		int iErrorCode;
		try {
			iErrorCode = response.errorCode();
		} catch (SanDataException dataExp) {
			SJmoUtility.putLogDetail(strClass, strMethod, "ErrorInfo unreadable:" + dataExp);
			throw SJmoUtility.getException(201, 23, 107000, strClass, strMethod);
		}
		if (0 != iErrorCode) {
			SJmoUtility.putLogDetail(strClass, strMethod, "ErrorCode=" + iErrorCode);
			throw SJmoUtility.getException(201, 23, 107000, strClass, strMethod);
		}
	}
}
