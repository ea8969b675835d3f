/*
 * Adapts the WWN/IT name column to rows keyed by a path group and volume table key. The physical
 * path is taken from the key and handed to the parent's model data lookup, and the target port
 * info manager kind is added to the kinds the parent requests.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * AddExtVol時のExdPathGrpExdVolumeInfoTableKeyからのWWN/IT名表示クラス
 *
*/
public class SJctrAddExtVolWwnItNameColumnFromExdPathGrpExdVolumeInfoTableKey
	extends SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo {

	/**
	 * コンストラクタ
	 * @param searchKey	テーブルマネージャ登録キー
	 */
	public SJctrAddExtVolWwnItNameColumnFromExdPathGrpExdVolumeInfoTableKey(String searchKey) {
		super(searchKey);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.uvm.com.column.SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		// The parent's returned list is extended in place, so it must be modifiable.
		list.add(SJmoGetExdTargetPortInfoMgr.class);
		return list;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.uvm.com.column.SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	public List<?> getNeedModelData(Object indexData, Map<Class<?>,List<?>> dataList) {
		SJctrExdPathGrpExdVolumeInfoTableKey tableKey = (SJctrExdPathGrpExdVolumeInfoTableKey)indexData;
		SJmoExdPhysicalPathInfo physicalPathInfo = tableKey.getExdPhysicalPathInfo();

		// The same data map is passed on, so the parent's port detail and target port manager
		// lookups apply unchanged.
		return super.getNeedModelData(physicalPathInfo, dataList);
	}
}
