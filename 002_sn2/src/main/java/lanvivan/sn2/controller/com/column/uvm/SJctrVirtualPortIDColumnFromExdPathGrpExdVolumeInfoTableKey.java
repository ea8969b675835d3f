/*
 * Lets the virtual port ID column take a path-group/volume table key as its row: the physical path
 * held by the key is passed to the parent column, which derives and formats the virtual port ID.
 * The parent's required model kinds gain the path group and volume managers.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * <b>外部ＬＵ選択ウィザードのコントローライメージデータのコラムクラスです。</b>
 *
 */
public class SJctrVirtualPortIDColumnFromExdPathGrpExdVolumeInfoTableKey extends SJctrVirtualPortIDColumnFromExdPhysicalPathInfo {

	/**
	 * <b>コンストラクタ</b>
	 * <p>
	 * コラムキーを構築します
	 *
	 * @param key コラムキー
	 *
	 */
	public SJctrVirtualPortIDColumnFromExdPathGrpExdVolumeInfoTableKey(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();

		list.add(SJmoGetExdPathGroupInfoMgr.class);
		list.add(SJmoGetExdVolumeInfoMgr.class);

		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>,List<?>> basicData) {

		SJctrExdPathGrpExdVolumeInfoTableKey tableKey = (SJctrExdPathGrpExdVolumeInfoTableKey)index;

		SJmoExdPhysicalPathInfo physicalPathInfo = tableKey.getExdPhysicalPathInfo();

		// The key is unwrapped because the parent casts its index to a physical path; passing the
		// key would throw ClassCastException.
		return super.getNeedModelData(physicalPathInfo, basicData);
	}
}
