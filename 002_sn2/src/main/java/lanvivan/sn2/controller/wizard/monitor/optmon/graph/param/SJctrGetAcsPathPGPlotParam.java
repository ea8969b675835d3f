/*
 * Builds the graph data for access-path PG monitoring. It gathers the distinct PGs behind the
 * selected rows and asks for their monitor data over the inherited start and end dates in one
 * request. It then appends each row's samples to that row's plot data. Each row's row object must
 * be an SJmoPgIndex, and the reply must hold an LDEVMonitorPGAbility array. Rows are matched to
 * reply entries by DG and PG number, and the row's two monitor keys choose which sample array is
 * plotted. A null reply or an unknown key pair raises the same SJctrError.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.arg.monitor.ArgPGAbility;
import lanvivan.serverux.data.LDEVMonitorPGAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * Only getModelData is overridden here; rowDatas, startDate, endDate, logUty, getDataInf and the
 * conversion helpers are inherited from SJctrGetPlotParam and are read by getModelData.
 */
public class SJctrGetAcsPathPGPlotParam extends SJctrGetPlotParam {

	/**
	 * Checks whether the PG index refers to the same DG and PG as the monitor data.
	 * 
	 * @param o1
	 * @param o2
	 * @return boolean
	 */
	private boolean compareToPG(SJmoPgIndex o1, Object o2) {
		boolean ret = false;

		// The cast throws ClassCastException for any other type, so o2 must be an
		// LDEVMonitorPGAbility; getModelData only passes entries taken from the reply array.
		LDEVMonitorPGAbility obj = (LDEVMonitorPGAbility) o2;

		// The index's FB4 value is matched against the entry's DG, and both pairs are compared
		// with ==; for example an index with FB4 0 and PG 3 matches an entry with DG 0 and PG 3,
		// but not one with DG 1 and PG 3.
		if (o1.getFB4() == obj.getDG() && o1.getPG() == obj.getPG()) {
			ret = true;
		}

		return ret;
	}

