/*
 * Table column that narrows the parent relocation priority column: a row shows the second priority
 * display only when the first row element has both isBPbTSM and isBTier set, and a dash otherwise.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * 
 * ＃＃＃ 重定位優先順位カラムクラス ＃＃＃
 * <br>
 *
 */
public class SJctrRelocationPriority2FromLDEVDetailColumn extends SJctrRelocationPriorityFromLDEVDetailColumn {

	/**
	 * ＃＃＃ コンストラクタ ＃＃＃<br>
	 * 
	 */
	public SJctrRelocationPriority2FromLDEVDetailColumn(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrLDEVDetail data = (SJctrLDEVDetail) dataList.get(0);
		String rtn = "-";
		if (data.isBPbTSM() && data.isBTier()) {
			// The text comes from getRelocationPriority2Display rather than the parent's
			// getRelocationPriorityDisplay, both fed the same getSRelPriority value.
			rtn = getTable().getComUtility().getCVSUtility().getRelocationPriority2Display(data.getSRelPriority());
		}
		return rtn;
	}

}
