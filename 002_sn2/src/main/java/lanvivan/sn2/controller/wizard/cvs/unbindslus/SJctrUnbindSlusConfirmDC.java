/*
 * Drives the SLU unbind confirmation screen from the first SJctrUnbindSlusConfirmData in the
 * cache. The constructor registers the confirmation table. checkStartData rejects a missing or
 * empty cache, checkConstructData loads the table rows, and getConfirmData hands the cached list
 * onward. After the apply, getConfirmWithStatus rebuilds the table and registers an error table
 * that pairs each returned error with its row under the same key.
 */
package lanvivan.sn2.controller.wizard.cvs.unbindslus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrUnbindLdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;

/**
 * A class that controls the property data in the confirmation screen of SLUのUNBIND.
 *
 */
public class SJctrUnbindSlusConfirmDC  extends SJctrConfirmDataController implements SJctrCVSMacro {
	private static final int DISP_ID = 16822612;
	private static final String KEY_TABLE_SELECTED_ALUS = "COM_TABLE_SELECTED_ALUS";

	public SJctrUnbindSlusConfirmDC() throws SJcException {
		super(DISP_ID);
        initDataModel();
	}

	protected void initDataModel() {

		SJctrUnbindSLUsConfirmTableModel confirmTable = new SJctrUnbindSLUsConfirmTableModel();
		confirmTable.setPaging(false);
		// Every other method finds the table by KEY_TABLE_SELECTED_ALUS.
		addDataObjectModel(KEY_TABLE_SELECTED_ALUS, confirmTable);

	}

	@Override
	public boolean checkStartData() {
		boolean ret = true;

		@SuppressWarnings("unchecked")
		List<SJctrUnbindSlusConfirmData> confirmDataList =
			(List<SJctrUnbindSlusConfirmData>)getCache(SJctrUnbindSlusConfirmData.class);
		// A null cache, an empty list or a null first element each throw the 107005 exception; the
		// method never returns false.
		if(confirmDataList == null) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(30, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}

		if(confirmDataList.size() == 0) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(30, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		} else {
			//Do nothing.
		}

		SJctrUnbindSlusConfirmData confirmData = confirmDataList.get(0);

		if(null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(30, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		} else {
			//Do nothing.
		}

		return ret;

	}

    @Override
    public boolean checkConstructData() {

        SJctrTableDataModel confirmTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED_ALUS);

		// If another model is registered under the key, nothing is loaded; the method returns true
		// either way.
		if(confirmTable instanceof SJctrUnbindSLUsConfirmTableModel) {

			@SuppressWarnings("unchecked")
			SJctrUnbindSlusConfirmData confirmData =
				((List<SJctrUnbindSlusConfirmData>)getProxy().getCache(SJctrUnbindSlusConfirmData.class)).get(0);

			((SJctrUnbindSLUsConfirmTableModel)confirmTable).setBasicDataList(confirmData.getUnbindAluLdevsInfo());

		} else {
			//Do nothing.
		}

        return true;
    }


	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();

		List<?> confirmDataList = getCache(SJctrUnbindSlusConfirmData.class);

		// The cached list is passed on under the confirmation data's class name, even when it is
		// null.
		retMap.put(SJctrUnbindSlusConfirmData.class.getName(), confirmDataList);

		return retMap;
	}

	@Override
    public void getConfirmWithStatus(List<Object> result) throws SJcException{
    	//If the apply result holds errors, set them in SJctrErrorTableModel as error column data for display.

		@SuppressWarnings("unchecked")
		SJctrUnbindSlusConfirmData confirmData =
			(SJctrUnbindSlusConfirmData) ((List)getProxy().getCache(SJctrUnbindSlusConfirmData.class)).get(0);

		SJctrUnbindSLUsConfirmTableModel confirmTable = (SJctrUnbindSLUsConfirmTableModel) getDataObjectModel(KEY_TABLE_SELECTED_ALUS);
		List<SJctrUnbindLdevInfo> rowDataList = (List<SJctrUnbindLdevInfo>) confirmData.getUnbindAluLdevsInfo();
		confirmTable.setBasicDataList(rowDataList);
		// Nickname data comes from the needDataMap that setNeedData filled, so the LDEV name
		// column can be filled.
		confirmTable.setBasicData(SJmoGetLdevNicknameInfo.class,
				(List<SJmoGetLdevNicknameInfo>)confirmData.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));

		confirmTable.makeDataModel();

		//Add error column.
		List<List<SJctrUnbindOperationError>> tempList = (List<List<SJctrUnbindOperationError>>)result.get(0);
		List<SJctrUnbindOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		// A sorted copy is needed because binarySearch assumes natural ordering; the row list in
		// the confirmation data keeps its own order.
		List<SJctrUnbindLdevInfo> searchRowDataList = new ArrayList<SJctrUnbindLdevInfo>(rowDataList);
		Collections.sort(searchRowDataList);

		for (SJctrUnbindOperationError error : errorList) {
			SJctrUnbindLdevInfo key = (SJctrUnbindLdevInfo)error.getKey();
			// Errors whose LDEV key matches no row are dropped from the error column.
			int index = Collections.binarySearch(searchRowDataList, key);
			if (index >= 0) {
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(searchRowDataList.get(index), error);
				errColumnList.add(errColumn);
			} else {
				//Do nothing.
			}
		}

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table goes under the same key as the confirmation table and wraps it with the
		// matched error columns.
		addDataObjectModel(KEY_TABLE_SELECTED_ALUS, errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());

	}
}
