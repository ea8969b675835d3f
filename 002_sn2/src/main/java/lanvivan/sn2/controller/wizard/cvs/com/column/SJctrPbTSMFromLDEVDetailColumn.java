/*
 * Defines a column that shows whether PbTSM is on for an LDEV detail, labelled with the PBTSM
 * guidance and requesting no model kinds.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * PbTSM column data in LDEV Detail information
 * 
 * 
 */
public class SJctrPbTSMFromLDEVDetailColumn extends SJctrColumn {

	/**
	 * CONSTRUCTOR
	 * 
	 * @param strPrimaryKey Primary key strings
	 */
	public SJctrPbTSMFromLDEVDetailColumn(String strPrimaryKey) {
		super(strPrimaryKey);
	}

	public void initGuidance(SJctrComUtility uty) {
		setLabel(uty.getGuidance("PBTSM"));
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
		String rtn = "";
		// Unlike the HRT and FA attribute columns, there is no "-" case. Every row gets either the
		// ENABLE or the DISABLE text, so the empty initial value is always overwritten.
		if (data.isBPbTSM()) {
			rtn = this.getTable().getComUtility().getGuidance("ENABLE");
		}else{
		    rtn = this.getTable().getComUtility().getGuidance("DISABLE");
		}
		return rtn;
	}
}
