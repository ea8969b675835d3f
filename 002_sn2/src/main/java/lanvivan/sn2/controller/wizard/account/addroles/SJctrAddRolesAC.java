/*
 * Applies the add-roles wizard by running a list of reflective calls, one for each entry in the
 * apply list. Each entry map names a class, a method, its parameter types and its arguments.
 * applyStart appends the lock ID as a trailing long argument, invokes the method, and maps any
 * exception thrown to an SJctrError through setError. The loop stops at the first failure. Only a
 * run with no failure passes the last call's return value to setApplyResult. setApplyList must be
 * called before applyStart.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundGroupException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundRoleException;
import lanvivan.sn2.com.utility.account.exception.SJcNotMatchAllRsrcGrpException;
import lanvivan.sn2.com.utility.account.exception.SJcTypeErrorException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

/**
 * 権限の付与のアプライクラスです。
 */
public class SJctrAddRolesAC extends SJctrApplyController {
	/** 適用対象データ */
	List<Map<String, Object>> dataList = null;
	/** 返却値 */
	List<SJctrError> resultData = null;
	/** 管理監査用ログリスト */
	private List<SJctrAccAdtLogData> adtLogDataList = new ArrayList<SJctrAccAdtLogData>();

	public static final int INDEX_GRP_NAME = 0;
	public static final int INDEX_ROLE_NAME = 1;

	/**
	 * The list is kept as given. Each map must carry KEY_METHOD_NAME, KEY_PARAM_CLASS, KEY_OBJECT
	 * and KEY_PARAM, as read in applyStart.
	 */
	public void setApplyList(List<Map<String, Object>> dataList) {
		this.dataList = dataList;
	}

	@Override
	/** 複数の適用データを返します。  */
	public ArrayList<?> getSetList() {
		// The cast requires setApplyList to have been given an ArrayList or null; any other List
		// type throws ClassCastException here.
		return (ArrayList<?>) dataList;
	}

	public List<SJctrAccAdtLogData> getAdtLogDataList() {
		return adtLogDataList;
	}

	public void setAdtLogDataList(List<SJctrAccAdtLogData> adtLogDataList) {
		this.adtLogDataList = adtLogDataList;
	}

