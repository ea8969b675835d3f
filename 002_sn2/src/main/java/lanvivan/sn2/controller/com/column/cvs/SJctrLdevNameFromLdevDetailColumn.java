/*
 * Column that requests LDEV detail data and shows the name held by the first element of its data
 * list, read as an SJctrLDEVDetail.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

public class SJctrLdevNameFromLdevDetailColumn extends SJctrColumn {

	public SJctrLdevNameFromLdevDetailColumn(final String key) {
		super(key);

	}

	@Override
	public void initGuidance(final SJctrComUtility util) {
		// The label is set before super.initGuidance runs, the reverse of the other columns here,
		// so if the parent also sets a label, the parent's value wins.
		setLabel(util.getGuidance("LDEV_NAME"));
		super.initGuidance(util);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list
			= new ArrayList<Class<? extends SJmoGetKind_IF>>();

		list.add(SJmoGetLdevDetail.class);
		return list;
	}
	@Override
	public String toDispString(final List<?> dataList) {
		// Assumes a non-empty list whose first element is an SJctrLDEVDetail; otherwise get or the
		// cast throws.
		SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)dataList.get(0);
		return ldevDetail.getStrLdevName();
	}
}
