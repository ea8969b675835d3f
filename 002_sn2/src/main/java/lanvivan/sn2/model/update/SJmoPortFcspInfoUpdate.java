/*
 * Reads FC-SP authentication user data through the supplier agent and stores it in the model data
 * manager. getRmiData returns the unwrapped data array. setModelData accepts it only as a
 * LUNMgetAuthUserInfoFCSP array before passing it to setRenewPortFcspInfoData.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.LUNMgetAuthUserInfoFCSP;
import lanvivan.serverux.dataimpl.LUNMgetAuthUserInfoFCSP_IN;
import lanvivan.serverux.dataimpl.LUNMgetAuthUserInfoFCSP_OUT;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 *<p>Program Name: It is class that do setRenewPortFcspInfoData.</p>
 */
public class SJmoPortFcspInfoUpdate extends
        SJmoDataUpdate {

    /**
     * create LUNMgetAuthUserInfoFCSP request and send it to R function.
     * @return LUNMgetAuthUserInfoFCSP array.
     */
    protected Object getRmiData() throws SJmoException {
        Object objRet = null;

        LUNMgetAuthUserInfoFCSP_IN fcspInput = new LUNMgetAuthUserInfoFCSP_IN();
        try {

            // The request carries an input built by its no-argument constructor. A null output
            // object ends the fetch with an exception, while supplier exceptions are rethrown
            // unchanged.
            LUNMgetAuthUserInfoFCSP_OUT fcspOutput = (LUNMgetAuthUserInfoFCSP_OUT)m_supAgnt.getDataInf(fcspInput, false);

            if (null == fcspOutput) {
                m_strLog = "[SJmoPortFcspInfoUpdate]getRmi:getDataInf return is null";
                putLog(m_strLog);
                throw throwExp("SJmoPortFcspInfoUpdate", "getRmiData");
            }

            // The data array is returned as it is, even if null; setModelData, not this method,
            // rejects a null value.
            objRet = fcspOutput.getDataObject();

            return objRet;

        } catch (SJdsSupplierException suExp) {
            throw suExp;
        }
    }

    /**
     * do the setRenewPortFcspInfoData .
     * @param dataMgr Object of SJmoModelDataMgr.
     * @param objRmi the data from RMI.
     */
    protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
            throws SJmoException {
        // bRet stays true on every path that returns; each failed check throws through throwExp
        // instead.
        boolean bRet = true;
        LUNMgetAuthUserInfoFCSP[] fcspPort = null;

        if (null != objRmi) {
            // Any other type is logged and rejected, so an unexpected reply never reaches the data
            // manager.
            if (objRmi instanceof LUNMgetAuthUserInfoFCSP[]) {

                fcspPort = (LUNMgetAuthUserInfoFCSP[])objRmi;

                //save the data.
                try {
                    dataMgr.setRenewPortFcspInfoData(fcspPort);
                } catch (SJmoException moExp) {
                    throw moExp;
                }
            } else {
                m_strLog = "[SJmoPortFcspInfoUpdate]setModelData:objRmi not cast LUNMgetAuthUserInfoFCSP[]";
                putLog(m_strLog);

                throw throwExp("SJmoPortFcspInfoUpdate", "setModelData");
            }
        } else {
            m_strLog = "[SJmoPortFcspInfoUpdate]setModelData:objRmi is null";
            putLog(m_strLog);

            throw throwExp("SJmoPortFcspInfoUpdate", "setModelData");
        }

        return bRet;
    }

}
