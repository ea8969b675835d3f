/*
 * Handles a selection event from one of several remote replication views. It resolves the remote
 * connection record for the selected row and a port attribute, then asks the event source to open
 * a dialog for SJctrViewRemoteConnPropsDC, passing both in a parameter map. For the connections
 * view, the selected rows are passed as they are. For the TcPairs, UrPairs, HaPairs and mirror
 * views, a key is built from the first selected row and binary-searched in an RCU info list held
 * by an MRCU manager, which is fetched through the data controller's proxy. Each failure is logged
 * and then raised as an SJcException.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.connections.to.SJctrRemoteConnectionsToDC;
import lanvivan.sn2.controller.topwindow.replication.journals.mirrors.SJctrJnlsMirrorsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.hapairs.SJctrRemoteReplicationHaPairsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.mirrors.SJctrRemoteReplicationMirrorsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.tcpairs.SJctrRemoteReplicationTcPairsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.urpairs.SJctrRemoteReplicationUrPairsDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;

public class SJctrItemSelectListenerViewRemoteConnProps implements
		SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselection does nothing; only a select event leads to the dialog.
		if (event.isSelect()) {
			SJctrDataController dc = event.getSource().getDataController();
			SJctrUserController uc = dc.getOwner();
			List<?> selectedConnectList = new ArrayList<>();
			// The -1 never reaches the dialog, because every branch below either sets the
			// attribute or throws.
			int attribute = -1;
			// Each view type has its own lookup. SJctrJnlsMirrorsDC reuses the mirror helpers, so
			// its table rows must be SJmoUniversalReplicatorJnlGrpMirror objects or the cast in
			// those helpers fails.
			if (dc instanceof SJctrRemoteConnectionsToDC) {
				SJctrTableDataModel table = (SJctrTableDataModel) dc
						.getDataObjectModel("COM_TABLE");
				if (table == null) {
					uc.getLogUty().putlog("selectChanged",
							"Top table data model is null.");
					SJctrError err = new SJctrError(
							210,
							22,
							107001);
					SJcException exp = err.createException();
					throw exp;
				}
				// Connection rows are forwarded unchanged, possibly several of them, with the
				// fixed attribute 5; the mirror path maps its attribute 1 to the same value.
				selectedConnectList = table.getSelectedRowData();
				attribute = 5;
			} else if (dc instanceof SJctrRemoteReplicationTcPairsDC) {
				// The lookup runs first and throws if COM_TABLE is null, so the attribute helper,
				// which does no null check of its own, is reached only after the table was found.
				selectedConnectList = this.getRCUInfoFromTcPair(dc);
				attribute = this.getPortAttributeTcPair(dc);
			} else if (dc instanceof SJctrRemoteReplicationUrPairsDC) {
				selectedConnectList = this.getRCUInfoFromUrPair(dc);
				attribute = this.getPortAttributeUrPair(dc);
			} else if (dc instanceof SJctrRemoteReplicationMirrorsDC) {
				selectedConnectList = this.getRCUInfoFromMirror(dc);
				attribute = this.getPortAttributeMirror(dc);
			} else if (dc instanceof SJctrRemoteReplicationHaPairsDC) {
				selectedConnectList = this.getRCUInfoFromHaPair(dc);
				attribute = this.getPortAttributeHaPair(dc);
			} else if (dc instanceof SJctrJnlsMirrorsDC) {
				selectedConnectList = this.getRCUInfoFromMirror(dc);
				attribute = this.getPortAttributeMirror(dc);
			} else {
				uc.getLogUty().putlog("selectChanged",
						"Inherited Information is null.");
				SJctrError err = new SJctrError(210,
						22,
						107001);
				SJcException exp = err.createException();
				throw exp;
			}
			// Only the connections branch can produce an empty list here, since each lookup helper
			// returns exactly one element or throws.
			if (selectedConnectList.size() == 0) {
				uc.getLogUty().putlog("selectChanged",
						"selectedConnectList is invalid.");
				SJctrError err = new SJctrError(210,
						22,
						107001);
				SJcException exp = err.createException();
				throw exp;
			}
			// The message payload is a two-element list: the dialog's data controller class at
			// index 0 and the parameter map at index 1.
			ArrayList<Object> param = new ArrayList<>();
			Map<String, List<?>> paramMap = new HashMap<>();
			paramMap.put(
					"KEY_REMOTE_SELECTED_CONNECTION",
					selectedConnectList);
			// The single attribute is wrapped in a one-element list because every value in the map
			// is typed List<?>.
			List<Integer> attributeList = new ArrayList<>(1);
			attributeList.add(attribute);
			paramMap.put(
					"KEY_REMOTE_SELECTED_CONNECTION_ATTRIBUTE",
					attributeList);
			param.add(SJctrViewRemoteConnPropsDC.class);
			param.add(paramMap);
			event.getSource().fireMessageEvent(
					SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
		}
	}

	/**
	 * Builds a search key from the first selected TC pair row and finds the matching RCU info. The
	 * key's serial, RCU ID and controller ID come from the pair's partner fields. The CU fields
	 * and the source list depend on whether the pair is CU-free. Returns a one-element list, or
	 * throws 107001 when the table is missing and 206501 when no entry matches.
	 */
	private List<SJmoRemoteReplicationRCUInfo> getRCUInfoFromTcPair(
			SJctrDataController dc) {
		List<SJmoRemoteReplicationRCUInfo> retList = new ArrayList<>();
		SJctrTableDataModel table = (SJctrTableDataModel) dc
				.getDataObjectModel("COM_TABLE");
		if (table == null) {
			dc.getLogUty().putlog("getRCUInfoFromTcPair",
					"Table data model is null.");
			SJctrError err = new SJctrError(210,
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only the first selected row is used, even when several are selected.
		SJmoTrueCopyPairVolInfo tcPair = (SJmoTrueCopyPairVolInfo) table
				.getSelectedRowData().get(0);
		SJmoRemoteReplicationRCUInfo keyInfo = new SJmoRemoteReplicationRCUInfo();
		keyInfo.setSLdkc(tcPair.getSLdkc());
		ArrayList<SJmoRemoteReplicationRCUInfo> rcuInfoList = new ArrayList<SJmoRemoteReplicationRCUInfo>();
		// Example: when getICUFree() is 1, both CU fields are -1 and the list comes from the free
		// MRCU info. For any other value, the list comes from the MRCU info for the local volume's
		// CU.
		if (1 == tcPair.getICUFree()) {
			keyInfo
					.setSCu((short) -1);
			keyInfo.setSCUNo((short) -1);
			SJmoRemoteReplicationMRCUInfo mrcuFreeInfo = this
					.getMRCUInfoMgr(dc).getMRCUFreeInfo();
			rcuInfoList = mrcuFreeInfo.getTrueCopyRCUInfoList();
		} else {
			keyInfo.setSCu(tcPair.getSCu());
			keyInfo.setSCUNo(SJctrRemoteReplicationUtility
					.getLocalVolumeForTcPair(tcPair).getSCu());
			SJmoRemoteReplicationMRCUInfo mrcuInfo = this
					.getMRCUInfoMgr(dc).getMRCUInfo(
							SJctrRemoteReplicationUtility
									.getLocalVolumeForTcPair(tcPair).getSCu());
			rcuInfoList = mrcuInfo.getTrueCopyRCUInfoList();
		}
		keyInfo.setStrSN(tcPair.getStrPairSN());
		keyInfo.setIRCUID(tcPair.getIPairRCUID());
		keyInfo.setIControllerID(tcPair.getIPairControllerID());
		// Collections.binarySearch expects the list to be sorted by the key's natural order. It
		// returns the match index, or (-(insertion point) - 1) when there is no match, which is
		// always negative, for example -1 when the key would sort first.
		int i = Collections.binarySearch(rcuInfoList, keyInfo);
		if (i < 0) {
			dc.getLogUty().putlog("getRCUInfoFromTcPair",
					"Information of SJmoRemoteReplicationRCUInfo data list is null.");
			SJctrError err = new SJctrError(210,
					22, 206501);
			SJcException exp = err.createException();
			throw exp;
		}
		retList.add(rcuInfoList.get(i));

		return retList;
	}

	/**
	 * Same lookup as for TC pairs, but the CU fields are always -1 and the list is always the free
	 * MRCU info's TrueCopy RCU list. The RCU ID comes from getPathID and the controller ID from
	 * getModelId.
	 */
	private List<SJmoRemoteReplicationRCUInfo> getRCUInfoFromUrPair(
			SJctrDataController dc) {
		List<SJmoRemoteReplicationRCUInfo> retList = new ArrayList<>();
		SJctrTableDataModel table = (SJctrTableDataModel) dc
				.getDataObjectModel("COM_TABLE");
		if (table == null) {
			dc.getLogUty().putlog("getRCUInfoFromUrPair",
					"Table data model is null.");
			SJctrError err = new SJctrError(210,
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoUniversalReplicatorPairVolInfo urPair = (SJmoUniversalReplicatorPairVolInfo) table
				.getSelectedRowData().get(0);
		SJmoRemoteReplicationRCUInfo keyInfo = new SJmoRemoteReplicationRCUInfo();
		keyInfo.setSLdkc(urPair.getSLdkc());
		keyInfo.setSCu((short) -1);
		keyInfo.setSCUNo((short) -1);
		keyInfo.setStrSN(urPair.getPairSN());
		keyInfo.setIRCUID(urPair.getPathID());
		keyInfo.setIControllerID(urPair.getModelId());
		// The empty list is only a placeholder and is replaced by the manager's list two lines
		// below.
		ArrayList<SJmoRemoteReplicationRCUInfo> rcuInfoList = new ArrayList<>();
		SJmoRemoteReplicationMRCUInfo mrcuFreeInfo = this
				.getMRCUInfoMgr(dc).getMRCUFreeInfo();
		rcuInfoList = mrcuFreeInfo.getTrueCopyRCUInfoList();
		int i = Collections.binarySearch(rcuInfoList, keyInfo);
		if (i < 0) {
			dc.getLogUty().putlog("getRCUInfoFromUrPair",
					"Information of SJmoRemoteReplicationRCUInfo data list is null.");
			SJctrError err = new SJctrError(210,
					22, 206501);
			SJcException exp = err.createException();
			throw exp;
		}
		retList.add(rcuInfoList.get(i));
		return retList;
	}

	/**
	 * Mirror lookup, shared by the remote mirrors view and the journal mirrors view. A status of 0
	 * is rejected with 206016 before any data is fetched. Otherwise the key uses CU fields of -1
	 * and is searched in the free MRCU info's TrueCopy RCU list, with error 206501 when nothing
	 * matches.
	 */
	private List<SJmoRemoteReplicationRCUInfo> getRCUInfoFromMirror(
			SJctrDataController dc) {
		List<SJmoRemoteReplicationRCUInfo> retList = new ArrayList<>();
		SJctrTableDataModel table = (SJctrTableDataModel) dc
				.getDataObjectModel("COM_TABLE");
		if (table == null) {
			dc.getLogUty().putlog("getRCUInfoFromMirror",
					"Table data model is null.");
			SJctrError err = new SJctrError(210,
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoUniversalReplicatorJnlGrpMirror jnlGrpMirror = (SJmoUniversalReplicatorJnlGrpMirror) table
				.getSelectedRowData().get(0);
		if (0 == jnlGrpMirror
				.getStatus()) {
			dc.getLogUty().putlog("getRCUInfoFromMirror",
					"conenction is not exist.");
			SJctrError err = new SJctrError(210,
					22, 206016);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoRemoteReplicationRCUInfo keyInfo = new SJmoRemoteReplicationRCUInfo();
		// The LDKC value is narrowed to short to fit the key's field.
		keyInfo.setSLdkc((short) jnlGrpMirror.getLdkc());
		keyInfo
				.setSCUNo((short) -1);
		keyInfo.setStrSN((jnlGrpMirror.getPairSN()));
		keyInfo.setSCu((short) -1);
		// Only the first path ID is used as the RCU ID; the cast requires that the entry be an
		// Integer.
		keyInfo.setIRCUID((Integer) jnlGrpMirror.getPathIdList().get(0));
		keyInfo.setIControllerID(jnlGrpMirror.getModelId());
		SJmoRemoteReplicationMRCUInfo mrcuFreeInfo = this
				.getMRCUInfoMgr(dc).getMRCUFreeInfo();
		ArrayList<SJmoRemoteReplicationRCUInfo> rcuInfoList = mrcuFreeInfo
				.getTrueCopyRCUInfoList();
		int i = Collections.binarySearch(rcuInfoList, keyInfo);
		if (i < 0) {
			dc.getLogUty().putlog("getRCUInfoFromMirror",
					"conenction is not exist.");
			SJctrError err = new SJctrError(210,
					22, 206501);
			SJcException exp = err.createException();
			throw exp;
		}
		retList.add(rcuInfoList.get(i));
		return retList;
	}

	/**
	 * Fetches the MRCU info manager with one direct request of kind
	 * SJmoGetRemoteReplicationMRCUInfoMgr, with no range and no filters. Each lookup helper calls
	 * this once, so every selection fetches the data again. A null result list, an empty list or a
	 * null first element each raise error 107002.
	 */
	private SJmoRemoteReplicationMRCUInfoMgr getMRCUInfoMgr(
			SJctrDataController dc) {
		Set<SJctrGetDirectWrapper> wrapperSet = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetKind_IF kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct);
		// Cache mode is switched off for this request before it is sent.
		directWrapper.setCacheMode(false);
		wrapperSet.add(directWrapper);
		// The result map is keyed by the wrapper objects, so the same directWrapper instance is
		// used to read this request's result.
		Map<SJctrGetDirectWrapper, List<?>> dataMap = dc.getProxy()
				.getDataInf(wrapperSet);
		// Unchecked cast: the list returned for this kind is taken to hold manager objects.
		List<SJmoRemoteReplicationMRCUInfoMgr> mrcuInfoMgrList = (List<SJmoRemoteReplicationMRCUInfoMgr>) dataMap
				.get(directWrapper);
		if (null == mrcuInfoMgrList) {
			dc.getLogUty()
					.putlog("getMRCUInfoMgr",
							"Information of SJmoRemoteReplicationMRCUInfoMgr data list is null.");
			SJctrError err = new SJctrError(210,
					22,
					107002);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == mrcuInfoMgrList.size()) {
			dc.getLogUty().putlog("getMRCUInfoMgr",
					"Size of SJmoRemoteReplicationMRCUInfoMgr data list is zero.");
			SJctrError err = new SJctrError(210,
					22,
					107002);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only the first manager in the list is used.
		SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = mrcuInfoMgrList.get(0);
		if (null == mrcuInfoMgr) {
			dc.getLogUty()
					.putlog("getMRCUInfoMgr",
							"Information of SJmoRemoteReplicationMRCUInfoMgr is null.");
			SJctrError err = new SJctrError(210,
					22,
					107002);
			SJcException exp = err.createException();
			throw exp;
		}
		return mrcuInfoMgr;
	}

	/**
	 * HA pair lookup: the CU fields are always -1 and the list is the free MRCU info's TrueCopy
	 * RCU list. The RCU ID comes from the pair's path group and the controller ID from the pair
	 * model. Error 206501 is raised when nothing matches.
	 */
	private List<SJmoRemoteReplicationRCUInfo> getRCUInfoFromHaPair(
			SJctrDataController dc) {
		List<SJmoRemoteReplicationRCUInfo> retList = new ArrayList<>();
		SJctrTableDataModel table = (SJctrTableDataModel) dc
				.getDataObjectModel("COM_TABLE");
		if (table == null) {
			dc.getLogUty().putlog("getRCUInfoFromHaPair",
					"Table data model is null.");
			SJctrError err = new SJctrError(210,
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoHAPairVolInfo haPair = (SJmoHAPairVolInfo) table
				.getSelectedRowData().get(0);
		SJmoRemoteReplicationRCUInfo keyInfo = new SJmoRemoteReplicationRCUInfo();
		keyInfo.setSLdkc(haPair.getSLdkc());
		ArrayList<SJmoRemoteReplicationRCUInfo> rcuInfoList = new ArrayList<SJmoRemoteReplicationRCUInfo>();
		keyInfo
				.setSCu((short) -1);
		keyInfo
				.setSCUNo((short) -1);
		SJmoRemoteReplicationMRCUInfo mrcuFreeInfo = this
				.getMRCUInfoMgr(dc).getMRCUFreeInfo();
		rcuInfoList = mrcuFreeInfo.getTrueCopyRCUInfoList();
		keyInfo.setStrSN(haPair.getStrPairSN());
		keyInfo.setIRCUID(haPair.getIPathGroup());
		keyInfo.setIControllerID(haPair.getIPairModel());
		int i = Collections.binarySearch(rcuInfoList, keyInfo);
		if (i < 0) {
			dc.getLogUty().putlog("getRCUInfoFromHaPair",
					"Information of SJmoRemoteReplicationRCUInfo data list is null.");
			SJctrError err = new SJctrError(210,
					22, 206501);
			SJcException exp = err.createException();
			throw exp;
		}
		retList.add(rcuInfoList.get(i));

		return retList;
	}

	/**
	 * Takes the port attribute of the first selected TC pair from the utility. A value of 4 is
	 * rejected with 206005, and any other value is returned unchanged.
	 */
	private int getPortAttributeTcPair(SJctrDataController dc) {
		SJctrTableDataModel table = (SJctrTableDataModel) dc
				.getDataObjectModel("COM_TABLE");
		SJmoTrueCopyPairVolInfo tcPair = (SJmoTrueCopyPairVolInfo) table
				.getSelectedRowData().get(0);
		int attribute = SJctrRemoteReplicationUtility
				.getPairPortAttribute(tcPair);
		if (4 == attribute) {
			throw SJctrRemoteReplicationUtility
					.createRemoteReplicationException(206005);
		}
		return attribute;
	}

	/**
	 * Same rule as for TC pairs, applied to the first selected UR pair: 4 raises 206005, and other
	 * values pass through.
	 */
	private int getPortAttributeUrPair(SJctrDataController dc) {
		SJctrTableDataModel table = (SJctrTableDataModel) dc
				.getDataObjectModel("COM_TABLE");
		SJmoUniversalReplicatorPairVolInfo urPair = (SJmoUniversalReplicatorPairVolInfo) table
				.getSelectedRowData().get(0);
		int attribute = SJctrRemoteReplicationUtility
				.getPairPortAttribute(urPair);
		if (4 == attribute) {
			throw SJctrRemoteReplicationUtility
					.createRemoteReplicationException(206005);
		}
		return attribute;
	}

	/**
	 * Maps a mirror's attribute to a port attribute. Only 1 is accepted and becomes 5; any other
	 * value, for example 2, raises 206007.
	 */
	private int getPortAttributeMirror(SJctrDataController dc) {
		SJctrTableDataModel table = (SJctrTableDataModel) dc
				.getDataObjectModel("COM_TABLE");
		SJmoUniversalReplicatorJnlGrpMirror mirror = (SJmoUniversalReplicatorJnlGrpMirror) table
				.getSelectedRowData().get(0);
		int attribute = -1;
		switch (mirror.getAttribute()) {
		case 1:
			attribute = 5;
			break;
		default:
			throw SJctrRemoteReplicationUtility
					.createRemoteReplicationException(206007);
		}
		return attribute;
	}

	/**
	 * Uses SJctrHaUtility rather than the remote replication utility to get the attribute, but
	 * rejects 4 with the same error, 206005.
	 */
	private int getPortAttributeHaPair(SJctrDataController dc) {
		SJctrTableDataModel table = (SJctrTableDataModel) dc
				.getDataObjectModel("COM_TABLE");
		SJmoHAPairVolInfo haPair = (SJmoHAPairVolInfo) table
				.getSelectedRowData().get(0);
		int attribute = SJctrHaUtility.getPairPortAttribute(haPair);
		if (4 == attribute) {
			throw SJctrRemoteReplicationUtility
					.createRemoteReplicationException(206005);
		}
		return attribute;
	}
}
