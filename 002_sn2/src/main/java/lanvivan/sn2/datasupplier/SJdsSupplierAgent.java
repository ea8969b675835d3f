/*
 * Sends every call to the storage device over RMI, taking its connection objects from the shared
 * SJdsSupplierMgr on each call instead of holding them. Key-value requests go through invokeKV to
 * SanRemote.invoke. Control-object methods are named in an SJdsMethodInf and resolved by
 * reflection in getServerInf through findMethod. The input-object read, applyStart and the lock
 * methods all end in one of these two paths, and both turn failures into SJdsSupplierException and
 * may reconnect and retry once. The only state of its own is the exclusive id kept between lock
 * and unlock.
 */
package lanvivan.sn2.datasupplier;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.lanvivan.rmi.SanRmiException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.BitSet;
import lanvivan.common.Robj_interface_AuditUserInfo;
import lanvivan.serverux.data.RmiControlObj;
import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;

/**
 * <PRE>
 * サプライヤエージェント。装置との通信を行う。
 *  ・キーバリュー要求(SanRequest)は SanRemote.invoke で送る。
 *  ・装置制御オブジェクト(RmiControlObj)のメソッドは SJdsMethodInf の名前と引数で呼ぶ。
 *  ・入力オブジェクト(*_IN)は装置制御オブジェクトの getCmnData で読み、setCmnData で設定する。
 * 装置が返したエラーやRMI通信の異常は SJdsSupplierException として投げる。
 * </PRE>
 */
public class SJdsSupplierAgent {

	/** 入力オブジェクトで読むメソッド */
	static final String METHOD_GET_CMN_DATA = "getCmnData";

	/** 入力オブジェクトで設定するメソッド(リソースロックIDと入力オブジェクト) */
	static final String METHOD_SET_CMN_DATA = "setCmnData";

	/** キーバリュー要求に付けるリソースロックIDのキー */
	static final String KEY_RESOURCE_LOCK_ID = "ResourceLockID";

	/** メッセージID: RMI通信異常 */
	static final int MSG_RMI_IF_ERROR = 107009;

	/** メッセージID: 装置がエラーを返した */
	static final int MSG_DEVICE_ERROR = 107010;

	/** メッセージID: システムエラー */
	static final int MSG_SYSTEM_ERROR = 107003;

	/**
	 * The key-value entry, the general parameters and the control object are fetched from here on
	 * every call, so a reconnect done through the manager is picked up on the next call.
	 */
	private final SJdsSupplierMgr m_SupMgr;

	/** lockで取得した排他のID(-1:未取得) */
	private long m_lExclusiveId = -1L;

	/**
	 * Package-private, so agents are created inside this package, as SJdsSupplierMgr does in
	 * initialize, getAgent and getAgentOnce; several agents can share one manager and so one
	 * connection.
	 */
	SJdsSupplierAgent(SJdsSupplierMgr supMgr) {
		this.m_SupMgr = supMgr;
	}

	// ------------------------------------------------------------------
	// キーバリュー
	// ------------------------------------------------------------------

	/**
	 * 機能IDの要求を生成する。
	 * @param strFuncID 機能ID
	 * @return 要求
	 */
	public SanRequest newRequest(String strFuncID) throws SJmoException {
		// Works on a clone of the shared GeneralParameter, as getSanData's comment asks, instead
		// of passing the shared object itself.
		SanData generalParam = m_SupMgr.getSanData().clone();
		try {
			return m_SupMgr.getRmiObjKV().newRequest(generalParam, strFuncID);
		} catch (SanRmiException kvExp) {
			// A key-value error carries no device codes here, so the exception gets error code and
			// data 0.
			throw deviceError("newRequest " + strFuncID, kvExp, 0, 0);
		} catch (RemoteException rmExp) {
			throw rmiError("newRequest " + strFuncID, rmExp);
		}
	}

	/**
	 * キーバリュー要求を送り、応答を返す。
	 * @param request 要求
	 * @param bGetStatus true:通信異常のとき接続を確かめ直して一度だけ送り直す
	 * @return 応答
	 */
	public SanResponse getDataInf(SanRequest request, boolean bGetStatus) throws SJmoException {
		// A lock id of -1 tells invokeKV to add no ResourceLockID key.
		return invokeKV(request, -1L, bGetStatus);
	}

