/*
 * Fetches PG detail data for the PG index list from the inherited getEqPGIndex and merges it into
 * the model data manager. getRmiData calls the server method getPGInfoDetail2 with that index
 * list. When the list is empty, it returns an empty RJiPGInfoDetail2 array instead. setModelData
 * hands the fetched details, the list from getDiffPGIndex and the m_bAll flag to
 * setRenewPgInfoData in one call. The boolean that call returns becomes the method's result.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.RJiPGInfoDetail2;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * ＰＧ詳細情報更新を行うクラスです。
 */
public class SJmoPgDetailUpdate extends SJmoDataUpdateByPG{

    /**
     * ＰＧ詳細情報をRMIから取得します。
     * @return RMI から取得したデータリスト
     */
    @SuppressWarnings("unchecked")
    protected Object getRmiData() throws SJmoException {
        Object objRet = null;

        RJiPGIndex[] eqPgIndex = null;

        eqPgIndex = getEqPGIndex();

        // An empty index list skips the server call. The empty RJiPGInfoDetail2 array returned
        // instead still passes the type check in setModelData, so the manager is called with zero
        // details.
        if(0 < eqPgIndex.length){
            // RMI のための設定
            SJdsMethodInf methodInf = new SJdsMethodInf("getPGInfoDetail2");

            Class[] types= {Robj_interface_RJiPGIndex[].class};
            Object[] args= {eqPgIndex};

            methodInf.setInfo(types, args,0);

            objRet = m_supAgnt.getServerInf(methodInf,false);
            
            if(null == objRet){
                SJmoUtility.putLogDetail("SJmoPgDetailUpdate", "getRmiData","Invalid return data.");
                throw throwExp("SJmoPgDetailUpdate", "getRmiData");
            }
        }else{
            objRet = new RJiPGInfoDetail2[0];
        }

        return objRet;
    }

    /**
     * ＰＧ詳細情報更新メソッド
     *
     * @param dataMgr 設定対象ＭＯデータマネージャ
     * @param objRmi RMIから取得したデータ
     */
    protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException{
        boolean bRet = true;

        RJiPGIndex[] diffPg = null;

        // The diff list is read before the null checks, so it is fetched even when the method then
        // throws.
        diffPg = getDiffPGIndex();

        if(null != objRmi && null != dataMgr){
            if(objRmi instanceof RJiPGInfoDetail2[]){
                bRet = dataMgr.setRenewPgInfoData((Robj_interface_RJiPGIndex[])(Object)(RJiPGInfoDetail2[])objRmi,
                                                   (Robj_interface_RJiPGIndex[])(Object)diffPg,
                                                   m_bAll);
            }else{
                m_strLog = "[SJmoPGDetailUpdate]setModelData:objRmi not cast RJiPGInfoDetail[]";
                putLog(m_strLog);
                throw throwExp("SJmoPgDetailUpdate", "setModelData");
            }
        }else{
            m_strLog = "[SJmoPGDetailUpdate]setModelData:objRmi is null";
            putLog(m_strLog);
            throw throwExp("SJmoPgDetailUpdate", "setModelData");
        }

        return bRet;
    }
   
}
