/*
 * Defines a column that reports the HRT state of an LDEV detail as ENABLE, DISABLE or "-". The
 * label uses the REALTIME_RELOCA key of the POOL guidance group, and no model kinds are requested.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * HRT column data on information about appointment of LDEV details
 * 
 */
public class SJctrHRTFromLDEVDetailColumn extends SJctrColumn {

   
	/**
	 * CONSTRUCTOR
	 * 
	 * @param strPrimaryKey Primary Key strings
	 */
	public SJctrHRTFromLDEVDetailColumn(String strPrimaryKey) {
		super(strPrimaryKey);
	}

	public void initGuidance(SJctrComUtility uty) {
		// setLabelにて「Real Time Relocation」を設定する。
		setLabel(uty.getGuidance("POOL", "REALTIME_RELOCA"));
		super.initGuidance(uty);
	}

	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> lstClasses = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return lstClasses;
	}

	public int getSortType() {
		return 0;
	}

	public String toDispString(List<?> lstData) {
		SJctrLDEVDetail data = (SJctrLDEVDetail) lstData.get(0);
		String rtn = "-";
		// Nothing is shown unless getHV01_1 is true. Then isBHrt gives ENABLE, and when it is
		// false the DISABLE text appears only if isBPbTSM is true, so HRT false with PbTSM false
		// still yields "-".
		if (data.getHV01_1()) {
			if (data.isBHrt()) {
				rtn = this.getTable().getComUtility().getGuidance("ENABLE");
			}else{
				if (data.isBPbTSM()) {
					rtn = this.getTable().getComUtility().getGuidance("DISABLE");
				}
			}
		}
		return rtn;	
	}
}
