/*
 * LDEV ID column variant whose rows are SJctrCreateSnapshotDataInfo objects. It displays the row
 * object through the LDEV utility and hands that same object to the table as the cell value, so
 * the parent's ldevMap cache of SJmoLdevIndex objects is not used.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;

/**
 * テーブル ISNAPSHOT情報保持用データカラム。
 * IDカラムのうち、LUNに対する物（LDEVID）
 * SJctrCreateSnapshotDataInfoからLDEVIDを取得するカラム
 */
public class SJctrLdevIDColumnFromCreateSnapshotDataInfo extends SJctrLdevIDColumnFromPortLunDetail {

	/**
	 * コンストラクタ
	 * @param aKeyName 自カラムのキー
	 */
	public SJctrLdevIDColumnFromCreateSnapshotDataInfo(String aKeyName) {
		super(aKeyName);
	}

	/**
	 * このカラムが表示するためのデータを作成する
	 * @param aDataList getNeedModelDataの戻り値
	 * @return LDEVIDを表示用文字列として提供する。
	 */
	@Override
	public String toDispString(List<?> aDataList) {
		// Expects the first data element to be the SJctrCreateSnapshotDataInfo row; no check for
		// an empty list is made here.
		SJctrCreateSnapshotDataInfo createSSDataInfo = (SJctrCreateSnapshotDataInfo)aDataList.get(0);
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		return util.toLdevDisplay(createSSDataInfo);
	}
	
	/**
	 * このカラムで使用する内部データ（実態は SJctrCreateSnapshotDataInfo）
	 * を作成する。
	 *
	 * @param aValues データ取得用Map
	 * @return データそのもの
	 */
	@Override
	protected Object getObject(Map<String, Object> aValues) {
		// Returned as-is rather than through getLdevIndex, so no index object is built or cached
		// for this row.
		SJctrCreateSnapshotDataInfo createSSDataInfo = (SJctrCreateSnapshotDataInfo)getPrimaryKeyObject(aValues);
		return createSSDataInfo;
	}

}
