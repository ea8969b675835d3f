/*
 * Builds the property summary for one selected LU path. makeModelDirect queues fetches of LDEV,
 * port, LUN, host group, iSCSI target, CLPR, virtual storage and pool lists. makeDataObject reads
 * each list back by the same kind class, picks the entry matching the selection held by an
 * SJctrLunInfoPropertyDC, and packs the results into a list whose slot order makeSummary relies
 * on. makeSummary loads the utility objects and stores display strings under the KEY_ constants. A
 * lookup yields null for another controller type or when nothing matches, and most formatters then
 * show "?". The port's iSCSI test decides whether host group or iSCSI target data fill the host
 * fields.
 */
package lanvivan.sn2.controller.topwindow.comdialog.lundetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLuPathLdevIndex;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevUuidInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetThinProvisioningVolumesStatus;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;
import lanvivan.sn2.model.data.volume.SJmoThinProvisioningVolumesStatus;

/**
 * Uses the inherited directList, getBasicDataList, getDataController, getManageData and
 * getComUtility. makeModelDirect fills the request list, and makeDataObject consumes the fetched
 * results.
 */
public class SJctrLunInfoPropertySummaryModel extends SJctrSimpleDataModel {

	/**
	 * Keys under which makeSummary stores each display string in the manage data object. Whatever
	 * reads those entries must use the same strings, so changing a value detaches the field it
	 * names.
	 */
	public static final String KEY_LUN = "COM_LUN";
	public static final String KEY_LDEV = "COM_LDEV";
	public static final String KEY_LDEV_NAME = "COM_LDEV_NAME";
	public static final String KEY_UUID = "COM_UUID";
	public static final String KEY_HG_NAME = "COM_HG_NAME";
	public static final String KEY_HOSTMODE = "COM_HOSTMODE";
	public static final String KEY_HOSTMODE_OP = "COM_HOSTMODE_OP";
	public static final String KEY_PT_NAME = "COM_PT_NAME";

	/**
	 * LDEV and pool keys. Capacity, emulation, CLPR, volume type and attribute fall back to "?"
	 * when their source entry is null. The data direct map entry is an empty string when the LDEV
	 * has no mapped connection.
	 */
	public static final String KEY_CAP = "COM_CAP";
	public static final String KEY_EMU = "COM_EMU";
	public static final String KEY_CLPR = "COM_CLPR";
	public static final String KEY_VT = "COM_VT";
	public static final String KEY_LDEVATTR = "COM_LDEVATTR";
	public static final String KEY_ENCRYPTION = "COM_ENCRYPTION";
	public static final String KEY_ALUAUSED = "COM_ALUA_MODE";
	public static final String KEY_ALUASTATE = "COM_ASYM_STATE";
	public static final String KEY_T10PI = "COM_T10PI";
	public static final String KEY_DATA_DIRECT_MAP_LDEV = "COM_DATA_DIRECT_MAP_LDEV";
	public static final String KEY_CAPACITY_SAVING = "COM_CAPACITY_SAVING";
	public static final String KEY_CAPACITY_SAVING_STATUS = "COM_CAPACITY_SAVING_STATUS";
	public static final String KEY_DEDUPLICATION_DATA = "COM_DEDUPLICATION_DATA";
	
	/**
	 * Virtual storage keys, formatted by rsgUtil from the virtual LDEV and virtual DKC entries.
	 * Both entries are null when the selected LDEV has no virtual LDEV match, and the nulls are
	 * handed to rsgUtil unchanged.
	 */
	public static final String KEY_VSS_MDL_SN = "COM_VSS_MDL_SN";
	public static final String KEY_VSS_LDEVID = "COM_VSS_LDEVID";
	public static final String KEY_VSS_DEVNAME = "COM_VSS_DEVNAME";
	public static final String KEY_VSS_SSID = "COM_VSS_SSID";
	public static final String KEY_VSS_LDEVATTR = "COM_VSS_LDEVATTR";
	
	/**
	 * The three command device entries read "-" unless the LDEV is an LU path command device that
	 * is not a remote command device. KEY_ACCATTR needs both the LDEV detail and its guard entry.
	 */
	public static final String KEY_CMDDEVSEC = "COM_CMDDEVSEC";
	public static final String KEY_CMDDEVUSER = "COM_CMDDEVUSER";
	public static final String KEY_CMDDEVDEVGP = "COM_CMDDEVDEVGP";
	public static final String KEY_PATHNUM = "COM_PATHNUM";
	public static final String KEY_ACCATTR = "COM_ACC_ATTR";
	
	/**
	 * Utility objects copied from the owning SJctrUserController by getUtility. They stay null
	 * until makeSummary calls it, so no formatter below that uses them may run earlier.
	 */
	private SJctrComUtility comUtil = null;
	private SJctrLdevUtility ldevUtil = null;
	private SJctrPortUtility portUtil = null;
	private SJctrCapacityUtility capUtil = null;
	private SJctrPoolUtility poolUtil = null;
	private SJctrRsgUtility rsgUtil = null;

	public static final String KEY_COL_HOSTMODE = "COM_COL_HOSTMODE";
	public static final String KEY_HGN_ITA = "COM_HGN_ITA";
	/**
	 * Holds the iSCSI target name on iSCSI ports and SJctrPortUtility.STR_HYPHEN on every other
	 * port.
	 */
	public static final String KEY_ISCSI_TARGET_NAME = "COM_ISCSI_TARGET_NAME";
	/**
	 * Holds the port kind name from the port detail, or "?" when no port entry matched.
	 */
	public static final String KEY_PTTYPE = "COM_PTTYPE";

	/**
	 * Reads the lists fetched by the requests queued in makeModelDirect. Each step below appends
	 * exactly one element, null included, so the slot numbers that makeSummary casts by stay
	 * aligned. Inserting, removing or reordering an add here needs the same change in makeSummary,
	 * or its casts fail or read the wrong object.
	 */
	@Override
	public void makeDataObject() {
        
        // Slot order: 0 LUSE-combined LDEV, 1 LUN, 2 host group, 3 port, 4 CLPR, 5 UUID, 6
        // nickname, 7 guard, 8 virtual LDEV, 9 virtual DKC, 10 iSCSI target, 11 raw LDEV detail,
        // 12 LDEV with pool relation, 13 DP volume status list.
        ArrayList<Object> summaryList = new ArrayList<>();
        
		// LDEV情報取得
        List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)getBasicDataList(SJmoGetLdevDetail.class);
        List<SJmoLdevLuseInfo> luseInfoList = (List<SJmoLdevLuseInfo>)getBasicDataList(SJmoGetLdevLuseInfo.class);
        // The selected LDEV's detail, or null. It is also the key for the CLPR and virtual LDEV
        // searches and the base of the pool relation object built further down.
        SJmoLdevDetail ldevDetailSummary = getLdevDetailSummary(ldevDetailList);
        // Combines the selected LDEV with the LUSE lists. The capacity shown later comes from this
        // object's total LBA size, not from the raw detail.
        SJctrLdevDetailLUSEInfo ldevDtlLuseSummary = SJctrLdevUtility.getLdevDetailLUListSEInfo(ldevDetailSummary, ldevDetailList, luseInfoList);
        summaryList.add(ldevDtlLuseSummary);