	private SanResponse invokeKV(SanRequest request, long lLockId, boolean bGetStatus) throws SJmoException {
		if (null == request) {
			throw systemError("getDataInf(SanRequest)", null);
		}
		// No end condition: each pass returns, throws, or continues once after a reconnect, so at
		// most two passes run.
		for (int iTry = 0; ; iTry++) {
			// Parameters and entry are fetched again on each pass because reconnect replaces them
			// in the manager, and the lock key below is put on this clone.
			SanData generalParam = m_SupMgr.getSanData().clone();
			SanRemote kv = m_SupMgr.getRmiObjKV();
			try {
				// Any id from 0 up is sent as ResourceLockID; the -1 from getDataInf skips it,
				// while applyStart passes the caller's id as given.
				if (0 <= lLockId) {
					generalParam.putLong(KEY_RESOURCE_LOCK_ID, lLockId);
				}
				return kv.invoke(generalParam, request);
			} catch (SanRmiException kvExp) {
				// The device answered with an error; it is reported as MSG_DEVICE_ERROR with codes
				// 0, since no codes are read from SanRmiException here.
				throw deviceError("invoke " + request.getFunctionId(), kvExp, 0, 0);
			} catch (SanDataException dataExp) {
				// A failure building or reading the data is a system error and is never retried.
				throw systemError("invoke " + request.getFunctionId(), dataExp);
			} catch (RemoteException rmExp) {
				// Only a communication failure is retried, only on the first pass and only when
				// bGetStatus is true: with true, a first RemoteException reconnects and resends, a
				// second one throws MSG_RMI_IF_ERROR. If reconnect itself fails, its exception
				// propagates instead.
				if (bGetStatus && 0 == iTry) {
					m_SupMgr.reconnect();
					continue;
				}
				throw rmiError("invoke " + request.getFunctionId(), rmExp);
			}
		}
	}

	// ------------------------------------------------------------------
	// 装置制御オブジェクト
	// ------------------------------------------------------------------

	/**
	 * 入力オブジェクトで装置の情報を読む(getCmnData)。
	 * @param input 入力オブジェクト(*_IN)
	 * @param bGetStatus true:通信異常のとき接続を確かめ直して一度だけ送り直す
	 * @return 出力オブジェクト(*_OUT)
	 */
	public Object getDataInf(SanRmiInputInterface input, boolean bGetStatus) throws SJmoException {
		// The declared parameter type is the interface, so the exact lookup in findMethod can
		// match getCmnData(SanRmiInputInterface) even when input is a concrete *_IN class.
		SJdsMethodInf methodInf = new SJdsMethodInf(METHOD_GET_CMN_DATA,
				new Class<?>[] { SanRmiInputInterface.class }, new Object[] { input });
		return getServerInf(methodInf, bGetStatus);
	}

	/**
	 * 装置制御オブジェクトのメソッドを呼ぶ。
	 * @param methodInf メソッド名と引数
	 * @param bGetStatus true:通信異常のとき接続を確かめ直して一度だけ送り直す
	 * @return メソッドの戻り値
	 */
	public Object getServerInf(SJdsMethodInf methodInf, boolean bGetStatus) throws SJmoException {
		// A missing name cannot be looked up, so it fails as a system error before any remote
		// call.
		if (null == methodInf || null == methodInf.getMethodName()) {
			throw systemError("getServerInf", null);
		}
		for (int iTry = 0; ; iTry++) {
			// Control object and method are resolved again on each pass, since reconnect replaces
			// the control object.
			RmiControlObj ctl = m_SupMgr.getRmiControlObj();
			Method method = findMethod(ctl, methodInf.getMethodName(), methodInf.getTypes());
			// An absent method is logged and thrown as a system error, with no retry.
			if (null == method) {
				SJmoUtility.putLogDetail("SJdsSupplierAgent", "getServerInf",
						"no such method:" + methodInf);
				throw systemError("getServerInf " + methodInf, null);
			}
			try {
				// Reflection wraps whatever the remote method throws in InvocationTargetException;
				// its cause picks the message below.
				return method.invoke(ctl, methodInf.getArgs());
			} catch (InvocationTargetException invExp) {
				Throwable cause = invExp.getCause();
				// The device's nErrCode and nErrData are kept, so callers can read them through
				// getErrorCode and getErrorData.
				if (cause instanceof RmiException) {
					RmiException rmiExp = (RmiException) cause;
					throw deviceError(methodInf.toString(), rmiExp, rmiExp.nErrCode, rmiExp.nErrData);
				}
				// Same one-time retry rule as in invokeKV.
				if (cause instanceof RemoteException) {
					if (bGetStatus && 0 == iTry) {
						m_SupMgr.reconnect();
						continue;
					}
					throw rmiError(methodInf.toString(), cause);
				}
				// Any other cause, runtime exceptions included, becomes a system error.
				throw systemError(methodInf.toString(), cause);
			} catch (IllegalAccessException accExp) {
				// Reflection refused the call itself, for example argument values that do not fit
				// the parameter types; both cases are system errors.
				throw systemError(methodInf.toString(), accExp);
			} catch (IllegalArgumentException argExp) {
				throw systemError(methodInf.toString(), argExp);
			}
		}
	}

