package lanvivan.sn2.controller.topwindow.arraygroup.arraygroupinfo;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.arraygroup.SJctrPgTableModel;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * Parity group table of the selected folder (INTERNAL/EXTERNAL) on the parity group info screen.
 * Rows are the same as {@link SJctrPgTableModel}, limited to the folder chosen in
 * {@link SJctrPgInfoDC}.
 */
public class SJctrPgInfoTableModel extends SJctrPgTableModel {

	@Override
	protected boolean isTargetPg(SJmoPgDetail pg) {
		SJctrDataController dc = getDataController();
		// Under any other controller every PG is rejected, so the table shows no rows.
		if (dc instanceof SJctrPgInfoDC) {
			return ((SJctrPgInfoDC) dc).isDisplay(pg.getFB4());
		}
		return false;
	}
}
