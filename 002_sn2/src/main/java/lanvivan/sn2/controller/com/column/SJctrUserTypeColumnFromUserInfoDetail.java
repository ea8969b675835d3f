/*
 * Column that shows a user's type when each row's first data object is a user info detail. The
 * table's user info utility turns that detail into text. The label comes from ACCOUNT / USER_TYPE
 * guidance. It fixes the filter type at 3 and requests no model data.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserInfoDetailUtility;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ユーザー情報　ユーザー種別カラム
 */
public class SJctrUserTypeColumnFromUserInfoDetail extends SJctrColumn {
	
// == メソッド(public) ==================================================================
	
	// initialize
	public SJctrUserTypeColumnFromUserInfoDetail(String key) {
		super(key);
	}
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		// 基本部分の取得
		super.initGuidance(util);
		// ラベルテキストの設定
		setLabel(util.getGuidance("ACCOUNT", "USER_TYPE"));
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}
	
	@Override
	public int getFilterType() {
		// Same filter type value, 3, as the user group type column.
		return 3;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		// No null check or "?" fallback here. A null first element is handed to toUserTypeDisplay
		// unchanged.
		SJctrUserInfoDetail userInfoDetail = (SJctrUserInfoDetail)dataList.get(0);
		
		// ＵＩデータ操作ユーティリティ
		SJctrUserInfoDetailUtility userInfoDetailUty = getTable().getComUtility().getUserInfoDetailUtility();
		// ユーザー種別カラム文字列の取得
		return userInfoDetailUty.toUserTypeDisplay(userInfoDetail);
	}
	
}
