/*
 * Points the local-replication attribute column at the S-VOL. The row data, a local replication
 * pair volume info, is itself an LDEV index and is returned as the volume whose attribute the base
 * class shows.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.column.replication.SJctrLocalReplicationAttributeColumnBase;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [S-Vol属性]表示カラムのコントローラクラス(PairVolInfoを使ってのペア一覧のS-VOL列 対応)
 */
public class SJctrSVolAttributeColumnFromPairVolInfo extends SJctrLocalReplicationAttributeColumnBase {

	public SJctrSVolAttributeColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetIndex(Object rowData) {
		SJmoLocalReplicationPairVolInfo rowVolData = (SJmoLocalReplicationPairVolInfo) rowData;
		return rowVolData;
	}
}
