/*
 * Shows, for each resource-group row, an iSCSI target count derived by SJctrRsgUtility from the
 * row's SJmoRSGgetRsg and the port-detail list. The single model kind returned by getNeedModelKind
 * is the same class getNeedModelData uses as the key into basicData. That list goes after the row
 * object, and toDispString reads both back at indexes 0 and 1. For sorting, the string kept under
 * this column's key is parsed as a long.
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
 * iSCSIターゲット数カラム(@@:RsgInfo)
 * 
 */
public class SJctrNumOfIscsisColumnFromRsgInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key myKey値
	 */
	public SJctrNumOfIscsisColumnFromRsgInfo(String key) {
		super(key);
	}

	
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("NUM_OF_ISCSI"));
	}


	//必要なデータ及びそのリストを引数から取得して返す
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		ArrayList<Object> list = new ArrayList<Object>();
		list.add((SJctrRsgInfo)index);
		// If basicData has no entry for SJmoGetPortDetail, Map.get yields null, and that null is
		// passed on to the utility as the port list.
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
		return util.getNumOfIscsiTargets(rsgInfo, portDetailList);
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
		// This expects text like "7" and yields 7. A null or non-numeric value makes Long.valueOf
		// throw, and the exception propagates to the caller.
		long ret = Long.valueOf(strNumber);
		return ret;
	}
}
