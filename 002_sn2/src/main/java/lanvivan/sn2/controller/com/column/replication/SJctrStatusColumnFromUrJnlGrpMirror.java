/*
 * Builds the status column for Universal Replicator journal mirror rows, labelled from the STATUS
 * guidance entry. It requests no extra model kinds and returns a fixed filter type of 3. Each cell
 * casts the first data element to SJmoUniversalReplicatorJnlGrpMirror and asks the remote
 * replication utility, obtained from the owning table, for the mirror status text.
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
 * UniversalReplicatorのJNLミラーのステータスを表示する列です。<br>
 * ステータス文字列はコントローラから取得します。
 */
public class SJctrStatusColumnFromUrJnlGrpMirror extends SJctrColumn {

	/**
	 * コンストラクタ
	 */
	public SJctrStatusColumnFromUrJnlGrpMirror(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("STATUS"));
	}

	/**
	 * RMIから取得するデータの種類です。<br>
	 * 空の配列を返します。
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * フィルタの種類を返します。<br>
	 * 既定ではプルダウンで絞り込むタイプですが、このメソッドを実装することで各カラムごとのフィルタを指定できます。<br>
	 * フィルタの指定にはSJctrTableModel#FILTER_TYPE_*を組み合わせ指定します。<br>
	 * 文字列取得元のオブジェクトがDateの場合、各日でプルダウンを作成するのではなく各年でプルダウンを作成します。<br>
	 * 
	 * @return フィルタの種類
	 */
	@Override
	public int getFilterType() {
		return 3;
	}

	/**
	 * 引数のすべてのデータ源を利用して列に表示する文字列を作ります。<br>
	 * 
	 * @param dataList データ源の一覧
	 * @return 列に表示する文字列
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// Reads only element 0, so the list must hold at least one mirror object or this line
		// throws.
		SJmoUniversalReplicatorJnlGrpMirror jnlInfo = (SJmoUniversalReplicatorJnlGrpMirror)dataList.get(0);

		// getTable() must already return a table when cells are rendered, because the utility is
		// reached through it.
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getMirrorStatusString(jnlInfo);
	}
}
