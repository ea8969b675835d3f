/*
 * Collects DRR usage-rate series for the selected rows and appends them, as strings, to each row's
 * plot data. Row objects are deduplicated with compareTo, and each distinct entry's cluster,
 * mainpk number and DRR number fill one slot of an argument whose class is chosen by the inherited
 * mondataType. The result is scanned per row, and compareToDRR accepts the first entry with the
 * same three numbers. The casts in compareToDRR and in the usage read assume the results have the
 * type that matches the request chosen with the same mondataType. A null result or any key other
 * than the usage rate throws the exception built from SJctrError.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.arg.monitor.HIHsmDRRHMUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalDRRHMUseRateArgInfo;
import lanvivan.serverux.data.HIHsmDRRHMUseRate;
import lanvivan.serverux.data.HIHsmPhysicalDRRHMUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.data.monitor.SJmoDRRHMCompositionInfo;

public class SJctrGetCTLDRRHMPlotParam extends SJctrGetPlotParam {

	//******************************************************************************
	//* private method
	//******************************************************************************
	private boolean compareToDRR(SJmoDRRHMCompositionInfo lclInfo, Object param) {
		// Matches on cluster, mainpk and DRR number together. When mondataType is 0 the result is
		// cast to the physical type, and otherwise to the other type. The cast throws if the
		// object does not match that choice.
		boolean ret = false;
		if (mondataType == 0) {
			HIHsmPhysicalDRRHMUseRate phydrr = (HIHsmPhysicalDRRHMUseRate)param;
			if (lclInfo.getCluster() == phydrr.getCluster()
				&& lclInfo.getMainpkNumber() == phydrr.getMainpk()
				&& lclInfo.getNumber() == phydrr.getDrr()) {
				ret = true;
			}
		} else {
			HIHsmDRRHMUseRate drr = (HIHsmDRRHMUseRate)param;
			if (lclInfo.getCluster() == drr.getCluster()
				&& lclInfo.getMainpkNumber() == drr.getMainpk()
				&& lclInfo.getNumber() == drr.getDrr()) {
				ret = true;
			}
		}
		return ret;
	}

	//******************************************************************************
	//* override method
	//******************************************************************************
	@Override
	public void getModelData() {
		//選択されたDRRの情報をセット
		List<SJmoDRRHMCompositionInfo> workList = new ArrayList<SJmoDRRHMCompositionInfo>();
		// Rows whose objects compare equal add one entry, so the argument below is sized to the
		// count of distinct DRRs.
		for (SJctrPlotDataInfo protData : rowDatas) {
			SJctrSelectedObjectInfo rowData = protData.getRowData();
			SJmoDRRHMCompositionInfo drrinfo = (SJmoDRRHMCompositionInfo)rowData.getRowObject();

			//同じDRRがあるかチェック
			boolean same = false;
			for (SJmoDRRHMCompositionInfo work : workList) {
				if (work.compareTo(drrinfo) == 0) {
					same = true;
					break;
				}
			}
			if (same == false) {
				workList.add(drrinfo);
			}
		}

		//パフォーマンスモニタ情報取得
		HIHsmDRRHMUseRateArgInfo param = null;
		// The physical argument class is assigned to a HIHsmDRRHMUseRateArgInfo variable, so the
		// setter calls below apply to either choice. Both are created with the distinct count.
		if (mondataType == 0) {
			param = new HIHsmPhysicalDRRHMUseRateArgInfo(workList.size());
		} else {
			param = new HIHsmDRRHMUseRateArgInfo(workList.size());
		}
		param.setKind(1);
		param.setStartDate(startDate);
		param.setEndDate(endDate);
		// index fills slots 0 to size minus one in list order, which matches the size given at
		// construction. For example, two distinct entries fill slots 0 and 1.
		int index = 0;
		for (SJmoDRRHMCompositionInfo work : workList) {
			param.setAllParam(index, work.getCluster(),work.getMainpkNumber(), work.getNumber());
			index++;
		}
		logUty.putlog("getModelData", this.getClass().getSimpleName()
				+ " setParam[start=" + SJctrMonitorPerformanceUtility.getDateToString(startDate)
				+ ",end=" + SJctrMonitorPerformanceUtility.getDateToString(endDate) + "]");
		Object[] args = {param};
		MonitorInfoCollection monitorInfo = this.getDataInf(args);
		Object[] monObjs = monitorInfo.get();
		// A null result is logged and turned into the exception built from SJctrError.
		if (monObjs == null) {
			logUty.putlog("getModelData", "monObjs is null");
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();
		}

		//取得結果からデータを抽出てセット
		for (int cnt = 0; cnt < rowDatas.size(); cnt++) {
			SJctrPlotDataInfo protData = rowDatas.get(cnt);
			SJctrSelectedObjectInfo rowData = protData.getRowData();
			SJmoDRRHMCompositionInfo rowinfo = (SJmoDRRHMCompositionInfo)rowData.getRowObject();
			for (int monCnt = 0; monCnt < monObjs.length; monCnt++) {
				Object monObj = monObjs[monCnt];
				if (compareToDRR(rowinfo, monObj) == false) continue;

				List<String> protDatas = protData.getPlotDatas();
				// Only the usage-rate key is handled here, and any other monData1 value throws.
				if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DRRUSAGERATE) == 0) {
					int[] usage = null;
					// The same mondataType test as the request picks which result class to cast to
					// before reading the rate array.
					if (mondataType == 0) {
						HIHsmPhysicalDRRHMUseRate shortObj = (HIHsmPhysicalDRRHMUseRate)monObj;
						usage = shortObj.getUseRate();
					} else {
						HIHsmDRRHMUseRate longObj = (HIHsmDRRHMUseRate)monObj;
						usage = longObj.getUseRate();
					}
					chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
					// Each int is widened to long by the loop variable, so setMaxData and convStr
					// receive the long form.
					for (long data : usage) {
						protData.setMaxData(data);
						String protStr = convStr(data);
						protDatas.add(protStr);
					}
				} else {
					//ここに来ることはありえないはずだ
					logUty.putlog("getModelData", "monData1 N/A");
					SJctrError error = new SJctrError(51, 22, 107001);
					throw error.createException();
				}
				// Only the first matching entry is used, and a row with no match is left with no
				// values and raises no error.
				break;
			}
		}
	}
}
