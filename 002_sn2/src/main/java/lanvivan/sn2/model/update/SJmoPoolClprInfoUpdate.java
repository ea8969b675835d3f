/*
 * Reads pool CLPR information from the supplier agent and renews it in the model data manager.
 * getRmiData sends an empty POOLgetPoolCLPRInfo_IN request and returns the data object of the
 * reply. setModelData accepts only a non-null POOLgetPoolCLPRInfo array and passes it to
 * setRenewPoolCLPRInfo.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.POOLgetPoolCLPRInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolCLPRInfo_IN;
import lanvivan.serverux.dataimpl.POOLgetPoolCLPRInfo_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoPoolClprInfoUpdate extends SJmoDataUpdate {

	protected Object getRmiData() throws SJmoException {
		Object objRet = null;

		POOLgetPoolCLPRInfo_IN input = new POOLgetPoolCLPRInfo_IN();

		try {
			POOLgetPoolCLPRInfo_OUT output = 
				(POOLgetPoolCLPRInfo_OUT) m_supAgnt.getDataInf( input , false );
			// A missing reply is logged and thrown as an SJmoException. A reply whose data object
			// is null still makes this method return null.
			if ( null == output ){
				m_strLog = 	"[SJmoPoolClprInfoUpdate]getRmi:getDataInf return is null";
				putLog( m_strLog );
				throw throwExp( "SJmoPoolClprInfoUpdate" , "getRmiData" );
			}
			objRet = output.getDataObject();
		}
		catch (SJmoException moExp){
			throw moExp;
		}
		return objRet;
	}

	protected boolean setModelData( SJmoModelDataMgr dataMgr, Object objRmi )
	throws SJmoException {
		boolean bRet = true;
		POOLgetPoolCLPRInfo[] poolClpr = null;

		// Null input or an object of any other type is logged and rejected before the data manager
		// is touched.
		if ( null != objRmi ) {
			if ( objRmi instanceof POOLgetPoolCLPRInfo[] ) {
				poolClpr = (POOLgetPoolCLPRInfo[])objRmi;
			}
			else {
				m_strLog = 	"[SJmoPoolClprInfoUpdate]setModelData:objRmi not cast POOLgetPoolCLPRInfo";
				putLog( m_strLog );
				throw throwExp( "SJmoPoolClprInfoUpdate" , "setModelData" );
			}
		}
		else {
			m_strLog = 	"[SJmoPoolClprInfoUpdate]setModelData:objRmi is null";
			putLog( m_strLog );
			throw throwExp( "SJmoPoolClprInfoUpdate" , "setModelData" );
		}
		try {
			dataMgr.setRenewPoolCLPRInfo( poolClpr );
		}
		catch ( SJmoException moExp ) {
			throw moExp;
		}
		return bRet;
	}

}
