/*
 * Pool name column variant that, for pool volumes, replaces the parent's text with the pool name
 * followed by the pool ID in parentheses.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * 
 * ＃＃＃ プール名カラムクラス ＃＃＃<br>
 * <br>
 *
 */
public class SJctrVerifyLDEVsPoolNameColumn extends SJctrPoolNameFromLDEVDetailColumn {

	/**
	 * ＃＃＃ コンストラクタ ＃＃＃<br>
	 * 
	 */
	public SJctrVerifyLDEVsPoolNameColumn(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		String rtn = super.toDispString(dataList);
		SJctrLDEVDetail data = (SJctrLDEVDetail) dataList.get(0);

		// For example, a pool named P1 with ID 3 shows as "P1(3)"; all other rows keep the
		// parent's result.
		if (data.getbPoolVol()) {
			rtn = data.getStrPoolName() + "(" + data.getSPoolID() + ")";
		}
		return (rtn);
	}
}
