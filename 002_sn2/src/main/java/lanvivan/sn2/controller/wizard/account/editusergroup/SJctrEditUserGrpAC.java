/*
 * Runs the apply step of the user group edit wizard. setApplyList receives a list of call
 * descriptions. applyStart looks up each described method by reflection and invokes it, in list
 * order, with the lock ID appended as a final long argument. The first failure stops the loop and
 * becomes an SJctrError through setError; when every call succeeds, the last call's return value
 * goes to setApplyResult. hasApplyResult and getResultData report on resultData, and the audit log
 * data object is held for callers to read or replace.
 */
package lanvivan.sn2.controller.wizard.account.editusergroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcExistDataException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundGroupException;
import lanvivan.sn2.com.utility.account.exception.SJcTypeErrorException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

/**
 * ユーザグループ編集ウィザード 全ユーザ情報をCMネットワークに送信する
 * <pre>
 * 　ユーザグループ編集ウィザード 全ユーザ情報をCMネットワークに送信する
 * </pre>
 *
 */
public class SJctrEditUserGrpAC extends SJctrApplyController {

	/**
	 * 情報を設定するリスト
	 */
	List<Map<String, Object>> addUsersDataList = null;
	
	/** 設定結果リスト */
	List<SJctrError> resultData = null;
	
	/**
	 * 監査ログ記録用のデータ。
	 */
	private SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();

	/**
	 * 情報を設定します。
	 * @param addUsersData 情報のリスト
	 */
	public void setApplyList(List<Map<String, Object>> addUsersData) {
		this.addUsersDataList = addUsersData;
	}

	/**
	 * 適用リストを取得する
	 * @return 適用リスト
	 */
	@Override
	public ArrayList<?> getSetList() {
		// The cast requires the list given to setApplyList to be an ArrayList; a null list is
		// returned as null.
		return (ArrayList<?>)this.addUsersDataList;
	}
	
	/**
	 * 監査ログ記録用クラスを取得します。
	 * @return 監査ログ記録用クラス
	 */
	public SJctrAccAdtLogData getAdtLogData() {
		return adtLogData;
	}

	/**
	 * 監査ログ記録用クラスを設定します。
	 * @param adtLogData 監査ログ記録用クラス
	 */
	public void setAdtLogData(SJctrAccAdtLogData adtLogData) {
		this.adtLogData = adtLogData;
	}

