/*
 * LDEV name column for pair rows. It unwraps the P-VOL index and passes it to the inherited S-VOL
 * name lookup.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolLdevNameColumnFromPairVolInfo extends SJctrSVolLdevNameColumnFromPairVolInfo {

	public SJctrPVolLdevNameColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {

		// The row must be a pair volume info object; only its P-VOL index reaches the parent.
		SJmoLdevIndex pvolIndex = ((SJmoLocalReplicationPairVolInfo) index).getPVolIndex();

		if (pvolIndex != null) {
			return super.getNeedModelData(pvolIndex, modelData);
		}
		return new ArrayList<>();		//	P-VOLのインデックスがない場合は空を返す
	}

}
