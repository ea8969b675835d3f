/*
 * Lets the WWN/iSCSI target name column take a path-group/physical-path table key as its row: the
 * key's physical path is passed to the parent, which picks target path or target port data from
 * it. The path group manager is appended to the parent's required kinds.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * <b>適用でないが他でも共通化されているコラムイメージデータ処理クラスを継承します。</b>
 *
 */
public class SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey extends SJctrWwnItNameColumnFromExdPhysicalPathInfo {

	/**
	 * <b>コンストラクタ</b>
	 * <p>
	 * コラムキーを構築します
	 *
	 * @param key コラムキー
	 *
	 */
	public SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>,List<?>> basicData) {

		SJctrExdPathGroupPhysicalPathInfoTableKey tableKey = (SJctrExdPathGroupPhysicalPathInfoTableKey)index;
		SJmoExdPhysicalPathInfo physicalPathInfo = tableKey.getPhysicalPathInfo();
		// The parent casts its index to a physical path, so the key itself must not be passed on.
		return super.getNeedModelData(physicalPathInfo, basicData);
	}
}
