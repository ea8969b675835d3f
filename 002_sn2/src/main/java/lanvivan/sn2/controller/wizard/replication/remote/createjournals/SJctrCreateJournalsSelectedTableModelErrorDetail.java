/*
 * Variant of the create-journals table that shows only journal groups with an error, adding an
 * error column with a link action. The error list comes from the constructor. Each call to
 * getBasicDataList both initializes the error column from that list and filters the inherited rows
 * against it.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createjournals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.column.SJctrJournalGroupErrorLinkActionFromJnlGrpError;
import lanvivan.sn2.controller.com.column.replication.SJctrErrorColumnFromJournalDetail;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;

public class SJctrCreateJournalsSelectedTableModelErrorDetail extends SJctrCreateJournalsSelectedTableModel{

	protected List<SJctrErrorColumnData> errorList = new ArrayList<SJctrErrorColumnData>();

	public SJctrCreateJournalsSelectedTableModelErrorDetail(List<SJctrErrorColumnData> errorList) {
		super();
		this.errorList = errorList;
	}


	@Override
	public void initTable() {
		// The error column is added before the inherited columns, and the base initTable then adds
		// the rest and sets the primary column.
		SJctrErrorColumnFromJournalDetail errColumn =
				new SJctrErrorColumnFromJournalDetail("COM_COL_ERROR");
		SJctrJournalGroupErrorLinkActionFromJnlGrpError linkActionJnlVol =
				new SJctrJournalGroupErrorLinkActionFromJnlGrpError();
		errColumn.setLinkAction(linkActionJnlVol);
		addColumn( errColumn );

		super.initTable();
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		SJctrErrorColumnFromJournalDetail errorColumn =
				(SJctrErrorColumnFromJournalDetail)getColumnInfo("COM_COL_ERROR");
		// The column is initialized again on every call, with the current error list and a new
		// comparator.
		errorColumn.initialize(errorList, new SJctrErrorColumnDataComparator());
		ArrayList<Object> retList = new ArrayList<Object>(basicDataList.size());
		// Keep only the rows that have an error entry
		for(Object basicData : basicDataList) {
			// Binary search needs errorList sorted by SJctrErrorColumnDataComparator; a negative
			// result means the row has no error entry.
			int index =	Collections.binarySearch(errorList, basicData, new SJctrErrorColumnDataComparator());
			if(index < 0 ) continue;
			retList.add(basicData);
		}
		// Capacity was sized for all rows, so trimming shrinks it to the rows kept.
		retList.trimToSize();
		return retList;
	}

	public List<SJctrErrorColumnData> getErrorList() {
		return errorList;
	}

	public void setErrorList(List<SJctrErrorColumnData> errorList) {
		this.errorList = errorList;
	}
}
