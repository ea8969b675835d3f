/*
 * Backs the confirmation screen of the add-iSCSI-hosts wizard. It reads the single confirm-data
 * object from the cache, checks that its lists are present and registers table models for the
 * selected targets and the hosts. After an apply it pairs the host rows whose error code is
 * nonzero with their errors in an error table. checkStartData must pass before the tables are
 * built from the cached object, and getConfirmWithStatus expects the errors in the order of the
 * hosts table's rows.
 */
package lanvivan.sn2.controller.wizard.lunm.addiscsihosts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

public class SJctrAddHostsIscsiConfirmDC extends SJctrConfirmDataController {
	protected static final int DISP_ID = (0x110024 << 4) | 0x0f;
	
	public static final String KEY_TABLE_ISCSITARGETS = "COM_TABLE_SELECTED_ISCSI";
	
	public static final String KEY_TABLE_HOSTS = "COM_TABLE_HOSTS";
	
	public static final int EC_START_MODEL_DATA_ERROR = 107004;
	
	
	public SJctrAddHostsIscsiConfirmDC() 
	throws SJcException {
		super(DISP_ID);
		
		initDataModel();
	}
	
	/**
	 * Throws instead of returning false: error 107004 when the cache holds no confirm object or
	 * more than one, and the same code when any of the five lists is null or empty. Reaching the
	 * end always returns true.
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;
		
		List<?> confirmDataList = getCache(SJctrAddHostsIscsiConfirmData.class.getSimpleName());
		if(confirmDataList == null || confirmDataList.size() != 1){
			SJctrError err = new SJctrError(
					10, 
					22, 
					EC_START_MODEL_DATA_ERROR );
			SJcException exp = err.createException();
			throw exp;
		}
		
		SJctrAddHostsIscsiConfirmData confirmData = 
			(SJctrAddHostsIscsiConfirmData)confirmDataList.get(0);
		List<SJmoPortDetail> portDetail = confirmData.getPortDetailList();
		List<SJmoPortIscsiTargetInfo> portIt = confirmData.getPortItList();
		List<SJmoPortAttributeInfo> portAttr = confirmData.getPortAttributeList();
		List<SJctrAddHostsTableKey> addHostsKey = confirmData.getAddHostsInfo();
		List<SJctrPortHostGroupTableKey> addPortItList = confirmData.getTargetPortHgList();
		
		if( (portIt == null) || (portIt.size() <= 0) ||
			( portDetail == null) || (portDetail.size() <= 0) ||	
			( portAttr == null) || (portAttr.size() <= 0) ||
			(addHostsKey == null) || (addHostsKey.size() <= 0) ||
			(addPortItList == null) || (addPortItList.size() <= 0)){
			SJctrError err = new SJctrError(
					10, 
					22, 
					EC_START_MODEL_DATA_ERROR );
			SJcException exp = err.createException();
			throw exp;
		}
		return ret;
	}
	
	private void initDataModel() {
		addDataObjectModel(KEY_TABLE_ISCSITARGETS, new SJctrConfirmSelectedITTableModel());
		addDataObjectModel(KEY_TABLE_HOSTS, new SJctrConfirmSelectedHostsIscsiTableModel());
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		// Exposes the cached list under the confirm data's simple class name; the value may be
		// null if nothing was cached.
		Map<String,List<?>> map = new HashMap<String,List<?>>();
		List<?> confirmDataList = getCache(SJctrAddHostsIscsiConfirmData.class.getSimpleName());
		map.put(SJctrAddHostsIscsiConfirmData.class.getSimpleName(),confirmDataList);
		return map;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void getConfirmWithStatus(List<Object> destErrorList)
			throws SJcException {
		
		// The target table is rebuilt with an empty basic data list for this view and registered
		// under KEY_TABLE_ISCSITARGETS, replacing the model set in initDataModel.
		SJctrConfirmSelectedITTableModel selectedPairTable 
			= new SJctrConfirmSelectedITTableModel() {
			
			@Override
			public List<?> getBasicDataList(@SuppressWarnings("unused") Class<?> model) {
				return new ArrayList<Object>();
			}
			
		};
		selectedPairTable.setDataController(this);
		selectedPairTable.initGuidance(getOwner().getComUtility());
		selectedPairTable.makeDataModel();
		addDataObjectModel(KEY_TABLE_ISCSITARGETS, selectedPairTable);
		SJctrAddHostsIscsiConfirmData confirmData = 
			(SJctrAddHostsIscsiConfirmData)getCache(SJctrAddHostsIscsiConfirmData.class.getSimpleName()).get(0);
		
		
		SJctrConfirmSelectedHostsIscsiTableModel table
		 	= (SJctrConfirmSelectedHostsIscsiTableModel)getDataObjectModel(KEY_TABLE_HOSTS);
		
		// The hosts table is filled from the confirm object's port/target list and port detail
		// list before its rows are read.
		table.setBasicData(SJctrAddHostsIscsiDC.KEY_CLASS_MPORTIT, confirmData.getPortItList());
		table.setBasicData(SJctrAddHostsIscsiDC.KEY_CLASS_MPORTDETL, confirmData.getPortDetailList());
		table.makeDataModel();
		
		
		// At index 0, destErrorList must hold a list of lists whose first inner list carries one
		// error per table row. Errors are matched to rows by index, so that inner list must be at
		// least as long as the row list.
		List<List<SJctrError>> tempList = (List<List<SJctrError>>)destErrorList.get(0);
		List<SJctrError>errorList = tempList.get(0);
		
			List<Object> rowDataList = table.getAllRowData();
			List<SJctrErrorColumnData> errList 
				= new ArrayList<SJctrErrorColumnData>( rowDataList.size());
			SJctrErrorColumnData errColumn = null;
			for(int index = 0 ;  index < rowDataList.size() ; index++){
				SJctrError err = errorList.get(index);
				if(err.getError() != 0){
					@SuppressWarnings("unchecked")
					Comparable<Object> tableKeyData 
						= (Comparable<Object>)rowDataList.get(index);
					
					errColumn = new SJctrErrorColumnData(tableKeyData ,err);
					errList.add(errColumn);

				}
			}
			
			// The error table replaces the hosts model under KEY_TABLE_HOSTS and is built from the
			// hosts table, the collected row/error pairs and the comparator.
			SJctrErrorTableModel errTable = new SJctrErrorTableModel();
			addDataObjectModel(KEY_TABLE_HOSTS, errTable);
			SJctrErrorColumnDataComparator COMPARATOR = new SJctrErrorColumnDataComparator();
			errTable.initialize(
					table,
					errList,
					COMPARATOR
					);
			
	}
}
