/*
 * Supplies the external WWN column for rows keyed by a path group and volume table key. The target
 * port info is taken straight from the key instead of being looked up through a target port
 * manager, and the parent column displays the single-element result.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.uvm.SJctrExternalWWNColumnFromExdTargetPortInfo;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;

/**
 * Add External Volume時のExdPathGrpExdVolumeInfoTableKeyからのExternal WWN表示カラムクラス<br>
 * TargetPort --> External WWN の要件に従う<br>
 *
 *
*/
public class SJctrExternalWWNColumnFromExdPathGrpExdVolumeInfoTableKey
	extends SJctrExternalWWNColumnFromExdTargetPortInfo {

	/**
	 * コンストラクタ<br>
	 *
	 * @param searchKey テーブルマネージャ登録キー
	 */
	public SJctrExternalWWNColumnFromExdPathGrpExdVolumeInfoTableKey(String searchKey) {
		super(searchKey);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.uvm.SJctrExternalWWNColumnFromExdTargetPortInfo#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Only the target port info manager kind is requested, in a fresh list rather than the
		// parent's.
		list.add(SJmoGetExdTargetPortInfoMgr.class);
		return list;
	}

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>,List<?>> dataList) {
    	ArrayList<Object> list = new ArrayList<Object>();

    	SJctrExdPathGrpExdVolumeInfoTableKey tableKey =
			(SJctrExdPathGrpExdVolumeInfoTableKey)index;
		// Unlike the physical path variants, no entry of the data map is read here.
		SJmoExdTargetPortInfo targetPortInfo = tableKey.getTargetPortInfo();

		list.add(targetPortInfo);
		return list;
    }
}
