/*
 * Column showing how many user groups a user belongs to, taken from the SJctrUserInfoDetail
 * wrapped in an SJctrChangeUserGrpTableKey. toDispString builds the text through the user-info
 * utility. getNumber turns the row's stored string back into a number for sorting and filtering.
 */
package lanvivan.sn2.controller.com.column.account;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserInfoDetailUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.com.SJctrChangeUserGrpTableKey;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJmoUserAccountManage定義にあった、ユーザに設定されたユーザグループの数を取得・設定する
 */
public class SJctrUserGrpNumColumnFromChangeUserGrpTableKey  extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key String キー
	 */
	public SJctrUserGrpNumColumnFromChangeUserGrpTableKey(String key) {
		super(key);
	}

	/**
	 * コントローラ内の表示テキストの初期化
	 * @param util SJctrComUtility
	 */
	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);
		setLabel(util.getGuidance("ACCOUNT", "NUM_OF_USER_GRPS"));
	}

	/**
	 * データ取得先のモデルの種別を返す
	 * @return List<Class<? extends SJmoGetKind_IF>> モデルの種別リスト
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// No model kinds are requested, since toDispString works only from the row object passed
		// in dataList.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * フィルタタイプを返す
	 * @return int フィルタタイプ
	 */
	public int getFilterType() {
		return 0;
	}

	/**
	 * ソートやフィルタリングに用いる数値値を返す
	 * @param dat Map<String, Object> 行データ
	 * @return long ＲＥＳ
	 */
	protected long getNumber(Map<String,Object> dat){
		// Worked cases: a stored "3" gives 3, and "?" gives -2. A non-numeric string such as "3a"
		// makes parseInt throw, which is caught and also gives -2.
		int ret = 0;
		String retValue= (String)dat.get(getMyFullPathKey());
		// This is the same "?" placeholder that toDispString returns when its key object is null.
		if (retValue.equals("?")) {
			ret = -2;
		}
		else {
			try{
				ret =  Integer.parseInt(retValue);
			}catch (Exception e) {
				ret = -2;
			}
		}
		return ret;
	}

	/**
	 * 画面表示文字列を返す
	 * @param dataList List<?> モデルから取得したデータのリスト
	 * @return String 表示文字列
	 */
	public String toDispString(List<?> dataList){
		// Only element 0 of dataList is read; "?" is kept when that element is null.
		String ret ="?";
		SJctrChangeUserGrpTableKey chgUserGrpTableKey = (SJctrChangeUserGrpTableKey)dataList.get(0);
		if (chgUserGrpTableKey !=null) {
			SJctrUserInfoDetail userInfoDetail = chgUserGrpTableKey.getUserInfoDetail();
			SJctrUserInfoDetailUtility userInfoDetailUty =getTable().getComUtility().getUserInfoDetailUtility();
			ret = userInfoDetailUty.toUserGrpNumDisplay(userInfoDetail);
		}
		return ret;
	}

}
