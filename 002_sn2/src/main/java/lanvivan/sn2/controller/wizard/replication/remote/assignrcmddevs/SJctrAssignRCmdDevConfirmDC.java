package lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 *
 * Class to display information and execution results of remote command device assignment on confirmation page displayed after wizard.
 * @see SJctrAssignRCmdDevConfirmTableDataModel
 * @see SJctrAssignRCmdDevConfirmData
 * @see SJctrConfirmDataController
 * @see SJctrErrorTableModel
 *
 *
 */
public class SJctrAssignRCmdDevConfirmDC extends SJctrConfirmDataController
{
	/**
	 * Resource ID of confirmation page to assign remote command device.
	 */
	private static final int DISP_ID = 17831071;
	/**
	 * Table name displayed in confirmation page to assign remote command device.
	 * @see SJctrAssignRCmdDevConfirmTableDataModel
	 */
	private static final String KEY_TABLE = "COM_TABLE";

	/**
	 * Constructor to generate data controller to display confirmation page to assign remote command device.
	 * @throws SJcException Exception to construct data controller.
	 * @see SJctrConfirmDataController
	 */
	public SJctrAssignRCmdDevConfirmDC() throws SJcException
	{
		// The display ID must be handed to the base controller before the data model is
		// registered.
		super(DISP_ID);
		initDataModel();
	}

	/**
	 * Method to execute confirmation page display and generate the class for table display.
	 * @see SJctrAssignRCmdDevConfirmTableDataModel
	 */
	private void initDataModel()
	{
		SJctrAssignRCmdDevConfirmTableDataModel confirmTable = new SJctrAssignRCmdDevConfirmTableDataModel();
		// Paging is turned off so every candidate mirror shows on the confirmation page.
		confirmTable.setPaging(false);

		addDataObjectModel(KEY_TABLE, confirmTable);
	}

	/**
	 * Verify whether necessary information has been set for confirmation page to become active for assignment of remote command device.
	 * @return judgement result.
	 * @throws SJcException exception to assign remote command device.
	 */
	@Override
	public boolean checkStartData()
	{
		SJctrAssignRCmdDevConfirmData confirmData = null;

		List<?> confirmDataList = getCache(SJctrAssignRCmdDevConfirmData.class);

		// A missing list and an empty list are logged apart but both raise the same error.
		if (null == confirmDataList) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(210,
					22,
					107005);
			SJcException exp = err.createException();
			throw exp;
		} else	if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(210,
					22,
					107005);
			SJcException exp = err.createException();
			throw exp;
		} else {
			confirmData = (SJctrAssignRCmdDevConfirmData)confirmDataList.get(0);
		}

		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(210,
					22,
					107005);
			SJcException exp = err.createException();
			throw exp;
		}
		return true;
	}

	/**
	 * Copies the needed data of the confirmation data into the cache before the data models are generated.
	 * @param keyList list of data model to regenerate data model.
	 * @see SJctrAssignRCmdDevConfirmTableDataModel
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException
	{
		//List of confirmation data.
		List<?> confirmDataList = getCache(SJctrAssignRCmdDevConfirmData.class);

		//Acquire an actual confirmationData.
		SJctrAssignRCmdDevConfirmData confirmData = (SJctrAssignRCmdDevConfirmData)confirmDataList.get(0);

		// The needed data is copied into the proxy cache before the base builds the models, which
		// read it from there.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		super.makeDataObjectModel(keyList);
	}

	/**
	 * Set data to table of confirmation page to assign remote command device.
	 * Set list of journal information to display created candidates.
	 * @return result of check.
	 * @see SJctrAssignRCmdDevConfirmTableDataModel
	 */
	@Override
	public boolean checkConstructData()
	{
		SJctrTableDataModel confirmTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);

		if(confirmTable instanceof SJctrAssignRCmdDevConfirmTableDataModel){
			// The type check skips this once getConfirmWithStatus has replaced the table with the
			// error table.
			SJctrAssignRCmdDevConfirmData confirmData = (SJctrAssignRCmdDevConfirmData)getProxy().getCache(SJctrAssignRCmdDevConfirmData.class).get(0);
			((SJctrAssignRCmdDevConfirmTableDataModel)confirmTable).setBasicDataList(confirmData.getMirrorsInfo());
		}
		return true;
	}

	/**
	 * Return event information to top window.
	 * @return Event information.
	 * @see SJctrAssignRCmdDevConfirmData
	 */
	@Override
	public Map<String, List<?>> getConfirmData()
	{
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();

		List<?> confirmDataList = getCache(SJctrAssignRCmdDevConfirmData.class);

		retMap.put(SJctrAssignRCmdDevConfirmData.class.getName(), confirmDataList);

		return retMap;
	}

	/**
	 * Notify of error information to show results of remote command device assignment on confirmation page.
	 * Determine the mirrors included in event information of assignment of remote command device
	 *  from index information of abortion, and generate error information in association with candidates of assignment.
	 * @param result List of operation result for assignment of remote command device.
	 * @see SJctrAssignRCmdDevConfirmData#getMirrorsInfo()
	 */
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException
	{
		SJctrAssignRCmdDevConfirmData confirmData = (SJctrAssignRCmdDevConfirmData)getProxy().getCache(SJctrAssignRCmdDevConfirmData.class).get(0);

		SJctrAssignRCmdDevConfirmTableDataModel confirmTable = (SJctrAssignRCmdDevConfirmTableDataModel)getDataObjectModel(KEY_TABLE);

		confirmTable.setBasicDataList(confirmData.getMirrorsInfo());
		// The confirmation table also gets the journal group manager list so its columns can
		// resolve group details.
		confirmTable.setBasicData(SJmoGetUniversalReplicatorJnlGrpMgr.class, (List)confirmData.getNeedDataMap().get(SJmoGetUniversalReplicatorJnlGrpMgr.class.getName()));
		confirmTable.makeDataModel();

		@SuppressWarnings("unchecked")
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>)result.get(0);
		List<SJctrRcOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());

		List<?> rowDataList = confirmData.getMirrorsInfo();
		for(Iterator<SJctrRcOperationError> i = errorList.iterator(); i.hasNext();){
			SJctrRcOperationError error = i.next();
			int index = error.getIndex();

			// Error indexes point into the mirror list; those out of range are dropped rather than
			// throwing.
			if(0 <= index && rowDataList.size() > index){
				SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = (SJmoUniversalReplicatorJnlGrpMirror)rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(mirrorInfo,error);
				errColumnList.add(errColumn);
			}
		}


		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table replaces the confirmation table under the same key, so the page then
		// shows results.
		addDataObjectModel(KEY_TABLE, errTable);
		// The table is initialized after registration and wraps the confirmation table with the
		// errors sorted by the comparator.
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}

}
