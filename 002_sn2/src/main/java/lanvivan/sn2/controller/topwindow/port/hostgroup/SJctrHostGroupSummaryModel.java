/*
 * Builds the summary strings for one selected port and host group. makeModelDirect registers six
 * data requests, and makeDataObject picks the entries for the selection out of the returned lists
 * and keeps them in a SummaryData holder. makeSummary then turns that holder into display strings
 * stored under the KEY_ constants in the managed data object. The selection comes from the data
 * controller: SJctrHostGroupSelectDC supplies a port and a host group, and getVirtualDkcSummary
 * also accepts SJctrIscsiPortHostDC, which gives only a port. getHostGroupSummary stores
 * selectPortHGInfo as a side effect, and the asymmetric-state lookup in makeSummary reads it, so
 * the order of calls matters.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.port.port.host.SJctrIscsiPortHostDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * ホストグループサマリ画面モデルクラス
 */
public class SJctrHostGroupSummaryModel extends SJctrSimpleDataModel {
	/** データオブジェクトキー　ホストグループ情報 */
	public static final String KEY_HG_NAME = "COM_HG_NAME";
	/** データオブジェクトキー　ポート情報 */
	public static final String KEY_PT_NAME = "COM_PT_NAME";
	/** データオブジェクトキー　ホストモード情報 */
	public static final String KEY_HOSTMODE = "COM_HOSTMODE";
	/** データオブジェクトキー　ポートセキュリティ情報 */
	public static final String KEY_PT_SECU = "COM_PT_SECU";

	/** データオブジェクトキー　仮想モデルシリアル番号 */
	public static final String KEY_VSS_MODELSN = "COM_VSS_MDL_SN";

	/** データオブジェクトキー　非対称状態情報 */
	public static final String KEY_ALUASTATE = "COM_ASYM_STATE";
	/** データオブジェクトキー　T10PIモード情報 */
	public static final String KEY_T10PI_MODE = "COM_T10PI_MODE";
	/** 選択ポート＆ホストグループ */
	private SJctrPortHostGroupTableKey selectPortHGInfo = null;

	/**
	 * Carries the four records chosen for the current selection from makeDataObject to
	 * makeSummary; a field stays null when its lookup finds no match or the controller type is not
	 * handled.
	 */
	private class SummaryData {
		SJmoHostGroupInfo hgInfo = null;
		SJmoPortDetail portDetail = null;
		SJmoHUVMVirtualDkc virtualDkc = null;
		SJmoPortAttributeInfo portAttribute = null;
	}

	/**
	 * Replaced with a fresh holder on every makeDataObject call; makeSummary also copes with it
	 * being null and then shows only fallback strings.
	 */
	private SummaryData summary = null;

	/**
	 * データオブジェクト生成
	 */
	@Override
	public void makeDataObject() {
		this.summary = new SummaryData();
		// Runs first because it sets selectPortHGInfo, which makeSummary reads when it builds the
		// asymmetric access state; the raw List casts assume each request class yields records of
		// the type the lookup expects.
		this.summary.hgInfo = this.getHostGroupSummary((List)this.getBasicDataList(SJmoGetPortHostGroupInfo.class));
		this.summary.portDetail = this.getPortDetailSummary((List)this.getBasicDataList(SJmoGetPortDetail.class));
		this.summary.virtualDkc = this.getVirtualDkcSummary((List)this.getBasicDataList(SJmoGetHUVMVirtualDkc.class));
		this.summary.portAttribute = this.getPortAttributeSummary((List)this.getBasicDataList(SJmoGetPortAttributeInfo.class));
		// Make data object
		this.makeSummary();
	}

