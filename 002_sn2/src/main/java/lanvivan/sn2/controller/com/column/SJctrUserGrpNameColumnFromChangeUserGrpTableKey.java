/*
 * Table column that shows a user group's name for rows keyed by a change-user-group table key. The
 * key held as the row's first data object is unwrapped to its user group detail. The table's
 * shared utility then turns that detail into text. The column asks for no model data kinds, so the
 * key object alone drives rendering.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserGrpInfoDetailUtility;
import lanvivan.sn2.controller.wizard.account.com.SJctrChangeUserGrpTableKey;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrUserGrpNameColumnFromChangeUserGrpTableKey extends SJctrColumn {
	
// == メソッド(public) ==================================================================
	
	// initialize
	public SJctrUserGrpNameColumnFromChangeUserGrpTableKey(String key) {
		super(key);
	}
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		// 基本部分の取得
		super.initGuidance(util);
		// ラベルテキストの設定
		setLabel(util.getGuidance("UG_NAME"));
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// A fresh empty list on every call means the table gathers no extra model data for this
		// column.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		// Placeholder kept when the row key is null, so such rows show "?" instead of failing.
		String ret = "?";
		
		SJctrChangeUserGrpTableKey chgUserGrpTableKey = (SJctrChangeUserGrpTableKey)dataList.get(0);
		if(chgUserGrpTableKey != null) {
			// The inner detail is not checked here, so a key without a detail hands null to
			// toUserGrpNameDisplay.
			SJctrUserGrpInfoDetail userGrpInfoDetail = chgUserGrpTableKey.getUserGrpInfoDetail();
			// ＵＩデータ操作ユーティリティ
			SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty = getTable().getComUtility().getUserGrpInfoDetailUtility();
			// 表示文字列の作成
			ret = userGrpInfoDetailUty.toUserGrpNameDisplay(userGrpInfoDetail);
		}
		
		return ret;
	}
	
}
