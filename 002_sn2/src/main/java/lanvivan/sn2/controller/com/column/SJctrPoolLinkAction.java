/*
 * Builds the result of clicking a pool link: a three-element list holding the move-to-list-view
 * notify state, the pool volumes data controller class and the pool id read from the row's
 * primary-key object, which must be a pool index.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolVolumesDC;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

// class of Pool Link
public class SJctrPoolLinkAction extends SJctrColumnLinkAction {

	@Override
	public List<Object> doLinkAction( Map<String, Object> lineMap) {

		List<Object> linkActionList = new ArrayList<Object>();

		SJmoPoolIndex basicData = null;
		basicData =( SJmoPoolIndex )getColumn().getPrimaryKeyObject(lineMap);

		linkActionList.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
		linkActionList.add(SJctrPoolVolumesDC.class);
		linkActionList.add(basicData.getPoolId());

		return linkActionList;
	}

}
