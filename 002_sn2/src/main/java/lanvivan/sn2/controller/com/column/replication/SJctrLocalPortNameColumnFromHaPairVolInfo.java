/*
 * Shows the local port name of an existing HA pair row. The LDEV-based parent does the port lookup
 * and display, and this class only supplies the local LDEV, which the HA utility picks from the
 * pair record.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrPortNameColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 *GAD/HAペア情報のローカルポートを表示するカラムクラスです。
 */
public class SJctrLocalPortNameColumnFromHaPairVolInfo extends SJctrPortNameColumnFromLdevIndex
{
	/**
	 * コンストラクタ
	 * @param key キー文字列
	 */
	public SJctrLocalPortNameColumnFromHaPairVolInfo(String key)
	{
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo)
	{
		SJmoLdevIndex targetIndex = SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo)rowInfo);
		return targetIndex;
	}
}
