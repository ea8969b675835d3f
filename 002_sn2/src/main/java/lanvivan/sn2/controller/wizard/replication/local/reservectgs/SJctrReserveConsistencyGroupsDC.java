/*
 * Runs the selection page of the reservation wizard with two tables of SJctrCTGInfo rows. The
 * available table is filled from the local replication consistency-group data, and the selected
 * table is non-paged. The Add and Remove buttons fire SELECT_ADD or SELECT_REMOVE message events.
 * The handlers registered in initListener move the checked rows between the tables, update the
 * footer and mark everything dirty. getModelDirect requests the consistency-group info manager,
 * checkConstructData builds the available list from it, and checkEndData sorts the selected rows
 * into a confirm data object and caches it for the confirm screen.
 */
package lanvivan.sn2.controller.wizard.replication.local.reservectgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationConsistencyGroupInfoMgr;

public class SJctrReserveConsistencyGroupsDC extends SJctrWizardDataController {
	/** @~english ディスプレイID
	 *  @~japanese ディスプレイID
	 */
	private final static int DISP_ID = 17830721;

	private static final String DISP_TITLE = "RESERVE_CTG";

	/**テーブル*/
	private static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE_CTG";
	/**
	 * Has the same value as the confirm screen's table key.
	 */
	private static final String KEY_TABLE_SELECT    = "COM_TABLE_SELECT_CTG";

	/**ボタン*/
	protected static final String KEY_ADD = "COM_ADD";
	protected static final String KEY_REMOVE = "COM_REMOVE";

	/** @~english メッセージイベント用 状態 */
	public static enum RSV_CTG_MSG implements SJctrNotifyState{
		/** @~english 追加ボタン押下 */
		SELECT_ADD,
		/** @~english 削除ボタン押下 */
		SELECT_REMOVE;
	}