	/**
	 * 名前と引数の型が合う公開メソッドを探す(基本型とそのラッパーは同じとみなす)。
	 */
	static Method findMethod(Object target, String strName, Class<?>[] types) {
		// Null types means no arguments, the same rule SJdsMethodInf applies.
		Class<?>[] want = (null == types) ? new Class<?>[0] : types;
		try {
			// The exact lookup is tried first. It needs the declared parameter classes exactly, so
			// a long parameter is found only when long.class, not Long.class, is asked for.
			return target.getClass().getMethod(strName, want);
		} catch (NoSuchMethodException nsmExp) {
			// 型の一致で探し直す
		}
		// Fallback scan over the public methods, inherited ones included, taking the first in
		// getMethods order whose name, parameter count and every parameter accept the wanted type.
		for (Method method : target.getClass().getMethods()) {
			if (!method.getName().equals(strName)) {
				continue;
			}
			Class<?>[] params = method.getParameterTypes();
			if (params.length != want.length) {
				continue;
			}
			boolean bMatch = true;
			for (int i = 0; i < params.length; i++) {
				// Both sides are wrapped, so a primitive and its wrapper compare equal, and
				// isAssignableFrom also lets a wanted subclass match a declared supertype.
				// Example: wanted Long against declared long gives Long.isAssignableFrom(Long), a
				// match.
				if (!wrap(params[i]).isAssignableFrom(wrap(want[i]))) {
					bMatch = false;
					break;
				}
			}
			if (bMatch) {
				return method;
			}
		}
		// No candidate: getServerInf logs this and throws a system error.
		return null;
	}

	/**
	 * Maps each primitive to its wrapper; void and every non-primitive come back unchanged.
	 */
	private static Class<?> wrap(Class<?> cls) {
		if (!cls.isPrimitive()) {
			return cls;
		}
		if (int.class == cls) return Integer.class;
		if (long.class == cls) return Long.class;
		if (short.class == cls) return Short.class;
		if (byte.class == cls) return Byte.class;
		if (boolean.class == cls) return Boolean.class;
		if (char.class == cls) return Character.class;
		if (double.class == cls) return Double.class;
		if (float.class == cls) return Float.class;
		return cls;
	}

	/**
	 * Shortcut for the settings and lock calls; it never retries on a communication failure.
	 */
	private Object call(String strName, Class<?>[] types, Object[] args) throws SJmoException {
		SJdsMethodInf methodInf = new SJdsMethodInf(strName, types, args);
		return getServerInf(methodInf, false);
	}

	// ------------------------------------------------------------------
	// 設定
	// ------------------------------------------------------------------

	/**
	 * 設定リストを順に装置へ送る。
	 * SanRequest はキーバリューで、入力オブジェクト(*_IN)は setCmnData で送る。
	 * どれかが失敗したらそこで例外を投げ、残りは送らない。
	 * @param lLockId リソースロックID
	 * @param alSetList 設定リスト
	 * @return 最後に送った設定の結果(SanResponse または出力オブジェクト)
	 */
	public Object applyStart(long lLockId, ArrayList<?> alSetList) throws SJmoException {
		// Stays null for a null or empty list.
		Object objRet = null;
		if (null == alSetList) {
			return null;
		}
		for (Object item : alSetList) {
			// Items are sent in list order, each with the given lock id, and each result
			// overwrites objRet; when a later item fails, earlier ones have already been applied.
			if (item instanceof SanRequest) {
				objRet = invokeKV((SanRequest) item, lLockId, false);
			} else if (item instanceof SanRmiInputInterface) {
				// lLockId is boxed to Long in the array, but long.class lets the exact lookup find
				// setCmnData(long, SanRmiInputInterface), and Method.invoke unboxes the value.
				objRet = call(METHOD_SET_CMN_DATA,
						new Class<?>[] { long.class, SanRmiInputInterface.class },
						new Object[] { lLockId, item });
			} else {
				// An unknown item type, or a null item, stops the loop with a system error before
				// that item is sent.
				SJmoUtility.putLogDetail("SJdsSupplierAgent", "applyStart",
						"illegal set data:" + (null == item ? "null" : item.getClass().getName()));
				throw systemError("applyStart", null);
			}
		}
		return objRet;
	}

	// ------------------------------------------------------------------
	// ロック
	// ------------------------------------------------------------------

