package lanvivan.sn2.controller.com.column;

import java.util.List;

/**
 * <p>SVOL用容量効果カラム</p>
 * <p>容量効果計算が不要なVOLタイプの場合、空文字をセットする。</p>
 * @see SJctrCapacitySavingColumnFromLdevIndex
 * 
 */
public abstract class SJctrCapacitySavingColumnForSVol extends
		SJctrCapacitySavingColumnFromLdevIndex {

	/**
	 * コンストラクタ
	 * @param key key カラム特定の為の文字列
	 * @see SJctrColumn
	 */
	public SJctrCapacitySavingColumnForSVol(String key) {
		super(key);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrCapacitySavingColumnFromLdevIndex#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String rtn = "";
		// A null or empty list shows as an empty string instead of reaching the parent's handling.
		if(dataList == null || dataList.size() <= 0) {
			return rtn;
		}
		rtn = super.toDispString(dataList);

		return rtn;
	}

}
