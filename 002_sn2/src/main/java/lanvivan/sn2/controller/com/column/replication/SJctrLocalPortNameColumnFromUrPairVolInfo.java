/*
 * Shows the local port name of an existing Universal Replicator pair row. The LDEV-based parent
 * resolves and displays the port, and this class only supplies the local LDEV, which the remote
 * replication utility picks from the UR pair record.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrPortNameColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * URペア情報のローカルポートを表示するカラムクラスです。
 */
public class SJctrLocalPortNameColumnFromUrPairVolInfo extends SJctrPortNameColumnFromLdevIndex
{
	/**
	 * コンストラクタ
	 * @param key キー文字列
	 */

	public SJctrLocalPortNameColumnFromUrPairVolInfo(String key)
	{
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo)
	{
		SJmoLdevIndex targetIndex = SJctrRemoteReplicationUtility.getLocalVolume((SJmoUniversalReplicatorPairVolInfo)rowInfo);
		return targetIndex;
	}
}
