/*
 * Runs the edit-user apply step. Each apply-list entry names a class, a method, parameter types
 * and arguments. applyStart looks the method up by reflection, appends the lock id as a trailing
 * long argument and invokes it. Entries run in list order, and the first failure stops the loop,
 * records one SJctrError through setError and skips setApplyResult. setApplyList must be called
 * before applyStart, and the audit log data is held separately for callers to read or replace.
 */
package lanvivan.sn2.controller.wizard.account.edituser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcFailDataException;
import lanvivan.sn2.com.utility.account.exception.SJcInvalidDataException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundUserException;
import lanvivan.sn2.com.utility.account.exception.SJcTypeErrorException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

public class SJctrEditUserAC extends SJctrApplyController {

	/**
	 * Each map must hold KEY_METHOD_NAME, KEY_PARAM_CLASS, KEY_OBJECT and KEY_PARAM, with the
	 * parameter types and arguments matching one to one.
	 */
	List<Map<String, Object>> editUserDataList = null;
	List<SJctrError>          resultData       = null;

	/**
	 * Starts as an empty audit data object, so getAdtLogData returns non-null unless setAdtLogData
	 * replaces it with null.
	 */
	private SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();

	/**
	 * <p>申請リスト設定処理。</p>
	 * @param editUserData 申請リスト
	 */
	public void setApplyList(List<Map<String, Object>> editUserData) {
		this.editUserDataList = editUserData;
	}

	/**
	 * <p>申請リスト返却処理。</p>
	 * @return 申請リスト
	 */
	@Override
	public ArrayList<?> getSetList() {
		// The list is cast to ArrayList, so a list of another type makes this call throw
		// ClassCastException.
		return (ArrayList<?>)editUserDataList;
	}

	/**
	 * <p>監査ログ出力データ返却処理。</p>
	 * @return 監査ログ出力データ
	 */
	public SJctrAccAdtLogData getAdtLogData() {
		return adtLogData;
	}

	/**
	 * <p>監査ログ出力データ設定処理。</p>
	 * @param adtLogData 監査ログ出力データ
	 */
	public void setAdtLogData(SJctrAccAdtLogData adtLogData) {
		this.adtLogData = adtLogData;
	}

