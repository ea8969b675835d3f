/*
 * Fills the plot series for the storage-system-wide UR monitor graph. getModelData sends an
 * ArgHURSystem request spanning startDate to endDate through getDataInf and reads back
 * HURgetUsageInf records. Each row in rowDatas is served from the first record only, and the
 * series is chosen by the row's monData1 and monData2 keys. The selected series goes through
 * chkPerformData, then each value is optionally converted with perKiloByte or responseFix,
 * recorded with setMaxData and appended as a convStr string. A null result or an unmatched key
 * pair raises the SJctrError exception.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.List;

import lanvivan.serverux.arg.monitor.ArgHURSystem;
import lanvivan.serverux.data.HURgetUsageInf;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;

public class SJctrGetEntireStorageSystemURPlotParam extends
		SJctrGetPlotParam {

	/**
	 * Needs startDate, endDate and rowDatas in place beforehand; results are written into the
	 * rows' plot lists rather than returned.
	 */
	@Override
	public void getModelData() {

		ArgHURSystem param = new ArgHURSystem();
		param.setDataKind(1);
		param.setStartTime(startDate);
		param.setEndTime(endDate);
		logUty.putlog("getModelData", getClass().getSimpleName() + " setParam[start="
				+ SJctrMonitorPerformanceUtility.getDateToString(startDate) + ",end="
				+ SJctrMonitorPerformanceUtility.getDateToString(endDate) + "]");
		Object[] args = {param};
		// get() is cast directly to HURgetUsageInf[], so a collection holding another element type
		// throws ClassCastException at this point.
		MonitorInfoCollection monitorInfo = getDataInf(args);
		HURgetUsageInf[] monObjs = (HURgetUsageInf[])
				monitorInfo.get();

		// Only null is treated as a failure; an empty array skips the record loop for every row,
		// so no points are added and nothing is thrown.
		if (monObjs == null) {
			logUty.putlog("getModelData", "monObjs is null");
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();
		}

		// All rows read from the same first record, so several rows can plot different series of
		// one record in a single call.
		for (int cnt = 0; cnt < rowDatas.size(); cnt++) {
			SJctrPlotDataInfo plotData = rowDatas.get(cnt);
			SJctrSelectedObjectInfo rowData = plotData.getRowData();

			// Only the first collected record is plotted
			for (int monCnt = 0; monCnt < monObjs.length; monCnt++) {
				if (monCnt > 0) {
					logUty.putlog("getModelData", "monObjs more data.");
					continue;
				}
				HURgetUsageInf monObj = monObjs[monCnt];

				List<String> plotDatas = plotData.getPlotDatas();
				// Every branch in this class requires both keys to match; for example,
				// KEY_MASTER_JOURNAL with KEY_RESPONSETIME skips to the getmjnlAsyncResponse
				// branch and its values pass through responseFix.
				if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_WRITE_HOST_IO) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_THROUGHPUT) == 0) {
					long[] writeRecord = monObj.getwriteRecord();
					// The whole series is handed to chkPerformData together with the row's object,
					// monitor data and name before its points are appended.
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), writeRecord);
					for (long data: writeRecord) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}

				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_WRITE_HOST_IO) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0) {
					long[] writeTransfer = monObj.getwriteTransfer();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), writeTransfer);
					for (long l: writeTransfer) {
						// Transfer values are converted by perKiloByte to double, and that
						// converted value is what setMaxData and convStr receive.
						double data = perKiloByte(l);
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}

				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_INITIAL_COPY) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_CACHEHIT) == 0) {
					// Initial-copy cache-hit values are plotted as returned, without unit
					// conversion.
					long[] initHit = monObj.getinitHit();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), initHit);
					for (long data: initHit) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_INITIAL_COPY) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0) {
					long[] initTransfer = monObj.getinitTransfer();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), initTransfer);
					for (long l: initTransfer) {
						double data = perKiloByte(l);
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_MASTER_JOURNAL) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_THROUGHPUT) == 0) {
					long[] mJnlAsyncRIO = monObj.getmjnlAsyncRio();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), mJnlAsyncRIO);
					for (long data: mJnlAsyncRIO) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_MASTER_JOURNAL) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_JOURNAL) == 0) {
					// Journal series for the master and restore sides are plotted as raw values,
					// unlike their transfer series, which are converted with perKiloByte.
					long[] mJnlAsyncJnl = monObj.getmjniAsyncJnl();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), mJnlAsyncJnl);
					for (long data: mJnlAsyncJnl) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_MASTER_JOURNAL) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0) {
					long[] mJnlAsyncTransfer = monObj.getmjnlAsyncTransfer();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), mJnlAsyncTransfer);
					for (long l: mJnlAsyncTransfer) {
						double data = perKiloByte(l);
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_MASTER_JOURNAL) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0) {
					long[] mJnlAsyncResponse = monObj.getmjnlAsyncResponse();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), mJnlAsyncResponse);
					for (long data: mJnlAsyncResponse) {
						// The loop variable is replaced with the responseFix result, so the
						// maximum and the plotted string both use the adjusted response time.
						data = responseFix(data);
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RESTORE_JOURNAL) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_THROUGHPUT) == 0) {
					long[] rJnlAsyncRIO = monObj.getrjnlAsyncRio();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), rJnlAsyncRIO);
					for (long data: rJnlAsyncRIO) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				}else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RESTORE_JOURNAL) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_JOURNAL) == 0) {
					long[] rJnlAsyncJnl = monObj.getrjnlAsyncJnl();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), rJnlAsyncJnl);
					for (long data: rJnlAsyncJnl) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RESTORE_JOURNAL) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0) {
					long[] rJnlAsyncTransfer = monObj.getrjnlAsyncTransfer();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), rJnlAsyncTransfer);
					for (long l: rJnlAsyncTransfer) {
						double data = perKiloByte(l);
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RESTORE_JOURNAL) == 0
						&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0) {
					long[] rJnlAsyncResponse = monObj.getrjnlAsyncResponce();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), rJnlAsyncResponse);
					for (long data: rJnlAsyncResponse) {
						data = responseFix(data);
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}
				} else {
					// Any unmatched pair lands here, including KEY_INITIAL_COPY with
					// KEY_THROUGHPUT, which this class does not handle; rows processed before the
					// throw keep their appended points.
					logUty.putlog("getModelData", "monData1 N/A");
					SJctrError error = new SJctrError(51, 22, 107001);
					throw error.createException();
				}
				// Stops the record loop after the first record has been handled for the current
				// row.
				break;
			}
		}
	}
}
