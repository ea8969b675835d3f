/*
 * Collects FC port detail data and iSCSI port data from the supplier agent and stores them in the
 * model data manager. getRmiData gathers the results into a four-slot list. setModelData checks
 * that list's size and element types, then hands the four values to setRenewPortDetailData. Both
 * methods read the slot positions from the RMIDATA_INDEX constants, so the add order in getRmiData
 * must match them. A null reply or a SanDataException ends the fetch with an exception from
 * throwExp.
 */
package lanvivan.sn2.model.update;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortInfoDetail_IN;
import lanvivan.serverux.dataimpl.RJiPortInfoDetail_OUT;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 *<p>Program Name: It is class that do setRenewPortDetailData.</p>
 */
public class SJmoPortDetailUpdate extends
    SJmoDataUpdate implements SJmoKeyValueDefine_IF {

    /**
     * Both methods rely on this count. getRmiData always adds exactly four elements, filling the
     * iSCSI slots with nulls when there are no iSCSI ports, so setModelData can reject a list of
     * any other size.
     */
    private static final int RMIDATA_ARRAYLIST_SIZE           = 4;        // RMIで取得データのリストの数
    private static final int RMIDATA_INDEX_PORT_DETAIL        = 0;        // RJiPortInfoDetail[]
    private static final int RMIDATA_INDEX_ISCSI_PORT         = 1;        // SanResponse
    private static final int RMIDATA_INDEX_ISCSI_PORT_CURRENT = 2;        // SanResponse
    private static final int RMIDATA_INDEX_ISCSI_PORT_INITIATOR = 3;      // SanResponse

    /**
     * get the port detail data and the iSCSI port data.
     * @return list of port detail array and iSCSI responses.
     */
    protected Object getRmiData() throws SJmoException {

        //RMIデータ受け取り用リスト(READ系はリストで返ってくるため)
        List<Object> retList = new ArrayList<Object>(RMIDATA_ARRAYLIST_SIZE);

        //fcポートの情報を取得する
        RJiPortInfoDetail_IN portInput = new RJiPortInfoDetail_IN();
        try {

            // The port detail request is sent with an input built by its no-argument constructor.
            // A null reply is treated as a failure, not as an empty result.
            RJiPortInfoDetail_OUT portOutput = (RJiPortInfoDetail_OUT)m_supAgnt.getDataInf(portInput, false);

            if (null == portOutput) {
                m_strLog = "[SJmoPortDetailUpdate]getRmi:getDataInf port detail data is null";
                putLog(m_strLog);
                throw throwExp("SJmoPortDetailUpdate", "getRmiData");
            }

            // Slot 0 holds the port detail array itself, not the output wrapper; setModelData
            // later requires it to be an RJiPortInfoDetail array.
            retList.add(portOutput.getDataObject());


            //iscsiポートの情報を取得する（見つからない場合はnullを返す）
            SanRequest iscsiPortRequest = m_supAgnt.newRequest("iSCSIreadAllPortInfo");
            SanRequest iscsiPortInitiatorRequest = m_supAgnt.newRequest("iSCSIreadAlliScsiInitiators");

            // Both the port list and the initiator list are fetched up front. Both must be
            // non-null and go through checkErrorInfo, even when the port list later turns out to
            // be empty.
            SanResponse iscsiPortResponse = m_supAgnt.getDataInf(iscsiPortRequest, false);
            SanResponse iscsiPortInitiatorResponse = m_supAgnt.getDataInf(iscsiPortInitiatorRequest, false);

            if (null == iscsiPortResponse || null == iscsiPortInitiatorResponse) {
                m_strLog = "[SJmoPortDetailUpdate]getRmi:getDataInf iscsi port data is null";
                putLog(m_strLog);
                throw throwExp("SJmoPortDetailUpdate", "getRmiData");
            }

            SJmoIscsiUtility.checkErrorInfo(iscsiPortResponse, "SJmoPortDetailUpdate", "getRmiData");
            SJmoIscsiUtility.checkErrorInfo(iscsiPortInitiatorResponse, "SJmoPortDetailUpdate", "getRmiData");
            
            //iscsiポート情報が取れた場合のみ、iscsiポートの使用状況を取得する
            SanList iscsiPortList = iscsiPortResponse.getList("iScsiPorts");
            // The network-condition request is built only when at least one iSCSI port exists;
            // with zero ports the three iSCSI slots are filled with nulls instead.
            if (iscsiPortList.size() > 0) {

                SanList iscsiPorInitiatortList = iscsiPortInitiatorResponse.getList("iScsiPorts");
                
                // A count mismatch between the two lists is only logged; processing continues and
                // both responses are still stored as received.
                if (iscsiPortList.size() != iscsiPorInitiatortList.size()) {
                    m_strLog = "[SJmoPortDetailUpdate]getRmi:getDataInf iscsiPortList size not equal iscsiPorInitiatortList size.";
                    putLog(m_strLog);
                }
                
                //iscsiポートの使用状態を取得するRequestを生成する
                SanRequest iscsiPortCurRequest = m_supAgnt.newRequest("iSCSIreadPortNetworkConditions");
                SanList reqestList = iscsiPortCurRequest.newList("iScsiPorts");
                // Each port in the first list adds one request entry that carries only its Id. For
                // example, ports with Id 0 and Id 3 yield a request list of two objects, one with
                // Id 0 and one with Id 3.
                for (SanObject portObj : iscsiPortList) {
                    reqestList.addObj().putInt("Id", portObj.getInt("Id"));
                }

                SanResponse iscsiPortCurResponse = m_supAgnt.getDataInf(iscsiPortCurRequest, false);

                if (null == iscsiPortCurResponse) {
                    m_strLog = "[SJmoPortDetailUpdate]getRmi:getDataInf iscsi port current data is null";
                    putLog(m_strLog);
                    throw throwExp("SJmoPortDetailUpdate", "getRmiData");
                }

                SJmoIscsiUtility.checkErrorInfo(iscsiPortCurResponse, "SJmoPortDetailUpdate", "getRmiData");
                
                // The port list goes to index 1, the network conditions to index 2 and the
                // initiators to index 3, matching the RMIDATA_INDEX constants that setModelData
                // reads.
                retList.add(iscsiPortResponse);
                retList.add(iscsiPortCurResponse);
                retList.add(iscsiPortInitiatorResponse);
            }
            else {
                retList.add(null);
                retList.add(null);
                retList.add(null);
            }

            return retList;

        } catch (SanDataException e) {
            // A SanDataException from the list and field accessors is logged and turned into this
            // class's exception, while supplier exceptions pass through unchanged.
            putLog(e.getMessage());
            throw throwExp("SJmoPortDetailUpdate", "getRmiData");
        } catch (SJdsSupplierException suExp) {
            throw suExp;
        }
    }

    /**
     * do the setRenewPortDetailData .
     * @param dataMgr Object of SJmoModelDataMgr.
     * @param objRmi the data list from RMI.
     */
    protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
            throws SJmoException {
        // bRet is never changed, so the method returns true whenever it returns at all; every
        // failed check throws instead.
        boolean bRet = true;

        if (null != objRmi) {

            // The list must be an ArrayList, which is what getRmiData builds; any other List
            // implementation is rejected here.
            if (!(objRmi instanceof ArrayList<?>)) {
                m_strLog = "[SJmoPortDetailUpdate]setModelData:objRmi is invalied";
                putLog(m_strLog);

                throw throwExp("SJmoPortDetailUpdate", "setModelData");
            }

            List<Object> rmiDataList = (ArrayList<Object>)objRmi;

            if (rmiDataList.size() != RMIDATA_ARRAYLIST_SIZE) {
                m_strLog = "[SJmoPortDetailUpdate]setModelData:objRmi list size is invalied";
                putLog(m_strLog);

                throw throwExp("SJmoPortDetailUpdate", "setModelData");
            }

            Object portDetailData = rmiDataList.get(RMIDATA_INDEX_PORT_DETAIL);
            Object iscsiPortData = rmiDataList.get(RMIDATA_INDEX_ISCSI_PORT);
            Object iscsiPortCurData = rmiDataList.get(RMIDATA_INDEX_ISCSI_PORT_CURRENT);
            Object iscsiPortInitiatorData = rmiDataList.get(RMIDATA_INDEX_ISCSI_PORT_INITIATOR);

            // Slot 0 is mandatory: a null there fails the instanceof test and is rejected, unlike
            // slots 1 to 3, which may be null.
            if (!(portDetailData instanceof RJiPortInfoDetail[])) {
                m_strLog = "[SJmoPortDetailUpdate]setModelData:objRmi is invalied";
                putLog(m_strLog);

                throw throwExp("SJmoPortDetailUpdate", "setModelData");
            }

            // The three iSCSI slots accept null, which getRmiData stores when no iSCSI ports
            // exist, but any non-null value there must be a SanResponse.
            if (iscsiPortData != null && !(iscsiPortData instanceof SanResponse)) {
                m_strLog = "[SJmoPortDetailUpdate]setModelData:objRmi is invalied";
                putLog(m_strLog);

                throw throwExp("SJmoPortDetailUpdate", "setModelData");
            }

            if (iscsiPortCurData != null && !(iscsiPortCurData instanceof SanResponse)) {
                m_strLog = "[SJmoPortDetailUpdate]setModelData:objRmi is invalied";
                putLog(m_strLog);

                throw throwExp("SJmoPortDetailUpdate", "setModelData");
            }
            
            if (iscsiPortInitiatorData != null && !(iscsiPortInitiatorData instanceof SanResponse)) {
                m_strLog = "[SJmoPortDetailUpdate]setModelData:objRmi is invalied";
                putLog(m_strLog);

                throw throwExp("SJmoPortDetailUpdate", "setModelData");
            }

            //save the data.
            dataMgr.setRenewPortDetailData(
                                        (Robj_interface_RJiPortInfoDetail[])portDetailData,
                                        (SanResponse)iscsiPortData,
                                        (SanResponse)iscsiPortCurData,
                                        (SanResponse)iscsiPortInitiatorData);
        } else {
            m_strLog = "[SJmoPortDetailUpdate]setModelData:objRmi is null";
            putLog(m_strLog);

            throw throwExp("SJmoPortDetailUpdate", "setModelData");
        }

        return bRet;
    }

}
