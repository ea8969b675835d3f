/*
 * Reads the used capacity of each pool in the inherited getEqPoolIndex list and stores the server
 * response in the model data manager. getRmiData builds a VVOLreadUsedCapacityOfPools request with
 * one Pools entry per pool id and sends it through getDataInf. It throws when the response reports
 * a non-zero error code, and it turns a SanDataException into the exception from throwExp.
 * setModelData accepts only a SanResponse, passes it to setRenewPoolUsedCapacity and returns true
 * unless that call throws.
 */
package lanvivan.sn2.model.update;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.serverux.dataimpl.POOLIndex;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * プール容量情報更新を行うクラスです。
 *
 */
public class SJmoPoolCapaInfoUpdate extends SJmoDataUpdateByPOOL {

    /**
     * プール容量情報をRMIから取得します。
     * @return RMI から取得したデータリスト
     */
    protected Object getRmiData() throws SJmoException{
        SanRequest req = null;
        SanResponse res = null;

        try {
            // リクエスト作成
            POOLIndex[] inPool = getEqPoolIndex();

            req = m_supAgnt.newRequest("VVOLreadUsedCapacityOfPools");

            // Poolリスト作成
            SanList reqLdevsList = req.newList("Pools");
            // Entries keep the order of the pool list, so pools with ids 3 and 7 give a Pools list
            // of two objects, {Id:3} then {Id:7}. An empty pool list sends an empty Pools list.
            for (int i=0; i < inPool.length; i++) {
                int iPoolId = inPool[i].getSPoolId();
                SanObject id = reqLdevsList.addObj();
                id.putInt("Id", iPoolId);                            
            }

            res = m_supAgnt.getDataInf(req, false);
            if(res.errorCode() != 0){
                // For the log line, the error code is followed by MessageId entries 0 and 1,
                // joined with a hyphen.
                int[] iError = res.getObj("ErrorInfo").getIntArray("MessageId");
                SJmoUtility.putLogDetail(
                    "SJmoPoolCapaInfoUpdate", "getRmiData", "SanResponse is Failed("+res.errorCode()+")" + iError[0] + "-" + iError[1]);
                throw throwExp(
                    "SJmoPoolCapaInfoUpdate", "getRmiData");
             }
        } catch (SanDataException ex) {
            SJmoUtility.putLogDetail(
                "SJmoPoolCapaInfoUpdate", "getRmiData", "SanDataException:" + ex.getMessage());
            throw throwExp(
                "SJmoPoolCapaInfoUpdate", "getRmiData");
        }

        return res;
    }

    /**
     * プール容量情報更新メソッド
     *
     * @param dataMgr 設定対象ＭＯデータマネージャ
     * @param objRmi RMIから取得したデータ
     */
    protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
        if(null != objRmi){
            if(objRmi instanceof SanResponse){
                dataMgr.setRenewPoolUsedCapacity((SanResponse)objRmi);
            }else{
                SJmoUtility.putLogDetail(
                    "SJmoPoolCapaInfoUpdate", "setModelData", "objRmi instance is illigal.");
                throw throwExp(
                    "SJmoPoolCapaInfoUpdate", "setModelData");
            }
        }else{
            SJmoUtility.putLogDetail(
                "SJmoPoolCapaInfoUpdate", "setModelData", "objRmi is null.");
            throw throwExp(
                "SJmoPoolCapaInfoUpdate", "setModelData");
        }

        return true;
    }
}
