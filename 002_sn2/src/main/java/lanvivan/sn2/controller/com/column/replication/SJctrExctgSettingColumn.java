/*
 * Column for EXCTG settings that supplies only a header label, from the EXCTG_SETTING guidance
 * entry, and marks itself unsupported when isHM() is true.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrExctgSettingColumn extends SJctrColumn {

	public SJctrExctgSettingColumn(String key) {
		super(key);
		setSupportColumn(!SJctrDataController.isHM());//ＨＭではすべて非表示
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("EXCTG_SETTING"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Returns null for every row without reading the data list, so even an empty list is
		// accepted and the column produces no text of its own.
		return null;
	}

}
