/*
 * Column that renders a user group's name when each row's first data object is the user group
 * detail itself. The label comes from the UG_NAME guidance, and the text comes from the table's
 * user group utility. No model data kinds are requested.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserGrpInfoDetailUtility;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ユーザーグループ情報　ユーザーグループ名カラム
 */
public class SJctrUserGrpNameColumnFromUserGrpInfoDetail extends SJctrColumn {
	
// == メソッド(public) ==================================================================
	
	// initialize
	public SJctrUserGrpNameColumnFromUserGrpInfoDetail(String key) {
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
		// Empty on every call, so this column relies only on the row object and fetches nothing
		// extra.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}
	
	
	@Override
	public String toDispString(List<?> dataList) {
		// The first row object goes to the utility as is, with no "?" fallback, so
		// toUserGrpNameDisplay alone decides what a null detail shows.
		SJctrUserGrpInfoDetail userGrpDetail = (SJctrUserGrpInfoDetail)dataList.get(0);
		
		// ＵＩデータ操作ユーティリティ
		SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty = getTable().getComUtility().getUserGrpInfoDetailUtility();
		// ユーザーグループ名カラム文字列の取得
		return userGrpInfoDetailUty.toUserGrpNameDisplay(userGrpDetail);
	}
	
}
