/*
 * Shared helpers for plot-parameter classes whose rows hold SJmoLdevNicknameInfo objects.
 * createParams reduces the inherited rowDatas to distinct objects, and createLDEVParams turns that
 * list into an RJiLDEVIndex array in the same order.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public abstract class SJctrGetLDEVPlotParamBase extends SJctrGetPlotParam {

	/**
	 * Keeps the first occurrence of each object, where compareTo == 0 means equal. A row whose
	 * object is not an SJmoLdevNicknameInfo throws ClassCastException.
	 */
	protected List<SJmoLdevNicknameInfo> createParams() {
		List<SJmoLdevNicknameInfo> workList = new ArrayList<SJmoLdevNicknameInfo>();
		for (SJctrPlotDataInfo plotData : rowDatas) {
			SJctrSelectedObjectInfo rowData = plotData.getRowData();
			SJmoLdevNicknameInfo info = (SJmoLdevNicknameInfo) rowData.getRowObject();

			boolean same = false;
			for (SJmoLdevNicknameInfo work : workList) {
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

	protected RJiLDEVIndex[] createLDEVParams(List<SJmoLdevNicknameInfo> workList) {
		RJiLDEVIndex[] ldevs = new RJiLDEVIndex[workList.size()];
		for (int i = 0; i < workList.size(); i++) {
			SJmoLdevNicknameInfo work = workList.get(i);
			// Each slot gets a new index object that copies getSLdkc, getSCu and getSLdev from the
			// matching list entry. An empty list yields an empty array.
			ldevs[i] = new RJiLDEVIndex();
			ldevs[i].setSLDKC(work.getSLdkc());
			ldevs[i].setSCU(work.getSCu());
			ldevs[i].setSLDEV(work.getSLdev());
		}

		return ldevs;
	}

}