	/**
	 * ホストグループ情報取得
	 * @param portHostGroupInfo ポートリスト　ホストグループ情報 [ArrayList:SJmoPortHostGroupInfo]
	 * @return ホストグループ情報
	 */
	public SJmoHostGroupInfo getHostGroupSummary(List<SJmoPortHostGroupInfo> portHostGroupInfo) {
		// Linear two-step search: first the port entry whose port number equals the selection,
		// then that entry's host group with the selected number. For example, with port 3 and host
		// group 5, it finds the entry for port 3 and then group 5 inside it; if port 3 has no
		// group 5, the result is null and selectPortHGInfo keeps whatever it held before.
		SJmoHostGroupInfo ret = null;
		SJctrDataController dc = this.getDataController();
		if (dc instanceof SJctrHostGroupSelectDC) {
			SJctrHostGroupSelectDC hgSelDc = (SJctrHostGroupSelectDC)dc;
			short selectPort = hgSelDc.getSelectPort();
			short selectHostGroup = hgSelDc.getSelectHostGroup();
			SJmoPortHostGroupInfo ptHgInfo = null;

			// Search Port Host Group
			for (SJmoPortHostGroupInfo ptHg : portHostGroupInfo) {
				if (ptHg.getSPort() == selectPort) {
					ptHgInfo = ptHg;
					break;
				}
			}

			if (ptHgInfo != null) {
				ArrayList<SJmoHostGroupInfo> hgInfoList = ptHgInfo.getAlPortHostGroup();
				for (SJmoHostGroupInfo hg : hgInfoList) {
					if (hg.getSHostGroup() != selectHostGroup) {
						continue;
					}
					ret = hg;
					// ポート＆ホストグループ選択情報の作成
					this.selectPortHGInfo = new SJctrPortHostGroupTableKey(ptHgInfo, hg);
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * ポート詳細情報サマリ取得
	 * @param portDetailList ポート詳細情報リスト [List:SJmoPortDetail]
	 * @return ポート詳細情報
	 */
	public SJmoPortDetail getPortDetailSummary(List<SJmoPortDetail> portDetailList) {
		// Returns the first port detail whose port number equals the selected port, or null when
		// there is none or the controller is not a host group selection controller.
		SJmoPortDetail ret = null;
		SJctrDataController dc = this.getDataController();
		if (dc instanceof SJctrHostGroupSelectDC) {
			SJctrHostGroupSelectDC hgSelDc = (SJctrHostGroupSelectDC)dc;
			short selectPort = hgSelDc.getSelectPort();

			for (SJmoPortDetail ptDetail : portDetailList) {
				if (ptDetail.getSPort() != selectPort) {
					continue;
				}
				ret = ptDetail;
				break;
			}
		}
		return ret;
	}

	/**
	 * 仮想モデルサマリ取得
	 * @param vdkcList 仮想モデルリスト情報リスト
	 * @return 仮想モデル情報
	 */
	private SJmoHUVMVirtualDkc getVirtualDkcSummary(List<SJmoHUVMVirtualDkc> vdkcList) {
		// Finds the resource group that owns the selection, then the virtual DKC whose vbox index
		// that resource group names. A host group controller looks the resource group up by port
		// and host group; an iSCSI port host controller looks it up by port alone. Any other
		// controller, an empty resource group list or an unmatched resource group yields null.
		SJmoHUVMVirtualDkc ret = null;
		SJmoRSGgetRsg rsg = null;
		if (this.getDataController() instanceof SJctrHostGroupSelectDC) {
			logUty.putlog("getVirtualDkcSummary", "HostGroup DC root.");
			SJctrHostGroupSelectDC dc = (SJctrHostGroupSelectDC)this.getDataController();
			List rsgList = this.getBasicDataList(SJmoGetRSGgetAllRsgs.class);
			if (rsgList == null || rsgList.size() == 0) {
				return ret;
			}
			// Only the first element of the resource group result is used; it holds the full set
			// of groups for the utility to search.
			SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(dc.getOwner(), (SJmoRSGgetAllRsgs)rsgList.get(0));
			SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
			hgIndex.setSPort(dc.getSelectPort());
			hgIndex.setSHostGroup(dc.getSelectHostGroup());
			rsg = rsgUtil.getRsgFromHg(hgIndex);
		} else if (this.getDataController() instanceof SJctrIscsiPortHostDC) {
			logUty.putlog("getVirtualDkcSummary", "IscsiPortHost DC root.");
			SJctrIscsiPortHostDC dc = (SJctrIscsiPortHostDC)this.getDataController();
			List rsgList = this.getBasicDataList(SJmoGetRSGgetAllRsgs.class);
			if (rsgList == null || rsgList.size() == 0) {
				return ret;
			}
			SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(dc.getOwner(), (SJmoRSGgetAllRsgs)rsgList.get(0));
			SJmoPortIndex portIdx = new SJmoPortIndex();
			portIdx.setSPort(dc.getSelectPort());
			rsg = rsgUtil.getRsgFromPort(portIdx);
		}

		if (rsg == null) {
			return ret;
		}

		SJmoHUVMvboxIndex targetIndex = rsg.getRsgInfo().getVboxIndex();
		// Binary search, so vdkcList must already be sorted in the order its elements compare
		// against an SJmoHUVMvboxIndex; a negative result means no match and null is returned.
		int vBoxIndex = Collections.binarySearch(vdkcList, targetIndex);
		if (vBoxIndex < 0) {
			logUty.putlog("getVirtualDkcSummary", "vBoxIndex not found.");
			return ret;
		}
		ret = vdkcList.get(vBoxIndex);
		logUty.putlog("getVirtualDkcSummary", "vBoxIndex:"+ret);
		return ret;
	}


	/**
	 * ポート属性情報サマリ取得
	 * @param portAttributeList ポート属性情報リスト
	 * @return ポート属性情報
	 */
	public SJmoPortAttributeInfo getPortAttributeSummary(List<SJmoPortAttributeInfo> portAttributeList) {
		// Returns null for a null list or a controller that is not a host group selection
		// controller.
		SJmoPortAttributeInfo ret = null;
		if (portAttributeList != null) {
			SJctrDataController dc = this.getDataController();
			if (dc instanceof SJctrHostGroupSelectDC) {
				SJctrHostGroupSelectDC hgSelDc = (SJctrHostGroupSelectDC)dc;
				short selectPort = hgSelDc.getSelectPort();

				SJmoPortIndex portIndex = new SJmoPortIndex();
				portIndex.setSPort(selectPort);
				// Binary search keyed by a port index holding only the selected port; the list
				// must be sorted by port for the result to be valid.
				int search = Collections.binarySearch(portAttributeList, portIndex);
				if (search>=0) {
					ret = portAttributeList.get(search);
				}
			}
		}
		logUty.putlog("getPortAttributeSummary", "portAttributeList:"+ret);
		return ret;
	}

	/**
	 * データモデルインスタンスを作成する
	 */
	@Override
	protected void makeModelDirect() {

		// ポートホストグループ情報取得コネクタ情報準備
		SJmoGetKind_IF ptHgInfo_kind = new SJmoGetPortHostGroupInfo();
		// Registers six requests, each with no range and an empty filter list: port host groups,
		// port details, resource groups, virtual DKCs, port attributes and port LUN info.
		// makeDataObject, getVirtualDkcSummary and getAsymmetricAccessState read their results
		// back through getBasicDataList by request class.
		SJmoGetRange_IF ptHgInfo_range = null;
		ArrayList<SJmoSearchTerm_IF> ptHgInfo_filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ptHgInfo_direct = new SJmoGetDirect(ptHgInfo_kind, ptHgInfo_range, ptHgInfo_filterList);
		this.directList.add(new SJctrGetDirectWrapper(ptHgInfo_direct));

		// ポート詳細情報取得コネクタ情報準備
		SJmoGetKind_IF ptDetail_kind = new SJmoGetPortDetail();
		SJmoGetRange_IF ptDetail_range = null;
		ArrayList<SJmoSearchTerm_IF> ptDetail_filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ptDetail_direct = new SJmoGetDirect(ptDetail_kind, ptDetail_range, ptDetail_filterList);
		this.directList.add(new SJctrGetDirectWrapper(ptDetail_direct));

		// リソースグループリスト取得コネクタ情報準備
		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));

		// VirtualDkcコネクタ情報準備
		SJmoGetKind_IF kind1 = new SJmoGetHUVMVirtualDkc();
		SJmoGetRange_IF range1 = null;
		List<SJmoSearchTerm_IF> filterList1 = Collections.emptyList();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		this.directList.add(new SJctrGetDirectWrapper(direct1));

		// ポート属性情報取得コネクタ情報準備
		SJmoGetKind_IF kind2 = new SJmoGetPortAttributeInfo();
		SJmoGetRange_IF range2 = null;
		List<SJmoSearchTerm_IF> filterList2 = Collections.emptyList();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		this.directList.add(new SJctrGetDirectWrapper(direct2));
		// Create directlist
		SJmoGetKind_IF kind3 = new SJmoGetPortLunInfo();
		SJmoGetRange_IF range3 = null;
		List<SJmoSearchTerm_IF> filterList3 = Collections.emptyList();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		this.directList.add(new SJctrGetDirectWrapper(direct3));
	}

	/**
	 * サマリ画面情報生成
	 */
	protected void makeSummary() {
		SJmoHostGroupInfo hostGrpInfo = null;
		SJmoPortDetail portDetail = null;
		SJmoHUVMVirtualDkc virtualDkc = null;
		SJmoPortAttributeInfo portAttribute = null;
		if (this.summary != null) {
			hostGrpInfo = this.summary.hgInfo;
			portDetail = this.summary.portDetail;
			virtualDkc = this.summary.virtualDkc;
			portAttribute = this.summary.portAttribute;
		}
		// Each display helper below takes a value that may be null and returns a fallback string
		// in that case instead of failing.
		SJctrRsgUtility rsgUtil = getComUtility().getRsgUtility();

		// ホストグループ名表示文字列の取得
		String hg_name = this.getHostGroupName(hostGrpInfo);

		// ポート名表示文字列の取得
		String pt_name = this.getPortName(portDetail);
		// ホストモード情報表示文字列の取得
		String hostmode = this.getHostMode(hostGrpInfo);

		// ポートセキュリティ情報表示文字列の取得
		String pt_secu = this.getPortSecurity(portDetail, hostGrpInfo);

		// A missing port attribute record counts as a port kind other than 0x05.
		boolean initiatorflg = false;
		if (portAttribute != null) {
			initiatorflg = (portAttribute.getByPortKind() == 0x05);
		}
		String vssModelSerialNo = SJctrPortUtility.STR_HYPHEN;
		// When the port kind equals 0x05, the virtual model serial lookup is skipped and the
		// hyphen string stays in place.
		if (!initiatorflg) {
			vssModelSerialNo = rsgUtil.toDispStringVssModelSerialNo(virtualDkc);
			logUty.putlog("makeSummary", "vssModelSerialNo:"+vssModelSerialNo);
		}

		String t10pimode = getT10PiMode(portDetail);

		// データオブジェクトの生成
		SJctrDataObject summaryData = this.getManageData();
		summaryData.setData(KEY_HG_NAME, hg_name);
		summaryData.setData(KEY_PT_NAME, pt_name);
		summaryData.setData(KEY_HOSTMODE, hostmode);
		summaryData.setData(KEY_PT_SECU, pt_secu);
		summaryData.setData(KEY_VSS_MODELSN, vssModelSerialNo);
		summaryData.setData(KEY_T10PI_MODE, t10pimode);
		// Uses the key recorded by getHostGroupSummary, so this value is a hyphen whenever that
		// search found no match.
		String aluaState = this.getAsymmetricAccessState(getSelectPortHGTableKey());
		summaryData.setData(KEY_ALUASTATE, aluaState);
	}

	/**
	 * ホストグループ表示文字列作成
	 * @param hostGrpInfo ホストグループ情報
	 * @return ホストグループ名表示文字列
	 */
	private String getHostGroupName(SJmoHostGroupInfo hostGrpInfo) {
		// Empty string when no host group matched the selection.
		String name = "";
		if (hostGrpInfo != null) {
			SJctrUserController uc = this.getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility   portutil = util.getPortUtility();
			name =  portutil.toHostGroupNameDisplay(hostGrpInfo);
		}
		return name;
	}
	/**
	 * ポート名表示文字列作成
	 * @param portDetail ポート詳細情報
	 * @return ポート名表示文字列
	 */
	private String getPortName(SJmoPortDetail portDetail)  {
		String name = "";
		if (portDetail != null) {
			name = portDetail.getStrPortDisplayName();
		}
		return name;
	}

	/**
	 * ホストモード表示文字列作成
	 * @param hostGrpInfo ホストグループ情報
	 * @return ホストモード表示文字列
	 */
	private String getHostMode(SJmoHostGroupInfo hostGrpInfo) {
		String mode =  "" ;
		if (hostGrpInfo != null) {
			SJctrUserController uc = this.getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility   portutil = util.getPortUtility();
			mode = portutil.toHostModeDisplay(hostGrpInfo);
		}
		return mode;

	}

	/**
	 * ポートセキュリティオプション表示文字列作成
	 * @param portDetail ポート詳細情報
	 * @param hostGrpInfo ホストグループ情報
	 * @return ポートセキュリティ情報表示文字列
	 */
	private String getPortSecurity(SJmoPortDetail portDetail, SJmoHostGroupInfo hostGrpInfo) {
		// Built only when port details exist; hostGrpInfo is passed on as it is and may be null.
		String secu = "";
		if (portDetail != null) {
			SJctrUserController uc = this.getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility   portutil = util.getPortUtility();
			secu = portutil.toPortSecuritySwitchDisplay(portDetail, hostGrpInfo);
		}
		return secu;
	}


	/**
	 * 非対称状態情報表示文字列作成
	 * @param phgTableKey ポート＆ホストグループ結束情報
	 * @return 非対称状態情報表示文字列
	 */
	private String getAsymmetricAccessState(SJctrPortHostGroupTableKey phgTableKey) {
		// Starts as a hyphen and keeps it when there is no selection key, no port host group in
		// it, no matching port LUN entry, or no LUN in the host group.
		String aluaState = SJctrPortUtility.STR_HYPHEN;
		// Get Port Lun Info List
		List portLunInfoList = getBasicDataList(SJmoGetPortLunInfo.class);
		// No port & host group selected
		if (phgTableKey == null) {
			return aluaState;
		}
		// Get PortHostGroupInfo. If null, return.
		SJmoPortHostGroupInfo hostGroupInfo = phgTableKey.getPortHostGroupInfo();
		if (hostGroupInfo == null) {
			return aluaState;
		}
		// Search index of Port Lun Info List
		int portIndex = Collections.binarySearch(portLunInfoList, hostGroupInfo);
		if (portIndex < 0 ) {
			return aluaState;
		}
		// Get Port Lun Info
		SJmoPortLunInfo portLunInfo = (SJmoPortLunInfo)portLunInfoList.get(portIndex);
		// Get Port Lun List
		ArrayList<Object> portLunList = portLunInfo.getAlHostGroupLun(phgTableKey.getHostGroupInfo().getSHostGroup());
		// If PortLunList is not empty, get Asymmetric Access State
		if (portLunList.size() > 0) {
			// Only the first LUN of the host group is used to produce the displayed state.
			SJmoPortLunDetail portLunDetail = (SJmoPortLunDetail)portLunList.get(0);
			SJctrUserController uc = this.getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility   portutil = util.getPortUtility();
			aluaState = portutil.toAluaStateDisplay(portLunDetail);
		}
		return aluaState;
	}

	/**
	 * ポート＆ホストグループ選択情報の取得
	 * @return ポート＆ホストグループ選択情報
	 * <p>
	 * @see #KEY_ALUASTATE
	 */
	public SJctrPortHostGroupTableKey getSelectPortHGTableKey() {
		// Null until getHostGroupSummary finds a full match.
		return this.selectPortHGInfo;
	}
	 /**
		 * T10PIモード表示文字列作成
		 * @param ptDetail ポート詳細情報
		 * @return T10PIモード表示文字列
		 */
		private String getT10PiMode(SJmoPortDetail ptDetail)  {
			// Shows a question mark when no port detail matched the selected port.
			String t10PiMode = "?";
			if (ptDetail != null) {
				// ユーザコントローラ取得
				SJctrUserController uc = this.getDataController().getOwner();
				// 共通ユーティリティ取得
				SJctrComUtility util = uc.getComUtility();
				SJctrPortUtility portutil = util.getPortUtility();
				t10PiMode = portutil.toT10PIModeDisplay(ptDetail);
			}
			return t10PiMode;
		}
}
