/*
 * Virtualization mode column for pool volume list rows, whose data items wrap an LDEV detail; it
 * reuses the parent's model kind and filter type.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * プール詳細-Vol一覧のカラム情報です。 <br>
 */
public class SJctrVirtualizationModeColumnFromPoolLdevDetail extends SJctrVirtualizationModeColumnFromLdevDetail {

	/**
	 * コンストラクタ
	 * @param strId カラムID（SJctrColumn.KEY_*）
	 */
	public SJctrVirtualizationModeColumnFromPoolLdevDetail(String strId){
		super(strId);
	}
	
	/**
	 * 表示文字列を生成して返します。
	 * @param dataList 対象となるリスト
	 * @return 表示文字列
	 */
	public String toDispString(List<?> dataList) {
		String strRtn = null;

		SJctrPoolLdevDetail poolLdevDetail = (SJctrPoolLdevDetail)dataList.get(0);
		// Unwraps the LDEV detail so that the parent's pool utility formatter can render it.
		SJmoLdevDetail ldevDetail = poolLdevDetail.getLdevDetail();
		
		strRtn = getTable().getComUtility().getPoolUtility().toVirtualizationModeDisplay(ldevDetail);
		return strRtn;
	}
}