	/**
	 * The models are created first; the handlers added by initListener look the tables up by key
	 * only when an event arrives.
	 */
	public SJctrReserveConsistencyGroupsDC(){
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	@Override
	public String getDispName() {
		// Uses the guidance key RESERVE_CTG, the same string the sub-wizard uses for its task
		// name.
		String dispName = this.getComUtility().getGuidance("RESERVE_CTG");
		return dispName;
	}

	/**
	 *@~english
	 * データモデル作成
	 *  @~japanese
	 * データモデル作成
	 */
	private void initDataModel(){
		// The available table keeps the model's default paging; only the selected table turns
		// paging off.
		SJctrReserveConsistencyGroupsTableModel availableTable = new SJctrReserveConsistencyGroupsTableModel();
		addDataObjectModel(KEY_TABLE_AVAILABLE, availableTable);

		SJctrReserveConsistencyGroupsTableModel selectedTable = new SJctrReserveConsistencyGroupsTableModel();
		// ページング無し
		selectedTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_SELECT, selectedTable);

		//ボタン情報設定
		SJctrButtonDataModel addButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_ADD, addButton);
		SJctrItemSelectListener addListener = new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// The button listener does not move rows itself. It fires a message event that
				// initListener routes to addAction, then sets the finish change-check flag to true
				// on the controller that owns the button.
				SJctrReserveConsistencyGroupsDC.this.fireMessageEvent(RSV_CTG_MSG.SELECT_ADD);

				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().
						getDataController(),true);
			}
		};
		addButton.addItemSelectListener(addListener);

		SJctrButtonDataModel removeButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_REMOVE, removeButton);
		SJctrItemSelectListener removeListener = new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Same pattern as Add, routed to removeAction.
				SJctrReserveConsistencyGroupsDC.this.fireMessageEvent(RSV_CTG_MSG.SELECT_REMOVE);
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().
						getDataController(),true);
			}
		};
		removeButton.addItemSelectListener(removeListener);

		//フッター情報設定
		SJctrFooterDataModel footerData = new SJctrFooterDataModel();
		addDataObjectModel("COM_FOOTER",footerData);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		SJmoGetKind_IF kind = new SJmoGetLocalReplicationConsistencyGroupInfoMgr();
		// Adds one request for the consistency-group info manager to the base set, with a null
		// range and an empty filter list. checkConstructData later obtains the manager through
		// SJctrReplicationUtility.
		SJmoGetRange_IF range = null;
		// フィルタ作成
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}

	@Override
	public boolean checkConstructData(){
		try{
			//-------------------------------------------------
			//Availableの情報設定
			//-------------------------------------------------
			List<SJctrCTGInfo> tableDataList = new ArrayList<SJctrCTGInfo>();

			SJmoLocalReplicationConsistencyGroupInfoMgr ctgRowData
				= SJctrReplicationUtility.getSJmoLocalReplicationConsistencyGroupInfoMgr(this);

			//整合性グループ情報の取得
			SJmoLocalReplicationConsistencyGroupInfo[] ctgInfoList
				= ctgRowData.getLocalReplicationCtgInfoList();
			// Null entries are skipped. A group is offered only if its ID is below 128 and
			// isCtgStatus((short)128) is false. Example: ID 5 with status false, ID 130, and ID 7
			// with status true give a list holding only 5.
			for(SJmoLocalReplicationConsistencyGroupInfo ctgInfo : ctgInfoList){
				if(null!=ctgInfo){
					int ctgid = ctgInfo.getICtgId();
					if( 128 > ctgid ){
						boolean status = ctgInfo.isCtgStatus(
								(short) 128);
						if(false == status){	//まだ予約されていない
							tableDataList.add(new SJctrCTGInfo(ctgInfo));
						}
					}
				}
			}

			// Inside the try, so the 106149 exception is caught below and reissued through
			// convLReplicaLogicalErr with 107002, like any other SJcException here.
			if( tableDataList.size() == 0 ){
				// 予約可能な整合性グループが１つもない→失敗
				logUty.putlog("checkConstructData","There is no CTG that can reserve.");
				SJctrError err = new SJctrError( 209, 22, 106149 );
				SJcException exp = err.createException();
				throw exp;
			}
			SJctrReserveConsistencyGroupsTableModel ctgsTable =
					(SJctrReserveConsistencyGroupsTableModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
			// Stores the list reference; getBasicDataList hands the same list back.
			ctgsTable.setBasicDataList(tableDataList);

		} catch (SJcException e) {
			// 論理エラーに変換して発行
			throw SJctrReplicationUtility.convLReplicaLogicalErr(e
					, 107002);
		}

		return true;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkEndData(){
		boolean ret = true;
		try{
			//-------------------------------------------------
			//確認データの作成
			//-------------------------------------------------
			SJctrReserveConsistencyGroupsConfirmData confirmData
				= new SJctrReserveConsistencyGroupsConfirmData();

			//Selectのデータを設定
			SJctrReserveConsistencyGroupsTableModel selectedCTGsTable =
					(SJctrReserveConsistencyGroupsTableModel)getDataObjectModel(KEY_TABLE_SELECT);

			// Raw list: the cast assumes every row is an SJctrCTGInfo. Sorting uses the rows'
			// natural ordering, so the confirm data holds groups in that order whatever order they
			// were added in.
			List selectedList = selectedCTGsTable.getAllRowData();
			Collections.sort(selectedList);
			confirmData.setCTGsInfo((List<SJctrCTGInfo>) selectedList);

			//-------------------------------------------------
			//リストに代入
			// 完了データをキャッシュに入れる
			//-------------------------------------------------

			List<SJctrReserveConsistencyGroupsConfirmData> confirmDataList
				= new ArrayList<SJctrReserveConsistencyGroupsConfirmData>();
			confirmDataList.add(confirmData);
			// Always a one-element list; the confirm screen and the sub-wizard read only element 0
			// of this cache entry.
			this.putCache(SJctrReserveConsistencyGroupsConfirmData.class, confirmDataList);

			// Clears the flag the Add and Remove listeners set, once the confirm data is cached.
			SJctrReplicationUtility.setFinishChangeCheck(this,false);

		} catch (SJcException e) {
			// 論理エラーに変換して発行
			throw SJctrReplicationUtility.convLReplicaLogicalErr(e
					, 107003);
		}
		return ret;
	}

	/**
	 *@~english
	 * 各メッセージイベントに対するリスナーを追加
	 *  @~japanese
	 * 各メッセージイベントに対するリスナーを追加
	 */
	protected void initListener(){
		// Handlers delegate to the protected addAction and removeAction, so overriding those
		// changes what the buttons do without re-registering.
		this.addMessageEventListener(RSV_CTG_MSG.SELECT_ADD, new SJctrMessageEventListener() {

			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				SJctrReserveConsistencyGroupsDC.this.addAction(event,dstModel);
			}

		});

		this.addMessageEventListener(RSV_CTG_MSG.SELECT_REMOVE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				SJctrReserveConsistencyGroupsDC.this.removeAction(event,dstModel);
			}
		});
	}

	/**
	 *@~english
	 * RSV_CTG_MSG.SELECT_ADDのリスナー
	 *  @~japanese
	 * RSV_CTG_MSG.SELECT_ADDのリスナー
	 */
	protected void addAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		SJctrReserveConsistencyGroupsTableModel availableTable =
			(SJctrReserveConsistencyGroupsTableModel)this.getDataObjectModel(KEY_TABLE_AVAILABLE);
		// Checked rows are taken out of the available table and inserted at the top of the
		// selected table. Both tables use the same model class, so the rows move unchanged.
		List<Object> addData = availableTable.removeSelectedRowData();
		SJctrReserveConsistencyGroupsTableModel selectedTable =
			(SJctrReserveConsistencyGroupsTableModel)this.getDataObjectModel(KEY_TABLE_SELECT);
		selectedTable.addRowDataTop(addData);

		// Runs after both tables have changed, so the footer and the dirty marking see the final
		// contents.
		updateFooter();
		setDirtyAll();
	}

	/**
	 *@~english
	 * RSV_CTG_MSG.SELECT_REMOVEのリスナー
	 *  @~japanese
	 * RSV_CTG_MSG.SELECT_REMOVEのリスナー
	 */
	protected void removeAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		SJctrReserveConsistencyGroupsTableModel selectedTable =
			(SJctrReserveConsistencyGroupsTableModel)this.getDataObjectModel(KEY_TABLE_SELECT);
		// Mirror of addAction: rows leave the selected table and return to the top of the
		// available table, so a group can be added again later.
		List<Object> removeData = selectedTable.removeSelectedRowData();
		SJctrReserveConsistencyGroupsTableModel availableTable =
			(SJctrReserveConsistencyGroupsTableModel)this.getDataObjectModel(KEY_TABLE_AVAILABLE);
		availableTable.addRowDataTop(removeData);

		updateFooter();
		setDirtyAll();
	}
}
