/*
 * Adapts the inherited LDEV-index-based Capacity Saving column to rows holding snapshot-data
 * creation info, by overriding getKeyData to turn each row object into an LDEV index key.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.SJctrCapacitySavingColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * SJctrCreateSnapshotDataInfo が渡された時の Capacity Saving カラム<br>
 */
public class SJctrCapacitySavingColumnFromCreateSnapshotDataInfo
extends SJctrCapacitySavingColumnFromLdevIndex
{
	/**
	 * SJctrCapacitySavingColumnFromCreateSnapshotDataInfo のコンストラクタ<br>
	 */
	public SJctrCapacitySavingColumnFromCreateSnapshotDataInfo(String key)
	{
		super(key);
	}
	
	/**
	 * SJctrCreateSnapshotDataInfo から、SJmoLdevIndex を取り出す<br>
	 * Object data SJctrCreateSnapshotDataInfo <br>
	 * @return SJmoLdevIndex<br>
	 */
	@Override
	protected SJmoLdevIndex getKeyData(Object obj)
	{
		// The row must be an SJctrCreateSnapshotDataInfo; any other type fails here with a
		// ClassCastException.
		SJctrCreateSnapshotDataInfo createSnapshotDataInfo = (SJctrCreateSnapshotDataInfo)obj;
		// A new index is built on each call from the row's LDKC, CU and LDEV values, in that
		// order.
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setLdevIndex(
			createSnapshotDataInfo.getSLdkc(),
			createSnapshotDataInfo.getSCu(),
			createSnapshotDataInfo.getSLdev());
		return ldevIndex;
	}
}
