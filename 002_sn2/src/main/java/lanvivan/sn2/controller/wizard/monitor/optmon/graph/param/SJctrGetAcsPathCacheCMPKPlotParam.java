/*
 * Gathers CMPK cache use-rate series for the selected access paths over the inherited date range
 * and appends them to each row's plot data. getModelData sends one request slot per row's access
 * path through getDataInf, then pairs each row with a record by CMPK identity. Matched rows must
 * carry the cache-CMPK key in monData1; their rates go through chkPerformData and are appended one
 * string per value. mondataType chooses both the request class and the record class.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.List;

import lanvivan.serverux.arg.monitor.HIHsmCMPK_CacheUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalCMPK_CacheUseRateArgInfo;
import lanvivan.serverux.data.HIHsmCMPK_CacheUseRate;
import lanvivan.serverux.data.HIHsmPhysicalCMPK_CacheUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorAccessPathInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;

public class SJctrGetAcsPathCacheCMPKPlotParam extends SJctrGetPlotParam {

	/**
	 * Compares only the CMPK cluster and number; the path's other parts take no part. Two access
	 * paths through CMPK 0/2 therefore both match the same record with cmpkCluster 0 and cmpk 2.
	 * The cast follows mondataType.
	 */
	private boolean compareToAccessPath(SJctrMonitorAccessPathInfo accessPath ,Object monObj) {

		boolean ret = false;
		if (mondataType == 0) {
			HIHsmPhysicalCMPK_CacheUseRate physicalObj = (HIHsmPhysicalCMPK_CacheUseRate)monObj;
			if (accessPath.getCMPKCompositionInfo().getCluster() == physicalObj.getCmpkCluster()
				&& accessPath.getCMPKCompositionInfo().getNumber() == physicalObj.getCmpk()) {
				ret = true;
			}
		} else {
			HIHsmCMPK_CacheUseRate plainObj = (HIHsmCMPK_CacheUseRate)monObj;
			if (accessPath.getCMPKCompositionInfo().getCluster() == plainObj.getCmpkCluster()
				&& accessPath.getCMPKCompositionInfo().getNumber() == plainObj.getCmpk()) {
				ret = true;
			}
		}
		return ret;
	}

	@Override
	public void getModelData(){

		List<SJctrMonitorAccessPathInfo> workList = SJctrMonitorPerformanceUtility.getMonitorAccessPathInfo(rowDatas);

		HIHsmCMPK_CacheUseRateArgInfo param = null;
		// mondataType 0 builds the Physical request and any other value the plain one; the record
		// casts below follow the same choice.
		if (mondataType == 0) {
			param = new HIHsmPhysicalCMPK_CacheUseRateArgInfo(workList.size());
		} else {
			param = new HIHsmCMPK_CacheUseRateArgInfo(workList.size());
		}
		param.setKind(1);
		param.setStartDate(startDate);
		param.setEndDate(endDate);

		// Each slot takes just the CMPK cluster and number, in list order from index 0, so paths
		// sharing a CMPK occupy separate slots with the same values.
		int index = 0;
		for (SJctrMonitorAccessPathInfo work : workList) {
			param.setAllParam(	index,
								work.getCMPKCompositionInfo().getCluster(),work.getCMPKCompositionInfo().getNumber());
			index++;
		}

		logUty.putlog("getModelData", getClass().getSimpleName() + " setParam[start=" + SJctrMonitorPerformanceUtility.getDateToString(startDate) + ",end=" + SJctrMonitorPerformanceUtility.getDateToString(endDate) + "]");
		Object[]	args = { param };
		MonitorInfoCollection monitorInfo = getDataInf(args);
		Object[] monObjs = monitorInfo.get();
		// A null record array stops the call with an error before any plot list changes.
		if (monObjs == null) {
			logUty.putlog("getModelData", "monObjs is null");
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();
		}

		for(int cnt = 0;cnt < rowDatas.size();cnt++) {
			SJctrPlotDataInfo protData = (SJctrPlotDataInfo)rowDatas.get(cnt);
			SJctrSelectedObjectInfo rowData = (SJctrSelectedObjectInfo)protData.getRowData();
			SJctrMonitorAccessPathInfo rowinfo = (SJctrMonitorAccessPathInfo)rowData.getRowObject();
			// Every row scans from the first record, so one record can feed several rows whose
			// paths share a CMPK.
			for(int monCnt = 0;monCnt < monObjs.length;monCnt++) {
				int[] usage = null;
				Object monObj = monObjs[monCnt];
				if (!compareToAccessPath(rowinfo, monObj)){
					continue;
				}
				List<String> protDatas = protData.getPlotDatas();
				// Enforced only on rows that matched a record; a mismatched key raises the same
				// error as a missing result.
				if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_CACHECMPKACCESSPATH) != 0) {
					logUty.putlog("getModelData", "monData1 N/A");
					SJctrError error = new SJctrError(51, 22, 107001);
					throw error.createException();
				}

				if (mondataType == 0) {
					HIHsmPhysicalCMPK_CacheUseRate physicalObj = (HIHsmPhysicalCMPK_CacheUseRate)monObj;
					usage = physicalObj.getUseRate();
				} else {
					HIHsmCMPK_CacheUseRate plainObj = (HIHsmCMPK_CacheUseRate)monObj;
					usage = plainObj.getUseRate();
				}
				chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
				String protStr = null;
				// Rates are widened to long, tracked by setMaxData and appended via convStr in
				// their original order.
				for(long data : usage) {
					protData.setMaxData(data);
					protStr = convStr(data);
					protDatas.add(protStr);
				}
				// Only the first matching record is used for the row.
				break;
			}
		}
	}
}
