/*
 * Table column that shows the virtual storage mode for a resource group row. getNeedModelKind
 * requests the virtual-ID model data, and getNeedModelData picks from it the one virtual DKC whose
 * RSG ID matches the row. toDispString passes the result, an empty list or a list holding that one
 * entry, to the RSG utility for formatting. The filter and sort types are fixed constants.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetVirtualIDs;
import lanvivan.sn2.model.data.rsg.SJmoRSGIndex;
import lanvivan.sn2.model.data.vsm.SJmoRSGVirtualDkc;
import lanvivan.sn2.model.data.vsm.SJmoRSGgetVirtualIDs;

/**
 * RSGテーブルからVirtual Storage Mode情報を取得するカラム
 */
public class SJctrVirtualStorageModeColumnFromRsgTableKey extends SJctrColumn {
	
	/**
	 * コンストラクタ
	 * @param strId カラムID（SJctrColumn.KEY_*）
	 */
	public SJctrVirtualStorageModeColumnFromRsgTableKey(String strId) {
		super(strId);
	}
		
	/**
	 * ガイダンスを初期化します。
	 * @param comUtility 共有ユーティリティ
	 */
	@Override
	public void initGuidance(SJctrComUtility comUtility) {
		super.initGuidance(comUtility);
		setLabel(comUtility.getGuidance("VSM_FOR_RSG"));
	}
	
	/**
	 * ターゲットとなる表示用ストリングを生成して返します。
	 * @param dataList 対象となるリスト
	 * @return ターゲットとなる表示用ストリング
	 */
	@Override
	public String toDispString(List<?> dataList) {
		
		SJctrRsgUtility util = getTable().getComUtility().getRsgUtility();
		return util.getVirtualStorageMode(dataList);
	}
	
	/**
	 * 当カラムが必要としているモデルデータクラスリストを返します（最優先）。
	 * @return モデルデータクラスリスト
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetRSGgetVirtualIDs.class);
		return list;
	}
	
	/**
	 * 当カラムが必要としているモデルデータを取得します。
	 * @param index データインデックス
	 * @param basicData 基本フェーズの全モデルデータ
	 * @return 当カラムが必要としているモデルデータ
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>,List<?>> basicData) {
		ArrayList<Object> ret = new ArrayList<Object>();
		
		// Rows whose index is not an SJctrRsgInfo yield an empty list, which toDispString still
		// passes to the RSG utility.
		if (index != null && index instanceof SJctrRsgInfo) {
			SJctrRsgInfo ctrRsgInfo = (SJctrRsgInfo)index;
			// The probe index carries only the RSG ID, and that is what the binary search compares
			// against the virtual DKC entries.
			SJmoRSGIndex tmpRsgIndex = new SJmoRSGIndex();
			
			int tmpRsgId = ctrRsgInfo.getRsgInfo().getRsgInfo().getRsgId();
			tmpRsgIndex.setRsgId(tmpRsgId);
			
			List<SJmoRSGgetVirtualIDs> vIDsList =  (List<SJmoRSGgetVirtualIDs>)basicData.get(SJmoGetRSGgetVirtualIDs.class);
			if (vIDsList != null && vIDsList.size() > 0) {
				// Only the first virtual-ID record is consulted; any further records in the list
				// are ignored.
				List<SJmoRSGVirtualDkc> vDkcList = vIDsList.get(0).getVDkcs();
				
				if (vDkcList != null && vDkcList.size() > 0) {
					// Binary search needs ascending order, so the list returned by getVDkcs is
					// first sorted in place by its natural ordering; without this the search
					// result is undefined.
					Collections.sort(vDkcList);
					int vDkcIdx = Collections.binarySearch(vDkcList, tmpRsgIndex);
					
					// A negative result means no entry matched, for example -3 when the ID would
					// sit at position 2, and nothing is added.
					if (vDkcIdx >= 0) {
						SJmoRSGVirtualDkc rtnVDkc = vDkcList.get(vDkcIdx);
						ret.add(rtnVDkc);
					}
				}
			}
		}
		
		return ret;
	}
	
	/**
	 * 当カラムのフィルタタイプを返します。
	 * @return FILTER_*
	 */
	@Override
	public int getFilterType() {
		return 3;
	}
	
	/**
	 * 当カラムのソートタイプを返します。
	 * @return SORT_*
	 */
	@Override
	public int getSortType() {
		return 0;
	}
}
