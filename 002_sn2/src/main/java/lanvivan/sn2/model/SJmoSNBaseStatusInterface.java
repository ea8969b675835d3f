package lanvivan.sn2.model;

import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.SJcMessage;

/**
 * <p>
 * 概要：SupperlierMgrから送られる例外情報の情報単位
 * </p>
 */
public class SJmoSNBaseStatusInterface implements SJbaseSystemStatusInterface {
	/**
	 * 現在完了している処理のフェーズ
	 */
	private int iPhase = 0;
	
	/**
	 * 原因復旧の見込みがない場合は、致命的エラーとするフラグ
	 */
	private boolean bFatal = false;

	/**
	 * 原因復旧の見込みがあり、繰り返しリクエストを送信しても良い場合リクエストの再送の要求
	 */
	private boolean bRetry = false;
	
	/**
	 * 例外のエラーコード
	 */
	private SJcMessage errMsgInfo = null;
	
	/**
	 * メソッド名   　：　setPhase
	 * 概要      　   ：　完了した処理のフェーズ設定
	 * @param phase		：　処理のフェーズ
	 */
	public void setPhase(int phase){
		
		// Plain value holder; fields are not synchronized, so a reader on another thread may see
		// stale values.
		iPhase = phase;
		
	}

	/**
	 * メソッド名   　：　setFatal
	 * 概要      　   ：　致命的なエラーなのかの設定　
	 * @param fatal		：　bFatal
	 */
	public void setFatal(boolean fatal){
		// Fatal and retry are independent flags; nothing here stops both from being true at once.
		bFatal = fatal;
	}
	
	/**
	 * メソッド名   　：　setReqRetry
	 * 概要      　　 ：　 リトライの要求を設定
	 * @param bRetry	：　リトライ要求の設定値、再送を必要とする場合true
	 */
	public void setReqRetry(boolean bRetry) {
		this.bRetry = bRetry;
	}
	
	/**
	 * メソッド名   　：　setErrorCode
	 * 概要      　　 ：　エラーコードの設定
	 * @param msg	：　エラーコードの設定値
	 */
	public void setErrorCode(SJcMessage msg) {
		// The message may be null, and getErrorCode then returns null.
		errMsgInfo = msg;
	}
	
	/**
	 * メソッド名   　：　getPhase
	 * 概要      　   ：　処理完了したフェーズの取得
	 */
	public int getPhase(){

		return iPhase;
}
	
	/**
	 * メソッド名   　：　isFatal
	 * 概要      	   ：　致命的エラーの判断を実行。
	 */
	public boolean isFatal() {
		return bFatal;
	}

	/**
	 * メソッド名   　：　getErrorCode
	 * 概要      　   ：　エラー理由コードの配達
	 */
	public SJcMessage getErrorCode() {
		
		return errMsgInfo;
	}
	
	/**
	 * メソッド名   　：　isReqRetry
	 * 概要      　   ：　再要求の可否を判定します。
	 */
	public boolean isReqRetry() {
		return bRetry;
	}
}
