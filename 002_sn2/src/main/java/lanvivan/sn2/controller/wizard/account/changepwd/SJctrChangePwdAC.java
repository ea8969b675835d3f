/*
 * Runs the password-change request as a chain of reflective calls. setApplyList supplies the list
 * of entry maps, and each map holds a target class, method name, parameter types, parameter values
 * and per-parameter decryption flags. For each entry, applyStart decrypts the flagged strings and
 * appends the lock id as a trailing long argument. It then looks up the public method and invokes
 * it with the Class object as receiver, which Method.invoke ignores for static methods. The first
 * failure records an SJctrError and stops the loop; only a fully successful run stores the last
 * call's return value through setApplyResult.
 */
package lanvivan.sn2.controller.wizard.account.changepwd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcInvalidDataException;
import lanvivan.sn2.com.utility.account.exception.SJcNoMatchDataException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundUserException;
import lanvivan.sn2.com.utility.account.exception.SJcTypeErrorException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

public class SJctrChangePwdAC extends SJctrApplyController {
	private List<Map<String, Object>> changePwdDataList = null;
	private List<SJctrError> resultData = null;
	private SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();

	public void setApplyList(List<Map<String, Object>> changePwdData) {
		changePwdDataList = changePwdData;
	}

	@Override
	public ArrayList<?> getSetList() {
		// The list given to setApplyList must really be an ArrayList, or this raw cast throws
		// ClassCastException.
		return (ArrayList) changePwdDataList;
	}

	public SJctrAccAdtLogData getAdtLogData() {
		return adtLogData;
	}

