/*
 * Defines an account column for rows keyed by user-group change keys. It takes its label from the
 * ACCOUNT guidance entry, requests no model data and shows the account of the key's user info
 * detail through the user info detail utility.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserInfoDetailUtility;
import lanvivan.sn2.controller.wizard.account.com.SJctrChangeUserGrpTableKey;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ユーザーグループ変更テーブルキーからアカウントを表示するカラム。
 */
public class SJctrAccountColumnFromChangeUserGrpTableKey extends SJctrColumn {

	/**
	 * コンストラクタ。
	 * 
	 * @param key カラム名
	 */
	public SJctrAccountColumnFromChangeUserGrpTableKey(String key) {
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
		
		// The list is empty: toDispString reads the change key as element 0 of its data list
		// instead of any business model.
		return list;
	}
	
	/**
	 * ハッシュの内容からデータを解決し、表示する文字列を返す。
	 * 
	 * @param dataList モデルデータのリスト
	 * @return 文字列
	 */
	public String toDispString(List<?> dataList) {
		String ret = "?";
		
		// get(0) runs without a size check, so the list must be non-null and non-empty; a null
		// first element shows "?".
		SJctrChangeUserGrpTableKey chgUserGrpTableKey = (SJctrChangeUserGrpTableKey)dataList.get(0);
		if( chgUserGrpTableKey != null ) {
			SJctrUserInfoDetail userInfoDetail = chgUserGrpTableKey.getUserInfoDetail();
			SJctrUserInfoDetailUtility userInfoDetailUty = this.getTable().getComUtility().getUserInfoDetailUtility();
			ret = userInfoDetailUty.toUserAccountDisplay(userInfoDetail);
		}
		
		return ret;
	}
}
