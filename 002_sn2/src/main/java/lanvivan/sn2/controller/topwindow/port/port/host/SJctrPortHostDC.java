/*
 * Backs a port's hosts view by registering three data models under string keys: a summary, a host
 * table and an action menu. It maps three notify states to handlers that open the
 * add-to-host-groups, remove-hosts and edit-host sub-wizards. Each handler reads the selected rows
 * of the table model registered under KEY_TABLE, turns them into a parameter map, builds the
 * wizard with createWizard and passes the result to addUpdateDisp. The constructor registers the
 * models before the listeners, so the table is already under KEY_TABLE when any handler runs.
 */
package lanvivan.sn2.controller.topwindow.port.port.host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortDetailSummaryModel;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;
import lanvivan.sn2.controller.wizard.lunm.addtohostgroups.SJctrAddtoHGSubWizard;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.wizard.lunm.edithost.SJctrEditHostSelectData;
import lanvivan.sn2.controller.wizard.lunm.edithost.SJctrEditHostSubWizard;
import lanvivan.sn2.controller.wizard.lunm.removehosts.SJctrRemoveHostsSelectData;
import lanvivan.sn2.controller.wizard.lunm.removehosts.SJctrRemoveHostsSubWizard;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

public class SJctrPortHostDC extends SJctrPortSelectDC {
	/**
	 * Display id handed to the superclass constructor for this view.
	 */
	public static final int DISP_ID = 1799;

