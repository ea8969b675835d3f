/*
 * Supplies the path group ID column of the Universal Replicator journal group mirror table. The
 * label is read from guidance, and the displayed text comes from the remote replication utility
 * for the mirror record at index 0. getNumber derives the row's numeric value from the same
 * record's path ID list, after checking the mirror status.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * <b>UniversalReplicatorJnlGrpMirrorテーブル [パスグループID]</b><br>
 * 本クラスは、SJctrColumnを継承する、UniversalReplicatorJnlGrpMirrorテーブルの
 * パスグループIDのカラムを表すクラスである。
 *
 */
public class SJctrPathGroupIdColumnFromUrJnlGrpMirror extends SJctrColumn {

	/**
	 * コンストラクタ。<br>
	 * 各フィールドを初期化し、カラムIDに対応するラベル及び各カラムの表示/非表示情報を設定する。<br>
	 *
	 * @param key カラムIDに対応する値
	 */
	public SJctrPathGroupIdColumnFromUrJnlGrpMirror(String key) {
		super(key);
	}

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

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	/**
	 * This is the same pattern as the other path group ID columns: one or two hex digits, in
	 * either case.
	 */
	@Override
	public String getInputFormat() {
		// 入力書式は1～2桁の16進数を表す正規表現
		return "^([0-9A-Fa-f]{1,2})$";
	}

	/**
	 * 本カラムで有効なパスグループIDからの数字を取得する。
	 *
	 * @param dat データ
	 * @return 本カラムで有効なパスグループIDからの数字
	 */
	@Override
	public long getNumber(Map<String, Object> dat) {

		SJmoUniversalReplicatorJnlGrpMirror tblData = (SJmoUniversalReplicatorJnlGrpMirror)getPrimaryKeyObject(dat);
		long number = -1;

		// A status of 0 is treated like a missing record and gives -1, whatever the path ID list
		// holds.
		if(tblData != null && 0 != tblData.getStatus()){
			ArrayList<Integer> pathIdList = tblData.getPathIdList();
	        // With the list [3, 7] the result is 3; a null or empty list leaves -1, and the
	        // Integer entry is unboxed into the long.
	        if ( null!=pathIdList && pathIdList.size() > 0){
	        	// 先頭のパスグループIDを使用する
	        	number = pathIdList.get(0);
	        }
		}
		return number;
	}

	/**
	 * 本カラムに表示するテキストを取得する。
	 *
	 * @param dataList UniversalReplicatorJnlGrpMirrorテーブルのレコードデータ
	 * @return テキストのパスグループID
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// The mirror record must be first in dataList; an empty list makes get(0) throw.
		SJmoUniversalReplicatorJnlGrpMirror jnlInfo = (SJmoUniversalReplicatorJnlGrpMirror)dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getPathGroupIdString(jnlInfo);
	}
}