	/**
	 * 申請処理実行。
	 * 申請内容に応じて、適切なサプライヤのメソッドを実行する。
	 *
	 * @param supplier サプライヤエージェント（未使用）
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier){
		// ログ出力ユーティリティの生成
		SJctrLogUty logUty = new SJctrLogUty();
		logUty.setTitle(title);
		// ログ出力（開始）
		String strLogSubTitle = "applyStart";
		Object resultObject = null;
		boolean bResult = true;
		logUty.putlog(strLogSubTitle, "start");
		// A null list fails with error (2, 22, 107010). An empty list passes, runs no entry and
		// leaves resultObject null, and that null is then stored as the apply result.
		if(editUserDataList ==null){
			// ログ出力
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000 );
			// エラーのセット
			SJctrError error = new SJctrError(2,
												22,
												107010);
			setError(error);
			// 結果が失敗
			bResult = false;
		}
		if(bResult){
			// 登録申請の設定を行う
			for(Map<String,Object> map:editUserDataList){
				// メソッド情報を取り出す
				String mName = (String)map.get("KEY_METHOD_NAME");
				Class<?>[] methodClassTmp = (Class<?>[])map.get("KEY_PARAM_CLASS");
				// The lookup signature gets one extra long slot at the end, so {String.class,
				// int.class} becomes {String.class, int.class, long.class}. The target method must
				// therefore take the lock id as its last parameter.
				Class<?>[] methodClass = new Class<?>[methodClassTmp.length+1];
				for(int i=0; i<methodClassTmp.length; i++){
					methodClass[i] = methodClassTmp[i];
				}
				methodClass[methodClassTmp.length] = long.class;
				Class<?> target = (Class<?>)map.get("KEY_OBJECT");

				// データを取り出す
				Object[] arg = (Object[]) map.get("KEY_PARAM");
				Object[] methodArgTmp = arg;
				Object[] methodArg = new Object[methodArgTmp.length+1];
				for(int i=0; i<methodArgTmp.length; i++){
					methodArg[i] = methodArgTmp[i];
				}
				// The argument array mirrors the signature, so {"u1", 3} becomes {"u1", 3,
				// lockId}, boxed as Long so invoke can unbox it into the long parameter.
				methodArg[methodArgTmp.length] = Long.valueOf(getLockId());

				// システム側のメソッドを取得する
				Method method = null;
				try {
					// getMethod finds only public methods, including inherited ones, and an
					// unknown name or signature lands in the catch below.
					method = target.getMethod(mName, methodClass);
				} catch (Exception e) {
					logUty.putlog(strLogSubTitle, "[Logic Error]create Method is failed (Exception:" + e.getClass().getSimpleName() + ")", e,  40000 );
					// エラーのセット
					SJctrError error = new SJctrError(2,
														22,
														107010);
					setError(error);
					bResult = false;
					break;
				}
				// データの登録を行う
				try {
					// The Class object itself is passed as the receiver. Each successful call
					// overwrites resultObject, so only the last entry's return value becomes the
					// apply result.
					resultObject = method.invoke(target, methodArg);
				} catch(InvocationTargetException ex){
					// The InvocationTargetException wraps what the invoked method threw, and that
					// cause picks the error code. The checks run in this order, so the first
					// matching type wins.
					RuntimeException err = (RuntimeException) new RuntimeException().initCause(ex.getCause());
					logUty.putlog(strLogSubTitle, "[Logic Error]Method invoke() is failed(" + method.getName()
							+ ":" + err.getCause().getClass().getSimpleName() + ")", err.getCause(),  40000 );
					if(err.getCause() instanceof SJcNotFoundUserException){
						// エラーのセット
						SJctrError error = new SJctrError(2,
															22,
															107012);
						setError(error);
					} else if(err.getCause() instanceof SJcInvalidDataException){
						// エラーのセット
						SJctrError error = new SJctrError(2,
															22,
															205421);
						setError(error);
					} else if(err.getCause() instanceof SJcTypeErrorException){
						// エラーのセット
						SJctrError error = new SJctrError(2,
															22,
															106048);
						setError(error);
					} else if(err.getCause() instanceof SJcFailDataException){
						// エラーのセット
						SJctrError error = new SJctrError(2,
															22,
															106049);
						setError(error);
					} else if(err.getCause() instanceof SJcCommunicationErrorException){
						// Communication errors get a second log entry and are the only case here
						// whose first error code is 201.
						logUty.putlog(strLogSubTitle, "[CommunicationError]Method invoke() is failed(" + method.getName()
								+ ":" + err.getClass().getSimpleName() + ")", err,  40000 );
						// エラーのセット
						SJctrError error = new SJctrError(201,
															22,
															208003);
						setError(error);
					} else if(err.getCause() instanceof SJcException){
						logUty.putlog(strLogSubTitle, "[CommunicationError]Method invoke() is failed(" + method.getName()
								+ ":" + err.getClass().getSimpleName() + ")", err,  40000 );
						SJcException e = (SJcException)err.getCause();
						SJcMessage msg = e.getMsg();
						if(msg != null){
							// エラーのセット
							SJctrError error = new SJctrError(Integer.parseInt(msg.getFunctionID()),
																Integer.parseInt(msg.getModuleID()),
																Integer.parseInt(msg.getMsgID()));
							setError(error);
						} else {
							// エラーのセット
							SJctrError error = new SJctrError(2,
																22,
																107010);
							setError(error);
						}
					} else {
						// エラーのセット
						SJctrError error = new SJctrError(2,
															22,
															107010);
						setError(error);
					}
					// A failure stops the loop at the current entry, and entries already invoked
					// are not revisited.
					bResult = false;
					break;
				} catch(Exception e) {
					logUty.putlog(strLogSubTitle, "[Logic Error]Method invoke() is failed(" + method.getName()
							+ ":" + e.getClass().getSimpleName() + ")", null,  40000 );
					// エラーのセット
					SJctrError error = new SJctrError(2,
														22,
														107010);
					setError(error);
					bResult = false;
					break;
				}
			}
		}
		// 結果が成功の場合
		if(bResult == true){
			// 取得結果をセット
			setApplyResult(resultObject);
		}
		// ログ出力（終了）
		logUty.putlog(strLogSubTitle, "end");
	}

	/**
	 * <p>申請結果返却。</p>
	 * <p>結果データを返却する。</p>
	 * @return 申請結果
	 */
	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	@Override
	public int getLeadTime() {
		// The lead time is fixed at 1 whatever the apply list holds.
		int leadTime = 1;
		return leadTime;
	}
}
