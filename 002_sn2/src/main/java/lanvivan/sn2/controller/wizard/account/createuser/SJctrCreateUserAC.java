/*
 * Runs the create-user apply as a chain of reflective calls. Each map in the apply list names a
 * class, a public method, its parameter types and values, and an encryption flag for each value.
 * applyStart handles the maps in list order: it decrypts flagged values, appends the lock ID as a
 * trailing long argument, resolves the method with getMethod and invokes it. The first failure
 * sets one SJctrError and stops the chain. Only when every call succeeds is the last call's return
 * value stored with setApplyResult.
 */
package lanvivan.sn2.controller.wizard.account.createuser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcExistDataException;
import lanvivan.sn2.com.utility.account.exception.SJcInvalidDataException;
import lanvivan.sn2.com.utility.account.exception.SJcMaxCreateException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundGroupException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

/**
 * ユーザ作成受付コントローラ
 *
 */
public class SJctrCreateUserAC extends SJctrApplyController {
	/** アプライデータリスト */
	private List<Map<String, Object>> createUserDataList = null;
	/** 結果データ */
	private List<SJctrError> resultData = null;

	private SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();

	/**
	 * アプライデータリストセット
	 * @param createUserData
	 */
	public void setApplyList(List<Map<String, Object>> createUserData){
		// The list is stored by reference and read only when applyStart runs, so it must be set
		// before the apply begins.
		createUserDataList = createUserData;
	}

	/**
	 * アプライデータリスト取得
	 */
	@Override
	public ArrayList<?> getSetList() {
		// The stored list must be an ArrayList or null; otherwise this cast throws
		// ClassCastException.
		return (ArrayList<?>)createUserDataList;
	}

	/**
	 * @return adtLogData
	 */
	public SJctrAccAdtLogData getAdtLogData() {
		return adtLogData;
	}

	/**
	 * @param adtLogData セットする adtLogData
	 */
	public void setAdtLogData(SJctrAccAdtLogData adtLogData) {
		this.adtLogData = adtLogData;
	}


