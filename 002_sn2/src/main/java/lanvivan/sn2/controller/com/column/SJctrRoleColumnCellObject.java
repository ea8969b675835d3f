/*
 * Chooses the icon for a role cell: icon 4138 for a role whose type equals the built-in role type,
 * and 4137 for any other role or for a null first element.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;

/**
 * [Role]カラムのセルの設定クラス。<br>
 */

public class SJctrRoleColumnCellObject extends SJctrColumnCellObjectForIcon {

	/**
	 * 組み込みロールの場合は専用のアイコンを表示する
	 */
	@Override
	public int getIconID(List<?> dataList) {
		
		int iconID = 4137;
		SJctrRoleInfoDetail roleInfo = (SJctrRoleInfoDetail) dataList.get(0);
		if(roleInfo != null) {
			if(roleInfo.getType() == SJcAccountConst.INT_ROLETYPE_BUILDIN) {
				iconID = 4138;
			}
		}
		return iconID;
	}

}
