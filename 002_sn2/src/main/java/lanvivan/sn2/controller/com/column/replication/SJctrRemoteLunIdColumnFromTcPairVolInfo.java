/*
 * Shows the LUN ID of SJmoTrueCopyPairVolInfo rows. initGuidance sets the label and reads the
 * decimal-display setting from the user session through the remote replication utility. That flag
 * chooses both the input pattern and the display format, so it must be read before either is used.
 * getNumber gives the pair LU's LUN for sorting, but only for pairs that pass isOpen.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrRemoteLunIdColumnFromTcPairVolInfo
	extends SJctrColumn{
	/**
	 * False means hexadecimal, and the field stays false until initGuidance runs.
	 */
	private boolean bDecDisplay = false;

	public SJctrRemoteLunIdColumnFromTcPairVolInfo( String key ) {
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
		// In hex mode the input is 1 to 4 hex digits, for example "1F"; in decimal mode it is 1 to
		// 19 digits, for example "31" for the same LUN.
		String format = "^([0-9A-Fa-f]{1,4})$";
		if( bDecDisplay ){
			format = "^\\d{1,19}$";
		}
		return format;
	}

	public long getNumber( Map<String, Object> dat ){
		SJmoTrueCopyPairVolInfo tblData = (SJmoTrueCopyPairVolInfo)getPrimaryKeyObject( dat );
		// -1 is returned both for a missing key object and for pairs that fail isOpen.
		long number = -1;
		if( tblData != null && SJctrRemoteReplicationUtility.isOpen( tblData ) ) {
			number = tblData.getPairLU().getILUN();
		}
		return number;
	}

	public String toDispString( List<?> dataList ){
		SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo)dataList.get( 0 );

		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		// The decimal flag is passed through, so the same pair renders differently depending on
		// the session setting.
		return replicaUty.getLunIdString( pairInfo, bDecDisplay );
	}

}
