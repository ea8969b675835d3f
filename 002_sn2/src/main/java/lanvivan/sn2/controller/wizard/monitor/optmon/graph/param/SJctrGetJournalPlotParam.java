/*
 * Fetches journal-group monitoring samples for the selected plot rows and fills each row's plot
 * data with them. getModelData first reduces the inherited rowDatas to distinct journal groups
 * with createParams. It turns them into an id array with createJournalParams and sends one
 * ArgHURGrp request covering startDate to endDate. Each row is then matched to a returned
 * HURgetUsageGrpInf by journal group id, and the row's pair of monitor keys picks which sample
 * array is checked, converted and appended. The date range, logger and conversion helpers all come
 * from the parent SJctrGetPlotParam.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.arg.monitor.ArgHURGrp;
import lanvivan.serverux.data.HURgetUsageGrpInf;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/*
 * ジャーナルグループのモニタリングデータを取得し、プロットデータを作成する。
 */

public class SJctrGetJournalPlotParam extends SJctrGetPlotParam {

	/*
	 * ジャーナルグループを比較する。
	 */
	private boolean compareToJournal(SJmoUniversalReplicatorJnlGrp journal, Object monObj) {
		boolean ret = false;
		// The cast assumes every monitoring object is a HURgetUsageGrpInf; any other type throws
		// ClassCastException. Only the journal group id decides the match.
		HURgetUsageGrpInf usageGrp = (HURgetUsageGrpInf) monObj;
		if (journal.getIJnlGroupId() == usageGrp.getJNLGrp()) {
			ret = true;
		}

		return ret;
	}

