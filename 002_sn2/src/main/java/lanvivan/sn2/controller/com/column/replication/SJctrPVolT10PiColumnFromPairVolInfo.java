/*
 * Supplies the primary volume's LDEV index from a pair row as the key that the inherited T10 PI
 * column (SJctrT10PiColumnFromLdevIndex) works from.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ペア情報のプライマリボリュームのT10 PI
 */
public class SJctrPVolT10PiColumnFromPairVolInfo extends SJctrT10PiColumnFromLdevIndex {

	/**
	 * <PRE>
	 * コンストラクタ
	 * <PRE>
	 * @param column column
	 */
	public SJctrPVolT10PiColumnFromPairVolInfo( final String column ) {
		super( column );
	}

	/**
	 * 引数のValueObjectをSJmoLocalReplicationPairVolInfo型に変換し、プライマリボリュームのSJmoLdevIndexを返す
	 * 
	 * @param obj データ
	 * @return プライマリボリュームのLdevIndex
	 */
	@Override
	protected SJmoLdevIndex getKeyData( final Object obj ) {

		SJmoLdevIndex pVolIndex = null;
		// A null row gives a null key; any non-null row must be an
		// SJmoLocalReplicationPairVolInfo, or the cast throws.
		if ( obj != null ) {

			final SJmoLocalReplicationPairVolInfo createPairInfo = (SJmoLocalReplicationPairVolInfo) obj;

			pVolIndex = createPairInfo.getPVolIndex();

		}

		return pVolIndex;
	}

}
