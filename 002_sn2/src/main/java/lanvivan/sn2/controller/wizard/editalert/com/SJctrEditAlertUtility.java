/*
 * Reads alert, IP security, e-mail and syslog-forwarding settings through the model's data agent,
 * and sends a test mail and a test trap. Most methods wrap a request in SJmoGetThroughRmiData and
 * then in SJmoGetDirect, pass a one-element list to getDataInf, and read element 0 of element 0 of
 * the reply. Every method except sendTestTrap then checks the type of that reply in two steps:
 * first the tunnel wrapper, then the payload inside it. A type mismatch is logged and turned into
 * a thrown SJcException by errorMsg, which the validator class also uses. sendTestTrap sends its
 * request and does not examine the reply.
 */
package lanvivan.sn2.controller.wizard.editalert.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.IPSgetIPSecurityInfoEx;
import lanvivan.serverux.dataimpl.IPSgetNotificationAlertOption_IN;
import lanvivan.serverux.dataimpl.IPSgetNotificationAlertOption_OUT;
import lanvivan.serverux.dataimpl.IPSsetNotificationAlertOption;
import lanvivan.serverux.dataimpl.IPSsetTrapTest_IN;
import lanvivan.serverux.dataimpl.MAILToMailAddrData;
import lanvivan.serverux.dataimpl.MAILgetMailEnvInfo;
import lanvivan.serverux.dataimpl.MAILgetMailEnvInfo_IN;
import lanvivan.serverux.dataimpl.MAILgetMailEnvInfo_OUT;
import lanvivan.serverux.dataimpl.MAILgetMailTestSend;
import lanvivan.serverux.dataimpl.MAILgetMailTestSend_IN;
import lanvivan.serverux.dataimpl.MAILgetMailTestSend_OUT;
import lanvivan.serverux.dataimpl.SIMgetSIMSyslogServ;
import lanvivan.serverux.dataimpl.SIMgetSIMSyslog_IN;
import lanvivan.serverux.dataimpl.SIMgetSIMSyslog_OUT;
import lanvivan.serverux.dataimpl.SetIPSecurityTrapTest;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 * ウィザード編集用の各種ユーティリティメソッドを提供する <br>
 * 
 */
public class SJctrEditAlertUtility implements SJctrEditAlertDef {

	/**
	 * コンストラクタ
	 */
	private SJctrEditAlertUtility() {
	}

	/**
	 * アラート情報の取得 <br>
	 * 
	 * @return アラート情報(IPSsetNotificationAlertOption)
	 * @throws SJcException
	 */
	public static IPSsetNotificationAlertOption getAlertInfo() throws SJcException {

		// 通信するための Model エージェントの取得
		SJmoGetAgent mdAgt = SJmoModelMgr.getModelMgr().getDataAgent();

		// アラート情報の取得
		SJmoGetThroughRmiData getKind = new SJmoGetThroughRmiData(new IPSgetNotificationAlertOption_IN());
		// The two nulls are passed as they stand; the request goes into a list because getDataInf
		// takes a list of requests and answers them by position.
		SJmoGetDirect getDirect = new SJmoGetDirect(getKind, null, null);
		ArrayList<SJmoGetDirect> alParam = new ArrayList<SJmoGetDirect>();
		alParam.add(getDirect);
		// The reply is a list of lists: outer index 0 belongs to the single request added above,
		// and inner index 0 holds its result object. An empty reply list raises
		// IndexOutOfBoundsException here instead of the error code below.
		List<?> listRet = mdAgt.getDataInf(alParam);
		ArrayList<?> alRet = (ArrayList) listRet.get(0);
		Object objTnl = alRet.get(0);
		IPSsetNotificationAlertOption retObj = null;
		// Both levels must match: the outer object must be the tunnel wrapper, and its getObjRmi
		// payload must be the _OUT reply type. Only then is the settings object taken with
		// getDataInf.
		if (objTnl instanceof SJmoThroughRmiData) {
			SJmoThroughRmiData mdlTnl = (SJmoThroughRmiData) objTnl;
			if (mdlTnl.getObjRmi() instanceof IPSgetNotificationAlertOption_OUT) {
				IPSgetNotificationAlertOption_OUT inObj = (IPSgetNotificationAlertOption_OUT) mdlTnl.getObjRmi();
				retObj = inObj.getDataInf();

				// This runs only on the success path and records the option value read back from
				// the server.
				SJctrLogUty.error(SJctrEditAlertUtility.class.getSimpleName(), "getAlertInfo", "Notification Alert: "
						+ retObj.getByOpt());

			} else {
				SJctrLogUty.error(SJctrEditAlertUtility.class.getSimpleName(), "getAlertInfo", "invalid class type:"
						+ mdlTnl.getObjRmi().getClass().getName());
				// errorMsg always throws, so this branch never reaches the return below. Codes 7,
				// 22, 107025 are also used by the mail lookup, the syslog lookup and the test
				// send.
				errorMsg(7, 22, 107025);
			}
		} else {
			SJctrLogUty.error(SJctrEditAlertUtility.class.getSimpleName(), "getAlertInfo", "invalid class type:"
					+ objTnl.getClass().getName());
			errorMsg(7, 22, 107025);
		}
		return retObj;
	}