	/**
	 * 装置のロック(システムロック/リソースロック)を取得する。
	 * lUserID が -1 の場合はユーザ名とパスワードで認証する。
	 * @return ロックID(ユーザID)
	 */
	public long setDkcLock(long lUserID, String strUserName, String strPassword, BitSet lockBit,
			int iLockType, String strHostName, int iAuthKind) throws SJmoException {
		Object ret = call("setDkcLock",
				new Class<?>[] { long.class, String.class, String.class, BitSet.class, int.class, String.class, int.class },
				new Object[] { lUserID, strUserName, strPassword, lockBit, iLockType, strHostName, iAuthKind });
		// A null return is read as -1; any other result is taken as a Number and converted to
		// long.
		return (null == ret) ? -1L : ((Number) ret).longValue();
	}

	public void releaseDkcLock(long lUserID, BitSet lockBit, int iLockType) throws SJmoException {
		call("releaseDkcLock", new Class<?>[] { long.class, BitSet.class, int.class },
				new Object[] { lUserID, lockBit, iLockType });
	}

	public void forceReleaseDkcLock(long lUserID, BitSet lockBit, int iLockType) throws SJmoException {
		call("forceReleaseDkcLock", new Class<?>[] { long.class, BitSet.class, int.class },
				new Object[] { lUserID, lockBit, iLockType });
	}

	public void forceReleaseSystemAndResourceLock(String strUserName, String strPassword, int iUserAuth)
			throws SJmoException {
		call("forceReleaseSystemAndResourceLock", new Class<?>[] { String.class, String.class, int.class },
				new Object[] { strUserName, strPassword, iUserAuth });
	}

	/**
	 * 装置の排他を取る(ユーザ名指定)。解除は unlock。
	 */
	public synchronized void lock(String strUserName) throws SJmoException {
		// A null return is stored as exclusive id 0, which unlock still treats as held, since only
		// negative ids mean none.
		Object ret = call("lock", new Class<?>[] { String.class }, new Object[] { strUserName });
		m_lExclusiveId = (null == ret) ? 0L : ((Number) ret).longValue();
	}

	/**
	 * 装置の排他を取る(監査ユーザ情報とリソースグループ指定)。解除は unlock。
	 */
	public synchronized void lock(Robj_interface_AuditUserInfo userInfo, int iInterfaceId, BitSet rsgBit)
			throws SJmoException {
		Object ret = call("lock", new Class<?>[] { Robj_interface_AuditUserInfo.class, int.class, BitSet.class },
				new Object[] { userInfo, iInterfaceId, rsgBit });
		m_lExclusiveId = (null == ret) ? 0L : ((Number) ret).longValue();
	}

	/**
	 * lock で取った排他を解く。取っていなければ何もしない。
	 */
	public synchronized void unlock() throws SJmoException {
		// Negative means no lock was taken or it was already released, so nothing is sent.
		if (0 > m_lExclusiveId) {
			return;
		}
		long lId = m_lExclusiveId;
		// The id is cleared before the remote call, so if unlock fails the agent still counts
		// itself unlocked and a second unlock sends nothing.
		m_lExclusiveId = -1L;
		call("unlock", new Class<?>[] { long.class }, new Object[] { lId });
	}

	public void resetAuditLog(short sKind) throws SJmoException {
		// short.class here, and boolean.class below, are found by the exact lookup, and
		// Method.invoke unboxes the boxed values.
		call("resetAuditLog", new Class<?>[] { short.class }, new Object[] { sKind });
	}

	public void setRebootRestrainFlag(boolean bRestrain) throws SJmoException {
		call("setRebootRestrainFlag", new Class<?>[] { boolean.class }, new Object[] { bRestrain });
	}

	// ------------------------------------------------------------------
	// 例外
	// ------------------------------------------------------------------

	private SJdsSupplierException rmiError(String strWhat, Throwable cause) {
		// The cause only goes to the log; the exception carries function id 201, module id 23 and
		// MSG_RMI_IF_ERROR with codes 0.
		SJmoUtility.putLogDetail("SJdsSupplierAgent", "rmi", strWhat + " : " + cause);
		return new SJdsSupplierException(201, 23, MSG_RMI_IF_ERROR, 0, 0);
	}

	private SJdsSupplierException deviceError(String strWhat, Throwable cause, int iErrCode, int iErrData) {
		// Only this factory passes device codes through, taken from RmiException in getServerInf;
		// the key-value paths pass 0 and 0.
		SJmoUtility.putLogDetail("SJdsSupplierAgent", "device", strWhat + " : " + cause
				+ " ErrCode=" + iErrCode + " ErrData=" + iErrData);
		return new SJdsSupplierException(201, 23, MSG_DEVICE_ERROR, iErrCode, iErrData);
	}

	private SJdsSupplierException systemError(String strWhat, Throwable cause) {
		// Covers null input, unknown set items, missing methods and reflection failures.
		SJmoUtility.putLogDetail("SJdsSupplierAgent", "system", strWhat + " : " + cause);
		return new SJdsSupplierException(201, 23, MSG_SYSTEM_ERROR, 0, 0);
	}
}
