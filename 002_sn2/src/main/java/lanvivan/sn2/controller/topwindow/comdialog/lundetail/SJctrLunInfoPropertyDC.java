/*
 * Data controller for the LUN property dialog. Its constructor registers the summary, two tables
 * and a footer built with BGO_CLOSE under fixed keys. checkStartData then validates the cached
 * selection before the dialog starts. It accepts only a non-empty cached list whose first element
 * is an SJctrLuPathLdevIndex, and it keeps that element. getSelectData returns the kept element
 * and stays null until that check has passed.
 */
package lanvivan.sn2.controller.topwindow.comdialog.lundetail;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLuPathLdevIndex;

public class SJctrLunInfoPropertyDC extends SJctrDialogDataController {

	/** 画面を一意に識別するID **/
	public static final int DISP_ID = 34664450;

	public static final String KEY_TABLE ="COM_TABLE";
	public static final String KEY_LUN_TABLE = "COM_TABLE_LUN";
	public static final String KEY_SUMMARY ="COM_SUMMARY";
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	public static final String KEY_LUN_PROPERTY_SELECT_DATA = "LUN_PROPERTY_SELECT_DATA";
	private SJctrLuPathLdevIndex selectLuPathLdevIndex = null;

	private void initDataModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrLunInfoPropertySummaryModel());

		SJctrLunInfoPropertyTableModel tableModel = new SJctrLunInfoPropertyTableModel();
		// Paging is turned off, so the table model does not page its rows.
		tableModel.setPaging(false);
		addDataObjectModel(KEY_TABLE, tableModel);

		SJctrLunInfoPropertyLunTableModel tableLunModel = new SJctrLunInfoPropertyLunTableModel();
		tableLunModel.setPaging(false);
		addDataObjectModel(KEY_LUN_TABLE, tableLunModel);

		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	public SJctrLunInfoPropertyDC() throws SJcException{
		super(DISP_ID);
		// Models are registered in the constructor so they exist before checkStartData or any
		// model lookup runs.
		initDataModel();
	}

	@Override
	public boolean checkStartData() {
		List<?> selectData = getCache(KEY_LUN_PROPERTY_SELECT_DATA);

		// A missing or empty cache entry rejects the start.
		if(selectData == null) {
			return false;
		}
		if(selectData.size() == 0) {
			return false;
		}

		Object selectObj = null;
		// Only the first element is considered; any further elements in the cached list are
		// ignored.
		selectObj = selectData.get(0);
		if (!(selectObj instanceof SJctrLuPathLdevIndex)) {
			return false;
		}
		selectLuPathLdevIndex = (SJctrLuPathLdevIndex)selectObj;
		return true;
	}

	public SJctrLuPathLdevIndex getSelectData(){
		return selectLuPathLdevIndex;
	}
}
