/*
 * Reads SSID detail from the server and stores it in the model. getRmiData sends an empty
 * RJiSSIDInfoDetail_IN request and unwraps the reply's data object. setModelData accepts only an
 * RJiSSIDInfoDetail and hands it to the data manager's setRenewSsidAllData. Null or mistyped
 * values are logged through m_strLog and end in an exception.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.RJiSSIDInfoDetail;
import lanvivan.serverux.dataimpl.RJiSSIDInfoDetail_IN;
import lanvivan.serverux.dataimpl.RJiSSIDInfoDetail_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoSsidDetailUpdate extends SJmoDataUpdate {
	/**
	   * RMIサーバに対するgetDataInf関数を呼び出す。
	   * 呼び出しで返ってくる情報を所定の形式に変換。
	   * 
	   * @return 返り値の情報(Object)
	   */
	  protected Object getRmiData() throws SJmoException {
	    Object objRet = null;
	    RJiSSIDInfoDetail_IN input = new RJiSSIDInfoDetail_IN();

	    // The catch only rethrows SJmoException unchanged, so failures from the supplier call
	    // reach the caller as they are.
	    try{
	      RJiSSIDInfoDetail_OUT output =(RJiSSIDInfoDetail_OUT)m_supAgnt.getDataInf(input,false);
	      if (null != output){
	        objRet = output.getDataObject();
	      }else{
	        m_strLog = "[SJmoSsidDetailUpdate]getRmi:getDataInf return is null";
	        putLog(m_strLog);
	        throw throwExp("SJmoSsidDetailUpdate","getRmiData");
	      }
	    }catch(SJmoException moExp){
	      throw moExp;
	    }
	    return objRet;
	  }

	  /**
	   * 加工したRMIからの返り値を、モデルのSsidDetailの情報に格納する。
	   * 
	   * @param dataMgr
	   *            モデルデータ管理クラス
	   * @param objRmi
	   *            RMIサーバからの返り値の情報
	   * @return 処理の成功可否
	   * @exception SJmoException
	   */
	  protected boolean setModelData(SJmoModelDataMgr dataMgr,
	      Object objRmi) throws SJmoException {
	    boolean bRet = true;
	    RJiSSIDInfoDetail ssidInf = null;
	    if (null != objRmi) {
	    	// The instanceof check makes a wrong reply type fail with a logged exception rather
	    	// than a ClassCastException.
	    	if (objRmi instanceof RJiSSIDInfoDetail) {
	    		ssidInf = (RJiSSIDInfoDetail)objRmi;
	        try{
	        	dataMgr.setRenewSsidAllData(ssidInf);
	        }catch(SJmoException moExp){
	          throw moExp;
	        }
	      } else {
          m_strLog = "[SJmoSsidDetailUpdate]setModelData:objRmi not cast RJiSSIDInfoDetail";
	        putLog(m_strLog);
	        throw throwExp("SJmoSsidDetailUpdate","setModelData");
	      }
	    }else{
	      m_strLog = "[SJmoSsidDetailUpdate]setModelData:objRmi is null";
	      putLog(m_strLog);
	      throw throwExp("SJmoSsidDetailUpdate","setModelData");
	    }
	    return bRet;
	  }

}
