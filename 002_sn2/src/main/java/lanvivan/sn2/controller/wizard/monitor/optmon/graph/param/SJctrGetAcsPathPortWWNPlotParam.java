/*
 * Collects performance series per port and WWN pair for the selected rows and appends them, as
 * strings, to each row's plot data. Row objects are deduplicated with compareTo, and each distinct
 * entry adds its port number and WWN to one ArgWWNperPortAbility request bounded by startDate and
 * endDate. Each row then takes the first result entry that compareToPortWWN accepts, meaning both
 * the port and the WWN agree. The row's monData1 key selects IO per second, transfer rate or
 * response time. A null result or an unknown key throws the exception built from SJctrError.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.arg.monitor.ArgWWNperPortAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCWWNperPortAbility;
import lanvivan.serverux.dataimpl.RJiWWN;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

public class SJctrGetAcsPathPortWWNPlotParam extends SJctrGetPlotParam {

	//******************************************************************************
	//* private method
	//******************************************************************************
	private boolean compareToPortWWN(SJctrMonitorPortWWNInfo monPortinfo, Object param) {
		// Returns true only when the port numbers are equal and the WWNs match. The result's raw
		// bytes are wrapped in an SJmoWwn so that both sides pass through the same toWWNDisplay
		// formatting before the string comparison. The cast throws ClassCastException if param is
		// of another type.
		boolean ret = false;
		PPCWWNperPortAbility obj2 = (PPCWWNperPortAbility)param;
		SJmoWwn wwn = new SJmoWwn();
		wwn.setByWWN(obj2.getWWNbytes());
		if (monPortinfo.getPortDetail().getSPort() == obj2.getPortID()
			&& SJctrComUtility.toWWNDisplay(monPortinfo.getWwn()).compareTo(SJctrComUtility.toWWNDisplay(wwn)) == 0) {
			ret = true;
		}
		return ret;
	}

	//******************************************************************************
	//* override method
	//******************************************************************************
	@Override
	public void getModelData() {
		//選択されたポートWWNの情報をセット
		List<SJctrMonitorPortWWNInfo> workList = new ArrayList<SJctrMonitorPortWWNInfo>();
		// Rows whose objects compare equal contribute one entry, so a pair selected under several
		// monitor keys is requested only once.
		for (SJctrPlotDataInfo protData : rowDatas) {
			SJctrSelectedObjectInfo rowData = protData.getRowData();
			SJctrMonitorPortWWNInfo mpinfo = (SJctrMonitorPortWWNInfo)rowData.getRowObject();

			//同じportID,wwnがあるかチェック
			boolean same = false;
			for (SJctrMonitorPortWWNInfo work : workList) {
				if (work.compareTo(mpinfo) == 0) {
					same = true;
					break;
				}
			}
			if (same == false) {
				workList.add(mpinfo);
			}
		}

		//パフォーマンスモニタ情報取得
		ArgWWNperPortAbility param = new ArgWWNperPortAbility();
		param.setDataKind(1);
		param.setStartTime(startDate);
		param.setEndTime(endDate);
		// One port and WWN pair is added per distinct entry. The WWN bytes and nickname are set on
		// a new RJiWWN rather than passing the model's SJmoWwn object.
		for (SJctrMonitorPortWWNInfo work : workList) {
			RJiWWN wwninfo = new RJiWWN();
			wwninfo.setByWWN(work.getWwn().getByWWN());
			wwninfo.setStrWWNNickName(work.getWwn().getStrWWNNickName());
			param.addPortWWN(work.getPortDetail().getSPort(), wwninfo);
		}
		logUty.putlog("getModelData", this.getClass().getSimpleName()
				+ " setParam[start=" + SJctrMonitorPerformanceUtility.getDateToString(startDate)
				+ ",end=" + SJctrMonitorPerformanceUtility.getDateToString(endDate) + "]");
		Object[] args = {param};
		MonitorInfoCollection monitorInfo = this.getDataInf(args);
		Object[] monObjs = monitorInfo.get();
		// A null result is logged and turned into the exception built from SJctrError, rather than
		// leaving the plot lists empty.
		if (monObjs == null) {
			logUty.putlog("getModelData", "monObjs is null");
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();
		}

		//取得結果からデータを抽出てセット
		for (int cnt = 0; cnt < rowDatas.size(); cnt++) {
			SJctrPlotDataInfo protData = rowDatas.get(cnt);
			SJctrSelectedObjectInfo rowData = protData.getRowData();
			SJctrMonitorPortWWNInfo rowinfo = (SJctrMonitorPortWWNInfo)rowData.getRowObject();
			// Every row, duplicates included, scans the whole result array. A row with no matching
			// pair is left unchanged and raises no error.
			for (int monCnt = 0; monCnt < monObjs.length; monCnt++) {
				Object monObj = monObjs[monCnt];
				if (compareToPortWWN(rowinfo, monObj) == false) continue;

				List<String> protDatas = protData.getPlotDatas();
				PPCWWNperPortAbility portwwn = (PPCWWNperPortAbility) monObj;
				if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_THROUGHPUT) == 0) {
					long[] iops = portwwn.getAvrIOPerSec();
					// The raw array goes to chkPerformData before any value is scaled or appended.
					chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), iops);
					for (long data : iops) {
						protData.setMaxData(data);
						String protStr = convStr(data);
						protDatas.add(protStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0) {
					long[] trans = portwwn.getAvrTransRate();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), trans);
					for (long data : trans) {
						double work = perKiloByte(data);
						protData.setMaxData(work);
						String protStr = convStr(work);
						protDatas.add(protStr);
					}
				} else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0) {
					long[] respo = portwwn.getResponseTime();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), respo);
					for (long data : respo) {
						// Only the local copy is reassigned, so responseFix and then perKilo shape
						// each plotted value while the array from getResponseTime stays as
						// returned.
						data = responseFix(data);
						double work = perKilo(data);
						protData.setMaxData(work);
						String protStr = convStr(work);
						protDatas.add(protStr);
					}
				} else {
					//ここに来ることはありえないはずだ
					logUty.putlog("getModelData", "monData1 N/A");
					SJctrError error = new SJctrError(51, 22, 107001);
					throw error.createException();
				}
				// Only the first matching entry is used for this row, and any later entries with
				// the same pair are skipped.
				break;
			}
		}
	}
}
