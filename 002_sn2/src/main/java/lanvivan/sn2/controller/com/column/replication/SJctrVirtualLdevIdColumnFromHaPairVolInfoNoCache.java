/*
 * Variant of the HA virtual LDEV ID column that asks for no model kinds and keeps the parent's
 * data path otherwise.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrVirtualLdevIdColumnFromHaPairVolInfoNoCache extends
		SJctrVirtualLdevIdColumnFromHaPairVolInfo {

	public SJctrVirtualLdevIdColumnFromHaPairVolInfoNoCache(String key) {
		// スーパークラスコンストラクタ実行
		super(key);

	}

	/**
	 * With no model kinds requested, the map saved by the inherited getNeedModelData gets nothing
	 * added for this column.
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// 必要なモデルクラスなし
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	
}
