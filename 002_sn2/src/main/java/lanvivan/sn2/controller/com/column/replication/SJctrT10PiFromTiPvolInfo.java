/*
 * Adapts the parent T10PI column to rows that are already SJmoLdevIndex objects: getKeyData just
 * casts the row and returns it, so the parent works on the row itself.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * COW/SI用のデータをもとにしたT10PI情報を表示する列です。
 * データソースはSJmoTiPvolInfoです。
 */
public class SJctrT10PiFromTiPvolInfo extends SJctrT10PiColumnFromLdevIndex {

	/**
	 * コンストラクタ
	 */
	public SJctrT10PiFromTiPvolInfo(String key) {
		super(key);
	}

	/**
	 * 引数のオブジェクトをこのクラスで利用する形式に変換します。<br>
	 * 
	 * @param obj 変換元オブジェクト
	 * @return このクラスで利用するデータ形式
	 */
	@Override
	protected SJmoLdevIndex getKeyData(Object obj) {
		SJmoLdevIndex pvolInfo = (SJmoLdevIndex)obj;

		return pvolInfo;
	}
}
