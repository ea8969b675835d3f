/*
 * Runs a stored list of reflective method calls as one apply step for adding users to groups.
 * setApplyList stores a list of maps, each naming a method, its parameter types, a target class
 * and its arguments. applyStart appends the lock ID to each call's types and arguments, then
 * invokes the calls in list order and stops at the first failure. Exceptions thrown by a call
 * become an error through setError, and a per-user failure list is turned into resultData.
 * hasApplyResult reports whether that per-user data exists.
 */
package lanvivan.sn2.controller.wizard.account.addusers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcFailDataException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundGroupException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

/**
 * @class SJctrAddUsersAC
 *
 *        ユーザーの割り当て完了用クラス
 *
 */
public class SJctrAddUsersAC extends SJctrApplyController {

	/**
	 * Stays null until setApplyList is called; applyStart treats null as an error and invokes
	 * nothing.
	 */
	List<Map<String, Object>> addUsersDataList = null;
	// エラー情報保持
	List<SJctrError> resultData = null;
	/**
	 * Each element of resultData matches one requested user ID, in request order. It is set only
	 * when a call fails with SJcFailDataException.
	 */
	private SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();

	/*
	 * インデックス定数
	 */
	public static final int INDEX_USER_ID = 0;
	/**
	 * Position of each argument in a call's argument array; INDEX_USER_ID is read as the String[]
	 * of requested user IDs.
	 */
	public static final int INDEX_GRP_NAME = 1;

	/**
	 * @brief Constructor
	 */
	public SJctrAddUsersAC() {
		super();
	}

	/**
	 * @brief 本クラスが適用したい引数を受け取り、本クラス内で保持するインタフェース
	 * @param addUsersData
	 :List<Map<String, Object>> 適用するメソッド情報のリスト<br>
	 */
	public void setApplyList(List<Map<String, Object>> addUsersData) {
		this.addUsersDataList = addUsersData;
	}

	/**
	 * @brief 保持している適用情報のリストを返却するインタフェース
	 * @override
	 * @return MustUse@ret
	 :ArrayList 適用情報のリスト<br>
	 */
	@Override
	public ArrayList<?> getSetList() {
		// The cast requires the list passed to setApplyList to be an ArrayList.
		return (ArrayList<?>) this.addUsersDataList;
	}

	/**
	 * ログ出力に必要な情報取得
	 * @return アカウントログ用データクラス
	 */
	public SJctrAccAdtLogData getAdtLogData() {
		return adtLogData;
	}

	/**
	 * ログ出力に必要な情報設定
	 * @param adtLogData アカウントログ用データクラス
	 */
	public void setAdtLogData(SJctrAccAdtLogData adtLogData) {
		this.adtLogData = adtLogData;
	}

