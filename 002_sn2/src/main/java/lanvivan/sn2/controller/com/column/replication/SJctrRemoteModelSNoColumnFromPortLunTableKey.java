/*
 * Adapts the LDEV-index-keyed model/serial column to rows keyed by an SJctrPortLunTableKey. The
 * key is turned into an LDEV index and handed to the parent's lookup, so display and empty-list
 * handling are inherited unchanged.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrRemoteModelSNoColumnFromPortLunTableKey
extends SJctrRemoteModelSNoColumnFromLdevIndex
{
	public SJctrRemoteModelSNoColumnFromPortLunTableKey( String key ) {
		super( key );
	}
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		// The index must be an SJctrPortLunTableKey; the converted index is what the parent's pair
		// lookup expects.
		SJmoLdevIndex ldevIndex = SJctrRemoteReplicationUtility.getLdevIndexFromPortLunTableKey( (SJctrPortLunTableKey)index );
		List<SJmoUniversalReplicatorPairVolInfo> retList = (List<SJmoUniversalReplicatorPairVolInfo>)super.getNeedModelData( ldevIndex, modelData );

		return retList;
	}


}
