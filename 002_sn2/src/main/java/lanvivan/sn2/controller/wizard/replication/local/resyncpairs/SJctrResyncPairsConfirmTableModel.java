/*
 * Defines the column layout of the resync confirmation table, whose rows are
 * SJmoLocalReplicationPairVolInfo objects. initTable builds a PVOL parent column with per-volume
 * subcolumns, then the pair-level columns, then an SVOL parent with its own subcolumns, then the
 * trailing columns. Emulation-type subcolumns are added only when SJctrDataController.isHM() is
 * false. The resync and copy types start at -1 and are set by the confirmation controller from its
 * cached confirm data.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrPVolAttributeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.SJctrSVolAttributeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCascadeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairTopologyIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrQsDateColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrResyncTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 *
 *  ペア再同期確認情報テーブルモデル        <br>
 *
 */
public class SJctrResyncPairsConfirmTableModel
    extends SJctrPairTableModelBase {
    
    //再同期の種類
    private short resynctype = -1;
    //複製の種類
    private short copytype = -1;
    
    /**　
     * テーブル項目を初期化するメソッド  <br>
     *
     */
    @Override
    protected void initTable() {
        //親カラム
        SJctrPrimaryColumn parentPrimaryCol = null;
        // Both parent references start as null and are assigned only after their parent column is
        // added, because getColumnInfo can only return a column that was added first.
        SJctrSecondaryColumn parentSecondaryCol = null;
        
        //１次ボリューム
        addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));
        
        // 親カラムのインスタンスを取得
        parentPrimaryCol =(SJctrPrimaryColumn)super.getColumnInfo("COM_COL_PVOL");
        // Subcolumns hang off the PVOL parent fetched back by its key, so the key here must match
        // the string passed to addColumn above.
        parentPrimaryCol.addColumn(
                new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID")); //LDEV ID
        parentPrimaryCol.addColumn(
                new SJctrPVolLdevNameColumnFromPairVolInfo("COM_COL_PVOL_LDEVNAME")); //LDEV 名	
        parentPrimaryCol.addColumn(
                new SJctrPVolAttributeColumnFromPairVolInfo("COM_COL_ATTR"));              //属性(VOL種別)	
        // The PVOL group has 6 subcolumns when isHM() is false and 5 when it is true, since the
        // emulation type is left out.
        if (!SJctrDataController.isHM()) {
            parentPrimaryCol.addColumn(
                new SJctrPVolEmulationTypeColumnFromPairVolInfo("COM_COL_PVOL_EMUTYPE")); //エミュレーションタイプ
        }                                                                               //HMではエミュレーションタイプは非サポート
        parentPrimaryCol.addColumn(
                new SJctrPVolCapacityColumnFromPairVolInfo("COM_COL_PVOL_LDEVCAP"));       //LDEVのサイズ	
        parentPrimaryCol.addColumn(
                new SJctrPVolClprColumnFromPairVolInfo("COM_COL_PVOL_CLPR"));              //CLPR
        //複製の種類
        addColumn(new SJctrCopyTypeColumnFromPairVolInfo("COM_COL_COPYTYPE"));
        //ｽﾅｯﾌﾟｼｮｯﾄｸﾞﾙｰﾌﾟ名
        addColumn(new SJctrSnapshotSetColumnFromPairVolInfo("COM_COL_SNAPSHOT_SET"));
        //状態
        addColumn(new SJctrPairStatusColumnFromPairVolInfo("COM_COL_LC_STATUS"));
        //再同期の種類
        addColumn(new SJctrResyncTypeColumnFromPairVolInfo("COM_COL_RESYNCTYPE"));
        //ｺﾋﾟｰ速度
        addColumn(new SJctrCopyPaceColumnFromPairVolInfo("COM_COL_COPYPACE"));
        //QS日時
        addColumn(new SJctrQsDateColumnFromPairVolInfo("COM_COL_QS_DATE"));
        
        //２次ボリューム
        addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));
        // 親カラムのインスタンスを取得
        parentSecondaryCol =(SJctrSecondaryColumn)super.getColumnInfo("COM_COL_SVOL");
        // The SVOL LDEV ID subcolumn's key is the one set as the primary column at the end of
        // initTable.
        parentSecondaryCol.addColumn(
                new SJctrNoSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID"));       //LDEV_ID
        parentSecondaryCol.addColumn(
                new SJctrSVolLdevNameColumnFromPairVolInfo("COM_COL_SVOL_LDEVNAME"));     //LDEV名
        // The attribute subcolumn uses the same key, COM_COL_ATTR, under both the PVOL and SVOL
        // parents.
        parentSecondaryCol.addColumn(
                new SJctrSVolAttributeColumnFromPairVolInfo("COM_COL_ATTR"));             //属性(VOL種別)
        // This is the same isHM() rule as for PVOL, so the SVOL group also has 6 or 5 subcolumns.
        if (!SJctrDataController.isHM()) {
            parentSecondaryCol.addColumn(
                new SJctrNoSVolEmulationTypeColumnFromPairVolInfo("COM_COL_SVOL_EMUTYPE"));   //エミュレーションタイプ
        }                                                                               //HMではエミュレーションタイプは非サポート
        parentSecondaryCol.addColumn(
                new SJctrNoSVolCapacityColumnFromPairVolInfo("COM_COL_SVOL_LDEVCAP"));        //LDEVのサイズ
        parentSecondaryCol.addColumn(
                new SJctrNoSVolClprColumnFromPairVolInfo("COM_COL_SVOL_CLPR"));               //CLPR

        //プール名(QS)
        addColumn(new SJctrPoolNameColumnFromPairVolInfo("COM_COL_QS_POOLNAME"));
        // Counting the two parent groups as one column each, there are 13 top-level columns: PVOL,
        // copy type, snapshot set, status, resync type, copy pace, QS date, SVOL, pool name, and
        // these last four.
        addColumn(new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU"));
        addColumn(new SJctrCascadeColumnFromPairVolInfo("COM_COL_CASCADE"));
        addColumn(new SJctrTypeColumnFromPairVolInfo("COM_COL_PAIR_TYPE"));
        addColumn(new SJctrPairTopologyIDColumnFromPairVolInfo("COM_COL_PAIR_TOPOLOGY_ID"));
        
        // 主キーとなるカラムをセット：SVOL_LDEV ID
        setPrimaryColumn("COM_COL_SVOL_LDEVID");
        // The primary class matches the element type of the list SJctrResyncPairsConfirmDC passes
        // through setBasicDataList, so the primary column is read from the pair objects.
        setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
        
    }

    /**　
     * resynctypeを取得する <br>
     *
     * @return resynctype
     *
     */
    public short getResynctype() {
        return resynctype;
    }

    /**　
     * resynctypeをセットする <br>
     *
     * @param resynctype resynctype
     *
     */
    public void setResynctype(short resynctype) {
        // SJctrResyncPairsConfirmDC calls this from the cached confirm data. If it is never
        // called, the value stays at -1.
        this.resynctype = resynctype;
    }

    /**　
     * copytypeを取得する <br>
     *
     * @return copytype
     *
     */
    public short getCopytype() {
        return copytype;
    }

    /**　
     * copytypeをセットする <br>
     *
     * @param copytype copytype
     *
     */
    public void setCopytype(short copytype) {
        // Like resynctype, this is copied from the confirm data by the controller and keeps -1
        // until it is set.
        this.copytype = copytype;
    }
}
