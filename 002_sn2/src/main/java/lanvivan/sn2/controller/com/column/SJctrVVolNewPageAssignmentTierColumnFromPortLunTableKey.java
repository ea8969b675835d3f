/*
 * Adapts the tier-status column to table rows keyed by port and LUN. It builds an LDEV lookup key
 * from the row's port-LUN detail and binary-searches the list stored under SJmoGetLdevDetail. The
 * matching LDEV detail is handed to the parent's getNeedModelData, and an empty list is returned
 * when nothing matches.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ボリュームポート詳細画面 L階層方式用
 * 階層状況用カラム
 */
public class SJctrVVolNewPageAssignmentTierColumnFromPortLunTableKey extends
		SJctrVVolNewPageAssignmentTierColumnFromLdevDetail {
	public SJctrVVolNewPageAssignmentTierColumnFromPortLunTableKey(String subject) {
		super(subject);
	}

	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		//テーブルの行(Key)のデータ取得（ポートLUN詳細）
		SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey)index;
		// The index must be an SJctrPortLunTableKey; any other type fails the cast with a
		// ClassCastException.
		SJmoPortLunDetail portLuDetail = tableKey.getPortLunDetail();
		
		//LDEV詳細情報取得
		List ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
		//検索用オブジェクト作成
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		// LDKC, CU and LDEV together form the search key. The LDEV detail list must be sorted in
		// the order SJmoLdevIndex compares by, or binarySearch can miss rows.
		ldevIndex.setSLdkc(portLuDetail.getSLDKC());
		ldevIndex.setSCu(portLuDetail.getSCU());
		ldevIndex.setSLdev(portLuDetail.getSLDEV());

		//データを検索
		int ldevDetailIndex = Collections.binarySearch(ldevDetailList, ldevIndex);

		List<?> retList;
		// A negative binarySearch result means no LDEV matched. The caller then gets an empty list
		// instead of the parent's data.
		if (ldevDetailIndex >= 0) {
			//LDEV詳細情報が存在する場合
			SJmoLdevDetail ldevDtl = (SJmoLdevDetail)ldevDetailList.get(ldevDetailIndex);
			retList = super.getNeedModelData(ldevDtl, modelData);
		} else {
			retList = new ArrayList();
		}

        return retList;
	}//getNeedModelData
}
