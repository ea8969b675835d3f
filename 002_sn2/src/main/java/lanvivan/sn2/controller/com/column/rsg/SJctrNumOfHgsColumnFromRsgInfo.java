/*
 * Shows, for each resource-group row, a host-group count that SJctrRsgUtility computes from the
 * row's SJmoRSGgetRsg and the port-detail model list. getNeedModelKind declares SJmoGetPortDetail
 * as the only required model kind. getNeedModelData packs the row and that kind's list from
 * basicData into a two-element list, and toDispString unpacks it by position. Sorting parses the
 * string stored under the column's key in the row map.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * ホストグループ数カラム
 * 
 */
public class SJctrNumOfHgsColumnFromRsgInfo extends SJctrColumn {


	/**
	 * コンストラクタ
	 * @param key myKey値
	 */
	public SJctrNumOfHgsColumnFromRsgInfo(String key) {
		super(key);
	}

	
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("NUM_OF_HG"));
	}


	//必要なデータ及びそのリストを引数から取得して返す
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		ArrayList<Object> list = new ArrayList<Object>();
		list.add((SJctrRsgInfo)index);
		// Element 1 must be the list registered under the same class that getNeedModelKind
		// returns, because toDispString reads it at index 1.
		list.add(basicData.get(SJmoGetPortDetail.class));
		return list;
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	//需要データの集計から、表示用の文字列を生成し、返す
	@Override
	public String toDispString(List<?> dataList) {

		//オブジェクトから表示文字列に変換する作業
		SJctrRsgInfo tableData = (SJctrRsgInfo) dataList.get(0);
		@SuppressWarnings("unchecked")
		List<SJmoPortDetail> portDetailList = (List<SJmoPortDetail>) dataList.get(1);

		SJmoRSGgetRsg rsgInfo = tableData.getRsgInfo();

		//ロジックはCOMユーティリティクラスに任せる
		SJctrRsgUtility util = getTable().getComUtility().getRsgUtility();
		return util.getNumOfHostGroups(rsgInfo, portDetailList);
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
		String strNumber = (String)dat.get(getMyKey());
		// The value under this column's key must be a decimal string such as "4". Long.valueOf
		// throws NumberFormatException on anything else, and nothing here catches it.
		long ret = Long.valueOf(strNumber);
		return ret;
	}
}
