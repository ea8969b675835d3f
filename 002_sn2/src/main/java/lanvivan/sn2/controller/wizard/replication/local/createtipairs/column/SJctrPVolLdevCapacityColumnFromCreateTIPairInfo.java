/*
 * Caches each pair-creation row's P-VOL detail during data collection and reads its LBA size back
 * in getNumber. getNeedModelData must therefore run for a row before getNumber can report that
 * row's capacity.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolLdevCapacityColumnFromCreateTIPairInfo extends SJctrLdevCapacityColumnFromPortLunDetail {

	public SJctrPVolLdevCapacityColumnFromCreateTIPairInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		List<Object> list = new ArrayList<Object>();
		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
		SJmoLdevIndex ldevIndex = createTIPairInfo.getPVolIndex();
		SJmoLdevDetail ldevDetail = getLdevDetailInfo(ldevIndex, modelData);
		// While the cache is empty, it is replaced by a map sized to the table's row count.
		if (ldevDtlMap.isEmpty()) {
			ldevDtlMap = new HashMap<Integer, SJmoLdevDetail>(getTable().getRowCount());
		}
		// Keyed by the P-VOL index, which is the same key getNumber computes from the row.
		ldevDtlMap.put(SJctrReplicationUtility.getLdevIndexKey(ldevIndex), ldevDetail);
		list.add(ldevDetail);
		return list;
	}

	@Override
	protected long getNumber(Map<String, Object> dat){
		long capacity = 0;

		// Capacityのセット
		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)getPrimaryKeyObject(dat);
		SJmoLdevIndex ldevIndex = createTIPairInfo.getPVolIndex();
		SJmoLdevDetail ldevDtl = ldevDtlMap.get(SJctrReplicationUtility.getLdevIndexKey(ldevIndex));
		// A row with no cached detail, for example one whose data was never collected, reports a
		// capacity of 0.
		if (ldevDtl != null) {
			capacity = ldevDtl.getLLDEVLBASize();
		}

		return capacity;
	}
}
