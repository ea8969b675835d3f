/*
 * Gathers CHA-to-CMPK use-rate series for the selected access paths over the inherited start and
 * end dates and appends them to each row's plot data. getModelData collects one access path per
 * row, builds a request with one slot per path, passes it to getDataInf and reads back the record
 * array. It then pairs each row with a record through compareToAccessPath, checks the row's
 * monData1 key, runs chkPerformData on the rates and adds each rate as a string. The inherited
 * mondataType must stay fixed for the whole call, because it chooses both the request type and the
 * record type.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.List;

import lanvivan.serverux.arg.monitor.HIHsmCHA_CMPKUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalCHA_CMPKUseRateArgInfo;
import lanvivan.serverux.data.HIHsmCHA_CMPKUseRate;
import lanvivan.serverux.data.HIHsmPhysicalCHA_CMPKUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorAccessPathInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;

public class SJctrGetAcsPathCHACMPKPlotParam extends SJctrGetPlotParam {

	/**
	 * Returns true only when all four identifiers agree: the path's CHA cluster and number and its
	 * CMPK cluster and number against the record's. For example, a path with CHA 1/2 and CMPK 0/3
	 * matches a record with chaCluster 1, cha 2, cmpkCluster 0 and cmpk 3, and fails if any one of
	 * them differs. The cast follows mondataType, so every record passed in must be of the type
	 * the request was built for.
	 */
	private boolean compareToAccessPath(SJctrMonitorAccessPathInfo accessPath ,Object monObj) {

		boolean ret = false;
		if (mondataType == 0) {
			HIHsmPhysicalCHA_CMPKUseRate physicalObj = (HIHsmPhysicalCHA_CMPKUseRate)monObj;
			if (accessPath.getCHACompositionInfo().getCluster() == physicalObj.getChaCluster()
				&& accessPath.getCHACompositionInfo().getNumber() == physicalObj.getCha()
				&& accessPath.getCMPKCompositionInfo().getCluster() == physicalObj.getCmpkCluster()
				&& accessPath.getCMPKCompositionInfo().getNumber() == physicalObj.getCmpk()) {
				ret = true;
			}
		} else {
			HIHsmCHA_CMPKUseRate plainObj = (HIHsmCHA_CMPKUseRate)monObj;
			if (accessPath.getCHACompositionInfo().getCluster() == plainObj.getChaCluster()
				&& accessPath.getCHACompositionInfo().getNumber() == plainObj.getCha()
				&& accessPath.getCMPKCompositionInfo().getCluster() == plainObj.getCmpkCluster()
				&& accessPath.getCMPKCompositionInfo().getNumber() == plainObj.getCmpk()) {
				ret = true;
			}
		}
		return ret;
	}

	@Override
	public void getModelData(){

		// One access path per row; its size fixes how many slots the request holds.
		List<SJctrMonitorAccessPathInfo> workList = SJctrMonitorPerformanceUtility.getMonitorAccessPathInfo(rowDatas);

		HIHsmCHA_CMPKUseRateArgInfo param = null;
		// mondataType 0 picks the Physical argument type and any other value picks the plain one;
		// the same test later picks the record casts, so the two stay in step.
		if (mondataType == 0) {
			param = new HIHsmPhysicalCHA_CMPKUseRateArgInfo(workList.size());
		} else {
			param = new HIHsmCHA_CMPKUseRateArgInfo(workList.size());
		}
		param.setKind(1);
		param.setStartDate(startDate);
		param.setEndDate(endDate);

		// Slots are filled in list order from 0 to size minus one, each with the CHA cluster and
		// number followed by the CMPK cluster and number.
		int index = 0;
		for (SJctrMonitorAccessPathInfo work : workList) {
			param.setAllParam(	index,
								work.getCHACompositionInfo().getCluster(),work.getCHACompositionInfo().getNumber(),
								work.getCMPKCompositionInfo().getCluster(),work.getCMPKCompositionInfo().getNumber());
			index++;
		}

		logUty.putlog("getModelData", getClass().getSimpleName() + " setParam[start=" + SJctrMonitorPerformanceUtility.getDateToString(startDate) + ",end=" + SJctrMonitorPerformanceUtility.getDateToString(endDate) + "]");
		Object[]	args = { param };
		MonitorInfoCollection monitorInfo = getDataInf(args);
		Object[] monObjs = monitorInfo.get();
		// A null record array aborts with an error before any row's plot data is touched.
		if (monObjs == null) {
			logUty.putlog("getModelData", "monObjs is null");
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();
		}

		// Rows are paired with records by content, not position, so the records may come back in
		// any order.
		for(int cnt = 0;cnt < rowDatas.size();cnt++) {
			SJctrPlotDataInfo protData = (SJctrPlotDataInfo)rowDatas.get(cnt);
			SJctrSelectedObjectInfo rowData = (SJctrSelectedObjectInfo)protData.getRowData();
			SJctrMonitorAccessPathInfo rowinfo = (SJctrMonitorAccessPathInfo)rowData.getRowObject();
			// Each row scans the records from the start, so a row with no matching record gets no
			// plot values appended.
			for(int monCnt = 0;monCnt < monObjs.length;monCnt++) {
				int[] usage = null;
				Object monObj = monObjs[monCnt];
				if (!compareToAccessPath(rowinfo, monObj)){
					continue;
				}
				List<String> protDatas = protData.getPlotDatas();
				// The key is checked only after a match, so a row with a different monData1 throws
				// only when some record matches its path.
				if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_CHACMPKACCESSPATH) != 0) {
					logUty.putlog("getModelData", "monData1 N/A");
					SJctrError error = new SJctrError(51, 22, 107001);
					throw error.createException();
				}

				if (mondataType == 0) {
					HIHsmPhysicalCHA_CMPKUseRate physicalObj = (HIHsmPhysicalCHA_CMPKUseRate)monObj;
					usage = physicalObj.getUseRate();
				} else {
					HIHsmCHA_CMPKUseRate plainObj = (HIHsmCHA_CMPKUseRate)monObj;
					usage = plainObj.getUseRate();
				}
				chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
				String protStr = null;
				// Each int rate widens to long, updates the row's maximum and is appended in
				// order, so the plot list grows by usage.length entries.
				for(long data : usage) {
					protData.setMaxData(data);
					protStr = convStr(data);
					protDatas.add(protStr);
				}
				// Only the first matching record feeds a row; any later record for the same path
				// is ignored.
				break;
			}
		}
	}
}
