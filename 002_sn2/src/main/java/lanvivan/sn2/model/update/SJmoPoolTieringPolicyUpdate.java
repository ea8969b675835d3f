/*
 * Fetches pool tiering policies through the supplier agent and renews them in the model data
 * manager. getRmiData sends an empty request and rejects both a null reply and a null data object,
 * so it never returns null. setModelData passes a POOLgetTieringPolicy array to
 * setRenewPoolTieringPolicy.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.POOLgetTieringPolicy;
import lanvivan.serverux.dataimpl.POOLgetTieringPolicy_IN;
import lanvivan.serverux.dataimpl.POOLgetTieringPolicy_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoPoolTieringPolicyUpdate extends SJmoDataUpdate {

	protected Object getRmiData() throws SJmoException {
		POOLgetTieringPolicy_IN input = new POOLgetTieringPolicy_IN();
		POOLgetTieringPolicy_OUT output = (POOLgetTieringPolicy_OUT) m_supAgnt.
				getDataInf( input , false );

		if ( null == output || null == output.getDataObject()) {
			m_strLog = 	"[SJmoPoolTieringPolicyUpdate]getRmi:getDataInf return is null";
			putLog( m_strLog );
			throw throwExp( "SJmoPoolTieringPolicyUpdate", "getRmiData" );
		}

		return output.getDataObject();
	}

	protected boolean setModelData( SJmoModelDataMgr dataMgr, Object objRmi )
	throws SJmoException {
		boolean bRet = true;
		POOLgetTieringPolicy[] tierPolicy = null;

		// instanceof is false for null, so this single check rejects both null input and input of
		// the wrong type.
		if( objRmi instanceof POOLgetTieringPolicy[] ){
			tierPolicy = (POOLgetTieringPolicy[])objRmi;
			dataMgr.setRenewPoolTieringPolicy( tierPolicy );
		}
		else{
			m_strLog = 	"[SJmoPoolTieringPolicyUpdate]setModelData:objRmi is Data abnormality";
			putLog( m_strLog );
			throw throwExp( "SJmoPoolTieringPolicyUpdate" , "setModelData" );
		}

		return bRet;
	}
}
