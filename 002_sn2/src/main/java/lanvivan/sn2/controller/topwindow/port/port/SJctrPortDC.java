/*
 * Controls the port panel: the constructor registers summary, table and action-menu models under
 * fixed keys, then binds the two PORT_NOTIFY_STATE values to handlers that open edit wizards for
 * the rows selected in the table. makeEditPort collects the selected ports' numbers and opens
 * either the Fibre or the iSCSI edit-ports wizard, throwing an error when both kinds are selected.
 * makeEditT10PI hands the selection to the T10PI mode wizard. getSelectionItem reports the
 * selected ports, sorted by display name, as a launch item.
 */
package lanvivan.sn2.controller.topwindow.port.port;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLaunchDispItem;
import lanvivan.sn2.controller.com.SJctrLaunchInterface;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.port.SJctrPortSummaryModel;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsSelectData;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.SJctrEditIscsiPortsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.editt10pimode.SJctrEditT10PIModeSubWizard;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * ポート用DataController。<br>
 * 
 */
public class SJctrPortDC extends SJctrDataController implements SJctrLaunchInterface {

	// *******************************************************************
	// * 定数定義
	// ********************************************************************

	/** パネルID */
	public static final int DISP_ID = 1793;

	// *******************************************************************
	// * DataObjectModel用定数
	// ********************************************************************

	/** テーブル用KEY */
	public static final String KEY_TABLE = "COM_TABLE";

	/** サマリ用KEY */
	public static final String KEY_SUMMARY = "COM_SUMMARY";

	/** アクションメニュー用KEY */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/** V7-1のディスプレイＩＤ。 */
	private static final String STR_DISP_ID = "V7-1";

	/**
	 * ポートパネル用データモデル作成。<br>
	 * 
	 */
	private void initDataObjectModel() {

		{
			// サマリ
			SJctrPortSummaryModel dataModel = new SJctrPortSummaryModel();
			this.addDataObjectModel(KEY_SUMMARY, dataModel);

		}

		{
			// ポートテーブル用データモデル
			SJctrPortTableModel dataModel = new SJctrPortTableModel();
			this.addDataObjectModel(KEY_TABLE, dataModel);
		}
		{
			// アクションメニュー用データモデル
			SJctrPortActionMenuModel dataModel = new SJctrPortActionMenuModel();
			this.addDataObjectModel(KEY_ACTION_MENU, dataModel);
		}

	}

	/**
	 * コンストラクタ。<br>
	 * 
	 */
	public SJctrPortDC() throws SJcException {
		// Models are registered before listeners, so the table model that both handlers fetch
		// under KEY_TABLE is in place once construction ends.
		super(DISP_ID);
		initDataObjectModel();
		initListener();
	}

	/**
	 * イベント通知状態定義。<br>
	 * 
	 */
	public enum PORT_NOTIFY_STATE implements SJctrNotifyState {
		/** ポート変更メニュー選択 */
		MAKE_EDITPORT,
		/** T10PIModeメニュー選択 */
		MAKR_EDITT10PI;
	}

