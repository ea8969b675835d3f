/*
 * Reads iSCSI target host information and target authentication information and stores both in the
 * model data manager. getRmiData sends the two requests in turn and stops with an exception if
 * either reply is null. It passes each reply to checkErrorInfo and returns both in a two-element
 * list. setModelData checks the list's type, size and element types, then passes the host response
 * and the authentication response to setRenewIscsiTargetData.
 */
package lanvivan.sn2.model.update;

import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

public class SJmoPortIscsiTargetInfoUpdate extends
        SJmoDataUpdate implements SJmoKeyValueDefine_IF {
    /**
     * Both methods share this slot count and these positions: the host reply goes at index 0 and
     * the authentication reply at index 1.
     */
    private static final int    RMIDATA_ARRAYLIST_SIZE      = 2;        // RMIで取得データのリストの数
    private static final int    RMIDATA_INDEX_ISCSI_HOSTS   = 0;        // SanResponse
    private static final int    RMIDATA_INDEX_CHAP_AUTH     = 1;        // SanResponse

	protected Object getRmiData() throws SJmoException {
	    //RMIデータ受け取り用リスト(READ系はリストで返ってくるため)
	    List<Object> retList = new ArrayList<Object>(RMIDATA_ARRAYLIST_SIZE);
	    
        try {
            //Get iSCSI Target/Host Information
            SanRequest iscsiTgHostRequest = m_supAgnt.newRequest("LUNMreadAllPortiScsiInfo");
            // The host reply is added to the list only after it passes the null test and
            // checkErrorInfo. A failure in the second request throws, so the list holding the
            // first reply is never returned.
            SanResponse iscsiTgHostResponse = (SanResponse)m_supAgnt.getDataInf(iscsiTgHostRequest, false);

            if (iscsiTgHostResponse == null) {
                m_strLog = "[SJmoPortIscsiTargetInfoUpdate]getRmi:getDataInf iSCSI Target/Host data is null.";
                putLog(m_strLog);
                throw throwExp("SJmoPortIscsiTargetInfoUpdate", "getRmiData");
            }

            SJmoIscsiUtility.checkErrorInfo(iscsiTgHostResponse, "SJmoPortIscsiTargetInfoUpdate", "getRmiData");
            
            retList.add(iscsiTgHostResponse);

            //Get iSCSI Target/Authentication Information
            SanRequest iscsiTgAuthRequest = m_supAgnt.newRequest("LUNMreadAllPortiScsiAuthInfo");
            SanResponse iscsiTgAuthResponse = m_supAgnt.getDataInf(iscsiTgAuthRequest, false);

            if (iscsiTgAuthResponse == null) {
                m_strLog = "[SJmoPortIscsiTargetInfoUpdate]getRmi:getDataInf iSCSI Target/Authentication data is null.";
                putLog(m_strLog);
                throw throwExp("SJmoPortIscsiTargetInfoUpdate", "getRmiData");
            }

            SJmoIscsiUtility.checkErrorInfo(iscsiTgAuthResponse, "SJmoPortIscsiTargetInfoUpdate", "getRmiData");
            
            retList.add(iscsiTgAuthResponse);
            
            // On success the list always holds two non-null responses, which matches the size and
            // type checks in setModelData.
            return retList;
        } catch (SJdsSupplierException suExp) {
            throw suExp;
        }
	}

	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
			throws SJmoException {
	    boolean bRet = true;

        if (null != objRmi) {

            if (!(objRmi instanceof ArrayList<?>)) {
                m_strLog = "[SJmoPortIscsiTargetInfoUpdate]setModelData:objRmi is invalied";
                putLog(m_strLog);

                throw throwExp("SJmoPortIscsiTargetInfoUpdate", "setModelData");
            }
            
            List<Object> rmiDataList = (ArrayList<Object>)objRmi;

            // A list of any other length is rejected before reading, so the get calls below cannot
            // fail on a short list.
            if (rmiDataList.size() != RMIDATA_ARRAYLIST_SIZE) {
                m_strLog = "[SJmoPortIscsiTargetInfoUpdate]setModelData:objRmi list size is invalied";
                putLog(m_strLog);

                throw throwExp("SJmoPortIscsiTargetInfoUpdate", "setModelData");
            }
            
            Object iscsiTgHostData = rmiDataList.get(RMIDATA_INDEX_ISCSI_HOSTS);
            Object iscsiTgAuthData = rmiDataList.get(RMIDATA_INDEX_CHAP_AUTH);
            
            // Both slots are required: unlike the port detail update, a null element here fails
            // the instanceof test and is rejected.
            if (!(iscsiTgHostData instanceof SanResponse) || 
                !(iscsiTgAuthData instanceof SanResponse)) {
                m_strLog = "[SJmoPortIscsiTargetInfoUpdate]setModelData:objRmi is invalied";
                putLog(m_strLog);

                throw throwExp("SJmoPortIscsiTargetInfoUpdate", "setModelData");
            }
            
            //save the data.
            dataMgr.setRenewIscsiTargetData((SanResponse)iscsiTgHostData, (SanResponse)iscsiTgAuthData);
        } else {
            m_strLog = "[SJmoPortIscsiTargetInfoUpdate]setModelData:objRmi is null";
            putLog(m_strLog);

            throw throwExp("SJmoPortIscsiTargetInfoUpdate", "setModelData");
        }

        // This line is reached only when every check has passed, so the result is always true;
        // failures throw instead.
        return bRet;
	}
}
