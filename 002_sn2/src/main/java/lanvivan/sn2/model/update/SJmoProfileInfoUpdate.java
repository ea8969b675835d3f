/*
 * Loads all EXD profiles from the data supplier and stores them in the model data manager.
 * getRmiData returns the getAllProfile result of the reply. setModelData requires an EXDProfile
 * array before it calls setRenewExdProfileInfoData. A null reply, a null objRmi or another type is
 * logged and raised through throwExp.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.EXDProfile;
import lanvivan.serverux.dataimpl.EXDgetProfile_IN;
import lanvivan.serverux.dataimpl.EXDgetProfile_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoProfileInfoUpdate extends SJmoDataUpdate
{
	@Override
	protected Object getRmiData() throws SJmoException {
		
		Object objRet = null;
		EXDgetProfile_IN profileInput = new EXDgetProfile_IN();
		// There is no try block here, so any SJmoException from getDataInf reaches the caller
		// directly.
		EXDgetProfile_OUT profileOutput = (EXDgetProfile_OUT)m_supAgnt.getDataInf(profileInput, false);
		
		if(profileOutput != null) {
			objRet = profileOutput.getAllProfile();
		}else{
			SJmoUtility.putLogDetail("SJmoProfileInfoUpdate","getRmiData","invalid data RMI output data.");
			throw this.throwExp("SJmoProfileInfoUpdate","getRmiData");
		}
		
		return objRet;
	}

	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		
		boolean bRet = true;
		
		if( null != objRmi ) {
			
			if( objRmi instanceof EXDProfile[] ) {
				
				// The manager's result is not read, so true is returned once this call completes
				// without an exception.
				dataMgr.setRenewExdProfileInfoData( (EXDProfile[])objRmi );
				
			}else{
				SJmoUtility.putLogDetail("SJmoProfileInfoUpdate","setModelData","objRmi instance is illigal.");	
				throw this.throwExp("SJmoProfileInfoUpdate","setModelData");
			}
		}else {
			SJmoUtility.putLogDetail("SJmoProfileInfoUpdate","getRmiData","invalid data objRmi.");
			throw this.throwExp("SJmoProfileInfoUpdate","setModelData");
		}
		
		return bRet;
	}
}
