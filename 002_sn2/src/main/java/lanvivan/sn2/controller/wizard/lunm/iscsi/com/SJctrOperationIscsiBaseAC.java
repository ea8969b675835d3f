/*
 * Common result handling for the iSCSI apply controllers. setApplyResult first lets the superclass
 * record the response, then starts a fresh resultData list. setRepError reads the top-level
 * MessageId and sets either a default error or an iSCSI error. Only when that error is nonzero
 * does it call the subclass's setDetailError, which adds entries to resultData for the ports,
 * targets, users, names or paths that failed. hasApplyResult reports whether any such entries
 * exist.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

public abstract class SJctrOperationIscsiBaseAC extends SJctrApplyController implements SJmoKeyValueDefine_IF {

	private static final long serialVersionUID = 7799595275768212351L;

	/**
	 * Null until setApplyResult first runs, so hasApplyResult returns false before any response
	 * has been handled.
	 */
	protected List<SJctrError>	resultData;						// 申請結果の情報列（iSCSIポート及びiSCSIターゲットに関するエラー情報）
	protected int				iApplySize;						// 適用数

	/**
	 * コンストラクタ
	 */
	public SJctrOperationIscsiBaseAC() {
		super();
		resultData = null;
		iApplySize = 0;
	}

	/**
	 * エラー情報列のゲッター
	 *
	 *  エラー情報列を返す<br>
	 *
	 */
	@Override
	protected List<SJctrError> getResultData() {
		return this.resultData;
	}

	/**
	 * 申請処理結果（エラー有無の判定）<br>
	 */
	@Override
	public boolean hasApplyResult() {
		boolean rtn = false;

		// True only when detail errors were collected; a top-level error with no detail entries
		// still gives false.
		if ( resultData != null && resultData.size() > 0 ) {
			rtn = true;
		}

		return rtn;
	}

	// ----------------------------------------------------------------
	// Data Controllerのメソッド
	// ----------------------------------------------------------------
	/**
	 * 申請処理結果のセット<br>
	 *
	 * <ol>
	 * <li> 応答情報（resultObject）のエラーコードを解析し、セットする。</li>
	 * <li> 応答情報（resultObject）が正しくない場合は、エラーコードを設定。</li>
	 * <li> エラーがあれば、setDetailError()を呼び出してエラー情報列を生成する。</li>
	 * </ol>
	 * @param resultObject 応答情報
	 *
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);

		// Default error object; its values are passed on unchanged when the response shows no
		// error.
		SJctrError error = new SJctrError(12, 22, 0);
		// Recreated on every call so entries from an earlier response never carry over.
		resultData = new ArrayList<SJctrError>();	// エラー情報列の再生成

		try {
			// 応答情報の判定
			if (!(resultObject instanceof SanResponse)) {
				// A result that is not a SanResponse sets error 107001 and skips all parsing, so
				// resultData stays empty.
				error.setError(107001);
				setError(error);
			} else {
				// RepErrorセット
				this.setRepError((SanResponse)resultObject, error);
				// エラー有の場合
				if ( getError().getError() != 0 ) {
					// エラー詳細を取得 -> SetDetailError()で定義している
					this.setDetailError((SanResponse)resultObject);
				}
			}
		} catch (SanDataException sdEx) {
			// A SanDataException from reading the top-level or detail error info replaces the
			// error with one built from the exception; entries added to resultData before the
			// throw remain.
			SJctrLogUty.error( title, "setApplyResult", "The error occurred during generating SJctrError from SanResponse." + sdEx.getMessage() );
			error = SJctrError.parseError(sdEx);
			setError(error);
		}
	}

	/**
	 * setApplyResultメソッド時の内部メソッド
	 * @param resultObject
	 * @param error
	 * @throws SanDataException
	 */
	private void setRepError(SanResponse resultObject, SJctrError error) throws SanDataException {
		// Sets the iSCSI error built from MessageId when its second element is nonzero, otherwise
		// the default passed in. Either way setError is called, so getError in the caller reflects
		// this response.
		try {
			// 応答情報が含まれているオブジェクトを取得
			SanObject errInfo = (SanObject)resultObject.getObj( "ErrorInfo" );
			int[] errMsgId = errInfo.getIntArray( "MessageId" );
			// MessageId[1]：エラーコードクラスの判定を行う
			if ( 0 != errMsgId[1] ) {
				// エラー情報を生成
				SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError( errMsgId );
				// Only the local parameter is reassigned; the setError call below is what makes
				// the new error visible to the caller.
				error =iscsiError;
			}

			setError(error);
		}
		catch ( SanDataException e ) {
			//返ってきたオブジェクトが期待したものでない場合は例外をスロー
			throw e;
		}
	}

	/**
	 * エラー情報列のセット<br>
	 *
	 * 申請結果から、必要な単位のオブジェクト（iSCSIポートエラーやiSCSIターゲットエラー等）を取得せ、エラー情報列を生成する。
	 *
	 */
	protected abstract void setDetailError(SanResponse resultObject) throws SanDataException;
}
