/*
 * Builds the status column for Universal Replicator pair rows. The header comes from the STATUS
 * guidance key, the requested model kinds list is empty, and the filter type is fixed at 3. Cell
 * text comes from getUrCopyStatusString on the remote replication utility, given the first data
 * element cast to SJmoUniversalReplicatorPairVolInfo.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * UniversalReplicatorのコピーペアのステータスを表示する列です。<br>
 * ステータス文字列はコントローラから取得します。
 */
public class SJctrStatusColumnFromUrPairVolInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 */
	public SJctrStatusColumnFromUrPairVolInfo(String key) {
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
		// This is the same fixed value that the TrueCopy and journal mirror status columns return.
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
		// Any elements after the first are ignored, and the cast fails if the table supplies a
		// different row type.
		SJmoUniversalReplicatorPairVolInfo pairInfo = (SJmoUniversalReplicatorPairVolInfo)dataList.get(0);

		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getUrCopyStatusString(pairInfo);
	}
}