	/**
	 * Fetches the monitor data for the selected rows and fills their plot data.
	 */
	@Override
	public void getModelData() {

		// collect the distinct PGs of the selected rows
		List<SJmoPgIndex> workList = new ArrayList<SJmoPgIndex>();
		// Several rows can point at the same PG with different monitor keys; for rows on (0,1),
		// (0,1) and (0,2) the list ends as [(0,1), (0,2)], so each PG is requested only once.
		for (SJctrPlotDataInfo protData : rowDatas) {

			SJctrSelectedObjectInfo rowData = protData.getRowData();

			// A row object of any other type throws ClassCastException here and stops the load.
			SJmoPgIndex pginfo = (SJmoPgIndex) rowData.getRowObject();

			boolean same = false;
			// Linear search with SJmoPgIndex.compareTo, where 0 counts as the same PG; the first
			// instance seen is kept, so the list follows the order in which rows first name each
			// PG.
			for (SJmoPgIndex work : workList) {
				if (work.compareTo(pginfo) == 0) {
					same = true;
					break;
				}
			}

			if (!same)
				workList.add(pginfo);
		}

		ArgPGAbility param = new ArgPGAbility();

		param.setDataKind(1);
		// The whole request covers one inherited range, startDate to endDate, for every PG in it.
		param.setStartTime(startDate);
		param.setEndTime(endDate);

		// Each distinct PG is added as its FB4 and PG pair, in first-seen row order.
		for (SJmoPgIndex work : workList) {
			param.addPG(work.getFB4(), work.getPG());
		}

		// Only the time range is logged, not the list of PGs sent.
		logUty.putlog("getModelData", getClass().getSimpleName() + " setParam[" + "start="
				+ SJctrMonitorPerformanceUtility.getDateToString(startDate) + ",end="
				+ SJctrMonitorPerformanceUtility.getDateToString(endDate) + "]");

		// getDataInf takes its arguments as an Object array, here holding just the one request.
		Object[] args = { param };
		MonitorInfoCollection monitorInfo = getDataInf(args);

		// The cast assumes the reply holds an LDEVMonitorPGAbility array; any other array type
		// throws ClassCastException.
		LDEVMonitorPGAbility[] monObjs = (LDEVMonitorPGAbility[]) monitorInfo.get();

		// A null array aborts the load before any row gets data; an empty array passes this check
		// and then leaves every row without samples.
		if (monObjs == null) {
			logUty.putlog("getModelData", "monObjs is null");

			// The unknown key pair case below raises the same three codes, so only the logged text
			// tells the two causes apart.
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();
		}

		// fill the plot data of each row from the matching PG
		for (int cnt = 0; cnt < rowDatas.size(); cnt++) {

			// Rows are walked again by index and matched against the reply rather than against
			// workList, so rows sharing a PG all read from the same entry.
			SJctrPlotDataInfo protData = rowDatas.get(cnt);

			SJctrSelectedObjectInfo rowData = protData.getRowData();

			SJmoPgIndex rowinfo = (SJmoPgIndex) rowData.getRowObject();

			// A row whose PG has no entry in the reply gets no samples and raises no error.
			for (int monCnt = 0; monCnt < monObjs.length; monCnt++) {
				LDEVMonitorPGAbility monObj = monObjs[monCnt];

				// Only the first matching entry is used, because the break at the end of this
				// block leaves the entry loop.
				if (compareToPG(rowinfo, monObj)) {
					// Samples are appended to the row's existing list; nothing here clears it
					// first.
					List<String> protDatas = protData.getPlotDatas();


					// monData1 picks the metric group and monData2 the breakdown; both are
					// compared with compareTo, so both must be non-null. Each branch checks the
					// array with chkPerformData, then passes every sample to setMaxData and adds
					// its convStr text, keeping sample order.
					if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_TOTALTHROUGHPUT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_TOTAL) == 0) {

						// Total throughput with the total breakdown plots getIOPerSec values
						// unchanged; the sequential, random and CFW branches below differ only in
						// the getter they read.
						long[] usage = monObj.getIOPerSec();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_TOTALTHROUGHPUT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_SEQE) == 0) {

						long[] usage = monObj.getIORateSeq();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_TOTALTHROUGHPUT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_RND) == 0) {

						long[] usage = monObj.getIORateRnd();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_TOTALTHROUGHPUT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_CFW) == 0) {

						long[] usage = monObj.getIORateCFW();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_READTHROUGHPUT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_TOTAL) == 0) {

						// Read throughput branches mirror the total ones with the read getters,
						// and values are still plotted without conversion.
						long[] usage = monObj.getReadIOPerSec();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_READTHROUGHPUT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_SEQE) == 0) {

						long[] usage = monObj.getReadSeq();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_READTHROUGHPUT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_RND) == 0) {

						long[] usage = monObj.getReadRnd();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_READTHROUGHPUT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_CFW) == 0) {

						long[] usage = monObj.getReadCFW();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_WRITETHROUGHPUT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_TOTAL) == 0) {

						// Write throughput branches follow the same pattern with the write
						// getters.
						long[] usage = monObj.getWriteIOPerSec();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_WRITETHROUGHPUT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_SEQE) == 0) {

						long[] usage = monObj.getWriteSeq();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_WRITETHROUGHPUT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_RND) == 0) {

						long[] usage = monObj.getWriteRnd();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_WRITETHROUGHPUT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_CFW) == 0) {

						long[] usage = monObj.getWriteCFW();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_CACHEHIT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_READHITALL) == 0) {
						// Cache hit rows use their own breakdown keys, read or write followed by
						// all, sequential, random or CFW, instead of the shared TOTAL, SEQE, RND
						// and CFW keys.
						long[] usage = monObj.getReadHit();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_CACHEHIT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_READHITSEQE) == 0) {
						long[] usage = monObj.getReadHitSeq();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_CACHEHIT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_READHITRND) == 0) {
						long[] usage = monObj.getReadHitRnd();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_CACHEHIT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_READHITCFW) == 0) {
						long[] usage = monObj.getReadHitCFW();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_CACHEHIT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_WRITEHITALL) == 0) {
						long[] usage = monObj.getWriteHit();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_CACHEHIT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_WRITEHITSEQE) == 0) {
						long[] usage = monObj.getWriteHitSeq();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_CACHEHIT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_WRITEHITRND) == 0) {
						long[] usage = monObj.getWriteHitRnd();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_CACHEHIT) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_WRITEHITCFW) == 0) {
						long[] usage = monObj.getWriteHitCFW();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_TOTAL) == 0) {
						// Data transfer samples, unlike the count-based ones, go through
						// perKiloByte and are handled as doubles; the same converted value feeds
						// both setMaxData and the text, so the maximum and the plotted points
						// share one scale.
						long[] usage = monObj.getTransRate();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							double trans = perKiloByte(data);

							protData.setMaxData(trans);

							String protStr = convStr(trans);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_MONREAD) == 0) {
						long[] usage = monObj.getReadTransRate();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							double trans = perKiloByte(data);

							protData.setMaxData(trans);

							String protStr = convStr(trans);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_MONWRITE) == 0) {
						long[] usage = monObj.getWriteTransRate();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							double trans = perKiloByte(data);

							protData.setMaxData(trans);

							String protStr = convStr(trans);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_TOTAL) == 0) {
						// Response time samples first pass through responseFix and then perKilo;
						// the fixed value replaces only the loop variable, not the entry in the
						// array that chkPerformData already checked.
						long[] usage = monObj.getResponseTime();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {
							data = responseFix(data);
							double trans = perKilo(data);

							protData.setMaxData(trans);

							String protStr = convStr(trans);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_MONREAD) == 0) {
						long[] usage = monObj.getReadResponseTime();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {
							data = responseFix(data);
							double trans = perKilo(data);

							protData.setMaxData(trans);

							String protStr = convStr(trans);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_MONWRITE) == 0) {
						long[] usage = monObj.getWriteResponseTime();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {
							data = responseFix(data);
							double trans = perKilo(data);

							protData.setMaxData(trans);

							String protStr = convStr(trans);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_BACKENDTRANS) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_TOTAL) == 0) {
						// Back-end transfer values are plotted raw; the TOTAL breakdown reads
						// getDataTransCtoD, while the CACHETODRIVE breakdown reads
						// getBackTransCtoD.
						long[] usage = monObj.getDataTransCtoD();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_BACKENDTRANS) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_CACHETODRIVE) == 0) {
						long[] usage = monObj.getBackTransCtoD();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_BACKENDTRANS) == 0
							&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_DRIVETOCACHESEQE) == 0) {
						long[] usage = monObj.getBackTransDtoCSeq();
						chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
						for (long data : usage) {

							protData.setMaxData(data);

							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
					else {
						// The last pair is tested inside the else so that any key pair matching
						// none of the branches reaches the error below.
						if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_BACKENDTRANS) == 0
								&& rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_DRIVETOCACHERND) == 0) {
							long[] usage = monObj.getBackTransDtoCRnd();
							chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
							for (long data : usage) {

								protData.setMaxData(data);

								String protStr = convStr(data);
								protDatas.add(protStr);
							}
						} 
						// unsupported monitor item combination
						else {
							// An unknown pair aborts the load even though earlier rows may already
							// hold samples added during this call.
							logUty.putlog("getModelData", "monData1 N/A");

							SJctrError error = new SJctrError(51, 22, 107001);
							throw error.createException();
						}
					}

					// Leaves the entry loop after the first match, so a reply that repeats one PG
					// never plots it twice for the same row.
					break;
				}
			}
		}
	}
}
