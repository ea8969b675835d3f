/*
 * Fetches path status data through the data supplier agent and stores it in the model data
 * manager. getRmiData sends an empty EXDgetPathStatus_IN request through getDataInf and returns
 * the output's status value. setModelData accepts that value only as an EXDPathStatus[] and passes
 * it to setRenewExdPathStatusInfoData. A missing output, a null value or a value of any other type
 * is logged and thrown as the exception that throwExp builds.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.EXDPathStatus;
import lanvivan.serverux.dataimpl.EXDgetPathStatus_IN;
import lanvivan.serverux.dataimpl.EXDgetPathStatus_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * EXceed Standalone用パス状態情報更新クラスです。
 *
 */
public class SJmoPathStatusInfoUpdate extends SJmoDataUpdate {

    /**
     * EXceed Standalone用パス状態情報をRMIから取得します。
     * @return RMI から取得したデータリスト
     */
    protected Object getRmiData() throws SJmoException{
        Object objRet = null;

        EXDgetPathStatus_IN pathStatInput = new EXDgetPathStatus_IN();
        // The result of getDataInf is cast through Object so the compiler accepts the conversion
        // to the output type. A result of another class fails here with a ClassCastException.
        EXDgetPathStatus_OUT pathStatOutput =
                (EXDgetPathStatus_OUT)(Object)m_supAgnt.getDataInf(pathStatInput, false);

        if(null != pathStatOutput){
            objRet = pathStatOutput.getStatus();
        } else {
            SJmoUtility.putLogDetail(
                "SJmoPathStatusInfoUpdate", "getRmiData", "invalid data RMI output data.");
            throw throwExp(
                "SJmoPathStatusInfoUpdate", "getRmiData");
        }

        return objRet;
    }

    /**
     * EXceed Standalone用パス状態情報更新メソッド
     *
     * @param dataMgr 設定対象ＭＯデータマネージャ
     * @param objRmi RMIから取得したデータ
     */
    protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
        boolean bRet = true;

        if(null != objRmi){
            // Only an EXDPathStatus[] is stored. Any other array or object type goes to the error
            // branch.
            if(objRmi instanceof EXDPathStatus[]){
                dataMgr.setRenewExdPathStatusInfoData((EXDPathStatus[])objRmi);
            } else {
                SJmoUtility.putLogDetail(
                    "SJmoPathStatusInfoUpdate", "setModelData", "objRmi instance is illigal.");
                throw throwExp(
                    "SJmoPathStatusInfoUpdate", "setModelData");
            }
        } else {
            SJmoUtility.putLogDetail(
                "SJmoPathStatusInfoUpdate", "getRmiData", "invalid data objRmi.");
            throw throwExp(
                "SJmoPathStatusInfoUpdate", "setModelData");
        }
        
        return bRet;
    }
}
