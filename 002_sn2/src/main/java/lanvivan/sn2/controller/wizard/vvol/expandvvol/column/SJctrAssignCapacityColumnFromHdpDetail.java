/*
 * Table column showing how much capacity an expansion adds to a volume: the new LBA size minus the
 * old maximum LBA held in the row's detail object. getNeedModelKind asks the model for nothing,
 * and getNeedModelData passes the row's primary key object on as a one-element list. toDispString
 * reads that list at index 0 and formats the difference in the selected unit. getNumber gives the
 * same difference as a raw number. initGuidance replaces the label with the "ASSIGNED" guidance
 * text after the superclass setup.
 */
package lanvivan.sn2.controller.wizard.vvol.expandvvol.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.vvol.com.data.SJctrHDPLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 *	拡張容量テーブルカラムクラス
 */
public class SJctrAssignCapacityColumnFromHdpDetail extends SJctrCapacityColumnFromLdevDetail {

	/**	【内部コンストラクタ】
	 *	@param[in] id カラムID
	 */
	public SJctrAssignCapacityColumnFromHdpDetail(String id) {
		super(id);
	}
	
	/**
	 *	データを文字列に変換する。<br>
	 *	拡張後容量と現在容量の差分を、選択された単位で編集する。<br>
	 *	現在容量が取得できていない場合は「-」を返す。<br>
	 *	
	 *	@param[in] dataList getDataObjectKeyにより取得された主キーに該当するデータオブジェクトリスト
	 *	@return 表のセルに表示する文字列
	 */
	public String toDispString(List<?> dataList) {

		String select = getUnitSelect();
		SJctrCapacityUtility.UNIT unit;
		// With no unit selected, the default is GB when hasOpenVolume is set and CYL otherwise; a
		// non-empty selection must be the name of a UNIT constant, or valueOf throws
		// IllegalArgumentException.
		if( select.length() == 0 ) {
			if ( hasOpenVolume ) {
				unit = SJctrCapacityUtility.UNIT.GB;
			} else {
				unit = SJctrCapacityUtility.UNIT.CYL;
			}
		} else {
			unit = SJctrCapacityUtility.UNIT.valueOf(select);
		}
	
		// Element 0 is the primary key object that getNeedModelData put there, so it must be an
		// SJctrHDPLDEVDetail or the cast fails.
		SJctrHDPLDEVDetail ldevDetail = (SJctrHDPLDEVDetail)dataList.get(0);
		SJctrCapacityUtility util = getTable().getComUtility().getCapacityUtility();
		String rtn = "-";
		// An old maximum LBA of zero or less counts as an unknown current capacity, so the cell
		// keeps "-".
		if(ldevDetail.getlOldMaxLba() > 0){
			// Example: a new size of 2000 and an old maximum of 1500 give 500, which is converted
			// for the emulation type and then followed by a space and the unit string.
			long lSize = ldevDetail.getLLDEVLBASize() - ldevDetail.getlOldMaxLba();
			StringBuilder buf = new StringBuilder(util.toString(lSize,unit,ldevDetail.getIEmulationType()));
			buf.append(" ");
			buf.append(util.getUnitString(unit));
			rtn = buf.toString();
		}
		
		return rtn;
	}
	
	
	
	protected long getNumber(Map<String,Object> dat) {
		SJctrHDPLDEVDetail ldevDetail = (SJctrHDPLDEVDetail)getPrimaryKeyObject(dat);
		// Unlike toDispString, there is no positive check here, so an old maximum of 0 returns the
		// whole new size.
		long capacity = ldevDetail.getLLDEVLBASize() - ldevDetail.getlOldMaxLba();
		return capacity;
	}
	
	
	/**	【pure virtualな生成メソッド】<br>
	 *	モデルから持ってくるデータクラスを切り替えるためのメソッド <br>
	 *	本カラムはモデルからデータを持ってこないため、空のリストを返す。
	 *	@return SJctrModel から持ってくるデータクラスの定義
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	
	
	/**	【pure virtualな生成メソッド】<br>
	 *	コントローラが必要とするデータ一覧を作る。<br>
	 *	本カラムでは主キーオブジェクトのみをリストにして渡す。<br>
	 *	
	 *	@param[in]	primaryObject 主キーオブジェクト
	 *	@param[in]	modelData getNeedModelKind で設定したクラスに該当するモデルから取得したデータ
	 *	
	 *	@return 必要なデータリスト
	 */
	public List<?> getNeedModelData(Object primaryObject, Map<Class<?>,List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		list.add(primaryObject);
		return list;
	}
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("ASSIGNED"));
	}
}
