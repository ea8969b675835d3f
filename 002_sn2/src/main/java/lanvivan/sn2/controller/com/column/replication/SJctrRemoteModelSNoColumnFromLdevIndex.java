/*
 * Serves a model/serial column for rows keyed by an SJmoLdevIndex. getNeedModelData finds the
 * SJmoUniversalReplicatorPairVolInfo pairs for that index in the model map, and toDispString shows
 * the parent's text for the first of them.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrRemoteModelSNoColumnFromLdevIndex
extends SJctrRemoteModelSNoColumnFromUrPairVolInfo
{
	public SJctrRemoteModelSNoColumnFromLdevIndex( String key ) {
		super( key );
	}
	public List<?> getNeedModelData( Object index,
									Map<Class<?>, List<?>> modelData ) {

		// The index must already be an SJmoLdevIndex; subclasses convert other key types before
		// calling this.
		SJmoLdevIndex ldevIndex = (SJmoLdevIndex)index;
		List<SJmoUniversalReplicatorPairVolInfo> retList
			= SJctrCreateRemotePairUtility.getUrPairListFromUrPairMap( ldevIndex, modelData );
		return retList;
	}

	@Override
	public String toDispString( List<?> dataList ){
		// "?" is shown for a null list, and empty text when no pair matched the index.
		String disp = "?";

		if( dataList != null ){
			if( dataList.size() > 0 ){
				disp = super.toDispString( dataList );
			}
			else if( dataList.size() == 0 ){
				disp = "";
			}
		}

		return disp;
	}

}
