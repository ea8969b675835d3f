package lanvivan.sn2.controller.wizard.replication.local.reservectgs;

import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgStatusColumnFromCtgInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;

/** @~english
 * 整合性グループの予約完了用テーブルです。
 *  @~japanese
 * 整合性グループの予約完了用テーブルです。
 */
public class SJctrReserveConsistencyGroupsConfirmTableModel extends
		SJctrReserveConsistencyGroupsTableModel {

	/**
	 *@~english
	 * テーブル情報を作成します。
	 *  @~japanese
	 * テーブル情報を作成します。
	 */
	@Override
	protected void initTable(){
		///////////////////////////////////////////////////////
		//＜カラムデータ＞
		//整合性グループID
		addColumn(new SJctrCtgIdColumnFromCtgInfo("COM_COL_CTGID"));
		//整合性グループ状態
		addColumn(new SJctrCtgStatusColumnFromCtgInfo("COM_COL_CTGSTATUS"));

		///////////////////////////////////////////////////////
		//＜その他情報＞
		//主キー
		setPrimaryColumn("COM_COL_CTGID");
		//実際のデータのある場所
		setPrimaryClass(SJctrCTGInfo.class);

	}
}
