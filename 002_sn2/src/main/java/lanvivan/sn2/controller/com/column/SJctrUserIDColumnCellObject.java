/*
 * Picks a user cell's icon number from the row's first data object: 4131 normally, or 4132 when
 * the user's type equals the built-in user type constant.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

public class SJctrUserIDColumnCellObject extends SJctrColumnCellObjectForIcon {
	
	@Override
	public int getIconID(List<?> dataList) {
		// 既定のユーザーアイコン
		int iconID = 4131;
		SJctrUserInfoDetail userInfoDetail = (SJctrUserInfoDetail)dataList.get(0);
		// A null detail falls through to the default icon.
		if(userInfoDetail != null) {
			// ビルトインユーザー用アイコン
			if(userInfoDetail.getType() == SJcAccountConst.INT_USERTYPE_BUILDIN) {
				iconID = 4132;
			}
		}
		return iconID;
	}
}
