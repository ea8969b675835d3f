/*
 * Shows the number of user groups for a row backed by SJctrRsgUserInfo. It requests no model kinds
 * and hands only the row to toDispString, which delegates formatting to SJctrRsgUtility. Sorting
 * instead uses the count held on the row object.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * User Group数カラム
 * 
 */
public class SJctrNumOfUsgsColumnFromRsgInfo extends SJctrColumn {


	/**
	 * コンストラクタ
	 * @param key myKey値
	 */
	public SJctrNumOfUsgsColumnFromRsgInfo(String key) {
		super(key);
	}

	
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		// Unlike the sibling columns, the label is read with the two-argument getGuidance form,
		// passing "ACCOUNT" along with the key.
		setLabel(util.getGuidance("ACCOUNT", "NUM_OF_USER_GRPS"));
	}


	//必要なデータを引数から取得して返す
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		ArrayList<Object> list = new ArrayList<Object>();
		// Rows must be SJctrRsgUserInfo, since any other index type fails this cast with
		// ClassCastException.
		list.add((SJctrRsgUserInfo)index);
		return list;
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	//需要データの集計から、表示用の文字列を生成し、返す
	@Override
	public String toDispString(List<?> dataList) {

		//オブジェクトから表示文字列に変換する作業
		SJctrRsgUserInfo tableData = (SJctrRsgUserInfo) dataList.get(0);

		//ロジックはCOMユーティリティクラスに任せる
		SJctrRsgUtility util = getTable().getComUtility().getRsgUtility();
		return util.getNumOfUsgs(tableData);
	}


	//以下、ソート・フィルタのクライテリアを設定するメソッド

	@Override
	public int getFilterType() {
		return 0;
	}
	@Override
	public int getSortType() {
		return 1;
	}
	@Override
	protected long getNumber(Map<String, Object> dat) {
		SJctrRsgUserInfo rsgInfo = 
			(SJctrRsgUserInfo)getPrimaryKeyObject(dat);
		// This returns the row's own count without parsing the displayed text, so 2 user groups
		// sorts as 2.
		return rsgInfo.getNumOfUserGroups();
	}
}
