package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrCapacityUtility.UNIT;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrWarningPgDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Table column that shows the capacity of the LDEV being added, taken from the warning detail that
 * is the row's primary key object.
 */
public class SJctrAddingLdevCapacityColumn extends
		SJctrCapacityColumn {

	/**
	 * constructor.
	 * @param name column name.
	 */
	public SJctrAddingLdevCapacityColumn(String name) {
		super(name);
	}
	/**
	 * initialize Guidance
	 * @param com SJctrComUtility.
	 */
	@Override
	public void initGuidance(SJctrComUtility com) {
		super.initGuidance(com);
		this.setLabel(com.getGuidance("YOU_ARE_ADDING"));
	}

	/**
	 * get This column Needed SJmo Objects.
	 * @return list of model kinds.
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// No model data is requested, because the value comes from the row object itself and not
		// from the cache.
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	/**
	 * get the capacity of the LDEV being added.
	 * @param dat column value map.
	 * @return capacity in blocks
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// The row's primary key object must be a SJctrWarningPgDetail, or this cast throws.
		SJctrWarningPgDetail warningPgDetail = (SJctrWarningPgDetail)getPrimaryKeyObject(dat);
		return warningPgDetail.getLbaAddingLdev();
	}

	/**
	 * tanslate to SmartNavigator display String.
	 * @param dataList data object List
	 * @return display String.
	 */
	@Override
	public String toDispString(List<?> dataList){

		// An empty unit selection falls back to GB; any other value must match a UNIT constant
		// name exactly, or valueOf throws.
		String sel = getUnitSelect();
		UNIT unit = UNIT.GB;
		if(sel.length() != 0){
			unit = UNIT.valueOf(sel);
		}
		// Only the first element is read, so the list must hold at least one SJctrWarningPgDetail.
		SJctrWarningPgDetail warningPgDetail = (SJctrWarningPgDetail)dataList.get(0);
		SJctrCapacityUtility util = getTable().getComUtility().getCapacityUtility();
		// The block count is formatted without an emulation type, unlike the other capacity
		// columns, and the unit label follows after one space.
		StringBuffer buf = new StringBuffer(util.toString(warningPgDetail.getLbaAddingLdev(),unit));
		buf.append(" ");
		buf.append(util.getUnitString(unit));
		return buf.toString();
	}
}
