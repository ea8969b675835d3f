/*
 * Turns a user's selection in a port's host table into the input for host-management wizards and a
 * properties dialog. The constructor registers three data models under string keys, then binds
 * five notify states to private handlers. Each handler reads the selected rows from the table
 * model and checks whether each row is Fibre or iSCSI. It repackages the selection into a
 * parameter map keyed by a class name or a literal string. It then opens the wizard or dialog
 * through createWizard or createDialog and queues it with addUpdateDisp.
 */
package lanvivan.sn2.controller.topwindow.port.host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.port.SJctrPortSummaryModel;
import lanvivan.sn2.controller.wizard.lunm.addtohostgroups.SJctrAddtoHGSubWizard;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.wizard.lunm.edithost.SJctrEditHostSelectData;
import lanvivan.sn2.controller.wizard.lunm.edithost.SJctrEditHostSubWizard;
import lanvivan.sn2.controller.wizard.lunm.edithostiscsi.SJctrEditHostIscsiSelectData;
import lanvivan.sn2.controller.wizard.lunm.edithostiscsi.SJctrEditHostIscsiSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.hostproperties.SJctrHostPropertiesDC;
import lanvivan.sn2.controller.wizard.lunm.removehosts.SJctrRemoveHostsSelectData;
import lanvivan.sn2.controller.wizard.lunm.removehosts.SJctrRemoveHostsSubWizard;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

public class SJctrHostDC extends SJctrDataController {

	/**
	 * Display identifier handed to the superclass constructor; every instance of this controller
	 * uses the same value.
	 */
	public static final int DISP_ID = 1797;

	/**
	 * Keys under which initDataModel registers the models; every handler fetches the table through
	 * KEY_TABLE, so renaming a key means changing both places.
	 */
	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	public static final String KEY_SELECTED_HOSTS = "COM_SELECTED_HOSTS";

