/*
 * Drives the data step of reconnecting iSCSI external paths. getModelDirect adds a port iSCSI
 * target path info request to the parent's requests, and checkModelData then requires that result
 * in the cache. getTargetPhysicalPathList picks paths either by selected ports or by external
 * storage port (same IP address) and rejects the whole selection if any path is unusable.
 * createConfirmData gathers the matching port details and target path info and caches them for the
 * confirmation table model. ptiSCSITargetPathInfoList is shared state: it is filled in
 * checkModelData and read by the later methods, so checkModelData must run before them.
 */
package lanvivan.sn2.controller.wizard.uvm.recnctextpaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetPathInfoIpAddressComparator;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrByiSCSITargetDataMode;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrMainteExtPathsConfirmData;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrMainteExtiSCSIPathsConfirmData;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * iSCSIパスの再接続
 */
public class SJctrRecnctExtiSCSIPathsDC extends SJctrRecnctExtPathsDC {

	private static final int DISP_ID = 0x1102071;
	/**
	 * Stays empty until checkModelData replaces it with the cached list; the binary searches in
	 * createConfirmData only give correct results if this list is ordered consistently with the
	 * port index key.
	 */
	private List<SJmoPortIscsiTargetPathInfo> ptiSCSITargetPathInfoList = Collections
			.emptyList();
	private SJctrIscsiTargetPathInfoIpAddressComparator ipaddtrssComp = new SJctrIscsiTargetPathInfoIpAddressComparator();

	/**
	 * Error codes used when selection is by external storage port rather than by ports.
	 */
	public static int RECNCTEXTPATHS_UNUSABLE_RSGPORT_EXTPORT = 0x32161;
	public static int RECNCTEXTPATHS_UNUSABLE_RSGPG_EXTPORT = 0x32162;

	public SJctrRecnctExtiSCSIPathsDC() {
		super(DISP_ID);
	}

