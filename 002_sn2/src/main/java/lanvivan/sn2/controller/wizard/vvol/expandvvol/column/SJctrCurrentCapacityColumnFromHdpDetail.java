/*
 * Table column showing a volume's current capacity, taken from the old maximum LBA in the row's
 * detail object. The model is asked for nothing, and getNeedModelData hands on the row's primary
 * key object as a one-element list. toDispString formats that value in the selected unit, while
 * getNumber returns it raw. The label is replaced with the "CURRENT" guidance text after the
 * superclass initialises its guidance.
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

public class SJctrCurrentCapacityColumnFromHdpDetail extends SJctrCapacityColumnFromLdevDetail {

		/**	【内部コンストラクタ】
		 *	@param[in] id カラムID
		 */
		public SJctrCurrentCapacityColumnFromHdpDetail(String id) {
			super(id);
		}
	
		
		/**
		 *	データを文字列に変換する。<br>
		 *	現在容量を、選択された単位で編集する。<br>
		 *	現在容量が取得できていない場合は「-」を返す。<br>
		 *	
		 *	@param[in] dataList getDataObjectKeyにより取得された主キーに該当するデータオブジェクトリスト
		 *	@return 表のセルに表示する文字列
		 */
		public String toDispString(List<?> dataList) {

			String select = getUnitSelect();
			SJctrCapacityUtility.UNIT unit;
			// An empty selection falls back to GB when hasOpenVolume is set and to CYL otherwise;
			// any other value must name a UNIT constant, or valueOf throws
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
		
			// Index 0 holds the primary key object from getNeedModelData, so it must be an
			// SJctrHDPLDEVDetail.
			SJctrHDPLDEVDetail ldevDetail = (SJctrHDPLDEVDetail)dataList.get(0);
			SJctrCapacityUtility util = getTable().getComUtility().getCapacityUtility();
			String rtn = "-";
			// Zero or a negative value means the current size was not obtained, and the cell shows
			// "-".
			if(ldevDetail.getlOldMaxLba() > 0){
				// The old maximum LBA is converted using the volume's emulation type, then joined
				// to the unit string with a space, as in "<value> GB".
				StringBuilder buf = new StringBuilder(util.toString(ldevDetail.getlOldMaxLba(),unit,ldevDetail.getIEmulationType()));
				buf.append(" ");
				buf.append(util.getUnitString(unit));
				rtn = buf.toString();
			}
			return rtn;
		}
		
		
		
		protected long getNumber(Map<String,Object> dat) {
			SJctrHDPLDEVDetail ldevDetail = (SJctrHDPLDEVDetail)getPrimaryKeyObject(dat);
			// No positive check is made here, so an unknown size of 0 is returned as 0.
			long capacity = ldevDetail.getlOldMaxLba();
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
			this.setLabel(util.getGuidance("CURRENT"));
		}
}