        // Port LUN情報
        List<SJmoPortLunInfo> ptLunList = (List<SJmoPortLunInfo>)getBasicDataList(SJmoGetPortLunInfo.class);
        summaryList.add(getPortLunSummary(ptLunList));
        
        // Port HostGroup情報
        List<SJmoPortHostGroupInfo> ptHgInfoList = (List<SJmoPortHostGroupInfo>)getBasicDataList(SJmoGetPortHostGroupInfo.class);
        summaryList.add(getPortHostGroupInfoSummary(ptHgInfoList));
        
        // Port 詳細情報
        List<SJmoPortDetail> ptDetail = (List<SJmoPortDetail>)getBasicDataList(SJmoGetPortDetail.class);
        summaryList.add(getPortDetailSummary(ptDetail));
            
        // CLPR関係
        List clprInfoList = getBasicDataList(SJmoGetClprInfo.class);
        // The search key carries only the CLPR number copied from the selected LDEV.
        SJmoClprIndex clprIndex = new SJmoClprIndex();
        // ldevDetailSummary is null when the selected LDEV is not in the detail list or the data
        // controller is not SJctrLunInfoPropertyDC. The CLPR lookup is then skipped and clprInfo
        // stays null.
        if(ldevDetailSummary != null) clprIndex.setSClpr(ldevDetailSummary.getSCLPR());        
        // Collections.binarySearch runs on the list exactly as fetched, without sorting. The CLPR
        // list must therefore already be ascending in the order SJmoClprInfo uses when compared
        // against an SJmoClprIndex. A negative result means no match and leaves clprInfo null.
        int index = (ldevDetailSummary != null) ? Collections.binarySearch(clprInfoList, clprIndex) : -1;
        SJmoClprInfo clprInfo = null;
        if(index >= 0){
            clprInfo = (SJmoClprInfo)clprInfoList.get(index);
        }
        // Added even when null, so every later slot keeps its position.
        summaryList.add(clprInfo);
        
        // UUID情報
        List<SJmoLdevUuidInfo> ldevUuidList = (List<SJmoLdevUuidInfo>)getBasicDataList(SJmoGetLdevUuidInfo.class);
        summaryList.add(getLdevUuidInfoSummary(ldevUuidList));
        
        // Nickname
        List<SJmoLdevNicknameInfo> ldevNicknameList = (List<SJmoLdevNicknameInfo>)getBasicDataList(SJmoGetLdevNicknameInfo.class);
        summaryList.add(getLdevNicknameInfoSummary(ldevNicknameList));
        
        // Guard
        List<SJmoLdevGuardInfo> ldevGrdList = (List<SJmoLdevGuardInfo>)getBasicDataList(SJmoGetLdevGuardInfo.class);
        summaryList.add(getLdevGrdInfoSummary(ldevGrdList));
        
        // VSS関係
        List huvmVLdev = getBasicDataList(SJmoGetHUVMVirtualLdev.class);
        SJmoHUVMVirtualLdev vLdev = null;
        if(huvmVLdev != null){
            // Searches the list as returned, with the LDEV detail itself as the key. The virtual
            // LDEV entries must compare against an SJmoLdevDetail and already be in ascending
            // order.
            int vLdevIndex = Collections.binarySearch(huvmVLdev, ldevDetailSummary);
            if(vLdevIndex >= 0) vLdev = (SJmoHUVMVirtualLdev)huvmVLdev.get(vLdevIndex);
        }
        summaryList.add(vLdev);
        
        SJmoHUVMVirtualDkc vDkc = null;
        // Always fetched, but searched only when a virtual LDEV was found. The key is that entry's
        // virtual box index, and the list is searched as returned.
        List allDkcInfo = getBasicDataList(SJmoGetHUVMVirtualDkc.class);
        if(vLdev != null){
            SJmoHUVMvboxIndex targetDkc = vLdev.getVBoxIndex();
            int vDkcIndex = Collections.binarySearch(allDkcInfo, targetDkc);
            if(vDkcIndex >= 0) vDkc = (SJmoHUVMVirtualDkc)allDkcInfo.get(vDkcIndex);
        }
        summaryList.add(vDkc);
     
        // IscsiTarget関係
        List<SJmoPortIscsiTargetInfo> itPtInfoList = (List<SJmoPortIscsiTargetInfo>)getBasicDataList(SJmoGetPortIscsiTargetInfo.class);
        summaryList.add(getIscsiTargetInfoSummary(itPtInfoList));
        
        // A second, identical lookup fills slot 11. Slot 0 holds the LUSE-combined view, while
        // makeSummary needs the plain SJmoLdevDetail for encryption, T10 PI, data direct map and
        // saving status.
        summaryList.add(getLdevDetailSummary(ldevDetailList));

		// プール関係
		List<SJmoHDPRelation> hdpRelationList = (List<SJmoHDPRelation>)getBasicDataList(SJmoGetHDPRelation.class);
		// Never null: the returned SJctrLDEVDetail always wraps the LDEV detail and carries the
		// pool relation only when one matched.
		summaryList.add(getLDEVDetailInfoSummary(ldevDetailSummary, hdpRelationList));

		//* DPボリューム関連の状態の情報を取得
		List<SJmoThinProvisioningVolumesStatus> thinProVolStatus = (List<SJmoThinProvisioningVolumesStatus>) getBasicDataList(SJmoGetThinProvisioningVolumesStatus.class);
		// Stored unfiltered. makeSummary picks the selected LDEV's entry through
		// SJctrPoolUtility.getDPVolumesStatusInfo and also passes the whole list to the saving
		// status formatter.
		summaryList.add(thinProVolStatus);

