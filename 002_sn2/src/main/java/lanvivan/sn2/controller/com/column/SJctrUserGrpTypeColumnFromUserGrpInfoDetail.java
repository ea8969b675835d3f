/*
 * Column that shows the group type of a user group. The user group detail, taken as each row's
 * first data object, is formatted by the table's user group utility. The label is looked up with
 * the two-part guidance key ACCOUNT / USER_GRP_TYPE. It overrides the filter type but requests no
 * model data kinds.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserGrpInfoDetailUtility;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ユーザーグループ情報　グループ種別カラム
 */
public class SJctrUserGrpTypeColumnFromUserGrpInfoDetail extends SJctrColumn {
	
// == メソッド(public) ==================================================================
	
	// initialize
	public SJctrUserGrpTypeColumnFromUserGrpInfoDetail(String key) {
		super(key);
	}
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		// 基本部分の取得
		super.initGuidance(util);
		// ラベルテキストの設定
		setLabel(util.getGuidance("ACCOUNT", "USER_GRP_TYPE"));
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}
	
	/**
	 * Filter type 3 is the same value that the user type column from user info detail returns.
	 */
	@Override
	public int getFilterType() {
		return 3;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		// The cast and get(0) assume each row list holds a user group detail first. A null element
		// is passed on to toUserGrpTypeDisplay unchanged.
		SJctrUserGrpInfoDetail userGrpDetail = (SJctrUserGrpInfoDetail)dataList.get(0);
		
		// ＵＩデータ操作ユーティリティ
		SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty = getTable().getComUtility().getUserGrpInfoDetailUtility();
		// グループ種別カラム文字列の取得
		return userGrpInfoDetailUty.toUserGrpTypeDisplay(userGrpDetail);
	}
	
}
