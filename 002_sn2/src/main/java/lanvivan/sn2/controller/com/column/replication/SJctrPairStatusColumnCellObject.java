/*
 * Gives the pair-status icon ID for a cell. It takes the pair from the first element of dataList
 * and asks SJctrReplicationUtility for the matching icon.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ペア状態アイコンのセルオブジェクト
 */
public class SJctrPairStatusColumnCellObject extends SJctrColumnCellObjectForIcon {

	/**
	 * <PRE>
	 * ペア状態アイコンを表示
	 * </PRE>
	 * @param dataList Robot経由の取得情報
	 * @return アイコンID
	 * @see lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon#getIconID(java.util.List)
	 */
	@Override
    public int getIconID( final List<?> dataList ) {

		// An empty list throws here, and an element of another type fails the cast.
		final SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) dataList.get( 0 );
		final int icon = SJctrReplicationUtility.getPairStatusIconId( pairInfo );

		return icon;

	}
}
