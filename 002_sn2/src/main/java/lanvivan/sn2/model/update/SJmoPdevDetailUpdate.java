/*
 * Reads all PDEV detail data from the server and hands it to the model data manager. getRmiData
 * calls the server method getPDEVInfo2 with no arguments and throws when nothing comes back.
 * setModelData requires a non-null manager and a DKCgetPDEVInfo2 value, then passes the value to
 * setRenewPdevAllData.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.DKCgetPDEVInfo2;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * ＰＤＥＶ詳細情報更新を行うクラスです。
 */
public class SJmoPdevDetailUpdate extends SJmoDataUpdate{
    /**
     * ＰＤＥＶ詳細情報をRMIから取得します。
     * @return RMI から取得したデータリスト
     */
    protected Object getRmiData() throws SJmoException {
        Object objRet = null;
        
        SJdsMethodInf methodInf = new SJdsMethodInf("getPDEVInfo2");
        // Null type and argument arrays describe a call without parameters.
        methodInf.setInfo(null,null,0);

        objRet = m_supAgnt.getServerInf(methodInf,false);
        
        if(null == objRet){
            SJmoUtility.putLogDetail("SJmoPdevDetailUpdate", "getRmiData","invalid RMI output data.");
            throw throwExp("SJmoPdevDetailUpdate", "getRmiData");
        }

        return objRet;
    }

    /**
     * ＰＤＥＶ詳細情報更新メソッド
     *
     * @param dataMgr 設定対象ＭＯデータマネージャ
     * @param objRmi RMIから取得したデータ
     */
    protected boolean setModelData(SJmoModelDataMgr dataMgr,Object objRmi) throws SJmoException {
        boolean bRet = true;

        // A null manager takes the same error branch as a null value, so both end in a logged
        // exception rather than a NullPointerException.
        if(null != objRmi && null != dataMgr){
            if(objRmi instanceof DKCgetPDEVInfo2){
                dataMgr.setRenewPdevAllData((DKCgetPDEVInfo2)objRmi);
            }else{
                SJmoUtility.putLogDetail("SJmoPdevDetailUpdate", "setModelData","Invalid class:"+objRmi.getClass().getName());
                throw throwExp("SJmoPdevDetailUpdate", "setModelData");
            }
        }else{
            SJmoUtility.putLogDetail("SJmoPdevDetailUpdate", "setModelData","objRmi is null");
            throw throwExp("SJmoPdevDetailUpdate", "setModelData");
        }

        return bRet;
    }

}
