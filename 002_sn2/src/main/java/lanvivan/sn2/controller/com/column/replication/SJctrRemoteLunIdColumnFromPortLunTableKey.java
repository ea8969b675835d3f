/*
 * Serves a LUN ID column for rows keyed by an SJctrPortLunTableKey. The key is converted to an
 * LDEV index, the matching SJmoUniversalReplicatorPairVolInfo pairs are looked up, and the parent
 * column's display is reused. Display data comes from the model map passed to getNeedModelData,
 * while getNumber does its own lookup in the table's basic data map.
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

public class SJctrRemoteLunIdColumnFromPortLunTableKey
		extends SJctrRemoteLunIdColumnFromUrPairVolInfo {

	public SJctrRemoteLunIdColumnFromPortLunTableKey( String key ) {
		super( key );
	}

	@Override
	public List<?> getNeedModelData( Object index,
									Map<Class<?>, List<?>> modelData ) {

		SJmoLdevIndex ldevIndex = SJctrRemoteReplicationUtility.getLdevIndexFromPortLunTableKey( (SJctrPortLunTableKey)index );
		List<SJmoUniversalReplicatorPairVolInfo> retList
			= SJctrCreateRemotePairUtility.getUrPairListFromUrPairMap( ldevIndex, modelData );
		return retList;
	}

	@Override
	public String toDispString( List<?> dataList ){
		// There are three outcomes: "?" for a null list, an empty string when no pair matched, and
		// otherwise the parent's text for the first pair.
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

	@Override
	public long getNumber( Map<String, Object> dat ){
		// The value stays -1 when the key type is wrong, no pair matches, the pair fails isOpen,
		// or neither isPvol nor isSvol holds.
		long number = -1;
		Object primaryKeyObj = getPrimaryKeyObject( dat );
		if( primaryKeyObj instanceof SJctrPortLunTableKey ){

			SJctrPortLunTableKey tblData = (SJctrPortLunTableKey)primaryKeyObj;
			SJmoLdevIndex ldevIndex = SJctrRemoteReplicationUtility.getLdevIndexFromPortLunTableKey( tblData );

			List<SJmoUniversalReplicatorPairVolInfo> urPairList
				= SJctrCreateRemotePairUtility.getUrPairListFromUrPairMap( ldevIndex, getTable().getBasicDataMap() );
			if( urPairList.size() > 0 ){
				SJmoUniversalReplicatorPairVolInfo urPairInfo = urPairList.get( 0 );
				// Which LU path supplies the LUN depends on isPvol or isSvol, the same choice the
				// parent's getNumber makes.
				if( SJctrRemoteReplicationUtility.isOpen( urPairInfo ) ){
					if( SJctrRemoteReplicationUtility.isPvol( urPairInfo ) ){
						number = urPairInfo.getPVolLuPath().getLuPath().getILUN();
					}
					else if( SJctrRemoteReplicationUtility.isSvol( urPairInfo ) ){
						number = urPairInfo.getSVolLuPath().getLuPath().getILUN();
					}
					else{
						SJctrLogUty.error( this.getClass().getSimpleName(), "getNumber", "Pair position is invalid." );
					}
				}
			}
		}
		else{
			// Only a warning is logged here, and -1 is returned.
			SJctrLogUty.warn( this.getClass().getSimpleName(), "getNumber", "PrimaryKey is invalid." );
		}


		return number;
	}

}
