package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * GUI for Disk Drive Type: create new CVS
 */
public class SJctrDriveTypeFromFreeDetailColumn extends SJctrColumn {

	/**
	 * constructor
	 * @param name GUI Name
	 */
	public SJctrDriveTypeFromFreeDetailColumn(String name) {
		// Column showing the drive type and RPM of the free area's parity group.
		super(name);
	}

	/**
	 * get filter type.
	 * @return Filter Type.
	 */
	@Override
	public int getFilterType(){
		return 3;
	}

	/**
	 * initialize Guidance
	 * @param com SJctrComUtility
	 */
	@Override
	public void initGuidance(SJctrComUtility com){
		super.initGuidance(com);
		this.setLabel(com.getGuidance("CVS", "DRVTYPERPM"));
	}

	/**
	 * return Needed SJmo Objects.
	 * @return list of model kinds
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// Empty, because the value comes from the row's SJctrFreeDetail.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * get object type.
	 * @return object type.
	 */
	@Override
	public int getSortType() {
		return 0;
	}

	/**
	 * translate to NavigatorData.
	 * @param objList data object List
	 * @return NavigatorData String
	 */
	@Override
	public String toDispString(List<?> objList){
		SJctrFreeDetail FreeDetail = (SJctrFreeDetail)objList.get(0);
		SJctrComUtility comUty = getTable().getComUtility();

		// Formatting is delegated to the PG detail, which needs the common utility for its text.
		return FreeDetail.getPGDetail().getStrDriveTypeRPM(comUty);
	}

}
