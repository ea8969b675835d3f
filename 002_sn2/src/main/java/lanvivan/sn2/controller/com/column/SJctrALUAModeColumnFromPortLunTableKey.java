/*
 * Extends the LDEV-detail ALUA mode column for rows keyed by port-LUN table keys. It resolves the
 * key's port-LUN detail to the matching LDEV detail and passes that to the parent as the index.
 */
package lanvivan.sn2.controller.com.column;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ポート-LUNテーブルキーからALUAのモードを表示するカラム。
 */
public class SJctrALUAModeColumnFromPortLunTableKey extends SJctrALUAModeColumnFromLdevDetail {

	/**
	 * コンストラクタ。
	 * 
	 * @param key カラム名
	 */
	public SJctrALUAModeColumnFromPortLunTableKey(String key) {
		super(key);
	}
	
	/**
	 * 利用するモデルのデータの取得。
	 * 
	 * @param index インデックス
	 * @param modelData 全ての種類のビジネスモデルのデータ
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// ALUAの設定確認を行う必要がある。
		List ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
		SJctrPortLunTableKey portLunTableKey = (SJctrPortLunTableKey)index;
		SJmoLdevDetail ldevDetail = null;
		SJmoPortLunDetail pld = portLunTableKey.getPortLunDetail();
		
		// A probe LDEV built from the port-LUN's LDKC, CU and LDEV numbers is binary-searched in
		// the LDEV detail list, so that list must be sorted in the order that comparison uses; a
		// miss leaves ldevDetail null.
		SJmoLdevIndex ldev = new SJmoLdevDetail();
		ldev.setLdevIndex(pld.getSLDKC(), pld.getSCU(), pld.getSLDEV());
		// LDEV詳細リストから該当LDEVを探す
		int ldevIndex = Collections.binarySearch(ldevDetailList, ldev);
		if(ldevIndex >= 0){
			ldevDetail = (SJmoLdevDetail)ldevDetailList.get(ldevIndex);
		}	

		// 見つかったLDEV詳細を親クラスで処理する
		return super.getNeedModelData(ldevDetail, modelData);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// A row whose LDEV was not found (a null entry) shows "?".
		String ret = "?";
		// Unlike the parent, this reads element 0 without a size check, so the list must hold at
		// least one entry.
		if (dataList.get(0) != null) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}
	
}
