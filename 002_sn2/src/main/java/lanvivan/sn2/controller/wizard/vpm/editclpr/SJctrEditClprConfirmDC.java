/*
 * Backs the confirmation page of the CLPR edit step with two tables, one for the default CLPR and
 * one for the selected CLPRs. makeDataModel fills both tables from wizard cache entries, and
 * getConfirmData returns the same cached lists keyed by name. Both methods depend on those entries
 * already being in the cache. Model registration happens in the constructor, so both tables exist
 * before either method runs.
 */
package lanvivan.sn2.controller.wizard.vpm.editclpr;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprColumDiffInterface;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * A DataController for EditCLPR step's confirmation page
 *
 *
 */
public class SJctrEditClprConfirmDC extends SJctrConfirmDataController implements SJctrClprColumDiffInterface {

	/**
	 * This value is used for a reference of the Task from Wizard framework
	 */
	private static final int DISP_ID = 17831727;

	// Model Area
	private SJctrEditClprConfirmTableModel defaultConfirmTbl = null;
	private SJctrEditClprConfirmTableModel selectConfirmTbl = null;

	/**
	 * Constructor
	 */
	public SJctrEditClprConfirmDC() throws SJcException{
		super(DISP_ID);
		initDataModel();
	}

	/**
	 * initialize data model
	 */
	private void initDataModel(){
		defaultConfirmTbl = new SJctrEditClprConfirmTableModel();
		addDataObjectModel("COM_TABLE_DEFAULT", defaultConfirmTbl);
		selectConfirmTbl = new SJctrEditClprConfirmTableModel();
		addDataObjectModel("COM_TABLE_SELECTED", selectConfirmTbl);
	}

	@Override
	public void makeDataModel(){
	    // Besides its key list, the default table also gets the changed default CLPR under the
	    // diff key, so it holds both the current and the changed values; the selected table gets
	    // only its key list.
	    List<SJmoClprInfo> defClprList = (List<SJmoClprInfo> )getCache("KEY_GET_DEFAULT_CLPRINFO");
	    defaultConfirmTbl.setTableKeyList(defClprList);
	    defaultConfirmTbl.setBasicData(KEY_CLASS_DIFF_CLPR_INFO_LIST, this.getCache(KEY_CLASS_DIFF_CLPR_INFO_LIST));
	    List<SJmoClprInfo> selClprList = (List<SJmoClprInfo> )getCache("KEY_GET_SELECTED_CLPRINFO");
	    selectConfirmTbl.setTableKeyList(selClprList);
	}

	@Override
	public Map<String, List<?>> getConfirmData(){
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();

		retMap.put("KEY_GET_DEFAULT_CLPRINFO", (List<?>)getCache("KEY_GET_DEFAULT_CLPRINFO"));
		retMap.put("KEY_GET_SELECTED_CLPRINFO", (List<?>)getCache("KEY_GET_SELECTED_CLPRINFO"));
		retMap.put("KEY_GET_BASE_CLPRINFO", (List<?>)getCache("KEY_GET_BASE_CLPRINFO"));
		// This entry is keyed by getName() of the diff key, while the other three entries use
		// their literal strings.
		retMap.put(KEY_CLASS_DIFF_CLPR_INFO_LIST.getName(), (List<?>)getCache(KEY_CLASS_DIFF_CLPR_INFO_LIST));

		return retMap;
	}

}
