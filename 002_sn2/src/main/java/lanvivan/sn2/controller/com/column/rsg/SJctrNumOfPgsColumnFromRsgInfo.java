/*
 * Shows how many parity groups a resource group spans, using SJctrRsgUtility on the row's
 * SJmoRSGgetRsg together with the scattered-PG model list. getNeedModelKind names
 * SJmoGetPgScatteredInfo as the model kind to load. getNeedModelData then fetches that kind's list
 * from basicData and appends it after the row, which is the positional layout toDispString
 * expects. getNumber converts the displayed count back to a long for sorting, with a fixed
 * fallback when that fails.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * "Number of Pgs"カラム(@@:RsgInfo)
 * 
 */
public class SJctrNumOfPgsColumnFromRsgInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key myKey値
	 */
	public SJctrNumOfPgsColumnFromRsgInfo(String key) {
		super(key);
	}

	
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("NUM_OF_PG"));
	}


	//必要なデータ及びそのリストを引数から取得して返す
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		ArrayList<Object> list = new ArrayList<Object>();
		list.add((SJctrRsgInfo)index);
		// The class used as the map key here must match the one returned by getNeedModelKind.
		// Otherwise index 1 would be null.
		list.add(basicData.get(SJmoGetPgScatteredInfo.class));
		return list;
	}
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPgScatteredInfo.class);
		return list;
	}

	//需要データの集計から、表示用の文字列を生成し、返す
	@Override
	public String toDispString(List<?> dataList) {
		//オブジェクトから表示文字列に変換する作業
		SJctrRsgInfo tableData = (SJctrRsgInfo) dataList.get(0);
		SJmoRSGgetRsg rsgInfo = tableData.getRsgInfo();
		@SuppressWarnings("unchecked")
		List<SJmoPgScatteredInfo> pgStList = (List<SJmoPgScatteredInfo>)dataList.get(1);

		//ロジックはCOMユーティリティクラスに任せる
		SJctrRsgUtility util = getTable().getComUtility().getRsgUtility();
		return util.getNumOfPgs(rsgInfo, pgStList);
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
		long ret = -2L; //ソート時の表示内容が存在しないときはこの値
		String dispStr = getString(dat);
		if (null != dispStr) {
			try {
				// A cell showing "5" sorts as 5. Non-numeric text is caught, logged with the
				// exception message, and the row keeps -2.
				ret = Long.parseLong(dispStr);
			} catch (Exception e) {
				SJctrLogUty.info(
								getClass().getName(), 
								"getNumber", 
								"[Number of Parity Groups] string evaluation went wrong. - " + e.getMessage()
				);
			}
		} else {
			// A null display string takes this path and also sorts as -2.
			SJctrLogUty.info(
							getClass().getName(), 
							"getNumber", 
							"String of [Number of Parity Groups] is null." 
			);
		}
		return ret;
	}
}