	@Override
	/**
	 * 適用動作を起こします。
	 * @param supplier  Model変換クラス
	 */
	protected void applyStart(SJdsSupplierAgent supplier) {
		SJctrLogUty logUty = new SJctrLogUty();
		logUty.setTitle(title);
		String strLogSubTitle = "applyStart";
		logUty.putlog(strLogSubTitle, "start");

		Object resultObject = null;
		boolean bResult = true;

		// A null list is an error. An empty list runs no calls and still reaches setApplyResult,
		// with a null result.
		if (this.dataList == null) {
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000 );
			SJctrError error = new SJctrError(2, 22, 107010);
			setError(error);
			bResult = false;
		}
		if (bResult) {
			for (Map<String, Object> map : this.dataList) {
				String methodName = (String)map.get("KEY_METHOD_NAME");
				Class<?>[] paramClassTmp = (Class<?>[]) map.get("KEY_PARAM_CLASS");
				// 末尾にロックIDの引数を追加する
				Class<?>[] paramClass = new Class<?>[paramClassTmp.length + 1];
				for (int i = 0; i < paramClassTmp.length ; i++) {
					paramClass[i] = paramClassTmp[i];
				}
				// Example: parameter types {String, String} become {String, String, long}, and
				// arguments {g, r} below become {g, r, lockId}, so the target method must declare
				// a trailing long parameter.
				paramClass[paramClassTmp.length] = long.class;
				Class<?> uty = (Class<?>)map.get("KEY_OBJECT");
				Object[] paramsTmp = (Object[]) map.get("KEY_PARAM");
				Object[] params = new Object[paramsTmp.length + 1];
				for (int i = 0 ; i < paramsTmp.length ; i++ ) {
					params[i] = paramsTmp[i];
				}
				params[paramsTmp.length] = getLockId();

				Method method = null;
				try {
					// getMethod finds only public methods with exactly these parameter types, so a
					// method without the trailing long ends the run here.
					method = uty.getMethod(methodName, paramClass);
				} catch (Exception e) {
					logUty.putlog(strLogSubTitle, "[Logic Error]create Method is failed (Exception:" + e.getClass().getSimpleName() + ")", e, 40000 );
					SJctrError error = new SJctrError(2, 22, 107010);
					setError(error);
					bResult = false;
					break;
				}
				try {
					// The Class object is passed as the receiver, which reflection ignores for
					// static methods. resultObject is overwritten on each pass, so only the last
					// call's return value survives.
					resultObject = method.invoke(uty,params);
				} catch (InvocationTargetException e) {
					// Wraps the exception thrown by the invoked method so that err.getCause()
					// below is that exception itself, not the reflection wrapper.
					RuntimeException err = (RuntimeException)new RuntimeException().initCause(e.getCause());
					logUty.putlog(strLogSubTitle, "[Logic Error]Method invoke() is failed(" + method.getName() + ":" + err.getCause().getClass().getSimpleName() + ")", err.getCause(), 40000 );
					// Known account-utility exceptions map to fixed error triples. The checks run
					// in this order, so an exception matching an earlier type takes that branch.
					if (err.getCause() instanceof SJcNotFoundGroupException) {
						SJctrError error = new SJctrError( 2, 22, 107011 );
						setError(error);
					} else if (err.getCause() instanceof SJcTypeErrorException) {
						SJctrError error = new SJctrError( 2, 22, 106057 );
						setError(error);
					} else if (err.getCause() instanceof SJcNotFoundRoleException) {
						SJctrError error = new SJctrError( 2, 22, 107010 );
						setError(error);
					} else if (err.getCause() instanceof SJcNotMatchAllRsrcGrpException) {
						SJctrError error = new SJctrError( 2, 22, 106171 );
						setError(error);
					}
					else if (err.getCause() instanceof SJcCommunicationErrorException) {
						logUty.putlog(strLogSubTitle, "[CommunicationError]Method invoke() is failed(" + method.getName() + ":" + err.getClass().getSimpleName() + ")", err, 40000 );
						SJctrError error = new SJctrError( 201, 22, 208003 );
						setError(error);
					} else {
						// Any other SJcException supplies its own function, module and message
						// IDs. These must be decimal integer strings, or Integer.parseInt throws.
						// Without a message, the same triple as the other unmapped cases is used.
						if (err.getCause() instanceof SJcException) {
							logUty.putlog(strLogSubTitle, "[CommunicationError]Method invoke() is failed(" + method.getName() + ":" + err.getClass().getSimpleName() + ")", err, 40000 );
							SJcException e1 = (SJcException)err.getCause();
							SJcMessage msg = e1.getMsg();
							if (msg != null) {
								SJctrError error = new SJctrError(Integer.parseInt(msg.getFunctionID()), Integer.parseInt(msg.getModuleID()), Integer.parseInt(msg.getMsgID()));
								setError(error);
							} else {
								SJctrError error = new SJctrError( 2, 22, 107010 );
								setError(error);
							}
						} else {
							SJctrError error = new SJctrError( 2, 22, 107010 );
							setError(error);
						}
					}
					bResult = false;
					break;
				} catch (Exception e) {
					// Reflection failures other than the target method throwing, such as
					// IllegalAccessException or IllegalArgumentException, land here.
					logUty.putlog(strLogSubTitle, "[Logic Error]Method invoke() is failed(" + method.getName() + ":" + e.getClass().getSimpleName() + ")", null, 40000 );
					SJctrError error = new SJctrError(2, 22, 107010);
					setError(error);
					bResult = false;
					break;
				}
			}
		}
		// After a failure no result is recorded, and the errors set above are the outcome.
		if (bResult) {
			setApplyResult(resultObject);
		}
		logUty.putlog(strLogSubTitle, "end");
	}
	
	/** リード時間を返します。 */
	@Override
	public int getLeadTime() {
		int leadTime = 1;
		return leadTime;
	}
	


	/**
	 * {@inheritDoc}
	 */
	@Override
	protected List<SJctrError> getResultData() {
		return this.resultData;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasApplyResult() {
		// True exactly when resultData is non-null, whatever value was passed to setApplyResult.
		boolean bRet = false;
		
		if ( this.resultData != null ){
			bRet = true;
		}
		
		return bRet;
	}
}
