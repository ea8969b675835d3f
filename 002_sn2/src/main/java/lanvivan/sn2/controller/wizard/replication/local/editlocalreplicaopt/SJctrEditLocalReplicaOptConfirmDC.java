/*
 * Data controller for the confirmation step of the local replica option edit. The constructor
 * registers two unpaged table models, one per option list, under fixed keys. checkStartData
 * rejects a missing or empty cached confirm data list. checkConstructData fills both tables from
 * the first cached entry. getConfirmData returns the cached list keyed by the confirm data class
 * name.
 */
package lanvivan.sn2.controller.wizard.replication.local.editlocalreplicaopt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * Data Controller for option edit confirmation
 *
 */
public class SJctrEditLocalReplicaOptConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 17830751;

	/**
	 * initDataModel stores each table model under one of these keys, and checkConstructData
	 * fetches it by the same key, so the strings must match.
	 */
	private static final String KEY_TABLE_SI_QS = "COM_TABLE_SI_QS";

	private static final String KEY_TABLE_SIMF_FCV2 = "COM_TABLE_SIMF_FCV2";

	// Constructor.
	public SJctrEditLocalReplicaOptConfirmDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	private void initDataModel() {
		SJctrEditLocalReplicaOptTableModel confirmTableSIQS = new SJctrEditLocalReplicaOptTableModel();
		confirmTableSIQS.setPaging(false);
		this.addDataObjectModel(KEY_TABLE_SI_QS, confirmTableSIQS);
		SJctrEditLocalReplicaOptTableModel confirmTableSIMFFCv2 = new SJctrEditLocalReplicaOptTableModel();
		confirmTableSIMFFCv2.setPaging(false);
		this.addDataObjectModel(KEY_TABLE_SIMF_FCV2, confirmTableSIMFFCv2);
	}

	@Override
	public boolean checkStartData() {
		// Get "SJctrEditLocalReplicaOptConfirmData" list on the memory
		List<?> confirmDataList = getCache(SJctrEditLocalReplicaOptConfirmData.class);
		// A null list, an empty list and a null first entry each log which case occurred. All
		// three then throw an SJcException built from the same SJctrError codes.
		if (null == confirmDataList) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(209, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		} else if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(209, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		SJctrEditLocalReplicaOptConfirmData confirmData = null;
		// Get the head of "SJctrEditLocalReplicaOptConfirmData" list from the memory
		confirmData = (SJctrEditLocalReplicaOptConfirmData) confirmDataList.get(0);
		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(209, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		return true;
	}

	@Override
	public boolean checkConstructData() {

		SJctrTableDataModel confirmTblSIQS = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SI_QS);
		SJctrTableDataModel confirmTblSIMFFCv2 = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SIMF_FCV2);
		// instanceof is false for null too. If either model is missing or of another type, neither
		// table is filled and the method still returns true.
		if (confirmTblSIQS instanceof SJctrEditLocalReplicaOptTableModel
				&& confirmTblSIMFFCv2 instanceof SJctrEditLocalReplicaOptTableModel) {
			// This reads through getProxy().getCache, not getCache, and get(0) throws if that list
			// is empty. Only the first entry is used, as in checkStartData.
			SJctrEditLocalReplicaOptConfirmData confirmData =
					(SJctrEditLocalReplicaOptConfirmData) getProxy().getCache(SJctrEditLocalReplicaOptConfirmData.class).get(0);
			((SJctrEditLocalReplicaOptTableModel) confirmTblSIQS).setBasicDataList(confirmData.getOptionListSIQS());
			((SJctrEditLocalReplicaOptTableModel) confirmTblSIMFFCv2).setBasicDataList(confirmData.getOptionListSIMFFCv2());

		}

		return true;
	}

	@Override
	public Map<String,List<?>> getConfirmData() {
		// The value is whatever getCache returns, so it may be null or empty. The key is the fully
		// qualified name of the confirm data class.
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> confirmDataList = getCache(SJctrEditLocalReplicaOptConfirmData.class);
		retMap.put(SJctrEditLocalReplicaOptConfirmData.class.getName(), confirmDataList);
		return retMap;
	}

	// end of class SJctrEditLocalReplicaOptConfirmDC
}
