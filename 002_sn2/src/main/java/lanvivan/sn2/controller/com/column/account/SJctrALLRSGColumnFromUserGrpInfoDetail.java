package lanvivan.sn2.controller.com.column.account;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserGrpInfoDetailUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJmoUserAccountManage定義にあった、ユーザに設定されたRSGの取得・オーダ設定を行う
 */
public class SJctrALLRSGColumnFromUserGrpInfoDetail  extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key String キー
	 */
	public SJctrALLRSGColumnFromUserGrpInfoDetail(String key) {
		super(key);
	}

	/**
	 * コントローラ内の表示テキストの初期化
	 * @param util SJctrComUtility
	 */
	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);
		setLabel(util.getGuidance("ACCOUNT", "ALL_RSGS"));
	}

	/**
	 * データ取得先のモデルの種別を返す
	 * @return List<Class<? extends SJmoGetKind_IF>> モデルの種別リスト
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// Empty because row data comes straight from the user group detail, not from a model
		// fetch.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * ソートタイプを返す
	 * @return int ソートタイプ
	 */
	public int getSortType() {
		return 0;
	}

	/**
	 * フィルタタイプを返す
	 * @return int ＢＯＸ
	 */
	public int getFilterType() {
		return 3;
	}

	/**
	 * 画面表示文字列を返す
	 * @param dataList List<?> モデルから取得したデータのリスト
	 * @return String 表示文字列
	 */
	public String toDispString(List<?> dataList) {
		// Assumes dataList is non-null and non-empty; otherwise get(0) throws.
		SJctrUserGrpInfoDetail userGrpDetail = (SJctrUserGrpInfoDetail)dataList.get(0);
		SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty =getTable().getComUtility().getUserGrpInfoDetailUtility();
		return userGrpInfoDetailUty.toALLRSGDisplay(userGrpDetail);
	}

}
