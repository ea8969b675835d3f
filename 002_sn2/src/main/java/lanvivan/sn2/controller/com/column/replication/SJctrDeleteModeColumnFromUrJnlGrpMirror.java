/*
 * Builds the text for a delete-mode cell in a UR journal group mirror table. It ignores the row
 * data and asks whichever delete-mirrors confirmation table it is attached to for that table's
 * delete mode. The remote replication utility then turns that mode into text. The column takes its
 * label from the DELETE_MODE guidance key and requests no extra model kinds.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletemirrors.SJctrDeleteMirrorsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletemirrors.SJctrDeleteMirrorsConfirmTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * テーブルの各行の Universal Replicator のジャーナルグループのミラー状態から値を生成して取得する<BR>
 * アクセッサクラス。<BR>
 */
public class SJctrDeleteModeColumnFromUrJnlGrpMirror extends SJctrColumn {

	public SJctrDeleteModeColumnFromUrJnlGrpMirror(String omdName) {
		super(omdName);
	}

	@Override
	public void initGuidance(SJctrComUtility comUty) {
		super.initGuidance(comUty);
		setLabel(comUty.getGuidance("DELETE_MODE"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Builds a new empty list on each call, so this column adds no model kinds to fetch.
		List<Class<? extends SJmoGetKind_IF>> list = 
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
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

	@Override
	public String toDispString(List<?> dataList) {

		String ret = "?";

		// Stays -1 when the table is neither confirmation model, and -1 is then passed to
		// getDeleteModeString unchanged.
		int delMode = -1;

		SJctrTableDataModel table = getTable();

		// 本メソッドを使用するコラムは複数のテーブルに適用可能
		// テーブルに応じて取得対象を変える。
		if (table instanceof SJctrDeleteMirrorsConfirmErrorTableModel) {

			// The error table is tested first. Both branches read getDeleteMode from the table and
			// dataList is never used, so every row of one table shows the same mode.
			SJctrDeleteMirrorsConfirmErrorTableModel delTable =
				(SJctrDeleteMirrorsConfirmErrorTableModel)table;

			delMode = delTable.getDeleteMode();
		} else if (table instanceof SJctrDeleteMirrorsConfirmTableModel) {

			SJctrDeleteMirrorsConfirmTableModel delTable =
				(SJctrDeleteMirrorsConfirmTableModel)table;

			delMode = delTable.getDeleteMode();
		}

		SJctrRemoteReplicationUtility replicaUty = 
			getTable().getComUtility().getRemoteReplicationUtility();
		ret = replicaUty.getDeleteModeString(delMode);

		return ret;
	}
}
