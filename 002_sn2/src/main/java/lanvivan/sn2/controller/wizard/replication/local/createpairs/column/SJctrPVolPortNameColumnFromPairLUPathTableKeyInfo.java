/*
 * Shows the port of the P-VOL's first LU path for rows keyed by SJctrPairLUPathTableKeyInfo.
 * getNeedModelData unwraps the key to pair volume information for the parent. getObject looks up
 * the P-VOL's LU paths in the inherited ldevLUPathInfoMap and returns the first one. The
 * comparator from createObjectComparator orders these values as ports when the column is sorted.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolPortNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * a sub-class of SJctrPVolPortNameColumnFromPairVolInfo, displaying P-VOL Information.
 */
public class SJctrPVolPortNameColumnFromPairLUPathTableKeyInfo
	extends SJctrPVolPortNameColumnFromPairVolInfo{

	public SJctrPVolPortNameColumnFromPairLUPathTableKeyInfo(String key){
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
	 * P-VOLの先頭LUパスのポート情報を返す. 取得できない場合はデフォルトのポート情報.
	 */
	@SuppressWarnings("unchecked")
	protected Object getObject(Map<String, Object> dat){
		// The inherited defPortIndex is returned when the pair has no P-VOL index or no LU path is
		// found for it.
		SJmoPortIndex ret = defPortIndex;
		SJmoLocalReplicationPairVolInfo primaryKeyObj =
			(SJmoLocalReplicationPairVolInfo)((SJctrPairLUPathTableKeyInfo)getPrimaryKeyObject(dat)).getPairInfo();
		SJmoLdevIndex pVolIndex = primaryKeyObj.getPVolIndex();
		if(pVolIndex!=null){
			List<SJmoPortLunDetail> portLunDtlList =
				ldevLUPathInfoMap.get(SJctrReplicationUtility.getLdevIndexKey(pVolIndex));
			if(portLunDtlList!=null && !portLunDtlList.isEmpty()){
				// The SJmoPortLunDetail itself is returned. Its assignment to an SJmoPortIndex
				// variable compiles, so it is a port index and sorts by port in the comparator
				// below.
				ret = portLunDtlList.get(0);
			}
		}
		return ret;
	}

	/**
	 * Comparatorを生成して返す.
	 * @see lanvivan.sn2.view.media.table.SJctrColumnBase#createObjectComparator()
	 */
	protected Comparator<Object> createObjectComparator(){
		return new Comparator<Object>(){
			public int compare(Object o1,Object o2){
				// Values that are not both SJmoPortIndex compare as equal instead of causing a
				// ClassCastException.
				if(o1 instanceof SJmoPortIndex && o2 instanceof SJmoPortIndex){
					SJmoPortIndex port1 = (SJmoPortIndex)o1;
					SJmoPortIndex port2 = (SJmoPortIndex)o2;
					return port1.compareTo(port2);
				}else{
					return 0;
				}
			}
		};
	}

}
