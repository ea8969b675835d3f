package lanvivan.sn2.controller.com.column.account;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserGrpInfoDetailUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJmoUserAccountManage定義にあった、ユーザに設定されたROLEの数の取得・オーダ設定を行う
 */
public class SJctrRoleNumColumnFromUserGrpInfoDetail  extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key String キー
	 */
	public SJctrRoleNumColumnFromUserGrpInfoDetail(String key) {
		super(key);
	}

	/**
	 * コントローラ内の表示テキストの初期化
	 * @param util SJctrComUtility
	 */
	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);
		setLabel(util.getGuidance("ACCOUNT", "NUM_OF_ROLES"));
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
	 * ソートタイプを返す
	 * @return int ＮＵＭ
	 */
	public int getSortType() {
		return 1;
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
		// A missing key makes retValue null, and equals then throws.
		String retValue= (String)dat.get(getMyFullPathKey());
		// "?" is the display placeholder and sorts as -2, the same value as unparsable text.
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
		// Assumes at least one element; there is no empty-list guard as in the VSS columns.
		SJctrUserGrpInfoDetail userGrpDetail = (SJctrUserGrpInfoDetail)dataList.get(0);
		SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty =getTable().getComUtility().getUserGrpInfoDetailUtility();
		return userGrpInfoDetailUty.toRoleNumDisplay(userGrpDetail);
	}

}
