/*
 * Loads TSM monitoring operation data for the pools taken from the model data manager, then stores
 * it back in that manager. update drives the sequence: it calls the getRmiData overload that takes
 * the manager, then setModelData. It returns false with a log line when the manager or the fetched
 * value is null. The fetch keeps the pool index list in the m_EqPoolIndex field and calls the
 * server method getPbTSMMonitorOperationInfo with it. When that list is empty, the fetch returns
 * an empty result array instead. setModelData accepts only a POOLgetPbTSMMonitorOperationInfo[]
 * and passes it to setRenewPbTSMMonitorOperationInfo.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_POOLIndex;
import lanvivan.serverux.dataimpl.POOLgetPbTSMMonitorOperationInfo;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * paddle Standalone用 TSMモニタリングオペレーション情報更新を行うクラスです。
 */
public class SJmoPbTSMMonitorOperationInfoUpdate extends SJmoDataUpdateByPOOL{

    /**
     * paddle Standalone用 TSMモニタリングオペレーション情報更新処理を行います。
     * @param dataMgr ＭＯデータマネージャ
     * @return true or false
     */
    public boolean update(SJmoModelDataMgr dataMgr) throws SJmoException {
        boolean bRet = true;
        Object objRmi = null;

        if(null != dataMgr){
            try{

                // Uses the overload that takes the manager, because the no-argument getRmiData
                // always returns null.
                objRmi = getRmiData(dataMgr);
                if(null != objRmi){
                    bRet = setModelData(dataMgr, objRmi);
                }else{
                    m_strLog = "update:getRmiData return is null";
                    putLog(m_strLog);
                    bRet = false;
                }
            }
            catch(SJmoException moExp){
                throw moExp;
            }
        }else{
            m_strLog = "update:dataMgr is null";
            putLog(m_strLog);
            bRet = false;
        }

        return bRet;
    }

    /**
     * RMIより paddle Standalone用 TSMモニタリングオペレーション情報を取得します。
     * @return RMI から取得したTSMモニタリングオペレーション情報
     */
    protected Object getRmiData() throws SJmoException {
        // Returns null unconditionally. The pool list needed for the request comes from the
        // manager, so only the overload below builds a request.
        Object objRet = null;

        return objRet;
    }

    /**
     * RMIより paddle Standalone用 TSMモニタリングオペレーション情報を取得します。
     * @return RMI から取得したTSMモニタリングオペレーション情報
     */
    protected Object getRmiData(SJmoModelDataMgr dataMgr) throws SJmoException {
        Object objRet = null;

        // The pool list is stored in the m_EqPoolIndex field rather than a local, so it stays set
        // on this object after the call. A null list is treated as an error further down.
        m_EqPoolIndex = getEqHDTPool(dataMgr);

        if(null != m_EqPoolIndex){
            if(m_EqPoolIndex.length > 0 ){
                try{
                    // RMI のための設定
                    SJdsMethodInf method = new SJdsMethodInf("getPbTSMMonitorOperationInfo");
                    Class[] cls = {Robj_interface_POOLIndex[].class};
                    Object[] obj = {m_EqPoolIndex};
                    // The type array and the value array line up by position: the single parameter
                    // type describes the single argument, the pool index array.
                    method.setInfo(cls, obj, 0);

                    objRet = m_supAgnt.getServerInf(method,false);
                    if(null != objRet){

                    }else{
                        m_strLog = "[SJmoPbTSMMonitorOperationInfoUpdate]getRmi:getServerInf return is null";
                        putLog(m_strLog);
                        throw throwExp("SJmoPbTSMMonitorOperationInfoUpdate", "getRmiData");
                    }
                }
                catch(SJmoException moExp){
                    throw moExp;
                }
            }else{
                // With no pools, an empty array of the expected type is returned without a server
                // call. setModelData then accepts it, and the manager receives zero entries rather
                // than an error.
                objRet = new POOLgetPbTSMMonitorOperationInfo[0];
            }
        }else{
            m_strLog = "[SJmoPbTSMMonitorOperationInfoUpdate]m_PoolIndex is null";
            putLog(m_strLog);
            throw throwExp("SJmoPbTSMMonitorOperationInfoUpdate", "getRmiData");
        }

        return objRet;
    }

    /**
     * データマネージャにpaddle Standalone用 TSMモニタリングオペレーション情報更新メソッド。
     *
     * @param dataMgr ＭＯデータマネージャ
     * @param objRmi RMIから取得したデータ
     * @return true or false
     */
    protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
        boolean bRet = true;

        POOLgetPbTSMMonitorOperationInfo[] monInfo = null;

        if(null != objRmi){
            // Any other type, including an array with a different element type, is logged and
            // thrown as an exception.
            if(objRmi instanceof POOLgetPbTSMMonitorOperationInfo[]){
                monInfo = (POOLgetPbTSMMonitorOperationInfo[])objRmi;

                try {
                    dataMgr.setRenewPbTSMMonitorOperationInfo(monInfo);
                } catch (SJmoException moExp) {
                    throw moExp;
                }
            }else{
                m_strLog = "[SJmoPbTSMMonitorOperationInfoUpdate]setModelData:objRmi not cast POOLgetPbTSMMonitorOperationInfo";
                putLog(m_strLog);
                throw throwExp("SJmoPbTSMMonitorOperationInfoUpdate", "setModelData");
            }
        }else{
            m_strLog = "[SJmoPbTSMMonitorOperationInfoUpdate]setModelData:objRmi is null";
            putLog(m_strLog);
            throw throwExp("SJmoPbTSMMonitorOperationInfoUpdate", "setModelData");
        }

        return bRet;
    }
}
