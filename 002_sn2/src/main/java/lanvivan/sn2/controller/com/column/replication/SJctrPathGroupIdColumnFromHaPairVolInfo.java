/*
 * Shows the path group ID of an HA pair volume record, reusing the TrueCopy column's label, sort
 * and filter types and input format. Both overrides replace the TrueCopy logic. getNumber returns
 * the record's path group value whenever a record is found, with no CU free flag check, and
 * toDispString asks the HA utility for the text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * <b>HAPairVolInfoテーブル [パスグループID]</b><br>
 * 本クラスは、SJctrPathGroupIdColumnFromTcPairVolInfoを継承する、HAPairVolInfoテーブルのパスグループIDのカラムを
 * 表すクラスである。
 *
 */
public class SJctrPathGroupIdColumnFromHaPairVolInfo extends SJctrPathGroupIdColumnFromTcPairVolInfo {

	/**
	 * コンストラクタ。<br>
	 * 各フィールドを初期化し、カラムIDに対応するラベル及び各カラムの表示/非表示情報を設定する。<br>
	 * @param key カラムIDに対応する値
	 */
	public SJctrPathGroupIdColumnFromHaPairVolInfo(String key) {
		super(key);
	}

	/**
	 * 本カラムで有効なパスグループIDからの数字を取得する。
	 *
	 * @param dat データ
	 * @return 本カラムで有効なパスグループIDからの数字
	 */
	@Override
	public long getNumber(Map<String, Object> dat) {

		SJmoHAPairVolInfo tblData = (SJmoHAPairVolInfo)getPrimaryKeyObject(dat);
		long number = -1;

		// Only a missing primary key object yields -1.
		if(tblData != null){
			number = tblData.getIPathGroup();
		}

		return number;
	}

	/**
	 * 本カラムに表示するテキストを取得する。
	 *
	 * @param dataList HAPairVolInfoテーブルのレコードデータ
	 * @return テキストのパスグループID
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// dataList must start with an HA pair volume record, or the cast or get(0) throws.
		SJmoHAPairVolInfo haPairInfo = (SJmoHAPairVolInfo)dataList.get(0);
		SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
		return haUtil.getPathGrpIdString(haPairInfo);
	}

}
