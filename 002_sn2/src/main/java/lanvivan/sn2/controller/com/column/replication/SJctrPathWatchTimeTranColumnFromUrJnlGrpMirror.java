/*
 * Shows the path watch time transfer setting of a Universal Replicator journal group mirror. The
 * label comes from guidance, no extra model kinds are requested, and the text is built entirely by
 * the remote replication utility from the mirror record at index 0. Unlike the plain path watch
 * time column, it overrides neither getSortType nor getNumber, and it reports filter type 3.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * <b>UniversalReplicatorJnlGrpMirrorテーブル [パス監視時間転送] 列クラス</b><br>
 * 本クラスはSJctrColumnを継承する、
 * UniversalReplicatorJnlグループテーブルのパス監視時間転送のカラムを表すクラスである。
 *
 * クラス名のTranはTransferの略。
 */
public class SJctrPathWatchTimeTranColumnFromUrJnlGrpMirror extends SJctrColumn {

	/**
	 * コンストラクタ。<br>
	 * 各フィールドを初期化し、カラムIDに対応するラベル及び各カラムの表示/非表示情報を設定する。<br>
	 * @param key カラムIDに対応する値
	 */
	public SJctrPathWatchTimeTranColumnFromUrJnlGrpMirror(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("PATH_WATCH_TIME_TRANSFER"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		
		// The mirror record must be first in dataList; an empty list makes get(0) throw.
		SJmoUniversalReplicatorJnlGrpMirror jnlGrpMirror = (SJmoUniversalReplicatorJnlGrpMirror)dataList.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getPathWatchTimeTranString(jnlGrpMirror);
	}

	@Override
	public int getFilterType() {
		return 3;
	}
}
