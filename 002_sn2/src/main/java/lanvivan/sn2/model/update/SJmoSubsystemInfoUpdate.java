/*
 * Obtains a remote subsystem-information object from the server and stores it in the model.
 * getRmiData asks the supplier agent for a server interface through getServerInf, naming the
 * method getSubsystemInfoEx with no parameters, and returns that interface object itself rather
 * than unwrapped data. setModelData accepts only a Robj_interface_DISKgetSubsystemInfo and hands
 * it to the data manager.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_DISKgetSubsystemInfo;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoSubsystemInfoUpdate extends SJmoDataUpdate {
	/**
	   * RMIサーバに対するgetServerInf関数を呼び出す。
	   * 
	   * @return 戻り値(Object)
	   */
	  protected Object getRmiData() throws SJmoException {
	    Object  objRet = null;
	    Robj_interface_DISKgetSubsystemInfo diskSubsysInfo = null;
	    // The method descriptor names getSubsystemInfoEx and carries empty parameter-type and
	    // argument arrays, which describe a call with no arguments.
	    SJdsMethodInf methodInf = new SJdsMethodInf("getSubsystemInfoEx");
	    Class[] types = new Class[0];
	    Object[] args = new Object[0];
	    methodInf.setInfo(types, args, 0);
	    try{
	    diskSubsysInfo = 
	      (Robj_interface_DISKgetSubsystemInfo)m_supAgnt.getServerInf(methodInf,false);
	    // A null interface is logged and raised as an exception inside the try, so getRmiData
	    // never returns null.
	    if (null == diskSubsysInfo){
	      m_strLog = "[SJmoSubsystemInfoUpdate]getRmi:getServerInf return is null";
	      putLog(m_strLog);
	      throw throwExp("SJmoSubsystemInfoUpdate","getRmiData");
	    }
	    }catch(SJdsSupplierException suExp){
	      throw suExp;
	    }
	    objRet = diskSubsysInfo;
	    return objRet;
	  }

	  /**
	   * サブシステム情報(Robj_interface_DISKgetSubsystemInfo)をモデルにセットする.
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
	    Robj_interface_DISKgetSubsystemInfo diskSubsysInfo = null;
	    if (null != objRmi) {
	      if (objRmi instanceof Robj_interface_DISKgetSubsystemInfo) {
	        try{
	          // This cast cannot fail, because the instanceof check above has already passed.
	          diskSubsysInfo =(Robj_interface_DISKgetSubsystemInfo)objRmi;
	          dataMgr.setRenewSubsystemInfoData(diskSubsysInfo);
	        }catch(SJmoException moExp){
	          throw moExp;
	        }
	      } else {
	        m_strLog = "[SJmoSubsystemInfoUpdate]setModelData:objRmi not cast Robj_interface_DISKgetSubsystemInfo";
	        putLog(m_strLog);
	        throw throwExp("SJmoSubsystemInfoUpdate","setModelData");
	      }
	    }else{
	      m_strLog = "[SJmoSubsystemInfoUpdate]setModelData:objRmi is null";
	      putLog(m_strLog);
	      throw throwExp("SJmoSubsystemInfoUpdate","setModelData");
	    }
	    return bRet;
	  }
}
