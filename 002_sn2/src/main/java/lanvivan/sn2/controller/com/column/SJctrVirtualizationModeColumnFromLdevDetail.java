/*
 * Table column that shows an LDEV's virtualization mode: it requests LDEV detail model data and
 * formats the first detail through the pool utility.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Pool-volume subclasses reuse its model kind and filter type and override only toDispString.
 */
public class SJctrVirtualizationModeColumnFromLdevDetail extends SJctrColumn {
	
	/**
	 * コンストラクタ
	 * @param strId カラムID（SJctrColumn.KEY_*）
	 */
	public SJctrVirtualizationModeColumnFromLdevDetail(String strId){
		super(strId);
		setPartsId("VIRTUAL_MODE");		
	}
	
	/**
	 * 当カラムが必要としているモデルデータクラスリストを返します。
	 * @return ArrayList 配列
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		
		alList.add(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
		
		return alList;
	}
	
	/**
	 * 表示文字列を生成して返します。
	 * @param dataList 対象となるリスト
	 * @return 表示文字列
	 */
	public String toDispString(List<?> dataList) {
		String strRtn ;

		// Only the first item is read; the list must be non-empty and start with an
		// SJmoLdevDetail, otherwise get or the cast throws.
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail)dataList.get(0);
		
		strRtn = getTable().getComUtility().getPoolUtility().toVirtualizationModeDisplay(ldevDetail);

		return strRtn;
	}
	
	/**
	 * 当カラムのフィルタタイプを返します。
	 * SJctrColumn::FILTER_*
	 */
	public int getFilterType() {
		return 3;
	}
	
}
