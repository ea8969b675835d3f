/*
 * Shows the timer type of a Universal Replicator journal group. The column is supported only when
 * SJctrDataController.isHM() is false at construction, its label comes from the TIMER_TYPE
 * guidance key, and it requests no extra model kinds. Each cell is the text getTimerTypeString
 * returns for the first data element, through the remote replication utility of the owning table.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * UniversalReplicatorのジャーナルのタイマータイプを表示する列です。<br>
 * 表示文字列はコントローラから取得します。
 */
public class SJctrTimerTypeColumnFromUrJnlGrp extends SJctrColumn {

	/**
	 * コンストラクタ
	 */
	public SJctrTimerTypeColumnFromUrJnlGrp(String key) {
		super(key);
		setSupportColumn((!SJctrDataController.isHM()));
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("TIMER_TYPE"));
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
	 * 引数のすべてのデータ源を利用して列に表示する文字列を作ります。<br>
	 * 
	 * @param dataList データ源の一覧
	 * @return 列に表示する文字列
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// Only element 0 is used, and it must be a SJmoUniversalReplicatorJnlGrp; an empty list
		// throws IndexOutOfBoundsException.
		SJmoUniversalReplicatorJnlGrp jnlGrp = (SJmoUniversalReplicatorJnlGrp)dataList.get(0);

		SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getTimerTypeString(jnlGrp);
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
		// This is the same fixed filter value that the status columns in this package return.
		return 3;
	}
}
