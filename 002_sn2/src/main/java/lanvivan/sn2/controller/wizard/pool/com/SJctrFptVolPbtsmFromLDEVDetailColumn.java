/*
 * Shows a pool volume's PBTSM setting as the ENABLED or DISABLED guidance text, keeping the parent
 * column for everything except display.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPbTSMFromLDEVDetailColumn;

/**
 * PBTSM Column
 *
 */
public class SJctrFptVolPbtsmFromLDEVDetailColumn extends
		SJctrPbTSMFromLDEVDetailColumn {

	/**
	 * コンストラクタ
	 * @param keyName
	 */
	public SJctrFptVolPbtsmFromLDEVDetailColumn(String keyName) {
		super(keyName);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Expects at least one element, and the first must be an SJctrLDEVDetail.
		SJctrLDEVDetail data = (SJctrLDEVDetail)dataList.get(0);
		String rtn = "";
		if (data.isBPbTSM()) {
			rtn = getTable().getComUtility().getGuidance("ENABLED");
		} else {
			rtn = getTable().getComUtility().getGuidance("DISABLED");
		}
		return rtn;
	}
}