	@Override
	public void getModelData() {
		// Several rows can show different metrics of the same journal group, so the request lists
		// each group once; for example, rows for groups 3, 5, 3 produce the id array [3, 5].
		List<SJmoUniversalReplicatorJnlGrp> workList = createParams();

		int[] journals = createJournalParams(workList);

		ArgHURGrp param = new ArgHURGrp(startDate, endDate, journals);
		param.setDataKind(1);

		logUty.putlog("getModelData", this.getClass().getSimpleName() + " setParam["
				+ "start=" + SJctrMonitorPerformanceUtility.getDateToString(startDate)
				+ ",end=" + SJctrMonitorPerformanceUtility.getDateToString(endDate)
				+ "]");

		Object[] args = { param };

		// The request goes to the inherited getDataInf as a one-element argument array, and the
		// result of get() is cast straight to HURgetUsageGrpInf[].
		MonitorInfoCollection monitorInfo = getDataInf(args);

		HURgetUsageGrpInf[] monObjs = (HURgetUsageGrpInf[]) (HURgetUsageGrpInf[]) monitorInfo.get();

		// A null result aborts the whole fetch with the error built from the SJctrError codes,
		// before any row is touched. An empty array is not an error: every row is simply left
		// without samples.
		if (monObjs == null) {
			logUty.putlog("getModelData", "monObjs is null");
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();
		}
		// Each row is filled on its own, so two rows for the same journal group both read the same
		// monitoring object. Each of them takes the array that its own metric keys select.
		for (int cnt = 0; cnt < rowDatas.size(); cnt++) {
			SJctrPlotDataInfo plotData = rowDatas.get(cnt);
			SJctrSelectedObjectInfo rowData = plotData.getRowData();
			SJmoUniversalReplicatorJnlGrp rowinfo = (SJmoUniversalReplicatorJnlGrp) rowData
					.getRowObject();

			// Linear search for the monitoring object carrying this row's journal group id; if
			// none matches, the row's plot list is left as it was.
			for (int monCnt = 0; monCnt < monObjs.length; monCnt++) {
				HURgetUsageGrpInf monObj = monObjs[monCnt];
				if (!compareToJournal(rowinfo, monObj)) {
					continue;
				}

				// Samples are appended to the existing list, not written into a new one.
				List<String> plotDatas = plotData.getPlotDatas();
				// The pair (monData1, monData2) selects exactly one sample array, and each key
				// must match exactly (compareTo == 0).
				if ((rowData.getMonData1().compareTo(
						SJctrMonitorPerformanceUtility.KEY_WRITE_HOST_IO) == 0)
						&& (rowData.getMonData2().compareTo(
								SJctrMonitorPerformanceUtility.KEY_THROUGHPUT) == 0)) {

					long[] writeRecord = monObj.getwriteRecord();

					// chkPerformData receives the whole array before any value is appended or
					// converted.
					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), writeRecord);

					for (long data : writeRecord) {
						// Every sample goes to setMaxData and is then formatted by convStr, giving
						// one string per sample in array order.
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}

				} else if ((rowData.getMonData1().compareTo(
						SJctrMonitorPerformanceUtility.KEY_WRITE_HOST_IO) == 0)
						&& (rowData.getMonData2().compareTo(
								SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0)) {

					long[] writeTransfer = monObj.getwriteTransfer();

					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), writeTransfer);

					for (long data : writeTransfer) {
						// Transfer samples pass through perKiloByte, and the resulting double, not
						// the raw long, is used for setMaxData and the plotted string.
						double trans = perKiloByte(data);
						plotData.setMaxData(trans);
						String plotStr = convStr(trans);
						plotDatas.add(plotStr);
					}

				} else if ((rowData.getMonData1().compareTo(
						SJctrMonitorPerformanceUtility.KEY_INITIAL_COPY) == 0)
						&& (rowData.getMonData2().compareTo(
								SJctrMonitorPerformanceUtility.KEY_CACHEHIT) == 0)) {

					long[] initHit = monObj.getinitHit();

					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), initHit);

					for (long data : initHit) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}

				} else if ((rowData.getMonData1().compareTo(
						SJctrMonitorPerformanceUtility.KEY_INITIAL_COPY) == 0)
						&& (rowData.getMonData2().compareTo(
								SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0)) {

					long[] initTransfer = monObj.getinitTransfer();

					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), initTransfer);

					for (long data : initTransfer) {
						double trans = perKiloByte(data);
						plotData.setMaxData(trans);
						String plotStr = convStr(trans);
						plotDatas.add(plotStr);
					}

				} else if ((rowData.getMonData1().compareTo(
						SJctrMonitorPerformanceUtility.KEY_MASTER_JOURNAL) == 0)
						&& (rowData.getMonData2().compareTo(
								SJctrMonitorPerformanceUtility.KEY_THROUGHPUT) == 0)) {

					long[] mJnlAsyncRio = monObj.getmjnlAsyncRio();

					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), mJnlAsyncRio);

					for (long data : mJnlAsyncRio) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}

				} else if ((rowData.getMonData1().compareTo(
						SJctrMonitorPerformanceUtility.KEY_MASTER_JOURNAL) == 0)
						&& (rowData.getMonData2()
								.compareTo(SJctrMonitorPerformanceUtility.KEY_JOURNAL) == 0)) {

					long[] mJnlAsyncJnl = monObj.getmjniAsyncJnl();

					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), mJnlAsyncJnl);

					for (long data : mJnlAsyncJnl) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}

				} else if ((rowData.getMonData1().compareTo(
						SJctrMonitorPerformanceUtility.KEY_MASTER_JOURNAL) == 0)
						&& (rowData.getMonData2().compareTo(
								SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0)) {

					long[] mJnlAsyncTransfer = monObj.getmjnlAsyncTransfer();

					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), mJnlAsyncTransfer);

					for (long data : mJnlAsyncTransfer) {
						double trans = perKiloByte(data);
						plotData.setMaxData(trans);
						String plotStr = convStr(trans);
						plotDatas.add(plotStr);
					}

				} else if ((rowData.getMonData1().compareTo(
						SJctrMonitorPerformanceUtility.KEY_MASTER_JOURNAL) == 0)
						&& (rowData.getMonData2().compareTo(
								SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0)) {

					long[] mJnlAsyncResponse = monObj.getmjnlAsyncResponse();

					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), mJnlAsyncResponse);

					for (long data : mJnlAsyncResponse) {
						// Response-time samples are first adjusted by responseFix, and the
						// adjusted value is used for both setMaxData and the plotted string. Only
						// the loop variable is reassigned; the array itself stays unchanged.
						data = responseFix(data);
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}

				} else if ((rowData.getMonData1().compareTo(
						SJctrMonitorPerformanceUtility.KEY_MASTER_JOURNAL) == 0)
						&& (rowData.getMonData2().compareTo(
								SJctrMonitorPerformanceUtility.KEY_DATA_USAGE_RATE) == 0)) {

					long[] mJnlDataUsed = monObj.getmjnlDataUsed();

					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), mJnlDataUsed);

					for (long data : mJnlDataUsed) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}

				} else if ((rowData.getMonData1().compareTo(
						SJctrMonitorPerformanceUtility.KEY_MASTER_JOURNAL) == 0)
						&& (rowData.getMonData2().compareTo(
								SJctrMonitorPerformanceUtility.KEY_META_DATA_USAGE_RATE) == 0)) {

					long[] mJnlMetaDataUsed = monObj.getmjnlMetaDataUsed();

					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), mJnlMetaDataUsed);

					for (long data : mJnlMetaDataUsed) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}

				} else if ((rowData.getMonData1().compareTo(
						SJctrMonitorPerformanceUtility.KEY_RESTORE_JOURNAL) == 0)
						&& (rowData.getMonData2().compareTo(
								SJctrMonitorPerformanceUtility.KEY_THROUGHPUT) == 0)) {

					long[] rJnlAsyncRio = monObj.getrjnlAsyncRio();

					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), rJnlAsyncRio);

					for (long data : rJnlAsyncRio) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}

				} else if ((rowData.getMonData1().compareTo(
						SJctrMonitorPerformanceUtility.KEY_RESTORE_JOURNAL) == 0)
						&& (rowData.getMonData2()
								.compareTo(SJctrMonitorPerformanceUtility.KEY_JOURNAL) == 0)) {

					long[] rJnlAsyncJnl = monObj.getrjnlAsyncJnl();

					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), rJnlAsyncJnl);

					for (long data : rJnlAsyncJnl) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}

				} else if ((rowData.getMonData1().compareTo(
						SJctrMonitorPerformanceUtility.KEY_RESTORE_JOURNAL) == 0)
						&& (rowData.getMonData2().compareTo(
								SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0)) {

					long[] rJnlAsyncTransfer = monObj.getrjnlAsyncTransfer();

					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), rJnlAsyncTransfer);

					for (long data : rJnlAsyncTransfer) {
						double trans = perKiloByte(data);
						plotData.setMaxData(trans);
						String plotStr = convStr(trans);
						plotDatas.add(plotStr);
					}

				} else if ((rowData.getMonData1().compareTo(
						SJctrMonitorPerformanceUtility.KEY_RESTORE_JOURNAL) == 0)
						&& (rowData.getMonData2().compareTo(
								SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0)) {

					long[] rJnlAsyncResponse = monObj.getrjnlAsyncResponce();

					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), rJnlAsyncResponse);

					for (long data : rJnlAsyncResponse) {
						// Same responseFix adjustment as for the master journal response time.
						data = responseFix(data);
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}

				} else if ((rowData.getMonData1().compareTo(
						SJctrMonitorPerformanceUtility.KEY_RESTORE_JOURNAL) == 0)
						&& (rowData.getMonData2().compareTo(
								SJctrMonitorPerformanceUtility.KEY_DATA_USAGE_RATE) == 0)) {

					long[] rJnlDataUsed = monObj.getrjnlDataUsed();

					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), rJnlDataUsed);

					for (long data : rJnlDataUsed) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}

				} else if ((rowData.getMonData1().compareTo(
						SJctrMonitorPerformanceUtility.KEY_RESTORE_JOURNAL) == 0)
						&& (rowData.getMonData2().compareTo(
								SJctrMonitorPerformanceUtility.KEY_META_DATA_USAGE_RATE) == 0)) {

					long[] rJnlMetaDataUsed = monObj.getrjnlMetaDataUsed();

					chkPerformData(rowData.getObject(), rowData.getMonitorData(),
							rowData.getObjectName(), rJnlMetaDataUsed);

					for (long data : rJnlMetaDataUsed) {
						plotData.setMaxData(data);
						String plotStr = convStr(data);
						plotDatas.add(plotStr);
					}

				} else {
					// A key pair outside the handled combinations aborts with the same error as a
					// null result. This branch runs only when a matching monitoring object exists,
					// so a row with no matching group never reaches it.
					logUty.putlog("getModelData", "monData1 N/A");
					SJctrError error = new SJctrError(51, 22, 107001);
					throw error.createException();
				}
				// Only the first monitoring object with a matching id is used for the row. If the
				// result holds the same group twice, its samples are not appended twice.
				break;
			}
		}

	}

	/**
	 * Collects each row's journal group once, in first-seen order. Two objects count as the same
	 * when compareTo returns 0, and the nested scan grows quadratically with the number of rows.
	 */
	private List<SJmoUniversalReplicatorJnlGrp> createParams() {
		List<SJmoUniversalReplicatorJnlGrp> workList = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
		for (SJctrPlotDataInfo plotData : rowDatas) {
			SJctrSelectedObjectInfo rowData = plotData.getRowData();
			SJmoUniversalReplicatorJnlGrp info = (SJmoUniversalReplicatorJnlGrp) rowData
					.getRowObject();

			boolean same = false;
			for (SJmoUniversalReplicatorJnlGrp work : workList) {
				if (work.compareTo(info) == 0) {
					same = true;
					break;
				}
			}
			if (!same) {
				workList.add(info);
			}
		}

		return workList;
	}

	/**
	 * Copies each distinct group's id into an array with the same length and order as workList; an
	 * empty list yields an empty array.
	 */
	private int[] createJournalParams(List<SJmoUniversalReplicatorJnlGrp> workList) {
		int[] journals = new int[workList.size()];

		int index = 0;
		for (SJmoUniversalReplicatorJnlGrp work : workList) {
			journals[index] = work.getIJnlGroupId();
			index++;
		}
		return journals;
	}
}
