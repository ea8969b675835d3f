/*
 * Refreshes per-volume zero-page status for the LDEV indexes supplied by the SJmoDataUpdateByLDEV
 * base class. getRmiData sends those indexes in one status request and returns the reply's data
 * object. setModelData stores that object through setRenewHdpVolPages when it is a
 * POOLgetAOUVolStatus array.
 */
package lanvivan.sn2.model.update;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.POOLgetAOUVolStatus;
import lanvivan.serverux.dataimpl.POOLgetAOUVolStatus_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolStatus_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * <PRE>
 * Hdp Volume Zero Page Information.
 * </PRE>
 */
public class SJmoHdpVolZeroPageInfoUpdate extends SJmoDataUpdateByLDEV{

    /**
    * <PRE>
    * Contract Method to retrieve information.
    * </PRE>
    * @return Object Return information
    */
    @Override
    protected Object getRmiData() throws SJmoException {
        Object objRet = null;
        POOLgetAOUVolStatus_IN input = new POOLgetAOUVolStatus_IN();
        // The index array comes from getEqLDEVIndex in the base class, and the request is sent
        // whatever its length.
        RJiLDEVIndex[] ldevIndex = getEqLDEVIndex();
        input.setLdevInfo(ldevIndex);
        // Only a null reply is checked here; a null data object inside the reply is rejected later
        // by setModelData.
        POOLgetAOUVolStatus_OUT output = (POOLgetAOUVolStatus_OUT)m_supAgnt.getDataInf(input,false);
        if( null == output ){
            m_strLog = "[SJmoHdpVolZeroPageInfoUpdate]getRmi:getDataInf return is null";
            this.putLog(m_strLog);
            throw this.throwExp("SJmoHdpVolZeroPageInfoUpdate", "getRmiData");
        }
        objRet = output.getDataObject();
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

        if (null != objRmi ){
            // No try block wraps this call, so exceptions from the data manager propagate
            // directly.
            if ( objRmi instanceof POOLgetAOUVolStatus[] ){
                dataMgr.setRenewHdpVolPages((POOLgetAOUVolStatus[])objRmi);
            } else {
                m_strLog = "[SJmoHdpVolZeroPageInfoUpdate]setModelData:Invalid Class："+
                    objRmi.getClass().getName();
                putLog( m_strLog );
                throw this.throwExp("SJmoHdpVolZeroPageInfoUpdate", "setModelData");

            }
        } else {
            // A null result is logged and thrown rather than treated as an empty update.
            m_strLog = "[SJmoHdpVolZeroPageInfoUpdate]setModelData objRmi is null";
            putLog( m_strLog );
            throw this.throwExp("SJmoHdpVolZeroPageInfoUpdate", "setModelData");
        }
        return bRet;
    }

}
