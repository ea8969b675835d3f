/*
 * Shows the provisioning type of the local volume of an HA pair row. The LDEV-based parent does
 * the lookup and display, and this class only names the local LDEV through the HA utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * GAD/HAペア情報のローカルプロビジョニングタイプを表示するカラムクラスです。
 */
public class SJctrLocalProvisioningTypeFromGadPairVolInfo extends SJctrProvisioningTypeColumnFromLdevIndex
{
	/**
	 * コンストラクタ
	 * @param key キー文字列
	 */
	public SJctrLocalProvisioningTypeFromGadPairVolInfo(String key)
	{
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo)
	{
		return SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo)rowInfo);
	}
}
