/*
 * Renders an LDEV ID cell from a replication pair record by passing the first list element to the
 * table's shared LDEV utility for display formatting.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

public class SJctrRemoteLdevIdColumnFromReplicaPairVolInfo
		extends SJctrLdevIdFromLdevDetailColumn {
	public SJctrRemoteLdevIdColumnFromReplicaPairVolInfo( String key ) {
		super( key );
	}

	public String toDispString( List<?> dataList ) {
		// The list must hold at least one record, because get(0) throws on an empty list.
		SJmoReplicationPairVolInfo tableData = (SJmoReplicationPairVolInfo)dataList.get( 0 );
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		return util.toLdevDisplay( tableData );
	}
}
