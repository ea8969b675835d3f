/*
 * Runs the confirmation screen for quorum disk removal. Its data is the first
 * SJctrRemoveQuorumDisksConfirmData in the cache. checkStartData rejects a missing or empty cache,
 * which is why the later methods take element 0 without checking. Before the models are built, the
 * confirmation data's saved entries are copied back into the proxy's cache map, and the table
 * under "COM_TABLE" is then filled with the disk list. After execution, getConfirmWithStatus pairs
 * each operation error with its disk by index and puts an error table under the same key in place
 * of the confirmation table.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removequorumdisks;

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
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
 * [クォーラムディスクの設定] - [クォーラムディスクの解除]<br>
 * クォーラムディスクの解除の確認画面クラス
 *
 *
 */
public class SJctrRemoveQuorumDisksConfirmDC extends SJctrConfirmDataController {

	/** ダイアログID **/
	private static final int DISP_ID = 17871106;

	/** クォーラムディスク **/
	private static final String KEY_TABLE = "COM_TABLE";

	/**
	 * コンストラクタ<br>
	 *
	 * @throws SJcException 例外
	 */
	public SJctrRemoveQuorumDisksConfirmDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	private void initDataModel(){
		SJctrRemoveQuorumDisksConfirmTableModel confirmTable = new SJctrRemoveQuorumDisksConfirmTableModel();
		// Paging is turned off so the whole selection is shown on one page.
		confirmTable.setPaging(false);
		addDataObjectModel(KEY_TABLE, confirmTable);
	}

	@Override
	public boolean checkStartData() {
		boolean ret = true;
		SJctrRemoveQuorumDisksConfirmData confirmData = null;
		List<?> confirmDataList = getCache(SJctrRemoveQuorumDisksConfirmData.class);
		// A null list, an empty list and a null first element all raise the same error, logged
		// with different messages.
		if (null == confirmDataList) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		confirmData = (SJctrRemoveQuorumDisksConfirmData) confirmDataList.get(0);
		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// ret is never set to false; a failed check ends with an exception instead.
		return ret;
	}

	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException{
		List<?> confirmDataList = getCache(SJctrRemoveQuorumDisksConfirmData.class);
		SJctrRemoveQuorumDisksConfirmData confirmData = (SJctrRemoveQuorumDisksConfirmData)confirmDataList.get(0);
		// キャッシュを復元する
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		super.makeDataObjectModel(keyList);
	}

	@Override
	public boolean checkConstructData(){
		SJctrTableDataModel confirmTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		// The table is filled only while the key still holds the confirmation table model rather
		// than a table of another type.
		if(confirmTable instanceof SJctrRemoveQuorumDisksConfirmTableModel){
			SJctrRemoveQuorumDisksConfirmData confirmData = (SJctrRemoveQuorumDisksConfirmData)getProxy().getCache(SJctrRemoveQuorumDisksConfirmData.class).get(0);
			((SJctrRemoveQuorumDisksConfirmTableModel)confirmTable).setBasicDataList(confirmData.getQuorumInfo());
		}
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData(){
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> confirmDataList = getCache(SJctrRemoveQuorumDisksConfirmData.class);
		// Returned under the confirmation data class name, holding the whole cached list.
		retMap.put(SJctrRemoveQuorumDisksConfirmData.class.getName(), confirmDataList);
		return retMap;
	}

	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException{
		SJctrRemoveQuorumDisksConfirmData confirmData = (SJctrRemoveQuorumDisksConfirmData)getProxy().getCache(SJctrRemoveQuorumDisksConfirmData.class).get(0);
		SJctrRemoveQuorumDisksConfirmTableModel confirmTable = (SJctrRemoveQuorumDisksConfirmTableModel)getDataObjectModel(KEY_TABLE);
		confirmTable.setBasicDataMap(confirmData.getNeedDataMap());
		List<SJmoQuorumDiskInfo> quorumList = confirmData.getQuorumInfo();
		confirmTable.setBasicDataList(quorumList);
		confirmTable.makeDataModel();
		@SuppressWarnings("unchecked")
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>)result.get(0);
		List<SJctrRcOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		List<?> rowDataList = confirmData.getQuorumInfo();
		for(SJctrRcOperationError error : errorList){
			int index = error.getIndex();
			// Errors whose index is outside the disk list are dropped; with two disks, an error at
			// index 2 or -1 gets no row.
			if( 0 <= index && rowDataList.size() > index ){
				SJmoQuorumDiskInfo quorumInfo =(SJmoQuorumDiskInfo)rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(quorumInfo, error);
				errColumnList.add(errColumn);
			}
		}

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table replaces the confirmation table under KEY_TABLE. It is built from the
		// filled confirmation table and the matched errors, using SJctrErrorColumnDataComparator.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}
}
