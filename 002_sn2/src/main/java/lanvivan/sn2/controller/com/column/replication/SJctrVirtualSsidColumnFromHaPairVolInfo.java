/*
 * Shows the virtual SSID of an HA pair's local volume. getNeedModelData swaps the pair for its
 * local volume before the parent lookup and keeps the model data map. getNumber later reuses that
 * map to find the virtual LDEV again, so getNumber returns -2 until getNeedModelData has run.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrVirtualSsidColumnFromHaPairVolInfo extends SJctrVssSSIDColumnFromVirtualLdev {

	/**
	 * Holds the map from the most recent getNeedModelData call.
	 */
	private Map<Class<?>, List<?>> modelDataMap;

	public SJctrVirtualSsidColumnFromHaPairVolInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
	{
		this.modelDataMap = modelData;
		SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo)index);
		return super.getNeedModelData(localVol, modelData);
	}

	@Override
	protected long  getNumber(Map<String , Object> dat) {
		
		// -2 stays when the row, the map or the virtual LDEV is missing; -3 is used for both
		// non-display cases below.
		long rtn = -2;
		
		if ((dat != null) && (modelDataMap != null)) {
			SJmoLdevIndex index = (SJmoLdevIndex) getPrimaryKeyObject(dat);
			SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo)index);
			List<SJmoHUVMVirtualLdev> modelList = SJctrRsgUtility.getTargetVssLdevList(localVol, modelDataMap);
			if ((modelList != null) && (modelList.size() > 0)) {
				SJmoHUVMVirtualLdev wkLdev = modelList.get(0);
				// v属性の下位15ビット以外をチェック
				int symbolFlag = (wkLdev.getSVAttrHuvm() &  ~0x7fff);
				if (symbolFlag == 0) {
					// symbolFlagがすべて0
					rtn = -3;
				} else if (wkLdev.getSVInfflag() == 1) {
					// 値を表示
					rtn = wkLdev.getIVSsid();
				} else {
					// それ以外→ "-"
					rtn = -3;
				}
			}
		}
		
		return rtn;
	}

}
