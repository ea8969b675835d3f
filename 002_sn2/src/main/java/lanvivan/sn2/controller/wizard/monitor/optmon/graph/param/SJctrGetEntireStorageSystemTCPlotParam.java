/*
 * Fills the plot series for the storage-system-wide TC monitor graph. getModelData builds an
 * ArgHRCSystemEx request from the inherited startDate and endDate and fetches records through
 * getDataInf. For every row in rowDatas it picks one series from the first returned
 * RMCPgetUsageInfEx record, chosen by the row's monData1/monData2 keys. Each chosen series is
 * checked with chkPerformData, and its values are passed through perKiloByte or responseFix where
 * the row needs it, fed to setMaxData and appended as convStr strings. A null result or an
 * unmatched key pair raises the exception built by SJctrError.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.List;

import lanvivan.serverux.arg.monitor.ArgHRCSystemEx;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RMCPgetUsageInfEx;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;

public class SJctrGetEntireStorageSystemTCPlotParam extends
		SJctrGetPlotParam {

	/**
	 * Expects startDate, endDate and rowDatas to be set before the call; output goes only into
	 * each row's plot list, and nothing here clears that list first, so a second call on the same
	 * rows appends the series again.
	 */
	@Override
	public void getModelData() {

		ArgHRCSystemEx param = new ArgHRCSystemEx();
		param.setDataKind(1);
		param.setStartTime(startDate);
		param.setEndTime(endDate);
		logUty.putlog("getModelData", getClass().getSimpleName() + " setParam[start="
				+ SJctrMonitorPerformanceUtility.getDateToString(startDate) + ",end="
				+ SJctrMonitorPerformanceUtility.getDateToString(endDate) + "]");
		Object[] args = {param};
		// The value from monitorInfo.get() is cast straight to RMCPgetUsageInfEx[], so any other
		// element type fails here with ClassCastException.
		MonitorInfoCollection monitorInfo = getDataInf(args);
		RMCPgetUsageInfEx[] monObjs = (RMCPgetUsageInfEx[])
				monitorInfo.get();

		// A null array stops the method before any row is touched, whereas an empty array passes
		// this check and leaves every row with no new points and no error.
		if (monObjs == null) {
			logUty.putlog("getModelData", "monObjs is null");
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();
		}

		for (int cnt = 0; cnt < rowDatas.size(); cnt++) {
			SJctrPlotDataInfo plotData = rowDatas.get(cnt);
			SJctrSelectedObjectInfo rowData = plotData.getRowData();

			// Only the first collected record is plotted
			for (int monCnt = 0; monCnt < monObjs.length; monCnt++) {
				if (monCnt > 0) {
					logUty.putlog("getModelData", "monObjs more data.");
					continue;
				}
				RMCPgetUsageInfEx monObj = monObjs[monCnt];

				List<String> plotDatas = plotData.getPlotDatas();
				// Branches are tried in order, with compareTo returning 0 taken as a key match;
				// for example, monData1 KEY_RIO with monData2 KEY_MONWRITE fails the first test
				// and takes the getAllWrite series.
				if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RIO) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_TOTAL) == 0) {
					long[] allRIO = monObj.getAllRIO();
					// chkPerformData gets the object, monitor data, name and the whole series
					// before any point of that series is appended.
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), allRIO);
					for (long data: allRIO) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}

				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RIO) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_MONWRITE) == 0) {
					long[] allWrite = monObj.getAllWrite();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), allWrite);
					for (long data: allWrite) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}

				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RIO) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_ERROR) == 0) {
					long[] rIOUCK = monObj.getRIOUCK();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), rIOUCK);
					for (long data: rIOUCK) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_PAIR_SYNCHRONIZED) == 0) {
					int[] pairSync = monObj.getPairSync();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), pairSync);
					for (int data: pairSync) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DIFF_TRACK) == 0) {
					long[] outOfSync = monObj.getOutOfSync();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), outOfSync);
					for (long data: outOfSync) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_INITIAL_COPY) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_THROUGHPUT) == 0) {
					long[] iniRIO = monObj.getIniRIO();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), iniRIO);
					for (long data: iniRIO) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_INITIAL_COPY) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0) {
					long[] iniLength = monObj.getIniLength();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), iniLength);
					for (long l: iniLength) {
						// Transfer amounts go through perKiloByte and are handled as double, so
						// setMaxData and convStr see the converted value rather than the raw
						// count.
						double data = perKiloByte(l);
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_INITIAL_COPY) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0) {
					long[] iniTime = monObj.getIniTime();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), iniTime);
					for (long data: iniTime) {
						// The loop variable is overwritten with the responseFix result before
						// setMaxData, so the tracked maximum and the plotted string both use the
						// adjusted time.
						data = responseFix(data);
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_UPDATE_COPY) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_THROUGHPUT) == 0) {
					long[] renewRIO = monObj.getRenewRIO();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), renewRIO);
					for (long data: renewRIO) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_UPDATE_COPY) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0) {
					long[] renewLength = monObj.getRenewLength();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), renewLength);
					for (long l: renewLength) {
						double data = perKiloByte(l);
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_UPDATE_COPY) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0) {
					long[] renewTime = monObj.getRenewTime();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), renewTime);
					for (long data: renewTime) {
						data = responseFix(data);
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				} else {
					// Any key pair not matched above ends the method with an exception; rows
					// earlier in rowDatas keep the points already appended to them.
					logUty.putlog("getModelData", "monData1 N/A");
					SJctrError error = new SJctrError(51, 22, 107001);
					throw error.createException();
				}
				// Exits the record loop once the first record has been handled for this row.
				break;
			}
		}
	}
}
