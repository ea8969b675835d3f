/*
 * Chooses the icon number for a user group cell from the row's first data object: 4134 by default,
 * or 4135 when the group type is the super or built-in constant.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;

public class SJctrUserGrpNameColumnCellObject extends SJctrColumnCellObjectForIcon {
	
	@Override
	public int getIconID(List<?> dataList) {
		// 既定のユーザーグループアイコン
		int iconID = 4134;
		SJctrUserGrpInfoDetail userGrpDetail = (SJctrUserGrpInfoDetail)dataList.get(0);
		// A null first element keeps the default icon. An empty list throws from get(0) before
		// this check is reached.
		if(userGrpDetail != null) {
			// スーパー／ビルトイングループ用アイコン
			if(userGrpDetail.getType() == SJcAccountConst.INT_GRPTYPE_SUPER) {
				iconID = 4135;
			} else if(userGrpDetail.getType() == SJcAccountConst.INT_GRPTYPE_BUILDIN) {
				iconID = 4135;
			}
		}
		return iconID;
	}
	
}
