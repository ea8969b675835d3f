/*
 * Builds the node name for a port, taking the port number from an SJmoPortDetail or from a Short
 * passed as the first argument; any other argument, or none, gives an empty name.
 */
package lanvivan.sn2.controller.topwindow.port.port;

import lanvivan.sn2.controller.com.model.node.SJctrItemCreateNameAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * PORTに使用するノード名の作成。
 * 
 */
public class SJctrItemCreateNameActionPort extends SJctrItemCreateNameAction {

	@Override
	public String createName(SJctrNodeData nodeData, Object... args) {
		String name = "";

		if (args != null && args.length > 0) {
			if (args[0] instanceof SJmoPortDetail) {
				name = createPortNodeName(((SJmoPortDetail) args[0]).getSPort());
			} else if (args[0] instanceof Short) {
				name = createPortNodeName(((Short) args[0]));
			}
		}
		return name;
	}

	/**
	 * 
	 * ノード名作成。<br>
	 * PORTx
	 * 
	 * @param port ポート番号
	 * @return ポートを示す識別子
	 */
	static String createPortNodeName(short port) {

		StringBuilder portName = new StringBuilder();
		portName.append("PORT");
		// The decimal port number follows the prefix, so port 3 gives "PORT3" and a negative short
		// such as -1 gives "PORT-1".
		portName.append(Integer.toString(port));
		return portName.toString();
	}

}
