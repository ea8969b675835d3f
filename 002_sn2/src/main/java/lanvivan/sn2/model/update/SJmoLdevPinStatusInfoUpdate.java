/*
 * Fetches PIN status for LDEVs with one MNTgetPinInfoOfLdevs request and passes the whole response
 * to the model data manager. It neither reads nor sets m_CUIndex, so this class adds no LDEV or CU
 * filter to the request. getRmiData checks only the response envelope; the manager reads the data.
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
 * LDEV詳細情報(PIN情報)を表すクラスです。
 * SJmoDataUpdateByLDEVを継承する。
 *
 */
public class SJmoLdevPinStatusInfoUpdate extends SJmoDataUpdateByLDEV implements SJmoKeyValueDefine_IF{

	/**
	 * RMIからデータを取得します。
	 * 親の抽象メソッドの実装になります。
	 * @return Object RMIの戻り値。
	 * @throws SJmoException 処理に失敗したとき。
	 */
	@Override
	protected Object getRmiData() throws SJmoException{
		Object retObj = null;
		SanResponse pinStatusInfoResponse;
		try{
			//MNTgetPinInfoOfLdevsRMIを実行する。
			SanRequest pinStatusInfoRequest = m_supAgnt.newRequest("MNTgetPinInfoOfLdevs");
			// The response is accepted only if it is non-null, has an ErrorInfo object, holds a
			// MessageId array of exactly two values and has an ErrorCode of 0. In every other case
			// the method logs and throws.
			pinStatusInfoResponse = m_supAgnt.getDataInf(pinStatusInfoRequest, true);
			//getDataInf()の戻りがnullの場合エラー終了する。
			if(pinStatusInfoResponse == null){
				putLog("[SJmoLdevPinStatusInfoUpdate]getRmi:getDataInf LDEV PIN data is null.");
				throw throwExp("SJmoLdevPinStatusInfoUpdate" , "getRmiData");
			}
			
			// RMIの戻り値の形式チェック　＆　エラーチェック
			SanObject errorInfo =  pinStatusInfoResponse.getObj("ErrorInfo");
			if (errorInfo == null) {
				putLog("[SJmoLdevPinStatusInfoUpdate]getRmi:Error information is null.");
				throw throwExp("SJmoLdevPinStatusInfoUpdate" , "getRmiData");
			}
			int[] msgIdList = errorInfo.getIntArray("MessageId");
			// The length check lets the error log below read msgIdList[0] and msgIdList[1] without
			// going out of range.
			if (msgIdList == null || msgIdList.length != 2) {
				putLog("[SJmoLdevPinStatusInfoUpdate]getRmi:Error information array is invalid.");
				throw throwExp("SJmoLdevPinStatusInfoUpdate" , "getRmiData");
			}
			
			int errorCode = errorInfo.getInt("ErrorCode");
			if (errorCode != 0) {
				String m_strLog = "[SJmoLdevPinStatusInfoUpdate]getRmi:MNTgetPinInfoOfLdevs RMI returned an error. ErrorCode="+String.valueOf(errorCode)
							+ ", MessageId="+String.valueOf(msgIdList[0]) + " " + String.valueOf(msgIdList[1]);
				putLog(m_strLog);
				throw throwExp("SJmoLdevPinStatusInfoUpdate" , "getRmiData");
			}
		}
		catch(SanDataException sde){
			//SanObjectの型判定でエラーが発生する。
			putLog("[SJmoLdevPinStatusInfoUpdate]getRmi:SanDataException occurred. [code:" + sde.getCode() + "]" + sde.getMessage());
			// Type errors from the SanObject getters are logged with their code and turned into
			// the class's usual exception.
			throw throwExp("SJmoLdevPinStatusInfoUpdate" , "getRmiData");
		}
		// RMIの結果を返す。
		retObj = (Object)pinStatusInfoResponse;
		return retObj;
	}

	/**
	 * 取得したデータをモデルに格納します。
	 * 親の抽象メソッドの実装になります。
	 * @param dataMgr データを保持するSJmoModelDataMgrオブジェクト。
	 * @param objRmi RMIの戻り値。
	 * @return boolean 処理の成否。（常にtrue固定）
	 * @throws SJmoException 処理に失敗したとき。
	 */
	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException{
		boolean bRet = true;

		//RMIの戻り値をそのまま渡して、SJmoModelDataMgrクラスにモデルの更新を任せる。
		if(objRmi != null){
			if(objRmi instanceof SanResponse){
				// The manager's result is not read, so a completed call always returns true.
				dataMgr.setRenewLdevPinStatusInfo((SanResponse)objRmi);
			}else{
				//Objectのキャストに失敗した場合エラー終了する。
				putLog("[SJmoLdevPinStatusInfoUpdate]setModelData:objRmi is invalied");
				throw throwExp("SJmoLdevPinStatusInfoUpdate" , "setModelData");
			}
		}else{
			//objRmiがnullの場合エラー終了する。
			putLog("[SJmoLdevPinStatusInfoUpdate]setModelData:objRmi is null");
			throw throwExp("SJmoLdevPinStatusInfoUpdate" , "setModelData");
		}
		return bRet;
	}
}
