/*
 * Port name column for rows keyed by port/LUN table keys. Each key is turned into an LDEV index,
 * which selects the Universal Replicator pairs for that volume. Display and sorting then reuse the
 * UR pair logic: the text comes from the parent class and the number comes from the first pair
 * found.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * "Port Name" column generator class of the PortLunTableKey
 * (Compatible to PvolPortLunTable and Svol***PortLunTable)
 */
public class SJctrRemotePortNameColumnFromPortLunTableKey extends
		SJctrRemotePortNameColumnFromUrPairVolInfo {

	public SJctrRemotePortNameColumnFromPortLunTableKey(String key) {
		super(key);
	}
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		SJmoLdevIndex ldevIndex =
			SJctrRemoteReplicationUtility.getLdevIndexFromPortLunTableKey(
					(SJctrPortLunTableKey)index);
		List<SJmoUniversalReplicatorPairVolInfo> retList =
			SJctrCreateRemotePairUtility.getUrPairListFromUrPairMap(ldevIndex, modelData);
		return retList;
	}
	public String toDispString(List<?> dataList) {
		String disp = "?";
		// A null list gives "?", and an empty list (no UR pair for this volume) gives an empty
		// cell. Any other list goes to the parent, which reads only its first pair.
		if (dataList != null)
		{
			if (dataList.size() > 0)
			{
				disp = super.toDispString(dataList);
			}
			else if (dataList.size() == 0)
			{
				disp = "";
			}
		}
		return disp;
	}
	public long getNumber(Map<String, Object> dat) {
		long number = -1;
		Object primaryKeyObj = getPrimaryKeyObject(dat);
		if (primaryKeyObj instanceof SJctrPortLunTableKey)
		{
			SJctrPortLunTableKey tblData =
				(SJctrPortLunTableKey)primaryKeyObj;
			SJmoLdevIndex ldevIndex =
				SJctrRemoteReplicationUtility.getLdevIndexFromPortLunTableKey(tblData);
			List<SJmoUniversalReplicatorPairVolInfo> urPairList =
				SJctrCreateRemotePairUtility.getUrPairListFromUrPairMap(ldevIndex, getTable().getBasicDataMap());
			// The number stays -1 when the volume has no pair or its first pair is not open. An
			// open pair that is neither primary nor secondary is logged as an error and also gives
			// -1.
			if (urPairList.size() > 0)
			{
				SJmoUniversalReplicatorPairVolInfo urPairInfo = urPairList.get(0);
				if (SJctrRemoteReplicationUtility.isOpen(urPairInfo))
				{
					if (SJctrRemoteReplicationUtility.isPvol(urPairInfo))
					{
						number = urPairInfo.getPVolLuPath().getLuPath().getSPort();
					}
					else if (SJctrRemoteReplicationUtility.isSvol(urPairInfo))
					{
						number = urPairInfo.getSVolLuPath().getLuPath().getSPort();
					}
					else
					{
						SJctrLogUty.error(getClass().getSimpleName(),
								"getNumber", "Pair position is invalid.");
					}
				}
			}
		}
		else
		{
			SJctrLogUty.warn(getClass().getSimpleName(),
					"getNumber", "PrimaryKey is invalid.");
		}
		return number;
	}

}
