/*
 * Shows the LUN ID of SJmoUniversalReplicatorPairVolInfo rows and is the base of the
 * port/LUN-keyed variant. initGuidance sets the label and reads the decimal-display setting from
 * the session, which then selects the input pattern and the display format. getNumber takes the
 * LUN from the pair's P-side or S-side LU path, depending on whether isPvol or isSvol holds, and
 * returns -1 when neither applies.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

public class SJctrRemoteLunIdColumnFromUrPairVolInfo
	extends SJctrColumn{
	/**
	 * This is set only in initGuidance; false means hexadecimal input and display.
	 */
	private boolean bDecDisplay = false;

	public SJctrRemoteLunIdColumnFromUrPairVolInfo( String key ) {
		super( key );
	}

	public void initGuidance( SJctrComUtility util ) {
		super.initGuidance( util );
		setLabel( util.getGuidance( "LUN_ID" ) );

		SJctrUserController uc = getTable().getDataController().getOwner();
		bDecDisplay = SJctrRemoteReplicationUtility.isLunDec( uc.getUserSession() );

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
		String format = "^([0-9A-Fa-f]{1,4})$";
		if( bDecDisplay ){
			format = "^\\d{1,19}$";
		}
		return format;
	}

	public long getNumber( Map<String, Object> dat ){
		SJmoUniversalReplicatorPairVolInfo tblData = (SJmoUniversalReplicatorPairVolInfo)getPrimaryKeyObject( dat );
		long number = -1;
		// Rows with no key object, or that fail isOpen, keep -1.
		if( tblData != null && SJctrRemoteReplicationUtility.isOpen( tblData ) ){
			if( SJctrRemoteReplicationUtility.isPvol( tblData ) ){
				number = tblData.getPVolLuPath().getLuPath().getILUN();
			}
			else if( SJctrRemoteReplicationUtility.isSvol( tblData ) ){
				number = tblData.getSVolLuPath().getLuPath().getILUN();
			}
			else{
				// A pair for which neither isPvol nor isSvol holds is logged as an error and keeps
				// -1.
				SJctrLogUty.error( this.getClass().getSimpleName(), "getNumber", "Pair position is invalid." );
			}
		}
		return number;
	}

	public String toDispString( List<?> dataList ){
		SJmoUniversalReplicatorPairVolInfo pairInfo = (SJmoUniversalReplicatorPairVolInfo)dataList.get( 0 );

		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		// This uses getUrLunIdString, unlike the getLunIdString call in the
		// SJmoTrueCopyPairVolInfo column.
		return replicaUty.getUrLunIdString( pairInfo, bDecDisplay );
	}

}
