/*
 * Column labelled with the VDKC guidance text that requests no model data and returns null as its
 * display text for every row, whatever list it is given.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrVirtualStorageSysColumn extends SJctrColumn {

	public SJctrVirtualStorageSysColumn(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {

		super.initGuidance(util);
		setLabel(util.getGuidance("VDKC"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {

		return null;
	}

}
