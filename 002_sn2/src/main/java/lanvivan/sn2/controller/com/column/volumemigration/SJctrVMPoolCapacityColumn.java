/*
 * Base pool capacity column for migration tables, labelled with the PL_CAP guidance text.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrVMPoolCapacityColumn extends SJctrColumn {

	public SJctrVMPoolCapacityColumn(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("PL_CAP"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		// An empty list requests no model kinds for this column.
		ArrayList<Class<? extends SJmoGetKind_IF>> alList =
				new ArrayList<Class<? extends SJmoGetKind_IF>>();


		return alList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Every row displays an empty string.
		String strRtn  = "";


		return strRtn;
	}

}