	public void setAdtLogData(SJctrAccAdtLogData adtLogData) {
		this.adtLogData = adtLogData;
	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		SJctrLogUty logUty = new SJctrLogUty();
		logUty.setTitle(title);
		String strLogSubTitle = "applyStart";
		Object resultObject = null;
		boolean bResult = true;
		logUty.putlog(strLogSubTitle, "start");
		// The do/while(false) block exists only so that each break jumps straight to the result
		// handling after the loop.
		do {
			// 入力データチェック
			if (changePwdDataList == null) {
				logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null,
						40000);
				SJctrError error = new SJctrError(2, 22,
						107010);
				setError(error);
				bResult = false;
				break;
			}
			for (Map<String, Object> map : changePwdDataList) {
				// methodでリクエスト実行
				String methodName = (String) map.get("KEY_METHOD_NAME");
				Class<?>[] paramClassTmp = (Class<?>[]) map.get("KEY_PARAM_CLASS");
				// One slot is added for the lock id. For example, declared types {String, String}
				// give {String, String, long}, so the target method must take a long as its last
				// parameter.
				Class<?>[] paramClass = new Class<?>[paramClassTmp.length + 1];
				for (int i = 0; i < paramClassTmp.length; i++) {
					paramClass[i] = paramClassTmp[i];
				}
				paramClass[paramClassTmp.length] = long.class;
				Class<?> uty = (Class<?>) map.get("KEY_OBJECT");
				Object[] paramsTmp = (Object[]) map.get("KEY_PARAM");
				// The flag array is indexed in step with the parameter array, so it must be at
				// least as long, and every flagged entry must be a String.
				boolean[] encrypt = (boolean[]) map.get("KEY_ENCRYPT");
				Object[] params = new Object[paramsTmp.length + 1];
				for (int i = 0; i < paramsTmp.length; i++) {
					if (encrypt[i]) {
						params[i] = SJcSecureUty.decryptStrToStr((String) paramsTmp[i]);
					} else {
						params[i] = paramsTmp[i];
					}
				}
				// getLockId is placed in the extra last slot; reflection unboxes it to match the
				// long.class entry added above.
				params[paramsTmp.length] = getLockId();
				Method method = null;
				try {
					// getMethod only finds public methods, inherited ones included, whose
					// parameter types match exactly, lock id slot included.
					method = uty.getMethod(methodName, paramClass);
				} catch (Exception e) {
					logUty.putlog(strLogSubTitle,
							"[Logic Error]create Method is failed" + " (Exception:" + e.getClass().getSimpleName()
									+ ")",
							e, 40000);
					SJctrError error = new SJctrError(2, 22,
							107010);
					setError(error);
					bResult = false;
					break;
				}
				try {
					// 指定メソッドを呼ぶ。
					resultObject = method.invoke(uty, params);
				} catch (InvocationTargetException ex) {
					// InvocationTargetExceptionの原因判断を行う。
					RuntimeException err = (RuntimeException) new RuntimeException().initCause(ex.getCause());
					logUty.putlog(strLogSubTitle, "[Logic Error]Method invoke() is failed" + "(" + method.getName() + ":"
							+ err.getCause().getClass().getSimpleName() + ")", err.getCause(), 40000);
					// The first matching branch wins, and the general SJcException branch comes
					// after the named exception types, so each named type keeps its own error
					// code.
					if (err.getCause() instanceof SJcNotFoundUserException) {
						// ユーザーが見つからない場合
						SJctrError error = new SJctrError(2, 22,
								107012);
						setError(error);
					} else if (err.getCause() instanceof SJcInvalidDataException) {
						// 指定データが不正の場合
						SJctrError error = new SJctrError(2, 22,
								205421);
						setError(error);
					} else if (err.getCause() instanceof SJcTypeErrorException) {
						// 種別エラーの場合
						SJctrError error = new SJctrError(2, 22,
								106045);
						setError(error);
					} else if (err.getCause() instanceof SJcNoMatchDataException) {
						// 不一致データがある場合
						SJctrError error = new SJctrError(2, 22,
								105217);
						setError(error);
					} else if (err.getCause() instanceof SJcCommunicationErrorException) {
						// This path logs a second time, with the wrapper's class name, and is the
						// only named case with a different first error value (201).
						logUty.putlog(strLogSubTitle, "[CommunicationError]Method invoke() is failed" + "("
								+ method.getName() + ":" + err.getClass().getSimpleName() + ")", err,
								40000);
						SJctrError error = new SJctrError(201,
								22, 208003);
						setError(error);
					} else if (err.getCause() instanceof SJcException) {
						// SJcException（とそれを継承したオブジェクト）の場合
						logUty.putlog(strLogSubTitle, "[CommunicationError]Method invoke() is failed" + "("
								+ method.getName() + ":" + err.getClass().getSimpleName() + ")", err,
								40000);
						SJcException e = (SJcException) err.getCause();
						SJcMessage msg = e.getMsg();
						if (null != msg) {
							// The message IDs are parsed as integers, so a non-numeric ID throws
							// NumberFormatException out of applyStart.
							SJctrError error = new SJctrError(
									Integer.parseInt(msg.getFunctionID()),
									Integer.parseInt(msg.getModuleID()),
									Integer.parseInt(msg.getMsgID()));
							setError(error);
						} else {
							SJctrError error = new SJctrError(2,
									22, 107010);
							setError(error);
						}
					} else {
						// SJcException（とそれを継承したオブジェクト）以外の場合
						SJctrError error = new SJctrError(2, 22,
								107010);
						setError(error);
					}
					bResult = false;
					break;
				} catch (Exception e) {
					logUty.putlog(strLogSubTitle,
							"[Logic Error]Method invoke() is failed" + "(" + method.getName() + ":"
									+ e.getClass().getSimpleName() + ")",
							e, 40000);
					SJctrError error = new SJctrError(2, 22,
							107010);
					setError(error);
					bResult = false;
					break;
				}
			}
		} while (false);
		// bResult stays true only if the list was present and no entry hit a break, which includes
		// the case of an empty list (resultObject then stays null).
		if (bResult) {
			// 結果データを保持
			setApplyResult(resultObject);
		}
		logUty.putlog(strLogSubTitle, "end");
	}

	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	@Override
	public int getLeadTime() {
		// The lead time is a fixed value of 1 for this action.
		int leadTime = 1;
		return leadTime;
	}
}