	/**
	 * ユーザ作成開始
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		SJctrLogUty logUty = new SJctrLogUty();
		logUty.setTitle(title);
		final String strLogSubTitle = "applyStart";
		Object resultObject = null;
		boolean bResult = true;
		logUty.putlog(strLogSubTitle, "start");

		// A null list yields the generic 2/22/107010 error and makes no calls. An empty list
		// passes the check, runs nothing and stores a null apply result.
		if(createUserDataList == null) {
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);

			SJctrError error = new SJctrError(2, 22, 107010);
			setError(error);

			bResult = false;	//エラー時
		}

		// メソッドの取得・実行
		if (bResult) {
			for(Map<String, Object> map : createUserDataList) {
				// メソッド名の取得
				String methodName = (String)map.get("KEY_METHOD_NAME");
				// メソッドに渡すパラメータクラスの設定
				Class<?>[] paramClassTmp = (Class<?>[])map.get("KEY_PARAM_CLASS");
				// For example, KEY_PARAM_CLASS {String.class, int.class} becomes {String.class,
				// int.class, long.class}, so the target method must take the lock ID as its last
				// parameter.
				Class<?>[] paramClass = new Class<?>[paramClassTmp.length + 1];	// 長さは、呼び出し元の1つ分+1（lockIdの分）
				for (int i=0; i < paramClassTmp.length; i++) {
					paramClass[i] = paramClassTmp[i];
				}
				// The primitive long.class is required because getMethod matches parameter types
				// exactly and would not find a method declared with long when given Long.class.
				paramClass[paramClassTmp.length] = long.class;	// ロックIDを呼び出すメソッドの引数に追加 ※ 型はlongなので、long.classと指定
				// クラスの取得
				Class<?> uty = (Class<?>)map.get("KEY_OBJECT");
				// メソッドに渡すパラメータの設定
				Object[] paramsTmp = (Object[])map.get("KEY_PARAM");
				// KEY_ENCRYPT needs a flag for every value in KEY_PARAM, and each flagged value
				// must be a String of encrypted text, which is decrypted before the call.
				boolean encrypt[] = (boolean[])map.get("KEY_ENCRYPT");
				Object[] params = new Object[paramsTmp.length + 1];
				// ロックIDを呼び出すメソッドのパラメータ文1つ多くなるのでその分、設定
				for (int i=0; i < paramsTmp.length; i++) {
					if (encrypt[i]) {
						params[i] = SJcSecureUty.decryptStrToStr((String)paramsTmp[i]);
					} else {
						params[i] = paramsTmp[i];
					}
				}

				// ロックID取得 & 設定
				params[paramsTmp.length] = getLockId();

				//メソッド情報取得
				Method method = null;
				try {
					// getMethod resolves only public methods with exactly these parameter types,
					// and any failure here stops the loop with the generic error.
					method = uty.getMethod(methodName, paramClass);
				} catch (Exception e) {
					logUty.putlog(strLogSubTitle, "[Logic Error]create Method is failed (Exception:" + e.getClass().getSimpleName() + ")", e, 40000);

					SJctrError error = new SJctrError(2, 22, 107010);
					setError(error);

					bResult = false;	//エラー時
					break;
				}
				//メソッド呼び出し
				try {
					// The Class object is passed as the target, which Method.invoke ignores for
					// static methods. resultObject is overwritten on each pass, so only the last
					// call's result survives.
					resultObject = method.invoke(uty, params);

				} catch (InvocationTargetException ex) {
					// The exception thrown inside the invoked method is the cause of the
					// InvocationTargetException; it is rewrapped so the checks below can classify
					// it by type.
					RuntimeException err = (RuntimeException)new RuntimeException().initCause(ex.getCause());
					logUty.putlog(strLogSubTitle, "[Logic Error]Method invoke() is failed(" + method.getName() + ":" + err.getCause().getClass().getSimpleName() + ")", err.getCause(), 40000);

					// Known account failures map to fixed messages: existing data 106044, invalid
					// data 205421, creation limit 106043 and group not found 107011.
					if (err.getCause() instanceof SJcExistDataException) {
						SJctrError error = new SJctrError(2, 22, 106044);
						setError(error);
					} else if (err.getCause() instanceof SJcInvalidDataException) {
						SJctrError error = new SJctrError(2, 22, 205421);
						setError(error);
					} else if (err.getCause() instanceof SJcMaxCreateException) {
						SJctrError error = new SJctrError(2, 22, 106043);
						setError(error);
					} else if (err.getCause() instanceof SJcNotFoundGroupException) {
						SJctrError error = new SJctrError(2, 22, 107011);
						setError(error);
					} else if (err.getCause() instanceof SJcCommunicationErrorException) {
						logUty.putlog(strLogSubTitle, "[CommunicationError]Method invoke() is failed(" + method.getName() + ":" + err.getClass().getSimpleName() + ")", err, 40000);
						// Communication errors use function ID 201 instead of 2.
						SJctrError error = new SJctrError(201, 22, 208003);
						setError(error);
					} else if (err.getCause() instanceof SJcException) {
						// その他の例外処理
						//設定されたエラー内容を保持
						logUty.putlog(strLogSubTitle, "[CommunicationError]Method invoke() is failed(" + method.getName() + ":" + err.getClass().getSimpleName() + ")", err, 40000);

						SJcException e = (SJcException)err.getCause();
						SJcMessage msg = e.getMsg();
						if (msg != null) {
							// Other SJcExceptions carry their own message IDs. Each ID must be a
							// numeric string, because Integer.parseInt throws
							// NumberFormatException otherwise.
							SJctrError error = new SJctrError(
									Integer.parseInt(msg.getFunctionID()),
									Integer.parseInt(msg.getModuleID()),
									Integer.parseInt(msg.getMsgID()));
							setError(error);
						} else {
							SJctrError error = new SJctrError(2, 22, 107010);
							setError(error);
						}
					} else {
						SJctrError error = new SJctrError(2, 22, 107010);
						setError(error);
					}
					// Later entries are not invoked after a failure, while the entries before it
					// have already run.
					bResult = false;	//エラー時
					break;

				} catch (Exception e) {
					logUty.putlog(strLogSubTitle, "[Logic Error]Method invoke() is failed(" + method.getName() + ":" + e.getClass().getSimpleName() + ")", e, 40000);

					SJctrError error = new SJctrError(2, 22, 107010);
					setError(error);

					bResult = false;	//エラー時
					break;
				}
			}
		}

		if (bResult) {	//エラーが無い時のみ
			setApplyResult(resultObject);
		}
		logUty.putlog(strLogSubTitle, "end");
	}

	/**
	 * 結果データの取得
	 * @return resultData
	 */
	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	@Override
	public int getLeadTime() {
		// A fixed lead time of 1 is reported for every create-user apply.
		int leadTime = 1; //デフォルト値
		return leadTime;
	}
}
