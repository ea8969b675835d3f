/*
 * Builds the column tree for the added-pairs table of the local create-pairs wizard and switches
 * column visibility by copy type. initTable attaches a P-VOL parent column with its children, then
 * two snapshot-set columns, then an S-VOL parent whose children mirror the P-VOL ones. After those
 * come copy type, MU, split type, copy pace and pool name columns at top level. Four static key
 * sets, built once at class load, list the columns to hide for copy types 0 to 3. initDispColumn
 * picks one of these sets, and setColumnVisible walks every column key, hiding those in the set
 * and showing all others.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCopyTypeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairMUColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairNewSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolCapacityColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolCapacitySavingColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolEmulationTypeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolEncryptionColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolHGNameIscsiTargetAliasColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolIscsiTargetNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLUNIDColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLdevAttributeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLdevIdColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLdevNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolPortNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolT10PiColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolCapacityColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolCapacitySavingColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolEncryptionColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolHGNameIscsiTargetAliasColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolIscsiTargetNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLUNIDColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLdevAttributeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLdevIdColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLdevNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolPortNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolT10PiColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSplitTypeColumnFromCreatePairInfo;

/**
 * 追加ペア情報テーブルのテーブル・モデル<br>
 * [解説]<br>
 * テーブルに追加するカラムはカラムの親子関係を維持する必要がある。<br>
 * また列順も維持する必要があり、それを実現するために列の追加は<br>
 * initTable()にて行っている。<br>
 * カラムの追加を行った後、コピー種別に応じたカラム表示を行う<br>
 * ために initDispColumn() を呼び出す必要がある。<br>
 * </p>
 * [関連する既存クラス]<br>
 * SJctrPairTableModelBase<br>
 */
public class SJctrAddedPairsTableModel extends SJctrPairTableModelBase
{
    // 暗号化情報のカラムキー
    private static final String COM_COL_ENCRYPTION = "COM_COL_ENCRYPTION";
    
    // copyType 1 で非表示とするColumn
    private static final Set<String> INVISIBLE_KEYSET_SI = new HashSet<String>();
    // copyType 0 で非表示とするColumn
    private static final Set<String> INVISIBLE_KEYSET_SIMF;
    // copyType 2 で非表示とするColumn
    private static final Set<String> INVISIBLE_KEYSET_SS;
    // copyType 3 で非表示とするColumn
    private static final Set<String> INVISIBLE_KEYSET_DS;
    
