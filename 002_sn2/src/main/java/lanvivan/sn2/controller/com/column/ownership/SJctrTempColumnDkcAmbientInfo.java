/*
 * Shows the temperature of a temperature-monitor record and supplies it as a number for sorting,
 * with -128 marking a missing reading. Labels come from the ambient temperature guidance text, and
 * the DKU internal temperature column extends this class.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;
import lanvivan.sn2.controller.wizard.ownership.tempmonitor.SJctrTempMonitorTableRecordInfo;

/**
 * DKC周囲温度(℃)を表示するカラム
 *
 */
public class  SJctrTempColumnDkcAmbientInfo extends SJctrTempreatureCluster1ColumnFromComponentsInfo{


	public SJctrTempColumnDkcAmbientInfo(String key) {
		super(key);

	}


	@Override
	public void initGuidance(SJctrComUtility util){
		// The parent initialization runs first, so the ambient label set afterwards replaces any
		// label it set.
		super.initGuidance(util);
		String strLbl = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.AMB_TEMP_DEGREES);
		this.setLabel(strLbl);
	}

	/**
	 *
	 * カラムからソートや比較のための数値を取得するメソッド。<br/>
	 *
	 * @param dataMap 選択行のデータマップ。
	 * @return ソート用数値。レコードがない場合は-128。
	 *
	 */
	@Override
	public long getNumber(Map<String, Object> dataMap){

		// -128 is also the no-reading marker, so rows without a record sort together with rows
		// whose temperature was not obtained.
		long number = -128L;
		SJctrTempMonitorTableRecordInfo record = (SJctrTempMonitorTableRecordInfo)this.getPrimaryKeyObject(dataMap);

		if( null != record ){

			number = record.getITemperature();
		}


		return number;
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

		// Cases: a null record gives ?, a reading of -128 gives -, and a reading of 25 gives 25.
		String ret = "?";

		SJctrTempMonitorTableRecordInfo record = (SJctrTempMonitorTableRecordInfo)dataList.get(0);

		if( null != record ){

			int iTemperature = record.getITemperature();

			// -128は温度が取得できていないことを示す
			if( iTemperature != -128 ){

				ret = Integer.toString(iTemperature);
			}else{

				ret = "-";
			}
		}

		return ret;
	}


}