	/**
	 * @brief 本クラスが保持するリスト情報をもとに本クラスの適用動作をstartするインタフェース
	 * @override
	 * @param MayChange@@supplier
	 : SJdsSupplierAgent Supplierエージェント<br>
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		// (0)ログユーティリティを生成する
		SJctrLogUty logUty = new SJctrLogUty();
		logUty.setTitle(title);
		String strLogSubTitle = "applyStart";
		Object resultObject = null;

		// (1)引数チェック
		boolean bResult = true;
		logUty.putlog(strLogSubTitle, "start");
		// (2)addUsersDataをnullチェック
		if(addUsersDataList == null){
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
			SJctrError error = new SJctrError(2, 22, 107010);
			setError(error);
			bResult = false;
		}

		// (3)リストの各要素のメソッドを実行
		if(bResult == true){
			for(Map<String, Object> map : addUsersDataList){

				// (3-1)実行メソッド名の取得
				String methodName = (String) map.get("KEY_METHOD_NAME");

				// (3-3-0)ロックIDの引数クラスを最後に追加
				Class<?>[] paramClassTmp = (Class<?>[]) map.get("KEY_PARAM_CLASS");
				// Copies the declared types and adds long.class for the lock ID. For example,
				// {String.class, boolean.class} becomes {String.class, boolean.class, long.class},
				// so getMethod looks for a method with a trailing long parameter.
				Class<?>[] paramClass = new Class<?>[paramClassTmp.length + 1];
				for(int i = 0; i < paramClassTmp.length; i++){
					paramClass[i] = paramClassTmp[i];
				}
				paramClass[paramClassTmp.length] = long.class;

				// (3-2)実行対象クラスの取得
				Class<?> uty = (Class<?>) map.get("KEY_OBJECT");

				// (3-3-0)ロックIDを引数の最後に追加
				Object[] paramsTmp = (Object[]) map.get("KEY_PARAM");
				Object[] params = new Object[paramsTmp.length + 1];
				for(int i = 0; i < paramsTmp.length; i++){
					params[i] = paramsTmp[i];
				}
				// The lock ID goes last, which matches the long.class added to the parameter types
				// above.
				params[paramsTmp.length] = getLockId();

				// (3-4)実行メソッドの取得
				Method method = null;
				try {
					// getMethod finds public methods only, including inherited ones; a missing
					// signature stops the loop with a generic error.
					method = uty.getMethod(methodName, paramClass);
				} catch (Exception e) {
					logUty.putlog(strLogSubTitle, "[Logic Error]create Method is failed (Exception:"+e.getClass().getSimpleName()+")", e, 40000);
					SJctrError error = new SJctrError(2, 22, 107010);
					setError(error);
					bResult = false;
					// (5)ループ脱出
					break;
				}

				//コマンドの実行
				try{
					// The Class object is passed as the receiver, and Method.invoke ignores the
					// receiver when the target method is static. Only the last call's return value
					// is kept as the result.
					resultObject = method.invoke(uty, params);
				} catch(InvocationTargetException ite) {
					// Wraps the exception thrown by the invoked method, so ex.getCause() below
					// gives that exception itself rather than the reflection wrapper.
					Throwable ex = (Throwable) new RuntimeException().initCause(ite.getCause());
					logUty.putlog(strLogSubTitle, "[Logic Error]Method invoke() is failed(" + method.getName() + ":" + ex.getCause().getClass().getSimpleName() + ")", ex.getCause(), 40000);
					// The order of the checks matters: the specific exception types are tested
					// before the general SJcException, so they get their own error codes.
					if(ex.getCause() instanceof SJcNotFoundGroupException){
						// (x1)存在しないグループが選択してあった
						SJctrError error = new SJctrError(2, 22, 107011);
						setError(error);
					} else if(ex.getCause() instanceof SJcFailDataException){
						// (x3)追加できなかったユーザーがある
						SJcFailDataException e = (SJcFailDataException) ex.getCause();
						String[] fail_users = e.getFailData();
						// The first argument of the failing call is expected to be the String[] of
						// user IDs being added.
						String[] userID_array = (String[]) params[INDEX_USER_ID];
						resultData = makeErrorList(fail_users, userID_array);

						SJctrError error = new SJctrError(2, 22, 106052);
						setError(error);
					} else if(ex.getCause() instanceof SJcCommunicationErrorException){
						// (x2)本体から例外[通信エラー]が投げられた
						logUty.putlog(strLogSubTitle, "[CommunicationError]Method invoke() is failed(" + method.getName() + ":" + ex.getClass().getSimpleName() + ")", ex, 40000);
						SJctrError error = new SJctrError(201, 22, 208003);
						setError(error);
					} else if(ex.getCause() instanceof SJcException){
						logUty.putlog(strLogSubTitle, "[CommunicationError]Method invoke() is failed(" + method.getName() + ":" + ex.getClass().getSimpleName() + ")", ex, 40000);
						SJcException e = (SJcException) ex.getCause();
						SJcMessage msg = e.getMsg();
						if(msg != null){
							// Builds the error from the message's function, module and message
							// IDs, each parsed from text to int.
							SJctrError error = new SJctrError(Integer.parseInt(msg.getFunctionID()),
									Integer.parseInt(msg.getModuleID()),
									Integer.parseInt(msg.getMsgID()));
							setError(error);
						}else{
							SJctrError error = new SJctrError(2, 22, 107010);
							setError(error);
						}
					} else {
						SJctrError error = new SJctrError(2, 22, 107010);
						setError(error);
					}
					// After any failure the loop stops, so later calls in the list are never
					// invoked and no apply result is set.
					bResult = false;
					// (5)ループ脱出
					break;
				} catch(Exception ex){
					logUty.putlog(strLogSubTitle, "[Logic Error]Method invoke() is failed(" + method.getName() + ":" + ex.getClass().getSimpleName() + ")", null, 40000);
					SJctrError error = new SJctrError(2, 22, 107010);
					setError(error);
					bResult = false;
					// (5)ループ脱出
					break;
				}
			}
		}

		// (6)Apply結果の格納
		if(bResult == true){
			// The apply result is set only when every call in the list succeeded.
			setApplyResult(resultObject);
		}

		logUty.putlog(strLogSubTitle, "end");

	}

	/**
	 * @brief Apply後のCC側のError情報を返却するインタフェース
	 * @override
	 * @return MustUse@resultData
	 :List<SJctrError> Apply後のCC側のError情報
	 */
	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	/**
	 * @brief このコントローラが、Applyの際に結果を返すかどうかの確認インタフェース
	 * @override
	 * @return MustUse@bRet
	 :Boolean エラー情報がある場合はtrue<br>
	 */
	@Override
	public boolean hasApplyResult() {
		// True only after a per-user failure list was built; other errors leave this false.
		boolean bRet = false;
		if(resultData != null){
			bRet = true;
		}
		return bRet;
	}

	/**
	 * @brief リードタイム獲得インタフェース
	 * @override
	 * @return MustUse@leadTime
	 :int リードタイム<br>
	 */
	@Override
	public int getLeadTime() {
		int leadTime = 1;
		// 固定値

		return leadTime;
	}

	/************************ private method ************************/
	private List<SJctrError> makeErrorList(String[] errUserID_array, String[] addUserID_array){

		List<SJctrError> ret = null;

		if(errUserID_array != null && addUserID_array != null){

			ret = new ArrayList<SJctrError>();
			for(String userID: addUserID_array){

				// エラーではない場合は、メッセージID 0 のエラーコードを設定しておく
				SJctrError err_detail = new SJctrError(getError().getFunc(), getError().getModule(), 0);
				// binarySearch needs a sorted array, so the failed-ID array is sorted in place
				// before each lookup.
				Arrays.sort(errUserID_array);
				if(Arrays.binarySearch(errUserID_array, userID) >= 0){
					err_detail = new SJctrError(2, 22, 106052);
				}

				ret.add(err_detail);
			}
		}
		return ret;
	}
}
