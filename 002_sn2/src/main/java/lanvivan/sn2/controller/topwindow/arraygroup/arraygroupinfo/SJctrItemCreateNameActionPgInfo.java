package lanvivan.sn2.controller.topwindow.arraygroup.arraygroupinfo;

import lanvivan.sn2.controller.com.model.node.SJctrItemCreateNameAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * Names a parity-group folder node (INTERNAL, EXTERNAL) after the folder of the parity group in args[0],
 * as the folder's expand and select listeners and the parity group's LDEV node read it, or of the FB4 number
 * in args[0], as a link to the parity group gives it.
 */
public class SJctrItemCreateNameActionPgInfo extends SJctrItemCreateNameAction {

	@Override
	public String createName(SJctrNodeData nodeData, Object... args) {
		// Null or empty args, or any other argument type, give an empty name.
		String name = "";
		if (args != null && args.length > 0 && args[0] instanceof SJmoPgIndex) {
			name = SJctrArrayGroupUtility.createFolderName(((SJmoPgIndex) args[0]).getFB4());
		} else if (args != null && args.length > 0 && args[0] instanceof Integer) {
			// SJmoPgIndex is tested first. An Integer is read as the FB4 number itself.
			name = SJctrArrayGroupUtility.createFolderName((Integer) args[0]);
		}
		return name;
	}
}
