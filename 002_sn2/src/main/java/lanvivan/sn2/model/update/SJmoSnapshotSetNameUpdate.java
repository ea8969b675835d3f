/*
 * Fetches snapshot set names from the server through the supplier agent and passes them to the
 * model data manager. getRmiData sends an empty request, and setModelData checks the result's type
 * before storing it.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.MRCFgetSnapshotSetName;
import lanvivan.serverux.dataimpl.MRCFgetSnapshotSetName_IN;
import lanvivan.serverux.dataimpl.MRCFgetSnapshotSetName_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoSnapshotSetNameUpdate extends SJmoDataUpdate {

	protected Object getRmiData() throws SJmoException { 
		Object retObj = null;

		MRCFgetSnapshotSetName_IN snapshotSetNameInput =
			new MRCFgetSnapshotSetName_IN();
		// A null reply means no data came back. It is logged and turned into an SJmoException
		// built from fixed codes, so null is never returned.
		MRCFgetSnapshotSetName_OUT snapshotSetNameOutput =
			(MRCFgetSnapshotSetName_OUT)m_supAgnt.getDataInf(snapshotSetNameInput,false);
		if (null != snapshotSetNameOutput) {
			retObj = snapshotSetNameOutput.getDataInf();
		} else{
			SJmoUtility.putLogDetail(
				this.getClass().getSimpleName(),"getRmiData","RMI Out null");
			throw SJmoUtility.getException(
				201, 23,
				107001,
				getClass().getSimpleName(), "getRmiData");
		}

		return retObj;
	}

	protected boolean setModelData(SJmoModelDataMgr dataMgr,Object objRmi) throws SJmoException {
		boolean bRet = true;

		if (null != objRmi) {
			// Only an MRCFgetSnapshotSetName array is handed to the data manager; any other type,
			// or null, is logged instead.
			if (objRmi instanceof MRCFgetSnapshotSetName[]){
				dataMgr.setRenewSnapshotSetNameInfo((MRCFgetSnapshotSetName[])objRmi);
			} else {
				SJmoUtility.putLogDetail(
					this.getClass().getSimpleName(),"setModelData","objRmi instance illigal");
				throwExp(this.getClass().getSimpleName(),"setModelData");
			}

		} else {
			SJmoUtility.putLogDetail(
				this.getClass().getSimpleName(),"setModelData","objRmi null");
			throwExp(this.getClass().getSimpleName(),"setModelData");
		}

		return bRet;
	}

}
