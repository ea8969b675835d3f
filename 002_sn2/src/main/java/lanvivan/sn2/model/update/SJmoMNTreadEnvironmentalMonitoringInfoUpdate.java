/*
 * Fetches environmental monitoring information through a request/response call and stores the
 * response in the model data manager. getRmiData sends a request named
 * "MNTreadEnvironmentalMonitoringInfo", checks the ErrorInfo node of the response, and wraps the
 * response as the single element of a list. setModelData expects exactly that shape and unwraps
 * element 0. Every failed check goes through putLogThrowExp, which records the message in
 * m_strLog, logs it and throws, so each method either succeeds or ends with an exception.
 */
package lanvivan.sn2.model.update;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * <p>SJmoMNTreadEnvironmentalMonitoringInfoUpdate</p>
 * <p>Description:環境監視情報取得</p>
 *
 */
public class SJmoMNTreadEnvironmentalMonitoringInfoUpdate extends SJmoDataUpdate implements SJmoKeyValueDefine_IF {

	/**
	 * <p>RMIデータ取得</p>
	 * @return Object (RMIデータ)
	 * @throws SJmoException (管理情報データ獲得処理例外)
	 */
	protected Object getRmiData() throws SJmoException {
		// The list is the hand-off format to setModelData, which reads the response back from
		// index 0.
		List<Object> retList = new ArrayList<Object>();

		try {
			SanRequest sanRequest = m_supAgnt.newRequest("MNTreadEnvironmentalMonitoringInfo");
			SanResponse sanResponse = m_supAgnt.getDataInf(sanRequest, false);
			// A null response is rejected here, before checkErrorInfo reads from it.
			if (sanResponse == null) {
				putLogThrowExp("getRmiData", "sanResponse is null");
			}
			// レスポンス電文内のサブプロ間接続NGのチェック
			checkErrorInfo(sanResponse);
			// This line runs only after the response has passed the error check, so a stored
			// response always carried a zero error code.
			retList.add(sanResponse);
		} catch (SJdsSupplierException e) {
			throw e;
		}

		return retList;
	}

	/**
	 * <p>管理データ設定処理</p>
	 * <p>RMIデータより管理データを設定します</p>
	 * @param dataMgr (管理データ)
	 * @param objRmi (RMIデータ)
	 * @return boolean (正否)
	 * @throws SJmoException (管理情報データ設定処理例外)
	 */
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {

		boolean bRet = true;
		if(null == objRmi) {
			putLogThrowExp("setModelData", "objRmi is null");
		}
		if (!(objRmi instanceof ArrayList)) {
			putLogThrowExp("setModelData", "objRmi cast is invalid");
		}
		@SuppressWarnings("unchecked")
		List<Object> rmiDataList = (ArrayList<Object>)objRmi;
		// An empty list fails here, before get(0) could throw an index error.
		if (rmiDataList.size() == 0) {
			putLogThrowExp("setModelData", "objRmi list size is invalid");
		}
		Object obj = rmiDataList.get(0);
		if (!(obj instanceof SanResponse)) {
			putLogThrowExp("setModelData", "obj cast is invalid");
		}
		dataMgr.setRenewMNTreadEnvironmentalMonitoringInfo((SanResponse)obj);
		return bRet;
	}

	/**
	 * <p>ErrorInfoNodeをチェックします。</p>
	 * @param response (SanResponse)
	 */
	private void checkErrorInfo(SanResponse response) {
		try {
			// The response must carry an ErrorInfo object whose MessageId array has exactly two
			// ints, the function/module code and then the error code. A missing node, a null array
			// or any other length is treated as a failure, the same as a nonzero error code.
			SanObject errInfo = response.getObj("ErrorInfo");
			if (errInfo != null) {
				int[] msgIdList = errInfo.getIntArray("MessageId");
				if (msgIdList != null && msgIdList.length == 2) {
					int funcModCode = msgIdList[0];
					int errorCode	= msgIdList[1];
					if (errorCode != 0) {
						// エラーの場合はログを出力して例外をスローする。
						putLogThrowExp("checkErrorInfo", "errorCode is invalid");
						throw SJmoUtility.getException(funcModCode/100, funcModCode%100, errorCode, SJmoMNTreadEnvironmentalMonitoringInfoUpdate.class.getSimpleName(), "checkErrorInfo");
					}
				} else {
					putLogThrowExp("checkErrorInfo", "msgIdList is null or msgIdList length is invalid");
				}
			} else {
				putLogThrowExp("checkErrorInfo", "errInfo is null");
			}
		} catch (SanDataException e) {
			putLogThrowExp("checkErrorInfo", "SanDataException is occured");
		}
	}

	/**
	 * <p>ログを出力し、例外をスローします。</p>
	 * @param strMethodName (メソッド名)
	 * @param strLog (ログ内容)
	 */
	private void putLogThrowExp(String strMethodName, String strLog) {
		// Message format is "[SimpleName]method:text", e.g.
		// "[SJmoMNTreadEnvironmentalMonitoringInfoUpdate]getRmiData:sanResponse is null".
		m_strLog = "[" + SJmoMNTreadEnvironmentalMonitoringInfoUpdate.class.getSimpleName() + "]"
				+ strMethodName + ":" + strLog;
		putLog(m_strLog);
		// throwExp returns the exception thrown here. This method declares no checked exceptions,
		// so that exception is unchecked, and callers need no throws clause for it.
		throw throwExp(SJmoMNTreadEnvironmentalMonitoringInfoUpdate.class.getSimpleName(), strMethodName);
	}
}
