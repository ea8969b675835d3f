/*
 * Shows the measurement location of a temperature-monitor record, labelled with the
 * measure-location guidance text; the DKU internal temperature location column extends it to add
 * record-order sorting.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;
import lanvivan.sn2.controller.wizard.ownership.tempmonitor.SJctrTempMonitorTableRecordInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 温度の測定位置を表示するカラム
 *
 */
public class  SJctrMeasureLocationColumnDkcAmbTempInfo extends SJctrColumn{


	public SJctrMeasureLocationColumnDkcAmbTempInfo(String key) {
		super(key);

	}


	@Override
	public void initGuidance(SJctrComUtility util){
		// The base initialization runs first and the label is set afterwards, so this label is the
		// one kept if the base assigns one.
		super.initGuidance(util);
		String strLbl = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.MEASURE_LOCATE);
		this.setLabel(strLbl);
	}


	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}


	/**
	 *
	 * カラム部に表示させる文字列を作成して返すメソッド。<br/>
	 *
	 * <p>
	 * 基本的に１セルのデータに対して、１セルの文字列を返す。
	 * @param dataList 先頭要素に温度監視テーブルのレコードを持つリスト。
	 * @return カラム部に表示する文字列（String)。
	 *
	 */
	@Override
	public String toDispString(List<?> dataList){

		// Returned when the first element is null; an empty list still throws before this value is
		// used.
		String strRet = "?";

		SJctrTempMonitorTableRecordInfo record = (SJctrTempMonitorTableRecordInfo)dataList.get(0);

		if( null != record ){

			strRet = String.valueOf(record.getStrLocation());
		}

		return strRet;
	}


}
