/*
 * Column that requests no model kinds and always returns null as its display string, so it carries
 * no values of its own.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

// 取得するモデルを持たず 表示文字列も null を返す列
public class SJctrLunIdsColumn extends SJctrColumn {
	public SJctrLunIdsColumn(String key) {
		super(key);
	}
	
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        return Collections.emptyList();
	}
	public String toDispString(List<?> dataList) {
		return null;
	}
}
