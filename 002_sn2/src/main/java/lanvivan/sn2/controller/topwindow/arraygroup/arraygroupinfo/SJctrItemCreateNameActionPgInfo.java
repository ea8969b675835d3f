package lanvivan.sn2.controller.topwindow.arraygroup.arraygroupinfo;

import lanvivan.sn2.controller.com.model.node.SJctrItemCreateNameAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * Names a parity-group folder node (INTERNAL, EXTERNAL) after the folder of the parity group in args[0],
 * as the folder's expand and select listeners and the parity group's LDEV node read it.
 */
public class SJctrItemCreateNameActionPgInfo extends SJctrItemCreateNameAction {

	@Override
	public String createName(SJctrNodeData nodeData, Object... args) {
		String name = "";
		if (args != null && args.length > 0 && args[0] instanceof SJmoPgIndex) {
			name = SJctrArrayGroupUtility.createFolderName(((SJmoPgIndex) args[0]).getFB4());
		}
		return name;
	}
}
