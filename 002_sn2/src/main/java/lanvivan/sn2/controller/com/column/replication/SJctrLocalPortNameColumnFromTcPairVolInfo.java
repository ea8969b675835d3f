/*
 * Shows the local port name of an existing TrueCopy pair row. The LDEV-based parent does the
 * lookup and display, and this class only names the local LDEV, which the remote replication
 * utility's TrueCopy routine picks from the pair record.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrPortNameColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * TCペア情報のローカルポートを表示するカラムクラスです。
 */
public class SJctrLocalPortNameColumnFromTcPairVolInfo extends SJctrPortNameColumnFromLdevIndex
{
	/**
	 * コンストラクタ
	 * @param key キー文字列
	 */
	public SJctrLocalPortNameColumnFromTcPairVolInfo(String key)
	{
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo)
	{
		SJmoLdevIndex targetIndex = SJctrRemoteReplicationUtility.getLocalVolumeForTcPair((SJmoTrueCopyPairVolInfo)rowInfo);
		return targetIndex;
	}
}
