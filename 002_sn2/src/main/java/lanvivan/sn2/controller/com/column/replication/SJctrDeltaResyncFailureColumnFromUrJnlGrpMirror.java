/*
 * Shows the delta-resync-failure setting of a UR journal group mirror row by passing the row's
 * mirror object straight to the remote replication utility, which builds the text. The label comes
 * from DELTA_RESYNC_FAILURE, no model kinds are requested and the filter type is 3.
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
 * テーブルの各行の Universal Replicator のジャーナルグループのミラー状態から値を生成して取得する<BR>
 * アクセッサクラス。<BR>
 */
public class SJctrDeltaResyncFailureColumnFromUrJnlGrpMirror extends SJctrColumn {

	public SJctrDeltaResyncFailureColumnFromUrJnlGrpMirror(String omdName) {
		super(omdName);
	}

	@Override
	public void initGuidance(SJctrComUtility comUty) {
		super.initGuidance(comUty);
		setLabel(comUty.getGuidance("DELTA_RESYNC_FAILURE"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		List<Class<? extends SJmoGetKind_IF>> list = 
			new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {

		// The first row element is cast directly with no empty or null check, so a missing or
		// differently typed element throws.
		SJmoUniversalReplicatorJnlGrpMirror jnlGrpMirror = 
			(SJmoUniversalReplicatorJnlGrpMirror) dataList.get(0);

		SJctrRemoteReplicationUtility remoteReplicaUty = 
			getTable().getComUtility().getRemoteReplicationUtility();

		return remoteReplicaUty.getDeltaResyncFailureString(jnlGrpMirror);
	}

	/**
	 * フィルタタイプを返す<BR>
	 * 
	 * @return フィルタの型
	 */
	@Override
	public int getFilterType() {
		return 3;
	}
}
