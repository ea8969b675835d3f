/*
 * Collects per-port performance series for the selected rows and appends them, as strings, to each
 * row's plot data. Row objects are first deduplicated with compareTo, and their port numbers go
 * into one ArgPortAbility request bounded by the inherited startDate and endDate, sent through
 * getDataInf. Each row then takes the first result entry whose port ID equals its own port. The
 * row's monData1 key picks which series is read and how it is scaled. A null result or an unknown
 * key throws the exception built from SJctrError.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.arg.monitor.ArgPortAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPortAbility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrGetAcsPathPortPlotParam extends SJctrGetPlotParam {

	//******************************************************************************
	//* override method
	//******************************************************************************
	@Override
	public void getModelData() {
		// Holds the distinct row objects. Rows whose objects compare equal add only one entry, so
		// rows A, B, A give a list of two and a request with two port numbers.
		List<SJmoPortDetail> workList = new ArrayList<SJmoPortDetail>();
		for (SJctrPlotDataInfo protData : rowDatas) {
			SJctrSelectedObjectInfo rowData = protData.getRowData();
			SJmoPortDetail portDetail = (SJmoPortDetail) rowData.getRowObject();

			//同じportIDがあるかチェック
			boolean same = false;
			for (SJmoPortDetail work : workList) {
				if (work.compareTo(portDetail) == 0) {
					same = true;
					break;
				}
			}
			if (same == false) {
				workList.add(portDetail);
			}
		}

		//ポートIDをセット
		int[] ports = new int[workList.size()];
		// The array is sized to the distinct list, so index runs from zero to size minus one and
		// fills each slot with that entry's port in list order.
		int index = 0;
		for (SJmoPortDetail work : workList) {
			int workPort = work.getSPort();
			ports[index] = workPort;
			index++;
		}

		//パフォーマンスモニタ情報取得
		ArgPortAbility param = new ArgPortAbility();
		param.setDataKind(1);
		param.setPortID(ports);
		param.setStartTime(startDate);
		param.setEndTime(endDate);
		logUty.putlog("getModelData", this.getClass().getSimpleName()
				+ " setParam[start=" + SJctrMonitorPerformanceUtility.getDateToString(startDate)
				+ ",end=" + SJctrMonitorPerformanceUtility.getDateToString(endDate) + "]");
		Object[] args = {param};
		MonitorInfoCollection monitorInfo = this.getDataInf(args);
		PPCPortAbility[] ppc = (PPCPortAbility[])monitorInfo.get();

		//取得結果からデータを抽出てセット
		if (ppc == null) {
			// A null result is not treated as an empty series: it is logged and turned into the
			// exception built from SJctrError.
			logUty.putlog("getModelData", "ppc is null");
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();
		}
		// Every row is matched on its own, duplicates included, so two rows with the same port
		// each receive the series of the first matching entry. A row with no matching entry gets
		// no values and raises no error.
		for (int cnt = 0; cnt < rowDatas.size(); cnt++) {
			SJctrPlotDataInfo protData = rowDatas.get(cnt);
			SJctrSelectedObjectInfo rowData = protData.getRowData();
			SJmoPortDetail portDetail = (SJmoPortDetail)rowData.getRowObject();
			int port = portDetail.getSPort();
			for (int ppcCnt = 0; ppcCnt < ppc.length; ppcCnt++) {
				int id = ppc[ppcCnt].getPortID();
				if (port != id) continue;

				List<String> protDatas = protData.getPlotDatas();
				if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_THROUGHPUT) == 0) {
					long[] avrIOPer = ppc[ppcCnt].getAvrIOPerSec();
					// The raw array is passed to chkPerformData before any value is converted or
					// appended.
					chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), avrIOPer);
					for (long data : avrIOPer) {
						protData.setMaxData(data);
						String protStr = convStr(data);
						protDatas.add(protStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0) {
					long[] avrTrans = ppc[ppcCnt].getAvrTransRate();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), avrTrans);
					for (long data : avrTrans) {
						double trans = perKiloByte(data);
						protData.setMaxData(trans);
						String protStr = convStr(trans);
						protDatas.add(protStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0) {
					long[] response = ppc[ppcCnt].getResponseTime();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), response);
					for (long data : response) {
						// Reassigning the loop variable changes only the local copy, so
						// responseFix and then perKilo act on each value without altering the
						// array returned by getResponseTime.
						data = responseFix(data);
						double respo = perKilo(data);
						protData.setMaxData(respo);
						String protStr = convStr(respo);
						protDatas.add(protStr);
					}
				} else {
					//ここに来ることはありえないはずだ
					logUty.putlog("getModelData", "monData1 N/A");
					SJctrError error = new SJctrError(51, 22, 107001);
					throw error.createException();
				}
				// Stops at the first entry with this port ID, so any later entries with the same
				// ID are ignored for this row.
				break;
			}
		}
	}
}
