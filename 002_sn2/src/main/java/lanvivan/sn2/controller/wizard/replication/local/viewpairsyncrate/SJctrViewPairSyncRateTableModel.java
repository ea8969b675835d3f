/*
 * Table model for the pair sync-rate view. It holds the sync-rate rows and lists of pair, LDEV,
 * nickname, CLPR, snapshot-set and virtual LDEV/DKC data, all handed in through setters. initTable
 * lays out the column tree. Before the parent answers a lookup, getBasicDataList registers each of
 * these lists under its connector kind, so the columns see whatever the setters last stored. Every
 * list defaults to an empty list rather than null, so a lookup made before any setter still has
 * data to work with.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromPairSyncRateInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolDeviceNameColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualLdevIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualSSIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualStorageSysColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairSyncRateInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolClprColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolDeviceNameColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolVirtualLdevIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolVirtualSSIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolVirtualStorageSysColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSyncrateColumnFromPairSyncRateInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrViewPairSyncRateTableModel extends SJctrPairTableModelBase
{

    //******************************************************
    //* インスタンス変数
    //******************************************************

    private List<SJctrViewPairSyncRateInfo> rmiData = new ArrayList<SJctrViewPairSyncRateInfo>();
    /**
     * Each list field starts empty and is replaced whole by its setter, which stores the caller's
     * list object itself, so later changes the caller makes to that list show up in the table.
     */
    private List<SJmoLocalReplicationPairVolInfoMgr> infoMgr = new ArrayList<SJmoLocalReplicationPairVolInfoMgr>();

    private List<SJmoLdevDetail> infoLdev = new ArrayList<SJmoLdevDetail>();
    private List<SJmoLdevNicknameInfo> infoLdevNickname = new ArrayList<SJmoLdevNicknameInfo>();
    private List<SJmoClprInfo> infoClpr = new ArrayList<SJmoClprInfo>();
    private List<SJmoPoolDetail> infoPool = new ArrayList<SJmoPoolDetail>();
	private List<SJmoSnapshotSetInfoMgr> infoSss = new ArrayList<SJmoSnapshotSetInfoMgr>();
    private List<SJmoHUVMVirtualLdev> infoVirtualLdev = new ArrayList<SJmoHUVMVirtualLdev>();
    private List<SJmoHUVMVirtualDkc> infoVirtualDkc = new ArrayList<SJmoHUVMVirtualDkc>();



    //******************************************************
    //* メソッド
    //******************************************************

    @Override
	protected void initTable() {

        // Each group header is added first and then fetched back by key, because the child columns
        // are attached to the fetched object. This is how each child ends up nested under the
        // P-VOL or S-VOL group.
        SJctrPrimaryColumn parentPrimaryColumn = null;
        SJctrSecondaryColumn parentSecondaryColumn = null;

        // The P-VOL group gets seven children: LDEV ID, LDEV name and CLPR, then virtual storage
        // system, virtual LDEV ID, device name and virtual SSID.
        addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));
        parentPrimaryColumn = (SJctrPrimaryColumn)super.getColumnInfo("COM_COL_PVOL");
        parentPrimaryColumn.addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID"));
        parentPrimaryColumn.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfoNoCache("COM_COL_PVOL_LDEVNAME"));
        parentPrimaryColumn.addColumn(new SJctrPVolClprColumnFromPairVolInfoNoCache("COM_COL_PVOL_CLPR"));

        parentPrimaryColumn.addColumn(new SJctrPVolVirtualStorageSysColumnFromPairVolInfoNoCache("COM_COL_V_STORAGE_SYSTEM"));
        parentPrimaryColumn.addColumn(new SJctrPVolVirtualLdevIDColumnFromPairVolInfoNoCache("COM_COL_VSS_LDEVID"));
        parentPrimaryColumn.addColumn(new SJctrPVolDeviceNameColumnFromPairVolInfoNoCache("COM_COL_V_DEVICE_NAME"));
        parentPrimaryColumn.addColumn(new SJctrPVolVirtualSSIDColumnFromPairVolInfoNoCache("COM_COL_VSS_SSID"));

        // Copy type, pair status and sync rate sit at top level, between the two volume groups.
        addColumn(new SJctrCopyTypeColumnFromPairVolInfoNoCache("COM_COL_COPYTYPE"));

        addColumn(new SJctrPairStatusColumnFromPairSyncRateInfo("COM_COL_LC_STATUS"));
        addColumn(new SJctrSyncrateColumnFromPairSyncRateInfo("COM_COL_SYNCRATE"));

        // The S-VOL group mirrors the P-VOL group, with the same seven children under the same
        // child keys.
        addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));
        parentSecondaryColumn = (SJctrSecondaryColumn)super.getColumnInfo("COM_COL_SVOL");

        parentSecondaryColumn.addColumn(new SJctrSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID"));
        parentSecondaryColumn.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfoNoCache("COM_COL_SVOL_LDEVNAME"));
        parentSecondaryColumn.addColumn(new SJctrSVolClprColumnFromPairVolInfoNoCache("COM_COL_SVOL_CLPR"));

        parentSecondaryColumn.addColumn(new SJctrSVolVirtualStorageSysColumnFromPairVolInfoNoCache("COM_COL_V_STORAGE_SYSTEM"));
        parentSecondaryColumn.addColumn(new SJctrSVolVirtualLdevIDColumnFromPairVolInfoNoCache("COM_COL_VSS_LDEVID"));
        parentSecondaryColumn.addColumn(new SJctrSVolDeviceNameColumnFromPairVolInfoNoCache("COM_COL_V_DEVICE_NAME"));
        parentSecondaryColumn.addColumn(new SJctrSVolVirtualSSIDColumnFromPairVolInfoNoCache("COM_COL_VSS_SSID"));

        addColumn(new SJctrCopyPaceColumnFromPairSyncRateInfo("COM_COL_COPYPACE"));
        addColumn(new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU"));

		// The S-VOL LDEV ID column is made the primary column even though it sits inside the S-VOL
		// group, and rows are typed as SJmoLocalReplicationPairVolInfo.
		setPrimaryColumn("COM_COL_SVOL_LDEVID");

        setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);

    }

    /**
     * Re-registers all held lists on every call, so a setter used after an earlier lookup still
     * takes effect on the next one. The seven lists go in under their connector kind classes
     * before the parent resolves cls.
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        List<SJmoLocalReplicationPairVolInfoMgr> pairVolInfMgr = getAllPairInfoMgr();
        setBasicData(SJmoGetLocalReplicationPairVolInfoMgr.class, pairVolInfMgr);

        List<SJmoLdevDetail> ldev = getInfoLdev();
        setBasicData(SJmoGetLdevDetail.class, ldev);

        List<SJmoLdevNicknameInfo> ldevnickname = getInfoLdevNickname();
        setBasicData(SJmoGetLdevNicknameInfo.class, ldevnickname);

        List<SJmoClprInfo> clpr = getInfoClpr();
        setBasicData(SJmoGetClprInfo.class, clpr);

        List<SJmoSnapshotSetInfoMgr> sss = getInfoSnapshotSet();
        setBasicData(SJmoGetSnapshotSetInfoMgr.class, sss);

        List<SJmoHUVMVirtualLdev> vldev = getInfoVirtualLdev();
        setBasicData(SJmoGetHUVMVirtualLdev.class, vldev);

        List<SJmoHUVMVirtualDkc> vdkc = getInfoVirtualDkc();
        setBasicData(SJmoGetHUVMVirtualDkc.class, vdkc);

        return super.getBasicDataList(cls);
    }

    /**
     * Replaces the pair manager list; a null argument would be handed to setBasicData on the next
     * lookup.
     */
    public void setAllPairInfoMgr(List<SJmoLocalReplicationPairVolInfoMgr> infoMgr){
        this.infoMgr = infoMgr;
    }

    public List<SJmoLocalReplicationPairVolInfoMgr> getAllPairInfoMgr(){
        return this.infoMgr;
    }

    /**
     * Stores the given list and sorts that same object in place by its natural ordering, so the
     * caller's list is reordered too. getRmiData returns it sorted unless it is changed
     * afterwards. A null argument makes Collections.sort throw NullPointerException.
     */
    public void setRmiData(List<SJctrViewPairSyncRateInfo> rmiData)
    {
        this.rmiData = rmiData;
        // ソート
        Collections.sort(rmiData);

    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it bypass the sort done
     * in setRmiData.
     */
    public List<SJctrViewPairSyncRateInfo> getRmiData()
    {
        return this.rmiData;
    }

    /**
     * The nickname, CLPR and LDEV detail accessors follow the same store-by-reference pattern as
     * the other setters.
     */
    public List<SJmoLdevNicknameInfo> getInfoLdevNickname() {
        return infoLdevNickname;
    }

    public void setInfoLdevNickname(List<SJmoLdevNicknameInfo> infoLdevNickname) {
        this.infoLdevNickname = infoLdevNickname;
    }

    public List<SJmoClprInfo> getInfoClpr() {
        return infoClpr;
    }

    public void setInfoClpr(List<SJmoClprInfo> infoClpr) {
        this.infoClpr = infoClpr;
    }

    public List<SJmoLdevDetail> getInfoLdev() {
        return infoLdev;
    }

    public void setInfoLdev(List<SJmoLdevDetail> infoLdev) {
        this.infoLdev = infoLdev;
    }

    /**
     * The pool list is stored and returned here, but it is not among the lists that
     * getBasicDataList registers.
     */
    public List<SJmoPoolDetail> getInfoPool() {
        return infoPool;
    }

    public void setInfoPool(List<SJmoPoolDetail> infoPool) {
        this.infoPool = infoPool;
    }

    /**
     * Backed by the infoSss field and registered under SJmoGetSnapshotSetInfoMgr.
     */
    public List<SJmoSnapshotSetInfoMgr> getInfoSnapshotSet() {
		return infoSss;
	}

	public void setInfoSnapshotSet(List<SJmoSnapshotSetInfoMgr> infoSss) {
		this.infoSss = infoSss;
	}

    /**
     * The virtual LDEV and virtual DKC lists are registered under SJmoGetHUVMVirtualLdev and
     * SJmoGetHUVMVirtualDkc respectively.
     */
    public List<SJmoHUVMVirtualLdev> getInfoVirtualLdev() {
        return infoVirtualLdev;
    }

    public void setInfoVirtualLdev(List<SJmoHUVMVirtualLdev> ldev) {
        this.infoVirtualLdev = ldev;
    }

    public List<SJmoHUVMVirtualDkc> getInfoVirtualDkc() {
        return infoVirtualDkc;
    }

    public void setInfoVirtualDkc(List<SJmoHUVMVirtualDkc> dkc) {
        this.infoVirtualDkc = dkc;
    }

}
