/*
 * Builds the table model for a wizard view that lists HA pair volumes with their sync rate,
 * grouped under local, remote and virtual storage headings. initTable registers the top-level
 * columns and nests sub-columns under three group columns, then sets the primary column key and
 * the row class. Callers fill six reference lists through the setters. getBasicDataList hands each
 * list to the base class under its connector kind class and then lets the base class build the
 * result, so the setters must run before that call for their data to be seen.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromHaPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromHaPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteSyncrateColumnFromHaPairSyncRateInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualDeviceNameColumnFromHaPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualLdevIdColumnFromHaPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualModelSNoColumnFromHaPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualSsidColumnFromHaPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualStorageSysColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * Its only state is six lists of reference data. Each starts as an empty list, so a list that is
 * never set is still passed to the base class, as an empty list.
 */
public class SJctrViewPairSyncRateHaTableDataModel extends SJctrRcPairTableDataModelBase {

    /** LDEV詳細情報 */
    private List<SJmoLdevDetail> infoLdev = new ArrayList<SJmoLdevDetail>();
    /** LDEV NickName情報 */
    private List<SJmoLdevNicknameInfo> infoLdevNickname = new ArrayList<SJmoLdevNicknameInfo>();
    /** Clpr情報 */
    private List<SJmoClprInfo> infoClpr = new ArrayList<SJmoClprInfo>();
    /** ＲＳＧ情報 */
    private List<SJmoRSGgetAllRsgs> infoRsg = new ArrayList<SJmoRSGgetAllRsgs>();
    /** VirtualDkc情報 */
    private List<SJmoHUVMVirtualDkc> infoHuvmDkc = new ArrayList<SJmoHUVMVirtualDkc>();
    /** VirtualLdev情報 */
    private List<SJmoHUVMVirtualLdev> infoHuvmLdev = new ArrayList<SJmoHUVMVirtualLdev>();

    /**
     * Columns are identified by string keys. Each group column is fetched back by the key it was
     * added under, so the key in every addColumn call must stay identical to the key in its
     * matching getColumnInfo call.
     */
    @Override
    protected void initTable() {

        /* カラムの追加 */
        this.addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
        // Fetches the group column just added so sub-columns can be attached to it. The lookup
        // only works after the addColumn above, and the cast requires the stored column to be an
        // SJctrLocalStorageSysColumn.
        SJctrLocalStorageSysColumn colLocal = (SJctrLocalStorageSysColumn) super
                .getColumnInfo("COM_COL_LOCAL");

        // setPrimaryColumn names this sub-column's key at the end of initTable, so renaming the
        // key here means updating that call too.
        colLocal.addColumn(new SJctrLocalLdevIdColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVID"));
        colLocal.addColumn(new SJctrLocalLdevNameColumnFromHaPairVolInfoNoCache(
                "COM_COL_LOCAL_LDEVNAME"));
        colLocal.addColumn(new SJctrLocalPairPositionColumnFromHaPairVolInfo(
                "COM_COL_LOCAL_PAIR_POS"));
        colLocal.addColumn(new SJctrLocalClprColumnFromHaPairVolInfoNoCache("COM_COL_LOCAL_CLPR"));

        this.addColumn(new SJctrCopyTypeColumnFromHaPairVolInfo("COM_COL_COPYTYPE"));

        this.addColumn(new SJctrStatusColumnFromHaPairVolInfo("COM_COL_STATUS"));

        // This is the only column whose class reads sync rate information rather than pair volume
        // information.
        this.addColumn(new SJctrRemoteSyncrateColumnFromHaPairSyncRateInfo("COM_COL_SYNCRATE"));

        this.addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));

        // Uses the same add-then-fetch pattern as the local group, and the cast ties this key to
        // SJctrRemoteStorageSysColumn.
        SJctrRemoteStorageSysColumn colRemote = (SJctrRemoteStorageSysColumn) super
                .getColumnInfo("COM_COL_REMOTE");

