/*
 * Nickname column variant whose rows are SJctrCreateSnapshotDataInfo objects. The row object
 * itself is passed as the search key to the inherited getLdevNameInfo. The single result, null
 * when no nickname entry matches, becomes the column's data list for the parent's display logic.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * 作成ウィザード 「TI」ペア作成
 * LDEVニックネーム情報カラム
 * SJctrCreateSnapshotDataInfoからLDEVニックネーム情報（SJmoLdevNicknameInfo）取得するカラム
 */
public class SJctrLdevNameColumnFromCreateSnapshotDataInfo extends SJctrLdevNameColumnFromPortLunDetail {

	/**
	 * コンストラクタ
	 * @param aKeyName 自カラムのキー
	 */
	public SJctrLdevNameColumnFromCreateSnapshotDataInfo(String aKeyName) {
		super(aKeyName);
	}
	
	/**
	 * 引数に指定された列データを使用して、カラム内部で使用するためのデータを作成する。
	 * 内部データは、SJmoLdevNicknameInfoを保持する
	 * @param aIndex インデックス（対象データ）
	 * @param aModelData データ取得用Map
	 * @return 内部データ(LDEVニックネーム情報)
	 */
	@Override
	public List<?> getNeedModelData(Object aIndex, Map<Class<?>, List<?>> aModelData) {
		List<Object> list = new ArrayList<Object>();
		
		SJctrCreateSnapshotDataInfo createSnapshotDataInfo = (SJctrCreateSnapshotDataInfo)aIndex;
		// Unlike the parent, no SJmoLdevIndex is filled in; the row object is handed to the lookup
		// directly.
		SJmoLdevNicknameInfo ldevNameInfo = getLdevNameInfo(createSnapshotDataInfo, aModelData);
		// 取得値を格納
		list.add(ldevNameInfo);
		
		return list;
	}
}
