/*
 * Shows "YES" or "NO" guidance text depending on whether the row's LDEV detail is in the owning
 * table's removable LDEV collection. It uses filter type 3 and requests no extra model kinds.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols.SJctrAssignJournalVolsSelTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrRemovableColumn extends SJctrColumn{

	public SJctrRemovableColumn(String key) {
		super(key);
	}
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("REMOVABLE"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = 
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		
		// The list must be non-empty; a null first element shows "?".
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) dataList.get(0);
		String ret = "?";
		if (ldevDetail != null) {
			// Assumes the column belongs to the assign-journal-volumes selection table; in any
			// other table the cast throws.
			SJctrAssignJournalVolsSelTableDataModel tbl = 
				(SJctrAssignJournalVolsSelTableDataModel) getTable();
			// contains compares with the element's equals, so the answer depends on how LDEV
			// details are compared.
			if(tbl.getRemovableLdev().contains(ldevDetail)){
				ret = getTable().getComUtility().getGuidance("YES");
			}else{
				ret = getTable().getComUtility().getGuidance("NO");
			}
		}
		return ret;
	}

	@Override
	public int getFilterType() {
		return 3;
	}
}
