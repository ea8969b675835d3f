/*
 * Defines a column that shows the pass number of a data pattern row and gives it a numeric value.
 * It requests the SJmoGetLdevDetail model kind, but both toDispString and getNumber treat the row
 * object as an SJctrDataPattern.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrDataPattern;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * PassNumber column
 * 
 * 
 */
public class SJctrPassNumberColumn extends SJctrColumn {


	/**
	 * CONSTRUCTOR
	 * 
	 * @param strPrimaryKey Primary key of character string
	 */
	public SJctrPassNumberColumn(String strPrimaryKey) {
		super(strPrimaryKey);
	}
	
	public void initGuidance(SJctrComUtility uty) {
		setLabel(uty.getGuidance("CVS", "PASSNUM"));
		super.initGuidance(uty);
	}

	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> lstClasses = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		lstClasses.add(SJmoGetLdevDetail.class);
		return lstClasses;
	}

	public int getSortType() {
		// Returns 1 where most columns here return 0; this class also overrides getNumber.
		return 1;
	}

	public String toDispString(List<?> lstData) {
		SJctrDataPattern ldevDetail = (SJctrDataPattern) lstData.get(0);
		return ldevDetail.getPassNum();
	}
	
	protected long getNumber(Map<String, Object> dat) {
		SJctrDataPattern ldevDetail = (SJctrDataPattern) getPrimaryKeyObject(dat);
		// The pass number string is parsed as a decimal int and widened to long, so "12" gives 12,
		// while a non-numeric string throws NumberFormatException.
		return Integer.parseInt(ldevDetail.getPassNum());
	}
}
