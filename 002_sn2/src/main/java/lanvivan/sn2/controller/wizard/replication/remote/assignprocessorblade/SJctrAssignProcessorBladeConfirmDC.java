/*
 * Backs the confirmation step of the processor blade assignment by reading the single confirm data
 * object that the input screen cached. checkStartData checks that this object exists, and
 * checkConstructData fills a non-paged journal group table from it. makeDataObjectModel first
 * copies the supporting data carried in the confirm data into the proxy cache and then lets the
 * base class build its models. When given a result list, getConfirmWithStatus rebuilds the table
 * and registers an error table built from the per-row errors. The later methods take element 0 of
 * the cached list without checks, so they rely on checkStartData having passed.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignprocessorblade;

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
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * プロセッサブレード割り当ての確認画面データコントローラ
 *
 */
public class SJctrAssignProcessorBladeConfirmDC extends SJctrConfirmDataController
{
	private static final int DISP_ID = 17831279;

	/**
	 * The journal table and the error table from getConfirmWithStatus are both registered under
	 * this one key.
	 */
	private static final String KEY_TABLE = "COM_TABLE";

	public SJctrAssignProcessorBladeConfirmDC() throws SJcException {
		super(DISP_ID);

		initDataModel();

	}

	private void initDataModel() {

		SJctrAssignProcessorBladeConfirmTableDataModel selJnlTable = new SJctrAssignProcessorBladeConfirmTableDataModel();
		// Paging is turned off so every selected group is listed at once.
		selJnlTable.setPaging(false);
		addDataObjectModel(KEY_TABLE, selJnlTable);

	}

	@Override
	public boolean checkStartData() {

		SJctrAssignProcessorBladeConfirmData confirmData = null;
		boolean ret = true;

		// A null list, an empty list and a null first element all log and throw the same error, so
		// the step cannot start without confirm data.
		List<?> confirmDataList = getCache(SJctrAssignProcessorBladeConfirmData.class);
		if (null == confirmDataList)
		{
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(210, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}

		if (0 == confirmDataList.size())
		{
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(210, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}

		confirmData = (SJctrAssignProcessorBladeConfirmData) confirmDataList.get(0);
		if (null == confirmData)
		{
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(210, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		return ret;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#checkConstructData()
	 */
    @Override
    public boolean checkConstructData() {

    	// Element 0 is taken without checks because checkStartData has already rejected a missing
    	// or empty list.
    	SJctrAssignProcessorBladeConfirmData confirmData = (SJctrAssignProcessorBladeConfirmData)getProxy().
    			getCache(SJctrAssignProcessorBladeConfirmData.class).get(0);

        SJctrTableDataModel confirmTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);

        // Only the confirm table model receives the group list; any other model found under the
        // key is left untouched.
        if (confirmTable instanceof SJctrAssignProcessorBladeConfirmTableDataModel){
        	((SJctrAssignProcessorBladeConfirmTableDataModel)confirmTable).setBasicDataList(confirmData.getJnlGInfo());
        }

        return true;

    }

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmData()
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		// The key is the confirm data's class name, and the cached list is passed on exactly as
		// found, even if it is null.
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();

		List<?> confirmDataList = getCache(SJctrAssignProcessorBladeConfirmData.class);
		retMap.put(SJctrAssignProcessorBladeConfirmData.class.getName(), confirmDataList);
	    return retMap;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmWithStatus(java.util.List)
	 */
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {

		List<?> confirmDataList = getCache(SJctrAssignProcessorBladeConfirmData.class);

		SJctrAssignProcessorBladeConfirmData confirmData = (SJctrAssignProcessorBladeConfirmData)confirmDataList.get(0);

        SJctrAssignProcessorBladeConfirmTableDataModel confirmTable = (SJctrAssignProcessorBladeConfirmTableDataModel)getDataObjectModel(KEY_TABLE);

        confirmTable.setBasicDataList(confirmData.getJnlGInfo());

        // The group list is set and the model is built before the LDEV detail list from the
        // confirm data's need-data map is attached.
        confirmTable.makeDataModel();

        confirmTable.setBasicData(SJmoGetLdevDetail.class, (List)confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));

		// 結果のエラー内容をテーブルにセットする
		@SuppressWarnings("unchecked")
		List<SJctrRcOperationError> errorList = ((List<List<SJctrRcOperationError>>)result.get(0)).get(0);

		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());

		List<?> rowDataList = confirmData.getJnlGInfo();
		for (SJctrRcOperationError error : errorList)
		{
			int index = error.getIndex();
			// Each error's index points into the journal group list, and indexes outside it are
			// dropped instead of throwing; with three groups, indexes 0 to 2 match and 3 or -1 are
			// skipped.
			if (0 <= index &&  rowDataList.size() > index)
			{
				SJmoUniversalReplicatorJnlGrp jnlInfo = (SJmoUniversalReplicatorJnlGrp)rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(jnlInfo, error);
				errColumnList.add(errColumn);
			}
		}

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		addDataObjectModel(KEY_TABLE, errTable);
		// The error table is built from the filled confirm table, the matched error rows and a
		// comparator that orders them.
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());

	}

	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {

		List<?> confirmDataList = getCache(SJctrAssignProcessorBladeConfirmData.class);
		SJctrAssignProcessorBladeConfirmData confirmData = (SJctrAssignProcessorBladeConfirmData)confirmDataList.get(0);
		// The carried data is copied into the proxy cache before the base call, so the base class
		// builds its models with that data already cached.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		super.makeDataObjectModel(keyList);

	}

}// Class end
