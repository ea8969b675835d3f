/*
 * Fetches detailed port attribute information through the supplier agent and renews it in the
 * model data manager. getRmiData sends an empty request, logs how many ports came back, and
 * returns the array. setModelData accepts only a non-null RJiPortAttributeInfoDetail array and
 * passes it to setRenewPortAttributeInfoData as the interface array type.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortAttributeInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortAttributeInfoDetail_IN;
import lanvivan.serverux.dataimpl.RJiPortAttributeInfoDetail_OUT;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoPortAttributeInfoUpdate extends SJmoDataUpdate{

	protected Object getRmiData() throws SJmoException {

		Object objRet = null;
		RJiPortAttributeInfoDetail_IN portInput = new RJiPortAttributeInfoDetail_IN();
		RJiPortAttributeInfoDetail_OUT portOutput = null;

		try {
			portOutput = (RJiPortAttributeInfoDetail_OUT) m_supAgnt.
					getDataInf( portInput ,  false );
			if ( null == portOutput ){
				m_strLog = "[SJmoPortAttributeInfoUpdate]getRmi:getDataInf return is null";
				putLog( m_strLog );
				throw throwExp( "SJmoPortAttributeInfoUpdate" , "getRmiData" );
			}
			
			// The log records the array length as the port count, or the word null when the reply
			// has no data object. For example, three ports log "port num = 3".
			objRet = (Object)portOutput.getDataObject();
			String num = (objRet == null) ? "null" : String.valueOf( ((RJiPortAttributeInfoDetail_OUT)portOutput).getDataObject().length );
			m_strLog = "[SJmoPortAttributeInfoUpdate]port num = " + num;
			putLog( m_strLog );
		}
		catch( SJdsSupplierException suExp ){
			throw suExp;
		}
		return objRet;
	}

	protected boolean setModelData( SJmoModelDataMgr dataMgr, Object objRmi )
	throws SJmoException {
		boolean bRet = true;
		RJiPortAttributeInfoDetail[] portAttr = null;

		// Null input and input of the wrong type are logged with different messages, and both end
		// in an exception.
		if( null != objRmi ){
			if( objRmi instanceof RJiPortAttributeInfoDetail[] ){
				portAttr = (RJiPortAttributeInfoDetail[])objRmi;
			}
			else{
				m_strLog = "[SJmoPortAttributeInfoUpdate]setModelData:objRmi not cast RJiPortAttributeInfoDetail[]";
				putLog( m_strLog );
				throw throwExp( "SJmoPortAttributeInfoUpdate" , "setModelData" );
			}
		}
		else{
			m_strLog = "[SJmoPortAttributeInfoUpdate]setModelData:objRmi is null";
			putLog( m_strLog );
			throw throwExp( "SJmoPortAttributeInfoUpdate" , "setModelData" );
		}

		try {
			dataMgr.setRenewPortAttributeInfoData( (Robj_interface_RJiPortAttributeInfoDetail[]) portAttr );
		}
		catch( SJmoException moExp ){
			throw moExp;
		}

		return bRet;
	}

}
