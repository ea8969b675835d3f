/*
 * Builds the Super DKC column for Universal Replicator journal mirror rows. The constructor marks
 * it supported only when SJctrDataController.isHM() is false. The label comes from the SUPER_DKC
 * guidance key, and each cell is the string getSuperDkcString returns for the first data element,
 * through the remote replication utility of the owning table.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * UniversalReplicatorのJNLミラーのスーパーDKC情報を表示する列です。<br>
 * 表示文字列はコントローラから取得します。
 */
public class SJctrSuperDkcColumnFromUrJnlGrpMirror extends SJctrColumn {

	/**
	 * コンストラクタ
	 */
	public SJctrSuperDkcColumnFromUrJnlGrpMirror(String key) {
		super(key);
		// Support is decided once, here at construction, so a later change in what isHM() returns
		// does not update columns that already exist.
		setSupportColumn((!SJctrDataController.isHM()));
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("SUPER_DKC"));
	}

	/**
	 * RMIから取得するデータの種類です。<br>
	 * 空の配列を返します。
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
		return list;
	}

	/**
	 * 引数のすべてのデータ源を利用して列に表示する文字列を作ります。<br>
	 * 
	 * @param dataList データ源の一覧
	 * @return 列に表示する文字列
	 */
	@Override
	public String toDispString(List<?> dataList) {
		SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = (SJmoUniversalReplicatorJnlGrpMirror)dataList.get(0);

		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getSuperDkcString(mirrorInfo);
	}
}
