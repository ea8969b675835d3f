/*
 * Fetches used-page data for AOU volumes through a single no-argument getAOUVolUsedPage server
 * call and hands it to the model data manager. getRmiData returns the raw server reply, and
 * setModelData accepts it only as a Robj_interface_POOLgetAOUVolUsedPage array, logging and
 * throwing on null or any other type.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_POOLgetAOUVolUsedPage;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * <PRE>
 * Hdp Volume UsedPage Information.
 * </PRE>
 */
public class SJmoHdpVolUsedPageUpdate extends SJmoDataUpdate_OnlyDPUsed {


    /**
    * <PRE>
    * Contract Method to retrieve information.
    * </PRE>
    * @return Object Return information
    */
    @Override
    protected Object getRmiData() throws SJmoException {
        Object objRet = null;
        try {
            SJdsMethodInf methodInf = new SJdsMethodInf("getAOUVolUsedPage");
            Class[] cls = new Class[]{};
            Object[] obj = new Object[]{};
            // Registers empty parameter-type and value arrays with a count of 0, matching a method
            // called with no arguments.
            methodInf.setInfo(cls,obj,0);
            objRet = m_supAgnt.getServerInf(methodInf,false);
            // A null reply is logged and turned into an exception, so only a non-null object is
            // ever returned.
            if ( null == objRet) {
                m_strLog = "[SJmoHdpVolUsedPageUpdate]getRmi:getServerInf return is null";
                this.putLog(m_strLog);
                throw this.throwExp(
                        "SJmoHdpVolUsedPageUpdate", "getRmiData");
            }
        } catch ( SJmoException moExp) {
          // Model exceptions pass through unchanged; other exception types are not caught here.
          throw moExp;
        }

        return objRet;
    }

    /**
    * <PRE>
    * Contract Method to renew model data.
    * </PRE>
    * @param dataMgr Model data manager
    * @param objRmi Returned data
    * @return boolean
    */
    @Override
    protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)  throws SJmoException {
        boolean bRet = true;
        if (null != objRmi){

            // The array goes to setRenewHdpVolUsedPage as is; exceptions from the data manager
            // propagate unchanged.
            if ( objRmi instanceof Robj_interface_POOLgetAOUVolUsedPage[] ){
                try {
                    dataMgr.setRenewHdpVolUsedPage(
                            (Robj_interface_POOLgetAOUVolUsedPage[])objRmi);
                } catch (SJmoException moExp) {
                    throw moExp;
                }

            } else {
                m_strLog = "[SJmoHdpVolUsedPageUpdate]setModelData:Invalid Class："+
                                objRmi.getClass().getName();
                putLog( m_strLog );
                throw this.throwExp("SJmoHdpVolUsedPageUpdate", "setModelData");
            }
        } else {
            m_strLog = "[SJmoHdpVolUsedPageUpdate]setModelData:objRmi is null";
            putLog(m_strLog);
            throw this.throwExp("SJmoHdpVolUsedPageUpdate", "setModelData");
        }
        return bRet;
    }
}
