/*
 * Reads detailed LDEV information for the LDEV indexes supplied by the SJmoDataUpdateByLDEV base
 * class and stores it in the model data manager. The m_ParamLDEV flags, built up through
 * setLdevOpt, choose the optional details the request asks for. The same flags are passed again to
 * setRenewLdevDetailData, along with the base class's differing LDEV indexes. Flags set by
 * setLdevOpt take effect from the next getRmiData call.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiLDEVInfoDetail3;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_IN;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_OUT;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * <PRE>
 * LDEV Detail Information.
 * </PRE>
 */
public class SJmoLdevDetailUpdate extends SJmoDataUpdateByLDEV{

    /**
     * Option flags shared by the read request and the model update; this class only ever turns
     * them on, never off.
     */
    RJSetGettingParamLDEV m_ParamLDEV = new RJSetGettingParamLDEV();

    /**
    * <PRE>
    * Contract Method to retrieve information.
    * </PRE>
    * @return Object Return information
    */
    @Override
    protected Object getRmiData() throws SJmoException {
        Object objRet = null;
        RJiLDEVIndex[] eqLdevIndex = null;
        try{
            eqLdevIndex = this.getEqLDEVIndex();
            // With no indexes, no request is made and a non-null empty RJiLDEVInfoDetail3 array is
            // returned, which setModelData accepts like any other detail array.
            if(eqLdevIndex.length > 0){
                DKCgetLDEVInfoDetail_IN getLdevInput = new DKCgetLDEVInfoDetail_IN();
                getLdevInput.setRJiLDEVIndex(eqLdevIndex);
                getLdevInput.setGettingParamLDEV(m_ParamLDEV);
                DKCgetLDEVInfoDetail_OUT getLdevOutput = 
                    (DKCgetLDEVInfoDetail_OUT)m_supAgnt.getDataInf(getLdevInput,false);
                // A null reply is logged and thrown; otherwise the reply's detail array is the
                // result.
                if(null == getLdevOutput){
                    m_strLog = "[SJmoLdevDetailUpdate]getRmi:getDataInf return is null";
                    this.putLog(m_strLog);
                    throw this.throwExp("SJmoLdevDetailUpdate", "getRmiData");
                }
                objRet = getLdevOutput.getLDEVInfoDetail();
            } else {
                RJiLDEVInfoDetail3[] nonLdevInfo = new RJiLDEVInfoDetail3[0];
                objRet = nonLdevInfo;
            }
        } catch ( SJdsSupplierException suExp) {
            throw suExp;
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
    protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) 
                            throws SJmoException {
        boolean bRet = true;
        RJiLDEVInfoDetail3[] ldevInfo = null;
        // getDiffLDEVIndex comes from the base class and is passed to the data manager alongside
        // the details.
        RJiLDEVIndex[] ldev = getDiffLDEVIndex();
        if (null != objRmi){
            if ( objRmi instanceof RJiLDEVInfoDetail3[] ){
                ldevInfo = (RJiLDEVInfoDetail3[])objRmi;
                try {
                    // Unlike the other updates shown, the result here is the boolean from
                    // setRenewLdevDetailData rather than a fixed true.
                    bRet = dataMgr.setRenewLdevDetailData(
                                                (Robj_interface_RJiLDEVInfoDetail3[])ldevInfo
                                              , ldev
                                              , m_ParamLDEV);
                } catch (SJmoException moExp) {
                    throw moExp;
                }
            } else {
                m_strLog = "[SJmoLdevDetailUpdate]setModelData:objRmi not cast RJiLDEVInfoDetail3[]";
                this.putLog( m_strLog );
                throw this.throwExp("SJmoLdevDetailUpdate", "setModelData");
            }
        } else {
            m_strLog = "[SJmoLdevDetailUpdate]setModelData:objRmi is null";
            this.putLog( m_strLog );
            throw this.throwExp("SJmoLdevDetailUpdate", "setModelData");
        }

        return bRet;
    }

    /**
    * <PRE>
    * Sets up DKCgetLDEVInfoDetail_IN optional parameters.
    * </PRE>
    * @param paramLDEV Sets up DKCgetLDEVInfoDetail Optional Parameters.
    */
    public void setLdevOpt(RJSetGettingParamLDEV paramLDEV){

        // Options are only ever added: a true flag in paramLDEV sets the matching flag, and a
        // false one leaves it as it was, so repeated calls accumulate. For example, one call with
        // size set and a later call with pool set leave both size and pool requested. paramLDEV
        // must not be null.
        if( true == paramLDEV.isBVDEVindex()){
            m_ParamLDEV.setBVDEVindex(true);
        }
        if( true == paramLDEV.isBBasic()){
            m_ParamLDEV.setBBasic(true);
        }
        if( true == paramLDEV.isBSize()){
            m_ParamLDEV.setBSize(true);
        }
        if( true == paramLDEV.isBLUPath()){
            m_ParamLDEV.setBLUPath(true);
        }
        if( true == paramLDEV.isBPool()){
            m_ParamLDEV.setBPool(true);
        }
        if( true == paramLDEV.isBVma()){
            m_ParamLDEV.setBVma(true);
        }
        if( true == paramLDEV.isBExternal()){
            m_ParamLDEV.setBExternal(true);
        }

    }
}