    /**
     * This runs once at class load, so the sets stay fixed for the life of the process, and the
     * isHM check inside reads its value only at that moment. Child columns are named by the parent
     * key, a tab, and the child key; top-level columns use their key alone.
     */
    static 
    {
        // ローカル共通
        INVISIBLE_KEYSET_SI.add("COM_COL_SNAPSHOT_SET");
        INVISIBLE_KEYSET_SI.add("COM_COL_NEW_SS_SET");
        INVISIBLE_KEYSET_SI.add("COM_COL_QS_POOLNAME");
        
        // Copy type 1 also hides both emulation-type children only when isHM() is true at class
        // load; otherwise they stay shown for that type.
        if (SJctrDataController.isHM()) {
            INVISIBLE_KEYSET_SI.add("COM_COL_PVOL\tCOM_COL_PVOL_EMUTYPE");
            INVISIBLE_KEYSET_SI.add("COM_COL_SVOL\tCOM_COL_SVOL_EMUTYPE");
        }
        
        // Copy type 0 hides the port, host group, alias and LUN ID children under both volumes,
        // plus the snapshot-set and pool name columns.
        INVISIBLE_KEYSET_SIMF = new HashSet<String>();
        INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_PTNAME");
        INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_HGNAME");
        INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
        INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_LUN_ID");
        INVISIBLE_KEYSET_SIMF.add("COM_COL_SNAPSHOT_SET");
        INVISIBLE_KEYSET_SIMF.add("COM_COL_NEW_SS_SET");
        INVISIBLE_KEYSET_SIMF.add("COM_COL_SVOL\tCOM_COL_SVOL_PTNAME");
        INVISIBLE_KEYSET_SIMF.add("COM_COL_SVOL\tCOM_COL_SVOL_HGNAME");
        INVISIBLE_KEYSET_SIMF.add("COM_COL_SVOL\tCOM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
        INVISIBLE_KEYSET_SIMF.add("COM_COL_SVOL\tCOM_COL_SVOL_LUN_ID");
        INVISIBLE_KEYSET_SIMF.add("COM_COL_QS_POOLNAME");
        
        // Copy type 2 hides the snapshot-set, split type and copy pace columns but keeps emulation
        // type, MU and pool name visible.
        INVISIBLE_KEYSET_SS = new HashSet<String>();
        INVISIBLE_KEYSET_SS.add("COM_COL_SNAPSHOT_SET");
        INVISIBLE_KEYSET_SS.add("COM_COL_NEW_SS_SET");
        INVISIBLE_KEYSET_SS.add("COM_COL_SPLITTYPE");
        INVISIBLE_KEYSET_SS.add("COM_COL_COPYPACE");
        
        // This is the only set that leaves both snapshot-set columns visible; it hides the
        // emulation types, MU, split type and copy pace.
        INVISIBLE_KEYSET_DS = new HashSet<String>();
        INVISIBLE_KEYSET_DS.add("COM_COL_PVOL\tCOM_COL_PVOL_EMUTYPE");
        INVISIBLE_KEYSET_DS.add("COM_COL_SVOL\tCOM_COL_SVOL_EMUTYPE");
        INVISIBLE_KEYSET_DS.add("COM_COL_MU");
        INVISIBLE_KEYSET_DS.add("COM_COL_SPLITTYPE");
        INVISIBLE_KEYSET_DS.add("COM_COL_COPYPACE");
    }
    
    /**
     * Columns are built in one fixed sequence, with each parent added to the table before its
     * children are attached to it.
     */
    @Override
    protected void initTable() 
    {
        // コラムの追加
    	SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
        // The children hang off pVolColumn rather than the table, and the hidden-key sets match
        // them by COM_COL_PVOL, a tab, and the child key.
        addColumn(pVolColumn);
        pVolColumn.addColumn(new SJctrCreatePairPVolLdevIdColumnFromCreatePairInfo("COM_COL_PVOL_LDEVID_L1MU"));
        pVolColumn.addColumn(new SJctrCreatePairPVolLdevNameColumnFromCreatePairInfo("COM_COL_PVOL_LDEVNAME"));
        pVolColumn.addColumn(new SJctrCreatePairPVolPortNameColumnFromCreatePairInfo("COM_COL_PVOL_PTNAME"));
        pVolColumn.addColumn(new SJctrCreatePairPVolHGNameIscsiTargetAliasColumnFromCreatePairInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
        pVolColumn.addColumn(new SJctrCreatePairPVolIscsiTargetNameColumnFromCreatePairInfo("COM_COL_PVOL_ISCSI_TARGET_ALIAS"));
        pVolColumn.addColumn(new SJctrCreatePairPVolLUNIDColumnFromCreatePairInfo("COM_COL_PVOL_LUN_ID"));
        pVolColumn.addColumn(new SJctrCreatePairPVolLdevAttributeColumnFromCreatePairInfo("COM_COL_LDEVATTR"));
        // This is held in a local only to be attached; its key COM_COL_PVOL_EMUTYPE is hidden by
        // copy type 3 and, under HM, by copy type 1.
        SJctrCreatePairPVolEmulationTypeColumnFromCreatePairInfo pVolEmuType = new SJctrCreatePairPVolEmulationTypeColumnFromCreatePairInfo("COM_COL_PVOL_EMUTYPE");
        pVolColumn.addColumn(pVolEmuType);
        pVolColumn.addColumn(new SJctrCreatePairPVolCapacityColumnFromCreatePairInfo("COM_COL_PVOL_LDEVCAP"));
        // COM_COL_ENCRYPTION, like COM_COL_LDEVATTR, COM_COL_DATASAVING and
        // COM_COL_HG_NAME_ISCSI_TARGET_ALIAS, is used as a child key under both parents, so a
        // hidden-key entry must carry the parent prefix to pick one side.
        pVolColumn.addColumn(new SJctrCreatePairPVolEncryptionColumnFromCreatePairInfo(COM_COL_ENCRYPTION));
        pVolColumn.addColumn(new SJctrCreatePairPVolCapacitySavingColumnFromCreatePairInfo("COM_COL_DATASAVING"));
        //T10PI
        pVolColumn.addColumn(new SJctrCreatePairPVolT10PiColumnFromCreatePairInfo("COM_COL_PVOL_T10PI"));

        // CreateSnapShotSet & CreateNewSnapShotSet
        addColumn(new SJctrCreatePairSnapshotSetColumnFromPairVolInfo("COM_COL_SNAPSHOT_SET"));
        // Both snapshot-set columns sit at top level between the two volume groups, and only copy
        // type 3 shows them.
        addColumn(new SJctrCreatePairNewSnapshotSetColumnFromPairVolInfo("COM_COL_NEW_SS_SET"));

        // S-VOL
        SJctrSecondaryColumn sVolColumn = new SJctrSecondaryColumn("COM_COL_SVOL");
        // The S-VOL children follow the P-VOL list in the same order; the first child key differs,
        // using COM_COL_SVOL_LDEVID without the _L1MU suffix.
        addColumn(sVolColumn);
        sVolColumn.addColumn(new SJctrCreatePairSVolLdevIdColumnFromCreatePairInfo("COM_COL_SVOL_LDEVID"));
        sVolColumn.addColumn(new SJctrCreatePairSVolLdevNameColumnFromCreatePairInfo("COM_COL_SVOL_LDEVNAME"));
        sVolColumn.addColumn(new SJctrCreatePairSVolPortNameColumnFromCreatePairInfo("COM_COL_SVOL_PTNAME"));
        sVolColumn.addColumn(new SJctrCreatePairSVolHGNameIscsiTargetAliasColumnFromCreatePairInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
        sVolColumn.addColumn(new SJctrCreatePairSVolIscsiTargetNameColumnFromCreatePairInfo("COM_COL_SVOL_ISCSI_TARGET_ALIAS"));
        sVolColumn.addColumn(new SJctrCreatePairSVolLUNIDColumnFromCreatePairInfo("COM_COL_SVOL_LUN_ID"));
        sVolColumn.addColumn(new SJctrCreatePairSVolLdevAttributeColumnFromCreatePairInfo("COM_COL_LDEVATTR"));
        SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo sVolEmuType = new SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo("COM_COL_SVOL_EMUTYPE");
        sVolColumn.addColumn(sVolEmuType);
        sVolColumn.addColumn(new SJctrCreatePairSVolCapacityColumnFromCreatePairInfo("COM_COL_SVOL_LDEVCAP"));
        sVolColumn.addColumn(new SJctrCreatePairSVolEncryptionColumnFromCreatePairInfo(COM_COL_ENCRYPTION));
        sVolColumn.addColumn(new SJctrCreatePairSVolCapacitySavingColumnFromCreatePairInfo("COM_COL_DATASAVING"));
        //T10PI
        sVolColumn.addColumn(new SJctrCreatePairSVolT10PiColumnFromCreatePairInfo("COM_COL_SVOL_T10PI"));


        // CopyType
        addColumn(new SJctrCopyTypeColumnFromCreatePairInfo("COM_COL_COPYTYPE"));
        
        // MU
        addColumn( new SJctrCreatePairMUColumnFromPairVolInfo("COM_COL_MU"));

        // Split type and copy pace are hidden together for copy types 2 and 3 and shown for 0 and
        // 1.
        addColumn(new SJctrCreatePairSplitTypeColumnFromCreatePairInfo("COM_COL_SPLITTYPE"));
        addColumn(new SJctrCopyPaceColumnFromPairVolInfo("COM_COL_COPYPACE"));
        
        // PoolName
        addColumn(new SJctrPoolNameColumnFromPairVolInfo("COM_COL_QS_POOLNAME"));

    }
    
    /**
     * コピー種別に応じたカラムの表示／非表示を行う
     * 
     * @param copyType ペア作成動作
     */
    public void initDispColumn(short copyType) 
    {
        // This is null only on the default branch, which returns before use, so setColumnVisible
        // never receives null.
        Set<String> inVisibleKeySet = null;
        
        // Each case maps a copyType value to its static set; for example, copyType 2 selects
        // INVISIBLE_KEYSET_SS, so split type and copy pace end up hidden while MU is shown.
        switch (copyType) {
        case 0:
            inVisibleKeySet = INVISIBLE_KEYSET_SIMF;
            break;
            
        case 1:
            inVisibleKeySet = INVISIBLE_KEYSET_SI;
            break;
            
        case 2:
            inVisibleKeySet = INVISIBLE_KEYSET_SS;
            break;
            
        case 3:
            inVisibleKeySet = INVISIBLE_KEYSET_DS;
            break;
            
        // An unknown copyType returns without touching any column, so the visibility set by an
        // earlier call stays in place.
        default:
            return;
        }
        
        // The shared static set is passed as is; setColumnVisible only reads from it.
        setColumnVisible(inVisibleKeySet);
    }

    
    /**
     * 抽出したSetに一致するカラムの表示／非表示を行う.
     * 
     * @param invisibleKeySet 非表示とするColumnのKeyのSet
     */
    private void setColumnVisible(Set<String> invisibleKeySet)
    {
        // Every column key is given an explicit true or false, so each call fully replaces the
        // previous copy type's visibility; for example, switching from type 2 to type 1 shows
        // split type and copy pace again.
        for (String key : getAllColumnKeySet(false))
        {
            SJctrColumn colimn = getColumnInfo(key);
            
            // A key with no column info is skipped, and its visibility is left as it was.
            if (colimn != null)
            {
                // Matching uses exact string equality, so a child entry must match the full key
                // text, parent prefix included.
                if (invisibleKeySet.contains(key))
                {
                    colimn.setShowColumn(false);
                }
                else
                {
                    colimn.setShowColumn(true);
                }
            }
        }
    }
    
}