	/**
	 * Registers the summary, table and action-menu models. Every handler casts the KEY_TABLE model
	 * to SJctrTableDataModel, so SJctrPortHostTableModel must stay a subtype of it or each action
	 * fails with a ClassCastException.
	 */
	private void initDataModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrPortSummaryModel());
		SJctrPortHostTableModel tableModel = new SJctrPortHostTableModel();
		addDataObjectModel(KEY_TABLE, tableModel);
		addDataObjectModel(KEY_ACTION_MENU, new SJctrHostActionMenuModel());
	}

	/**
	 * Models are registered before listeners, so by the time any handler runs,
	 * getDataObjectModel(KEY_TABLE) already has something to return.
	 */
	public SJctrHostDC()  throws SJcException{
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/**
	 * Messages this controller reacts to; initListener maps each of the five constants to exactly
	 * one private handler below.
	 */
	public enum HG_NOTIFY_STATE implements SJctrNotifyState {
		MAKE_ADDTOHOSTGROUPS,
		MAKE_REMOVEHOSTS,
		MAKE_EDITHOST,
		MAKE_REMOVEHOSTS_ISCSI,
		MAKE_VIEWPROPERTIES_ISCSI,
	}

	/**
	 * Each anonymous listener only forwards the event and destination model to its handler; the
	 * handlers work purely from the current table selection.
	 */
	private void initListener() {
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_ADDTOHOSTGROUPS,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeAddtoHostGroups(event,dstModel);
					}
				});

		addMessageEventListener(HG_NOTIFY_STATE.MAKE_REMOVEHOSTS,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeRemoveHosts(event,dstModel);
					}
				});

		addMessageEventListener(HG_NOTIFY_STATE.MAKE_REMOVEHOSTS_ISCSI,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeRemoveIscsiHosts(event,dstModel);
					}
				});

		addMessageEventListener(HG_NOTIFY_STATE.MAKE_VIEWPROPERTIES_ISCSI,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeViewHostProperties(event,dstModel);
					}
				});

		addMessageEventListener(HG_NOTIFY_STATE.MAKE_EDITHOST,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeEditHost(event,dstModel);
					}
				});
	}

	/**
	 * Collects the WWN of every selected row and opens the add-to-host-groups wizard with that
	 * list.
	 */
	private void makeAddtoHostGroups(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		// An empty selection is not an error: it is logged and the method returns without opening
		// anything.
		if (selectedRowList.size() == 0) {
			// 選択されていない
			this.getLogUty().putlog("makeAddtoHostGroups", "not selected");
			return;
		}

		List<SJmoWwn> selecteList = new ArrayList<SJmoWwn>(selectedRowList.size()); 	// 選択された分のWWN情報を抽出する。iSCSIは未サポート

		for (Object selectRow : selectedRowList) {
			SJctrPortHostGroupWwnTableKey tableKey = (SJctrPortHostGroupWwnTableKey) selectRow;
			// A single iSCSI row aborts the whole action with error 206517, even if the other rows
			// are Fibre; the exception propagates, so no partial wizard is created.
			if (!tableKey.isFibre()) {
				// iSCSIが選択されている場合はエラーとする。
				this.getLogUty().putlog("makeAddtoHostGroups", "selected iSCSI Port");
				SJctrError err = new SJctrError(10, 22, 206517);
				SJcException exp = err.createException();
				throw exp;
			}
			SJmoWwn wwn = tableKey.getWwnInfo();
			selecteList.add(wwn);
		}

		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The parameter map is keyed by the fully qualified class name of the element type, so a
		// renamed or moved SJmoWwn class changes the key the wizard receives.
		param.put(SJmoWwn.class.getName(), selecteList);

		// createWizard builds the related display object and addUpdateDisp queues it; without the
		// second call the wizard would be built but never shown.
		SJctrRelatedDispDataObject wizardRelated = this.createWizard(SJctrAddtoHGSubWizard.class, param);
		this.addUpdateDisp(wizardRelated);
	}

	/**
	 * Builds one remove-hosts selection object holding one port/host-group entry per selected
	 * Fibre row, then opens the Fibre remove-hosts wizard.
	 */
	private void makeRemoveHosts(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		if (selectedRowList.size() == 0) {
			// 選択されていない
			this.getLogUty().putlog("makeRemoveHosts", "not selected");
			return;
		}

		// This list always ends up with exactly one element, the shared selectData. For example,
		// three selected rows give a list of size 1 whose data list has size 3.
		List<SJctrRemoveHostsSelectData> selecteList = new ArrayList<SJctrRemoveHostsSelectData>(1); 	// 選択された分のWWN情報を抽出する。iSCSIは未サポート
		SJctrRemoveHostsSelectData selectData = new SJctrRemoveHostsSelectData();
		List<SJmoPortHostGroupInfo> portHGList = new ArrayList<SJmoPortHostGroupInfo>(selectedRowList.size());

		for (Object selectRow : selectedRowList) {
			SJctrPortHostGroupWwnTableKey tableKey = (SJctrPortHostGroupWwnTableKey) selectRow;
			// Same Fibre-only rule and error 206517 as makeAddtoHostGroups; the first iSCSI row
			// met stops the loop and throws.
			if (!tableKey.isFibre()) {
				// iSCSIが選択されている場合はエラーとする。
				this.getLogUty().putlog("makeRemoveHosts", "selected iSCSI Port");
				SJctrError err = new SJctrError(10, 22, 206517);
				SJcException exp = err.createException();
				throw exp;
			}

			// Rather than passing the table's own objects, each row is rebuilt from fresh
			// instances that copy only the listed fields. Each host group then carries a single
			// WWN, the selected one, instead of the table's full WWN list.
			SJmoPortHostGroupInfo tblPortHG = tableKey.getPortHostGroupInfo();
			SJmoHostGroupInfo tblHG = tableKey.getHostGroupInfo();
			SJmoWwn tblWwn = tableKey.getWwnInfo();

			// 一つのホストグループに1WWNのはずなので、ここで作り直す。
			// つまり、選択されたWWNに関係する最低限の情報だけホストグループ情報に含めることにする。
			ArrayList<SJmoWwn> wwnList = new ArrayList<SJmoWwn>(1);
			SJmoWwn wwnInfo = new SJmoWwn();
			wwnInfo.setByWWN(tblWwn.getByWWN());
			wwnInfo.setIDataMode(tblWwn.getIDataMode());
			wwnInfo.setStrWWNNickName(tblWwn.getStrWWNNickName());
			wwnList.add(wwnInfo);

			ArrayList<SJmoHostGroupInfo> hgList = new ArrayList<SJmoHostGroupInfo>(1);
			SJmoHostGroupInfo hgInfo = new SJmoHostGroupInfo();
			hgInfo.setBtOption(tblHG.getBtOption());
			hgInfo.setByHostMode(tblHG.getByHostMode());
			hgInfo.setIDataMode(tblHG.getIDataMode());
			hgInfo.setSHostGroup(tblHG.getSHostGroup());
			hgInfo.setStrHostgroupNickName(tblHG.getStrHostgroupNickName());
			hgInfo.setStrHostModeDisplayName(tblHG.getStrHostModeDisplayName());
			hgInfo.setAlHostGroupWwn(wwnList);
			hgList.add(hgInfo);

			// The port entry copies only the port and data mode and points at the one-element
			// host-group list built above.
			SJmoPortHostGroupInfo portHGInfo = new SJmoPortHostGroupInfo();
			portHGInfo.setSPort(tblPortHG.getSPort());
			portHGInfo.setIDataMode(tblPortHG.getIDataMode());
			portHGInfo.setAlPortHostGroup(hgList);

			portHGList.add(portHGInfo);
		}

		// Set after the loop, so the selection object receives the entries for all rows at once.
		selectData.setData(portHGList);
		selecteList.add(selectData);

		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrRemoveHostsSelectData.class.getName(), selecteList);

		SJctrRelatedDispDataObject wizardRelated = this.createWizard(SJctrRemoveHostsSubWizard.class, param);
		this.addUpdateDisp(wizardRelated);
	}

	/**
	 * The iSCSI mirror of removal: Fibre rows are rejected with error 206518. Otherwise the iSCSI
	 * name objects taken from the table keys are collected and passed on.
	 */
	private void makeRemoveIscsiHosts(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		if (selectedRowList.size() == 0) {
			// 選択されていない
			this.getLogUty().putlog("makeRemoveIscsiHosts", "not selected");
			return;
		}

		List<SJmoIscsiName> iscsiNameList = new ArrayList<SJmoIscsiName>(selectedRowList.size()); 	// 選択された分のiSCSI Name情報を抽出する

		for (Object selectRow : selectedRowList) {
			SJctrPortHostGroupWwnTableKey tableKey = (SJctrPortHostGroupWwnTableKey) selectRow;
			if (tableKey.isFibre()) {
				// Fibreが選択されている場合はエラーとする。
				this.getLogUty().putlog("makeRemoveIscsiHosts", "selected Fibre Port");
				SJctrError err = new SJctrError(10, 22, 206518);
				SJcException exp = err.createException();
				throw exp;
			}
			SJmoIscsiName itName = tableKey.getIscsiNameInfo();
			iscsiNameList.add(itName);
		}

		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// Unlike the Fibre handlers, this map is keyed by a fixed literal string rather than a
		// class name, so the receiving wizard must read that exact text.
		param.put("KEY_SELECTED_HOSTS", iscsiNameList);

		// The class is fully qualified because the imported SJctrRemoveHostsSubWizard is the Fibre
		// wizard from a different package with the same simple name.
		SJctrRelatedDispDataObject wizardRelated = this.createWizard(lanvivan.sn2.controller.wizard.lunm.iscsi.removehosts.SJctrRemoveHostsSubWizard.class, param);
		this.addUpdateDisp(wizardRelated);
	}

	/**
	 * Opens the iSCSI host-properties dialog (a dialog, not a wizard) with a copy of every
	 * selected iSCSI name. Fibre rows are rejected with error 206518.
	 */
	private void makeViewHostProperties(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		if (selectedRowList.size() == 0) {
			// 選択されていない
			this.getLogUty().putlog("makeViewHostProperties", "not selected");
			return;
		}

		// targetは一つしか選択できないはずだが、パラメータに含めるのは選択された分だけ含めておく。
		// ダイアログ側で、paramの中身のサイズが1より大きければチェックすれば良い。
		ArrayList<Object> paramList = new ArrayList<Object>(selectedRowList.size());

		for (Object selectRow : selectedRowList) {
			SJctrPortHostGroupWwnTableKey tableKey = (SJctrPortHostGroupWwnTableKey) selectRow;
			if (tableKey.isFibre()) {
				// Fibreが選択されている場合はエラーとする。
				this.getLogUty().putlog("makeViewHostProperties", "selected Fibre Port");
				SJctrError err = new SJctrError(10, 22, 206518);
				SJcException exp = err.createException();
				throw exp;
			}
			SJmoIscsiName itInfo = tableKey.getIscsiNameInfo();
			try {
				// Each name is cloned so the dialog gets objects separate from the table's rows.
				// If clone ever threw, the empty catch would silently leave that row out of
				// paramList.
				paramList.add((SJmoIscsiName) itInfo.clone());

			} catch (CloneNotSupportedException e) {
				// SJmoIscsiNameはCloneableインターフェイス実装済みなので、Exceptionが発生しない前提。ここに来ることはないはず。
			}
		}

		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// Uses the same literal key as makeRemoveIscsiHosts, so the properties dialog and the
		// iSCSI remove wizard read their input the same way.
		param.put("KEY_SELECTED_HOSTS", paramList);

		SJctrRelatedDispDataObject dialogRelated = this.createDialog(SJctrHostPropertiesDC.class, param);
		this.addUpdateDisp(dialogRelated);
	}

	/**
	 * Edits a single host: only the row at index 0 is used and any further selected rows are
	 * ignored. The branch depends on whether that row is Fibre or iSCSI, so there is no mixed-type
	 * error here.
	 */
	private void makeEditHost(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		if (selectedRowList.size() == 0) {
			// 選択されていない
			this.getLogUty().putlog("makeCreateAltPaths", "not selected");
			return;
		}

		List<SJctrEditHostSelectData> selecteList = new ArrayList<SJctrEditHostSelectData>(1); 	// 選択された分を表現するため。本来なら1つのみのはずだが...。
		SJctrEditHostSelectData selectData = new SJctrEditHostSelectData();
		SJctrPortHostGroupWwnTableKey tableKey = (SJctrPortHostGroupWwnTableKey) selectedRowList.get(0);
		// For an iSCSI row, work passes to makeEditHostIscsi and the Fibre selectData and list
		// created above are simply dropped.
		if (!tableKey.isFibre()) {
			makeEditHostIscsi(tableKey);
			return;
		}

		// Same minimal rebuild as in makeRemoveHosts, limited to one row: one port entry, one host
		// group and one WWN.
		SJmoPortHostGroupInfo tblPortHG = tableKey.getPortHostGroupInfo();
		SJmoHostGroupInfo tblHG = tableKey.getHostGroupInfo();
		SJmoWwn tblWwn = tableKey.getWwnInfo();

		// 一つのホストグループに1WWNのはずなので、ここで作り直す。
		// つまり、選択されたWWNに関係する最低限の情報だけホストグループ情報に含めることにする。
		ArrayList<SJmoWwn> wwnList = new ArrayList<SJmoWwn>(1);
		SJmoWwn wwnInfo = new SJmoWwn();
		wwnInfo.setByWWN(tblWwn.getByWWN());
		wwnInfo.setIDataMode(tblWwn.getIDataMode());
		wwnInfo.setStrWWNNickName(tblWwn.getStrWWNNickName());
		wwnList.add(wwnInfo);

		ArrayList<SJmoHostGroupInfo> hgList = new ArrayList<SJmoHostGroupInfo>(1);
		SJmoHostGroupInfo hgInfo = new SJmoHostGroupInfo();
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
		portHGInfo.setAlPortHostGroup(hgList);

		// Here setData receives a single port entry, not a list as in the remove-hosts wizard,
		// because exactly one row is passed.
		selectData.setData(portHGInfo);
		selecteList.add(selectData);

		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The key is the class name of SJctrEditHostSelectData, and the value is a one-element
		// list wrapping the single selection.
		param.put(SJctrEditHostSelectData.class.getName(), selecteList);

		SJctrRelatedDispDataObject wizardRelated = this.createWizard(SJctrEditHostSubWizard.class, param);
		this.addUpdateDisp(wizardRelated);

	}

	/**
	 * Builds the edit-host input for an iSCSI row. It rebuilds the selected iSCSI name, its target
	 * and its port as fresh objects, so the target carries only that one name, then opens the
	 * iSCSI edit-host wizard. Only called from makeEditHost, with the first selected row.
	 */
	private void makeEditHostIscsi(SJctrPortHostGroupWwnTableKey tableKey) {
		List<SJctrEditHostIscsiSelectData> selecteList = new ArrayList<SJctrEditHostIscsiSelectData>(1); 	// 選択された分を表現するため。本来なら1つのみのはずだが...。
		SJctrEditHostIscsiSelectData selectData = new SJctrEditHostIscsiSelectData();

		SJmoPortIscsiTargetInfo tblPortIT = tableKey.getPortIscsiTargetInfo();
		SJmoIscsiTargetInfo tblIT = tableKey.getIscsiTargetInfo();
		SJmoIscsiName tblIscsiName = tableKey.getIscsiNameInfo();

		// 一つのiSCSIターゲットに1iSCSI Nameのはずなので、ここで作り直す。
		// つまり、選択されたiSCSI Nameに関係する最低限の情報だけiSCSIターゲット情報に含めることにする。
		ArrayList<SJmoIscsiName> iscsiNameList = new ArrayList<SJmoIscsiName>(1);
		// The copied name keeps only the name string, data mode and nickname from the table's
		// object.
		SJmoIscsiName iscsiNameInfo = new SJmoIscsiName();
		iscsiNameInfo.setStrIscsiName(tblIscsiName.getStrIscsiName());
		iscsiNameInfo.setIDataMode(tblIscsiName.getIDataMode());
		iscsiNameInfo.setStrIscsiNickName(tblIscsiName.getStrIscsiNickName());
		iscsiNameList.add(iscsiNameInfo);

		ArrayList<SJmoIscsiTargetInfo> itList = new ArrayList<SJmoIscsiTargetInfo>(1);
		// The target copy keeps option, host mode, data mode, target identifier and target name,
		// and its name list is the one-element list built just above.
		SJmoIscsiTargetInfo itInfo = new SJmoIscsiTargetInfo();
		itInfo.setBtOption(tblIT.getBtOption());
		itInfo.setIHostMode(tblIT.getIHostMode());
		itInfo.setIDataMode(tblIT.getIDataMode());
		itInfo.setSIscsiTarget(tblIT.getSIscsiTarget());
		itInfo.setStrIscsiTargetName(tblIT.getStrIscsiTargetName());
		itInfo.setIHostMode(tblIT.getIHostMode());
		itInfo.setAlIscsiName(iscsiNameList);
		itList.add(itInfo);

		// The port entry copies only the port and data mode and holds the one-element target list,
		// mirroring the Fibre structure of port, then group, then host.
		SJmoPortIscsiTargetInfo portITInfo = new SJmoPortIscsiTargetInfo();
		portITInfo.setSPort(tblPortIT.getSPort());
		portITInfo.setIDataMode(tblPortIT.getIDataMode());
		portITInfo.setAlPortIscsiTarget(itList);

		selectData.setData(portITInfo);
		selecteList.add(selectData);

		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// Keyed by the class name of SJctrEditHostIscsiSelectData, matching the class-name keying
		// used by the Fibre edit path.
		param.put(SJctrEditHostIscsiSelectData.class.getName(), selecteList);

		SJctrRelatedDispDataObject wizardRelated = this.createWizard(SJctrEditHostIscsiSubWizard.class, param);
		this.addUpdateDisp(wizardRelated);
	}

}
