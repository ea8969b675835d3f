/*
 * Shows the volume access state of an HA pair in the delete-HA-pairs confirmation tables.
 * toDispString reads the pair from the row data and asks SJctrHaUtility for the access value,
 * using the owning table's delete mode and volume access setting. It then turns that value into
 * text; no model kinds are requested.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletehapairs.SJctrDeleteHaPairsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletehapairs.SJctrDeleteHaPairsConfirmTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrVolumeAccessColumnFromHaPairVolInfo extends SJctrColumn {

    public SJctrVolumeAccessColumnFromHaPairVolInfo(String key) {
    	super(key);
    }

    @Override
	public void initGuidance(SJctrComUtility util) {

    	super.initGuidance(util);
    	setLabel(util.getGuidance("VOL_ACCESS"));
    }

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// -1 remains when the row is empty or the table is neither confirmation model, and it is
		// still passed to getVolumeAccessString below.
		int volumeAccess = -1;
		if (dataList != null && dataList.size() != 0) {
			SJmoHAPairVolInfo pairInfo = (SJmoHAPairVolInfo)dataList.get(0);
			// The table decides where the delete mode and chosen access come from; both model
			// types expose the same two getters.
			SJctrTableDataModel table = this.getTable();
			if (table instanceof SJctrDeleteHaPairsConfirmErrorTableModel) {
				SJctrDeleteHaPairsConfirmErrorTableModel errTableModel = (SJctrDeleteHaPairsConfirmErrorTableModel)table;
				volumeAccess = SJctrHaUtility.getVolumeAccessFromHaPairVolInfo(pairInfo, errTableModel.getDeleteMode(), errTableModel.getVolumeAccess());
			} else if (table instanceof SJctrDeleteHaPairsConfirmTableModel) {
				SJctrDeleteHaPairsConfirmTableModel confirmTableModel = (SJctrDeleteHaPairsConfirmTableModel)table;
				volumeAccess = SJctrHaUtility.getVolumeAccessFromHaPairVolInfo(pairInfo, confirmTableModel.getDeleteMode(), confirmTableModel.getVolumeAccess());
			}
		}
		// Runs for every row, including the -1 case, so getTable must be set whenever this column
		// is displayed.
		SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
		return haUtil.getVolumeAccessString(volumeAccess);
	}

}
