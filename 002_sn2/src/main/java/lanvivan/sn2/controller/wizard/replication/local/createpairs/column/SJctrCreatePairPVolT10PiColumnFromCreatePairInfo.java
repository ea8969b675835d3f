/*
 * Shows the T10 PI value of the primary volume in the create-pair table. getKeyData picks the PVol
 * index out of the SJctrCreatePairInfo row for the parent column to look up, and returns null when
 * that index is invalid. toDispString shows a dash whenever the looked-up list is null or empty.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * T10 PI情報をキーから取得するクラス。<br>
 *
 *
 */
public class SJctrCreatePairPVolT10PiColumnFromCreatePairInfo extends SJctrT10PiColumnFromLdevIndex{

	/***
	 * コンストラクタ
	 *
	 * @param key モデルデータのキー
	 */
	public SJctrCreatePairPVolT10PiColumnFromCreatePairInfo(String key) {
		super(key);
	}



	/***
	 * キーとなるデータを取得する。
	 *
	 * @param obj 情報取得に必要なオブジェクト
	 * @return キーデータ
	 */
	protected SJmoLdevIndex getKeyData(Object obj){

		SJctrCreatePairInfo createPairInfo = (SJctrCreatePairInfo)obj;
		SJmoLdevIndex pVolIndex = createPairInfo.getPVolIndex();

		if ( ! SJctrCreatePairUtility.isInvalidIndex(pVolIndex)) {
			return pVolIndex;
		}else {
			return null;
		}

	}


	/***
	 * 表示するデータを文字列に変換して返す。<br>
	 * データが無ければ、「-」を返す。
	 *
	 * @param dataList モデルデータ
	 * @return 表示文字列
	 */
	public String toDispString(List<?> dataList) {
		String ret = "-";

		// A null or empty list never reaches the parent's formatting, so rows with no PVol data
		// show a dash.
		if (dataList != null && dataList.size() > 0 ) {
			return super.toDispString(dataList);
		}else {
			return ret;
		}
	}
}
