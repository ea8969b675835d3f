/*
 * Adapts the inherited LDEV-index-based Capacity Saving column to LU path rows, by overriding
 * getKeyData to build an LDEV index key from an SJmoPortLunDetail.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.SJctrCapacitySavingColumnFromLdevIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * SJmoPortLunDetail が渡された時の Capacity Saving カラム<br>
 */
public class SJctrCapacitySavingColumnFromPortLunDetail
extends SJctrCapacitySavingColumnFromLdevIndex
{
	/**
	 * SJctrCapacitySavingColumnFromPortLunDetail のコンストラクタ<br>
	 */
	public SJctrCapacitySavingColumnFromPortLunDetail(String key)
	{
		super(key);
	}

	/**
	 * SJmoPortLunDetail から、SJmoLdevIndex を取り出す<br>
	 * Object data SJmoPortLunDetail <br>
	 * @return SJmoLdevIndex<br>
	 */
	@Override
	protected SJmoLdevIndex getKeyData(Object obj)
	{
		// Any row object that is not an SJmoPortLunDetail fails here with a ClassCastException.
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)obj;
		// A new index is filled from the path's LDKC, CU and LDEV getters on each call.
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setLdevIndex(
			luPathInfo.getSLDKC(),
			luPathInfo.getSCU(),
			luPathInfo.getSLDEV());
		return ldevIndex;
	}
}