        // サマリー情報作成
        makeSummary(summaryList);

	}

	/**
	 * Returns the LDEV detail matching the selected path's LDKC, CU and LDEV numbers. It returns
	 * null when the data controller is not an SJctrLunInfoPropertyDC or no entry matches. The list
	 * is copied to an array and sorted by natural order before the search, so the list's own order
	 * does not matter and is left unchanged.
	 */
	public SJmoLdevDetail getLdevDetailSummary(List<SJmoLdevDetail> ldevDetailList){

        SJmoLdevDetail ret = null;

        SJctrDataController dc = getDataController();
        if(dc instanceof SJctrLunInfoPropertyDC){
            SJctrLunInfoPropertyDC propertyDc = (SJctrLunInfoPropertyDC)dc;
            
            // The selection is cast to SJctrLuPathLdevIndex. It carries the port, the host group
            // or iSCSI target number, the LUN and the LDEV coordinates that every lookup in this
            // class keys on.
            SJctrLuPathLdevIndex selectData = (SJctrLuPathLdevIndex)propertyDc.getSelectData();
            SJmoLdevIndex selectLdevIndex = new SJmoLdevIndex();
            selectLdevIndex.setLdevIndex(selectData.getLdkc(),selectData.getCu(),selectData.getLdev());

            Object[] data = ldevDetailList.toArray();
            Arrays.sort(data);
            // Arrays.binarySearch calls each element's compareTo with this bare index as the
            // argument. SJmoLdevDetail must therefore order itself against an SJmoLdevIndex
            // consistently with how it sorted. A negative index means not found.
            int index = Arrays.binarySearch(data, selectLdevIndex);
            if(index >= 0){
                ret = (SJmoLdevDetail)data[index];
            }
        }

        return ret;
	}

	/**
	 * Finds the LUN entry for the selected path in two steps. First a binary search over the
	 * ports, keyed by port number, then a linear scan of that port's LUNs for the selected host
	 * group. Returns null on no port match, no LUN match, or a controller of another type.
	 */
	public SJmoPortLunDetail getPortLunSummary(List<SJmoPortLunInfo> ptLunInfoList){

        SJmoPortLunDetail ret = null;

        SJctrDataController dc = getDataController();
        if(dc instanceof SJctrLunInfoPropertyDC){
            SJctrLunInfoPropertyDC propertyDc = (SJctrLunInfoPropertyDC)dc;
            
            SJctrLuPathLdevIndex selectData = (SJctrLuPathLdevIndex)propertyDc.getSelectData();
            SJmoPortIndex selectPortIndex = new SJmoPortIndex();
            selectPortIndex.setSPort(selectData.getPort());
            short selectHostGroup = selectData.getHostGroup();
            short selectLun = selectData.getLun();

            Object[] data = ptLunInfoList.toArray();
            Arrays.sort(data);
            int index = Arrays.binarySearch(data, selectPortIndex);
            if(index >= 0){
                SJmoPortLunInfo ptLunInfo = (SJmoPortLunInfo)data[index];
                // getAlHostGroupLun narrows the port's LUNs to the selected host group. The loop
                // keeps the first entry whose LUN number equals the selection and ignores any
                // later duplicate.
                ArrayList<SJmoPortLunDetail> ptLunDetailList = ptLunInfo.getAlHostGroupLun(selectHostGroup);
                for(SJmoPortLunDetail ptLunDetail : ptLunDetailList){
                    if(ptLunDetail.getSLUN() != selectLun) continue;
                    ret = ptLunDetail;
                    break;
                }
            }
        }

        return ret;
    }

	/**
	 * Uses the same two-step search as the LUN lookup: a binary search for the port, then the
	 * first host group in that port's list whose number equals the selection. Returns null
	 * otherwise.
	 */
	public SJmoHostGroupInfo getPortHostGroupInfoSummary(List<SJmoPortHostGroupInfo> ptHgInfoList){

        SJmoHostGroupInfo ret = null;

        SJctrDataController dc = getDataController();
        if(dc instanceof SJctrLunInfoPropertyDC){
            SJctrLunInfoPropertyDC propertyDc = (SJctrLunInfoPropertyDC)dc;
            
            SJctrLuPathLdevIndex selectData = (SJctrLuPathLdevIndex)propertyDc.getSelectData();
            SJmoPortIndex selectPortIndex = new SJmoPortIndex();
            selectPortIndex.setSPort(selectData.getPort());
            short selectHostGroup = selectData.getHostGroup();

            Object[] data = ptHgInfoList.toArray();
            Arrays.sort(data);
            int index = Arrays.binarySearch(data, selectPortIndex);
            if(index >= 0){
                SJmoPortHostGroupInfo ptHgInfo = (SJmoPortHostGroupInfo)data[index];
                ArrayList<SJmoHostGroupInfo> hgInfolList = ptHgInfo.getAlPortHostGroup();
                for(SJmoHostGroupInfo hgInfo : hgInfolList){
                    if(hgInfo.getSHostGroup() != selectHostGroup) continue;
                    ret = hgInfo;
                    break;
                }
            }
        }

        return ret;
    }

	/**
	 * Returns the port detail whose port number matches the selection, or null. makeSummary uses
	 * it for the port names and for the iSCSI test that chooses the host data source.
	 */
	public SJmoPortDetail getPortDetailSummary(List<SJmoPortDetail> ptDetailList){

        SJmoPortDetail ret = null;

        SJctrDataController dc = getDataController();
        if(dc instanceof SJctrLunInfoPropertyDC){
            SJctrLunInfoPropertyDC propertyDc = (SJctrLunInfoPropertyDC)dc;
            
            SJctrLuPathLdevIndex selectData = (SJctrLuPathLdevIndex)propertyDc.getSelectData();
            SJmoPortIndex selectPortIndex = new SJmoPortIndex();
            selectPortIndex.setSPort(selectData.getPort());

            Object[] data = ptDetailList.toArray();
            Arrays.sort(data);
            int index = Arrays.binarySearch(data, selectPortIndex);
            if(index >= 0){
                ret = (SJmoPortDetail)data[index];
            }
        }

        return ret;
    }

	/**
	 * Finds the selected LDEV's UUID entry with the same copy, sort and binary search as
	 * getLdevDetailSummary. Returns null when absent, which later shows as "?".
	 */
	public SJmoLdevUuidInfo getLdevUuidInfoSummary(List<SJmoLdevUuidInfo> ldevUuidList){

        SJmoLdevUuidInfo ret = null;

        SJctrDataController dc = getDataController();
        if(dc instanceof SJctrLunInfoPropertyDC){
            SJctrLunInfoPropertyDC propertyDc = (SJctrLunInfoPropertyDC)dc;
            
            SJctrLuPathLdevIndex selectData = (SJctrLuPathLdevIndex)propertyDc.getSelectData();
            SJmoLdevIndex selectLdevIndex = new SJmoLdevIndex();
            selectLdevIndex.setLdevIndex(selectData.getLdkc(),selectData.getCu(),selectData.getLdev());

            Object[] data = ldevUuidList.toArray();
            Arrays.sort(data);
            int index = Arrays.binarySearch(data, selectLdevIndex);
            if(index >= 0){
                ret = (SJmoLdevUuidInfo)data[index];
            }
        }

        return ret;
    }

    /**
     * Returns the selected LDEV's nickname entry, or null. The name shown is its nickname string,
     * or "?" when the entry is null.
     */
    public SJmoLdevNicknameInfo getLdevNicknameInfoSummary(List<SJmoLdevNicknameInfo> ldevNickList){

        SJmoLdevNicknameInfo ret = null;

        SJctrDataController dc = getDataController();
        if(dc instanceof SJctrLunInfoPropertyDC){
            SJctrLunInfoPropertyDC propertyDc = (SJctrLunInfoPropertyDC)dc;
            
            SJctrLuPathLdevIndex selectData = (SJctrLuPathLdevIndex)propertyDc.getSelectData();
            SJmoLdevIndex selectLdevIndex = new SJmoLdevIndex();
            selectLdevIndex.setLdevIndex(selectData.getLdkc(),selectData.getCu(),selectData.getLdev());

            Object[] data = ldevNickList.toArray();
            Arrays.sort(data);
            int index = Arrays.binarySearch(data, selectLdevIndex);
            if(index >= 0){
                ret = (SJmoLdevNicknameInfo)data[index];
            }
        }

        return ret;
    }

	/**
	 * Returns the selected LDEV's guard entry, or null. Without it the access attribute shows "?"
	 * even when the LDEV detail exists.
	 */
	public SJmoLdevGuardInfo getLdevGrdInfoSummary(List<SJmoLdevGuardInfo> ldevGrdList){

        SJmoLdevGuardInfo ret = null;

        SJctrDataController dc = getDataController();
        if(dc instanceof SJctrLunInfoPropertyDC){
            SJctrLunInfoPropertyDC propertyDc = (SJctrLunInfoPropertyDC)dc;
            
            SJctrLuPathLdevIndex selectData = (SJctrLuPathLdevIndex)propertyDc.getSelectData();
            SJmoLdevIndex selectLdevIndex = new SJmoLdevIndex();
            selectLdevIndex.setLdevIndex(selectData.getLdkc(),selectData.getCu(),selectData.getLdev());

            Object[] data = ldevGrdList.toArray();
            Arrays.sort(data);
            int index = Arrays.binarySearch(data, selectLdevIndex);
            if(index >= 0){
                ret = (SJmoLdevGuardInfo)data[index];
            }
        }

        return ret;
    }

	/**
	 * Queues fourteen direct requests, one for each kind class that makeDataObject passes to
	 * getBasicDataList. A new lookup there needs a matching request here.
	 */
	@Override
	protected void makeModelDirect() {
        // ＬＤＥＶ詳細情報
        SJmoGetKind_IF ldevDetail_kind = new SJmoGetLdevDetail();
        // Each request passes a null range and an empty filter list. The selection is applied
        // afterwards, by the lookups in this class.
        SJmoGetRange_IF ldevDetail_range = null;
        ArrayList<SJmoSearchTerm_IF>  ldevDetail_filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect ldevDetail_direct = new SJmoGetDirect(ldevDetail_kind,ldevDetail_range,ldevDetail_filterList);
        // Each request is wrapped in SJctrGetDirectWrapper before it is appended to directList.
        // Every request below follows the same pattern.
        directList.add(new SJctrGetDirectWrapper(ldevDetail_direct));
        
        // Lun情報
        SJmoGetKind_IF portLun_kind = new SJmoGetPortLunInfo();
        SJmoGetRange_IF portLun_range = null;
        ArrayList<SJmoSearchTerm_IF>  portLun_filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect portLun_direct = new SJmoGetDirect(portLun_kind,portLun_range,portLun_filterList);
        directList.add(new SJctrGetDirectWrapper(portLun_direct));
        
        // HostGroup情報
        SJmoGetKind_IF portHostGroup_kind = new SJmoGetPortHostGroupInfo();
        SJmoGetRange_IF portHostGroup_range = null;
        ArrayList<SJmoSearchTerm_IF>  portHostGroup_filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect portHostGroup_direct = new SJmoGetDirect(portHostGroup_kind,portHostGroup_range,portHostGroup_filterList);
        directList.add(new SJctrGetDirectWrapper(portHostGroup_direct));
        
        // Port情報
        SJmoGetKind_IF portDetail_kind = new SJmoGetPortDetail();
        SJmoGetRange_IF portDetail_range = null;
        ArrayList<SJmoSearchTerm_IF>  portDetail_filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect portDetail_direct = new SJmoGetDirect(portDetail_kind,portDetail_range,portDetail_filterList);
        directList.add(new SJctrGetDirectWrapper(portDetail_direct));
        
        // CLPR情報
        SJmoGetKind_IF clprInfo_kind = new SJmoGetClprInfo();
        SJmoGetRange_IF clprInfo_range = null;
        ArrayList<SJmoSearchTerm_IF>  clprInfo_filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect clprInfo_direct = new SJmoGetDirect(clprInfo_kind,clprInfo_range,clprInfo_filterList);
        directList.add(new SJctrGetDirectWrapper(clprInfo_direct));
        
        // ＬＤＥＶ LUSE情報
        SJmoGetKind_IF luseInfo_kind = new SJmoGetLdevLuseInfo();
        SJmoGetRange_IF luseInfo_range = null;
        ArrayList<SJmoSearchTerm_IF>  luseInfo_filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect luseInfo_direct = new SJmoGetDirect(luseInfo_kind,luseInfo_range,luseInfo_filterList);
        directList.add(new SJctrGetDirectWrapper(luseInfo_direct));
        
        // ＬＤＥＶ UUID情報
        SJmoGetKind_IF uuidInfo_kind = new SJmoGetLdevUuidInfo();
        SJmoGetRange_IF uuidInfo_range = null;
        ArrayList<SJmoSearchTerm_IF>  uuidInfo_filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect uuidInfo_direct = new SJmoGetDirect(uuidInfo_kind,uuidInfo_range,uuidInfo_filterList);
        directList.add(new SJctrGetDirectWrapper(uuidInfo_direct));
        
        // ＬＤＥＶ Nickname情報
        SJmoGetKind_IF ldevNickInfo_kind = new SJmoGetLdevNicknameInfo();
        SJmoGetRange_IF ldevNickInfo_range = null;
        ArrayList<SJmoSearchTerm_IF>  ldevNickInfo_filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect ldevNickInfo_direct = new SJmoGetDirect(ldevNickInfo_kind,ldevNickInfo_range,ldevNickInfo_filterList);
        directList.add(new SJctrGetDirectWrapper(ldevNickInfo_direct));
        
        // ＬＤＥＶ Guard情報
        SJmoGetKind_IF grdInfo_kind = new SJmoGetLdevGuardInfo();
        SJmoGetRange_IF grdInfo_range = null;
        ArrayList<SJmoSearchTerm_IF>  grdInfo_filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect grdInfo_direct = new SJmoGetDirect(grdInfo_kind,grdInfo_range,grdInfo_filterList);
        directList.add(new SJctrGetDirectWrapper(grdInfo_direct));
        
        // ＶＳＳ VirtualLdev情報
        SJmoGetKind_IF vLdev_kind = new SJmoGetHUVMVirtualLdev();
        SJmoGetRange_IF vLdev_range = null;
        ArrayList<SJmoSearchTerm_IF>  vLdev_filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect vLdev_direct = new SJmoGetDirect(vLdev_kind,vLdev_range,vLdev_filterList);
        directList.add(new SJctrGetDirectWrapper(vLdev_direct));
        
        // ＶＳＳ VirtualDkc情報
        SJmoGetKind_IF vDkc_kind = new SJmoGetHUVMVirtualDkc();
        SJmoGetRange_IF vDkc_range = null;
        ArrayList<SJmoSearchTerm_IF>  vDkc_filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect vDkc_direct = new SJmoGetDirect(vDkc_kind,vDkc_range,vDkc_filterList);
        directList.add(new SJctrGetDirectWrapper(vDkc_direct));
        
        // IscsiTarget情報
        SJmoGetKind_IF it_kind = new SJmoGetPortIscsiTargetInfo();
        SJmoGetRange_IF it_range = null;
        ArrayList<SJmoSearchTerm_IF>  it_filterList = new ArrayList<>();
        SJmoGetDirect it_direct = new SJmoGetDirect(it_kind,it_range,it_filterList);
        directList.add(new SJctrGetDirectWrapper(it_direct));

		// プール関係
		// HDPプール－LDEV関連情報
		SJmoGetKind_IF hdpRelation_kind = new SJmoGetHDPRelation();
		SJmoGetRange_IF hdpRelation_range = null;
		ArrayList<SJmoSearchTerm_IF>  hdpRelation_filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect hdpRelation_direct = new SJmoGetDirect(hdpRelation_kind,hdpRelation_range,hdpRelation_filterList);
		directList.add(new SJctrGetDirectWrapper(hdpRelation_direct));

		//* DPボリューム関連の状態の情報を取得
		SJmoGetKind_IF tpVolStatus_kind = new SJmoGetThinProvisioningVolumesStatus();
		SJmoGetRange_IF tpVolStatus_range = null;
		ArrayList<SJmoSearchTerm_IF>  tpVolStatus_filterList = new ArrayList<>();
		SJmoGetDirect tpVolStatus_direct = new SJmoGetDirect(tpVolStatus_kind,tpVolStatus_range,tpVolStatus_filterList);
		directList.add(new SJctrGetDirectWrapper(tpVolStatus_direct));
	}

	/**
	 * Unpacks the slots built by makeDataObject and writes every display value into the manage
	 * data object. Host fields come from the host group entry or from the iSCSI target entry,
	 * depending on the port.
	 */
	protected void makeSummary(List<?> summaryList) {
        
        // Each cast names the type placed in that slot, and a mismatch throws ClassCastException.
        // A null slot passes its cast and reaches the formatters, most of which turn it into "?".
        SJctrLdevDetailLUSEInfo ldevDetail = (SJctrLdevDetailLUSEInfo)summaryList.get(0);
        SJmoPortLunDetail ptLunDetail = (SJmoPortLunDetail)summaryList.get(1);
        SJmoHostGroupInfo hgInfo = (SJmoHostGroupInfo)summaryList.get(2);
        SJmoPortDetail ptDetail = (SJmoPortDetail)summaryList.get(3);
        SJmoClprInfo clprInfo = (SJmoClprInfo)summaryList.get(4);
        SJmoLdevUuidInfo uuidInfo = (SJmoLdevUuidInfo)summaryList.get(5);
        SJmoLdevNicknameInfo ldevNickname = (SJmoLdevNicknameInfo)summaryList.get(6);
        SJmoLdevGuardInfo grdInfo = (SJmoLdevGuardInfo)summaryList.get(7);
        SJmoHUVMVirtualLdev vLdev = (SJmoHUVMVirtualLdev)summaryList.get(8);
        SJmoHUVMVirtualDkc  vDkc = (SJmoHUVMVirtualDkc)summaryList.get(9);
        SJmoIscsiTargetInfo itInfo = (SJmoIscsiTargetInfo)summaryList.get(10);
        SJmoLdevDetail ldevDetailModel = (SJmoLdevDetail)summaryList.get(11);
		SJctrLDEVDetail ctrLDEVDetail = (SJctrLDEVDetail)summaryList.get(12);
		List<SJmoThinProvisioningVolumesStatus> dpStatusInfoList = (List<SJmoThinProvisioningVolumesStatus>) summaryList.get(13);
		// Picks this LDEV's DP volume status from the full list. The result may be null and is
		// used only by the deduplication entry.
		SJmoThinProvisioningVolumesStatus dpStatusInfo = SJctrPoolUtility.getDPVolumesStatusInfo(ctrLDEVDetail, dpStatusInfoList);

        // ユーティリティ
        getUtility();
        SJctrDataObject summaryData = getManageData();
    
        // The getUtility call above must precede every setData call, because ldevUtil, portUtil,
        // capUtil, rsgUtil and poolUtil are null until it runs.
        summaryData.setData(KEY_LUN,        getLunID(ptLunDetail));
        summaryData.setData(KEY_LDEV,       getLdevID(ldevDetail));
        summaryData.setData(KEY_LDEV_NAME,  getLdevName(ldevNickname));
        // A non-iSCSI port takes its host name, host mode and options from the host group entry.
        // An iSCSI port takes them from the iSCSI target entry, converted by the overloads further
        // down.
        if(SJctrPortUtility.isIscsiPort(ptDetail) == false){
            summaryData.setData(KEY_UUID,       getUuID(uuidInfo,hgInfo));
            summaryData.setData(KEY_HG_NAME,    getHostGroupName(hgInfo));
            // No iSCSI target name applies on these ports, so that column shows a hyphen.
            summaryData.setData(KEY_ISCSI_TARGET_NAME,    SJctrPortUtility.STR_HYPHEN);
            summaryData.setData(KEY_HOSTMODE,   getHostMode(hgInfo));
            summaryData.setData(KEY_HOSTMODE_OP,getHostModeOption(hgInfo));
        }else{
            summaryData.setData(KEY_UUID,       getUuID(uuidInfo,itInfo));
            // On iSCSI ports the host group name column holds the target alias, and the target
            // name goes to its own column.
            summaryData.setData(KEY_HG_NAME,    getIscsiTargetAlias(itInfo));    // ニックネーム：iSCSI Target Alias
            summaryData.setData(KEY_ISCSI_TARGET_NAME,    getHostGroupName(itInfo));    // iSCSI Target Name
            summaryData.setData(KEY_HOSTMODE,   getHostMode(itInfo)); // iscsiターゲットの場合は、ホストモードとオプションをiscsiターゲットから取得
            summaryData.setData(KEY_HOSTMODE_OP,getHostModeOption(itInfo));
        }
        summaryData.setData(KEY_PT_NAME,    getPortName(ptDetail));
        summaryData.setData(KEY_PTTYPE,    getPortKindName(ptDetail));

        // Capacity is the LUSE-combined object's total LBA size, formatted by capUtil. The
        // following LDEV entries also read that combined object.
        summaryData.setData(KEY_CAP,        getCapacity(ldevDetail));
        summaryData.setData(KEY_EMU,        getEmulationType(ldevDetail));
        summaryData.setData(KEY_CLPR,       getClpr(clprInfo));
        summaryData.setData(KEY_VT,         getVolumeType(ldevDetail));
        summaryData.setData(KEY_LDEVATTR,   getAttribute(ldevDetail));
        summaryData.setData(KEY_CMDDEVSEC,  getCmdDevSec(ldevDetail));
        summaryData.setData(KEY_CMDDEVUSER, getCmdDevUser(ldevDetail));
        summaryData.setData(KEY_CMDDEVDEVGP,getCmdDevGrpDef(ldevDetail));
        summaryData.setData(KEY_PATHNUM,    getPathNum(ldevDetail));
        summaryData.setData(KEY_ACCATTR,    getAccAttr(ldevDetail, grdInfo));
        // Encryption, T10 PI and data direct map read the raw detail from slot 11, not the
        // LUSE-combined one.
        summaryData.setData(KEY_ENCRYPTION, ldevUtil.toEncryptionDisplay(ldevDetailModel));
        summaryData.setData(KEY_T10PI, ldevUtil.toT10PIDisplay(ldevDetailModel));
        summaryData.setData(KEY_DATA_DIRECT_MAP_LDEV, toDataDirectMapLdev(ldevDetailModel));
        summaryData.setData(KEY_ALUAUSED,   
            comUtil.getCVSUtility().getALUAModeDisplay(ldevDetail));
        summaryData.setData(KEY_ALUASTATE,  portUtil.toAluaStateDisplay(ptLunDetail));
        // Formatted before getDeduplicationData attaches the DP volume status to ctrLDEVDetail, so
        // this entry sees the object without that status.
        summaryData.setData(KEY_CAPACITY_SAVING, comUtil.getCVSUtility().toDataSavingDisplay(ctrLDEVDetail, false));
        summaryData.setData(KEY_CAPACITY_SAVING_STATUS, this.poolUtil.getSavingStatus(ldevDetailModel, dpStatusInfoList, true));
        // Comes after the saving entries because it changes ctrLDEVDetail by attaching
        // dpStatusInfo when one was found.
        summaryData.setData(KEY_DEDUPLICATION_DATA, getDeduplicationData(ctrLDEVDetail, dpStatusInfo));

        // VSS
        summaryData.setData(KEY_VSS_MDL_SN, rsgUtil.toDispStringVssModelSerialNo(vDkc));
        // The model and serial entry just above comes from the virtual DKC. This and the remaining
        // VSS entries come from the virtual LDEV, with ldevUtil passed in for ID and device name
        // formatting.
        summaryData.setData(KEY_VSS_LDEVID, rsgUtil.toDispStringVssLdevID(vLdev, ldevUtil));
        summaryData.setData(KEY_VSS_DEVNAME, rsgUtil.toDispStringVssDeviceName(vLdev, ldevUtil));
        summaryData.setData(KEY_VSS_SSID, rsgUtil.toDispStringVssSsid(vLdev));
        summaryData.setData(KEY_VSS_LDEVATTR, rsgUtil.toDispStringVssAttribute(vLdev));

	}
    
    /**
     * Copies the utility objects from the owning controller into the fields. It runs once per
     * makeSummary, so the fields reflect the owner at that moment.
     */
    private void getUtility(){
        // ユーティリティ
        SJctrUserController uc = (SJctrUserController)getDataController().getOwner();
        comUtil = uc.getComUtility();
        ldevUtil = comUtil.getLdevUtility();
        portUtil = comUtil.getPortUtility();
        capUtil = comUtil.getCapacityUtility();
        rsgUtil = comUtil.getRsgUtility();
		poolUtil = comUtil.getPoolUtility();
    }

    /**
     * Formats the LUN number, or returns "?" when no LUN entry matched. The user session setting
     * picks decimal, or the hexadecimal form that SJctrComUtility.toHexString produces with
     * arguments 4 and true.
     */
    private String getLunID(SJmoPortLunDetail ptLunDetail){
        String id="?";
        if(ptLunDetail != null){
            if(isLunIdNotationDec()){
                id = SJctrComUtility.toDecString(ptLunDetail.getSLUN());
            }else{
                id = SJctrComUtility.toHexString(ptLunDetail.getSLUN(),4,true);
            }
        }
        return id;
    }

    private String getLdevID(SJmoLdevDetail ldevDetail){
        String id="?";
        if(ldevDetail != null){
            id = ldevUtil.toLdevDisplay(ldevDetail);
        }
        return id;
    }

    private String getLdevName(SJmoLdevNicknameInfo ldevNickname){
        String name="?";
        if(ldevNickname != null){
            name = ldevNickname.getStrNickname();
        }
        return name;
    }

    /**
     * Returns "?" without a UUID entry. Otherwise the UUID is shown when util.isOpenVMSBit reports
     * the bit set, or when the UUID is empty. For example, a non-empty UUID with the bit clear
     * gives "-", and an empty UUID is returned as it is whatever the bit.
     */
    private String getUuID(SJmoLdevUuidInfo uuidInfo, SJmoHostGroupInfo hgInfo){
        String id="?";
        if(uuidInfo != null){
            SJctrLdevUtility util = getComUtility().getLdevUtility();
            // OpenVMSビットが立っていない場合、UUIDは表示しない
            if(!util.isOpenVMSBit(uuidInfo, hgInfo) && !uuidInfo.getStrUuid().equals("")){
                id = "-";
            }
            else{
                id = uuidInfo.getStrUuid();
            }
        }
        return id;
    }

    /**
     * Returns the host group nickname, or "?" when no host group matched.
     */
    private String getHostGroupName(SJmoHostGroupInfo hgInfo){
        String name="?";
        if(hgInfo != null){
            name = hgInfo.getStrHostgroupNickName();
        }
        return name;
    }
    /**
     * Used for iSCSI ports: returns the target name, not the alias, or "?" when no target matched.
     * makeSummary puts the result into the iSCSI target name column.
     */
    private String getHostGroupName(SJmoIscsiTargetInfo itInfo){
        String name="?";
        if(itInfo != null){
            name = itInfo.getStrIscsiTargetName();
        }
        return name;
    }

    /**
     * Returns the host mode text from portUtil for the host group, or "?" when none matched. The
     * iSCSI overload below passes null through to portUtil instead.
     */
    private String getHostMode(SJmoHostGroupInfo hgInfo){
        String mode = "?";
        if(hgInfo != null){
            mode = portUtil.toHostModeDisplay(hgInfo);
        }
        return mode;
    }

    /**
     * Lists the set bits of the host mode option BitSet as comma-separated decimal indices; for
     * example, bits 2, 13 and 40 give "2,13,40". An entry with no bits set, or a null entry, gives
     * an empty string rather than "?".
     */
    private String getHostModeOption(SJmoHostGroupInfo hgInfo){
        StringBuffer optionNumber = new StringBuffer();
        if(hgInfo != null){
            BitSet optbt = hgInfo.getBtOption();
            // Scans indices 0 through BitSet.size(). get returns false for any index past the set
            // bits, so every set bit is reached and no index error occurs.
            for(int optIndex=0; optIndex<=optbt.size(); optIndex++) {
                if(optbt.get(optIndex)) {
                	if(optionNumber.length() != 0) optionNumber.append(",");
                    optionNumber.append(optIndex);
                }
            }
        }
        return optionNumber.toString();
    }

    /**
     * Returns the port display name, or "?" when no port entry matched.
     */
    private String getPortName(SJmoPortDetail ptDetail){
        String name = "?";
        if(ptDetail != null){
            name = ptDetail.getStrPortDisplayName();
        }
        return name;
    }

    private String getArrayGroupNo(SJmoLdevDetail ldevDetail){
        String id="?";
        if(ldevDetail != null){
            id = ldevUtil.toArrayGroupDisplay(ldevDetail);
        }
        return id;
    }

    private String getRaidLevel(SJmoLdevDetail ldevDetail){
        String lev = "?";
        if(ldevDetail != null){
            lev = ldevUtil.toRaidLevelDisplay(ldevDetail);
        }
        return lev;
    }

    private String getDriveType(SJmoLdevDetail ldevDetail){
        String type = "?";
        if(ldevDetail != null){
            type = ldevUtil.toDriveTypeDisplay(ldevDetail);
        }
        return type;
    }

    /**
     * Converts the LUSE-combined total LBA size to a unit string with capUtil. Returns "?" when
     * that object is null.
     */
    private String getCapacity(SJctrLdevDetailLUSEInfo ldevDetail){
        String capa = "?";
        if(ldevDetail != null){
            capa = capUtil.toUnitString(ldevDetail.getLTotalLBASize());
        }
        return capa;
    }

    private String getEmulationType(SJmoLdevDetail ldevDetail){
        String type = "?";
        if(ldevDetail != null){
            type = ldevUtil.toEmuDisplay(ldevDetail);
        }
        return type;
    }

    /**
     * Returns the CLPR display, or "?" when the CLPR search found nothing or no LDEV matched.
     */
    private String getClpr(SJmoClprInfo clprInfo){
        String clpr = "?";
        if(clprInfo != null){
            clpr = ldevUtil.toClprDisplay(clprInfo);
        }
        return clpr;
    }

    private String getVolumeType(SJmoLdevDetail ldevDetail){
        String type = "?";
        if(ldevDetail != null){
            type = ldevUtil.toVolumeTypeDisplay(ldevDetail);
        }
        return type;
    }

    private String getAttribute(SJmoLdevDetail ldevDetail){
        String attribute = "?";
        if(ldevDetail != null){
            attribute = ldevUtil.toLdevAttributeDisplay(ldevDetail);
        }
        return attribute;
    }

    /**
     * Shows "-" when the LU path is not a command device or is a remote command device, and shows
     * the security setting otherwise. Returns "?" without an LDEV. The next two helpers apply the
     * same rule to authentication and device group definition.
     */
    private String getCmdDevSec(SJmoLdevDetail ldevDetail){
        String status = "?";
        if(ldevDetail != null){
            if((ldevDetail.getbLUPathCmdDev() == false) ||
               (ldevDetail.getbRmtComDev())){
                status = "-";
            }else{
                status = ldevUtil.toCommandDeviceSecurityDisplay(ldevDetail);
            }
        }
        return status;
    }

    private String getCmdDevUser(SJmoLdevDetail ldevDetail){
        String status = "?";
        if(ldevDetail != null){
            if((ldevDetail.getbLUPathCmdDev() == false) ||
               (ldevDetail.getbRmtComDev())){
                status = "-";
            }else{
                status = ldevUtil.toCommandDeviceAuthenticationDisplay(ldevDetail);
            }
        }
        return status;
    }

    private String getCmdDevGrpDef(SJmoLdevDetail ldevDetail){
        String status = "?";
        if(ldevDetail != null){
            if((ldevDetail.getbLUPathCmdDev() == false) ||
               (ldevDetail.getbRmtComDev())){
                status = "-";
            }else{
                status = ldevUtil.toDeviceGrpDifinitionDisplay(ldevDetail);
            }
        }
        return status;
    }

    private String getPathNum(SJmoLdevDetail ldevDetail){
        String status = "?";
        if(ldevDetail != null){
            status = ldevUtil.toPathDisplay(ldevDetail);
        }
        return status;
    }
    
    /**
     * Returns "?" without an LDEV. Returns an empty string when the direct map flag is off or
     * there is no connected LDEV index. Otherwise returns the connected LDEV formatted as an LDEV
     * ID.
     */
    private String toDataDirectMapLdev(SJmoLdevDetail ldevDetail){
		if(ldevDetail == null) return "?";
        String str = "";
        SJmoLdevIndex dmLdev = null;
        if(ldevDetail.getBDM()) dmLdev = ldevDetail.getCnctLDEVIndex();
        if(dmLdev != null){
            str = ldevUtil.toLdevDisplay(dmLdev);
        }
        return str;
    }
    
    /**
     * Returns "?" unless both the LDEV detail and the guard entry are present. The guard status
     * byte, the VMA flag and the extent flag go together to getGuardAttrStr.
     */
    private String getAccAttr(SJmoLdevDetail ldevDetail,SJmoLdevGuardInfo grdInfo){
        String status = "?";
        if((ldevDetail != null) && (grdInfo != null)){
            status = ldevUtil.getGuardAttrStr(grdInfo.getByLdevGuardStatus(), ldevDetail.getbVma(), 
                                              ldevDetail.getbExtent());
        }
        
        return status;
    }
    
    /**
     * Reads the LUN notation preference from the user session of the data controller's owner. True
     * means LUN numbers are shown in decimal.
     */
    private boolean isLunIdNotationDec(){
        boolean bRet = false;
        SJbaseUserSessionInterface userSession = getDataController().getOwner().getUserSession();
        bRet = SJctrPortUtility.isLunIdDecimal(userSession);
        return bRet;
    }
    
    /**
     * Adapts an iSCSI target to the host group form. A temporary SJmoHostGroupInfo carries only
     * the target's host mode, so the OpenVMS check in the host group overload can be reused. The
     * int host mode is narrowed to a byte, keeping only its low eight bits. When either argument
     * is null, null is passed on and the host group overload decides.
     */
    private String getUuID(SJmoLdevUuidInfo uuidInfo, SJmoIscsiTargetInfo itInfo){
        SJmoHostGroupInfo hgInfo = null;
        if((uuidInfo != null) && (itInfo != null)){
            hgInfo = new SJmoHostGroupInfo();
            byte hostMode = (byte)itInfo.getIHostMode();
            hgInfo.setByHostMode(hostMode);
        }
        return getUuID(uuidInfo,hgInfo);
    }
    
    /**
     * Returns the target alias, or "?" when no target matched. It is shown in the host group name
     * column for iSCSI ports.
     */
    private String getIscsiTargetAlias(SJmoIscsiTargetInfo itInfo){
        String name = "?";
        if(itInfo != null){
            name = itInfo.getStrIscsiTargetAlias();
        }
        return name;
    }
    
    private String getIscsiTargetName(SJmoHostGroupInfo itInfo){
        return SJctrPortUtility.STR_HYPHEN;
    }

    /**
     * Copies only the host mode into a fresh SJmoIscsiTargetInfo before formatting. A null target
     * reaches toHostModeDisplay as null, instead of becoming "?" here.
     */
    private String getHostMode(SJmoIscsiTargetInfo itInfo){
        SJmoIscsiTargetInfo iscsiTargetInfo = null;
        if(itInfo != null){
            iscsiTargetInfo = new SJmoIscsiTargetInfo();
            iscsiTargetInfo.setIHostMode(itInfo.getIHostMode());
        }
        return portUtil.toHostModeDisplay(iscsiTargetInfo);
    }

    /**
     * Moves the target's option BitSet into a temporary SJmoHostGroupInfo so the host group
     * formatter can list the bits. A null target gives an empty string.
     */
    private String getHostModeOption(SJmoIscsiTargetInfo itInfo){
        SJmoHostGroupInfo iscsiTargetInfo = null;
        if(itInfo != null){
            iscsiTargetInfo = new SJmoHostGroupInfo();
            iscsiTargetInfo.setBtOption(itInfo.getBtOption());
        }

        return getHostModeOption(iscsiTargetInfo);
    }
    
    /**
     * Returns the port kind name, or "?" when no port entry matched.
     */
    private String getPortKindName(SJmoPortDetail ptDetail){
        String name = "?";
        if(ptDetail != null){
            name = ptDetail.getStrPortKindName();
        }
        return name;
    }
    
    /**
     * Finds the iSCSI target of the selected path: a binary search for the port, then the first
     * target in that port's list whose number equals the selection. Returns null otherwise.
     */
    public SJmoIscsiTargetInfo getIscsiTargetInfoSummary(List<SJmoPortIscsiTargetInfo> ptItInfoList){

        SJmoIscsiTargetInfo ret = null;

        SJctrDataController dc = getDataController();
        if(dc instanceof SJctrLunInfoPropertyDC){
            SJctrLunInfoPropertyDC propertyDc = (SJctrLunInfoPropertyDC)dc;
            
            SJctrLuPathLdevIndex selectData = (SJctrLuPathLdevIndex)propertyDc.getSelectData();
            SJmoPortIndex selectPortIndex = new SJmoPortIndex();
            selectPortIndex.setSPort(selectData.getPort());
            // The selection's host group field doubles as the iSCSI target number on iSCSI ports.
            short selectIscsiTarget = selectData.getHostGroup();

            Object[] data = ptItInfoList.toArray();
            Arrays.sort(data);
            int index = Arrays.binarySearch(data, selectPortIndex);
            if(index >= 0){
                SJmoPortIscsiTargetInfo ptItInfo = (SJmoPortIscsiTargetInfo)data[index];
                ArrayList<SJmoIscsiTargetInfo> itInfolList = ptItInfo.getAlPortIscsiTarget();
                for(SJmoIscsiTargetInfo itInfo : itInfolList){
                    if(itInfo.getSIscsiTarget() != selectIscsiTarget) continue;
                    ret = itInfo;
                    break;
                }
            }
        }

        return ret;
    }

	/**
	 * LDEV詳細情報/プール－LDEV関連情報の２つの情報を基に、SJctrLDEVDetailを返します
	 * @param ldevDetailSummary LDEV詳細情報
	 * @param hdpRelationList プール－LDEV関連情報
	 * @return LDEV詳細情報/プール－LDEV関連情報の２つの情報を含むSJctrLDEVDetail
	 */
	public SJctrLDEVDetail getLDEVDetailInfoSummary(SJmoLdevDetail ldevDetailSummary, List<SJmoHDPRelation> hdpRelationList) {
		// Always returns a new object wrapping ldevDetailSummary, even when that is null. Only the
		// pool relation is optional.
		SJctrLDEVDetail ldevDetail = new SJctrLDEVDetail();
		SJmoHDPRelation ret = null;
		ldevDetail.setDetailData(ldevDetailSummary);

		SJctrDataController dc = getDataController();
		if(dc instanceof SJctrLunInfoPropertyDC){
			SJctrLunInfoPropertyDC propertyDc = (SJctrLunInfoPropertyDC)dc;

			SJctrLuPathLdevIndex selectData = (SJctrLuPathLdevIndex)propertyDc.getSelectData();
			SJmoLdevIndex selectLdevIndex = new SJmoLdevIndex();
			selectLdevIndex.setLdevIndex(selectData.getLdkc(),selectData.getCu(),selectData.getLdev());

			// Uses the same copy, sort and search as the LDEV lookups, but over the HDP relation
			// list, keyed by the selected LDEV's coordinates.
			Object[] data = hdpRelationList.toArray();
			Arrays.sort(data);
			int index = Arrays.binarySearch(data, selectLdevIndex);
			if(index >= 0){
				ret = (SJmoHDPRelation)data[index];
				// Set only when a relation matched; otherwise the object carries the LDEV detail
				// alone.
				ldevDetail.setRelationData(ret);
			}
		}

		return ldevDetail;
	}

	/**
	 * 重複排除データ割合の表示用文字列を取得します。
	 * @param ldevDetail LDEV詳細情報＆プール－LDEV関連情報
	 * @param dpVolStatus DP-VOL状態情報
	 * @return 重複排除データ割合の表示用文字列を返却します
	 */
	private String getDeduplicationData(SJctrLDEVDetail ldevDetail, SJmoThinProvisioningVolumesStatus dpVolStatus ) {
		// Returns "?" only for a null detail. A missing DP volume status still goes on to
		// formatting.
		if(ldevDetail == null) return "?";

		// Attaches the DP volume status only when one was found. This changes the shared
		// ctrLDEVDetail object before toDeduplicationDataDisplay reads it.
		if(dpVolStatus != null) {
			ldevDetail.setDPVolStatus(dpVolStatus);
		}
		SJctrComCVSUtility cvsUty = getComUtility().getCVSUtility();
		return cvsUty.toDeduplicationDataDisplay(ldevDetail);
	}

}
