/*
 * Defines a LUN ID column for SJmoHAPairVolInfo rows. initGuidance sets the label and reads from
 * the user session whether LUNs are shown in decimal. That flag then selects both the accepted
 * input pattern and the display string, so initGuidance must run before getInputFormat or
 * toDispString reflect the setting. The sort value comes from the pair LU's LUN.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrRemoteLunIdColumnFromHaPairVolInfo
	extends SJctrColumn{
	/**
	 * This stays false (hexadecimal) until initGuidance reads the session setting.
	 */
	private boolean bDecDisplay = false;

	public SJctrRemoteLunIdColumnFromHaPairVolInfo( String key ) {
		super( key );
	}

	public void initGuidance( SJctrComUtility util ) {
		super.initGuidance( util );
		setLabel( util.getGuidance( "LUN_ID" ) );

		SJctrUserController uc = getTable().getDataController().getOwner();
		bDecDisplay = SJctrHaUtility.isLunDec( uc.getUserSession() );

	}

	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF> > list = new ArrayList<Class<? extends SJmoGetKind_IF> >();
		return list;
	}

	public int getSortType(){
		return 1;
	}

	public int getFilterType(){
		return 0;
	}

	public String getInputFormat(){
		// In decimal mode the input must be 1 to 19 digits, for example "31"; in hex mode it must
		// be 1 to 4 hex digits, for example "1F".
		return bDecDisplay ? "^\\d{1,19}$" : "^([0-9A-Fa-f]{1,4})$";
	}

	public long getNumber( Map<String, Object> dat ){
		SJmoHAPairVolInfo tblData = (SJmoHAPairVolInfo)getPrimaryKeyObject( dat );
		// -1 is returned when the row has no primary key object.
		long number = -1;
		if (tblData != null) {
			number = tblData.getPairLU().getILUN();
		}
		return number;
	}

	public String toDispString( List<?> dataList ){
		SJmoHAPairVolInfo haPairInfo = (SJmoHAPairVolInfo)dataList.get( 0 );

		SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
		return haUtil.getLunIdString( haPairInfo, bDecDisplay );
	}

}
