package lanvivan.sn2.controller.com.column.account;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserInfoDetailUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJctrUserInfoDetail定義にあった、ユーザに設定されたユーザグループの数を取得・オーダ設定を行う
 */
public class SJctrUserGrpNumColumnFromUserInfoDetail  extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key String キー
	 */
	public SJctrUserGrpNumColumnFromUserInfoDetail(String key) {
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
		int ret = 0;
		// A null value under the full path key causes an exception on the next line.
		String retValue= (String)dat.get(getMyFullPathKey());
		// "?" and non-numeric text both give -2.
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
		// Assumes a non-empty list whose first element is an SJctrUserInfoDetail.
		SJctrUserInfoDetail userInfoDetail = (SJctrUserInfoDetail)dataList.get(0);
		SJctrUserInfoDetailUtility userInfoDetailUty =getTable().getComUtility().getUserInfoDetailUtility();
		return userInfoDetailUty.toUserGrpNumDisplay(userInfoDetail);
	}

}
