/*
 * Gathers CHB-to-main-blade use-rate series for the selected access paths over the inherited date
 * range and appends them to each row's plot data. getModelData builds a request with one slot per
 * row's access path, passes it to getDataInf, then pairs every row with a returned record through
 * compareToAccessPath. A matched row must carry the CHB access-path key in monData1; its rates
 * then go through chkPerformData and are appended one string per value. mondataType decides both
 * the request class and the record class, so it must not change between the two steps.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.List;

import lanvivan.serverux.arg.monitor.HIHsmFEPK_MAINPKUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalFEPK_MAINPKUseRateArgInfo;
import lanvivan.serverux.data.HIHsmFEPK_MAINPKUseRate;
import lanvivan.serverux.data.HIHsmPhysicalFEPK_MAINPKUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorAccessPathInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;

public class SJctrGetAcsPathCHBMainBladePlotParam extends SJctrGetPlotParam {

	/**
	 * Matches on four values at once: the path's CHB cluster and number against the record's FEPK
	 * cluster and number, and the path's main blade cluster and number against its MAINPK pair. A
	 * path with CHB 0/4 and main blade 1/1 matches only a record holding fepkCluster 0, fepk 4,
	 * mainpkCluster 1 and mainpk 1. The record is cast according to mondataType, so a record of
	 * the other type cannot be passed here.
	 */
	private boolean compareToAccessPath(SJctrMonitorAccessPathInfo accessPath ,Object monObj) {

		boolean ret = false;
		if (mondataType == 0) {
			HIHsmPhysicalFEPK_MAINPKUseRate physicalObj = (HIHsmPhysicalFEPK_MAINPKUseRate)monObj;
			if (accessPath.getChbCompositionInfo().getCluster() == physicalObj.getFepkCluster()
				&& accessPath.getChbCompositionInfo().getNumber() == physicalObj.getFepk()
				&& accessPath.getMainBladeCompositionInfo().getCluster() == physicalObj.getMainpkCluster()
				&& accessPath.getMainBladeCompositionInfo().getNumber() == physicalObj.getMainpk()) {
				ret = true;
			}
		} else {
			HIHsmFEPK_MAINPKUseRate plainObj = (HIHsmFEPK_MAINPKUseRate)monObj;
			if (accessPath.getChbCompositionInfo().getCluster() == plainObj.getFepkCluster()
				&& accessPath.getChbCompositionInfo().getNumber() == plainObj.getFepk()
				&& accessPath.getMainBladeCompositionInfo().getCluster() == plainObj.getMainpkCluster()
				&& accessPath.getMainBladeCompositionInfo().getNumber() == plainObj.getMainpk()) {
				ret = true;
			}
		}
		return ret;
	}

	@Override
	public void getModelData(){

		// Yields one access path per row, in row order.
		List<SJctrMonitorAccessPathInfo> workList = SJctrMonitorPerformanceUtility.getMonitorAccessPathInfo(rowDatas);

		HIHsmFEPK_MAINPKUseRateArgInfo param = null;
		// The request type follows mondataType, 0 for Physical and anything else for plain, and
		// the record casts further down use the same rule.
		if (mondataType == 0) {
			param = new HIHsmPhysicalFEPK_MAINPKUseRateArgInfo(workList.size());
		} else {
			param = new HIHsmFEPK_MAINPKUseRateArgInfo(workList.size());
		}
		param.setKind(1);
		param.setStartDate(startDate);
		param.setEndDate(endDate);

		// Slot index runs 0 to size minus one in list order; each slot takes the CHB cluster and
		// number, then the main blade cluster and number.
		int index = 0;
		for (SJctrMonitorAccessPathInfo work : workList) {
			param.setAllParam(	index,
								work.getChbCompositionInfo().getCluster(),work.getChbCompositionInfo().getNumber(),
								work.getMainBladeCompositionInfo().getCluster(),work.getMainBladeCompositionInfo().getNumber());
			index++;
		}

		logUty.putlog("getModelData", getClass().getSimpleName() + " setParam[start=" + SJctrMonitorPerformanceUtility.getDateToString(startDate) + ",end=" + SJctrMonitorPerformanceUtility.getDateToString(endDate) + "]");
		Object[]	args = { param };
		MonitorInfoCollection monitorInfo = getDataInf(args);
		Object[] monObjs = monitorInfo.get();
		// Without records nothing can be plotted, so a null array is reported as an error before
		// the row loop starts.
		if (monObjs == null) {
			logUty.putlog("getModelData", "monObjs is null");
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();
		}

		// For each row, records are scanned in array order until one matches its access path;
		// unmatched rows keep their plot list unchanged.
		for(int cnt = 0;cnt < rowDatas.size();cnt++) {
			SJctrPlotDataInfo protData = (SJctrPlotDataInfo)rowDatas.get(cnt);
			SJctrSelectedObjectInfo rowData = (SJctrSelectedObjectInfo)protData.getRowData();
			SJctrMonitorAccessPathInfo rowinfo = (SJctrMonitorAccessPathInfo)rowData.getRowObject();
			for(int monCnt = 0;monCnt < monObjs.length;monCnt++) {
				int[] usage = null;
				Object monObj = monObjs[monCnt];
				if (!compareToAccessPath(rowinfo, monObj)){
					continue;
				}
				List<String> protDatas = protData.getPlotDatas();
				// The row must be keyed as a CHB access path; the check sits after the match, so
				// it is only enforced on rows that found a record.
				if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_CHBACCESSPATH) != 0) {
					logUty.putlog("getModelData", "monData1 N/A");
					SJctrError error = new SJctrError(51, 22, 107001);
					throw error.createException();
				}

				if (mondataType == 0) {
					HIHsmPhysicalFEPK_MAINPKUseRate physicalObj = (HIHsmPhysicalFEPK_MAINPKUseRate)monObj;
					usage = physicalObj.getUseRate();
				} else {
					HIHsmFEPK_MAINPKUseRate plainObj = (HIHsmFEPK_MAINPKUseRate)monObj;
					usage = plainObj.getUseRate();
				}
				// chkPerformData receives the row's object, monitor data, name and the raw rates
				// before any of them are appended.
				chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
				String protStr = null;
				// Each rate is widened to long, fed to setMaxData and appended as its convStr
				// form, keeping the original order.
				for(long data : usage) {
					protData.setMaxData(data);
					protStr = convStr(data);
					protDatas.add(protStr);
				}
				// Stops at the first match so a row never receives two series.
				break;
			}
		}
	}
}
