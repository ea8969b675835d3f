/*
 * Controls the screen that lists the hosts (iSCSI names) of one selected port and iSCSI target,
 * and opens the remove, edit and add host wizards from it. The constructor registers four data
 * models under string keys and then binds each IT_NOTIFY_STATE value to a listener that calls one
 * private handler. Remove and edit read the selected rows of the KEY_TABLE model, copy their
 * target and iSCSI name data into new objects, and pass them to createWizard in a parameter map.
 * Add takes no rows: it builds a bare target from the port and target numbers selected in the
 * superclass. Each handler then passes the created wizard's display object to addUpdateDisp.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup.host;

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
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevSummaryActionMenuModel;
import lanvivan.sn2.controller.topwindow.port.SJctrIscsiTargetSummaryModel;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrIscsiTargetSelectDC;
import lanvivan.sn2.controller.wizard.lunm.addiscsihosts.SJctrAddHostsIscsiSubWizard;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.wizard.lunm.edithostiscsi.SJctrEditHostIscsiSelectData;
import lanvivan.sn2.controller.wizard.lunm.edithostiscsi.SJctrEditHostIscsiSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.removehosts.SJctrRemoveHostsSubWizard;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

public class SJctrIscsiTargetHostDC extends SJctrIscsiTargetSelectDC {
	/**
	 * Screen identifier passed to the superclass constructor.
	 */
	static final public int DISP_ID = 1828;
	/**
	 *  DC.initDataModel() で本ワードを Key として DataObjectModel を生成する.
	 */
	static final public String KEY_TABLE = "COM_TABLE";
	static final public String KEY_SUMMARY = "COM_ISCSI_SUMMARY";			/* iSCSIターゲットサマリ情報   */
	static final public String KEY_ACTION_MENU = "COM_ACTION_MENU";		/* iSCSIターゲットアクション用   */
	static final public String KEY_SUMACTION_MENU = "COM_SUMACTION_MENU";	/* サマリ画面用アクションメニュー */
	
	final static public String KEY_SELECTED_ISCSI_TARGETS = "COM_SELECTED_ISCSI_TARGETS";
	/**
	 * DataObjectModel生成.
	 */
	private void initDataModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrIscsiTargetSummaryModel());
		SJctrIscsiTargetHostsTableModel tableModel =new SJctrIscsiTargetHostsTableModel();
		addDataObjectModel(KEY_TABLE, tableModel);
		addDataObjectModel(KEY_ACTION_MENU, new SJctrIscsiTargetHostActionMenuModel());
		addDataObjectModel(KEY_SUMACTION_MENU, new SJctrLdevSummaryActionMenuModel());
	}
	public SJctrIscsiTargetHostDC() throws SJcException {
		super(DISP_ID);
		// The models are registered before the listeners, so the KEY_TABLE model a listener looks
		// up already exists when any message arrives.
		initDataModel();
		initListener();
	}

	/**
	 *  ホスト操作の通知状態.
	 */
	public enum IT_NOTIFY_STATE implements SJctrNotifyState {
		/**
		 * Each value is the message state that initListener binds to one handler: remove, edit or
		 * add.
		 */
		MAKE_REMOVEHOST,			/* ホストの削除  */
		MAKE_EDITHOST,				/* ホストの編集  */	
		MAKE_ADDHOST;				/* ホストの追加  */	
	}
	/**
	 * 設定イベントのリスナー登録.
	 */
	private void initListener() {
		// Each listener hands the event and target model straight to a private handler, and none
		// of the three handlers reads either argument.
		this.addMessageEventListener(IT_NOTIFY_STATE.MAKE_EDITHOST, new SJctrMessageEventListener() {
			// ウィザード起動
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeEditHost(event, dstModel);
			}
		});
		this.addMessageEventListener(IT_NOTIFY_STATE.MAKE_ADDHOST, new SJctrMessageEventListener() {
			// ウィザード起動
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeAddHost(event, dstModel);
			}
		});
		this.addMessageEventListener(IT_NOTIFY_STATE.MAKE_REMOVEHOST, new SJctrMessageEventListener() {
			// ウィザード起動
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeRemoveHost(event, dstModel);
			}
		});
	}
	/**
	 * ホストの削除.
	 * @param event
	 * @param dstModel
	 */
	private void makeRemoveHost(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		// Each selected row is cast to SJctrPortHostGroupWwnTableKey, the row type that
		// SJctrIscsiTargetHostsTableModel builds, so a row of another type would throw
		// ClassCastException.
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		// With nothing selected the handler only logs and returns, and no wizard is opened.
		if (selectedRowList.size() == 0) {
			getLogUty().putlog("makeRemoveHost", "not selected");
			return;
		}
		List<SJctrIscsiNameWithTgInfo> portITList =new ArrayList<SJctrIscsiNameWithTgInfo>();
		// 選択されたPort Host Gropuを取得
		for (Object selectRow : selectedRowList) {
			SJctrPortHostGroupWwnTableKey tableKey = (SJctrPortHostGroupWwnTableKey)selectRow;
			SJmoIscsiTargetInfo tblIT = tableKey.getIscsiTargetInfo();
			SJmoIscsiName tblIscsiName = tableKey.getIscsiNameInfo();
			// iSCSI名
			ArrayList<SJmoIscsiName> iscsiNameList = new ArrayList<SJmoIscsiName>();
			// Port, name, data mode and nickname are copied into a new object instead of handing
			// over the table row's instance.
			SJmoIscsiName iscsiNameInfo = new SJmoIscsiName();
			iscsiNameInfo.setSPort(tblIscsiName.getSPort());
			iscsiNameInfo.setStrIscsiName(tblIscsiName.getStrIscsiName());
			iscsiNameInfo.setIDataMode(tblIscsiName.getIDataMode());
			iscsiNameInfo.setStrIscsiNickName(tblIscsiName.getStrIscsiNickName());
			iscsiNameList.add(iscsiNameInfo);

			// iSCSIターゲット
			ArrayList<SJmoIscsiTargetInfo> itList = new ArrayList<SJmoIscsiTargetInfo>(1);
			SJmoIscsiTargetInfo itInfo = new SJmoIscsiTargetInfo();
			// ISCSI Targetの中身設定
			itInfo.setBtOption(tblIT.getBtOption());
			itInfo.setIHostMode(tblIT.getIHostMode());
			itInfo.setIDataMode(tblIT.getIDataMode());
			itInfo.setSIscsiTarget(tblIT.getSIscsiTarget());
			itInfo.setStrIscsiTargetName(tblIT.getStrIscsiTargetName());
			itInfo.setIHostMode(tblIT.getIHostMode());
			// The copied target holds only this row's single iSCSI name, not the target's full
			// list of names.
			itInfo.setAlIscsiName(iscsiNameList);
			itInfo.setAlUserInfo(tblIT.getAlUserInfo());
			itInfo.setiAuthentMode(tblIT.getiAuthentMode());
			itInfo.setiUserAuthentSwitch(tblIT.getiUserAuthentSwitch());
			itInfo.setSPort(tblIT.getSPort());			
			itInfo.setStrIscsiTargetAlias(tblIT.getStrIscsiTargetAlias());
			itInfo.setStrTargetUserName(tblIT.getStrTargetUserName());
			itList.add(itInfo);

			SJctrIscsiNameWithTgInfo portITInfo = new SJctrIscsiNameWithTgInfo(iscsiNameInfo, itInfo);
			portITList.add(portITInfo);
		}
		// The selection goes in under the literal key "KEY_SELECTED_HOSTS", while the edit and add
		// handlers use a class name as the key.
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put("KEY_SELECTED_HOSTS", portITList);
		
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrRemoveHostsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
		
	}
	/**
	 * ホストの編集.
	 * @param event
	 * @param dstModel
	 */
	private void makeEditHost(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		if (selectedRowList.size() == 0) {
			getLogUty().putlog("makeEditHost", "not selected");
			return;
		}
		// Only the first selected row is used, even when several are selected, and it is wrapped
		// in a one-element list.
		List<SJctrEditHostIscsiSelectData> selecteList = new ArrayList<SJctrEditHostIscsiSelectData>(1);
		SJctrEditHostIscsiSelectData selectData = new SJctrEditHostIscsiSelectData();
		SJctrPortHostGroupWwnTableKey tableKey = (SJctrPortHostGroupWwnTableKey)selectedRowList.get(0);
		SJmoPortIscsiTargetInfo tblPortIT = tableKey.getPortIscsiTargetInfo();
		SJmoIscsiTargetInfo tblIT = tableKey.getIscsiTargetInfo();
		SJmoIscsiName tblIscsiName = tableKey.getIscsiNameInfo();
		// iSCSI名
		ArrayList<SJmoIscsiName> iscsiNameList = new ArrayList<SJmoIscsiName>(1);
		SJmoIscsiName iscsiNameInfo = new SJmoIscsiName();
		iscsiNameInfo.setStrIscsiName(tblIscsiName.getStrIscsiName());
		iscsiNameInfo.setIDataMode(tblIscsiName.getIDataMode());
		iscsiNameInfo.setStrIscsiNickName(tblIscsiName.getStrIscsiNickName());
		iscsiNameList.add(iscsiNameInfo);
		// iSCSIターゲット
		ArrayList<SJmoIscsiTargetInfo> itList = new ArrayList<SJmoIscsiTargetInfo>(1);
		SJmoIscsiTargetInfo itInfo = new SJmoIscsiTargetInfo();
		// ISCSI Targetの中身設定
		itInfo.setBtOption(tblIT.getBtOption());
		itInfo.setIHostMode(tblIT.getIHostMode());
		itInfo.setIDataMode(tblIT.getIDataMode());
		itInfo.setSIscsiTarget(tblIT.getSIscsiTarget());
		itInfo.setStrIscsiTargetName(tblIT.getStrIscsiTargetName());
		itInfo.setIHostMode(tblIT.getIHostMode());
		itInfo.setAlIscsiName(iscsiNameList);
		itList.add(itInfo);
		// Port and data mode come from the row's port-level info, and the target list holds just
		// the copied target, so the selection is one port, one target and one iSCSI name.
		SJmoPortIscsiTargetInfo portITInfo = new SJmoPortIscsiTargetInfo();
		portITInfo.setSPort(tblPortIT.getSPort());
		portITInfo.setIDataMode(tblPortIT.getIDataMode());
		portITInfo.setAlPortIscsiTarget(itList);
		selectData.setData(portITInfo);
		selecteList.add(selectData);
		
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The key is the fully qualified name of SJctrEditHostIscsiSelectData.
		param.put(SJctrEditHostIscsiSelectData.class.getName(), selecteList);
		
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditHostIscsiSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}
	/**
	 * ホストの追加.
	 * @param event
	 * @param dstModel
	 */
	private void makeAddHost(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		// Adding needs no table selection, so it also runs when the table is empty; the port and
		// target numbers come from the superclass's current selection.
		ArrayList<Object> selectList = new ArrayList<Object>(0);
		
		short sPort = getSelectPort();
		short sIscsiTarget = getSelectIscsiTarget();
		
		SJmoPortIscsiTargetInfo newPtIt = new SJmoPortIscsiTargetInfo();
		newPtIt.setSPort(sPort);
		// Only the port and target number are set on the new target; all its other fields keep
		// SJmoIscsiTargetInfo's defaults.
		SJmoIscsiTargetInfo newIt = new SJmoIscsiTargetInfo();
		newIt.setSPort(sPort);
		newIt.setSIscsiTarget(sIscsiTarget);
		
		// The key is built with no iSCSI name and placed in a one-element list, keyed by the fully
		// qualified name of SJctrPortHostGroupTableKey.
		SJctrPortHostGroupTableKey ptHgTableKey = new SJctrPortHostGroupTableKey(newPtIt, newIt);
		selectList.add(ptHgTableKey);
		
		Map<String, List<?>> param= new HashMap<String, List<?>>();
		param.put(SJctrPortHostGroupTableKey.class.getName(), selectList);
		
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAddHostsIscsiSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

}
