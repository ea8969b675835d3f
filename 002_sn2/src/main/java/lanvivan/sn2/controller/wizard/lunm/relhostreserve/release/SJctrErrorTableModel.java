/*
 * Table model listing port-LUN rows with port name, LUN ID and LDEV ID columns. The rows are the
 * list handed to the constructor and are returned whatever class is asked for. makeModelDirect
 * queues three fetch requests, none with a range or search term, in the inherited directList.
 */
package lanvivan.sn2.controller.wizard.lunm.relhostreserve.release;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;

public class SJctrErrorTableModel extends SJctrTableDataModel {
	/** カラムID ポート名 */
	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	/** カラムID LUN-ID */
	public static final String KEY_COL_LUN_ID = "COM_COL_LUN_ID";
	/** カラムID LDEVID */
	public static final String KEY_COL_LDEVID = "COM_COL_LDEVID";
	
	/**
	 * Rows supplied by the caller and kept as given, so a null list comes back as null from
	 * getBasicDataList.
	 */
	private List<SJctrPortLunTableKey> tableKeyData = null;
	
	public SJctrErrorTableModel(List<SJctrPortLunTableKey> tableKeyData) {
		this.tableKeyData = tableKeyData;
	}
	
	@Override
	protected void makeModelDirect() {
		
		SJmoGetKind_IF  kind;
		SJmoGetRange_IF range;
		ArrayList<SJmoSearchTerm_IF> filterList;
		SJmoGetDirect direct;

		// Each request pairs a kind with a null range and a new empty filter list. The three kinds
		// are port-LUN info, port detail and LDEV detail, appended in that order.
		kind = new SJmoGetPortLunInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetPortDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
		
		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

	}

	/**
	 * No search terms and, in createModelRange below, no range for any kind.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	public List<?> getBasicDataList(Class<?> clase) {
		// Ignores the requested class and always returns the constructor's list.
		List<?> ret = tableKeyData;
		
		return ret;
	}
	
	@Override
	protected void initTable() {
		// Three columns, all read from each row's port-LUN key.
		addColumn(new SJctrPortNameColumnFromPortLunTableKey(KEY_COL_PTNAME));
		addColumn(new SJctrLunIdColumnFromPortLunTableKey(KEY_COL_LUN_ID));
		addColumn(new SJctrLdevIdColumnFromPortLunTableKey(KEY_COL_LDEVID));
	}
}