	/**
	 * IP Security 情報の取得 <br>
	 * 
	 * @return IP Security 情報(IPSgetIPSecurityInfoEx)
	 * @throws SJcException
	 */
	public static IPSgetIPSecurityInfoEx getIPSecurityInfo() throws SJcException {

		// 通信するための Model エージェントの取得
		SJmoGetAgent mdAgt = SJmoModelMgr.getModelMgr().getDataAgent();

		// IP Security 情報の取得
		SJmoGetThroughRmiData getKind = new SJmoGetThroughRmiData("getIPSecurityInfoEx", new Class<?>[] {},
				new Object[] {});
		// Unlike the other lookups, this request is built from a method name with empty
		// parameter-type and argument arrays instead of an _IN object.
		SJmoGetDirect getDirect = new SJmoGetDirect(getKind, null, null);
		ArrayList<SJmoGetDirect> alParam = new ArrayList<SJmoGetDirect>();
		alParam.add(getDirect);
		List<?> listRet = mdAgt.getDataInf(alParam);
		ArrayList<?> alRet = (ArrayList) listRet.get(0);
		Object objTnl = alRet.get(0);
		IPSgetIPSecurityInfoEx retObj = null;
		if (objTnl instanceof SJmoThroughRmiData) {
			SJmoThroughRmiData mdlTnl = (SJmoThroughRmiData) objTnl;
			if (mdlTnl.getObjRmi() instanceof IPSgetIPSecurityInfoEx) {
				// The payload itself is the result; there is no _OUT object to unwrap, so it is
				// returned directly.
				return (IPSgetIPSecurityInfoEx) mdlTnl.getObjRmi();
			} else {
				SJctrLogUty.error(SJctrEditAlertUtility.class.getSimpleName(), "getIPSecurityInfo", "invalid class type:"
						+ mdlTnl.getObjRmi().getClass().getName());
				// Function code 3 is used here, while the other lookups in this class use 7 with
				// the same module and error id.
				errorMsg(3, 22, 107025);
			}
		} else {
			SJctrLogUty.error(SJctrEditAlertUtility.class.getSimpleName(), "getIPSecurityInfo", "invalid class type:"
					+ objTnl.getClass().getName());
			errorMsg(3, 22, 107025);
		}
		return retObj;
	}

	/**
	 * E-Mail 環境設定情報の取得 <br>
	 * 
	 * @return E-Mail 環境設定情報(MAILgetMailEnvInfo)
	 * @throws SJcException
	 */
	public static MAILgetMailEnvInfo getMailEnvInfo() throws SJcException {

		// 通信するための Model エージェントの取得
		SJmoGetAgent mdAgt = SJmoModelMgr.getModelMgr().getDataAgent();

		// E-Mail 環境設定情報の取得
		SJmoGetThroughRmiData getKind = new SJmoGetThroughRmiData(new MAILgetMailEnvInfo_IN());
		SJmoGetDirect getDirect = new SJmoGetDirect(getKind, null, null);
		ArrayList<SJmoGetDirect> alParam = new ArrayList<SJmoGetDirect>();
		alParam.add(getDirect);
		List<?> listRet = mdAgt.getDataInf(alParam);
		ArrayList<?> alRet = (ArrayList) listRet.get(0);
		Object objTnl = alRet.get(0);
		MAILgetMailEnvInfo retObj = null;
		if (objTnl instanceof SJmoThroughRmiData) {
			SJmoThroughRmiData mdlTnl = (SJmoThroughRmiData) objTnl;
			if (mdlTnl.getObjRmi() instanceof MAILgetMailEnvInfo_OUT) {
				MAILgetMailEnvInfo_OUT inObj = (MAILgetMailEnvInfo_OUT) mdlTnl.getObjRmi();
				// getDataObject yields the mail settings; sendMAILgetMailTestSend takes an object
				// of this same type, so a caller can edit it and send it back.
				retObj = inObj.getDataObject();

				// Records the sender address on success.
				SJctrLogUty.error(SJctrEditAlertUtility.class.getSimpleName(), "getMailEnvInfo", "e-mail:"
						+ retObj.strFromMailAddr);

			} else {
				SJctrLogUty.error(SJctrEditAlertUtility.class.getSimpleName(), "getMAILEnvInfo", "invalid class type:"
						+ mdlTnl.getObjRmi().getClass().getName());
				errorMsg(7, 22, 107025);
			}
		} else {
			SJctrLogUty.error(SJctrEditAlertUtility.class.getSimpleName(), "getMAILEnvInfo", "invalid class type:"
					+ objTnl.getClass().getName());
			errorMsg(7, 22, 107025);
		}
		return retObj;
	}

