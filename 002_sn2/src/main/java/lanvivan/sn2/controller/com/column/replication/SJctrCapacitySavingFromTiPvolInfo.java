/*
 * Table column that reads LDEV capacity-saving information and uses each row object itself as the
 * LDEV index that the parent column looks up.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrCapacitySavingColumnFromLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
* Thin Image、ShadowImage等のLDEVの容量削減情報を取得するための基底カラムです。
*/

public class SJctrCapacitySavingFromTiPvolInfo extends SJctrCapacitySavingColumnFromLdevIndex
{
	public SJctrCapacitySavingFromTiPvolInfo(String _working) {
		super(_working);
	}
	// 行データをそのままLDEVインデックスとして扱う
	@Override
	protected SJmoLdevIndex getKeyData(Object _index) {
		// The cast throws ClassCastException if the row object is not an SJmoLdevIndex.
		SJmoLdevIndex pvolInfo = (SJmoLdevIndex)_index;
		return pvolInfo;
	}
}
