/*
 * P-VOL emulation type column for rows keyed by SJctrPairLUPathTableKeyInfo. It unwraps the row's
 * pair volume info and hands it to the parent's model-data lookup.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ペア作成ウィザードに使用されるPVOLエミュレーションタイプカラム
 *
 * このカラムはSJctrPairLUPathTableKeyInfoのペア情報を元にする
 *
 */
public class SJctrCreatePairPVolEmulationTypeColumnFromPairLUPathTableKeyInfo
		extends SJctrCreatePairPVolEmulationTypeColumnFromPairVolInfo {

	public SJctrCreatePairPVolEmulationTypeColumnFromPairLUPathTableKeyInfo(
			String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		// Other row types make this cast throw ClassCastException, and the parent receives
		// whatever getPairInfo returns, null included.
		SJctrPairLUPathTableKeyInfo pairLUPathInfo =
			(SJctrPairLUPathTableKeyInfo)index;
		SJmoLocalReplicationPairVolInfo pairVolInfo =
			pairLUPathInfo.getPairInfo();
		return super.getNeedModelData(pairVolInfo, modelData);
	}

}