	/**
	 * 各リスナを生成してイベント通知状態とリスナの対応付を行う。<br>
	 * 
	 */
	private void initListener() {

		{
			// ポート変更アクションに対応するリスナ生成
			addMessageEventListener(PORT_NOTIFY_STATE.MAKE_EDITPORT, new SJctrMessageEventListener() {

				@Override
				public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

					makeEditPort(event, dstModel);
				}
			});

		}
		{
			// T10PI Mode変更アクションに対応するリスナ生成
			addMessageEventListener(PORT_NOTIFY_STATE.MAKR_EDITT10PI, new SJctrMessageEventListener() {

				@Override
				public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

					makeEditT10PI(event, dstModel);
				}
			});

		}

	}

	/**
	 * ポート変更アクションの実行。<br>
	 * 
	 * @param event イベント
	 * @param dstModel 遷移先モデル
	 */
	private void makeEditPort(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

		// Works from the table's current selection, not from the event or dstModel; an empty
		// selection is only logged.
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		if (selectedRowList.size() == 0) {
			getLogUty().putlog("makeEditPort", "not selected");
			return;
		}

		// The flags record which port kinds appear; any port that isIscsiPort rejects counts as
		// Fibre here.
		Boolean fibreFlg = false;
		Boolean iscsiFlg = false;
		// パラメータの設定
		List<SJctrEditPortsSelectData> selecteList = new ArrayList<>(1);
		List<SJmoPortIndex> portIndexList = new ArrayList<>(selectedRowList.size());
		SJctrEditPortsSelectData selectData = new SJctrEditPortsSelectData();
		for (Object selectRow : selectedRowList) {
			SJmoPortDetail portDtl = (SJmoPortDetail) selectRow;

			// Only the port number is copied into each SJmoPortIndex, one per selected row, in
			// selection order.
			SJmoPortIndex portIndex = new SJmoPortIndex();
			portIndex.setSPort(portDtl.getSPort());
			portIndexList.add(portIndex);

			if (SJctrPortUtility.isIscsiPort(portDtl)) {
				iscsiFlg = true;
			} else {
				fibreFlg = true;
			}

			// Fibre と iSCSI の混在選択はエラー
			if (fibreFlg && iscsiFlg) {
				// The mix check runs on every row, so the error is thrown as soon as a second kind
				// appears: for rows Fibre, Fibre, iSCSI it fires on the third row and no wizard is
				// created.
				getLogUty().putlog("makeEditPort", "both Fibre and iSCSI were selected");
				SJctrError err = new SJctrError(10, 22, 206519);
				SJcException exp = err.createException();
				throw exp;
			}

		}
		// All port indexes go into a single select data object, wrapped in a list of one and keyed
		// by the SJctrEditPortsSelectData class name.
		selectData.setData(portIndexList);
		selecteList.add(selectData);
		Map<String, List<?>> param = new HashMap<>();
		param.put(SJctrEditPortsSelectData.class.getName(), selecteList);

		// ダイアログ生成パラメータを生成
		SJctrRelatedDispDataObject wizardRelated;

		// Reaching here means the selection is non-empty and of one kind, so exactly one flag is
		// true and it picks the wizard.
		if (fibreFlg) {
			wizardRelated = createWizard(SJctrEditPortsSubWizard.class, param);
		} else {
			wizardRelated = createWizard(SJctrEditIscsiPortsSubWizard.class, param);
		}
		// レイアウトへダイアログ描画を依頼
		addUpdateDisp(wizardRelated);
	}

	/**
	 * T10PI Mode変更アクションの実行。<br>
	 * 
	 * @param event イベント
	 * @param dstModel 遷移先モデル
	 */
	private void makeEditT10PI(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		List selectedRowList = table.getSelectedRowData();
		if (selectedRowList.isEmpty()) {
			getLogUty().putlog("makeEditT10PI", "not selected");
			return;
		}

		// The raw selected row list is passed unchanged, together with this controller, to the
		// static wizard factory.
		SJctrEditT10PIModeSubWizard.makeEditT10PIModeWizard(this, selectedRowList);
	}

	@Override
	public SJctrLaunchDispItem getSelectionItem() {

		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		int selectListSize = selectedRowList.size();

		// With nothing selected, the launch item still gets a count of 1 and one entry whose two
		// values are null.
		if (selectListSize == 0) {
			SJctrLaunchDispItem dispSelItem = new SJctrLaunchDispItem(STR_DISP_ID, 1);
			dispSelItem.addSelItem(null, null);
			return dispSelItem;
		}

		// Display names are compared as plain strings, so for example "10" sorts before "2".
		ArrayList<String> portlist = new ArrayList<String>();
		for (Object selectRow : selectedRowList) {
			SJmoPortDetail portDtl = (SJmoPortDetail) selectRow;
			String itemName = portDtl.getStrPortDisplayName();
			portlist.add(itemName);
		}

		// ポート表示名順でソート
		Collections.sort(portlist);

		// The count passed is the number of selected rows, and each sorted name is added under the
		// fixed "Port" type.
		SJctrLaunchDispItem dispSelItem = new SJctrLaunchDispItem(STR_DISP_ID, selectListSize);
		for (String selectRow : portlist) {
			dispSelItem.addSelItem("Port", selectRow);
		}
		return dispSelItem;
	}

}