	/**
	 * 適用を開始します。メソッド呼び出しまでを行う。
	 * @param supplier データサプライヤ
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {

		SJctrLogUty logUty = new SJctrLogUty();
		logUty.setTitle(title);
		String strLogSubTitle = "applyStart";
		Object resultObject = null;
		boolean bResult = true;

		logUty.putlog(strLogSubTitle, "start");

		// A null list is reported as the generic error and nothing is invoked. An empty list
		// passes this check, runs no call and leads to setApplyResult(null).
		if (addUsersDataList == null) {
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty",null,40000);

			// 汎用エラー
			SJctrError error = new SJctrError(2, 22, 107010);
			setError(error);
			bResult = false;
		}

		if(bResult){
			for (Map<String, Object> map : addUsersDataList) {

				// Each map must hold KEY_METHOD_NAME, KEY_PARAM_CLASS, KEY_OBJECT and KEY_PARAM. A
				// missing class or parameter array makes the length reads below throw
				// NullPointerException, which this method does not catch.
				String methodName = (String)map.get("KEY_METHOD_NAME");

				// LockID用のlong型を追加するため、型情報の配列を１つ大きく作成
				Class<?> paramClassTmp[] = (Class<?>[])map.get("KEY_PARAM_CLASS");
				// For example, parameter types {String, String} become {String, String, long}. The
				// target method must therefore declare a long as its last parameter, or getMethod
				// below fails.
				Class<?> paramClass[] = new Class[paramClassTmp.length + 1];
				for( int i =0; i < paramClassTmp.length; i++){
					paramClass[i] = paramClassTmp[i];
				}

				// LockID用の型情報を設定
				paramClass[paramClassTmp.length] = long.class;

				Class<?> target =(Class<?>)map.get("KEY_OBJECT");
				Object params[] = (Object[])map.get("KEY_PARAM");

				// LockIDを設定するために、パラメータを１つ大きく作成
				Object paramsTmp[] = params;
				// Values are widened the same way, so {"a", "b"} becomes {"a", "b", lockId},
				// keeping each value at the same position as its type in paramClass.
				params = new Object[paramsTmp.length + 1];
				for( int i =0; i < paramsTmp.length; i++){
					params[i] = paramsTmp[i];
				}

				// LockID用のパラメータを最後に設定
				params[paramsTmp.length] = getLockId();

				Method method = null;
				// メソッド作成
				try {

					// getMethod finds only public methods whose parameter types match exactly. A
					// failure sets the generic error and stops the loop.
					method = target.getMethod(methodName,paramClass);

				} catch (Exception e) {
					logUty.putlog(strLogSubTitle, "[Logic Error]create Method is failed (Exception:"
							+ e.getClass().getSimpleName()+")", e,40000);

					// 汎用エラー
					SJctrError error = new SJctrError(2, 22, 107010);
					setError(error);
					bResult = false;
					break;
				}

				// メソッド実行
				try {
					// resultObject is overwritten on each pass, so only the last call's return
					// value reaches setApplyResult. Calls already made are not undone here when a
					// later one fails.
					resultObject = method.invoke(target,params);

				} catch (InvocationTargetException ex) {
					// The exception thrown inside the invoked method is taken out of
					// InvocationTargetException, and its type chooses the error code below.
					RuntimeException err =(RuntimeException) new RuntimeException().initCause(ex.getCause());
					logUty.putlog(strLogSubTitle, "[Logic Error]Method invoke() is failed(" + method.getName() +":"
								+err.getCause().getClass().getSimpleName()+ ")", err.getCause() ,40000);

					// The checks run in this order and the first matching type decides the error;
					// a communication error uses function ID 201 instead of 2.
					if ( err.getCause() instanceof SJcExistDataException ) {
						// 「指定されたユーザグループ名は既に存在しています」
						SJctrError error = new SJctrError(2, 22, 106062);
						setError(error);
					} else if ( err.getCause() instanceof SJcTypeErrorException ) {
						// 「ユーザグループ名が不正です」
						SJctrError error = new SJctrError(2, 22, 106057);
						setError(error);
					} else if ( err.getCause() instanceof SJcNotFoundGroupException ) {
						SJctrError error = new SJctrError(2, 22, 107011);
						setError(error);
					} else if ( err.getCause() instanceof SJcCommunicationErrorException ) {
						logUty.putlog(strLogSubTitle, "[CommunicationError]Method invoke() is failed(" + method.getName() +":"
								+err.getClass().getSimpleName() + ")", err ,40000);

						// 208000番台のエラーを出力
						SJctrError error = new SJctrError(201, 22, 208003);
						setError(error);
					} else if ( err.getCause() instanceof SJcException  ) {

						logUty.putlog(strLogSubTitle, "[CommunicationError]Method invoke() is failed(" + method.getName() +":"
								+err.getClass().getSimpleName() + ")", err,40000);
						// The message's function, module and message IDs must be decimal strings,
						// since Integer.parseInt throws NumberFormatException otherwise and
						// nothing here catches it. A missing message falls back to the generic
						// error.
						SJcException e = (SJcException)err.getCause();
						SJcMessage msg = e.getMsg();
						if(msg != null){
							SJctrError error = new SJctrError(
									Integer.parseInt(msg.getFunctionID()),
									Integer.parseInt(msg.getModuleID()),
									Integer.parseInt(msg.getMsgID()));
							setError(error);
						}else{
							// 汎用エラー
							SJctrError error = new SJctrError(2, 22, 107010);
							setError(error);
						}

					} else {

						// 汎用エラー
						SJctrError error = new SJctrError(2, 22, 107010);
						setError(error);

					}
					bResult = false;
					break;

				} catch (Exception e) {
					logUty.putlog(strLogSubTitle, "[Logic Error]Method invoke() is failed(" + method.getName() +":"
							+e.getClass().getSimpleName() + ")", null,40000);

					// 汎用エラー
					SJctrError error = new SJctrError(2, 22, 107010);
					setError(error);
					bResult = false;
					break;
				}
				
			}
		}
		
		// The result is recorded only when no step failed; after a failure, the error set above
		// stands instead.
		if(bResult) {
			setApplyResult(resultObject);
		}

		logUty.putlog(strLogSubTitle, "end");

	}
	
	
	/**
	 * リストを取得する。
	 * @return リスト
	 */
	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}
	
	/**
	 * 適用処理履歴が存在するかを返す
	 * @return 適用処理履歴結果<br>
	 * ｛ false:存在しない true:存在する ｝
	 */
	@Override
	public boolean hasApplyResult() {
		boolean bRet = false;
	
		// True once resultData holds a non-null list, even an empty one.
		if (resultData != null) {
			// 結果を取得済みの場合
			bRet = true;
		}
		
		return bRet;
	}

	/**
	 * 適用完了後にCacheに参照するリードタイムを返す
	 *
	 * @return リードタイム(分)
	 */
	@Override
	public int getLeadTime() {
		int leadTime = 1;
		return leadTime;
	}
	
}
