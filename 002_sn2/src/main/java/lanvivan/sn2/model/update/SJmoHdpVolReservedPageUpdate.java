/*
 * Collects page figures for the AOU volumes found in the cached LDEV detail model and stores them
 * in the model data manager. getRmiData first asks for page utilization. If the reply says the DKC
 * supports it, that reply object is the whole result. Otherwise it makes a no-argument
 * getAOUVolUsedPage server call and a reserved-page request for the AOU volumes, and returns both
 * in a two-element list. setModelData tells the two shapes apart by type and routes each to its
 * renew method, so the list order built here is the contract between the two methods.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_POOLgetAOUVolPageUtilization;
import lanvivan.common.Robj_interface_POOLgetAOUVolReservedPage;
import lanvivan.common.Robj_interface_POOLgetAOUVolUsedPage;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.POOLgetAOUVolPageUtilization_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolPageUtilization_OUT;
import lanvivan.serverux.dataimpl.POOLgetAOUVolReservedPage_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolReservedPage_OUT;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <PRE>
 * Hdp Volume Reserved Page Information.
 * </PRE>
 */
public class SJmoHdpVolReservedPageUpdate extends SJmoDataUpdate_OnlyDPUsed {

    /**
     * Volume-type code compared with SJmoLdevDetail.getByVolumeType; only detail entries whose
     * type equals it are collected for the reserved-page request.
     */
    private static final byte VOLKIND_AOU = 3;


