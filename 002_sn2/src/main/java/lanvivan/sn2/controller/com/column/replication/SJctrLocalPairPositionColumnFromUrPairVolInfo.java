/*
 * Base column for the local pair position of a Universal Replicator pair row, which the
 * LDEV-indexed and port-LUN-indexed variants extend. It uses the PAIR_POSITION guidance label,
 * requests no model kinds and reports filter type 3 like the TrueCopy column. It formats the first
 * list item through the utility's UR routine.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * ペア情報のローカルペアポジション
 */
public class SJctrLocalPairPositionColumnFromUrPairVolInfo extends SJctrColumn
{
	/**
	 * コンストラクタ
	 * @param key キー文字列
	 */
	public SJctrLocalPairPositionColumnFromUrPairVolInfo(String key)
	{
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance(util);
		setLabel(util.getGuidance("PAIR_POSITION"));
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	
	@Override
	public int getFilterType()
	{
		return 3;
	}
	
	@Override
	public String toDispString(List<?> dataList)
	{
		// The first item must be a UR pair record, and the LDEV subclass screens out null and
		// empty cases before calling this.
		SJmoUniversalReplicatorPairVolInfo pairInfo = (SJmoUniversalReplicatorPairVolInfo)dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getUrPairPositionString(pairInfo);
	}
}
