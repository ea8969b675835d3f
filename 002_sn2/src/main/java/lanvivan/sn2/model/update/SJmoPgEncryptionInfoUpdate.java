/*
 * Retrieves PG encryption data for the device kinds selected in m_ParamDevice and stores it in the
 * model data manager. setParamDevice turns on the internal and external device flags. getRmiData
 * sends that same object to the server method getPGEncryptionInfoEx. setModelData passes the
 * returned CVSgetPGEncryptionInfoEx[] together with m_ParamDevice to setRenewPgEncryptionInfoData,
 * so the manager sees the selection that produced the data. A call to setParamDevice affects only
 * fetches made after it.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_CVSgetPGEncryptionInfoEx;
import lanvivan.common.Robj_interface_RJSetGettingParamDeviceEx;
import lanvivan.serverux.dataimpl.CVSgetPGEncryptionInfoEx;
import lanvivan.serverux.dataimpl.RJSetGettingParamDeviceEx;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * ＰＧ暗号化情報更新を行うクラスです。
 */
public class SJmoPgEncryptionInfoUpdate extends SJmoDataUpdate {

    /**
     * Device selection shared by the request and by the manager update. It starts as a freshly
     * constructed RJSetGettingParamDeviceEx whose flags setParamDevice can turn on.
     */
    RJSetGettingParamDeviceEx m_ParamDevice = new RJSetGettingParamDeviceEx();
    
    /**
     * ＰＧ暗号化情報をRMIから取得します。
     * @return RMI から取得したデータリスト
     */
    protected Object getRmiData() throws SJmoException {
    
        Object objRet = null;
        
        SJdsMethodInf methodInf = new SJdsMethodInf("getPGEncryptionInfoEx");
        Class[] types = {Robj_interface_RJSetGettingParamDeviceEx.class};
        Object objs[] = {m_ParamDevice};

        methodInf.setInfo(types,objs,0);

        objRet = m_supAgnt.getServerInf(methodInf,false);
        
        // A null server result is returned as is; setModelData logs it and throws.
        return objRet;
    }

    /**
     * ＰＧ暗号化情報更新メソッド
     *
     * @param dataMgr 設定対象ＭＯデータマネージャ
     * @param objRmi RMIから取得したデータ
     */
    protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {

        boolean bRet = true;
        if(null != objRmi){
            if(objRmi instanceof CVSgetPGEncryptionInfoEx[]){
                try {
                    dataMgr.setRenewPgEncryptionInfoData((Robj_interface_CVSgetPGEncryptionInfoEx[])(Object)(CVSgetPGEncryptionInfoEx[]) objRmi,m_ParamDevice);
                } catch (SJmoException moExp) {
                    throw moExp;
                }
            }else{
                m_strLog = "[SJmoPgEncryptionInfoUpdate]setModelData:objRmi not cast CVSgetPGEncryptionInfoEx";
                putLog(m_strLog);
                throw throwExp("SJmoPgEncryptionInfoUpdate", "setModelData");
            }
        }else{
            m_strLog = "[SJmoPgEncryptionInfoUpdate]setModelData:objRmi is null";
            putLog(m_strLog);
            throw throwExp("SJmoPgEncryptionInfoUpdate", "setModelData");
        }

        return bRet;

    }

    /**
     * RJSetGettingParamDeviceEx の値、更新メソッド
     * 
     * @param paramDevice 取得対象デバイスの指定
     */
    public void setParamDevice(RJSetGettingParamDeviceEx paramDevice) {
        // Flags are only turned on: a false in paramDevice leaves an earlier true in place. Asking
        // for internal devices and then external devices in two calls ends with both flags set.
        // paramDevice must not be null.
        if ( true == paramDevice.isBInternalDevice() ) {
            m_ParamDevice.setBInternalDevice(true);
        }
        if ( true == paramDevice.isBExternalDevice() ) {
            m_ParamDevice.setBExternalDevice(true);
        }
    }
}
