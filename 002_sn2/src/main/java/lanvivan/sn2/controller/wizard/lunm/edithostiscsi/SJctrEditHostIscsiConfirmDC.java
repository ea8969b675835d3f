/*
 * Confirmation step of an iSCSI host edit wizard, driven by one SJctrEditHostIscsiData read from
 * the controller cache. checkStartData validates that object before the screen opens.
 * getConfirmWithStatus then fills the port table from it and, after the server results arrive,
 * registers under KEY_TABLE an error table that lists only the rows that failed, with a detail
 * button attached. Pressing detail fires CONFIRM_MSG.DETAIL, whose listener gathers the iSCSI
 * names of the selected port and opens the host properties dialog. Every step reads the same
 * cached object, so it must be in the cache before any of them runs.
 */
package lanvivan.sn2.controller.wizard.lunm.edithostiscsi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.wizard.lunm.iscsi.hostproperties.SJctrHostPropertiesDC;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

public class SJctrEditHostIscsiConfirmDC extends SJctrConfirmDataController {

	//KeyValue
	protected static final int DISP_ID	= 17826175;
	/**
	 * Holds the confirm table first and the error table after getConfirmWithStatus, and the DETAIL
	 * listener reads whichever model is stored here, cast to SJctrTableDataModel.
	 */
	private static final String KEY_TABLE = "COM_TABLE";

	/**
	 * Message送信コンポーネント
	 * @fuctionDetail 本コントローラのメッセージEvent実行時に使用する
	 */
	public enum CONFIRM_MSG implements SJctrNotifyState {
	    DETAIL,
	}
	/**
	 * エラーメッセージ番号
	 */
	public static int EDITHOST_CONFIRM_ERR1 		= 107003;

	//コンストラクタ
	public SJctrEditHostIscsiConfirmDC() throws SJcException{
		super(DISP_ID);
		// The table model is registered before the listeners are added, because the DETAIL
		// listener looks it up by KEY_TABLE.
		initDataModel();
		initListener();
	}

	/**
	 * DataModelの初期化.
	 * @fuctionDetail 本DataControllerで使用するDataModelを定義する
	 */
	private void initDataModel(){
		addDataObjectModel(KEY_TABLE, new SJctrEditHostIscsiConfirmTableModel());
	}

	@Override
	public Map<String, List<?>> getConfirmData(){
		Map<String, List<?>> mapData = new HashMap<String, List<?>>();

		// The list is put into the map even when it is null, keyed by the data class name.
		List<?> confirmDataList
		= getCache(SJctrEditHostIscsiData.class);
		mapData.put(SJctrEditHostIscsiData.class.getName(), confirmDataList);

		return mapData;
	}

