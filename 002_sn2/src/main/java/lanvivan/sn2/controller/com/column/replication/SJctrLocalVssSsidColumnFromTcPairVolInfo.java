/*
 * Supplies the virtual SSID column for TrueCopy pair rows, taken from the virtual LDEV of the
 * pair's local volume. getNeedModelData remembers the model data map and passes the local volume,
 * not the pair, to the parent. getNumber later reuses that stored map, so it returns -2 until
 * getNeedModelData has run at least once.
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
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrLocalVssSsidColumnFromTcPairVolInfo extends
		SJctrVssSSIDColumnFromVirtualLdev {
	public SJctrLocalVssSsidColumnFromTcPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("VIRTUAL_SSID"));
	}

	/**
	 * Written on each getNeedModelData call and read by getNumber; it holds only the most recent
	 * map.
	 */
	private Map<Class<?>, List<?>> _modelData;

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		_modelData = modelData;
		SJmoReplicationPairVolInfo local = SJctrRemoteReplicationUtility
				.getLocalVolumeForTcPair((SJmoTrueCopyPairVolInfo) index);
		return super.getNeedModelData(local, modelData);
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// Stays -2 when the row, the stored model data, the local volume or a matching LDEV is
		// missing.
		int rtn = -2;
		if (dat != null && _modelData != null) {
			SJmoTrueCopyPairVolInfo tcPairInfo = (SJmoTrueCopyPairVolInfo) getPrimaryKeyObject(dat);
			SJmoReplicationPairVolInfo local = SJctrRemoteReplicationUtility
					.getLocalVolumeForTcPair(tcPairInfo);
			if (local != null) {
				List<SJmoHUVMVirtualLdev> targetVssLdevList = SJctrRsgUtility
						.getTargetVssLdevList(local, _modelData);
				if (targetVssLdevList != null && targetVssLdevList.size() > 0) {
					// Only the first matching virtual LDEV is used.
					SJmoHUVMVirtualLdev vssLdevInfo = targetVssLdevList.get(0);
					// Zero unless a bit above the low 15 is set: attribute 0x8000 gives 0x8000 and
					// goes on to the flag check, while 0x1234 gives 0 and yields -3.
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
