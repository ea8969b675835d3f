/*
 * Variant of the T10PI column that shows the extended T10PI text only when the device detail
 * reports getHM800V02, and a dash otherwise.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrT10PIColumnFromLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * 
 * T10PIカラムクラス
 *
 */
public class SJctrT10PIColumn2FromLDEVDetail extends SJctrT10PIColumnFromLDEVDetail {

	/**
	 * ＃＃＃ コンストラクタ ＃＃＃<br>
	 * 
	 */
	public SJctrT10PIColumn2FromLDEVDetail(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrComUtility util = getTable().getComUtility();
		// A null or empty row list yields a question mark instead of an exception, because this
		// column checks the list before casting.
		String rtn = "?";
		if (dataList != null && dataList.size() > 0){
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)dataList.get(0);
			if ( ldev.getHM800V02()) {
				rtn = util.getLdevUtility().toT10PIDisplayEx(ldev);
			}
			else {
				rtn = "-";
			}
		}
		return(rtn);
	}

}
