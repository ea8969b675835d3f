/*
 * Column that shows a user's ID when each row's first data object is a user info detail. Both the
 * USER_ID label and the toUserIDDisplay text come from the table's common utility. No model data
 * kinds are requested.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserInfoDetailUtility;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ユーザー情報　ユーザー名カラム
 */
public class SJctrUserIDColumnFromUserInfoDetail extends SJctrColumn {
	
// == メソッド(public) ==================================================================
	
	// initialize
	public SJctrUserIDColumnFromUserInfoDetail(String key) {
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
		// Always empty, so rendering depends only on the row object.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		// The first element is used without a null check or "?" fallback. The utility decides how
		// a null detail is shown.
		SJctrUserInfoDetail userInfoDetail = (SJctrUserInfoDetail)dataList.get(0);
		
		// ＵＩデータ操作ユーティリティ
		SJctrUserInfoDetailUtility userInfoDetailUty = getTable().getComUtility().getUserInfoDetailUtility();
		// ユーザー名カラム文字列の取得
		return userInfoDetailUty.toUserIDDisplay(userInfoDetail);
	}
	
}
