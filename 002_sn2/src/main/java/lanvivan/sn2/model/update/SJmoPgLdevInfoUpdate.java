/*
 * Fetches LDEV index data for the PG index list from the inherited getEqPGIndex and merges it into
 * the model data manager. getRmiData calls the server method getPGLDEVIndex with that list. When
 * the list is empty, it returns an empty RJiPGLDEVIndex array instead. setModelData hands the
 * RJiPGLDEVIndex[] result, the list from getDiffPGIndex and the m_bAll flag to setRenewPgInfoData,
 * the same manager method the PG detail update calls. It returns that method's boolean.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.RJiPGLDEVIndex;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * ＰＧＬＤＥＶ情報更新を行うクラスです。
 */
public class SJmoPgLdevInfoUpdate extends SJmoDataUpdateByPG{


    /**
     * ＰＧＬＤＥＶ情報を取得します。
     * @return RMI から取得したＰＧＬＤＥＶ情報
     */
    @SuppressWarnings("unchecked")
    protected Object getRmiData() throws SJmoException {
        Object objRet = null;

        RJiPGIndex[] eqPgIndex = null;

        try{
            eqPgIndex = getEqPGIndex();

            // An empty list returns an empty array of the expected type without a server call.
            // setModelData accepts that array, and the manager receives zero entries.
            if(0 < eqPgIndex.length){
                // RMI のための設定
                SJdsMethodInf method = new SJdsMethodInf("getPGLDEVIndex");

                Class[] cls= {Robj_interface_RJiPGIndex[].class};
                Object[] obj= {eqPgIndex};
                method.setInfo(cls, obj,0);

                // A null server result is returned as is; setModelData turns it into a logged
                // exception.
                objRet = m_supAgnt.getServerInf(method,false);
            }else{
                objRet = new RJiPGLDEVIndex[0];
            }
        }
        catch(SJmoException moExp){
            throw moExp;
        }

        return objRet;
    }

    /**
     * ＰＧＬＤＥＶ情報更新メソッド
     *
     * @param dataMgr 設定対象ＭＯデータマネージャ
     * @param objRmi RMIから取得したデータ
     * @return ローカル変数
     * @exception SJmoException
     */
    protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
        boolean bRet = true;

        RJiPGLDEVIndex[] pgLdev = null;
        RJiPGIndex[] diffPg = null;

        diffPg = getDiffPGIndex();

        if(null != objRmi){
            if(objRmi instanceof RJiPGLDEVIndex[]){
                pgLdev = (RJiPGLDEVIndex[])objRmi;

                try {
                    // Both arrays are cast through Object to Robj_interface_RJiPGIndex[] so the
                    // compiler accepts them. The array casts are then checked at run time.
                    bRet = dataMgr.setRenewPgInfoData((Robj_interface_RJiPGIndex[])(Object)pgLdev,
                                                       (Robj_interface_RJiPGIndex[])(Object)diffPg,
                                                       m_bAll);
                } catch (SJmoException moExp) {
                    throw moExp;
                }
            }else{
                m_strLog = "[SJmoPgLdevInfoUpdate]setModelData:objRmi not cast RJiPGLDEVIndex[]";
                putLog(m_strLog);
                throw throwExp("SJmoPgLdevInfoUpdate", "setModelData");
            }
        }else{
            m_strLog = "[SJmoPgLdevInfoUpdate]setModelData:objRmi is null";
            putLog(m_strLog);
            throw throwExp("SJmoPgLdevInfoUpdate", "setModelData");
        }


        return bRet;
    }

}
