/*
 * Shows the local port name for a UR pair being created. The port comes from the primary volume's
 * LU path, both for the parent's port lookup and as the sort object.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;

/**
 * UR作成情報のローカルポートを表示するカラムクラスです。
 */
public class SJctrLocalPortNameColumnFromCreateUrPairVolInfo extends SJctrLocalPortNameColumnFromCreateTcPairVolInfo
{
	/**
	 * コンストラクタ
	 * @param key キー文字列
	 */
	public SJctrLocalPortNameColumnFromCreateUrPairVolInfo(String key)
	{
		super(key);
	}

	@Override
	protected short getPortId(Object index)
	{
		SJctrCreateUniversalReplicatorPairVolInfo urPair = (SJctrCreateUniversalReplicatorPairVolInfo)index;
		return urPair.getPVolLuPath().getLuPath().getSPort();
	}
	
	@Override
	protected Object getObject(Map<String, Object> dat)
	{
		SJctrCreateUniversalReplicatorPairVolInfo urPair = (SJctrCreateUniversalReplicatorPairVolInfo)getPrimaryKeyObject(dat);
		// The LU path object itself is returned for sorting, not a port index built from it.
		return urPair.getPVolLuPath().getLuPath();
	}
}
