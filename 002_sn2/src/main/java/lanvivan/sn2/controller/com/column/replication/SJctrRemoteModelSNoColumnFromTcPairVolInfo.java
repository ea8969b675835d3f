/*
 * Shows the remote model and serial number for SJmoTrueCopyPairVolInfo rows. It is the base class
 * of both HA variants, which keep its label and empty model-kind list but replace toDispString.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrRemoteModelSNoColumnFromTcPairVolInfo
	extends SJctrColumn{

	public SJctrRemoteModelSNoColumnFromTcPairVolInfo( String key ) {
		super( key );
	}

	public void initGuidance( SJctrComUtility util ) {
		super.initGuidance( util );
		setLabel( util.getGuidance( "MODEL_SN" ) );
	}

	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// An empty list means this column requests no model kinds of its own.
		ArrayList<Class<? extends SJmoGetKind_IF> > list = new ArrayList<Class<? extends SJmoGetKind_IF> >();
		return list;
	}

	public String toDispString( List<?> dataList ){
		// Only the first element is read, and the list must not be empty, because get(0) would
		// throw.
		SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo)dataList.get( 0 );

		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getTcModelSerialString( pairInfo );
	}

}
