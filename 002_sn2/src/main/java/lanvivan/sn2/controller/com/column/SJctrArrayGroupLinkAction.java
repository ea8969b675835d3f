/*
 * Builds the parameters for following a PG detail row's link: the MOVE_LISTVIEW notify state, the
 * SJctrPgLdevDC class, then the row key's getFB4 and getPG values boxed as Integer, in that fixed
 * order.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrPgLdevDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;

public class SJctrArrayGroupLinkAction extends SJctrColumnLinkAction {

	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {
		ArrayList<Object> param = new ArrayList<Object>();
		SJctrPGDetail pgDetail = (SJctrPGDetail)this.getColumn().getPrimaryKeyObject(rowData);
		param.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
		param.add(SJctrPgLdevDC.class);
		param.add(Integer.valueOf(pgDetail.getFB4()));
		param.add(Integer.valueOf(pgDetail.getPG()));

		return param;
	}
}