	@Override
	protected void initDataModel() {
		SJctrByiSCSITargetDataMode byiSCSITargetDataModel = new SJctrByiSCSITargetDataMode();
		addDataObjectModel("COM_RECONNECTINFO",
				byiSCSITargetDataModel);
		addDataObjectModel("COM_FOOTER",
				new SJctrFooterDataModel());
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void checkModelData() {
		super.checkModelData();
		// Only null is rejected; an empty cached list passes and later lookups find nothing.
		ptiSCSITargetPathInfoList = (List<SJmoPortIscsiTargetPathInfo>) getCache(SJmoGetPortIscsiTargetPathInfo.class);
		if (ptiSCSITargetPathInfoList == null) {
			SJctrError err = new SJctrError(6, 22,
					RECNCTEXTPATHS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// PortIscsiTargetPathInfoのDirectを取得

		SJmoGetKind_IF kind = new SJmoGetPortIscsiTargetPathInfo();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		return set;
	}

	@Override
	protected List<SJmoExdPhysicalPathInfo> getTargetPhysicalPathList() {
		List<SJmoExdPhysicalPathInfo> targetPhysicalPathInfoList = Collections.emptyList();

		SJctrByiSCSITargetDataMode byiSCSITargetDataModel = (SJctrByiSCSITargetDataMode) getDataObjectModel("COM_RECONNECTINFO");
		// The selection mode decides both which paths are gathered and which error codes are
		// reported below.
		if( byiSCSITargetDataModel.isSelectByPorts() ) {
			targetPhysicalPathInfoList = getPhysicalPathInfoByPorts(exdPhysicalPathList);
		}else{
			targetPhysicalPathInfoList = getPhysicalPathInfoByExtStrgPort(exdPhysicalPathList);
		}

		// Error check
		SJmoExdPathGroupInfoMgr pathGrpMgr = (SJmoExdPathGroupInfoMgr) exdPathGrpMgrList
				.get(0);
		List<SJmoExdPathGroupInfo> pathGrpList = pathGrpMgr
				.getAlExdPathGroupInfo();
		// The first unusable path aborts the whole operation by throwing. The port check runs
		// before the external volume check.
		for (SJmoExdPhysicalPathInfo physicalPath : targetPhysicalPathInfoList) {
			if (!isUsablePhysicalPathAtPort(physicalPath, rsgUtil)) {
				SJctrError errInfo = new SJctrError(6, 22,
						RESULT_NORMAL);
				if( byiSCSITargetDataModel.isSelectByPorts() ){
					errInfo.setError(RECNCTEXTPATHS_UNUSABLE_RSGPORT_PATH2);
				}else{
					errInfo.setError(RECNCTEXTPATHS_UNUSABLE_RSGPORT_EXTPORT);
				}
				SJcException exp = errInfo.createException();
				throw exp;
			}
			if (!isUsablePhysicalPathAtExtVol(physicalPath, exdVolMgr,
					pathGrpList, rsgUtil)) {
				SJctrError errInfo = new SJctrError(6, 22,
						RESULT_NORMAL);
				if( byiSCSITargetDataModel.isSelectByPorts() ){
					errInfo.setError(RECNCTEXTPATHS_UNUSABLE_RSGPG_PATH2);
				}else{
					errInfo.setError(RECNCTEXTPATHS_UNUSABLE_RSGPG_EXTPORT);
				}
				SJcException exp = errInfo.createException();
				throw exp;
			}
		}
		return targetPhysicalPathInfoList;
	}

	@Override
	protected void createConfirmData(
			List<SJmoExdPhysicalPathInfo> targetPhysicalPathInfoList) {
		SJctrMainteExtiSCSIPathsConfirmData confirmData = new SJctrMainteExtiSCSIPathsConfirmData();
		confirmData.setExdPhysicalPathInfo(targetPhysicalPathInfoList);
		confirmData.setExdSubsystemInfoMgr(exdSubsystemMgrList);
		confirmData.setExdProfileInfoMgr(exdProfileMgrList);
		confirmData.setExdTargetPortInfoMgr(exdTargetPortMgrList);

		List<SJmoPortDetail> confirmPortDtlList = new ArrayList<SJmoPortDetail>(
				targetPhysicalPathInfoList.size());
		List<SJmoPortIscsiTargetPathInfo> confirmPtiSCSITargetPathInfoList = new ArrayList<SJmoPortIscsiTargetPathInfo>(
				targetPhysicalPathInfoList.size());
		Set<Short> portSet = new HashSet<Short>(targetPhysicalPathInfoList
				.size());

		SJmoPortIndex portIndex = new SJmoPortIndex();
		for (SJmoExdPhysicalPathInfo targetPhysicalPathInfo : targetPhysicalPathInfoList) {
			// Each initiator port is looked up only once; paths on ports 3, 3 and 5 give searches
			// for 3 and 5 only.
			short portId = (short) targetPhysicalPathInfo
					.getRmiExdPhysicalPathInfo().referInitiatorPortId();
			if (!portSet.add(portId)) {
				continue;
			}
			portIndex.setSPort(portId);
			int searchPtDtlIndex = Collections.binarySearch(portDetailList,
					portIndex);
			// A negative index means no entry for that port, so the port is silently left out of
			// the confirm data.
			if (searchPtDtlIndex >= 0) {
				confirmPortDtlList.add(portDetailList.get(searchPtDtlIndex));
			}
			int searchPtiSCSIPathlIndex = Collections.binarySearch(
					ptiSCSITargetPathInfoList, portIndex);
			if (searchPtiSCSIPathlIndex >= 0) {
				confirmPtiSCSITargetPathInfoList
						.add(ptiSCSITargetPathInfoList
								.get(searchPtiSCSIPathlIndex));
			}
		}
		// Entries were appended in path order, so both lists are sorted before being stored.
		Collections.sort(confirmPortDtlList);
		Collections.sort(confirmPtiSCSITargetPathInfoList);
		confirmData.setPortDetail(confirmPortDtlList);
		confirmData
				.setPortiSCSITargetPathInfo(confirmPtiSCSITargetPathInfoList);

		List<SJctrMainteExtiSCSIPathsConfirmData> confirmDataList = new ArrayList<SJctrMainteExtiSCSIPathsConfirmData>();
		confirmDataList.add(confirmData);
		// The result is stored as a one-element list under the base class key, which is the entry
		// the table model reads at index 0.
		putCache(SJctrMainteExtPathsConfirmData.class, confirmDataList);
	}

	/**
	 * Expands the given paths to every path that reaches an iSCSI target at the same IP address.
	 * For example, if an input path maps to target path index 4 at some IP, and another port has
	 * target path 9 at that IP, both 4 and 9 are collected. Every managed physical path mapped to
	 * 4 or 9 is then returned.
	 */
	protected List<SJmoExdPhysicalPathInfo> getPhysicalPathInfoByExtStrgPort(
			List<SJmoExdPhysicalPathInfo> physicalPathinfoList) {

		// 同一IPAddressのiSCSI Interfaceを対象とする
		List<SJmoExdPhysicalPathInfo> retList = new ArrayList<SJmoExdPhysicalPathInfo>();

		Set<Integer> targetPathIndexSet = new HashSet<Integer>();

		SJmoExdTargetPortInfoMgr exdTargetPortMgr = exdTargetPortMgrList.get(0);

		for( SJmoExdPhysicalPathInfo physicalPathInfo : physicalPathinfoList ) {
			SJmoIscsiTargetPathInfo iTPathInfo = SJctrExtUtility.getiSCSITargetPathInfo(physicalPathInfo, ptiSCSITargetPathInfoList, exdTargetPortMgr);
			// Paths with no resolvable target path info contribute nothing.
			if( iTPathInfo== null) continue;

			// An index already in the set was either handled earlier or added as an IP match, so
			// its peers at that address are already present.
			if( !targetPathIndexSet.add(iTPathInfo.getITargetPathIndex())) continue;

			for( SJmoPortIscsiTargetPathInfo  ptiSCSITargetPathInfo : ptiSCSITargetPathInfoList ){
				for( SJmoIscsiTargetPathInfo chkITPathInfo : ptiSCSITargetPathInfo.getAlPortIscsiTargetPath() ){
					if( ipaddtrssComp.compare(iTPathInfo, chkITPathInfo) == 0 ){
						targetPathIndexSet.add(chkITPathInfo.getITargetPathIndex());
					}
				}
			}
		}

		SJmoExdPhysicalPathInfoMgr physicalPathMgr =  exdPhysicalPathMgrList.get(0);
		// This loop scans all paths in the first manager, not only the input list, so paths
		// outside the selection can be returned.
		for( Object obj : physicalPathMgr.getAlExdPhysicalPathInfo() ){
			SJmoExdPhysicalPathInfo physicalPathInfo = (SJmoExdPhysicalPathInfo) obj;
			int iTPathIndex = SJctrExtUtility.getIscsiTargetPathIndex(physicalPathInfo, exdTargetPortMgr);
			// A negative index means the path has no iSCSI target path and is skipped.
			if( iTPathIndex < 0 ) continue;
			if( targetPathIndexSet.contains(iTPathIndex) ) {
				retList.add(physicalPathInfo);
			}
		}
		return retList;
	}
}
