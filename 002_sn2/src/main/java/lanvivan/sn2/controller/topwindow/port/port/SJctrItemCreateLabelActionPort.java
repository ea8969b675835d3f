/*
 * Produces the display label for a port tree node: when the first argument is an SJmoPortDetail
 * its display name is returned, and any other argument, or none, yields an empty string.
 */
package lanvivan.sn2.controller.topwindow.port.port;

import lanvivan.sn2.controller.com.model.node.SJctrItemCreateLabelAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポートに使用する表示ラベル生成。<br>
 * 
 */
public class SJctrItemCreateLabelActionPort extends SJctrItemCreateLabelAction {

	@Override
	public String createLabel(SJctrNodeData nodeData, Object... args) {

		String label = "";

		if (args != null && args.length > 0) {
			if (args[0] instanceof SJmoPortDetail) {
				SJmoPortDetail portDtl = (SJmoPortDetail) args[0];
				label = portDtl.getStrPortDisplayName();
			}
		}

		return label;
	}

}
