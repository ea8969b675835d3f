/*
 * Reads local replication TI snapshot data from the device and hands it to the model data manager.
 * getRmiData sends one MRCFgetTiSnapshotInfo_IN request and returns the output's getDataInf value
 * as a plain Object; a null output is logged and raised as an exception. setModelData accepts that
 * value only when it is an MRCFgetTiSnapshotPairList and stores it through
 * setRenewLocalReplicationTiSnapshotPvolMuInfo. A null or any other type is logged and thrown.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.MRCFgetTiSnapshotInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetTiSnapshotInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFgetTiSnapshotPairList;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**********************************************
 * ローカルレプリケーションTiスナップショット情報の更新用クラス<BR>
 * ・RMIを経由し、ターゲット装置よりTiスナップショット情報を取得し、<BR>
 *   その後、DataManagerクラスを経由でmodelDataへ設定する<BR>
 * 1.RMI経由で、MRCFgetTiSnapshotInfo_OUTを取得<BR>
 * 2.MRCFgetTiSnapshotPairListを取得<BR>
 * 3.取得したペア情報をmodelDataへ設定<BR>
 **************************************************
 */
public class SJmoLocalReplicationTiSnapshotUpdate extends SJmoDataUpdate 
{
    @Override
    protected Object getRmiData() throws SJmoException
    {
        MRCFgetTiSnapshotInfo_IN input = null;
        MRCFgetTiSnapshotInfo_OUT output = null;
        Object objRet = null;
        
        try
        {   
            input = new MRCFgetTiSnapshotInfo_IN();
            // The input object is created with no filter, so the whole snapshot pair list is
            // requested in a single call.
            output = (MRCFgetTiSnapshotInfo_OUT)(m_supAgnt.getDataInf(input , false));
            
            
            if(null == output)
            {
                m_strLog = "[SJmoLocalReplicationTiSnapshotUpdate]getRmi:getDataInf return is null";
                putLog(m_strLog);
                throw throwExp("SJmoLocalReplicationTiSnapshotUpdate" , "getRmiData");
            }
            
            // getDataInf's result is returned untyped; its type is checked only later in
            // setModelData.
            objRet = output.getDataInf();
        }
        catch(SJmoException moExp)
        {
            throw moExp;
        }
        
        //------------------------------------------------------
        return objRet;
    }

    @Override
    protected boolean setModelData(SJmoModelDataMgr dataMgr , Object objRmi) throws SJmoException
    {
        //返値
        boolean bRet = true;
        if(objRmi != null)
        {
            // The type check guards the cast; any other class reaching here is treated as an
            // error.
            if(objRmi instanceof MRCFgetTiSnapshotPairList)
            {
                try
                {
                    dataMgr.setRenewLocalReplicationTiSnapshotPvolMuInfo( (MRCFgetTiSnapshotPairList)objRmi );
                }
                catch(SJmoException moExp)
                {
                    // SJmoException from the data manager passes through unchanged, and bRet stays
                    // true only on success.
                    throw moExp;
                }
            }
            else
            {
                /*ログ出力3*/
                m_strLog = "[SJmoLocalReplicationTiSnapshotUpdate]setModelData:objRmi not cast MRCFgetTiSnapshotPairList";
                putLog(m_strLog);
                throw throwExp("SJmoLocalReplicationTiSnapshotUpdate" , "setModelData");
            }
        }
        else
        {
            /*ログ出力3*/
            m_strLog = "[SJmoLocalReplicationTiSnapshotUpdate]setModelData:objRmi is null";
            putLog(m_strLog);
            throw throwExp("SJmoLocalReplicationTiSnapshotUpdate" , "setModelData");
        }
        //------------------------------------------------------
        return bRet;
    }

}
