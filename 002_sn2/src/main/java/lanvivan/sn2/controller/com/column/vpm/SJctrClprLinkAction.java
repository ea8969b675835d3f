/*
 * Builds the link target for a CLPR cell as a positional three-entry list: the MOVE_ADMIN notify
 * state, the parity groups data controller class, then the row's CLPR key.
 */
package lanvivan.sn2.controller.com.column.vpm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.vpm.paritygroups.SJctrVPMParityGroupsDC;
import lanvivan.sn2.model.data.system.SJmoClprIndex;

/**
 * リンククラス
 */
public class SJctrClprLinkAction extends SJctrColumnLinkAction {

	@Override
	public List<Object> doLinkAction(Map<String, Object> lineMap) {
		List<Object> linkActionList = new ArrayList<Object>();

		// The row's primary key is cast to SJmoClprIndex, so this action fits only columns whose
		// key object is of that type.
		SJmoClprIndex basicData = (SJmoClprIndex) getColumn().getPrimaryKeyObject(lineMap);

		/*
		 * リンク先情報をリストに設定
		 */
		linkActionList.add(SJctrDataController.NOTIFY_STATE.MOVE_ADMIN);
		linkActionList.add(SJctrVPMParityGroupsDC.class);
		linkActionList.add(basicData);

		return linkActionList;
	}

}
