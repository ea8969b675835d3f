/*
 * Virtual storage system column for port LUN rows. getNeedModelData converts the row's port LUN
 * detail into an LDEV index and hands it to the inherited LDEV-based lookup, so the parent's data
 * gathering and display logic are reused.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * SJctrPortLunTableKeyを元にVSSカラムを実装するクラス。
 */
public class SJctrVirtualStorageSystemColumnFromPortLunTableKey extends SJctrVssModelSNoLdevColumnFromVirtualDKC {
	/**
	 * コンストラクタ
	 * @param strId カラムID（SJctrColumn.KEY_*）
	 */
	public SJctrVirtualStorageSystemColumnFromPortLunTableKey(String strId) {
		super(strId);
	}
	
	/**
	 * 当カラムが必要としているモデルデータクラスリストを返します（最優先）。
	 * @return モデルデータクラスリスト
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Replaces the parent's list rather than extending it, requesting the RSG and virtual DKC
		// kinds.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetRSGgetAllRsgs.class);
		list.add(SJmoGetHUVMVirtualDkc.class);
		return list;
	}

	/**
	 * 当カラムが必要としているモデルデータを取得します。
	 * @param index データインデックス
	 * @param basicData 基本フェーズの全モデルデータ
	 * @return 当カラムが必要としているモデルデータ
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		SJctrPortLunTableKey portLunKey = (SJctrPortLunTableKey)index;
		// When index is null, the SJmoLdevIndex created above is passed on without any of its
		// values set.
		if(portLunKey != null){
			SJmoPortLunDetail portLunDetail = portLunKey.getPortLunDetail();
			// Copies LDKC, CU and LDEV from the port LUN detail, the three parts the LDEV index is
			// built from.
			ldevIndex.setLdevIndex(portLunDetail.getSLDKC(), portLunDetail.getSCU(), portLunDetail.getSLDEV());
		}
		
		return super.getNeedModelData(ldevIndex, basicData);
	}
}
