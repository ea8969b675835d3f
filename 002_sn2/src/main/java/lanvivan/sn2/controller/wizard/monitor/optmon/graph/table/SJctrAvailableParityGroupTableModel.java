/*
 * Lists the parity groups that can be added to a graph. On the first call, getBasicDataList
 * fetches four data kinds in one proxy request. It then removes groups that belong to a scattered
 * group and filters the rest by drive type and by whether their LDEVs lie in monitored CUs. After
 * that it limits the groups to the resource group and sorts them. The result is cached under
 * SJmoPgIndex.class, so later calls skip the fetch. compareTableObject lets the inherited
 * updateTableData match rows against selections, and getDispMonitorObjects turns the selected rows
 * into SJctrSelectedObjectInfo entries.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.common.Robj_interface_MonMonitoringCU;
import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrParityGroupIDColumnFromPGIndex;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrEditGraphDispObjDC;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectDispTermInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgLdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

public class SJctrAvailableParityGroupTableModel extends
		SJctrAvailableObjectsTableModel {
	/**
	 * Hides the parent field of the same name; it holds the list last returned by this class's
	 * getBasicDataList.
	 */
	private List<SJmoPgIndex> basicDataList = Collections.emptyList();

	/**
	 * Builds one entry per selected row, in selection order, from the current combo labels, the
	 * row's array group display string and the row itself.
	 */
	public List<?> getDispMonitorObjects() {

		List<?> selrows = getSelectedRowDataOrder();

		List<SJctrSelectedObjectInfo> ret = new ArrayList<SJctrSelectedObjectInfo>();

		SJctrLdevUtility ldevUtil = this.getComUtility().getLdevUtility();
		
		for (SJmoPgIndex pg : (List<SJmoPgIndex>) selrows) {

			String obj = getObjectString();
			String mon = getMonitorDataString();

			SJctrSelectedObjectInfo selInfo = new SJctrSelectedObjectInfo(obj,
					mon,
					ldevUtil.toArrayGroupDisplay(pg),
					pg,
					getComboInfos());
			ret.add(selInfo);
		}
		return ret;
	}

	private static final String KEY_COL_ARRAY_GROUP_ID = "COM_COL_ARRAY_GROUP_ID";

	protected void initTable() {
		addColumn(new SJctrParityGroupIDColumnFromPGIndex(
				KEY_COL_ARRAY_GROUP_ID));
		setPrimaryColumn(KEY_COL_ARRAY_GROUP_ID);
		setPrimaryClass(SJmoPgIndex.class);

	}

	/**
	 * Both arguments must be SJmoPgIndex, otherwise the casts throw ClassCastException.
	 */
	public int compareTableObject(Object listData, Object rowObject) {
		int ret = 0;

		SJmoPgIndex obj1 = (SJmoPgIndex) listData;
		SJmoPgIndex obj2 = (SJmoPgIndex) rowObject;

		ret = obj1.compareTo(obj2);

		return ret;

	}

	public List<?> getBasicDataList(Class<?> type) {
		this.getLogUty().putlog("getBasicDataList", "Strat");
		
		Map<Class<?>, List<?>> datamap = this.getBasicDataMap();
		List<?> pgs = datamap.get(SJmoPgIndex.class);
		// A null value means nothing is cached yet, so the data is fetched and filtered below.
		if (pgs == null) {
			
			Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
			
			SJctrEditGraphDispObjDC dc = (SJctrEditGraphDispObjDC)this.getDataController();
			
			SJmoGetKind_IF kind;
			SJmoGetRange_IF range;
			List<SJmoSearchTerm_IF> filterList;
			SJmoGetDirect direct;
			SJctrGetDirectWrapper wrapper;
			SJctrGetDirectWrapper wrapper2;
			SJctrGetDirectWrapper wrapper3;
			SJctrGetDirectWrapper wrapper4;
			
			kind = new SJmoGetPgLdevInfo();
			range = null;
			filterList = Collections.emptyList();
			
			direct = new SJmoGetDirect(kind, range, filterList);
			wrapper = new SJctrGetDirectWrapper(direct);
			// Caching is turned off on every wrapper so each fetch asks for current data.
			wrapper.setCacheMode(false);
			set.add(wrapper);

			kind = new SJmoGetPgScatteredInfo();
			range = null;
			filterList = Collections.emptyList();
			
			direct = new SJmoGetDirect(kind, range, filterList);
			wrapper2 = new SJctrGetDirectWrapper(direct);
			wrapper2.setCacheMode(false);
			set.add(wrapper2);
			
			kind = new SJmoGetPgDetail();
			range = null;
			filterList = Collections.emptyList();
			
			direct = new SJmoGetDirect(kind, range, filterList);
			wrapper3 = new SJctrGetDirectWrapper(direct);
			wrapper3.setCacheMode(false);
			set.add(wrapper3);
			
			kind = new SJmoGetRSGgetAllRsgs();
			range = null;
			filterList = Collections.emptyList();
			
			direct = new SJmoGetDirect(kind, range, filterList);
			wrapper4 = new SJctrGetDirectWrapper(direct);
			wrapper4.setCacheMode(false);
			set.add(wrapper4);

			// Sends all four requests at once; each result is looked up by its wrapper, and
			// getRMIData turns a missing result into an empty list.
			Map<SJctrGetDirectWrapper, List<?>> map = dc.getProxy().getDataInf(set);

			List<SJmoPgLdevInfo> pgldevInfos = (List<SJmoPgLdevInfo>) this.getRMIData(map, wrapper);

			List<SJmoPgScatteredInfo> vdevs = (List<SJmoPgScatteredInfo>) this.getRMIData(map, wrapper2);
			
			List<SJmoPgDetail> pgDetails = (List<SJmoPgDetail>) this.getRMIData(map, wrapper3);
			List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) this.getRMIData(map, wrapper4);
			
			//仮装ＰＧを除外する。
			SJctrLdevUtility ldevUtil;
			ldevUtil = this.getComUtility().getLdevUtility();
			
			Map<String, List<String>> vdevMap = new HashMap<String, List<String>>();
			List<String> scatPgList = new ArrayList<String>();
			// Collects every member of a scattered group into scatPgList and maps the scattered
			// group's own key to its members. Example: group P with members Q and R gives
			// scatPgList [Q, R] and vdevMap {P: [Q, R]}.
			for (SJmoPgScatteredInfo vdev : vdevs) {
				
				List<SJmoPgIndex> vdevpgs = vdev.getAlPgIndex();
				List<String> childPgList = new ArrayList<String>();
				for (SJmoPgIndex vdevpg : vdevpgs) {
					String scatPgKey = ldevUtil.toArrayGroupDisplay(vdevpg); 
					scatPgList.add(scatPgKey);
					childPgList.add(scatPgKey);
				}
				vdevMap.put(ldevUtil.toArrayGroupDisplay(vdev), childPgList);
			}

			SJctrSelectDispTermInfo termInfo = dc.getSelectDispTermInfo();
			List<String> monpgs = new ArrayList<String>(); 
			// Only for monitor data type 0, monpgs collects the keys of groups that pass the
			// drive-type filter and whose LDEVs are all in target CUs.
			if (termInfo.getMonDataType() == 0) {

				MonMonitoringInfoLDKC monMonitor = dc.getMonMonitoringInfo();
				Robj_interface_MonMonitoringCU[] targetCUs = monMonitor.getTargetCU();
				for (SJmoPgLdevInfo pgLdevPG : pgldevInfos) {
					//PG採取ディスクタイプフィルタを確認
					//devType
					if (getDispObj1().equals(SJctrMonitorPerformanceUtility.KEY_EXTERNALSTORAGE)) {
						//外部
						if (SJctrOptionMonitorUtility.isExternal(pgLdevPG.getFB4())) {
						} else {
							continue;
						}
					} else {
						if (SJctrMonitorPerformanceUtility.isMonDataDrive(getMonData1())) {
							//内部
							if (SJctrOptionMonitorUtility.isInternal(pgLdevPG.getFB4())) {
							} else {
								continue;
							}
						} else {
							//パリティグループ
							if (SJctrOptionMonitorUtility.isMonParityGroup(pgLdevPG.getFB4())) {
							} else {
								continue;
							}
						}
					}

					// An LDEV counts only if the first CU with the same CU and LDKC numbers is
					// marked as a target; an LDEV with no matching CU makes the whole group
					// unmonitored. A group with no LDEVs stays monitored.
					boolean isMonPG = true;
					ArrayList<SJmoLdevIndex> pgLdevs = pgLdevPG.getAlLdevIndex();
					for (SJmoLdevIndex ldev : pgLdevs) {
						boolean isMonLdev = false;
						for (Robj_interface_MonMonitoringCU targetCU : targetCUs) {
							if (ldev.getSCu() == targetCU.getSCU() &&
									ldev.getSLdkc() == targetCU.getSLDKC()) {
								
								if (targetCU.isTarget()) {
									isMonLdev = true;
								}
								break;
							}
						}
						if (!isMonLdev) {
							isMonPG = false;
							break;
						}
					}
					if (isMonPG) {
						monpgs.add(ldevUtil.toArrayGroupDisplay(pgLdevPG));
					}
				}
			}

			List<SJmoPgDetail> putPG = new ArrayList<SJmoPgDetail>();
			for (SJmoPgDetail pgDetail : pgDetails) {
				String pgIndexKey = ldevUtil.toArrayGroupDisplay(pgDetail);
				// Members of scattered groups are skipped; only the scattered group itself can be
				// listed.
				if (scatPgList.contains(pgIndexKey)) {
					continue;
				}
				if (termInfo.getMonDataType() == 0) {
					//採取対象とする
					//devType
					if (getDispObj1().equals(SJctrMonitorPerformanceUtility.KEY_EXTERNALSTORAGE)) {
						//外部
						if (SJctrOptionMonitorUtility.isExternal(pgDetail.getFB4())) {
						} else {
							continue;
						}
					} else {
						if (SJctrMonitorPerformanceUtility.isMonDataDrive(getMonData1())) {
							//内部
							if (SJctrOptionMonitorUtility.isInternal(pgDetail.getFB4())) {
							} else {
								continue;
							}
						} else {
							//パリティグループ
							if (SJctrOptionMonitorUtility.isMonParityGroup(pgDetail.getFB4())) {
							} else {
								continue;
							}
						}
					}
					
					// The group must be in monpgs. If it is a scattered group, every one of its
					// members must also be in monpgs, or the group is skipped.
					if (monpgs.contains(pgIndexKey)) {
						List<String> childPgList =  vdevMap.get(pgIndexKey);
						if (null != childPgList) {
							boolean nonMon = false;
							for (String childPgIndex : childPgList) {
								if (!monpgs.contains(childPgIndex)) {
									nonMon = true;
									break;
								}
							}
							if (nonMon) {
								continue;
							}
						}
					} else {
						continue;
					}
				} else {
					// For any other monitor data type, only the long parity group type check
					// applies, with no CU check.
					if (SJctrOptionMonitorUtility.isMonParityGroupLong(pgDetail.getFB4())) {
					} else {
						continue;
					}
				}
				putPG.add(pgDetail);
			}

			// With no resource group data the list is left unrestricted; otherwise only the first
			// entry is used to extract the groups.
			if (allRsgsList.size() > 0){
				SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(this.getDataController().getOwner(), allRsgsList.get(0));
				List<? extends SJmoPgIndex> rsgPgs = rsgUtil.extractPg(putPG);
				putPG = (List<SJmoPgDetail>) rsgPgs;
			}

			
			
			// Orders groups with SJctrArrayGroupIndexComparator so the table shows them by array
			// group index.
			Comparator<SJmoPgDetail> comp = new Comparator<SJmoPgDetail>() {

				public int compare(SJmoPgDetail o1, SJmoPgDetail o2) {
					
					int ret = 0;
					
					SJctrArrayGroupIndexComparator pgComp = new SJctrArrayGroupIndexComparator();
					
					ret = pgComp.compare(o1, o2);
					
					return ret;
				}
			};
			
			Collections.sort(putPG, comp);
			
			pgs = putPG;
			// Stores the sorted list so the null check above finds it next time.
			setTableCacheData(SJmoPgIndex.class, pgs);
		}
		// pgs is either the freshly built list or the one found in the map, and both are treated
		// as SJmoPgIndex lists.
		basicDataList = (List<SJmoPgIndex>) pgs;

		this.getLogUty().putlog("getBasicDataList", "End");
		
		return basicDataList;
	}

}
