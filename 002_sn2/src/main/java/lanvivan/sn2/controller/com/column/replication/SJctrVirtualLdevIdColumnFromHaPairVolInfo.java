/*
 * Defines a virtual LDEV ID column for HA pair rows. getNeedModelData maps the HA pair to its
 * local volume, hands that to the parent's lookup, and keeps the modelData map in a field.
 * getObject later uses that saved map to find the virtual LDEV list through the RSG utility, so it
 * returns an empty SJmoLdevIndex until getNeedModelData has run.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrVirtualLdevIdColumnFromHaPairVolInfo extends
		SJctrVssLdevIdColumnFromVirtualLdev {

	// getObject のために modelDataMap を退避
	private Map<Class<?>, List<?>> modelDataMap;

	public SJctrVirtualLdevIdColumnFromHaPairVolInfo(String key) {
		// スーパークラスコンストラクタの実行
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		// index(Remotepair(Ha)) -> Localpair -> 仮想Ldev
		modelDataMap = modelData;
		SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo) index);
		return super.getNeedModelData(localVol, modelData);
	}

	@Override
	protected Object getObject(Map<String, Object> dat) {
		// The default is a new, empty SJmoLdevIndex, returned when dat is null, modelDataMap is
		// null, no virtual LDEV is found, or the first one fails isValidIndexVirtualLdev.
		SJmoLdevIndex rtn = new SJmoLdevIndex();
		if (dat != null && modelDataMap != null) {
			SJmoLdevIndex index = (SJmoLdevIndex) this.getPrimaryKeyObject(dat);

			// index(Remotepair(Ha)) -> Localpair -> 仮想Ldev
			SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo) index);

			// 対象の仮想LDEVリストを取得
			List<SJmoHUVMVirtualLdev> modelList = SJctrRsgUtility
					.getTargetVssLdevList(localVol, modelDataMap);
			// Only the first virtual LDEV in the list is used.
			if (modelList != null && modelList.size() > 0) {
				SJmoHUVMVirtualLdev wkLdev = (SJmoHUVMVirtualLdev) modelList
						.get(0);
				if (wkLdev.isValidIndexVirtualLdev()) {
					rtn = wkLdev.getVirtualLdev();
				}
			}
			return rtn;
		} else {
			return rtn;
		}
	}
	
}
