/*
 * Shows the port count of a resource group for a SJctrRsgInfo row. No model data is needed:
 * getNeedModelKind returns an empty list and getNeedModelData passes only the row, so toDispString
 * works from the row's SJmoRSGgetRsg alone via SJctrRsgUtility.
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
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * "Number of Ports"カラム(@@:RsgInfo)
 * 
 */
public class SJctrNumOfPortsColumnFromRsgInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key myKey値
	 */
	public SJctrNumOfPortsColumnFromRsgInfo(String key) {
		super(key);
	}

	
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("NUM_OF_PORT"));
	}


	//必要なデータを引数から取得して返す
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		ArrayList<Object> list = new ArrayList<Object>();
		list.add((SJctrRsgInfo)index);
		// The row is the single element, and toDispString reads it at index 0.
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
		SJctrRsgInfo tableData = (SJctrRsgInfo) dataList.get(0);
		SJmoRSGgetRsg rsgInfo = tableData.getRsgInfo();
		
		//ロジックはCOMユーティリティクラスに任せる
		SJctrRsgUtility util = getTable().getComUtility().getRsgUtility();
		return util.getNumOfPorts(rsgInfo);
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
		SJctrRsgInfo rsgInfo = 
			(SJctrRsgInfo)getPrimaryKeyObject(dat);
		// This sorts by the size of the ports list on the row's primary-key object instead of
		// parsing the displayed string. A group with 3 ports sorts as 3.
		return rsgInfo.getRsgInfo().getPorts().size();
	}
}
