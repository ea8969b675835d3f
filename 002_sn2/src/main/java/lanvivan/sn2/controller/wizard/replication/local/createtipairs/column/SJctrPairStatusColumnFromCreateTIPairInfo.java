package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Column showing the pair status of TI pair creation info rows.
 *
 */
public class SJctrPairStatusColumnFromCreateTIPairInfo extends
		SJctrPairStatusColumnFromPairVolInfo {

	/**
	 * Constructor
	 *
	 * @param key column key
	 */
	public SJctrPairStatusColumnFromCreateTIPairInfo(String key) {
		super(key);
	}

	/*
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(Object, java.util.Map)
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		// build temporary pair info from the creation info
		SJmoLocalReplicationPairVolInfo pairInfo = new SJmoLocalReplicationPairVolInfo((byte) 2);
		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
		// treated as TI P-Vol
		pairInfo.setIPairVolPos(8388608);
		// pair status
		short status =createTIPairInfo.getPairStatus();
		pairInfo.setSPairStatus(status);
		// Assumes the creation info always has pool name info; a null here would throw.
		int poolId = createTIPairInfo.getPoolNameInfo().getPoolId();
		pairInfo.setISVolPoolId(poolId);
		return super.getNeedModelData(pairInfo, basicData);
	}
}