    /**
    * <PRE>
    * Contract Method to retrieve information.
    * </PRE>
    * @return Object Return information
    */
    @Override
    protected Object getRmiData() throws SJmoException {
        Object objRet = null;

        // Gathers the matching LDEV indexes; ldevin starts empty and is rebuilt from this list
        // once the scan ends.
        ArrayList alLdevIn = new ArrayList();
        RJiLDEVIndex[] ldevin = new RJiLDEVIndex[]{};
        try{

            // Reads the LDEV details already held by the data manager under the SJmoGetLdevDetail
            // key. The loop below expects this array to have at least MAX_EQIP_LDEV_LDKC slots, so
            // a null or shorter array fails inside the try and surfaces as the generic internal
            // error.
            SJmoDataIndex_IF[] objHdpVol = (SJmoDataIndex_IF[])m_DataMgr.getDataObj(SJmoGetLdevDetail.class.getName());

            // Empty slots are skipped, so only present entries of the matching type become
            // indexes, each built from its LDKC, CU and LDEV numbers.
            for (int iCnt=0;iCnt<SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC;iCnt++){
                if (null != objHdpVol[iCnt]){
                    SJmoLdevDetail hdp = (SJmoLdevDetail)objHdpVol[iCnt];
                    if (VOLKIND_AOU == hdp.getByVolumeType()){
                        RJiLDEVIndex ldev = new RJiLDEVIndex();
                        ldev.setLDEVIndex(
                                            hdp.getSLdkc()
                                          , hdp.getSCu()
                                          , hdp.getSLdev());
                        alLdevIn.add(ldev);
                    }
                }
            }

            // Copies the list into a typed array; for example, three matching volumes give an
            // array of length 3, and none give a zero-length array.
            ldevin = new RJiLDEVIndex[alLdevIn.size()];
            for (int iCnt=0;iCnt<alLdevIn.size();iCnt++){
                ldevin[iCnt] = (RJiLDEVIndex)alLdevIn.get(iCnt);
            }
            // Page操作率
            POOLgetAOUVolPageUtilization_IN input = new POOLgetAOUVolPageUtilization_IN();
            // The utilization request carries no LDEV list; a null reply is logged and thrown.
            POOLgetAOUVolPageUtilization_OUT output =
                            (POOLgetAOUVolPageUtilization_OUT)m_supAgnt.getDataInf(input,false);
            if(null == output){
                m_strLog = "[SJmoHdpVolReservedPageUpdate]getRmi(PageUtilization):getDataInf return is null";
                putLog(m_strLog);
                throw throwExp("SJmoHdpVolReservedPageUpdate", "getRmiData(PageUtilization)");
            }

            // When the DKC supports utilization, its data object is returned as is and the used
            // and reserved page requests are skipped, so ldevin goes unused on this path.
            if (output.isSupportDKC()){
                objRet = output.getDataObject();
            } else {
                // Element 0 holds the used-page result and element 1 the reserved-page result;
                // setModelData reads them by these positions.
                ArrayList<Object>  list = new ArrayList<Object>();

                // 使用Page数
                {
                    // Calls getAOUVolUsedPage with no parameter types or values, so this call is
                    // not narrowed to any volume list.
                    SJdsMethodInf methodInf = new SJdsMethodInf("getAOUVolUsedPage");
                    Class[] cls = new Class[]{};
                    Object[] obj = new Object[]{};
                    methodInf.setInfo(cls,obj,0);
                    Object objRet1 = m_supAgnt.getServerInf(methodInf,false);
                    if ( null == objRet1) {
                      m_strLog = "[SJmoHdpVolUsedPageUpdate]getRmi(UsedPage):getServerInf return is null";
                      this.putLog(m_strLog);
                      throw this.throwExp(
                              "SJmoHdpVolUsedPageUpdate", "getRmiData(UsedPage)");
                    }
                    list.add(objRet1); 
                }


                // 確保Page数
                POOLgetAOUVolReservedPage_IN input2 = new POOLgetAOUVolReservedPage_IN();
                // Only the reserved-page request is narrowed to the collected AOU volumes.
                input2.setLdevInfo((Robj_interface_RJiLDEVIndex[])ldevin);
                POOLgetAOUVolReservedPage_OUT output2 = 
                                        (POOLgetAOUVolReservedPage_OUT)m_supAgnt.getDataInf(input2,false);
                if(null == output2){
                    m_strLog = "[SJmoHdpVolReservedPageUpdate]getRmi(ReservedPage):getDataInf return is null";
                    putLog(m_strLog);
                    throw throwExp("SJmoHdpVolReservedPageUpdate", "getRmiData(ReservedPage)");
                }
                // The reserved-page data object is added as returned; setModelData is where a null
                // element 1 is rejected.
                Object objRet2 = output2.getDataObject();
                list.add(objRet2);

                objRet = list;
            }

        } catch (Exception e){
            // Exceptions raised in the try block, including the ones thrown above after their own
            // logging, end here and are replaced by a generic getRmiData failure.
            m_strLog = "[SJmoHdpVolReservedPageUpdate]internal error";
            putLog(m_strLog);
            throw throwExp("SJmoHdpVolReservedPageUpdate", "getRmiData");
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
        // Returns true on every path that does not throw; each rejected input is logged and then
        // thrown as an exception.
        boolean bRet = true;
        if (null != objRmi){

            //------------
            // Page操作率
            //------------
            if ( objRmi instanceof Robj_interface_POOLgetAOUVolPageUtilization[] ){

                try {
                    // Supported-DKC shape: the utilization array is handed straight to the data
                    // manager.
                    dataMgr.setRenewHdpVolPageUtilization(
                            (Robj_interface_POOLgetAOUVolPageUtilization[])objRmi);
                } catch (SJmoException moExp) {
                    throw moExp;
                }
            //------------
            // 使用Page数・確保Page数
            //------------
            } else if ( objRmi instanceof ArrayList ){
                // 使用Page数
                Object objRmi1 = ((ArrayList)objRmi).get(0);
                // Each list element is checked for null and for its expected array type before its
                // renew call. The used-page data is stored before element 1 is inspected, so a bad
                // element 1 leaves the used-page update already applied.
                if(null == objRmi1){
                    m_strLog = "[SJmoHdpVolReservedPageUpdate]setModelData:objRmi(UsedPage) is null";
                    putLog(m_strLog);
                    throw throwExp("SJmoHdpVolReservedPageUpdate", "setModelData(UsedPage)");
                }
                if(!( objRmi1 instanceof Robj_interface_POOLgetAOUVolUsedPage[] )){
                    m_strLog = "[SJmoHdpVolReservedPageUpdate]setModelData:Invalid Class："
                            + objRmi1.getClass().getName();
                    putLog(m_strLog);
                    throw throwExp("SJmoHdpVolReservedPageUpdate", "setModelData(UsedPage)");
                }
                try {
                    dataMgr.setRenewHdpVolUsedPage(
                            (Robj_interface_POOLgetAOUVolUsedPage[])objRmi1);
                } catch (SJmoException moExp) {
                    throw moExp;
                }
                // 確保Page数
                Object objRmi2 = ((ArrayList)objRmi).get(1);
                if(null == objRmi2){
                    m_strLog = "[SJmoHdpVolReservedPageUpdate]setModelData:objRmi(ReservedPage) is null";
                    putLog(m_strLog);
                    throw throwExp("SJmoHdpVolReservedPageUpdate", "setModelData(ReservedPage)");
                }
                if(!( objRmi2 instanceof Robj_interface_POOLgetAOUVolReservedPage[] )){
                    m_strLog = "[SJmoHdpVolReservedPageUpdate]setModelData:Invalid Class："
                            + objRmi2.getClass().getName();
                    putLog(m_strLog);
                    throw throwExp("SJmoHdpVolReservedPageUpdate", "setModelData(ReservedPage)");
                }
                try {
                    // Second renew call, for the reserved-page counts of the AOU volumes.
                    dataMgr.setRenewHdpVolReservedPage(
                            (Robj_interface_POOLgetAOUVolReservedPage[])objRmi2);
                } catch (SJmoException moExp) {
                    throw moExp;
                }



            } else {
                // Any other type is logged with its class name and rejected.
                m_strLog = "[SJmoHdpVolReservedPageUpdate]setModelData:Invalid Class："
                        + objRmi.getClass().getName();
                putLog(m_strLog);
                throw throwExp("SJmoHdpVolReservedPageUpdate", "setModelData(PageUtilization)");
            }
        } else {
            // A null result is rejected here; its log text and message name the utilization step,
            // though the check covers every result shape.
            m_strLog = "[SJmoHdpVolReservedPageUpdate]setModelData:objRmi(PageUtilization) is null";
            putLog(m_strLog);
            throw throwExp("SJmoHdpVolReservedPageUpdate", "setModelData(PageUtilization)");
        }
        return bRet;
    }
}
