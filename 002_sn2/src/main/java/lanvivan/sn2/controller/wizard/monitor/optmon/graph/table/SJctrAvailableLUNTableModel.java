/*
 * Builds the table of LUNs that can be picked for performance monitoring, and turns the picked
 * rows into display objects. getBasicDataList fetches port LUNs, port details, host groups, iSCSI
 * targets and resource groups from the proxy with caching off. It joins them per port by binary
 * search, filters each LUN by monitored CU and resource group, then sorts the result and stores it
 * as table cache data. initTable defines five columns with the LUN ID as primary, and
 * makeDataModel sets the LUN column's decimal or hex mode before the base class builds the model.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.common.Robj_interface_MonMonitoringCU;
import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrHostGroupNameIscsiTargetAliasColumnFormMonitorLUN;
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrIscsiTargetNameColumnFormMonitorLUN;
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrLUNColumnFromMonitorLUN;
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrPortIDColumnFromMonitorLUN;
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrTypeColumnFormMonitorLUN;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorLUNInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorLUNInfoComprator;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrEditGraphDispObjDC;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectDispTermInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrAvailableLUNTableModel extends SJctrAvailableObjectsTableModel {

	private static final String KEY_COL_PORT_NAME = "COM_COL_PORT_NAME";
	public static final String KEY_COL_PT_TYPE = "COM_COL_PTTYPE";
	private static final String KEY_COM_HG_NAME_IT_ALIAS = "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS";
	private static final String KEY_COL_ISCSI_TARGET_NAME = "COM_COL_ISCSI_TARGET_NAME";
	private static final String KEY_COL_LUN_ID = "COM_COL_LUN_ID";

	/**
	 * Starts as an immutable empty list and is replaced on each getBasicDataList call by the
	 * cached or freshly built list.
	 */
	private List<SJctrMonitorLUNInfo> basicDataList = Collections.emptyList();

	@Override
	public List<?> getDispMonitorObjects() {
		// The cast below holds for rows built by getBasicDataList, which creates only
		// SJctrMonitorLUNInfo objects; initTable also declares that as the primary class.
		List<?> selrows = this.getSelectedRowDataOrder();
		List<SJctrSelectedObjectInfo> ret = new ArrayList<SJctrSelectedObjectInfo>();

		SJctrPortUtility portUtil = this.getComUtility().getPortUtility();
		String slash = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(this.getComUtility(),
				SJctrOptionMonitorGuidance.SLASH);

		// Read once before the loop so every row in one call uses the same decimal or hex format.
		boolean isLunIdDecimal = SJctrMonitorPerformanceUtility.isLunIdDecimal(getDataController());

		for (SJctrMonitorLUNInfo lun : (List<SJctrMonitorLUNInfo>) selrows) {
			String obj = getObjectString();
			String mon = getMonitorDataString();

			short lunId = lun.getPortLunDetail().getSLUN();

			String lunIdStr = null;
			if (isLunIdDecimal) {
				// Decimal mode prints the raw short, so a LUN of 10 becomes "10" with no padding.
				lunIdStr = String.valueOf(lunId);
			} else {
				// String.valueOf()などでshortの値を16進数に変換しようとすると桁数が変わるが、toHexStringを使用すれば4桁が維持される
				lunIdStr = SJctrComUtility.toHexString(lunId, 4, true);
			}

			String column1 = lun.getPortDetail().getStrPortDisplayName();
			String column2 = lun.getPortDetail().getStrPortKindName();
			String column3 = "";
			String column4 = "";
			// Host group rows put the host group name in the alias column and "-" as the target
			// name; iSCSI rows fill both columns from the target info.
			if (lun.isHostGroupInfo()) {
				column3 = portUtil.toHostGroupNameDisplay(lun.getHostGroupInfo());
				column4 = "-";
			} else {
				column3 = portUtil.toIscsiTargetAliasDisplay(lun.getIscsiTargetInfo());
				column4 = SJctrIscsiUtility.getIscsiTargetNameString(lun.getIscsiTargetInfo());
			}
			String column5 = lunIdStr;

			// If the slash guidance is "/", columns a, b, c, "-" and 10 give "a / b / c / - / 10".
			String partition = " " + slash + " ";
			String objID = column1 + partition + column2 + partition + column3 + partition + column4 + partition
					+ column5;

			SJctrSelectedObjectInfo selInfo = new SJctrSelectedObjectInfo(obj, mon, objID, lun, this.getComboInfos());

			ret.add(selInfo);
		}
		return ret;

	}// End getDispMonitorObjects

	@Override
	protected void initTable() {
		this.addColumn(new SJctrPortIDColumnFromMonitorLUN(KEY_COL_PORT_NAME));
		this.addColumn(new SJctrTypeColumnFormMonitorLUN(KEY_COL_PT_TYPE));
		this.addColumn(new SJctrHostGroupNameIscsiTargetAliasColumnFormMonitorLUN(KEY_COM_HG_NAME_IT_ALIAS));
		this.addColumn(new SJctrIscsiTargetNameColumnFormMonitorLUN(KEY_COL_ISCSI_TARGET_NAME));
		this.addColumn(new SJctrLUNColumnFromMonitorLUN(KEY_COL_LUN_ID));
		// The LUN ID column is the primary column; row objects are SJctrMonitorLUNInfo.
		this.setPrimaryColumn(KEY_COL_LUN_ID);

		this.setPrimaryClass(SJctrMonitorLUNInfo.class);
	}

	@Override
	public int compareTableObject(Object listData, Object rowObject) {

		int ret = 0;
		SJctrMonitorLUNInfo obj1 = (SJctrMonitorLUNInfo) listData;
		SJctrMonitorLUNInfo obj2 = (SJctrMonitorLUNInfo) rowObject;

		// Delegates ordering to SJctrMonitorLUNInfo; both arguments must be of that type or the
		// casts above throw ClassCastException.
		ret = obj1.compareTo(obj2);

		return ret;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		this.getLogUty().putlog("getBasicDataList", "Strat");
		Map<Class<?>, List<?>> datamap = this.getBasicDataMap();
		List<?> monBaseluns = datamap.get(SJctrMonitorLUNInfo.class);
		// A null entry means the list has not been built yet; an empty list counts as built and is
		// reused.
		if (monBaseluns == null) {
			// キャッシュしたデータの有無をチェック

			SJctrEditGraphDispObjDC dc = (SJctrEditGraphDispObjDC) this.getDataController();
			SJctrSelectDispTermInfo termInfo = dc.getSelectDispTermInfo();
			// Each fetch is a separate proxy request that bypasses the cache, so the list reflects
			// current storage state.
			List<SJmoPortLunInfo> portLuns = (List<SJmoPortLunInfo>) this
					.getModelInfoNotUsedCache(new SJmoGetPortLunInfo());
			List<SJmoPortDetail> ports = (List<SJmoPortDetail>) this
					.getModelInfoNotUsedCache(new SJmoGetPortDetail());
			List<SJmoPortHostGroupInfo> portHGs = (List<SJmoPortHostGroupInfo>) this
					.getModelInfoNotUsedCache(new SJmoGetPortHostGroupInfo());
			List<SJmoPortIscsiTargetInfo> portTGs = (List<SJmoPortIscsiTargetInfo>) this
					.getModelInfoNotUsedCache(new SJmoGetPortIscsiTargetInfo());

			SJctrResourceGroupUtility rsgUtil = null;
			List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) this
					.getModelInfoNotUsedCache(new SJmoGetRSGgetAllRsgs());
			// Without resource group data rsgUtil stays null, and every later resource group check
			// is skipped rather than failing.
			if (allRsgsList.size() > 0) {
				rsgUtil = new SJctrResourceGroupUtility(this.getDataController().getOwner(), allRsgsList.get(0));
			}

			List<SJctrMonitorLUNInfo> monLuns = new ArrayList<SJctrMonitorLUNInfo>();

			MonMonitoringInfoLDKC monMonitor = dc.getMonMonitoringInfo();
			Robj_interface_MonMonitoringCU[] targetCUs = monMonitor.getTargetCU();

			for (SJmoPortLunInfo portLun : portLuns) {
				// ストレージには存在してもホストグループ・或いは ISCSIターゲットが未作成のLUN はスキップ
				List<SJmoPortLunDetail> luns = portLun.getAlPortLun();
				SJmoPortDetail addPort = null;
				// Collections.binarySearch compares list elements with the port LUN as key, so the
				// port list must be sorted in an order consistent with that comparison, or the
				// index is unreliable.
				int portindex = Collections.binarySearch(ports, portLun);
				if (portindex >= 0) {
					addPort = ports.get(portindex);
				}
				else {
					// 取得したLUNリストにあるポートが取得したポートリストにない場合はスキップ
					this.logUty.putlog("getBasicDataList", "addPort is not found SJmoPortLunDetail");
					continue;
				}

				SJmoPortHostGroupInfo addPortHG = null;// 直接バインドされるホストグループを保持
				SJmoPortIscsiTargetInfo addPortTG = null;
				boolean hginfoflg = false;
				// Order matters: a port passing the monitor-support or HNAS test takes the host
				// group path even if it would also pass the iSCSI test; ports passing neither test
				// are skipped with all their LUNs.
				if (SJctrOptionMonitorUtility.isMonitorSupportPortType(addPort) || SJctrPortUtility.isHnasPort(addPort)) {
					hginfoflg = true;
				} else if (SJctrOptionMonitorUtility.isISCSIPort(addPort)) {
					hginfoflg = false;
				} else {
					continue;
				}
				if (hginfoflg) {
					int hgindex = Collections.binarySearch(portHGs, portLun);
					if (hgindex >= 0) {
						addPortHG = portHGs.get(hgindex);
					}
					// ストレージには存在してもホストグループが未作成のLUN はスキップ
					else {
						this.logUty.putlog("getBasicDataList", "addPortHG is not found SJmoPortHostGroupInfo");
						continue;
					}
				} else {
					int tgindex = Collections.binarySearch(portTGs, portLun);
					if (tgindex >= 0) {
						addPortTG = portTGs.get(tgindex);
					}
					// ストレージには存在してもターゲットが未作成のLUNはスキップ
					else {
						this.logUty.putlog("getBasicDataList", "addpPortTG is not found SJmoPortIscsiTargetInfo");
						continue;
					}
				}


				// Each LUN passes three filters in turn: monitored CU, resource group of its LDEV,
				// then a matching and permitted host group or iSCSI target.
				for (SJmoPortLunDetail lun : luns) {
					// 管理対象外のLUNはスキップ
					if (termInfo.getMonDataType() == 0) {
						if (!this.isMonMonitoringCU(targetCUs, lun.getSLDKC(), lun.getSCU())) {
							continue;
						}
					}
					if (rsgUtil != null) {
						if (!this.isResourcePortLunDetailinfo(lun, rsgUtil)) {
							continue;
						}
					}

					SJmoHostGroupInfo addHG = null;
					SJmoIscsiTargetInfo addTG = null;
					if (hginfoflg) {
						List<SJmoHostGroupInfo> hgs = addPortHG.getAlPortHostGroup();
						addHG = this.getResourceHostGroupInfo(hgs, lun, rsgUtil);
						if (addHG == null) {
							continue;
						}
					} else {
						List<SJmoIscsiTargetInfo> tgs = addPortTG.getAlPortIscsiTarget();
						addTG = this.getResourceIscsiTargetInfo(tgs, lun, rsgUtil);
						if (addTG == null) {
							continue;
						}
					}

					// hginfoflg tells the row which of addHG or addTG is set; exactly one is
					// non-null here.
					SJctrMonitorLUNInfo monLun = new SJctrMonitorLUNInfo(addPort, lun, addHG, hginfoflg, addTG);
					monLuns.add(monLun);
				}
			}
			// Sorted before caching, so later calls that hit the cache get the same order without
			// sorting again.
			Collections.sort(monLuns, new SJctrMonitorLUNInfoComprator());
			monBaseluns = monLuns;
			this.setTableCacheData(SJctrMonitorLUNInfo.class, monBaseluns);
		}
		this.basicDataList = (List<SJctrMonitorLUNInfo>) monBaseluns;
		this.getLogUty().putlog("getBasicDataList", "End");
		return this.basicDataList;
	}

	@Override
	public void makeDataModel() {
		// The flag is set before super.makeDataModel() so the LUN column formats IDs in the
		// current mode when the model is built.
		SJctrLUNColumnFromMonitorLUN lunCol = (SJctrLUNColumnFromMonitorLUN) this
				.getColumnInfo(KEY_COL_LUN_ID);
		lunCol.setLunIdDecimal(SJctrMonitorPerformanceUtility.isLunIdDecimal(this.getDataController()));
		super.makeDataModel();
	}

	// キャッシュ機構を使用しないRMI通信
	private List<?> getModelInfoNotUsedCache(SJmoGetKind_IF kind) {
		// Sends a one-element request set: this kind, no range, an empty filter list and cache
		// mode off. The result is looked up by the same wrapper instance, so it returns whatever
		// list the proxy mapped to it, possibly null.
		Set<SJctrGetDirectWrapper> wrapperSet = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct);
		directWrapper.setCacheMode(false);
		wrapperSet.add(directWrapper);

		Map<SJctrGetDirectWrapper, List<?>> dataMap = this.getDataController().getProxy().getDataInf(wrapperSet);
		return dataMap.get(directWrapper);
	}

	/*
	 * 指定したCUが CTL/CHA/DKA による監視対象かを示す値を返します、
	 * 
	 * @param targetCUs
	 *            CTL/CHA/DKAの監視対象 CUリスト
	 * @param sldkc
	 *            LDKCナンバー
	 * @param scu
	 *            CUナンバー
	 * @return 指定したCUが監視対象の場合は true
	 * 
	 */
	private boolean isMonMonitoringCU(Robj_interface_MonMonitoringCU[] targetCUs, short sldkc, short scu) {
		// Returns true on the first entry whose CU and LDKC both match; an empty array gives
		// false.
		boolean ret = false;
		for (Robj_interface_MonMonitoringCU targetCU : targetCUs) {
			if (scu == targetCU.getSCU()) {
				if (sldkc == targetCU.getSLDKC()) {
					ret = true;
					break;
				}
			}
		}
		return ret;
	}

	/*
	 * 指定したLUNが、現在の資源グループ設定で許可されているか
	 * 
	 * @param lun LUN情報
	 * 
	 * @param rsgUtil リソースグループユーティリティ
	 * @return
	 */
	private boolean isResourcePortLunDetailinfo(SJmoPortLunDetail lun, SJctrResourceGroupUtility rsgUtil) {
		boolean chkresource = false;
		// The resource group is found from the LDEV index built from LDKC, CU and LDEV, then
		// checked against the current permissions.
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setLdevIndex(lun.getSLDKC(), lun.getSCU(), lun.getSLDEV());
		int rsgId = rsgUtil.getRsgId(ldevIndex);
		chkresource = rsgUtil.chkResourceGroup(rsgId);
		return chkresource;
	}

	/*
	 * 指定された ホストグループから許可されるホストグループを取得します
	 * 
	 * @param hglist ホストグループリスト
	 * 
	 * @param lun LUN情報
	 * 
	 * @param rsgUtil リソースグループユーティリティ
	 * 
	 * @return rsgUtil に許可されるホストグループ情報
	 */
	private SJmoHostGroupInfo getResourceHostGroupInfo(List<SJmoHostGroupInfo> hglist, SJmoPortLunDetail lun,
			SJctrResourceGroupUtility rsgUtil) {
		// Returns the first host group whose number equals the LUN's host group number and passes
		// the resource check, or null. With rsgUtil null the first number match is taken. The
		// check uses the LUN's resource group, not the host group's.
		SJmoHostGroupInfo addHG = null;
		for (SJmoHostGroupInfo hg : hglist) {
			if (hg.getSHostGroup() != lun.getSHostGroup()) {
				continue;
			}
			if (rsgUtil == null) {
				addHG = hg;
				break;
			}

			int rsgId = rsgUtil.getRsgId(lun);
			if (rsgUtil.chkResourceGroup(rsgId)) {
				addHG = hg;
				break;
			}
		}
		return addHG;
	}

	/*
	 * 指定された iSCSI ターゲットから許可された iSCSI ターゲットを取得します
	 * 
	 * @param tglist iSCSI ターゲットのリスト
	 * 
	 * @param lun LUN情報
	 * 
	 * @param rsgUtil リソースグループユーティリティ
	 * 
	 * @return rsgUtilに許可されたiSCSI ターゲット
	 */
	private SJmoIscsiTargetInfo getResourceIscsiTargetInfo(List<SJmoIscsiTargetInfo> tglist, SJmoPortLunDetail lun,
			SJctrResourceGroupUtility rsgUtil) {
		SJmoIscsiTargetInfo addTG = null;
		for (SJmoIscsiTargetInfo tg : tglist) {
			// The target number is matched against the LUN's host group number field, the same
			// field used for host groups.
			if (tg.getSIscsiTarget() != lun.getSHostGroup()) {
				continue;
			}
			if (rsgUtil == null) {
				addTG = tg;
				break;
			}

			// As with host groups, the permission check looks up the LUN's resource group; null is
			// returned if no target matches and passes.
			int rsgId = rsgUtil.getRsgId(lun);
			if (rsgUtil.chkResourceGroup(rsgId)) {
				addTG = tg;
				break;
			}
		}
		return addTG;
	}

}