	/**
	 * E-Mailアドレスの送信チェック <br>
	 * 
	 * @param inputData
	 *            E-Mail 環境設定情報(MAILgetMailEnvInfo)
	 * @throws SJcException
	 */
	public static void sendMAILgetMailTestSend(MAILgetMailEnvInfo inputData) throws SJcException {

		// 通信するための Model エージェントの取得
		SJmoGetAgent mdAgt = SJmoModelMgr.getModelMgr().getDataAgent();

		// テストメール送信
		SJmoGetThroughRmiData getKind = new SJmoGetThroughRmiData(new MAILgetMailTestSend_IN(inputData));
		// The caller's settings go into the request unchanged. inputData must not be null, because
		// its fields are read by the logging below.
		SJmoGetDirect getDirect = new SJmoGetDirect(getKind, null, null);
		ArrayList<SJmoGetDirect> alParam = new ArrayList<SJmoGetDirect>();
		alParam.add(getDirect);

		// Every setting is logged before the request is made, so the tried values stay on record
		// even if getDataInf throws. The password is logged only as a fixed mask.
		SJctrLogUty.info(SJctrEditAlertUtility.class.getSimpleName(), "getMailEnvInfo", "byMailServerType : ["
				+ inputData.getByMailServerType() + "]");
		SJctrLogUty.info(SJctrEditAlertUtility.class.getSimpleName(), "getMailEnvInfo", "strServerAddr : ["
				+ inputData.getStrServerAddr() + "]");
		SJctrLogUty.info(SJctrEditAlertUtility.class.getSimpleName(), "getMailEnvInfo", "bySMTPAuthEnable : ["
				+ inputData.bySMTPAuthEnable + "]");
		SJctrLogUty.info(SJctrEditAlertUtility.class.getSimpleName(), "getMailEnvInfo", "strAccount : ["
				+ inputData.getStrAccount() + "]");
		// パスワードはログに出力しない
		SJctrLogUty.info(SJctrEditAlertUtility.class.getSimpleName(), "getMailEnvInfo", "strPassword : ["
				+ "********" + "]");
		SJctrLogUty.info(SJctrEditAlertUtility.class.getSimpleName(), "getMailEnvInfo", "strFromMailAddr : ["
				+ inputData.getStrFromMailAddr() + "]");
		SJctrLogUty.info(SJctrEditAlertUtility.class.getSimpleName(), "getMailEnvInfo", "strReturnMailAddr : ["
				+ inputData.getStrReturnMailAddr() + "]");
		SJctrLogUty.info(SJctrEditAlertUtility.class.getSimpleName(), "getMailEnvInfo", "sToMailAddrNum : ["
				+ inputData.sToMailAddrNum + "]");
		SJctrLogUty.info(SJctrEditAlertUtility.class.getSimpleName(), "getMailEnvInfo", "sToMailAddrNumMax : ["
				+ inputData.sToMailAddrNumMax + "]");
		// The loop is bounded by sToMailAddrNum, not by the array length, so getObjToMailAddr must
		// hold at least that many entries or an ArrayIndexOutOfBoundsException follows. For
		// example, with a count of 2, entries 0 and 1 are logged, each as its address and its
		// attribute.
		for (int i = 0; i < inputData.sToMailAddrNum; i++) {
			MAILToMailAddrData addrData = inputData.getObjToMailAddr()[i];

			SJctrLogUty.info(SJctrEditAlertUtility.class.getSimpleName(), "getMailEnvInfo", "strToMailAddr[" + i
					+ "] : [" + addrData.getStrToMailAddr() + "]");
			SJctrLogUty.info(SJctrEditAlertUtility.class.getSimpleName(), "getMailEnvInfo", "byToAttr[" + i + "] : ["
					+ addrData.getByToAttr() + "]");
		}

		// The test mail is sent here, after the logging. The reply is unpacked the same way as in
		// the lookups.
		List<?> listRet = mdAgt.getDataInf(alParam);
		ArrayList<?> alRet = (ArrayList) listRet.get(0);
		Object objTnl = alRet.get(0);

		if (objTnl instanceof SJmoThroughRmiData) {
			SJmoThroughRmiData mdlTnl = (SJmoThroughRmiData) objTnl;
			if (mdlTnl.getObjRmi() instanceof MAILgetMailTestSend_OUT) {
				MAILgetMailTestSend_OUT inObj = (MAILgetMailTestSend_OUT) mdlTnl.getObjRmi();
				// The reply object is only logged and nothing is returned. A normal return
				// therefore means the server answered with the expected _OUT type.
				MAILgetMailTestSend retObj = inObj.getDataObject();

				SJctrLogUty.error(SJctrEditAlertUtility.class.getSimpleName(), "getMailEnvInfo", "e-mail:SendOK:"
						+ retObj.toString());

			} else {
				SJctrLogUty.error(SJctrEditAlertUtility.class.getSimpleName(), "sendMAILgetMailTestSend",
						"invalid class type:" + objTnl.getClass().getName());
				// Throws, so the method ends with an exception instead of returning.
				errorMsg(7, 22, 107025);
			}
		} else {
			SJctrLogUty.error(SJctrEditAlertUtility.class.getSimpleName(), "sendMAILgetMailTestSend", "invalid class type:"
					+ objTnl.getClass().getName());
			errorMsg(7, 22, 107025);
		}

	}

