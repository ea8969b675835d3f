/*
 * Reuses the iSCSI target extraction inherited from SJctrGetISCSIPortTargetPlotParam and changes
 * only the query. Because the inherited getModelData calls the overridden getPortPlotParamArgs,
 * the request carries this class's initiator attribute instead of the target one.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.List;

import lanvivan.serverux.arg.monitor.ArgPortAbility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrGetISCSIPortInitiatorPlotParam extends SJctrGetISCSIPortTargetPlotParam {

	//ポート属性(イニシエータ)
	private static final int SET_RMI_PORT_ATTR_INITIATOR = 0;


	@Override
	protected Object[] getPortPlotParamArgs() {
		
		List<SJmoPortDetail> workList = createParams();
		//ポートの作成
		int[] ports = createPortParams(workList);
		
		ArgPortAbility param = new ArgPortAbility();
		param.setDataKind(1);
		
		param.setStartTime(startDate);
		param.setEndTime(endDate);
		
		param.setPortID(ports);
		// This is the only line that differs in effect from the parent's version of the method.
		param.setPortAttr(SET_RMI_PORT_ATTR_INITIATOR);
		
		logUty.putlog("getPortPlotParamArgs", getClass().getSimpleName() + " setParam[start=" + 
				SJctrMonitorPerformanceUtility.getDateToString(startDate) + ",end=" + 
				SJctrMonitorPerformanceUtility.getDateToString(endDate)  + "]");

		
		Object[] args = new Object[1];
		args[0] = param;
		return args;
	}
}
