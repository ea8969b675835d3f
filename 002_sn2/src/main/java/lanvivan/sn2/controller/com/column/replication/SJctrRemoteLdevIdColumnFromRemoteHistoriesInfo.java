/*
 * Supplies the LDEV index for an LDEV ID column on remote-history rows, taken from the row's
 * remote LDEV index; everything else is inherited.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevIdColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesBaseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrRemoteLdevIdColumnFromRemoteHistoriesInfo
		extends SJctrLdevIdColumnFromLdevIndex {
	public SJctrRemoteLdevIdColumnFromRemoteHistoriesInfo( String key ) {
		super( key );
	}

	protected SJmoLdevIndex getTargetLdevIndex( Object rowInfo ) {
		SJmoLdevIndex targetIndex = ((SJctrRemoteHistoriesBaseInfo)rowInfo).getRemoteLdevIndex();
		return targetIndex;
	}


}
