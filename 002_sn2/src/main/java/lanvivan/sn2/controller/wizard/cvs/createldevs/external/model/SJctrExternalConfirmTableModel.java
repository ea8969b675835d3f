/*
 * Column layout for the external create-LDEVs confirmation table, reusing the basic confirm table
 * model's behavior and changing only the columns. Compared with SJctrBasicTableModel, it uses the
 * third array-group column variant and the wizard's RAID level column, and adds volume type and
 * LDEV attribute columns. It has no encryption, virtualization mode or T10PI columns. The same
 * virtual storage title column is placed last, carrying model/serial and LDEV attribute child
 * columns.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.external.model;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssAttributeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrArrayGroupFromLdevDetailColumn3;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrDriveTypeRpmColumnFromLdevDetaill;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrFormatTypeColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrMPPKGColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrRaidLevelFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrSSIDFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.model.SJctrBasicConfirmTableModel;

/** 
 * <p>
 * Create LDEV External New Area選択確認画面テーブルデータモデル
 * 
 */
public class SJctrExternalConfirmTableModel extends SJctrBasicConfirmTableModel
    implements SJctrCreateLDEVsDef, SJctrCVSMacro{

    /**
     * Columns are shown in the order they are added here. The key strings passed to each column
     * are what getColumnInfo looks up later.
     */
    protected void initTable() {

        // テーブルカラム情報を登録します。
        SJctrColumn tmpColumn;
        
        // LDEV ID
        this.addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));

        // LDEV NAME
        this.addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));

        // ARRAYGROUP
        this.addColumn(new SJctrArrayGroupFromLdevDetailColumn3("COM_COL_ARYGRP"));

        // DRIVERPM
        this.addColumn(new SJctrDriveTypeRpmColumnFromLdevDetaill("COM_COL_DRIVERPM"));

        // RAID LEVEL
        this.addColumn(new SJctrRaidLevelFromLDEVDetailColumn("COM_COL_RAIDLEV"));

        // EMULATION TYPE
        this.addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));

        // CAPACITY
        this.addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));

        // VOLUME TYPE
        this.addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));
        
        // FROMAT TYPE
        this.addColumn(new SJctrFormatTypeColumnFromLdevDetail("COM_COL_FMTTYPE"));

        // SSID
        this.addColumn(new SJctrSSIDFromLDEVDetailColumn("COM_COL_SSID"));

        // MPPKG
        this.addColumn(new SJctrMPPKGColumnFromLdevDetail("COM_COL_MPPKG"));

        // LDEV ATTRIBUTE
        this.addColumn(new SJctrLdevAttributeFromLdevDetailColumn("COM_COL_LDEVATTR"));

        // RSGName
        this.addColumn(new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME"));

        // V.STORAGE SYSTEM
        this.addColumn(new SJctrVssTitleColumn(
                        "COM_COL_V_STORAGE_SYSTEM"));
        // V.STORAGE SYSTEMの子カラム
        tmpColumn = getColumnInfo("COM_COL_V_STORAGE_SYSTEM");
        // The title column is looked up by the key it was registered under just above, so this
        // call depends on that addColumn having run first.
        tmpColumn.addColumn(new SJctrVssModelSNoLdevColumnFromVirtualDKC(
            "COM_COL_VSS_MDL_SN"));
        // Both child columns attach to the virtual storage title column rather than to the table
        // itself, so they are grouped under its header.
        tmpColumn.addColumn(new SJctrVssAttributeColumnFromVirtualLdev(
            "COM_COL_VSS_LDEVATTR"));
    }
}
