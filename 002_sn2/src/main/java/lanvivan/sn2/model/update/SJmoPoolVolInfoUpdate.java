/*
 * Fetches volume information for the pools returned by getEqPoolIndex and renews it in the model
 * data manager. getRmiData stores that index array in m_EqPoolIndex and asks the supplier agent
 * for its volumes. setModelData reads a separate index set from getDiffPoolIndex into m_PoolIndex
 * and passes it, together with the volume array, to setRenewPoolVolDetail.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_POOLIndex;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfo2_IN;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfo2_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoPoolVolInfoUpdate extends SJmoDataUpdateByPOOL {

	protected Object getRmiData() throws SJmoException {
		Object objRet = null;

		m_EqPoolIndex = getEqPoolIndex();
		// A null index list is an error. An empty one skips the supplier call and yields an empty
		// POOLgetPoolVolInfo array, which setModelData then accepts as valid input.
		if ( null != m_EqPoolIndex ) {
			if ( 0 < m_EqPoolIndex.length ) {
				try {
					POOLgetPoolVolInfo2_IN poolVolIn = new POOLgetPoolVolInfo2_IN();
					poolVolIn.setParam( (Robj_interface_POOLIndex[]) m_EqPoolIndex );
					POOLgetPoolVolInfo2_OUT poolVolOut = (POOLgetPoolVolInfo2_OUT) m_supAgnt.
							getDataInf( poolVolIn ,  false );
					if ( null == poolVolOut ) {
						m_strLog = 	"[SJmoPoolVolInfoUpdate]getRmi:getDataInf return is null";
						putLog( m_strLog );
						throw throwExp( "SJmoPoolVolInfoUpdate" , "getRmiData" );
					}
					objRet = poolVolOut.getDataObject();
				}
				catch ( SJmoException moExp ) {
					throw moExp;
				}
			} else {
				objRet = new POOLgetPoolVolInfo[0];
			}
		}
		else{
			m_strLog = 	"[SJmoPoolVolInfoUpdate]m_PoolIndex is null";
			putLog( m_strLog );
			throw throwExp( "SJmoPoolVolInfoUpdate", "getRmiData" );
		}
		return objRet;
	}



	protected boolean setModelData( SJmoModelDataMgr dataMgr, Object objRmi )
	throws SJmoException {
		boolean bRet = true;
		POOLgetPoolVolInfo[] poolVol = null;

		// The index passed to the data manager comes from getDiffPoolIndex, not from the
		// m_EqPoolIndex used in the request, and it is read before the input check.
		m_PoolIndex = getDiffPoolIndex();
		if( null != objRmi ) {
			if( objRmi instanceof POOLgetPoolVolInfo[] ) {
				poolVol = (POOLgetPoolVolInfo[])objRmi;
			} else {
				m_strLog = 	"[SJmoPoolVolInfoUpdate]setModelData:objRmi not cast POOLgetPoolVolInfo";
				putLog( m_strLog );
				throw throwExp( "SJmoPoolVolInfoUpdate" , "setModelData" );
			}
		}
		else{
			m_strLog = 	"[SJmoPoolVolInfoUpdate]setModelData:objRmi is null";
			putLog( m_strLog );
			throw throwExp( "SJmoPoolVolInfoUpdate" , "setModelData" );
		}

		try {
			dataMgr.setRenewPoolVolDetail( poolVol,  (Robj_interface_POOLIndex[]) m_PoolIndex);
		}
		catch ( SJmoException moExp ){
			throw moExp;
		}
		return bRet;
	}
}
