/*
 * Virtual-mode column for rows that hold an SJctrFreeDetail. It inherits its settings from
 * SJctrVirtModeFromPgDetailColumn and changes only how the display text is found: the array-group
 * utility formats the mode of the row's top parity group.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.List;

import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.com.column.SJctrVirtModeFromPgDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;

/**
 *テーブルの行に対応している仮想パリティグループの仮想モードをカラムで表示する。<br>　
 *
 */
public class SJctrVirtModeFromFreeDetailColumn extends SJctrVirtModeFromPgDetailColumn {

	/**
	 * コンストラクタ<br>　
	 *
	 * @param key プロパティファイルに定義されたテーブルカラムID
	 */
	public SJctrVirtModeFromFreeDetailColumn(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// An empty list yields "-", and no element is read.
		String ret = "-";
		if (0 < dataList.size()){
			SJctrFreeDetail freeDetail = (SJctrFreeDetail)dataList.get(0);
			SJctrPGDetail pgDetail = freeDetail.getPGDetail().getTopPGDetail();
			SJctrArrayGroupUtility agUtil = getTable().getComUtility().getArrayGroupUtility();
			ret = agUtil.toVirtModeDisplay(pgDetail, false);
		}
		return ret;
	}
}
