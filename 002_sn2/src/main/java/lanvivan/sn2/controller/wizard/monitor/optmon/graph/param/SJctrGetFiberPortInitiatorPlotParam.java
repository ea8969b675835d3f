/*
 * Builds the port-performance request used for initiator ports, overriding the argument builder
 * inherited from SJctrGetFiberPortTargetPlotParam. The request carries the selected port IDs, the
 * time range and SET_RMI_PORT_ATTR_INITIATOR as the port attribute.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.List;

import lanvivan.serverux.arg.monitor.ArgPortAbility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrGetFiberPortInitiatorPlotParam extends
		SJctrGetFiberPortTargetPlotParam {

	private static final int SET_RMI_PORT_ATTR_INITIATOR = 0;
	@Override
	protected Object[] getPortPlotParamArgs() {
		// createParams supplies the selected port details, and createPortParams turns them into
		// the int port IDs passed to setPortID.
		List<SJmoPortDetail> workList = createParams();
		int[] ports = createPortParams(workList);

		ArgPortAbility param = new ArgPortAbility();
		param.setDataKind(1);
		param.setStartTime(startDate);
		param.setEndTime(endDate);
		param.setPortID(ports);
		param.setPortAttr(SET_RMI_PORT_ATTR_INITIATOR);
		logUty.putlog("getPortPlotParamArgs", getClass().getSimpleName() + " setParam[start="
				+ SJctrMonitorPerformanceUtility.getDateToString(startDate) + ",end="
				+ SJctrMonitorPerformanceUtility.getDateToString(endDate) + "]");
		Object[] args = {param};
		return args;
	}

}
