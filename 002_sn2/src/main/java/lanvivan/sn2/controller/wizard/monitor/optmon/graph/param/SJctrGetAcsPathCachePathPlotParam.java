/*
 * Gathers cache use-rate series per main blade for the selected access paths over the inherited
 * date range and appends them to each row's plot data. getModelData sends one request slot per
 * row's access path through getDataInf, then pairs each row with a record by main blade identity.
 * Matched rows must carry the cache access-path key in monData1; their rates go through
 * chkPerformData and are appended one string per value. mondataType chooses both the request class
 * and the record class.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.List;

import lanvivan.serverux.arg.monitor.HIHsmCACHEPCBUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalCACHEPCBUseRateArgInfo;
import lanvivan.serverux.data.HIHsmCACHEPCBUseRate;
import lanvivan.serverux.data.HIHsmPhysicalCACHEPCBUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorAccessPathInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;

public class SJctrGetAcsPathCachePathPlotParam extends SJctrGetPlotParam {

	/**
	 * Compares only the main blade cluster and number against the record's MAINPK pair. Paths
	 * through main blade 1/0 all match a record with mainpkCluster 1 and mainpk 0, whatever their
	 * other parts. The cast follows mondataType.
	 */
	private boolean compareToAccessPath(SJctrMonitorAccessPathInfo accessPath ,Object monObj) {

		boolean ret = false;
		if (mondataType == 0) {
			HIHsmPhysicalCACHEPCBUseRate physicalObj = (HIHsmPhysicalCACHEPCBUseRate)monObj;
			if (accessPath.getMainBladeCompositionInfo().getCluster() == physicalObj.getMainpkCluster()
				&& accessPath.getMainBladeCompositionInfo().getNumber() == physicalObj.getMainpk()) {
				ret = true;
			}
		} else {
			HIHsmCACHEPCBUseRate plainObj = (HIHsmCACHEPCBUseRate)monObj;
			if (accessPath.getMainBladeCompositionInfo().getCluster() == plainObj.getMainpkCluster()
				&& accessPath.getMainBladeCompositionInfo().getNumber() == plainObj.getMainpk()) {
				ret = true;
			}
		}
		return ret;
	}

	@Override
	public void getModelData(){

		List<SJctrMonitorAccessPathInfo> workList = SJctrMonitorPerformanceUtility.getMonitorAccessPathInfo(rowDatas);

		HIHsmCACHEPCBUseRateArgInfo param = null;
		// The request class follows mondataType, 0 for Physical and any other value for plain, and
		// the record casts below must use the same choice.
		if (mondataType == 0) {
			param = new HIHsmPhysicalCACHEPCBUseRateArgInfo(workList.size());
		} else {
			param = new HIHsmCACHEPCBUseRateArgInfo(workList.size());
		}
		param.setKind(1);
		param.setStartDate(startDate);
		param.setEndDate(endDate);

		// Each slot gets the main blade cluster and number in list order, so several paths on one
		// main blade repeat the same pair.
		int index = 0;
		for (SJctrMonitorAccessPathInfo work : workList) {
			param.setAllParam(	index,
								work.getMainBladeCompositionInfo().getCluster(),work.getMainBladeCompositionInfo().getNumber());
			index++;
		}

		logUty.putlog("getModelData", getClass().getSimpleName() + " setParam[start=" + SJctrMonitorPerformanceUtility.getDateToString(startDate) + ",end=" + SJctrMonitorPerformanceUtility.getDateToString(endDate) + "]");
		Object[]	args = { param };
		MonitorInfoCollection monitorInfo = getDataInf(args);
		Object[] monObjs = monitorInfo.get();
		// A null record array ends the call with an error before any row is filled.
		if (monObjs == null) {
			logUty.putlog("getModelData", "monObjs is null");
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();
		}

		for(int cnt = 0;cnt < rowDatas.size();cnt++) {
			SJctrPlotDataInfo protData = (SJctrPlotDataInfo)rowDatas.get(cnt);
			SJctrSelectedObjectInfo rowData = (SJctrSelectedObjectInfo)protData.getRowData();
			SJctrMonitorAccessPathInfo rowinfo = (SJctrMonitorAccessPathInfo)rowData.getRowObject();
			// Each row rescans from the first record, so rows sharing a main blade all receive the
			// same series.
			for(int monCnt = 0;monCnt < monObjs.length;monCnt++) {
				int[] usage = null;
				Object monObj = monObjs[monCnt];
				if (!compareToAccessPath(rowinfo, monObj)){
					continue;
				}
				List<String> protDatas = protData.getPlotDatas();
				// Enforced only after a match, so a row with another key fails only when a record
				// matches its main blade.
				if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_CACHEACCESSPATH) != 0) {
					logUty.putlog("getModelData", "monData1 N/A");
					SJctrError error = new SJctrError(51, 22, 107001);
					throw error.createException();
				}

				if (mondataType == 0) {
					HIHsmPhysicalCACHEPCBUseRate physicalObj = (HIHsmPhysicalCACHEPCBUseRate)monObj;
					usage = physicalObj.getUseRate();
				} else {
					HIHsmCACHEPCBUseRate plainObj = (HIHsmCACHEPCBUseRate)monObj;
					usage = plainObj.getUseRate();
				}
				chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
				String protStr = null;
				// Each rate is widened to long, checked against the running maximum and appended
				// as text in order.
				for(long data : usage) {
					protData.setMaxData(data);
					protStr = convStr(data);
					protDatas.add(protStr);
				}
				// Only the first matching record feeds the row.
				break;
			}
		}
	}
}
