/*
 * Reads LDEV capacity from the server and stores it in the model as subsystem capacity. getRmiData
 * sends an empty DISKgetLDEVCapacity_IN request and returns the reply's getDataObject2 value.
 * setModelData passes that value on only if it is a DISKgetLDEVCapacity2. Each null or mistyped
 * value is logged and ends in an exception.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.DISKgetLDEVCapacity2;
import lanvivan.serverux.dataimpl.DISKgetLDEVCapacity_IN;
import lanvivan.serverux.dataimpl.DISKgetLDEVCapacity_OUT;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoSubsystemCapacityUpdate extends SJmoDataUpdate {
	/**
	   * RMIサーバに対するgetDataInf関数を呼び出す。
	   * 呼び出しで返ってくる情報を所定の形式に変換。
	   * 
	   * @return 返り値の情報(Object)
	   */
	  protected Object getRmiData() throws SJmoException {
	    Object objRet = null;
	    DISKgetLDEVCapacity_IN diskLdevCapaIn = new DISKgetLDEVCapacity_IN();
	    try{
	      DISKgetLDEVCapacity_OUT diskLdevCapaOut =(DISKgetLDEVCapacity_OUT)m_supAgnt.getDataInf(diskLdevCapaIn,false);
	      if (null != diskLdevCapaOut){
	          // getDataObject2 yields the value whose DISKgetLDEVCapacity2 type setModelData
	          // checks for, so the two methods must change together.
	          objRet = diskLdevCapaOut.getDataObject2();
	      }else{
	        m_strLog = "[SJmoSubsystemCapacityUpdate]getRmi:getDataInf return  is null";
	        putLog(m_strLog);
	        throw throwExp("SJmoSubsystemCapacityUpdate","getRmiData");
	      }
	    }catch(SJdsSupplierException suExp){
	      throw suExp;
	    }
	    return objRet;
	  }

	  /**
	   * 加工したRMIからの返り値を、モデルのサブシステム容量情報に格納する。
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
	    if (null != objRmi) {
	      if(objRmi instanceof DISKgetLDEVCapacity2){
	        try{
	          // The value is passed on as a plain Object; the data manager gets it only after the
	          // type check above.
	          dataMgr.setRenewSubsystemCapacityData(objRmi);
	        }catch(SJmoException moExp){
	          throw moExp;
	        }
	      } else {
	        m_strLog = "[SJmoSubsystemCapacityUpdate]setModelData:objRmi not cast DISKgetLDEVCapacity";
	        putLog(m_strLog);
	        throw throwExp("SJmoSubsystemCapacityUpdate","setModelData");
	      }
	    }else{
	      m_strLog = "[SJmoSubsystemCapacityUpdate]setModelData:objRmi is null";
	      putLog(m_strLog);
	      throw throwExp("SJmoSubsystemCapacityUpdate","setModelData");
	    }
	    return bRet;
	  }
}
