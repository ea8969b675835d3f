/*
 * Loads host group details for the ports returned by the inherited getEqPortIndex and stores them
 * together with the port-difference indexes. getRmiData queries host group details only when there
 * is at least one port, and otherwise returns an empty array. setModelData passes the array and
 * the indexes from getDiffPortIndex to setRenewPortHostGroupInfoData and returns that call's
 * result.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.serverux.dataimpl.RJiHostGroupInfoDetail;
import lanvivan.serverux.dataimpl.RJiHostGroupInfoDetail_IN;
import lanvivan.serverux.dataimpl.RJiHostGroupInfoDetail_OUT;
import lanvivan.serverux.dataimpl.RJiPortIndex;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 *<p>Program Name: It is class that do setRenewPortHostGroupInfoData.</p>
 */
public class SJmoPortHostGroupInfoUpdate extends
        SJmoDataUpdateByPort {

    /**
     * create RJiHostGroupInfoDetail_IN request and send it to R function.
     * @return RJiHostGroupInfoDetail array.
     */
    protected Object getRmiData() throws SJmoException {
        Object objRet = null;
        RJiPortIndex[] eqPortIndex = null;

        try {
            eqPortIndex = getEqPortIndex();

            m_strLog = "[SJmoPortHostGroupInfoUpdate] Port Num:" + eqPortIndex.length;
            putLog(m_strLog);

            // With zero ports no request is sent. An empty RJiHostGroupInfoDetail array is
            // returned instead, so setModelData still receives an array and passes its type check.
            if (eqPortIndex.length > 0) {

                RJiHostGroupInfoDetail_IN hostInput = new RJiHostGroupInfoDetail_IN((Robj_interface_RJiPortIndex[]) eqPortIndex);

                RJiHostGroupInfoDetail_OUT hostOutput = (RJiHostGroupInfoDetail_OUT)m_supAgnt.getDataInf(hostInput, false);
                // A null output object is a failure. A null data array inside it is allowed here
                // and is only logged as "null".
                if (null == hostOutput) {
                    m_strLog = "[SJmoPortHostGroupInfoUpdate]getRmi:getDataInf return is null";
                    putLog(m_strLog);
                    throw throwExp("SJmoPortHostGroupInfoUpdate", "getRmiData");
                }

                objRet = hostOutput.getDataObject();
                // Used only for the log: three entries give "port num = 3", and a missing array
                // gives "port num = null".
                String num = (objRet == null) ? "null" : String.valueOf(hostOutput.getDataObject().length);

                m_strLog = "[SJmoPortHostGroupInfoUpdate]port num = " + num;
                putLog(m_strLog);
            } else {
                RJiHostGroupInfoDetail[] noneqInf = new RJiHostGroupInfoDetail[0];
                objRet = noneqInf;
                m_strLog = "[SJmoPortHostGroupInfoUpdate]port num = 0";
                putLog(m_strLog);
            }

            return objRet;

        } catch (SJdsSupplierException suExp) {
            throw suExp;
        }
    }

    /**
     * do the setRenewPortHostGroupInfoData .
     * @param dataMgr Object of SJmoModelDataMgr.
     * @param objRmi the data from RMI.
     */
    protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
            throws SJmoException {
        boolean bRet = true;
        RJiHostGroupInfoDetail[] hostInfo = null;
        // The difference indexes are read before objRmi is checked, so they are fetched even when
        // the method then throws.
        RJiPortIndex[] diffPort = getDiffPortIndex();

        if (null != objRmi) {
            if (objRmi instanceof RJiHostGroupInfoDetail[]) {

                hostInfo = (RJiHostGroupInfoDetail[])objRmi;

                //save the data.
                try {
                    // The other updates in this package return a fixed true, but this result comes
                    // from the data manager, so this method can return false.
                    bRet = dataMgr.setRenewPortHostGroupInfoData((Robj_interface_RJiHostGroupInfoDetail[]) hostInfo,
                            (Robj_interface_RJiPortIndex[]) diffPort);
                } catch (SJmoException moExp) {
                    throw moExp;
                }
            } else {
                m_strLog = "[SJmoPortHostGroupInfoUpdate]setModelData:objRmi not cast RJiHostGroupInfoDetail[]";
                putLog(m_strLog);

                throw throwExp("SJmoPortHostGroupInfoUpdate", "setModelData");
            }
        } else {
            m_strLog = "[SJmoPortHostGroupInfoUpdate]setModelData:objRmi is null";
            putLog(m_strLog);

            throw throwExp("SJmoPortHostGroupInfoUpdate", "setModelData");
        }

        return bRet;
    }

}
