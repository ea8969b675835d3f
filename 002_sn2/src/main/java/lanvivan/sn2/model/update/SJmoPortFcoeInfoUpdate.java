package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiFcoePortInfo;
import lanvivan.serverux.dataimpl.RJiFcoePortInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 *<p>Program Name: It is class that do setRenewPortFeoeInfo.</p>
 */
public class SJmoPortFcoeInfoUpdate extends
        SJmoDataUpdateByPort {

    /**
     * create the FCoE port info data.
     * @return empty RJiFcoePortInfo array.
     */
    protected Object getRmiData() throws SJmoException {
        // No remote call is made here; the result is always an empty array, so every run stores an
        // empty FCoE list.
        Object objRtn = null;

        objRtn = new RJiFcoePortInfo[0];
        
        return objRtn;
    }

    /**
     * do the setRenewPortFeoeInfo .
     * @param dataMgr Object of SJmoModelDataMgr.
     * @param objRmi the data from RMI.
     */
    protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
            throws SJmoException {
        boolean bRet = true;

        if (null != objRmi) {
            // An empty RJiFcoePortInfo array passes this check, since the array types are
            // assignable.
            if (objRmi instanceof Robj_interface_RJiFcoePortInfo[]) {

                //save the data.
                try {
                    Robj_interface_RJiFcoePortInfo[] rmiInfo = (Robj_interface_RJiFcoePortInfo[])objRmi;
                    dataMgr.setRenewPortFeoeInfo(rmiInfo);
                } catch (SJmoException moExp) {
                    throw moExp;
                }
            } else {
                SJmoUtility.putLogDetail(
                        "SJmoPortFcoeInfoUpdate",
                        "setModelData",
                        "Invalid class:" + objRmi.getClass().getName());
                throw throwExp("SJmoPortFcoeInfoUpdate", "setModelData");
            }
        } else {
            // A null input throws rather than being treated as an empty update.
            SJmoUtility.putLogDetail("SJmoPortFcoeInfoUpdate", "setModelData", "objRmi is null");

            throw throwExp("SJmoPortFcoeInfoUpdate", "setModelData");
        }

        return bRet;
    }
}
