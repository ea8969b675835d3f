/*
 * Narrows the LDEV properties pair table to rows whose volume position matches 8 or 256, and lays
 * out the table's columns. getBasicDataList filters the parent's rows. Because the parent's
 * setModelData calls getBasicDataList, the LDEV detail data it builds also follows this filter.
 * initTable arranges a P-VOL group, copy type, pair status, an S-VOL group, copy pace, CTG ID and
 * MU number, with the P-VOL LDEV ID as the primary column. setModelData then registers five more
 * cached lists from the data controller as basic data.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromPairVolInfoByPairStatus;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.comparator.SJctrPairLdevIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrLdevPropertiesPairTableModelSI extends SJctrLdevPropertiesPairTableModel{

    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        // The parent result has already dropped FICON DM volumes and status-0 pairs. This pass
        // keeps a record when isVolPos returns true for 8 or for 256; for example, a record
        // matching only 256 is kept.
        List<?> wkList = super.getBasicDataList(cls);

        List<SJmoLocalReplicationPairVolInfo> tableDataList = new ArrayList<SJmoLocalReplicationPairVolInfo>();

        // ペア位置が8または256のものだけを残す
        for(int i = 0; i < wkList.size(); i++){
            SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo)wkList.get(i);
            if(pairVolInfo.isVolPos(8) || pairVolInfo.isVolPos(256)){
                tableDataList.add(pairVolInfo);
            }
        }

        // The filtered rows are sorted with the same comparator the parent uses, so both lists
        // share one order.
        Collections.sort(tableDataList,new SJctrPairLdevIndexComparator());

        return tableDataList;
    }

    @Override
    protected void initTable() {

        /*******************************************
         *ペア一覧のペアボリュームを設定
         ******************************************/
        /**
         * P-ボリューム
         */
        //ペアボリューム表示用
        this.addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));
        // The group column is fetched back by the same key it was added under, so that its child
        // columns can be attached to it.
        SJctrPrimaryColumn parent_Primary = (SJctrPrimaryColumn)super.getColumnInfo("COM_COL_PVOL");
        parent_Primary.addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID"));
        parent_Primary.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfo("COM_COL_PVOL_LDEVNAME"));
        SJctrPVolEmulationTypeColumnFromPairVolInfo pVolEmu = new SJctrPVolEmulationTypeColumnFromPairVolInfo("COM_COL_PVOL_EMUTYPE");
        // In each group, only the emulation type child gets setShowColumnDefault(true).
        pVolEmu.setShowColumnDefault(true);
        parent_Primary.addColumn(pVolEmu);
        parent_Primary.addColumn(new SJctrPVolCapacityColumnFromPairVolInfo("COM_COL_PVOL_LDEVCAP"));
        parent_Primary.addColumn(new SJctrPVolClprColumnFromPairVolInfo("COM_COL_PVOL_CLPR"));
        /**
         * コピータイプ
         */
        this.addColumn(new SJctrCopyTypeColumnFromPairVolInfo("COM_COL_COPYTYPE"));
        /**
         * 状態
         */
        this.addColumn(new SJctrPairStatusColumnFromPairVolInfo("COM_COL_LC_STATUS"));
        /**
         * S-ボリューム
         */
        //ペアボリューム表示用
        this.addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));
        // The S-VOL group repeats the P-VOL layout of LDEV ID, name, emulation type, capacity and
        // CLPR, using the S-VOL column classes and "COM_COL_SVOL_" keys.
        SJctrSecondaryColumn parent_Secondary = (SJctrSecondaryColumn)super.getColumnInfo("COM_COL_SVOL");
        parent_Secondary.addColumn(new SJctrSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID"));
        parent_Secondary.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo("COM_COL_SVOL_LDEVNAME"));
        SJctrSVolEmulationTypeColumnFromPairVolInfo sVolEmu = new SJctrSVolEmulationTypeColumnFromPairVolInfo("COM_COL_SVOL_EMUTYPE");
        sVolEmu.setShowColumnDefault(true);
        parent_Secondary.addColumn(sVolEmu);
        parent_Secondary.addColumn(new SJctrSVolCapacityColumnFromPairVolInfo("COM_COL_SVOL_LDEVCAP"));
        parent_Secondary.addColumn(new SJctrSVolClprColumnFromPairVolInfo("COM_COL_SVOL_CLPR"));
        /**
         * コピーペース
         */
        this.addColumn(new SJctrCopyPaceColumnFromPairVolInfoByPairStatus("COM_COL_COPYPACE"));
        /**
         * CTG ID
         */
        this.addColumn(new SJctrCtgIdColumnFromPairVolInfo("COM_COL_CTGID"));
        /**
         * MU No.
         */
        this.addColumn(new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU"));

        //プライマリカラムの登録
        setPrimaryColumn("COM_COL_PVOL_LDEVID");
        // Rows are keyed by the P-VOL LDEV ID column, and each row is declared as an
        // SJmoLocalReplicationPairVolInfo.
        setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
    }

    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // The parent's setModelData runs first and stores the LDEV detail list built from this
        // class's filtered rows.
        super.setModelData(models);

        // The data controller must be an SJctrWizardDataController, or this cast throws
        // ClassCastException. Each cached list is stored under the same kind class it was read
        // with.
        SJctrWizardDataController dc = (SJctrWizardDataController) getDataController();
        setBasicData(SJmoGetLocalReplicationPairVolInfoMgr.class, dc.getCache(SJmoGetLocalReplicationPairVolInfoMgr.class));
        setBasicData(SJmoGetLdevLuseInfo.class, dc.getCache(SJmoGetLdevLuseInfo.class));
        setBasicData(SJmoGetClprInfo.class, dc.getCache(SJmoGetClprInfo.class));
        setBasicData(SJmoGetLdevNicknameInfo.class, dc.getCache(SJmoGetLdevNicknameInfo.class));
        setBasicData(SJmoGetPoolDetail.class, dc.getCache(SJmoGetPoolDetail.class));

    }
}
