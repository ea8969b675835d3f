/*
 * Defines the columns of the confirmation table that lists the LDEVs to force-delete. The columns
 * are ID, nickname, emulation type, capacity and current CLPR, shown in the order they are added.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcLdevTableDataModelBase;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrForceDeletePairsTcConfirmTableModel extends SJctrRcLdevTableDataModelBase {

	/**
	 * テーブルの初期化
	 */
	@Override
	protected void initTable() {

		//LDEV ID
        addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));

        //LDEV nickname
        addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));

        //エミュレーションタイプ
        addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));

        //容量
        addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));

        //Current CLPR
        addColumn(new SJctrSVolClprColumnFromPairVolInfo("COM_COL_CLPR"));

        // Rows are identified by the LDEV ID column.
        setPrimaryColumn("COM_COL_LDEVID");

        // Each row is backed by a SJmoLdevDetail, which matches the list that checkConstructData
        // passes to setBasicDataList.
        setPrimaryClass(SJmoLdevDetail.class);
	}

}
