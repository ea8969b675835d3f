/*
 * Reads journal group information for the first journal group range and feeds the same list to
 * both the journal group and Universal Replicator journal group renewals. getRmiData merges each
 * requested range's groups into one ArrayList, and setModelData expects exactly that ArrayList.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps_IN;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * <PRE>
 * Journal Group Information.
 * </PRE>
 */
public class SJmoJnlGroupInfoUpdate extends SJmoDataUpdate {

    /**
    * <PRE>
    * Contract Method to retrieve information.
    * </PRE>
    * @return Object Return information
    */
    @Override
    protected Object getRmiData() throws SJmoException {
        RJiHURgetJNLGrps_IN input = new RJiHURgetJNLGrps_IN();
        RJiHURgetJNLGrps_OUT output = null;
        
        // Accumulates groups across ranges; with a single range it holds just that range's groups.
        ArrayList<RJiHURget1JNLG> retRmiList = new ArrayList<RJiHURget1JNLG>();
        
        // only the first journal group range is requested
        for(int iJnlg = 0; iJnlg < 1 ; iJnlg++) {
            // The same input object is reused, with only the range index changed before each
            // request.
            input.setIJnlgRange(iJnlg);
            output = (RJiHURgetJNLGrps_OUT)m_supAgnt.getDataInf(input,false);
            // A null reply or a reply without a data object aborts the whole read, so a partial
            // list is never returned.
            if(null == output || null == output.getDataObject()){
                m_strLog = "[SJmoJnlGroupInfoUpdate]getRmi:getDataInf return is null";
                this.putLog(m_strLog);
                throw this.throwExp("SJmoJnlGroupInfoUpdate", "getRmiData");
            }
            // addAll needs getJnlGroups to return a non-null collection.
            retRmiList.addAll(output.getDataObject().getJnlGroups());
        }
        
        return retRmiList;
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
        boolean bRet = true;
        if (null != objRmi){
            if ( objRmi instanceof ArrayList ){
                // Only the outer ArrayList type is tested; its elements are taken to be
                // RJiHURget1JNLG as built in getRmiData.
                ArrayList<RJiHURget1JNLG> alRmi = (ArrayList<RJiHURget1JNLG>)objRmi;
                // Both renew calls receive the same list instance, journal groups first.
                dataMgr.setRenewJnlGroupInfo(alRmi);
                //Universal Replicator
                dataMgr.setRenewUniversalReplicatorJnlGrp(alRmi);
            } else {
                m_strLog = "[SJmoJnlGroupInfoUpdate]setModelData:objRmi not cast ArrayList";
                this.putLog( m_strLog );
                throw this.throwExp("SJmoJnlGroupInfoUpdate", "setModelData");
            }
        } else {
            m_strLog = "[SJmoJnlGroupInfoUpdate]setModelData:objRmi is null";
            this.putLog( m_strLog );
            throw this.throwExp("SJmoJnlGroupInfoUpdate", "setModelData");
        
        }
        return bRet;
    }
}
