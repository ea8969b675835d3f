/*
 * Defines the nine columns shown for each LDEV detail row in both tables of the journal volume
 * selection dialog, keyed by LDEV ID.
 */
package lanvivan.sn2.controller.wizard.replication.remote.selectjournalvols;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcLdevTableDataModelBase;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * リモートレプリケーション ジャーナルボリューム選択テーブルモデル
 */
public class SJctrSelectJournalVolumesTableModel extends SJctrRcLdevTableDataModelBase {

    /**
     * テーブルの初期化を行う。
     */
    @Override
    protected void initTable() {
        addColumn(new SJctrLdevIdColumnFromLdevDetail("COM_COL_LDEVID"));
        addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
        addColumn(new SJctrPoolNameColumnFromLdevDetail("COM_COL_QS_POOLNAME"));
        addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));
        addColumn(new SJctrLdevAttributeFromLdevDetailColumn("COM_COL_ATTR"));
        addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
        // The CLPR column and the resource group column below show the values that addAction
        // requires to match across all chosen rows.
        addColumn(new SJctrClprFromLdevDetailColumn("COM_COL_CLPR"));
        addColumn(new SJctrEncryptionColumnFromLdevDetail("COM_COL_ENCRYPTION"));
        addColumn(new SJctrRsgColumnFromLdevDetail("COM_COL_RSGNAME"));
        // The LDEV ID column is the primary column, and rows are typed as SJmoLdevDetail, the type
        // the dialog controller casts each row to when it reads CLPR and RSG.
        setPrimaryColumn("COM_COL_LDEVID");
        setPrimaryClass(SJmoLdevDetail.class);
    }
}
