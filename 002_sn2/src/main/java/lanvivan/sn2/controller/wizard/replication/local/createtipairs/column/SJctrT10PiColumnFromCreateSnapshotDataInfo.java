/*
 * Feeds the inherited T10PI column from rows indexed by SJctrCreateSnapshotDataInfo. getKeyData
 * turns the row's LDKC, CU and LDEV values into an LDEV index, which the parent uses as its lookup
 * key.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * スナップショット作成情報のLDEVインデックスからT10PIを求めるT10PIコントローラ。<br>
 * 
 */
public class SJctrT10PiColumnFromCreateSnapshotDataInfo extends SJctrT10PiColumnFromLdevIndex {

	/**
	 * コントローラを構築する。<br>
	 * @param t10piCode 種別コード。<br>
	 */
	public SJctrT10PiColumnFromCreateSnapshotDataInfo(String t10piCode) {
		super(t10piCode);
	}

	/** {@inheritDoc} */
	@Override
	protected SJmoLdevIndex getKeyData(Object obj) {
		
		SJctrCreateSnapshotDataInfo createSnapshotDataInfo = (SJctrCreateSnapshotDataInfo)obj;

		// A new index is built per call, so keys returned for different rows do not share state.
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
			ldevIndex.setLdevIndex(
					createSnapshotDataInfo.getSLdkc(),
					createSnapshotDataInfo.getSCu(),
					createSnapshotDataInfo.getSLdev());
		return(ldevIndex);
	}
}
