/*
 * Defines the four columns of the confirmation table, each reading an LDEV detail row: ID, name,
 * capacity and CLPR, in that display order.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcLdevTableDataModelBase;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * S-VOLを含むペア強制削除の確認テーブルモデル
 */
public class SJctrForceDeletePairsHaConfirmTableModel extends
		SJctrRcLdevTableDataModelBase {

	/**
	 * テーブル項目初期化
	 */
	@Override
	protected void initTable() {
		
		this.addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));				/**< LDEV ID */
		this.addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));			/**< LDEV Name */
		this.addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));			/**< LDEV 容量 */
		this.addColumn(new SJctrSVolClprColumnFromPairVolInfo("COM_COL_CLPR"));				/**< ﾘﾓｰﾄｺﾋﾟｰﾍﾟｱLDEV のCLPR */;
		// The LDEV ID column and the SJmoLdevDetail class identify rows. This matches the LDEV
		// list that the confirmation tab passes to setBasicDataList.
		setPrimaryColumn("COM_COL_LDEVID"); // プライマリキーの設定／必須
		setPrimaryClass(SJmoLdevDetail.class); // プライマリキーのクラスを設定／必須
	}

}