	/**
	 * Every handler fetches KEY_TABLE and casts it to SJctrTableDataModel, so the model registered
	 * under this key must stay a table model.
	 */
	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * Registers the summary, the host table and the action menu, each under its own key; all three
	 * are reached later only through these keys.
	 */
	protected void initDataObjectModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrPortDetailSummaryModel());

		SJctrPortHostGroupHostsTableModel tableModel = new SJctrPortHostGroupHostsTableModel();
		addDataObjectModel(KEY_TABLE, tableModel);

		addDataObjectModel(KEY_ACTION_MENU, new SJctrPortHostActionMenuModel());
	}

	public SJctrPortHostDC() throws SJcException {
		super(DISP_ID);

		// Models go in before listeners, so the table lookup inside any handler finds a registered
		// model.
		initDataObjectModel();
		initListener();
	}

	/**
	 * Message states this controller reacts to; initListener binds each one to exactly one private
	 * handler.
	 */
	static public enum HG_NOTIFY_STATE implements SJctrNotifyState {
		MAKE_ADDTOHOSTGROUPS,
		MAKE_REMOVWHOSTS,
		MAKE_EDITHOST,

	}

	/**
	 * Each anonymous listener forwards the event and target model unchanged to its matching make
	 * method.
	 */
	private void initListener() {
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_ADDTOHOSTGROUPS, new SJctrMessageEventListener() {
			@Override public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeAddtoHostGroups(event, dstModel);
			}
		});

		addMessageEventListener(HG_NOTIFY_STATE.MAKE_REMOVWHOSTS, new SJctrMessageEventListener() {
			@Override public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeRemoveHosts(event, dstModel);
			}
		});

		addMessageEventListener(HG_NOTIFY_STATE.MAKE_EDITHOST, new SJctrMessageEventListener() {
			@Override public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeEditHost(event, dstModel);
			}
		});
	}

	/*
	 * Add to Host Groups ウィザードを呼び出します。
	 */
	private void makeAddtoHostGroups(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		//==選択テーブルデータの取得==
		// テーブル
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);

		// 選択行データを取得します。
		List<Object> selectedRowList = table.getSelectedRowData();
		// 選択されなかった場合、リターンします。
		if (selectedRowList.size() == 0) {
			// With no selected rows the handler logs and returns, so no wizard is built.
			getLogUty().putlog("makeCreateAltPaths", "not selected");
			return;
		}

		// Wizard起動パラメータのWWNリスト
		List<SJmoWwn> selecteList = new ArrayList<SJmoWwn>(selectedRowList.size());
		// Each selected row is cast to SJctrPortHostGroupWwnTableKey, the row type the hosts table
		// model produces; only its WWN is kept, so three selected rows give a list of three
		// SJmoWwn.
		for (Object selectRow : selectedRowList) {

			SJctrPortHostGroupWwnTableKey tableKey = (SJctrPortHostGroupWwnTableKey) selectRow;

			// SJmoWwnを取り出す
			SJmoWwn wwn = tableKey.getWwnInfo();
			// The table's own WWN object goes into the list as is, unlike the remove and edit
			// paths, which build fresh copies.
			selecteList.add(wwn);
		}

		// ウィザード起動パラメータ
		Map<String, List<?>> param = new HashMap<String, List<?>>();

		// The parameter map is keyed by the fully qualified class name of the list's element type.
		param.put(SJmoWwn.class.getName(), selecteList);

		// The wizard is built from its class and the parameter map, and the returned
		// related-display object is handed to addUpdateDisp.
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAddtoHGSubWizard.class, param);
		addUpdateDisp(wizardRelated);
		return;
	}

	/*
	 * Remove Hosts ウィザードを呼び出します。
	 */
	private void makeRemoveHosts(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		//==選択テーブルデータの取得==
		// テーブル
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		// 選択行データを取得します。
		List<Object> selectedRowList = table.getSelectedRowData();
		// 選択されなかった場合、リターンします。
		if (selectedRowList.size() == 0) {
			// An empty selection ends here without building a wizard.
			getLogUty().putlog("makeCreateAltPaths", "not selected");
			return;
		}

		// Wizard起動パラメータのリスト（SJmoPortHostGroupInfoでport情報を作成後、SJctrRemoveHostsSelectDataに入れてParamMapに入れる）
		List<SJctrRemoveHostsSelectData> selecteList = new ArrayList<SJctrRemoveHostsSelectData>(1);



		// テーブルの行選択で選ばれたもののみに絞りこんで、データを入れていく
		SJctrRemoveHostsSelectData selectData = new SJctrRemoveHostsSelectData();

		// One port entry is built per selected row, so two selected WWNs on the same port give two
		// port entries, each with one host group holding one WWN.
		List<SJmoPortHostGroupInfo> portHGList = new ArrayList<SJmoPortHostGroupInfo>(
				selectedRowList.size());
		for (Object selectRow : selectedRowList) {

			SJctrPortHostGroupWwnTableKey tableKey = (SJctrPortHostGroupWwnTableKey) selectRow;

			// SJmoPortHostGroupInfoを取り出す
			SJmoPortHostGroupInfo tblPortHG = tableKey.getPortHostGroupInfo();
			// SJmoHostGroupInfoを取り出す
			SJmoHostGroupInfo tblHG = tableKey.getHostGroupInfo();
			// SJmoWwnを取り出す
			SJmoWwn tblWwn = tableKey.getWwnInfo();

			//===テーブルから取得したデータからDataModelを再構築===
			ArrayList<SJmoWwn> wwnList = new ArrayList<SJmoWwn>(1);
			// Only the WWN bytes, data mode and nickname are copied into the new WWN object.
			SJmoWwn wwnInfo = new SJmoWwn();
			wwnInfo.setByWWN(tblWwn.getByWWN());
			wwnInfo.setIDataMode(tblWwn.getIDataMode());
			wwnInfo.setStrWWNNickName(tblWwn.getStrWWNNickName());
			wwnList.add(wwnInfo);

			ArrayList<SJmoHostGroupInfo> hgList = new ArrayList<SJmoHostGroupInfo>(1);
			SJmoHostGroupInfo hgInfo = new SJmoHostGroupInfo();
			// Editしてここで取り出した値を書き換えても、DCの表示情報のモデルの方は影響しない
			hgInfo.setBtOption(tblHG.getBtOption());
			hgInfo.setByHostMode(tblHG.getByHostMode());
			hgInfo.setIDataMode(tblHG.getIDataMode());
			hgInfo.setSHostGroup(tblHG.getSHostGroup());
			hgInfo.setStrHostgroupNickName(tblHG.getStrHostgroupNickName());
			hgInfo.setStrHostModeDisplayName(tblHG.getStrHostModeDisplayName());
			// The rebuilt host group lists only the selected row's WWN, not every WWN the group
			// holds.
			hgInfo.setAlHostGroupWwn(wwnList);
			hgList.add(hgInfo);

			SJmoPortHostGroupInfo portHGInfo = new SJmoPortHostGroupInfo();
			portHGInfo.setSPort(tblPortHG.getSPort());
			portHGInfo.setIDataMode(tblPortHG.getIDataMode());
			// The rebuilt port entry carries the port number, the data mode and the single rebuilt
			// host group.
			portHGInfo.setAlPortHostGroup(hgList);
			portHGList.add(portHGInfo);
		}
		// 復元したデータをSJctrRemoveHostsSelectDataに格納
		selectData.setData(portHGList);
		// 完成したselectDataをselectListに格納
		selecteList.add(selectData);

		// ウィザード起動パラメータ
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The parameter list always holds exactly one select-data object, and that object carries
		// the port entries of every selected row.
		param.put(SJctrRemoveHostsSelectData.class.getName(), selecteList);

		// Wizard起動
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrRemoveHostsSubWizard.class, param);
		addUpdateDisp(wizardRelated);

		return;
	}

	/*
	 * Edit Host ウィザードを呼び出します。
	 */
	private void makeEditHost(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		//==選択テーブルデータの取得==
		// テーブル
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);

		// 選択行データを取得します。
		List<Object> selectedRowList = table.getSelectedRowData();
		// 選択されなかった場合、リターンします。
		if (selectedRowList.size() == 0) {
			// An empty selection ends here without building a wizard.
			getLogUty().putlog("makeCreateAltPaths", "not selected");
			return;
		}


		// Wizard起動パラメータのリスト（SJmoPortHostGroupInfoでport情報を作成後、SJctrEditHostSelectDataに入れてParamMapに入れる）
		List<SJctrEditHostSelectData> selecteList = new ArrayList<SJctrEditHostSelectData>(1);

		// テーブルの行選択で選ばれたもののみに絞りこんで、データを入れていく
		SJctrEditHostSelectData selectData = new SJctrEditHostSelectData();


		// 選択したものの中から最初の一つを選択する。
		SJctrPortHostGroupWwnTableKey tableKey = (SJctrPortHostGroupWwnTableKey) selectedRowList.get(0);

		// SJmoPortHostGroupInfoを取り出す
		SJmoPortHostGroupInfo tblPortHG = tableKey.getPortHostGroupInfo();
		// SJmoHostGroupInfoを取り出す
		SJmoHostGroupInfo tblHG = tableKey.getHostGroupInfo();
		// SJmoWwnを取り出す
		SJmoWwn tblWwn = tableKey.getWwnInfo();

		//===テーブルから取得したデータからDataModelを再構築===
		ArrayList<SJmoWwn> wwnList = new ArrayList<SJmoWwn>(1);
		// Any selected rows after the first are left out; the chosen row is copied into new
		// objects in the same way as in the remove path.
		SJmoWwn wwnInfo = new SJmoWwn();
		wwnInfo.setByWWN(tblWwn.getByWWN());
		wwnInfo.setIDataMode(tblWwn.getIDataMode());
		wwnInfo.setStrWWNNickName(tblWwn.getStrWWNNickName());
		wwnList.add(wwnInfo);

		ArrayList<SJmoHostGroupInfo> hgList = new ArrayList<SJmoHostGroupInfo>(1);
		SJmoHostGroupInfo hgInfo = new SJmoHostGroupInfo();
		// Editしてここで取り出した値を書き換えても、DCの表示情報のモデルの方は影響しない
		hgInfo.setBtOption(tblHG.getBtOption());
		hgInfo.setByHostMode(tblHG.getByHostMode());
		hgInfo.setIDataMode(tblHG.getIDataMode());
		hgInfo.setSHostGroup(tblHG.getSHostGroup());
		hgInfo.setStrHostgroupNickName(tblHG.getStrHostgroupNickName());
		hgInfo.setStrHostModeDisplayName(tblHG.getStrHostModeDisplayName());
		hgInfo.setAlHostGroupWwn(wwnList);
		hgList.add(hgInfo);

		SJmoPortHostGroupInfo portHGInfo = new SJmoPortHostGroupInfo();
		portHGInfo.setSPort(tblPortHG.getSPort());
		portHGInfo.setIDataMode(tblPortHG.getIDataMode());
		// setData receives one port entry here, whereas the remove path passes a list.
		portHGInfo.setAlPortHostGroup(hgList);

		// 復元したデータをSJctrEditHostSelectDataに格納
		selectData.setData(portHGInfo);
		// 完成したselectDataをselectListに格納
		selecteList.add(selectData);

		// ウィザード起動パラメータ
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// As in the other handlers, the map key is the class name of the select-data type.
		param.put(SJctrEditHostSelectData.class.getName(), selecteList);

		// The edit wizard is built from this single-entry parameter list and handed to
		// addUpdateDisp.
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditHostSubWizard.class, param);
		addUpdateDisp(wizardRelated);

		return;
	}

}
