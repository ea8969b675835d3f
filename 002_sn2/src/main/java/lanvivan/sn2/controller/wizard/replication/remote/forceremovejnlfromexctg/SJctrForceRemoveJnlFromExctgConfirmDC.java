package lanvivan.sn2.controller.wizard.replication.remote.forceremovejnlfromexctg;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * Confirm data controller of [FORCE_REMOVE_JOURNALS_FROM_EXCTG].<br>
 *
 */
public class SJctrForceRemoveJnlFromExctgConfirmDC extends SJctrConfirmDataController {

	/** Disp ID of this data controller.<br><br>*/
	private static final int DISP_ID = 17871109;
	/** Key for this table model*/
	private static final String KEY_TABLE_SELECTED_JOURNALS = "COM_TABLE";

	/******************************
	 *
	 *  PUBLIC METHODS
	 *
	 ******************************/
	/**
	 * Constructor.<br>
	 *
	 * @throws SJcException
	 */
	public SJctrForceRemoveJnlFromExctgConfirmDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	/******************************
	 *
	 * PRIVATE METHODS
	 *
	 ******************************/
	/**
	 * Initialize this DataController.<br>
	 *
	 */
	private void initDataModel() {
		// Set up table controller.
		SJctrForceRemoveJnlFromExctgConfirmTableDataModel tableModel = new SJctrForceRemoveJnlFromExctgConfirmTableDataModel();
		// Paging is off so the confirmation table shows every selected journal mirror on one page.
		tableModel.setPaging(false);
		addDataObjectModel(KEY_TABLE_SELECTED_JOURNALS, tableModel);
	}

	/******************************
	 *
	 *  IMPLEMENTATION
	 *
	 ******************************/
	/**
	 * Check and get start data.<br>
	 * This method is called in the start process of wizard creation.<br>
	 *
	 * @return ret always return true
	 * @throws SJcException
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;
		// The sub wizard must already have cached exactly this class's list. A null list, an empty
		// list or a null first element each throw error 107001.
		List<?> confirmDataList = getCache(SJctrForceRemoveJnlFromExctgConfirmData.class);
		if( null == confirmDataList ){
			logUty.putlog( "checkStartData", "Confirmation data list is null." );
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if( 0 == confirmDataList.size() ){
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only the first element is used. The sub wizard caches one confirmation data object.
		SJctrForceRemoveJnlFromExctgConfirmData confirmData = (SJctrForceRemoveJnlFromExctgConfirmData)confirmDataList.get(0);
		if( null == confirmData ){
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return ret;
	}
	/**
	 * Make cache list and add to keyList.<br>
	 * This method is called before the cache data initialization process is called.<br>
	 *
	 * @param keyList cache list
	 * @throws SJcException
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList)	throws SJcException {
		List<?> confirmDataList = getCache(SJctrForceRemoveJnlFromExctgConfirmData.class);
		// This relies on checkStartData having run first. A missing cache here fails with a
		// runtime exception instead of an SJcException.
		SJctrForceRemoveJnlFromExctgConfirmData confirmData = (SJctrForceRemoveJnlFromExctgConfirmData)confirmDataList.get(0);
		// The needed data is merged into the proxy cache before the superclass builds models from
		// keyList, so those models can read it.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		super.makeDataObjectModel(keyList);
	}
	/**
	 * Check and make constructed data.<br>
	 * This method is called in the end process of wizard creation.<br>
	 *
	 * @return rtn If no error it always return true
	 */
	@Override
	public boolean checkConstructData() {
		boolean rtn = true;
		SJctrTableDataModel tableDataModel = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED_JOURNALS);
		// The table is filled only when the model is this class's own type. Otherwise the method
		// still returns true without loading rows.
		if( tableDataModel instanceof SJctrForceRemoveJnlFromExctgConfirmTableDataModel ){
			SJctrForceRemoveJnlFromExctgConfirmData confirmData = 
							(SJctrForceRemoveJnlFromExctgConfirmData)getProxy().getCache(SJctrForceRemoveJnlFromExctgConfirmData.class).get(0);
			// Journal groups are expanded into mirror rows, which is the row class the table is
			// built for.
			List<SJmoUniversalReplicatorJnlGrpMirror> mirrorList = SJctrRemoteReplicationUtility.getSelectJnlMirrorInfoList(confirmData.getJnlInfo());
			((SJctrForceRemoveJnlFromExctgConfirmTableDataModel)tableDataModel).setBasicDataList(mirrorList);
		}
		return rtn;
	}
	/**
	 * Get confirmation data.<br>
	 *
	 * @return rtnMap class name of SJctrForceRemoveJnlFromExctgConfirmData:(<br>
	 *                cached confirmation data list<br>
	 *         )
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> rtnMap = new HashMap<String, List<?>>();
		List<?> confirmData = getCache(SJctrForceRemoveJnlFromExctgConfirmData.class);
		// The key is the fully qualified class name of the confirmation data, matching what the
		// apply side looks up.
		rtnMap.put(SJctrForceRemoveJnlFromExctgConfirmData.class.getName(), confirmData);
		return rtnMap;
	}
}
