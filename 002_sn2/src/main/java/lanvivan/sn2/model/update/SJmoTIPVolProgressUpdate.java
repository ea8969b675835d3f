/*
 * Fetches the progress of TIP volumes for the LDEVs this update covers and stores it in the model.
 * getRmiData builds a request from the LDEV indexes supplied by the SJmoDataUpdateByLDEV base and
 * unwraps the reply. setModelData stores the result only when it is a POOLgetTIPVolProgress array.
 */
package lanvivan.sn2.model.update;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress;
import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress_IN;
import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * サーバから取得したTIPボリュームの進捗状況をモデルにセットするクラス
 */
public class SJmoTIPVolProgressUpdate extends SJmoDataUpdateByLDEV {

  @Override
  protected Object getRmiData() throws SJmoException {
    Object objRet = null;
    RJiLDEVIndex[] arrLdev = getEqLDEVIndex();
    POOLgetTIPVolProgress_IN input = new POOLgetTIPVolProgress_IN();
    input.setLdevInfo(arrLdev);
    POOLgetTIPVolProgress_OUT output =
    (POOLgetTIPVolProgress_OUT)m_supAgnt.getDataInf(input,false);
    if(null != output){
      objRet = output.getDataObject();
    }else{
      // A null reply becomes an SJmoException built from fixed codes, with no log entry.
      throw SJmoUtility.getException(
          201, 23,
          107001,
          "SJmoTIPVolProgressUpdate", "getRmiData");
    }
    return objRet;
  }

  @Override
  protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {

    // Null and any other type both fail here with the same exception and no log entry.
    if(null == objRmi || !(objRmi instanceof POOLgetTIPVolProgress[])){
      throw throwExp("SJmoTIPVolProgressUpdate", "setModelData");
    }

    POOLgetTIPVolProgress[] rmiProg = (POOLgetTIPVolProgress[])objRmi;
    dataMgr.setRenewTIPVolProgress(rmiProg);
    return true;
  }

}
