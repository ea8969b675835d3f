/*
 * Defines an account column whose data list carries a user info detail directly. It uses the
 * ACCOUNT guidance label, filter type 3 and no model data, and formats the account through the
 * user info detail utility.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserInfoDetailUtility;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ユーザー情報詳細からアカウントを表示するカラム。
 */
public class SJctrAccountColumnFromUserInfoDetail extends SJctrColumn {

	/**
	 * コンストラクタ。
	 * 
	 * @param key カラム名
	 */
	public SJctrAccountColumnFromUserInfoDetail(String key) {
		super(key);	
	}

	/**
	 * 以下の各項目内容をガイダンスから取得する。
	 * setLabel
	 * 
	 * @param util ユーティリティ。
	 */
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		
		setLabel(util.getGuidance("ACCOUNT", "ACCOUNT"));
	}
	
	
	/**
	 * 利用するモデルの取得。
	 * 
	 * @return 利用するモデルのリスト
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list 
			= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		
		// No model kinds are requested, because the data list already holds the user info detail.
		return list;
	}
	
	/**
	 * フィルター種別の取得。
	 * 
	 * @return フィルター種別
	 */
	public int getFilterType() {
		return 3;
	}
	
	/**
	 * ハッシュの内容からデータを解決し、表示する文字列を返す。
	 * 
	 * @param dataList モデルデータのリスト
	 * @return 文字列
	 */
	public String toDispString(List<?> dataList) {
		// Element 0 is cast without a size check, so the list must hold at least one entry; a null
		// detail is passed to toUserAccountDisplay unchanged.
		SJctrUserInfoDetail userInfoDetail = (SJctrUserInfoDetail)dataList.get(0);
		SJctrUserInfoDetailUtility userInfoDetailUty = this.getTable().getComUtility().getUserInfoDetailUtility();
		return 	userInfoDetailUty.toUserAccountDisplay(userInfoDetail);
	}
}
