/*
 * Shows the local port name for an HA pair being created. It reuses the TrueCopy creation column's
 * port lookup, but takes the port ID and the sort object from the row's LUN detail.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairVolInfo;

/**
 * GAD/HAペア作成情報のローカルポートを表示するカラムクラスです。
 */
public class SJctrLocalPortNameColumnFromCreateHaPairVolInfo extends SJctrLocalPortNameColumnFromCreateTcPairVolInfo
{
	/**
	 * コンストラクタ
	 * @param key キー文字列
	 */
	public SJctrLocalPortNameColumnFromCreateHaPairVolInfo(String key)
	{
		super(key);
	}

	@Override
	protected short getPortId(Object index)
	{
		SJctrCreateHaPairVolInfo pairInfo = (SJctrCreateHaPairVolInfo)index;
		return pairInfo.getLunDetail().getSPort();
	}
	
	@Override
	protected Object getObject(Map<String, Object> dat)
	{
		SJctrCreateHaPairVolInfo pairInfo = (SJctrCreateHaPairVolInfo)getPrimaryKeyObject(dat);
		// The sort object is the LUN detail itself rather than a new port index.
		return pairInfo.getLunDetail();
	}
}
