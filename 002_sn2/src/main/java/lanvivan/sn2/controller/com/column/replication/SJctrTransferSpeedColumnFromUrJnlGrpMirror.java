/*
 * Defines a column that shows a transfer speed for a Universal Replicator journal group mirror and
 * sorts by the mirror's line speed. The column asks for no extra model data. The display string
 * comes from the remote replication utility, and the sort number is read straight from the row
 * object.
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

public class SJctrTransferSpeedColumnFromUrJnlGrpMirror extends SJctrColumn {
	public SJctrTransferSpeedColumnFromUrJnlGrpMirror(String key) {
		// スーパークラスコンストラクタの実行
		super(key);

	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// スーパークラスの処理実行
		super.initGuidance(util);

		// 表示用ラベル名の設定
		setLabel(util.getGuidance("TRANSFER_SPEED"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// 必要なモデルクラスなし
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// No model kinds are requested, so dataList holds only the row's own mirror object.
		return list;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		// 本カラム用表示文字列の生成
		SJmoUniversalReplicatorJnlGrpMirror jnlGrpMirror = (SJmoUniversalReplicatorJnlGrpMirror) dataList
				.get(0);
		// Precondition: dataList is non-null and its first element is a
		// SJmoUniversalReplicatorJnlGrpMirror; otherwise the get or the cast throws.
		SJctrRemoteReplicationUtility remoteReplicaUty = this.getTable()
				.getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getTransferSpeedString(jnlGrpMirror);
	}

	@Override
	public int getFilterType() {
		// Filter type 0, where other columns here use 1 or 3.
		return 0;
	}

	@Override
	public int getSortType() {
		return 1;
	}
	
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// Stays -1 when the row has no primary key object.
		long number = -1;
		SJmoUniversalReplicatorJnlGrpMirror tblData = (SJmoUniversalReplicatorJnlGrpMirror) this
				.getPrimaryKeyObject(dat);
		if (tblData != null) {
			// Sorting uses the raw line speed value, not the formatted transfer speed text.
			number = tblData.getLineSpeed();
		}
		return number;
	}

}