	@Override
	public boolean checkStartData(){
		List<?> confirmDataList
			= getCache(SJctrEditHostIscsiData.class);
		// A null cache, an empty list, or a first element of the wrong type each throw the same
		// exception, and so do a null, empty or wrongly typed port detail list or port target info
		// list. The method never returns false.
		if(confirmDataList == null){
			SJctrError err = new SJctrError(10
											, 22
											, EDITHOST_CONFIRM_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		//ここからが本番チェック
		if(confirmDataList.size() == 0){
			SJctrError err = new SJctrError(10
											, 22
											, EDITHOST_CONFIRM_ERR1);
			SJcException exp = err.createException();
			throw exp;
		} else {
			// Only the first element of the cached list, and of each inner list, is type-checked;
			// later elements are not examined.
			Object obj = confirmDataList.get(0);
			if(!(obj instanceof SJctrEditHostIscsiData)){
				SJctrError err = new SJctrError(10
												, 22
												, EDITHOST_CONFIRM_ERR1);
				SJcException exp = err.createException();
				throw exp;
			} else {
				SJctrEditHostIscsiData confirmData
					= (SJctrEditHostIscsiData)confirmDataList.get(0);
				List<?> confirmPortDetailList = confirmData.getPortDetailList();
				List<?> confirmPortItInfoList = confirmData.getPortItInfoList();
				if(confirmPortDetailList == null){
					SJctrError err = new SJctrError(10
							, 22
							, EDITHOST_CONFIRM_ERR1);
					SJcException exp = err.createException();
					throw exp;
				}
				if(confirmPortDetailList.size() == 0){
					SJctrError err = new SJctrError(10
							, 22
							, EDITHOST_CONFIRM_ERR1);
					SJcException exp = err.createException();
					throw exp;
				} else {
					obj = confirmPortDetailList.get(0);
					if(obj instanceof SJmoPortDetail == false){
						SJctrError err = new SJctrError(10
								, 22
								, EDITHOST_CONFIRM_ERR1);
						SJcException exp = err.createException();
						throw exp;
					}
				}
				if(confirmPortItInfoList == null){
					SJctrError err = new SJctrError(10
							, 22
							, EDITHOST_CONFIRM_ERR1);
					SJcException exp = err.createException();
					throw exp;
				}
				if(confirmPortItInfoList.size() == 0){
					SJctrError err = new SJctrError(10
							, 22
							, EDITHOST_CONFIRM_ERR1);
					SJcException exp = err.createException();
					throw exp;
				} else {
					obj = confirmPortItInfoList.get(0);
					if(obj instanceof SJmoPortIscsiTargetInfo == false){
						SJctrError err = new SJctrError(10
								, 22
								, EDITHOST_CONFIRM_ERR1);
						SJcException exp = err.createException();
						throw exp;
					}
				}
			}
		}
		return true;
	}

	/**
	 * イベントリスナーの設定.
	 * @fuctionDetail 本DataControllerで使用するイベントリスナーを設定する
	 */
	private void initListener(){
		addMessageEventListener(CONFIRM_MSG.DETAIL, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent mEvent, SJctrDataObjectModel<?> dstModel){
				SJctrTableDataModel targetTable
					= (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
				// The dialog opens only when exactly one row is selected; zero rows or several
				// rows are logged and ignored.
				List<Object> selectedRows = targetTable.getSelectedRowData();
				if(selectedRows.size() == 0){
					SJctrLogUty.info(this.getClass().getSimpleName(), "initListener(DETAIL Message)"
												, "Port isn't selected.");
					return;
				}
				if(selectedRows.size()>1){
					SJctrLogUty.info(this.getClass().getSimpleName(), "initListener(DETAIL Message)"
										, "too many Port is selected. Num = "+selectedRows.size());
					return;//複数列選択不正
				}

				List<?> confirmDataList = getCache(SJctrEditHostIscsiData.class);
				// This relies on checkStartData having already confirmed that the cache's first
				// element is the data object.
				SJctrEditHostIscsiData confirmData = (SJctrEditHostIscsiData)confirmDataList.get(0);
				List ptItList = confirmData.getPortItInfoList();
				SJctrPortHostGroupWwnTableKey selectPtIt
					= (SJctrPortHostGroupWwnTableKey)selectedRows.get(0);


				//選択Port用の設定用ModelOBJ作成
				List<SJmoIscsiName> dialogData = new ArrayList<SJmoIscsiName>();
				// Binary search compares elements by their natural ordering, so ptItList must
				// already be sorted in that order; a negative result means the selected port's
				// info was not found, and the listener logs a warning and returns.
				int index = Collections.binarySearch(ptItList, selectPtIt.getPortIscsiTargetInfo());
				if(index < 0){
					SJctrLogUty.warn(this.getClass().getSimpleName(), "initListener(DETAIL Message)"
							, "Port# Not Found in SJmoPortDetail Class.");
					return;
				}

				SJmoPortIscsiTargetInfo portItInfo = (SJmoPortIscsiTargetInfo)ptItList.get(index);
				ArrayList<SJmoIscsiTargetInfo> itInfoList = portItInfo.getAlPortIscsiTarget();
				// Flattens targets into a single list of names; for example, a port with two
				// targets holding 3 and 1 iSCSI names yields 4 entries.
				for(SJmoIscsiTargetInfo itInfo : itInfoList){
					ArrayList<SJmoIscsiName> iscsiNameList = itInfo.getAlIscsiName();
					for(SJmoIscsiName iscsiName : iscsiNameList){
						dialogData.add(iscsiName);
					}
				}

				//ダイアログにデータ追加
				Map<String, List<?>> map = new HashMap<String, List<?>>();
				// The host properties dialog is handed its data under this key.
				map.put("KEY_SELECTED_HOSTS", dialogData);

				//画面更新
				SJctrRelatedDispDataObject relatedObj
					= SJctrEditHostIscsiConfirmDC.this.createDialog(SJctrHostPropertiesDC.class, map);

				// Registers the created dialog for display.
				SJctrEditHostIscsiConfirmDC.this.addUpdateDisp(relatedObj);
			}
		});
	}

	@Override
	public void getConfirmWithStatus(List<Object> destErrorList)
			throws SJcException {
		//確認データからTableビルド
		SJctrEditHostIscsiData confirmData = (SJctrEditHostIscsiData)getCache(SJctrEditHostIscsiData.class).get(0);
		SJctrEditHostIscsiConfirmTableModel table
				= (SJctrEditHostIscsiConfirmTableModel)getDataObjectModel(KEY_TABLE);
		// makeDataModel builds the rows from these lists, so both must be set before it runs.
		table.setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList());
		table.setBasicData(SJmoGetPortIscsiTargetInfo.class, confirmData.getPortItInfoList());
		table.makeDataModel();

		//サーバ通信後処理
		@SuppressWarnings("unchecked")
		List<List<SJctrError>> tempList = (List<List<SJctrError>>) destErrorList.get(0);
		List<SJctrError> errorList = tempList.get(0);
		List rowDataList = table.getAllRowData();
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(rowDataList.size());

		for(int index = 0; index < rowDataList.size(); index++){
			SJctrError err = errorList.get(index);
			// Only non-zero codes become error rows; for 3 rows with codes 0, 5, 0, errList gets
			// one entry, for row index 1.
			if(err.getError() != 0){
				SJctrPortHostGroupWwnTableKey tableKeyData
				= (SJctrPortHostGroupWwnTableKey)rowDataList.get(index);
				SJctrErrorColumnData errColumn
				= new SJctrErrorColumnData(tableKeyData, err);
				errList.add(errColumn);
			}
		}

		final SJctrErrorColumnDataComparator COMPARATOR
			= new SJctrErrorColumnDataComparator();
		//エラーテイブルモデル構築
		SJctrErrorTableModel errTable
			= new SJctrErrorTableModel();
		// Registering under KEY_TABLE means the DETAIL listener then reads its selection from the
		// error table.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(table, errList, COMPARATOR);

		if(true){
			SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
			SJctrButtonDataModel detail = new SJctrButtonDataModel();
			detail.setReceiveOnly();
			// The button only fires DETAIL, which reaches the message listener set up in
			// initListener.
			detail.addItemSelectListener(new SJctrItemSelectListener(){

				@Override
				public void selectChanged(SJctrItemSelectEvent<?> selectEv) {
					fireMessageEvent(SJctrEditHostIscsiConfirmDC.CONFIRM_MSG.DETAIL);
				}});

			buttonGroup.addDataModel("COM_DETAIL", detail);
			errTable.addDataModel("COM_BUTTON_GROUP", buttonGroup);
		}
	}

}
