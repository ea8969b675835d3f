/*
 * Reads the remote iSCSI target path information and stores it in the model data manager.
 * getRmiData returns the single response itself rather than a list, after a null test and
 * checkErrorInfo. setModelData accepts only a SanResponse before passing it to
 * setRenewIscsiTargetPathData.
 */
package lanvivan.sn2.model.update;

import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * iSCSIターゲットのパス情報クラス
 */
public class SJmoPortIscsiTargetPathInfoUpdate extends
        SJmoDataUpdate implements SJmoKeyValueDefine_IF {

	protected Object getRmiData() throws SJmoException {
	    Object retObj = new Object();
	    
        try {
            SanRequest iscsiTgPathRequest = m_supAgnt.newRequest("iSCSIreadAllRemoteiScsiTargets");
            SanResponse iscsiTgPathResponse = m_supAgnt.getDataInf(iscsiTgPathRequest, false);

            // A null reply ends the fetch with an exception, so only a response that has gone
            // through checkErrorInfo is returned.
            if (iscsiTgPathResponse == null) {
                m_strLog = "[SJmoPortIscsiTargetPathInfoUpdate]getRmi:getDataInf iSCSI TargetPath data is null.";
                putLog(m_strLog);
                throw throwExp("SJmoPortIscsiTargetPathInfoUpdate", "getRmiData");
            }

            SJmoIscsiUtility.checkErrorInfo(iscsiTgPathResponse, "SJmoPortIscsiTargetPathInfoUpdate", "getRmiData");
            retObj = iscsiTgPathResponse;
            
            return retObj;
        } catch (SJdsSupplierException suExp) {
            throw suExp;
        }
	}

	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
			throws SJmoException {
        boolean bRet = true;

        if (null != objRmi) {

            // The outer branch handles null; here any non-null value other than a SanResponse is
            // logged and rejected.
            if (!(objRmi instanceof SanResponse)) {
                m_strLog = "[SJmoPortIscsiTargetPathInfoUpdate]setModelData:objRmi is invalied";
                putLog(m_strLog);

                throw throwExp("SJmoPortIscsiTargetPathInfoUpdate", "setModelData");
            }
            
            dataMgr.setRenewIscsiTargetPathData((SanResponse)objRmi);
        } else {
            m_strLog = "[SJmoPortIscsiTargetPathInfoUpdate]setModelData:objRmi is null";
            putLog(m_strLog);

            throw throwExp("SJmoPortIscsiTargetPathInfoUpdate", "setModelData");
        }

        // The method returns true whenever it returns; each failed check throws through throwExp.
        return bRet;
	}
}
