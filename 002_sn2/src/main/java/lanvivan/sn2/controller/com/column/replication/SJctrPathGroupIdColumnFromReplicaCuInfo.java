/*
 * Supplies the path group ID column of the remote replication CU info table. The label comes from
 * guidance and no extra model kinds are requested. The display text is built by the remote
 * replication utility from the record at index 0. getNumber returns the row's numeric value, read
 * from the primary key object for the same row.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCUInfo;

/**
 * リモートレプリケーションCU情報テーブル [パスグループID]のカラム
 *
 *
 */
public class SJctrPathGroupIdColumnFromReplicaCuInfo extends SJctrColumn {

	/**
	 * コンストラクタ。<br>
	 * 各フィールドを初期化し、カラムIDに対応するラベル及び各カラムの表示/非表示情報を設定する。<br>
	 * 
	 * @param key カラムIDに対応する値
	 */
	public SJctrPathGroupIdColumnFromReplicaCuInfo(String key) {
		super(key);
	}

	/**
	 * ガイダンス情報を初期化する。
	 * 
	 * ラベルをガイダンス情報から設定する。
	 * 
	 * @param util ガイダンス情報
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("PATH_GRP_ID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * dataList内のリモートレプリケーション情報から、
	 * パスグループIDを表す文字列を取得する。
	 * 
	 * @param dataList リモートレプリケーション情報
	 * @return パスグループIDを表す文字列
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// dataList must be non-empty and start with a CU info record; get(0) on an empty list
		// throws.
		SJmoRemoteReplicationCUInfo cuInfo = 
				(SJmoRemoteReplicationCUInfo)dataList.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty = 
				getTable().getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getPathGroupIdString(cuInfo);
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	/**
	 * Accepts inputs such as "0A" or "f"; a three-digit value such as "100" fails the pattern.
	 */
	@Override
	public String getInputFormat() {
		// 1～2桁の16進数を表す正規表現
		return "^([0-9A-Fa-f]{1,2})$";
	}

	@Override
	public int getSortType() {
		return 1;
	}

	/**
	 * プライマリーキーオブジェクトが表す数字を返す。
	 * 
	 * @param dat プライマリーキーオブジェクトから数字を取得するためのテーブルレコードデータ
	 * @return 本カラムに対応するプライマリーキーオブジェクトが表す数字
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		
		long number = -1;

		// 渡されたデータからプライマリーキーを検索し、主キーオブジェクトを取得する
		SJmoRemoteReplicationCUInfo tblData = 
				(SJmoRemoteReplicationCUInfo)getPrimaryKeyObject(dat);
		
		// 主キーオブジェクトが取得できた場合にその主キーオブジェクトが表す値を取得する
		if(tblData != null){
			int iCuFree = tblData.getICUFree();
			// The RCU ID counts only when the CU free flag is exactly 1. Flag 1 with RCU ID 5
			// gives 5, while flag 0 gives -1, the same as a missing record.
			if(1 == iCuFree){
				number = tblData.getIRCUID();
			}
		}
		return number;
	}
}
