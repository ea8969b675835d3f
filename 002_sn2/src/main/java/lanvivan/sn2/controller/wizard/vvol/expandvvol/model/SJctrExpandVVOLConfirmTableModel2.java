/*
 * Uses the same confirmation data as its parent but changes the table layout. The first four
 * columns are the same, and the single capacity column becomes a title column with current,
 * assigned and final capacity beneath it. Volume type, LDEV attribute and page reservation columns
 * follow. Data loading, filter and range are inherited unchanged.
 */
package lanvivan.sn2.controller.wizard.vvol.expandvvol.model;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrCapacityTitleColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrFaAttributedFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPDef;
import lanvivan.sn2.controller.wizard.vvol.expandvvol.column.SJctrAssignCapacityColumnFromHdpDetail;
import lanvivan.sn2.controller.wizard.vvol.expandvvol.column.SJctrCurrentCapacityColumnFromHdpDetail;
import lanvivan.sn2.controller.wizard.vvol.expandvvol.column.SJctrFinalCapacityColumnFromHdpDetail;

/**
 * SJctrExpandVVOLConfirmTableModel2クラス書式定義。
 * <p>
 * [[ 1. 概要 ]]
 * <p>
 * HDPボリューム拡張ウィザード、確認画面テーブルモデル。
 */
public class SJctrExpandVVOLConfirmTableModel2 extends SJctrExpandVVOLConfirmTableModel implements SJctrHDPDef {
    //
    // 定数定義。
    // --------------------------------------------------------------------------------
    private static final String KEY_COL_LDEVCAP_CURRENT = "COM_COL_LDEVCAP_CURRENT";
    /**
     * Keys of the three child capacity columns. They are used only under the capacity title
     * column.
     */
    private static final String KEY_COL_LDEVCAP_ASSIGNED = "COM_COL_LDEVCAP_ASSIGNED";
    private static final String KEY_COL_LDEVCAP_FINAL = "COM_COL_LDEVCAP_FINAL";

    //
    // メソッド定義。
    // --------------------------------------------------------------------------------
    /*
     * (非 Javadoc)
     * 
     * @see
     * lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
     */
    @Override
    protected void initTable() {
        // The ID, name, pool and emulation type columns come first, as in the parent.
        addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
        addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
        addColumn(new SJctrPoolNameFromLDEVDetailColumn("COM_COL_POOLNAME"));
        addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
        // A title column takes the capacity position and is filled with children right after.
        addColumn(new SJctrCapacityTitleColumn("COM_COL_LDEVCAP")); // この場合、最下層の子供列はない。
        {
            //
            // 容量という列に対して親列を作成し、その列の子供として追加する。
            //
            SJctrColumn parentColumn = getColumnInfo("COM_COL_LDEVCAP");
            // getColumnInfo finds the title column by the key used when it was added, so the two
            // keys must match. The children are shown in the order current, assigned, final.
            parentColumn.addColumn(new SJctrCurrentCapacityColumnFromHdpDetail(KEY_COL_LDEVCAP_CURRENT));
            parentColumn.addColumn(new SJctrAssignCapacityColumnFromHdpDetail(KEY_COL_LDEVCAP_ASSIGNED));
            parentColumn.addColumn(new SJctrFinalCapacityColumnFromHdpDetail(KEY_COL_LDEVCAP_FINAL));
        }
        // The columns after capacity: volume type, then the LDEV attribute and page reservation
        // columns, which the parent table does not have.
        addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));
        addColumn(new SJctrLdevAttributeFromLdevDetailColumn("COM_COL_LDEVATTR"));
        addColumn(new SJctrFaAttributedFromLDEVDetailColumn("COM_COL_PAGE_RESERVE"));
    }
}
