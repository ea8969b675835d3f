/*
 * Asks the server for verify progress data with the MNTgetVerifyProgressInfo request and stores
 * the whole response in the model data manager. getRmiData accepts a response only when it carries
 * an ErrorInfo object whose MessageId array has exactly two entries and whose ErrorCode is 0. Any
 * other shape is logged and thrown. A SanDataException raised while reading the response is turned
 * into the exception from throwExp. setModelData then requires a SanResponse and passes it to
 * setRenewVerifyStatusInfo.
 */
package lanvivan.sn2.model.update;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * paddle Standalone用 密番健全性進捗情報更新を行うクラスです。
 */
public class SJmoPgVerifyStatusInfoUpdate extends SJmoDataUpdate implements SJmoKeyValueDefine_IF {

	/**
	 * RMIより paddle Standalone用 密番健全性進捗情報を取得します。
	 * @return RMI から取得した密番健全性進捗情報
	 */
	protected Object getRmiData() throws SJmoException {
		Object retObj = null;
		SanResponse verifyStatusInfoResponse = null;

		try {
			// RMI のための設定
			SanRequest verifyStatusInfoRequest = m_supAgnt.newRequest("MNTgetVerifyProgressInfo");
			verifyStatusInfoResponse = m_supAgnt.getDataInf(verifyStatusInfoRequest, true);
			if (verifyStatusInfoResponse != null) {
				SanObject errorInfo = verifyStatusInfoResponse.getObj("ErrorInfo");
				if (errorInfo != null) {
					int[] msgIdList = errorInfo.getIntArray("MessageId");
					// The length check guards the two index reads in the log message below. A
					// missing or differently sized MessageId array is treated as malformed and
					// throws, even when no error code is reported.
					if (msgIdList != null && msgIdList.length == 2) {
						int errorCode = errorInfo.getInt("ErrorCode");
						if (errorCode != 0) {
							// For example, ErrorCode 5 with MessageId {10, 20} is logged as
							// "ErrorCode=5, MessageId=10 20" before the exception is thrown.
							String m_strLog = "[SJmoPgVerifyStatusInfoUpdate]getRmi:MNTgetVerifyProgressInfo RMI returned an error."
								+ " ErrorCode="
								+ String.valueOf(errorCode)
								+ ", MessageId="
								+ String.valueOf(msgIdList[0])
								+ " "
								+ String.valueOf(msgIdList[1]);
							putLog(m_strLog);
							throw throwExp("SJmoPgVerifyStatusInfoUpdate", "getRmiData");
						}
					} else {
						putLog("[SJmoPgVerifyStatusInfoUpdate]getRmi:Error information array is invalid.");
						throw throwExp("SJmoPgVerifyStatusInfoUpdate", "getRmiData");
					}
				} else {
					putLog("[SJmoPgVerifyStatusInfoUpdate]getRmi:Error information is null.");
					throw throwExp("SJmoPgVerifyStatusInfoUpdate", "getRmiData");
				}
			} else {
				putLog("[SJmoPgVerifyStatusInfoUpdate]getRmi:getDataInf Verify Status data is null.");
				throw throwExp("SJmoPgVerifyStatusInfoUpdate", "getRmiData");
			}
		} catch (SanDataException sde) {
			putLog("[SJmoPgVerifyStatusInfoUpdate]getRmi:SanDataException occurred. [code:" + sde.getCode() + "]" + sde.getMessage());
			throw throwExp("SJmoPgVerifyStatusInfoUpdate", "getRmiData");
		}
		
		// Reached only when ErrorCode was 0, so setModelData always receives a response that
		// reported no error.
		retObj = verifyStatusInfoResponse;
		
		return retObj;
	}

	/**
	 * データマネージャにpaddle Standalone用 密番健全性進捗情報更新メソッド。
	 *
	 * @param dataMgr ＭＯデータマネージャ
	 * @param objRmi RMIから取得したデータ
	 * @return true or false
	 */
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		boolean bRet = true;

		if(null != objRmi){
			if(objRmi instanceof SanResponse){
				dataMgr.setRenewVerifyStatusInfo((SanResponse)objRmi);
			}else{
				putLog("[SJmoPgVerifyStatusInfoUpdate]setModelData:objRmi is invalied");
				throw throwExp("SJmoPgVerifyStatusInfoUpdate", "setModelData");
			}
		}else{
			putLog("[SJmoPgVerifyStatusInfoUpdate]setModelData:objRmi is null");
			throw throwExp("SJmoPgVerifyStatusInfoUpdate", "setModelData");
		}

		return bRet;
	}
}
