/*
 * Adapts the inherited T10 PI column to TI pair rows by handing back the row object itself as its
 * key, which the return type shows to be a kind of SJmoLdevIndex.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * TIペア情報(SJmoLocalReplicationTiPairVolInfo)のプライマリボリュームのT10 PI
 */
public class SJctrPVolT10PiColumnFromTiPairInfo extends SJctrT10PiColumnFromLdevIndex {

	/**
	 * @param column column
	 */
	public SJctrPVolT10PiColumnFromTiPairInfo( final String column ) {
		super( column );
	}

	/**
	 * 引数のValueObjectをSJmoLocalReplicationTiPairVolInfo型に変換し、SJmoLdevIndexとして返す
	 * 
	 * @param obj データ
	 * @return LdevIndex
	 */
	@Override
	protected SJmoLdevIndex getKeyData( final Object obj ) {
		SJmoLocalReplicationTiPairVolInfo rowVolData = null;
		// The cast passes null through unchanged; any object of another type throws
		// ClassCastException. The row is returned as is, not through getPVolIndex.
		rowVolData = (SJmoLocalReplicationTiPairVolInfo) obj;
		return rowVolData;
	}

}
