/*
 * Shows the system option name of a local replication option row. The label comes from the
 * SYSTEM_OPTION guidance key, no extra model kinds are requested, and the filter type is fixed at
 * 3. The cell text is the option name read directly from the row object, without going through a
 * replication utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.editlocalreplicaopt.SJctrLocalReplicationOptionInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * システムオプションを表示する列です。<br>
 * 文字列はコントローラから取得します。
 */
public class SJctrSystemOptColumnFromLocalReplicaOptInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 */
	public SJctrSystemOptColumnFromLocalReplicaOptInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("SYSTEM_OPTION"));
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
		// Uses only the first element. An empty list, or a first element that is not a
		// SJctrLocalReplicationOptionInfo, makes this line throw.
		SJctrLocalReplicationOptionInfo tableData = (SJctrLocalReplicationOptionInfo)dataList.get(0);
		return tableData.getOptName();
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
}
