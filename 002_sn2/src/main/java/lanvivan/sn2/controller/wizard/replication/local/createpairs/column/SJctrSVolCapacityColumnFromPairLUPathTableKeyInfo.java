/*
 * Shows S-VOL capacity, as a block count or as cylinders, for rows keyed by
 * SJctrPairLUPathTableKeyInfo. getNeedModelData passes the wrapped pair volume information to the
 * parent. getNumber binary-searches the table's LDEV detail list with that pair info and reads the
 * LBA size, preferring the LUSE total from the inherited luseDataMap. getCylinderNumber repeats
 * the search, calls getNumber and converts the blocks to cylinders for the LDEV's emulation type.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * a sub-class of SJctrSVolCapacityColumnFromPairVolInfo, create Capacity information.
 *
 */
public class SJctrSVolCapacityColumnFromPairLUPathTableKeyInfo
	extends SJctrSVolCapacityColumnFromPairVolInfo{

	public SJctrSVolCapacityColumnFromPairLUPathTableKeyInfo(String key){
		super(key);
	}

	/**
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	public List<?> getNeedModelData(
		Object index, Map<Class<?>, List<?>> modelData
	){
		SJctrPairLUPathTableKeyInfo pairLUPathInfo = (SJctrPairLUPathTableKeyInfo) index;
		SJmoLocalReplicationPairVolInfo pairVolInfo =
			(SJmoLocalReplicationPairVolInfo)pairLUPathInfo.getPairInfo();
		return super.getNeedModelData(pairVolInfo, modelData);
	}

	/**
	 * SJmoLdevDetailを取得して、容量(LBAサイズ)を返す. LUSEの場合はLUSE全体のサイズ.
	 * 取得できない場合は -1.
	 */
	protected long getNumber(Map<String, Object> dat){
		// -1 is returned when the pair info is not found in the LDEV detail list.
		long capacity = -1L;
		SJctrPairLUPathTableKeyInfo pairLUPathInfo =
			(SJctrPairLUPathTableKeyInfo)getPrimaryKeyObject(dat);
		SJmoLocalReplicationPairVolInfo pairVolInfo =
			(SJmoLocalReplicationPairVolInfo)pairLUPathInfo.getPairInfo();
		// ペア情報をキーとしてLDEV詳細一覧を二分探索する.
		List<?> ldevDetailList =
			(List<?>)getTable().getBasicDataMap().get(SJmoGetLdevDetail.class);
		// binarySearch requires the list to be sorted by the elements' natural ordering, with
		// entries comparable to the pair info; a negative return means there is no match.
		int target = Collections.binarySearch((List) ldevDetailList, pairVolInfo);
		if(0<=target){
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDetailList.get(target);

			capacity = ldevDetail.getLLDEVLBASize();
			SJctrLdevDetailLUSEInfo luseData = luseDataMap.get(ldevDetail);
			if(luseData!=null){
				// When this LDEV has a LUSE entry, the combined LBA size of the whole LUSE
				// replaces the single LDEV size.
				capacity = luseData.getLTotalLBASize();
			}
		}
		return capacity;
	}

	/**
	 * SJmoLdevDetailを取得して、Emulation Typeと容量からシリンダ数を返す.
	 * 取得できない場合は -1.
	 */
	protected long getCylinderNumber(Map<String, Object> dat){
		long cylinder = -1L;
		SJctrPairLUPathTableKeyInfo pairLUPathInfo =
			(SJctrPairLUPathTableKeyInfo)getPrimaryKeyObject(dat);
		SJmoLocalReplicationPairVolInfo pairVolInfo =
			(SJmoLocalReplicationPairVolInfo)pairLUPathInfo.getPairInfo();
		// ペア情報をキーとしてLDEV詳細一覧を二分探索する.
		List<?> ldevDetailList =
			(List<?>)getTable().getBasicDataMap().get(SJmoGetLdevDetail.class);
		int target = Collections.binarySearch((List) ldevDetailList, pairVolInfo);
		if(0<=target){
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDetailList.get(target);
			int emuType = ldevDetail.getIEmulationType();
			// getNumber repeats the lookup, so the block count already includes the LUSE total
			// when one exists.
			long block=getNumber(dat);
			SJctrCapacityUtility capaUtil =
				getTable().getComUtility().getCapacityUtility();
			cylinder = capaUtil.toCylValue(block, emuType);
		}
		return cylinder;
	}

}
