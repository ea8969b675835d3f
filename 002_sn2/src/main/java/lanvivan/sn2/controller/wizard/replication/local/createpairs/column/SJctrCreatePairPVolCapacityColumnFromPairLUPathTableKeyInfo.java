/*
 * P-VOL capacity column for rows keyed by SJctrPairLUPathTableKeyInfo. getNeedModelData unwraps
 * the row's pair info for the inherited logic. getNumber and getCylinderNumber instead read the
 * key object straight from the row map and look the P-VOL up in the table's LDEV detail list.
 * getNumber yields the block count, taking the LUSE total when one is recorded, and
 * getCylinderNumber converts that count using the LDEV's emulation type.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePairPVolCapacityColumnFromPairLUPathTableKeyInfo
		extends SJctrCreatePairPVolCapacityColumnFromPairVolInfo {

	public SJctrCreatePairPVolCapacityColumnFromPairLUPathTableKeyInfo(
			String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		SJctrPairLUPathTableKeyInfo pairLUPathInfo =
			(SJctrPairLUPathTableKeyInfo)index;
		SJmoLocalReplicationPairVolInfo pairVolInfo =
			pairLUPathInfo.getPairInfo();
		return super.getNeedModelData(pairVolInfo, modelData);
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// -1 is returned when the pair info or P-VOL index is missing, or when the LDEV is not in
		// the list.
		long capacity = -1;
		SJctrPairLUPathTableKeyInfo primaryKey =
			(SJctrPairLUPathTableKeyInfo)getPrimaryKeyObject(dat);
		SJmoLocalReplicationPairVolInfo pairVolInfo =
			primaryKey.getPairInfo();
		if (pairVolInfo != null) {
			SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
			if (pvolInfo != null) {
				@SuppressWarnings("unchecked")
				List<SJmoLdevDetail> ldevDetailList =
					(List<SJmoLdevDetail>)getTable()
							.getBasicDataMap().get(SJmoGetLdevDetail.class);

				// binarySearch needs the LDEV detail list present and sorted in the order its
				// elements compare against an LDEV index; a negative result means the LDEV was not
				// found.
				int target = Collections.binarySearch(ldevDetailList, pvolInfo);
				if (0 <= target) {
					SJmoLdevDetail ldevDetail= ldevDetailList.get(target);
					capacity = ldevDetail.getLLDEVLBASize();
					// A LUSE entry for the LDEV replaces its own LBA size with the total; for
					// example, an LDEV of 2097152 blocks in a LUSE totalling 6291456 reports
					// 6291456.
					SJctrLdevDetailLUSEInfo luseData =
						luseDataMap.get(ldevDetail);
					if( luseData != null ){
						capacity = luseData.getLTotalLBASize();
					}
				}
			}
		}
		return capacity;
	}

	@Override
	protected long getCylinderNumber(Map<String, Object> dat) {
		long cylinder = -1;
		SJctrPairLUPathTableKeyInfo primaryKey =
			(SJctrPairLUPathTableKeyInfo)getPrimaryKeyObject(dat);
		SJmoLocalReplicationPairVolInfo pairVolInfo =
			primaryKey.getPairInfo();
		if (pairVolInfo != null) {
			SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
			if (pvolInfo != null) {
				@SuppressWarnings("unchecked")
				List<SJmoLdevDetail> ldevDetailList =
					(List<SJmoLdevDetail>)getTable()
							.getBasicDataMap().get(SJmoGetLdevDetail.class);

				int target = Collections.binarySearch(ldevDetailList, pairVolInfo);
				if (0 <= target) {
					SJmoLdevDetail ldevDetail= ldevDetailList.get(target);
					int emuType = ldevDetail.getIEmulationType();
					// The block count is recomputed through getNumber, so LUSE totals carry into
					// the cylinder value.
					long block = getNumber(dat);
					SJctrCapacityUtility capaUtil =
						getTable().getComUtility().getCapacityUtility();
					cylinder = capaUtil.toCylValue(block, emuType);
				}
			}
		}
		return cylinder;
	}


}
