/*
 * Table model for the P-VOLs chosen in the Create TI Pairs wizard, built on
 * SJctrCreateTIPairBaseTable. The constructors pass only a paging flag to the base class and then
 * turn off unit-select notification. initTable fills the column list with eighteen column objects,
 * each made from a key string. makeCapacityUnitInfo sets four capacity-related flags. Some keys
 * are public constants so other code can use the same strings, and the rest are written inline.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairBaseTable;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrCapacitySavingColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrCascadeColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrEncryptionColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrHostGroupNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrIscsiTargetNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevAttributeColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevCapacityColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevIDColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLunIDColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrNewSnapshotGroupColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPairTypeColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolEncryptionColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPortNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSSDataNumColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotGroupNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrT10PiColumnFromCreateSnapshotDataInfo;

public class SJctrSelectedPVOLTableModel extends SJctrCreateTIPairBaseTable {
    /**
     * Of the eighteen column keys, only these seven are public constants. The others, such as the
     * LDEV ID key, exist only as literals inside initTable.
     */
    public  static final String      COM_COL_PTNAME          = "COM_COL_PTNAME";
    /**
     * The constant name is shorter than its string. Code that looks this column up must use the
     * constant, not a string built from the name.
     */
    public  static final String      COM_COL_HGNAME         = "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS";
    public  static final String      COM_COL_ISCSI_TARGET_NAME        = "COM_COL_ISCSI_TARGET_NAME";
    public  static final String      COM_COL_LUN_ID          = "COM_COL_LUN_ID";
    public  static final String      COM_COL_ENCRYPTION        = "COM_COL_ENCRYPTION";
    public  static final String      COM_COL_POOLENCRYPTION        = "COM_COL_POOLENCRYPTION";
    public  static final String      COM_COL_NUM_OF_SS_DATA        = "COM_COL_NUM_OF_SS_DATA";

    /**
     * コンストラクタ. ページングしない
     *
     */
    public SJctrSelectedPVOLTableModel() {
        // The no-argument form delegates with paging set to false.
        this( false );
    }

    /**
     * コンストラクタ.
     *
     * @param paging ページングを行う場合true
     */
    public SJctrSelectedPVOLTableModel(boolean paging) {
        super( paging );
        // This runs after super returns, so it replaces any notify setting the base constructor
        // made.
        setNotifyUnitSelect(false);
    }

    /**
     * 各カラムの初期化を行う.
     */
    @Override
    protected void initTable() {
        // Columns are added one after another, so the order of these calls sets each column's
        // place in the list, from LDEV ID first to pair type last. Moving a line changes every
        // later column's position.
        addColumn(new SJctrLdevIDColumnFromCreateSnapshotDataInfo(       "COM_COL_LC_LDEVID"));
        addColumn(new SJctrLdevNameColumnFromCreateSnapshotDataInfo(     "COM_COL_LC_LDEVNAME"));
        addColumn(new SJctrPortNameColumnFromCreateSnapshotDataInfo(     COM_COL_PTNAME));
        addColumn(new SJctrHostGroupNameColumnFromCreateSnapshotDataInfo(COM_COL_HGNAME));
        addColumn(new SJctrIscsiTargetNameColumnFromCreateSnapshotDataInfo(COM_COL_ISCSI_TARGET_NAME));
        addColumn(new SJctrLunIDColumnFromCreateSnapshotDataInfo(        COM_COL_LUN_ID));
        addColumn(new SJctrLdevAttributeColumnFromCreateSnapshotDataInfo("COM_COL_LDEVATTR"));
        addColumn(new SJctrLdevCapacityColumnFromCreateSnapshotDataInfo( "COM_COL_LDEVCAP"));
        // Two separate encryption columns are added. The constant here is for volume encryption,
        // and COM_COL_POOLENCRYPTION, added later, is for the pool. The two keys differ, so they
        // are not interchangeable.
        addColumn(new SJctrEncryptionColumnFromCreateSnapshotDataInfo(   COM_COL_ENCRYPTION));
        addColumn(new SJctrCapacitySavingColumnFromCreateSnapshotDataInfo("COM_COL_DATASAVING"));
        addColumn(new SJctrT10PiColumnFromCreateSnapshotDataInfo(         "COM_COL_T10PI"));
        addColumn(new SJctrSnapshotGroupNameColumnFromCreateSnapshotDataInfo("COM_COL_SNAPSHOT_SET"));
        addColumn(new SJctrNewSnapshotGroupColumnFromCreateSnapshotDataInfo( "COM_COL_NEW_SS_SET"));
        addColumn(new SJctrSSDataNumColumnFromCreateSnapshotDataInfo(     COM_COL_NUM_OF_SS_DATA));
        addColumn(new SJctrPoolNameColumnFromCreateSnapshotDataInfo(      "COM_COL_POOLID"));
        addColumn(new SJctrPoolEncryptionColumnFromCreateSnapshotDataInfo(COM_COL_POOLENCRYPTION));
        addColumn(new SJctrCascadeColumnFromCreateSnapshotDataInfo(       "COM_COL_CASCADE"));
        addColumn(new SJctrPairTypeColumnFromCreateSnapshotDataInfo(      "COM_COL_PAIR_TYPE"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void makeCapacityUnitInfo() {
        // Capacity and open-volume flags are set to true, and mainframe-volume and DP-volume flags
        // are set to false. This table only sets these four values; this override does not read
        // them.
        setCapacityFlg( true );
        setMainframeVolumeFlg( false );
        setOpenVolumeFlg( true );
        setDpVolumeFlg( false );
    }
}
