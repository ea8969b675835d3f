/*
 * Drives the confirmation screen of the delete login iSCSI names wizard. Each method reads element
 * 0 of the cached SJctrDeleteLoginIscsiNamesConfirmData list that the sub wizard stores, and
 * checkStartData rejects a missing or empty list before the others index into it. The table under
 * COM_TABLE first shows the login names to delete. After the operation, getConfirmWithStatus
 * replaces that table with an error table that ties each returned port error to the names on that
 * port.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.deleteloginiscsinames;

import java.util.ArrayList;
import java.util.Collection;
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
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;

public class SJctrDeleteLoginIscsiNamesConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 17871142;
	
	private static final String KEY_TABLE = "COM_TABLE";

	public SJctrDeleteLoginIscsiNamesConfirmDC() throws SJcException {
		super(DISP_ID);
		this.initDataModel();
	}
	
	private void initDataModel() {
		SJctrConfirmSelectedLoginIscsiNamesTableModel table
			= new SJctrConfirmSelectedLoginIscsiNamesTableModel();
		// Paging is off, so the table is not split into pages.
		table.setPaging(false);
		this.addDataObjectModel(KEY_TABLE, table);
	}

	
	@Override
	public boolean checkStartData() {
		boolean ret = true;
		
		SJctrDeleteLoginIscsiNamesConfirmData confirmData = null;
		
		List<?> confirmDataList = this.getCache(SJctrDeleteLoginIscsiNamesConfirmData.class);
		// All three checks use the same error code, and each one throws instead of returning
		// false, so ret is always true whenever the method returns.
		if (null == confirmDataList) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(12, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(12, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		confirmData =
				(SJctrDeleteLoginIscsiNamesConfirmData) confirmDataList.get(0);
		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(12, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	@Override
	public boolean checkConstructData() {
		final int INDEX = 0;
		
		// There is no null check here; this relies on checkStartData having confirmed the cached
		// list and its first element.
		SJctrDeleteLoginIscsiNamesConfirmData confirmData
			= (SJctrDeleteLoginIscsiNamesConfirmData)this.getProxy().getCache(SJctrDeleteLoginIscsiNamesConfirmData.class).get(INDEX);
		
		SJctrTableDataModel tableDataModel = 
				(SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE);
		// The instanceof test skips the row setup if another model, such as the error table put
		// there by getConfirmWithStatus, is stored under the key.
		if (tableDataModel instanceof SJctrConfirmSelectedLoginIscsiNamesTableModel) {
			((SJctrConfirmSelectedLoginIscsiNamesTableModel) tableDataModel).setBasicDataList(
					confirmData.getLoginIscsiNameList());
		}
		
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> listConfirmData = this.getCache(SJctrDeleteLoginIscsiNamesConfirmData.class);
		retMap.put(SJctrDeleteLoginIscsiNamesConfirmData.class.getName(),
				listConfirmData);
		return retMap;
	}

	@Override
	protected void makeDataObjectModel(Collection<String> keyList)
			throws SJcException {
		final int INDEX = 0;
		
		List<?> confirmDataList = this.getCache(SJctrDeleteLoginIscsiNamesConfirmData.class);
		SJctrDeleteLoginIscsiNamesConfirmData confirmData =
				(SJctrDeleteLoginIscsiNamesConfirmData) confirmDataList.get(INDEX);
		// Copies the port detail data gathered by the sub wizard into the proxy cache map before
		// the base class builds the data models, so it is already there when they are made.
		this.getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		
		super.makeDataObjectModel(keyList);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		final int INDEX = 0;
		
		SJctrDeleteLoginIscsiNamesConfirmData confirmData
			= (SJctrDeleteLoginIscsiNamesConfirmData)this.getProxy().getCache(SJctrDeleteLoginIscsiNamesConfirmData.class).get(INDEX);
		List<SJmoIscsiName> rowDataList = confirmData.getLoginIscsiNameList();

		SJctrConfirmSelectedLoginIscsiNamesTableModel table =
				(SJctrConfirmSelectedLoginIscsiNamesTableModel) this.getDataObjectModel(KEY_TABLE);
		table.setBasicDataList(rowDataList);
		table.setBasicData(
				SJmoGetPortDetail.class,
				confirmData.getNeedDataMap().get(SJmoGetPortDetail.class.getName()));
		// The table gets both its rows and the port detail list before makeDataModel runs.
		table.makeDataModel();
		
		List<List<SJctrIscsiOperationError>> tempList =
				(List<List<SJctrIscsiOperationError>>) result.get(INDEX);
		List<SJctrIscsiOperationError> errorList = tempList.get(INDEX);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		for (SJctrIscsiOperationError error : errorList) {
			SJmoPortIndex key = (SJmoPortIndex) error.getKey();
			// Errors without a port key are dropped. A keyed error is matched against every row,
			// so it yields one error row per login name on that port: an error for port index 3
			// with two names logged in there gives two rows.
			if (key != null) {
				for (Object rowData : rowDataList) { 
					SJmoIscsiName rowIscsiName = (SJmoIscsiName) rowData;
					if(key.getIndex() == rowIscsiName.getIndex()) {
						SJctrErrorColumnData errColumn = new SJctrErrorColumnData(rowIscsiName, error);
						errColumnList.add(errColumn);
					}
				}
			}
		}
		
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// Replaces the name table under COM_TABLE with the error table, which is built on top of
		// the name table.
		this.addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(table, errColumnList, new SJctrErrorColumnDataComparator());
	}


}
