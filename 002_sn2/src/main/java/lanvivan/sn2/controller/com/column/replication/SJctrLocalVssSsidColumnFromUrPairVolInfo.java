/*
 * Same virtual SSID column as the TrueCopy variant, but for Universal Replicator pair rows, whose
 * local volume comes from getLocalVolume. getNeedModelData stores the model data map before
 * handing the local volume to the parent. getNumber depends on that stored map and returns -2
 * until it is set.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

public class SJctrLocalVssSsidColumnFromUrPairVolInfo extends
		SJctrVssSSIDColumnFromVirtualLdev {
	public SJctrLocalVssSsidColumnFromUrPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("VIRTUAL_SSID"));
	}

	/**
	 * Shared between the two overrides; each getNeedModelData call replaces it.
	 */
	private Map<Class<?>, List<?>> _modelData;

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		_modelData = modelData;
		SJmoReplicationPairVolInfo local = SJctrRemoteReplicationUtility
				.getLocalVolume((SJmoUniversalReplicatorPairVolInfo) index);
		return super.getNeedModelData(local, modelData);
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// Sort value: the virtual SSID when found, -3 when the LDEV is not an S-VOL or its info
		// flag is not 1, otherwise -2.
		int rtn = -2;
		if (dat != null && _modelData != null) {
			SJmoUniversalReplicatorPairVolInfo urPairInfo = (SJmoUniversalReplicatorPairVolInfo) getPrimaryKeyObject(dat);
			SJmoReplicationPairVolInfo local = SJctrRemoteReplicationUtility
					.getLocalVolume(urPairInfo);
			if (local != null) {
				List<SJmoHUVMVirtualLdev> targetVssLdevList = SJctrRsgUtility
						.getTargetVssLdevList(local, _modelData);
				if (targetVssLdevList != null && targetVssLdevList.size() > 0) {
					SJmoHUVMVirtualLdev vssLdevInfo = targetVssLdevList.get(0);
					// Masking with ~0x7FFF keeps only the bits above bit 14; for example 0x9001
					// keeps 0x8000, so the flag check runs.
					if ((vssLdevInfo.getSVAttrHuvm() & ~0x7FFF) == 0) {
						rtn = -3; // S-VOLではない
					} else {
						// IV_INFFLGが1の場合仮想IDがある。
						if (vssLdevInfo.getSVInfflag() == 1) {
							rtn = vssLdevInfo.getIVSsid();
						} else {
							rtn = -3; // 無効
						}
					}
				}
			}
		}
		return rtn;
	}
}
