/*
 * Builds the status column for TrueCopy pair rows. The header comes from the STATUS guidance
 * entry, and the column requests no extra model kinds. Each cell's text is made by casting the
 * first data element to SJmoTrueCopyPairVolInfo and passing it to the remote replication utility,
 * which is reached through the owning table.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * TrueCopyのコピーペアのステータスを表示する列です。<br>
 * ステータス文字列はコントローラから取得します。
 */
public class SJctrStatusColumnFromTcPairVolInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 */
	public SJctrStatusColumnFromTcPairVolInfo(String key) {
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
		// An empty list means the column asks the model for no extra data kinds and relies only on
		// the row data given to toDispString.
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
		// Only the first element is read. An empty list throws IndexOutOfBoundsException, and a
		// different element type throws ClassCastException.
		SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo)dataList.get(0);

		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getTcCopyStatusString(pairInfo);
	}
}
