/*
 * Collects what the LDEV properties dialog shows about one logical device into a single object
 * that extends that device's own detail record. The constructor copies the device's detail entry
 * out of the data controller's caches, keyed by its LDEV index. setAllData then runs a fixed
 * series of lookups (status, guard, nickname, UUID, LUSE members, pools, parity group, SSID, CLPR,
 * ports, DKC blades, replication managers, external-device data, DP-VOL status, virtual-storage
 * data) and stores each hit in a field, leaving the field null when the cache or the entry is
 * missing. Most lookups are binary searches, so each cache list must already be sorted in the
 * order its elements compare with the key. Local replication pair data is built lazily, on the
 * first call to getPairInf or getTargetPvolPairList.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data;

import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevUuidInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetThinProvisioningVolumesStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoThinProvisioningVolumesStatus;

/*
 * 
 * LDEVプロパティ Data
 * 
 */
public class SJctrLdevPropertiesData
        extends SJmoLdevDetail
        implements SJctrCVSMacro
{
    // CommomDataController
    private SJctrWizardDataController _dc;

    // HDP Pool関連情報
    private SJmoHDPRelation _hdpRelation;
    /**
     * Snapshot relation for this LDEV; createQSRelation keeps it only when it is not a cascade and
     * its S-VOL pool ID is zero or more.
     */
    private SJmoLocalReplicationPairVolInfo _qsRelation;
    /**
     * Pool reached through the HDP relation, replaced by the snapshot relation's pool when that is
     * also found; createPoolName and setQSPoolDataToLDEV write the pool name into this object.
     */
    private SJmoPoolDetail _poolDetail;
    /**
     * Filled only when this LDEV is itself a pool volume and no relation pool was found for
     * _poolDetail.
     */
    private SJmoPoolDetail _poolVolumeDetail;

    /**
     * Matched on this LDEV's getIFB4 and getIPG values; the encryption and interleave lookups use
     * the same key.
     */
    private SJmoPgDetail _pgDetail;
    private SJmoPgEncryptionInfo _pgEncryption;
    /**
     * Interleaved group with the head parity group at index 0 and its members after it; null when
     * this LDEV's group belongs to none.
     */
    private List<SJmoPgIndex> _scatteredPgList;

    /**
     * First SSID entry whose LDKC, CU and inclusive LDEV range cover this LDEV.
     */
    private SJmoSsidDetail _ssidDetail;
    /**
     * CLPR entry matched on this LDEV's CLPR number.
     */
    private SJmoClprInfo _clprInfo;

    /**
     * Filled by the constructor and again by setAllData; null when the nickname cache has no
     * entry.
     */
    private SJmoLdevNicknameInfo _ldevNicknameInfo;

    /**
     * Missing cache or entry leaves this null, as for the guard and UUID fields.
     */
    private SJmoLdevStatusInfo _ldevStatusInfo;
    /**
     * Set only on the isHM path of setAllData; otherwise it keeps this false default.
     */
    private boolean _ldevPinStatus = false;

    private SJmoLdevGuardInfo _ldevGuardInfo;

    // LDEV UUID Info
    private SJmoLdevUuidInfo _ldevUuidInfo;

    // PortLun情報
    private List<SJmoPortLunInfo> _portLunInfoList;
    
    // PortHostGroup情報
    private List<SJmoPortHostGroupInfo> _portHostGroupInfoList;

    // ALL DKC Info
    private List<SJmoAllDKCInfo> _allDKCInfoList;

    // Port ISCSI Target Info
    private List<SJmoPortIscsiTargetInfo> _portIscsiTargetInfoList;

    // LUSE情報を保持
    private List<SJctrLdevPropertiesData> _luseList = new ArrayList<SJctrLdevPropertiesData>();

    // LDEVの総容量
    private long _lTotalLbaSize = 0;

    /**
     * Each manager is the first element of its cache list, or null when that list is null or
     * empty.
     */
    private SJmoLocalReplicationPairVolInfoMgr _PairMng;
    private SJmoTrueCopyPairVolInfoMgr _TcPairMng;
    private SJmoUniversalReplicatorPairVolInfoMgr _UrPairMng;
    private SJmoHAPairVolInfoMgr _HaPairMng;

    /**
     * Both are set by createHuvmVirtualData, and isHuvmViertual needs both to be present.
     */
    private SJmoHUVMVirtualLdev _VHuvmLdev;
    private SJmoHUVMVirtualDkc _VHuvmDkc;

    // Local情報
    private SJmoTiPvolStatus _tiPvolStatus;
    /**
     * Passed to the Ti tree search in createLocalPairInfo.
     */
    private SJmoTiSnapshotPairList _tiSnapshotPairList;

    // 例外からの取得のため保持
    private SJmoLocalReplicationPairVolInfo _pairInf;
    /**
     * Ti pairs kept in addition to _pairInf, added through setPvolPairList; createLocalPairInfo
     * replaces this with a new list when _PairMng is present.
     */
    private List<SJmoLocalReplicationPairVolInfo> _targetPvolPairList = 
            new ArrayList<SJmoLocalReplicationPairVolInfo>();
    /**
     * Bit set of 0x400000 and 0x800000 built by createLocalPairInfo; stays 0 until getPairInf or
     * getTargetPvolPairList has run.
     */
    private int _iTiPairVolPosModel = 0;
    
    // すべてのLDEV情報
    private List<SJmoLdevDetail> _ldevDetailList;

    // exDevice
    private SJmoExDVirtualPgInfo _exdVirtualPgInfo;
    /**
     * External-device managers, each the first element of its cache, or null.
     */
    private SJmoExdPathGroupInfoMgr _exdPathGoupInfoMgr;
    private SJmoExdSubsystemInfoMgr _exdSubsysInfoMgr;
    private SJmoExdProfileInfoMgr _exdProfileInfoMgr;
    
    // LPair情報初期化済みフラグ
    private boolean fInitLPair = false;
    
    // ThinProvisioningVol
    private SJmoThinProvisioningVolumesStatus _dpVolStatusInfo = null;

    /**
     * コンストラクタ
     * 
     * @param dc
     *            CommomDataController
     * @param ldev
     *            LdevIndex
     */
    public SJctrLdevPropertiesData(SJctrWizardDataController dc,
            SJmoLdevIndex ldev)
    {
        // 親：LDEV Index
        super.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());

        // CommomDataController
        _dc = dc;

        // LDEV基本情報
        this.createLdevDetail();
        // Lookups compare this object by the LDEV index set first through super, so that
        // assignment must come before createLdevDetail; the nickname lookup is repeated in
        // setAllData with the same search.
        this.createLdevNickname();
    }

    /**
     * Fills every remaining field. Several steps read values that createLdevDetail copied in (pool
     * ID, parity group, CLPR, MP blade IDs, volume type), and the pool steps depend on one
     * another's results, so the order of calls matters.
     */
    public void setAllData()
    {
        // LDEV Status
        this.createLdevStatus();

        // LDEV Pin Status
        if (SJctrDataController.isHM()){
            // The pin lookup runs only when SJctrDataController.isHM() is true.
            this.createLdevPinStatus();
        }

        // LDEV Guard
        this.createLdevGuard();

        // LDEV Nickname
        this.createLdevNickname();

        // LDEV UUID Info
        this.createUuid();

        // LUSE情報
        this.createLdevLUSE();

        // HDP Pool
        this.createHDPRelation();
        // createPoolDetail needs _hdpRelation, createQSPoolDetail may overwrite the pool it found,
        // and createPoolName then names whichever pool is left in _poolDetail.
        this.createPoolDetail();
        this.createQSRelation();
        this.createQSPoolDetail();
        this.createPoolName();

        // Must run after the pool steps because it returns at once when _poolDetail is already
        // set.
        this.createPoolVolumeDetail();

        // Parity Group
        this.createPgDetail();

        // Pg Encryption
        this.createPgEncryption();
        
        // INTERLEAVE
        this.createPgInterlerave();

        // SSID
        this.createSsid();

        // CLPR
        this.createClpr();

        // Port lists are stored as the raw cached lists, with no filtering for this LDEV, and may
        // be null.
        _portLunInfoList =
                (List<SJmoPortLunInfo>) _dc.getCache(SJmoGetPortLunInfo.class);

        // Host group list, stored as cached.
        _portHostGroupInfoList =
            (List<SJmoPortHostGroupInfo>) _dc.getCache(SJmoGetPortHostGroupInfo.class);
        
        _portIscsiTargetInfoList =
                (List<SJmoPortIscsiTargetInfo>) _dc.getCache(SJmoGetPortIscsiTargetInfo.class);

        // ALL DKC
        this.createAllDKC();

        // Pair情報
        List<SJmoLocalReplicationPairVolInfoMgr> pairDataList =
                (List<SJmoLocalReplicationPairVolInfoMgr>) _dc.getCache(SJmoGetLocalReplicationPairVolInfoMgr.class);
        // Only the first element of the manager cache is kept; a null or empty list leaves
        // _PairMng null, and createLocalPairInfo then builds nothing.
        if (pairDataList != null && pairDataList.size() > 0) _PairMng =
                pairDataList.get(0);

        // RC Pair Management
        List<SJmoTrueCopyPairVolInfoMgr> tcPairDataList =
                (List<SJmoTrueCopyPairVolInfoMgr>) _dc.getCache(SJmoGetTrueCopyPairVolInfoMgr.class);
        if (tcPairDataList != null && tcPairDataList.size() > 0)
            _TcPairMng = tcPairDataList.get(0);

        // UR Pair Management
        List<SJmoUniversalReplicatorPairVolInfoMgr> urPairDataList =
                (List<SJmoUniversalReplicatorPairVolInfoMgr>) _dc.getCache(SJmoGetUniversalReplicatorPairVolInfoMgr.class);
        if (urPairDataList != null && urPairDataList.size() > 0)
            _UrPairMng = urPairDataList.get(0);

        // HA Pair Management
        List<SJmoHAPairVolInfoMgr> haPairDataList =
                (List<SJmoHAPairVolInfoMgr>) _dc.getCache(SJmoGetHAPairVolInfoMgr.class);
        if (haPairDataList != null && haPairDataList.size() > 0)
            _HaPairMng = haPairDataList.get(0);

        // Local情報
        List<SJmoTiPvolStatus> tiPvolStatusList =
                (List<SJmoTiPvolStatus>) _dc.getCache(SJmoGetTiPvolStatus.class);
        // Same first-element rule for the Ti P-VOL status; when it is null, createLocalPairInfo
        // searches an empty array of Ti P-VOL entries.
        if (tiPvolStatusList != null && tiPvolStatusList.size() > 0)
            _tiPvolStatus = tiPvolStatusList.get(0);
        // The snapshot pair list is handed to the Ti tree search in createLocalPairInfo.
        List<SJmoTiSnapshotPairList> tiSnasphotPairList =
                (List<SJmoTiSnapshotPairList>) _dc.getCache(SJmoGetTiSnapshotPairList.class);
        if (tiSnasphotPairList != null && tiSnasphotPairList.size() > 0)
            _tiSnapshotPairList = tiSnasphotPairList.get(0);
        
        // すべてのLDEV情報
        _ldevDetailList = (List<SJmoLdevDetail>) _dc.getCache(SJmoGetLdevDetail.class);

        // exd target
        List<SJmoExDVirtualPgInfo> exdVirtualPgInfoList =
                (List<SJmoExDVirtualPgInfo>) _dc.getCache(SJmoGetExDVirtualPgInfo.class);
        // External-device caches follow the same first-element rule.
        if (exdVirtualPgInfoList != null && exdVirtualPgInfoList.size() > 0)
            _exdVirtualPgInfo = exdVirtualPgInfoList.get(0);

        List<SJmoExdPathGroupInfoMgr> exdPathGroupInfoList =
                (List<SJmoExdPathGroupInfoMgr>) _dc.getCache(SJmoGetExdPathGroupInfoMgr.class);
        if (exdPathGroupInfoList != null && exdPathGroupInfoList.size() > 0)
            _exdPathGoupInfoMgr = exdPathGroupInfoList.get(0);

        List<SJmoExdSubsystemInfoMgr> exdSubsysInfoList =
                (List<SJmoExdSubsystemInfoMgr>) _dc.getCache(SJmoGetExdSubsystemInfoMgr.class);
        if (exdSubsysInfoList != null && exdSubsysInfoList.size() > 0)
            _exdSubsysInfoMgr = exdSubsysInfoList.get(0);

        List<SJmoExdProfileInfoMgr> exdProfileInfoList =
                (List<SJmoExdProfileInfoMgr>) _dc.getCache(SJmoGetExdProfileInfoMgr.class);
        if (exdProfileInfoList != null && exdProfileInfoList.size() > 0)
            _exdProfileInfoMgr = exdProfileInfoList.get(0);

        // DP-VOL Status
        if (this.getByVolumeType() == 3) {
            // DP-VOL status is looked up only when getByVolumeType returns 3; for any other type
            // _dpVolStatusInfo stays null.
            List<SJmoThinProvisioningVolumesStatus> dpVolStatusInfoList = 
                (List<SJmoThinProvisioningVolumesStatus>) _dc.getCache(SJmoGetThinProvisioningVolumesStatus.class);
            if ( dpVolStatusInfoList != null ) {
                // The utility receives this object and the whole status list, and its result is
                // stored as returned.
                _dpVolStatusInfo = SJctrPoolUtility.getDPVolumesStatusInfo(this, dpVolStatusInfoList);
            }
        }

        // Virtual-storage data comes last and reads the resource group and virtual box caches.
        this.createHuvmVirtualData();
    }

    /**
     * LDEV基本情報
     */
    private void createLdevDetail()
    {
        // The detail cache is mandatory: a null list or an index that is not found reports error
        // 30, 22, 105134 through SJctrCVSUtility.output_Error.
        List listData = _dc.getCache(SJmoGetLdevDetail.class);
        if (listData == null)
            SJctrCVSUtility.output_Error(30, 22, 105134);
        // The key is this object, so the list must be sorted by LDEV index.
        int index = Collections.binarySearch(listData, this);
        if (index < 0)
            SJctrCVSUtility.output_Error(30, 22, 105134);
        SJmoLdevDetail ldev = (SJmoLdevDetail) listData.get(index);

        // LDEV基本情報
        super.setBasicData(ldev);
        // Each setter copies one group of fields from the cached entry into this object so that
        // later getters read this LDEV's values directly; afterwards this LDEV's LBA size is added
        // to _lTotalLbaSize, which starts at 0.
        super.setSizeData(ldev);
        super.setExternalData(ldev);
        super.setLUPathData(ldev);
        super.setPoolData(ldev);
        super.setVdevData(ldev);
        super.setVmaData(ldev);
        super.setBSystemLu(ldev.getBSystemLu());
        super.setBUserLu(ldev.getBUserLu());
        super.setBAluaMode(ldev.getBAluaMode());

        // LDEVの総容量
        _lTotalLbaSize += this.getLLDEVLBASize();
    }

    /**
     * LDEV Nickname 情報
     */
    private void createLdevNickname()
    {
        List listData = _dc.getCache(SJmoGetLdevNicknameInfo.class);
        // A missing cache or a missing entry leaves the field null.
        if (listData == null) return;

        int index = Collections.binarySearch(listData, this);
        if (index >= 0)
            _ldevNicknameInfo =
                    (SJmoLdevNicknameInfo) listData.get(index);
    }

    /**
     * LDEV Status情報
     */
    private void createLdevStatus()
    {
        boolean rtn = false;
        List listData = _dc.getCache(SJmoGetLdevStatusInfo.class);
        if (listData == null) return;

        // Search keyed on this LDEV's index; the status cache must be sorted by LDEV index.
        int index = Collections.binarySearch(listData, this);
        if (index >= 0)
            _ldevStatusInfo =
                    (SJmoLdevStatusInfo) listData.get(index);
    }

    /**
     *  LDEV Pin Status
     */
    private void createLdevPinStatus()
    {
        // LDEV Pin Status
        SanResponse responseData = (SanResponse) _dc
                .getCache(SJctrGetPinInfoOfLdevs.class).get(0);
        // The first element of the pin-info cache is a SanResponse, and getPinErrorLDEVList turns
        // it into the list of LDEVs with pin errors.
        List<SJmoLdevIndex> pinErrorLDEVList = SJctrLdevUtility
                .getPinErrorLDEVList(null, responseData);

        // Pin障害LDEVに含まれるか判定
        if (Collections.binarySearch((ArrayList) pinErrorLDEVList, this,
                new SJctrLdevIndexComparator()) >= 0)
        {
            // The pin-error list is cast to ArrayList and must be sorted for
            // SJctrLdevIndexComparator; a hit at index 0 or higher marks this LDEV as pinned.
            _ldevPinStatus = true;
        } else
        {
            _ldevPinStatus = false;
        }
    }

    /**
     * LDEV UUID Info
     */
    private void createUuid()
    {
        List listData = _dc.getCache(SJmoGetLdevUuidInfo.class);
        // A missing UUID cache leaves _ldevUuidInfo null.
        if (listData == null) return;

        int index = Collections.binarySearch(listData, this);
        if (index >= 0)
            _ldevUuidInfo =
                    (SJmoLdevUuidInfo) listData.get(index);
    }

    /**
     * LDEV Guard情報
     */
    private void createLdevGuard()
    {
        List listData = _dc.getCache(SJmoGetLdevGuardInfo.class);
        // A missing guard cache leaves _ldevGuardInfo null.
        if (listData == null) return;

        int index = Collections.binarySearch(listData, this);
        if (index >= 0)
            _ldevGuardInfo =
                    (SJmoLdevGuardInfo) listData.get(index);
    }

    /**
     * LDEV LUSE情報
     */
    private void createLdevLUSE()
    {
        // A LUSE member count of exactly 1 means a plain LDEV: _luseList stays empty and
        // getTargetLdevIndex returns this object.
        if (this.getSLUSEEmlCount() == 1) return; // LUSE情報なし

        List listData = _dc.getCache(SJmoGetLdevLuseInfo.class);
        if (listData == null) return;

        // A count above 1 means this LDEV heads the LUSE and has its own entry in the LUSE cache;
        // any other count is treated as a member in the else branch.
        if (this.getSLUSEEmlCount() > 1) // LDEVがHeader
        {
            int index = Collections.binarySearch(listData, this);
            // A header with no LUSE cache entry leaves _luseList empty.
            if (index < 0) return;
            SJmoLdevLuseInfo ldev =
                    (SJmoLdevLuseInfo) listData.get(index);

            // LUSE情報
            List luseList = ldev.getAlLUSELdevIndex();
            // The header goes first, so getTargetLdevIndex returns it. Each member then gets its
            // own properties object and adds its LBA size. Example: a 1000-block header listing
            // two other LDEVs of 1000 blocks each ends with _lTotalLbaSize 3000.
            _luseList.add(this);
            // LUSE構成LDEVを取得
            for (int i = 0; i < luseList.size(); i++)
            {
                SJmoLdevIndex luseElemIdx = (SJmoLdevIndex) luseList
                        .get(i);
                // Member objects run only the constructor lookups, not setAllData, so their other
                // fields stay null.
                SJctrLdevPropertiesData luseElmData = 
                    new SJctrLdevPropertiesData(_dc, luseElemIdx);
                _luseList.add(luseElmData);
                _lTotalLbaSize += luseElmData.getLLDEVLBASize();
            }
        } else
        {

            // LDEVがLUSE Elem
            for (int iHeadIdx = 0; iHeadIdx < listData.size(); iHeadIdx++)
            {              
                // As a member, this LDEV scans every header entry and binary-searches that
                // header's member list, which must be sorted by LDEV index.
                SJmoLdevLuseInfo headLdev =
                        (SJmoLdevLuseInfo) listData.get(iHeadIdx);

                // LUSE情報
                List luseList = headLdev.getAlLUSELdevIndex();
                // 対象LDEVがLUSE情報内にあるか調べる
                int iThisElemIdx = Collections.binarySearch(luseList, this);
                if (iThisElemIdx < 0) { 
                    // Headers whose member list lacks this LDEV are passed over.
                    continue;
                }
                // The header object is added first, then one object for every index in that
                // header's member list, including this LDEV if it is listed; _lTotalLbaSize is not
                // increased on this path.
                _luseList.add(new SJctrLdevPropertiesData(_dc,headLdev));
                // header以外のLUSE elemを取得
                for (int luseIdx = 0; luseIdx < luseList.size(); luseIdx++)
                {
                    _luseList.add(new SJctrLdevPropertiesData(_dc,
                            (SJmoLdevIndex) luseList.get(luseIdx)));                    
                }
                // Only the first header that lists this LDEV is used.
                break;
            }
        }
    }

    /**
     * HDP Relation情報
     */
    private void createHDPRelation()
    {
        List listData = _dc.getCache(SJmoGetHDPRelation.class);
        if (listData == null) return;

        int index = Collections.binarySearch(listData, this);
        if (index >= 0)
        {
            // A relation with a negative pool ID is dropped, which leaves _hdpRelation null and
            // makes createPoolDetail do nothing.
            _hdpRelation =
                    (SJmoHDPRelation) listData.get(index);
            // Pool IDが設定されていない場合 Relationは未使用
            if (_hdpRelation.getIPoolId() < 0) _hdpRelation = null;
        }
    }

    /**
     * QuickShadow Relation情報
     */
    private void createQSRelation()
    {
        List listData = _dc.getCache(SJmoGetSnapshotVvolRelation.class);
        if (listData == null) return;

        int index = Collections.binarySearch(listData, this);
        if (index >= 0)
        {
            // Cascaded relations and relations with a negative S-VOL pool ID are discarded.
            _qsRelation =
                    (SJmoLocalReplicationPairVolInfo) listData.get(index);
            // カスケードまたはPool IDが設定されていない場合 Relationは未使用
            if (_qsRelation.isBCascade() || _qsRelation.getISVolPoolId() < 0) _qsRelation =
                    null;
        }
    }

    /**
     * Pool情報
     */
    private void createPoolDetail()
    {
        // No HDP relation means no pool lookup here.
        if (_hdpRelation == null) return;

        List listData = _dc.getCache(SJmoGetPoolDetail.class);
        if (listData == null) return;

        // A bare pool index that carries only the pool ID serves as the key, so the pool cache
        // must be sorted by pool ID.
        SJmoPoolIndex pool = new SJmoPoolIndex();
        pool.setPoolId(_hdpRelation.getIPoolId());
        int index = Collections.binarySearch(listData, pool);
        if (index >= 0)
        {
            _poolDetail =
                    (SJmoPoolDetail) listData.get(index);
        }
    }
    
    // QuickShadow Relation の Pool情報
    private void createQSPoolDetail()
    {
        if (_qsRelation == null) return;

        List listData = _dc.getCache(SJmoGetPoolDetail.class);
        if (listData == null) return;

        SJmoPoolIndex pool = new SJmoPoolIndex();
        // createQSRelation already discarded cascaded relations, so any relation that reaches here
        // is not cascaded and the key gets its S-VOL pool ID.
        if (!_qsRelation.isBCascade())
        {
            pool.setPoolId(_qsRelation.getISVolPoolId());
        }
        int index = Collections.binarySearch(listData, pool);
        if (index >= 0)
        {
            // A hit replaces the pool found through the HDP relation.
            _poolDetail =
                    (SJmoPoolDetail) listData.get(index);
        }
    }

    /**
     * Pool名称
     */
    private void createPoolName()
    {
        // Runs only when one of the relation lookups produced a pool.
        if (_poolDetail == null) return;

        List listData = _dc.getCache(SJmoGetPoolNameInfo.class);
        if (listData == null) return;

        SJmoPoolIndex poolIdx = new SJmoPoolIndex();
        poolIdx.setPoolId(_poolDetail.getPoolId());
        int index = Collections.binarySearch(listData, poolIdx);
        if (index >= 0)
        {
            SJmoPoolNameInfo poolNameInfo =
                    (SJmoPoolNameInfo) listData.get(index);
            // The name is written into the cached pool object itself, so every holder of that
            // cache entry sees it.
            _poolDetail.setPoolName(poolNameInfo.getStrName());
        }
    }

    /**
     * Pool Volume
     */
    private void createPoolVolumeDetail()
    {
        // Skipped when a pool was already found through a relation, or when getbPoolVol is false.
        if (_poolDetail != null) return;

        if (!this.getbPoolVol()) return;

        // PoolVolume Detail Info.
        List poolModelList = _dc.getCache(SJmoGetPoolDetail.class);
        if (poolModelList == null) return;

        SJmoPoolIndex poolIdx = new SJmoPoolIndex();
        // The key is the pool ID stored on this LDEV; the same key is reused for the name cache,
        // which must also be sorted by pool ID.
        poolIdx.setPoolId(this.getSPoolID());
        int index = Collections.binarySearch(poolModelList, poolIdx);
        if (index < 0) return;
        // If the name lookup fails below, this pool detail is still kept, just without a name set
        // here.
        _poolVolumeDetail = (SJmoPoolDetail) poolModelList.get(index);

        // PoolNameを取得する
        List nameModelList = _dc.getCache(SJmoGetPoolNameInfo.class);
        if (nameModelList == null) return;
        index = Collections.binarySearch(nameModelList, poolIdx);
        if (index < 0) return;
        SJmoPoolNameInfo poolNameInfo =
                (SJmoPoolNameInfo) nameModelList.get(index);

        // Like createPoolName, this writes into the cached pool object.
        _poolVolumeDetail.setPoolName(poolNameInfo.getStrName());

    }

    /**
     * PariryGroup情報
     */
    private void createPgDetail()
    {
        List listData = _dc.getCache(SJmoGetPgDetail.class);
        if (listData == null) return;

        // Key built from this LDEV's getIFB4 and getIPG values; the parity group cache must be
        // sorted in that key's order.
        SJmoPgIndex pgIdx = new SJmoPgIndex();
        pgIdx.setFB4(this.getIFB4());
        pgIdx.setPG(this.getIPG());
        int index = Collections.binarySearch(listData, pgIdx);
        if (index >= 0)
        {
            _pgDetail =
                    (SJmoPgDetail) listData.get(index);
        }
    }

    /**
     * PariryGroup Encription情報
     */
    private void createPgEncryption()
    {
        List listData = _dc.getCache(SJmoGetPgEncryptionInfo.class);
        if (listData == null) return;

        // Same parity group key, searched in the encryption cache.
        SJmoPgIndex pgIdx = new SJmoPgIndex();
        pgIdx.setFB4(this.getIFB4());
        pgIdx.setPG(this.getIPG());
        int index = Collections.binarySearch(listData, pgIdx);
        if (index >= 0)
        {
            _pgEncryption =
                    (SJmoPgEncryptionInfo) listData.get(index);
        }
    }

    /**
     * PariryGroup InterLeaveリスト
     */
    private void createPgInterlerave()
    {
        List listData = _dc.getCache(SJmoGetPgScatteredInfo.class);
        if (listData == null) return;

        SJmoPgIndex pgIdx = new SJmoPgIndex();
        pgIdx.setFB4(this.getIFB4());
        pgIdx.setPG(this.getIPG());
        int index = Collections.binarySearch(listData, pgIdx);
        if (index >= 0)
        {
            // A direct hit means this group is the head: the list starts with this group's key,
            // followed by its members.
            _scatteredPgList = new ArrayList<SJmoPgIndex>();
            _scatteredPgList.add(pgIdx);
            SJmoPgScatteredInfo scatteredInfo =
                    (SJmoPgScatteredInfo) listData.get(index);
            _scatteredPgList.addAll(scatteredInfo.getAlPgIndex());
        } else
        {
            // 先頭PG以外の場合
            for (int scPgIdx = 0; scPgIdx < listData.size(); scPgIdx++)
            {
                // Otherwise every head's member list is binary-searched and must be sorted; the
                // first head that contains this group gives the head followed by its members.
                SJmoPgScatteredInfo headPg =
                        (SJmoPgScatteredInfo) listData.get(scPgIdx);
                List scPgList = headPg.getAlPgIndex();
                int hitIdx = Collections.binarySearch(scPgList, pgIdx);
                if (hitIdx >= 0)
                {
                    _scatteredPgList = new ArrayList<SJmoPgIndex>();
                    // The head entry itself goes first, so index 0 is the head group in both
                    // branches.
                    _scatteredPgList.add(headPg);
                    _scatteredPgList.addAll(scPgList);
                    break;
                }
            }
        }
    }

    /**
     * SSID情報
     */
    private void createSsid()
    {
        List listData = _dc.getCache(SJmoGetSsidDetail.class);
        if (listData == null) return;

        // Linear scan, because each entry covers a range. Example: with matching LDKC and CU and a
        // range from 0x00 to 0x3F, LDEV 0x10 matches since both bounds are inclusive; the first
        // match wins.
        for (int i = 0; i < listData.size(); i++)
        {
            SJmoSsidDetail ssid =
                    (SJmoSsidDetail) listData.get(i);
            if (ssid.getLDKC() == this.getSLdkc() && ssid.getCU() == this.getSCu())
            {
                if (ssid.getStartLDEV() <= this.getSLdev()
                        && this.getSLdev() <= ssid.getEndLDEV())
                {
                    _ssidDetail = ssid;
                    break;
                }
            }
        }
    }

    /**
     * CLPR情報
     */
    private void createClpr()
    {
        List listData = _dc.getCache(SJmoGetClprInfo.class);
        if (listData == null) return;

        SJmoClprIndex clprIndex = new SJmoClprIndex();
        // The key carries only the CLPR number from this LDEV's detail.
        clprIndex.setSClpr(this.getSCLPR());

        int index = Collections.binarySearch(listData, clprIndex);
        if (index >= 0)
        {
            _clprInfo =
                    (SJmoClprInfo) listData.get(index);

        }
    }

    private void createAllDKC()
    {
        List listData = _dc.getCache(SJmoGetAllDKCInfo.class);
        if (listData == null) return;

        // The whole DKC list is kept, and strMpName walks it.
        _allDKCInfoList = listData;
    }

    // 対象LDEVのローカルペア情報を取得する（初回の取得時のみ呼ばれる）
    private void createLocalPairInfo()
    {
        // The flag is set before any work, so this runs once per object even when _PairMng is null
        // or the method returns early.
        fInitLPair = true;   // createしたことを保証

        if (null != _PairMng)
        {
            // The list is reset only on this path; when _PairMng is null, the empty list from the
            // field initializer is returned.
            _targetPvolPairList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
            // For a LUSE this is the header LDEV, so pair data is collected for the header.
            SJmoLdevIndex targetVolume = this.getTargetLdevIndex();
            HashSet<SJmoTiPvolInfo> rootLdevSet = new HashSet<SJmoTiPvolInfo>();

            SJmoTiPvolStatus tiPvolStatus = this.getTiPvolStatus();
            // tiPvolStatus comes from the first cached Ti PVOL status entry; if that cache was
            // empty, getTiPvolStatus returns null and no Ti PVOL entries are used.
            SJmoTiPvolInfo[] infos = (tiPvolStatus != null)
                ? tiPvolStatus.getTiPvolInfo() : new SJmoTiPvolInfo[0];
            // May be null; each use below checks for that.
            SJmoLocalReplicationPairVolInfo pairVolInfo =
                _PairMng.getLocalReplicationPairVolInfo(targetVolume);

            // 1.ペアが存在し、0x800000のVOLまたは0x400000以外のVOLの場合
            //   0x800000のVOLであればペアのrootLdevを取得し、cloneの場合は対象LDEVのrootLdevも取得
            if (null != pairVolInfo &&
                (pairVolInfo.isVolPos(8388608) || !pairVolInfo.isVolPos(4194304)))
            {
                // Roots collected: when the pair has position 8388608, the root of the pair's root
                // LDEV is added and, for a clone, the target's root as well; a pair with neither
                // flag adds nothing; no pair, or a pair with 4194304 but not 8388608, adds the
                // target's root.
                if (pairVolInfo.isVolPos(8388608))
                {
                    SJmoLdevIndex pairVolRootLdev = new SJmoLdevIndex();

                    pairVolRootLdev = pairVolInfo.getRootLdev();

                    // getRootLdevOnce searches the Ti P-VOL entries in infos; a null result adds
                    // nothing to the set.
                    SJmoTiPvolInfo pairRootLdev =
                        SJctrTiReplicationUtility.getRootLdevOnce(pairVolRootLdev, infos);
                    if (null != pairRootLdev)
                    {
                        rootLdevSet.add(pairRootLdev);
                    }
                    if (pairVolInfo.isBClone())
                    {
                        SJmoTiPvolInfo targetVolLdev =
                            SJctrTiReplicationUtility.getRootLdevOnce(targetVolume, infos);
                        if (null != targetVolLdev)
                        {
                            rootLdevSet.add(targetVolLdev);
                        }
                    }
                }
            }
            // ペアが存在しない場合などは対象LDEVのrootLdevを取得
            else
            {
                // Also reached when the pair exists with position 4194304 and without 8388608.
                SJmoTiPvolInfo targetVolLdev =
                    SJctrTiReplicationUtility.getRootLdevOnce(targetVolume, infos);
                if (null != targetVolLdev)
                {
                    rootLdevSet.add(targetVolLdev);
                }
            }

            // 2.対象LDEVのペアが指定のVOL種別の場合は_pairInfとして保持
            int [] siAndTiSvolFlag = new int[]
            {
                8,
                4,
                8388608,
            };
            // A pair matching one of the listed positions becomes _pairInf before the tree search;
            // position 8388608 sets bit 0x800000, the same value.
            if (null != pairVolInfo && SJctrReplicationUtility.checkLocalPairVolPos(pairVolInfo, siAndTiSvolFlag))
            {
                _pairInf = pairVolInfo;
                if (_pairInf.isVolPos(8388608))
                {
                    _iTiPairVolPosModel |= 0x800000;
                }
                // Bit 0x400000 is set only when position 4194304 comes with at least one S-VOL in
                // the pair.
                if (_pairInf.isVolPos(4194304) && _pairInf.getAlSVolIndex().size() > 0)
                {
                    _iTiPairVolPosModel |= 0x400000;
                }
            }

            // rootLdevが取得できない場合は終了
            if (rootLdevSet.size() == 0)
            {
                // With no root found, _pairInf may still hold the pair from step 2, and the P-VOL
                // list stays empty.
                return;
            }

            // The HashSet removes roots that are equal, for example when the pair's root and the
            // target's root are the same entry, so each tree is searched once.
            Object[] rootLdevArray = rootLdevSet.toArray();
            List<SJmoTiPvolInfo> rootLdevList = new ArrayList<SJmoTiPvolInfo>();
            for (Object rootLdevObj : rootLdevArray) {
                rootLdevList.add((SJmoTiPvolInfo)rootLdevObj);
            }
            // rootLdev配下のTiツリーのペアを取得
            List<SJmoLocalReplicationPairVolInfo> tiTreePairVolList =
                SJctrTiReplicationUtility.
                    getTiTreePairInfoListFromModelThrough(rootLdevList, _dc, _tiSnapshotPairList);

            List<SJmoLocalReplicationPairVolInfo> tiPairVolList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
            // Only tree pairs whose P-VOL index or own index equals the target's index are kept.
            int targetIndex = targetVolume.getIndex();
            for (SJmoLocalReplicationPairVolInfo treePairVolInfo : tiTreePairVolList)
            {
                // 対象LDEVがPVOLまたはSVOLとなっているペアのみ抽出
                if (treePairVolInfo.getPVolIndex().getIndex() == targetIndex ||
                    treePairVolInfo.getIndex() == targetIndex)
                {
                    tiPairVolList.add(treePairVolInfo);
                }
            }

            // すでにペアを取得済みの場合は、フローティングデバイスまたは0x400000のペアのみ対象とする
            boolean alreadyGetSvol = _pairInf != null;
            // alreadyGetSvol is fixed before the loop and reflects only step 2; when it is true,
            // non-floating pairs are skipped unless they have position 4194304, while
            // floating-device pairs always pass this check.
            int [] qs_Pvol = new int []
            {
                4194304,
            };
            
            for (SJmoLocalReplicationPairVolInfo pvol : tiPairVolList)
            {
                if (!SJctrTiReplicationUtility.isFloatingDevice(pvol))
                {
                    if (alreadyGetSvol)
                    {
                        // 3.すでにペアがある場合は0x400000以外のペアを除外
                        if (!SJctrReplicationUtility.checkLocalPairVolPos(pvol, qs_Pvol))
                        {
                            continue;
                        }
                    }
                }
                // The first accepted pair fills _pairInf when step 2 left it null; later pairs go
                // through setPvolPairList, which can drop duplicates.
                if (_pairInf == null)
                {
                    // 最初のペアは_pairInfとして保持
                    _pairInf = pvol;
                }
                // 2つ目以降はPVOLペアリストへ保持
                else
                {
                    setPvolPairList(pvol);
                }
                // 対象LDEVがPVOLかSVOLかを判定
                if (pvol.getPVolIndex().getIndex() == targetIndex)
                {
                    // Bits record the target's roles across all accepted pairs: as P-VOL it gets
                    // 0x400000, as S-VOL 0x800000, and both bits can be set.
                    _iTiPairVolPosModel |= 0x400000;
                }
                else if (pvol.getIndex() == targetIndex)
                {
                    _iTiPairVolPosModel |= 0x800000;
                }
            }

        }
    }

    // _pairInfのSVOLと同一PVOL・同一MUのペアでなければPVOLペアリストへ保持する
    private void setPvolPairList(SJmoLocalReplicationPairVolInfo pvol)
    {
        // Example: _pairInf has S-VOL X, and X's own pair has P-VOL P with MU 1; a candidate with
        // P-VOL P and MU 1 is dropped as a duplicate, while one with MU 2 is added.
        boolean dupFlg = false;
        // すでに保持しているペアのSVOLリスト
        ArrayList<SJmoLdevIndex> sVolIndexList = (ArrayList<SJmoLdevIndex>)_pairInf.getAlSVolIndex();
        for (SJmoLdevIndex sVolIndex : sVolIndexList)
        {
            SJmoLocalReplicationPairVolInfo sVolPairInfo = _PairMng.getLocalReplicationPairVolInfo(sVolIndex);
            if (sVolPairInfo != null)
            {
                // PVOLとMU番号が一致する場合は重複
                if (pvol.getPVolIndex().getIndex() == sVolPairInfo.getPVolIndex().getIndex() && pvol.getSMuNum() == sVolPairInfo.getSMuNum())
                {
                    dupFlg = true;
                    break;
                }
            }
        }
        if (!dupFlg)
        {
            // An empty S-VOL list means no candidate counts as a duplicate.
            _targetPvolPairList.add(pvol);
        }
    }

    // LUSE情報リスト
    public List<SJctrLdevPropertiesData> getLuseTableData()
    {
        // The live list; when it is not empty, index 0 is the LUSE header.
        return _luseList;
    }

    //  ポートLUN情報リスト
    public List<SJmoPortLunInfo> getPortLunInfoList()
    {
        return _portLunInfoList;
    }

    //  ポートホストグループ情報リスト
    public List<SJmoPortHostGroupInfo> getPortHostGroupInfoList()
    {
        return _portHostGroupInfoList;
    }

    public List<SJmoPortIscsiTargetInfo> getPortIscsiTargetInfoList()
    {
        return _portIscsiTargetInfoList;
    }

    /*
     * 	ここ以下にgetメッソドを書いていく
     */
    public SJmoHDPRelation getHdpRelation()
    {
        return _hdpRelation;
    }

    public SJmoLocalReplicationPairVolInfo getQsRelation()
    {
        return _qsRelation;
    }

    public SJmoPoolDetail getPoolDetail()
    {
        return _poolDetail;
    }

    public SJmoPoolDetail getPoolVolumeDetail()
    {
        return _poolVolumeDetail;
    }

    public SJmoPgDetail getPgDetail()
    {
        return _pgDetail;
    }

    public SJmoPgEncryptionInfo getPgEncryption()
    {
        return _pgEncryption;
    }

    public List<SJmoPgIndex> getScatteredPgList()
    {
        return _scatteredPgList;
    }

    public SJmoSsidDetail getSsidDetail()
    {
        return _ssidDetail;
    }

    public SJmoClprInfo getClprInfo()
    {
        return _clprInfo;
    }

    public SJmoLdevNicknameInfo getLdevNicknameInfo()
    {
        return _ldevNicknameInfo;
    }

    public SJmoLdevStatusInfo getLdevStatusInfo()
    {
        return _ldevStatusInfo;
    }

    /**
     * False unless the isHM lookup found this LDEV in the pin-error list.
     */
    public boolean getLdevPinStatus()
    {
        return _ldevPinStatus;
    }

    public SJmoLdevGuardInfo getLdevGuardInfo()
    {
        return _ldevGuardInfo;
    }

    public SJmoLdevUuidInfo getLdevUuidInfo()
    {
        return _ldevUuidInfo;
    }

    public long getTotalLbaSize()
    {
        // Covers this LDEV plus, for a LUSE header, every member; member objects and plain LDEVs
        // hold only their own size.
        return _lTotalLbaSize;
    }

    // 現在のMPBladeのIDに該当するMPBalde名称を取得する
    public String getCurentMP()
    {
        // Name for the current MP blade ID; empty string when no blade matches.
        return this.strMpName(this.getByCurrentMPBladeID());
    }

    // ユーザ指定のMPBladeのIDに該当するMPBalde名称を取得する
    public String getAssignMP()
    {
        // Same search, using the blade ID the user assigned.
        return this.strMpName(this.getByUserMPBladeID());
    }

    private String strMpName(int iMp)
    {
        // Walks each DKC's blades in order and returns the first name whose ID equals iMp;
        // _allDKCInfoList is filled by setAllData from the DKC cache.
        for (int i = 0; i < _allDKCInfoList.size(); i++)
        {
            SJmoAllDKCInfo dkc =
                    _allDKCInfoList.get(i);
            ArrayList<SJmoDKCInfo> dkcInfList = dkc.getDKCInfo();
            for (int j = 0; j < dkcInfList.size(); j++)
            {
                SJmoDKCInfo dkcInf =
                        dkcInfList.get(j);
                ArrayList<SJmoMPBladeInfo> mpBladeList =
                        dkcInf.getMPBladeInfo();
                for (int k = 0; k < mpBladeList.size(); k++)
                {
                    SJmoMPBladeInfo mpBlade =
                            mpBladeList
                                    .get(k);
                    if (mpBlade.getMpBladeId() == iMp)
                    {
                        return mpBlade.getMpBladeName();
                    }
                }
            }
        }
        // No matching blade, or no blades at all, gives an empty name.
        return "";
    }

    // 画面表示対象となるLDEVIndexを取得する
    public SJmoLdevIndex getTargetLdevIndex()
    {
        SJmoLdevIndex rtn = this;
        // A non-empty LUSE list has the header first for both header and member LDEVs, so this
        // returns the header.
        if (_luseList.size() > 0)
        {
            rtn = _luseList.get(0);
        }
        return rtn;
    }

    /**
     * Null when the manager cache was null or empty.
     */
    public SJmoLocalReplicationPairVolInfoMgr getPairMng()
    {
        return _PairMng;
    }

    public SJmoTrueCopyPairVolInfoMgr getTcPairMng()
    {
        return _TcPairMng;
    }

    public SJmoUniversalReplicatorPairVolInfoMgr getUrPairMng()
    {
        return _UrPairMng;
    }

    public SJmoHAPairVolInfoMgr getHaPairMng()
    {
        return _HaPairMng;
    }

    /**
     * QuickShadowリレーションのPool IDからPool名称を設定する
     */
    public void setQSPoolDataToLDEV(List LDEVQsRelationList, List PoolNameList)
    {
        // QuickShadowリレーションを取得して設定
        if (LDEVQsRelationList != null)
        {
            // The relation list must be sorted so that its entries compare with this object by
            // LDEV index.
            SJctrLdevPropertiesData LdevInfo = this;
            int index_QS = Collections.binarySearch(LDEVQsRelationList, LdevInfo);
            if (index_QS >= 0)
            {
                SJmoLocalReplicationPairVolInfo ldev_QS = (SJmoLocalReplicationPairVolInfo)LDEVQsRelationList.get(index_QS);
                SJmoPoolIndex pool = new SJmoPoolIndex();
                // The S-VOL pool ID of the relation found is the key for the name lookup.
                pool.setPoolId(ldev_QS.getISVolPoolId());
                if (PoolNameList != null)
                {
                    // PoolNameList must be sorted by pool ID; a hit writes the name into
                    // _poolDetail, whichever pool that field currently holds.
                    int poolIndex = Collections.binarySearch(PoolNameList, pool);
                    if (poolIndex >= 0)
                    {
                        // Pool名称設定
                        SJmoPoolNameInfo poolNameInfo = (SJmoPoolNameInfo)PoolNameList.get(poolIndex);
                        _poolDetail.setPoolName(poolNameInfo.getStrName());
                    }
                }
            }
        }
    }

    public SJmoHUVMVirtualLdev getVHuvmLdev()
    {
        return _VHuvmLdev;
    }

    public SJmoHUVMVirtualDkc getVHuvmDkc()
    {
        return _VHuvmDkc;
    }

    private void createHuvmVirtualData()
    {
        List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) _dc.getCache(SJmoGetRSGgetAllRsgs.class);
        
        if (allRsgsList != null && allRsgsList.size() > 0)
        {
            // Only the first resource-group cache entry is used; the resource group this LDEV
            // belongs to gives the virtual box index that keys the virtual DKC search.
            SJmoRSGgetRsg rsg = SJctrArrayGroupUtility.getBelongToRsg(this, allRsgsList.get(0).getRsgs());
            SJmoHUVMvboxIndex targetIndex = rsg.getRsgInfo().getVboxIndex();

            // 対象LDEVのRSが存在するDKCのVBOX情報を取得
            List<SJmoHUVMVirtualDkc> VboxList =
                    (List<SJmoHUVMVirtualDkc>) _dc.getCache(SJmoGetHUVMVirtualDkc.class);
            if (VboxList != null)
            {
                // VboxList must be sorted in the order its entries compare with a virtual box
                // index.
                int vBoxIndex = Collections.binarySearch(VboxList, targetIndex);
                if (vBoxIndex >= 0)
                {
                    _VHuvmDkc = VboxList.get(vBoxIndex);
                }
            }
        }

        // The virtual LDEV lookup runs even when no resource groups are cached.
        List<SJmoHUVMVirtualLdev> vssLdevList =
                (List<SJmoHUVMVirtualLdev>) _dc.getCache(SJmoGetHUVMVirtualLdev.class);
        if (vssLdevList != null && vssLdevList.size() > 0)
        {
            // Keyed on this LDEV's index; the list must be sorted by it.
            int vssLdevIndex = Collections.binarySearch(vssLdevList, this);
            if (vssLdevIndex >= 0) _VHuvmLdev = vssLdevList.get(vssLdevIndex);
        }
    }

    /**
     * 対象LDEVが仮想ボリュームか
     * @return true:仮想ボリューム false:物理ボリューム
     */
    public boolean isHuvmViertual()
    {
        // True only when both virtual records were found and the LDEV's getSVInfflag equals 1; any
        // missing part gives false.
        boolean rtn = true;
        if (this.getVHuvmLdev() == null)
        {
            rtn = false;
        } else if (this.getVHuvmDkc() == null)
        {
            rtn = false;
        } else if (this.getVHuvmLdev().getSVInfflag() != 1)
        {
            rtn = false; // 仮想ボリュームではない
        }
        return rtn;
    }

    // Local Info
    public SJmoTiPvolStatus getTiPvolStatus()
    {
        // First cached Ti P-VOL status, or null; createLocalPairInfo reads it through this getter.
        return _tiPvolStatus;
    }

    public SJmoTiSnapshotPairList getTiSnapshotPairList()
    {
        return _tiSnapshotPairList;
    }

    /**
     * 例外からも取得できるように 
     * 
     * @return 対象LDEVのローカルペア情報
     */
    public SJmoLocalReplicationPairVolInfo getPairInf()
    {
        // Lazy build on first access; both getters share fInitLPair, so the build happens at most
        // once per object.
        if (!fInitLPair) this.createLocalPairInfo(); // ここで取得
        return _pairInf;
    }

    /**
     * 対象LDEVのTiペアのうち、_pairInf以外に保持したPVOLペアのリスト
     * 
     * @return PVOLペアリスト
     */
    public List<SJmoLocalReplicationPairVolInfo> getTargetPvolPairList()
    {
        if (!fInitLPair) this.createLocalPairInfo(); // ここで取得
        return _targetPvolPairList;
    }
    
    /**
     * 
     * createLocalPairInfoで設定したTiペアのVOL位置フラグを返す
     * 
     * @return VOL位置フラグ
     */
    public int getTiPairVolPosModel()
    {
        // Does not start the lazy build, so it returns 0 until getPairInf or getTargetPvolPairList
        // has run.
        return _iTiPairVolPosModel;
    }
    
    // 全ldevをあとで利用できるように
    public List<SJmoLdevDetail> getLdevDetailList()
    {
        // The full cached detail list stored by setAllData, with no filtering.
        return _ldevDetailList;
    }

    public SJmoExDVirtualPgInfo getExdVirtualPgInfo()
    {
        // Null until setAllData runs, and afterwards whenever the cache is null or empty.
        return _exdVirtualPgInfo;
    }

    public SJmoExdPathGroupInfoMgr getExdPathGroupInfoMgr()
    {
        return _exdPathGoupInfoMgr;
    }

    public SJmoExdSubsystemInfoMgr getExdSubsystemInfoMgr()
    {
        return _exdSubsysInfoMgr;
    }

    public SJmoExdProfileInfoMgr getExdProfileInfoMgr()
    {
        return _exdProfileInfoMgr;
    }
    
          public SJmoThinProvisioningVolumesStatus getDPVOLStatusInfo(){
          // Null unless setAllData ran for volume type 3 with the status cache present.
          return _dpVolStatusInfo;
          }

}
