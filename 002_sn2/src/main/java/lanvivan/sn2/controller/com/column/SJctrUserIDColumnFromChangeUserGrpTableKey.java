/*
 * Column that shows a user ID for rows keyed by a change-user-group table key. The key, the row's
 * first data object, is unwrapped to its user info detail, which the table's user info utility
 * formats. A null key yields "?". The column requests no model data.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserInfoDetailUtility;
import lanvivan.sn2.controller.wizard.account.com.SJctrChangeUserGrpTableKey;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrUserIDColumnFromChangeUserGrpTableKey extends SJctrColumn {
	
// == メソッド(public) ==================================================================
	
	// initialize
	public SJctrUserIDColumnFromChangeUserGrpTableKey(String key) {
		super(key);
	}
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		// 基本部分の取得
		super.initGuidance(util);
		// ラベルテキストの設定
		setLabel(util.getGuidance("USER_ID"));
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Returns an empty list each time, so the table loads no model data for this column.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		// Default text for a null row key. It is returned unchanged when the first element is
		// null.
		String ret = "?";
		
		SJctrChangeUserGrpTableKey chgUserGrpTableKey = (SJctrChangeUserGrpTableKey)dataList.get(0);
		if(chgUserGrpTableKey != null) {
			// Whatever this returns, including null, goes straight to toUserIDDisplay.
			SJctrUserInfoDetail userInfoDetail = chgUserGrpTableKey.getUserInfoDetail();
			// ＵＩデータ操作ユーティリティ
			SJctrUserInfoDetailUtility userInfoDetailUty = getTable().getComUtility().getUserInfoDetailUtility();
			// 表示文字列の作成
			ret = userInfoDetailUty.toUserIDDisplay(userInfoDetail);
		}
		
		return ret;
	}
	
}
