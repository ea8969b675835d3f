/*
 * Drives the confirmation screen of the reservation wizard. Its constructor registers a non-paged
 * confirm table under COM_TABLE_SELECT_CTG. checkStartData requires the first cached
 * SJctrReserveConsistencyGroupsConfirmData to exist, and checkConstructData loads that object's
 * groups into the table. getConfirmData passes the cached list on, keyed by the class name. Given
 * the operation result, getConfirmWithStatus rebuilds the table, matches each reported error to
 * its group, and registers an error table that wraps the confirm table under the same key.
 */
package lanvivan.sn2.controller.wizard.replication.local.reservectgs;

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
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationErrorForRsvCtg;

/** @~english
 * 整合性グループの予約完了モニタです。
 *  @~japanese
 * 整合性グループの予約完了モニタです。
 */
public class SJctrReserveConsistencyGroupsConfirmDC extends	SJctrConfirmDataController {
	/** @~english ディスプレイID
	 *  @~japanese ディスプレイID
	 */
	private static final int DISP_ID = 17830735;

	/**TABLE定数*/
	private static final String KEY_TABLE = "COM_TABLE_SELECT_CTG";

	/**
	 *@~english
	 * Constuructor.
	 * @throws SJcException
	 *  @~japanese
	 * コントラクタです。
	 */
	public SJctrReserveConsistencyGroupsConfirmDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	/**
	 *@~english
	 * データモデルを初期化します。
	 *  @~japanese
	 * データモデルを初期化します。
	 */
	private void initDataModel(){
		SJctrReserveConsistencyGroupsConfirmTableModel confirmTable
			= new SJctrReserveConsistencyGroupsConfirmTableModel();
		confirmTable.setPaging(false);
		addDataObjectModel(KEY_TABLE, confirmTable);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkStartData(){

		boolean ret = true;
		SJctrReserveConsistencyGroupsConfirmData confirmData = null;
		//-------------------------------------------------
		//確認データの存在チェック
		//-------------------------------------------------
		List<?> confirmDataList = this.getCache(SJctrReserveConsistencyGroupsConfirmData.class);
		// The same error 209/22/107005 is raised for a null list, an empty list or a null first
		// element; only the log text differs.
		if( null == confirmDataList ){
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError( 209, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		if( 0 == confirmDataList.size() ){
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError( 209, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only element 0 is checked. If the cache holds another type, the cast throws
		// ClassCastException.
		confirmData = (SJctrReserveConsistencyGroupsConfirmData) confirmDataList.get(0);
		if( null == confirmData ){
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError( 209, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		return ret;
	}

	@Override
	public boolean checkConstructData(){
		SJctrTableDataModel confirmTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		// If the model under KEY_TABLE is not the confirm table model, nothing is loaded and true
		// is still returned.
		if ( confirmTable instanceof SJctrReserveConsistencyGroupsConfirmTableModel ){
			SJctrReserveConsistencyGroupsConfirmData confirmData =
				(SJctrReserveConsistencyGroupsConfirmData)getProxy().getCache(
						SJctrReserveConsistencyGroupsConfirmData.class).get(0);
			((SJctrReserveConsistencyGroupsConfirmTableModel)confirmTable).
				setBasicDataList( confirmData.getCTGsInfo() );
		}
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData(){
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> confirmDataList = this.getCache(SJctrReserveConsistencyGroupsConfirmData.class);
		// The value may be null if nothing was cached under this class.
		retMap.put(SJctrReserveConsistencyGroupsConfirmData.class.getName(), confirmDataList);
		return retMap;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {

		SJctrReserveConsistencyGroupsConfirmData confirmData =
			(SJctrReserveConsistencyGroupsConfirmData)getProxy().getCache(
					SJctrReserveConsistencyGroupsConfirmData.class).get(0);

		SJctrReserveConsistencyGroupsConfirmTableModel confirmTable
			= (SJctrReserveConsistencyGroupsConfirmTableModel)getDataObjectModel(KEY_TABLE);

		// Reloads the rows before building the model, so the error table created below wraps a
		// populated table.
		confirmTable.setBasicDataList( confirmData.getCTGsInfo() );
		confirmTable.makeDataModel();


		//-------------------------------------------------
		//結果表示
		//-------------------------------------------------
		List<List<SJctrLReplicaOperationErrorForRsvCtg>> tempList =
			(List<List<SJctrLReplicaOperationErrorForRsvCtg>>)(result.get(0));
		// Only the first inner list of the first result element is read; the unchecked cast
		// assumes that nesting.
		List<SJctrLReplicaOperationErrorForRsvCtg> errorList = tempList.get(0);

		List<SJctrErrorColumnData> errColumnList =
			new ArrayList<SJctrErrorColumnData>( errorList.size() );

		// The getter returns the stored list, so this sorts the cached confirm data in place.
		// binarySearch needs the sort, and it calls each element's compareTo with the error's
		// group index as the argument.
		List rowDataList = confirmData.getCTGsInfo();
		Collections.sort(rowDataList);

		for( SJctrLReplicaOperationErrorForRsvCtg error : errorList ){
			int index = Collections.binarySearch(rowDataList, error.getCtgIndex());
			// A negative index means no group matched that index; such errors are dropped and
			// produce no error row.
			if( 0 <= index ){
				SJctrCTGInfo ctgInfo = (SJctrCTGInfo) rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ctgInfo, error);
				errColumnList.add(errColumn);
			}
		}
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table is registered under the same key as the confirm table and receives that
		// table as its base in initialize.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}
}
