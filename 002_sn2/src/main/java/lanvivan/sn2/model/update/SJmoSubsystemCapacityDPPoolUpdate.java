/*
 * Fills subsystem capacity from pool summary data already held in the model, instead of making its
 * own server call.
 */
package lanvivan.sn2.model.update;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * プールから、サブシステム容量情報を取得して、モデルにセットする
 *
 */
public class SJmoSubsystemCapacityDPPoolUpdate extends SJmoDataUpdate {

  @Override
  protected Object getRmiData() throws SJmoException {
    // No request is made, so a non-null placeholder is returned; setModelData ignores objRmi.
    Object objRet = new Object();
    return objRet;
  }

  @Override
  protected boolean setModelData(SJmoModelDataMgr dataMgr,
      Object objRmi) throws SJmoException {

    boolean bRet = true;
    try{
      // The pool summary is looked up under the SJmoGetPoolSummary class name as its key.
      Object o = dataMgr.getDataObj(SJmoGetPoolSummary.class.getName());
      dataMgr.setRenewSubsystemCapacityData(o);
    }catch(SJmoException moExp){
      bRet = false;
      throw moExp;
    }
    return bRet;
  }

}
