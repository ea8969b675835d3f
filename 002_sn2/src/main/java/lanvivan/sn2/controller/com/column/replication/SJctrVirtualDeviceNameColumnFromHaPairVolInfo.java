/*
 * Defines a virtual device name column for HA pair rows. Before the parent's lookup runs, it
 * redirects from the HA pair to its local volume.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrVirtualDeviceNameColumnFromHaPairVolInfo extends
		SJctrVssDeviceNameColumnFromVirtualLdev {

	public SJctrVirtualDeviceNameColumnFromHaPairVolInfo(String key) {
		// スーパークラスコンストラクタ実行
		super(key);

	}
	
	/**
	 * The row index is an HA pair, but the parent column expects a local pair volume, so
	 * getLocalVolume maps it first. The parent then resolves the virtual LDEV from modelData.
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		//index(Remotepair(Ha)) -> Localpair -> 仮想Ldev
		SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo) index);
		// スーパークラスの処理実行
		return super.getNeedModelData(localVol, modelData);
	}

}