        colRemote.addColumn(new SJctrRemoteModelSNoColumnFromHaPairVolInfo(
                "COM_COL_REMOTE_MODEL_SERIAL"));
        // This sub-column's class reads replica pair volume information, unlike its HA-named
        // neighbours.
        colRemote.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo(
                "COM_COL_REMOTE_LDEVID"));

        this.addColumn(new SJctrPathGroupIdColumnFromHaPairVolInfo("COM_COL_PATH_GROUP_ID"));

        this.addColumn(new SJctrQuorumDiskIdColumnFromHaPairVolInfo("COM_COL_QUORUM_DISK_ID"));

        this.addColumn(new SJctrVirtualStorageSysColumn("COM_COL_VIRTUAL"));

        // Uses the same add-then-fetch pattern, and the cast ties this key to
        // SJctrVirtualStorageSysColumn.
        SJctrVirtualStorageSysColumn colVirtual = (SJctrVirtualStorageSysColumn) super
                .getColumnInfo("COM_COL_VIRTUAL");

        colVirtual.addColumn(new SJctrVirtualModelSNoColumnFromHaPairVolInfoNoCache(
            "COM_COL_VIRTUAL_MODEL_SERIAL"));
        colVirtual.addColumn(new SJctrVirtualLdevIdColumnFromHaPairVolInfoNoCache(
            "COM_COL_VIRTUAL_LDEV_ID"));
        colVirtual.addColumn(new SJctrVirtualDeviceNameColumnFromHaPairVolInfoNoCache(
            "COM_COL_VIRTUAL_DEVICE_NAME"));
        colVirtual.addColumn(new SJctrVirtualSsidColumnFromHaPairVolInfoNoCache(
            "COM_COL_VIRTUAL_SSID"));

        /* プライマリカラムとクラスの設定 */
        this.setPrimaryColumn("COM_COL_LOCAL_LDEVID");
        // Rows are expected to be SJmoTrueCopyPairVolInfo objects. The primary key points to a
        // sub-column inside the local group, not to a top-level column.
        this.setPrimaryClass(SJmoTrueCopyPairVolInfo.class);
    }

    /**
     * Registers every reference list with the base class on each call, then returns whatever the
     * base class builds for cls. Because the lists are registered again on every call, a setter
     * called between two calls takes effect on the next one.
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        /* LDEV詳細情報格納 */
        List<SJmoLdevDetail> ldev = getInfoLdev();
        // The key is SJmoGetLdevDetail, the connector kind class, rather than SJmoLdevDetail, the
        // element class. The five calls below pair each list with a kind class in the same way.
        setBasicData(SJmoGetLdevDetail.class,ldev);

        /* LDEV NickName情報格納 */
        List<SJmoLdevNicknameInfo> ldevnickname = getInfoLdevNickname();
        setBasicData(SJmoGetLdevNicknameInfo.class,ldevnickname);

        /* Clpr情報格納 */
        List<SJmoClprInfo> clpr = getInfoClpr();
        setBasicData(SJmoGetClprInfo.class,clpr);

        /* RSG情報格納 */
        List<SJmoRSGgetAllRsgs> rsg = getInfoRsg();
        setBasicData(SJmoGetRSGgetAllRsgs.class,rsg);

        /* VirtualDkc情報格納 */
        List<SJmoHUVMVirtualDkc> huvmdkc = getInfoHuvmDkc();
        setBasicData(SJmoGetHUVMVirtualDkc.class,huvmdkc);

        /* VirtualLdev情報格納 */
        List<SJmoHUVMVirtualLdev> huvmldev = getInfoHuvmLdev();
        setBasicData(SJmoGetHUVMVirtualLdev.class,huvmldev);
    
        // Delegates only after all six setBasicData calls, so the base class works from the
        // current lists when it assembles the data for cls.
        return super.getBasicDataList(cls);
    }

    /** LDEV詳細情報を返す @return infoLdev */
    public List<SJmoLdevDetail> getInfoLdev() {
        // Returns the live list, not a copy, so adding to it changes what getBasicDataList
        // registers. The other getters behave the same way.
        return infoLdev;
    }

    /** LDEV詳細情報を保持する @param infoLdev セットする infoLdev */
    public void setInfoLdev(List<SJmoLdevDetail> infoLdev) {
        // Stores the given reference without copying it, so later changes made through the
        // caller's list show up on the next getBasicDataList call. The same holds for every setter
        // below.
        this.infoLdev = infoLdev;
    }

    /** LDEV NickName情報を返す @return infoLdevNickname */
    public List<SJmoLdevNicknameInfo> getInfoLdevNickname() {
        return infoLdevNickname;
    }

    /** LDEV NickName情報を保持する @param infoLdevNickname セットする infoLdevNickname */
    public void setInfoLdevNickname(List<SJmoLdevNicknameInfo> infoLdevNickname) {
        this.infoLdevNickname = infoLdevNickname;
    }

    /** Clpr情報を返す @return infoClpr */
    public List<SJmoClprInfo> getInfoClpr() {
        return infoClpr;
    }

    /** Clpr情報を保持する @param infoClpr セットする infoClpr */
    public void setInfoClpr(List<SJmoClprInfo> infoClpr) {
        this.infoClpr = infoClpr;
    }

    /** ＲＳＧ情報を返す @return infoRsg */
    public List<SJmoRSGgetAllRsgs> getInfoRsg() {
        return infoRsg;
    }

    /** ＲＳＧ情報を保持する @param infoRsg セットする infoRsg */
    public void setInfoRsg(List<SJmoRSGgetAllRsgs> infoRsg) {
        this.infoRsg = infoRsg;
    }

    /** VirtualDkc情報を返す @return infoHuvmDkc */
    public List<SJmoHUVMVirtualDkc> getInfoHuvmDkc() {
        return infoHuvmDkc;
    }

    /** VirtualDkc情報を保持する @param infoHuvmDkc セットする infoHuvmDkc */
    public void setInfoHuvmDkc(List<SJmoHUVMVirtualDkc> infoHuvmDkc) {
        this.infoHuvmDkc = infoHuvmDkc;
    }

    /** VirtualLdev情報を返す @return infoHuvmLdev */
    public List<SJmoHUVMVirtualLdev> getInfoHuvmLdev() {
        return infoHuvmLdev;
    }

    /** VirtualLdev情報を保持する @param infoHuvmLdev セットする infoHuvmLdev */
    public void setInfoHuvmLdev(List<SJmoHUVMVirtualLdev> infoHuvmLdev) {
        // Like the other setters, passing null replaces the empty default with null, and that null
        // is then handed to setBasicData unchanged.
        this.infoHuvmLdev = infoHuvmLdev;
    }
    
}
