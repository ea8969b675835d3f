/*
 * Shows the local-volume ALUA mode in resync-HA-pairs confirmation tables. It reads LDEV details
 * from the owning table model instead of from modelData. Only the two confirm table types supply
 * that list. On any other table, or when the detail is not found, the result is an empty list.
 * When the detail is found, it is passed with modelData to the ALUA parent.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrALUAModeColumnFromLdevDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.resynchapairs.SJctrResyncHaPairsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.resynchapairs.SJctrResyncHaPairsConfirmTableModel;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLocalAluaModeConfirmColumnFromHaPairVolInfo extends SJctrALUAModeColumnFromLdevDetail {
	
	public SJctrLocalAluaModeConfirmColumnFromHaPairVolInfo(String key) {
		super(key);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> rtn = new ArrayList<Object>();
		// The local LDEV index is taken from the HA pair row, which must be an SJmoHAPairVolInfo.
		SJmoLdevIndex ldevIndex = SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo)index);
		
		// ウィザードの方で保持しているモデルデータ(SJmoLdevDetail)を取得する
		SJctrTableDataModel table = this.getTable();
		List<?> ldevDetailList = null;
		// The confirm and confirm-error tables are checked separately; both expose
		// getConfirmLdevDetails.
		if(table instanceof SJctrResyncHaPairsConfirmTableModel) {
			SJctrResyncHaPairsConfirmTableModel confirmTable = (SJctrResyncHaPairsConfirmTableModel)this.getTable();
			ldevDetailList = confirmTable.getConfirmLdevDetails();
			
		} else if(table instanceof SJctrResyncHaPairsConfirmErrorTableModel) {
			SJctrResyncHaPairsConfirmErrorTableModel confirmTable = (SJctrResyncHaPairsConfirmErrorTableModel)this.getTable();
			ldevDetailList = confirmTable.getConfirmLdevDetails();
		}
		
		// A table of any other type leaves the list null, so the search is skipped and an empty
		// list is returned.
		if(ldevDetailList != null) {
			// The table's detail list must be sorted by its elements' ordering for binarySearch to
			// find the entry.
			int i = Collections.binarySearch((List) ldevDetailList, ldevIndex);
			if(0 <= i) {
				// This assumes the parent returns an ArrayList; otherwise the cast throws
				// ClassCastException.
				rtn  = (ArrayList<Object>) super.getNeedModelData(ldevDetailList.get(i), modelData);
			}
		}
		return rtn;
	}
}
