/*
 * LUN ID column variant for SJctrCreateSnapshotDataInfo rows that reuses the port/LUN column. It
 * unwraps each row's port/LUN record before delegating to the parent, both for the data list and
 * for the numeric sort value.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * テーブル ISNAPSHOT情報保持用データカラム。
 * SJctrCreateSnapshotDataInfoからLUNIDを取得するカラム
 */
public class SJctrLunIDColumnFromCreateSnapshotDataInfo extends SJctrLunIDColumnFromPortLunDetail {

	/**
	 * コンストラクタ
	 * @param aKeyName 自カラムのキー
	 */
	public SJctrLunIDColumnFromCreateSnapshotDataInfo(String aKeyName) {
		super(aKeyName);
	}

	/**
	 * 引数に指定された列データを使用して、カラム内部で使用するためのデータを作成する。
	 * LUPath情報が無い場合は空のリストを返す。
	 * @param aIndex インデックス（対象データ）
	 * @param aModelData データ取得用Map
	 * @return 内部データ(実態はSJmoPortLunDetail)
	 */
	@Override
	public List<?> getNeedModelData(Object aIndex, Map<Class<?>, List<?>> aModelData) {
		List<?> list = new ArrayList<Object>();

		SJctrCreateSnapshotDataInfo createSnapshotDataInfo = (SJctrCreateSnapshotDataInfo)aIndex;
		SJmoPortLunDetail luPathInfo = createSnapshotDataInfo.getLuPathInfo();
		// A row without a port/LUN record yields an empty list, which the parent's toDispString
		// shows as an empty string.
		if (luPathInfo != null) {
			list = super.getNeedModelData(luPathInfo, aModelData);
		}

		return list;
	}

	/**
	 * 指定された名前のデータを得るためのインデックス値を提供する。
	 * LUPath情報のLUNを抜き出す
	 *
	 * @param aValues テーブルデータのMap
	 * @return インデックス値
	 */
	@Override
	protected long getNumber(Map<String, Object> aValues) {
		// The value stays -1 when the row object or its port/LUN record is missing; otherwise it
		// is the record's LUN, for example 5 for LUN 5.
		int lun = -1;
		SJctrCreateSnapshotDataInfo createSSDataInfo =
				(SJctrCreateSnapshotDataInfo)getPrimaryKeyObject(aValues);
		if (createSSDataInfo != null) {
			SJmoPortLunDetail luPathInfo = createSSDataInfo.getLuPathInfo();
			if (luPathInfo != null) {
				lun = luPathInfo.getSLUN();
			}
		}
		
		return lun;
	}

}