	/**
	 * SIM ログ転送環境設定情報の取得 <br>
	 * 
	 * @return SIM ログ転送環境設定情報(SIMgetSIMSyslogServ)
	 * @throws SJcException
	 */
	public static SIMgetSIMSyslogServ getSIMSyslogInfo() throws SJcException {

		// 通信するための Model エージェントの取得
		SJmoGetAgent mdAgt = SJmoModelMgr.getModelMgr().getDataAgent();

		// SIM ログ転送環境設定情報の取得
		SJmoGetThroughRmiData getKind = new SJmoGetThroughRmiData(new SIMgetSIMSyslog_IN());
		SJmoGetDirect getDirect = new SJmoGetDirect(getKind, null, null);
		ArrayList<SJmoGetDirect> alParam = new ArrayList<SJmoGetDirect>();
		alParam.add(getDirect);

		List<?> listRet = mdAgt.getDataInf(alParam);
		ArrayList<?> alRet = (ArrayList) listRet.get(0);
		Object objTnl = alRet.get(0);
		SIMgetSIMSyslogServ retObj = null;
		if (objTnl instanceof SJmoThroughRmiData) {
			SJmoThroughRmiData mdlTnl = (SJmoThroughRmiData) objTnl;
			if (mdlTnl.getObjRmi() instanceof SIMgetSIMSyslog_OUT) {
				SIMgetSIMSyslog_OUT inObj = (SIMgetSIMSyslog_OUT) mdlTnl.getObjRmi();
				// The syslog-forwarding settings come from getDataObject on the _OUT reply, the
				// same pattern as the mail lookup.
				retObj = inObj.getDataObject();
			} else {
				SJctrLogUty.error(SJctrEditAlertUtility.class.getSimpleName(), "getSIMSyslogServerInfo", "invalid class type:"
						+ mdlTnl.getObjRmi().getClass().getName());
				errorMsg(7, 22, 107025);
			}
		} else {
			SJctrLogUty.error(SJctrEditAlertUtility.class.getSimpleName(), "getSIMSyslogServerInfo", "invalid class type:"
					+ objTnl.getClass().getName());
			// Throws with the same codes as the mail lookup.
			errorMsg(7, 22, 107025);
		}
		return retObj;
	}

	/**
	 * トラップ送信 <br>
	 * 
	 * @throws SJcException
	 */
	public static void sendTestTrap() throws SJcException {

		// 通信するための Model エージェントの取得
		SJmoGetAgent mdAgt = SJmoModelMgr.getModelMgr().getDataAgent();

		// A default-constructed trap-test object is sent; no field is set on it here.
		SetIPSecurityTrapTest testObj = new SetIPSecurityTrapTest();
		
		// トラップ テスト
		SJmoGetThroughRmiData getKind = new SJmoGetThroughRmiData(new IPSsetTrapTest_IN(testObj));
		SJmoGetDirect getDirect = new SJmoGetDirect(getKind, null, null);
		ArrayList<SJmoGetDirect> alParam = new ArrayList<SJmoGetDirect>();
		alParam.add(getDirect);
		
		// The reply is not examined, so no type check or errorMsg call applies. Only an exception
		// from the agent itself reaches the caller.
		mdAgt.getDataInf(alParam);
	}

	/**
	 * エラーメッセージの生成&例外をスロー<br>
	 * 
	 * @param nFunc
	 *            ファンクション
	 * @param nMdl
	 *            モジュール
	 * @param nErrId
	 *            エラーID
	 */
	public static void errorMsg(int nFunc, int nMdl, int nErrId) {
		// Builds the exception from the function, module and error codes and throws it. Because
		// the method has no throws clause, SJcException must be unchecked, which is why the
		// validators can call this without declaring it. The method never returns normally, so
		// nothing after a call to it in the same branch runs.
		SJctrError err = new SJctrError(nFunc, nMdl, nErrId);
		SJcException exp = err.createException();
		throw exp;
	}
}
