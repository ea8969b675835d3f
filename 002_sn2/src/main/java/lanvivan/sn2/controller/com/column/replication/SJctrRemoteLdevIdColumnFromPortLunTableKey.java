/*
 * Resolves the remote volume ID for rows keyed by an SJctrPortLunTableKey. The key is turned into
 * an LDEV index, the SJmoUniversalReplicatorPairVolInfo pairs for that index are looked up, and
 * the first pair's getSLdkc, getSCu and getSLdev values fill the returned index. getNeedModelData
 * also converts the key first and then reuses the parent's lookup.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrRemoteLdevIdColumnFromPortLunTableKey
		extends SJctrRemoteLdevIdColumnFromLdevIndex {

	public SJctrRemoteLdevIdColumnFromPortLunTableKey( String key ) {
		super( key );
	}


	@Override
	public List<?> getNeedModelData( Object index,
									Map<Class<?>, List<?>> modelData ) {

		// The index must be an SJctrPortLunTableKey. It is converted to the LDEV index form that
		// the parent's getNeedModelData takes, and the parent's list is passed back unchanged.
		SJmoLdevIndex ldevIndex = SJctrRemoteReplicationUtility.getLdevIndexFromPortLunTableKey( (SJctrPortLunTableKey)index );
		List<SJmoUniversalReplicatorPairVolInfo> retList = (List<SJmoUniversalReplicatorPairVolInfo> )super.getNeedModelData( ldevIndex, modelData );
		return retList;
	}

	protected Object getObject( Map<String, Object> dat ) {
		SJmoLdevIndex ret = new SJmoLdevIndex();
		Object primaryKeyObj = getPrimaryKeyObject( dat );
		if( primaryKeyObj instanceof SJctrPortLunTableKey ){

			SJctrPortLunTableKey tblData = (SJctrPortLunTableKey)primaryKeyObj;
			SJmoLdevIndex ldevIndex = SJctrRemoteReplicationUtility.getLdevIndexFromPortLunTableKey( tblData );

			List<SJmoUniversalReplicatorPairVolInfo> urPairList
				= SJctrCreateRemotePairUtility.getUrPairListFromUrPairMap( ldevIndex, getTable().getBasicDataMap() );
			// If several pairs match, only the first is used. If none match, ret stays a freshly
			// constructed SJmoLdevIndex that was never set.
			if( urPairList.size() > 0 ){
				SJmoUniversalReplicatorPairVolInfo urPairInfo = urPairList.get( 0 );
				ret.setLdevIndex( urPairInfo.getSLdkc(), urPairInfo.getSCu(), urPairInfo.getSLdev() );

			}
		}
		else{
			// Any other key type is only logged, and the unset index is still returned rather than
			// null.
			SJctrLogUty.warn( this.getClass().getSimpleName(), "getObject", "PrimaryKey is invalid." );
		}


		return ret;
	}
}
