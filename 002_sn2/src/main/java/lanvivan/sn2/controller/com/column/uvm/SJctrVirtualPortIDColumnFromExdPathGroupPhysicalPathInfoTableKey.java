/*
 * Lets the virtual port ID column take a path-group/physical-path table key as its row: the key's
 * physical path is extracted, and the parent column does all lookups and formatting from it. The
 * parent's required model kinds gain the path group manager.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * <b>適用でないが他でも共通化されているコラムイメージデータ処理クラスを補完します。</b>
 *
 */
public class SJctrVirtualPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey extends SJctrVirtualPortIDColumnFromExdPhysicalPathInfo {
	
	/**
	 * <b>コンストラクタ</b>
	 * <p>
	 * コラムキーを構築します
	 *
	 * @param key コラムキー
	 *
	 */
	public SJctrVirtualPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey(String key) {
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
		
		// The parent casts its index to a physical path, so the unwrapped value is passed on
		// rather than the key.
		return super.getNeedModelData(physicalPathInfo, basicData);
	}
}
