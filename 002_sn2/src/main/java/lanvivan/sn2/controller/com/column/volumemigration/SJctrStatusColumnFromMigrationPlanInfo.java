/*
 * Shows the status of a migration plan as a table column. The display text comes from the table's
 * volume-migration utility, and the label comes from the STATUS guidance text.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.volumemigration.migrationplans.SJctrMigrationPlanInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrStatusColumnFromMigrationPlanInfo extends SJctrColumn {

	public SJctrStatusColumnFromMigrationPlanInfo(String columnCode) {
		super(columnCode);
	}

	/** {@inheritDoc} */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The column requests no model kinds, so a new empty list is returned on every call.
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Only the first element is read, and it must be a migration plan info; an empty list
		// makes get(0) throw.
		SJctrMigrationPlanInfo planInfo = (SJctrMigrationPlanInfo) dataList.get(0);
		return getTable().getComUtility().getVmUtility().toMigrationStatusDisplay(planInfo);
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public void initGuidance(SJctrComUtility comUtility) {
		super.initGuidance(comUtility);
		// The label is set after the superclass guidance setup, so the STATUS text is what the
		// column keeps.
		setLabel(comUtility.getGuidance("STATUS"));
	}

}
