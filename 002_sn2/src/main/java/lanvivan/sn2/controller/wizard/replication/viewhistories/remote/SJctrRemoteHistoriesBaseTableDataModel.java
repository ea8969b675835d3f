package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 *
 * Base table data model of the remote histories.<br>
 */
public class SJctrRemoteHistoriesBaseTableDataModel extends SJctrTableDataModel {

	/** Guidance key of the table title. */
	protected String tableTitleGuidKey = "";
	
	/** Currently displayed page number. */
	protected int currentPageNum = 0;

	
	/**
	 * Constructor.
	 * @param _guidKey guidance key of the table title.
	 */
	public SJctrRemoteHistoriesBaseTableDataModel(String _guidKey) {
		// The key is resolved only when the export title is built, so the key must exist in the
		// guidance resources.
		tableTitleGuidKey = _guidKey;
	}
	
	/*
	 * (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(Class)
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> _cls) {
		// An empty filter list means no search terms are applied for any get kind.
		ArrayList<SJmoSearchTerm_IF> _ret = new ArrayList<SJmoSearchTerm_IF>();
		return _ret;
	}

	/*
	 * (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(Class)
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> _cls) {
		// A null range is returned for every kind. Callers in the parent model must accept null
		// here.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#makeExportStringSummary()
	 */
	@Override
	protected String makeExportStringSummary() {
		// The summary always uses the shared "HISTORIES" title with no window name. Only the table
		// title differs between subclasses.
		String dialogTitle = getComUtility().getGuidance("HISTORIES");
		String windowName = null;
		return super.makeExportStringSummary2Dialog(dialogTitle, windowName, this.getExportTableTitle());
	}

	/**
	 * Creates the table title used for export.
	 * @return String table title used for export.
	 */
	protected String getExportTableTitle() {
		// The page suffix is built from currentPageNum as it is at export time. For page 3 the
		// title becomes the guidance text, then " (", the PAGE_PERIOD text, then "3)".
		String _ret = getComUtility().getGuidance(tableTitleGuidKey);
		// Only a non-HM controller gets the page suffix.
		if(!SJctrDataController.isHM()) {
			// The page number is not appended for HM.
			_ret = _ret + " (" + getComUtility().getGuidance("PAGE_PERIOD") + currentPageNum + ")";
		}
		return _ret;
	}
	
	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
	 */
	@Override
	protected void initTable() {
	}
	
	/**
	 * Sets the currently displayed page number.
	 * @param _currentPageNum currently displayed page number.
	 */
	public void setCurrentPageNum(int _currentPageNum) {
		// No range check is made. The value is only shown in the export title, so 0 or negative
		// numbers appear as given.
		currentPageNum = _currentPageNum;
	}
	
	/**
	 * Returns the currently displayed page number.
	 * @return int currently displayed page number.
	 */
	public int getCurrentPageNum() {
		return currentPageNum;
	}
}
