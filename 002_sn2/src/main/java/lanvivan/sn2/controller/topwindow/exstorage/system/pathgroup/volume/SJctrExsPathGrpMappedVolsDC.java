/*
 * Builds the controller for a screen listing the volumes mapped to one selected external path
 * group, and launches wizards and dialogs from its action messages. The constructor registers the
 * summary, table and action-menu models first and then binds a handler to most notify states.
 * getModelDirect extends the parent's data requests with two unfiltered fetches. Most handlers
 * read the table model's selected rows, stop with a log entry when nothing is selected, and pass
 * the rows or values derived from them under a key to createWizard or createDialog. Each result
 * goes to addUpdateDisp.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.volume;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.comdialog.extluninfo.SJctrExtLunInfoPropertyDC;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.SJctrExsSystemPathGrpSelectDC;
import lanvivan.sn2.controller.wizard.uvm.addextvols.SJctrAddExtVolsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.assignmpblade.SJctrAssignMpBladeSubWizard;
import lanvivan.sn2.controller.wizard.uvm.delextvols.SJctrDelExtVolsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.discnctextvols.SJctrDiscnctExtVolsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.editextvols.SJctrEditExtVolsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrEditPolicyDC;
import lanvivan.sn2.controller.wizard.uvm.recnctextvols.SJctrRecnctExtVolsSubWizard;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

public class SJctrExsPathGrpMappedVolsDC extends
		SJctrExsSystemPathGrpSelectDC {

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		{
			SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
			SJmoGetRange_IF	range = null;
			List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			SJmoGetKind_IF kind = new SJmoGetLdevDetail();
			SJmoGetRange_IF	range = null;
			List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		return set;
	}

	/**
	 * Registers the three models under the public key constants, and the handlers look them up by
	 * these keys. KEY_TABLE must map to an SJctrTableDataModel, because several handlers cast the
	 * lookup result to that type.
	 */
	private void initDataModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrExsPathGrpVolumeSummaryModel());
		addDataObjectModel(KEY_TABLE, new SJctrExsPathGrpMappedVolsTableModel());
		addDataObjectModel(KEY_ACTION_MENU, new SJctrExsPathGrpMappedVolsActionMenuModel());

	}

	/**
	 * Runs initDataModel before initListener, so every model a handler may look up is registered
	 * before any handler exists to be triggered.
	 */
	public SJctrExsPathGrpMappedVolsDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/**
	 * Display identifier passed to the parent constructor for this screen.
	 */
	public static final int DISP_ID = 4100;

	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * Message states that the action menu can raise. Each listener below is keyed by one of these
	 * values.
	 */
	public enum EXT_PATHGRP_MAPPED_VOLS_NOTIFY_STATE implements SJctrNotifyState{
	   MAKE_CREATE_LDEVS,
	   MAKE_MAP_EXT_VOLUMES,
	   MAKE_EDIT_EXT_VOLUMES,
	   MAKE_UNMAPEXTVOL,
	   MAKE_RECONNECT_VOLUMES,
	   MAKE_DISCONNECT_VOLUMES,
	   MAKE_VIEW_LUN_INFO,
	   MAKE_FORMAT_LDEVS,
	   MAKE_ASSIGN_MP_BLADE, MAKE_EDIT_POLICY
	}

	private void initListener() {
		addMessageEventListener(EXT_PATHGRP_MAPPED_VOLS_NOTIFY_STATE.MAKE_MAP_EXT_VOLUMES,
				new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeMapExtVolumes(event, dstModel);
			}
		});
		addMessageEventListener(EXT_PATHGRP_MAPPED_VOLS_NOTIFY_STATE.MAKE_EDIT_EXT_VOLUMES,
				new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeEditExtVolumes(event, dstModel);
			}
		});
		addMessageEventListener(EXT_PATHGRP_MAPPED_VOLS_NOTIFY_STATE.MAKE_UNMAPEXTVOL,
				new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeUnmapExtVolumes(event, dstModel);
			}
		});
		addMessageEventListener(EXT_PATHGRP_MAPPED_VOLS_NOTIFY_STATE.MAKE_RECONNECT_VOLUMES,
				new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeReconnectExtVolumes(event, dstModel);
			}
		});
		
		addMessageEventListener(EXT_PATHGRP_MAPPED_VOLS_NOTIFY_STATE.MAKE_DISCONNECT_VOLUMES,
				new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeDisconnectExtVolumes(event, dstModel);
			}
		});
		
		addMessageEventListener(EXT_PATHGRP_MAPPED_VOLS_NOTIFY_STATE.MAKE_VIEW_LUN_INFO,
				new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeViewExtLUNInfo(event, dstModel);
			}
		});
		
		addMessageEventListener(EXT_PATHGRP_MAPPED_VOLS_NOTIFY_STATE.MAKE_FORMAT_LDEVS,
				new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				// formatting is not handled on this screen
			}
		});
		addMessageEventListener(EXT_PATHGRP_MAPPED_VOLS_NOTIFY_STATE.MAKE_EDIT_POLICY,
				new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeEditPolicy(event, dstModel);
			}
		});
		addMessageEventListener(EXT_PATHGRP_MAPPED_VOLS_NOTIFY_STATE.MAKE_ASSIGN_MP_BLADE,
				new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeAssignMpBlade(event, dstModel);
			}
		});
	}


	/**
	 * Opens the add-external-volumes wizard for the path group currently selected on this screen.
	 * No table selection is needed.
	 */
	private void makeMapExtVolumes(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel){
		List<SJmoExdPathGroupInfo> paramList = new ArrayList<SJmoExdPathGroupInfo>(1);
		
		// Takes the first element of the path-group manager data fetched for this screen. If that
		// list is empty, get(0) throws IndexOutOfBoundsException.
		SJmoExdPathGroupInfoMgr pathGrpMgr =  (SJmoExdPathGroupInfoMgr) getModelData(SJmoGetExdPathGroupInfoMgr.class).get(0);
		SJmoExdPathGroupInfo pathGrpInfo = pathGrpMgr.getExdPathGroupInfo(this.getSelectPathGroup());
		// The list is sized 1 because it always holds exactly the one selected path group's info.
		paramList.add(pathGrpInfo);
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put("SELECT_PATHGRPS_DATA", paramList);
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAddExtVolsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	/**
	 * Passes the selected table rows unchanged to the edit-external-volumes wizard under the key
	 * it defines.
	 */
	private void makeEditExtVolumes(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel){
		
		SJctrTableDataModel table = (SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		// An empty selection produces only a log entry, and no wizard is created.
		if(selectedRowList.size() == 0){
			getLogUty().putlog("makeEditExtVolumes", "not selected");
			return;
		}

		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrEditExtVolsSubWizard.EDIT_EXT_VOLS_DATA, selectedRowList);
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditExtVolsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * Opens the delete-external-volumes wizard for the selected rows. The wizard receives page
	 * indexes rather than the volume objects.
	 */
	private void makeUnmapExtVolumes(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel){
		
		SJctrTableDataModel table = (SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		if(selectedRowList.size() == 0){
			getLogUty().putlog("makeUnmapExtVolumes", "not selected");
			return;
		}
		
		// ここでvolumeをPgIndexに対応付ける
		List<Object> selectDataList = new ArrayList<Object>(selectedRowList.size());
		// Every selected row must be an SJmoExdVolumeInfo, or the cast throws ClassCastException.
		// Each row yields one SJmoPgIndex holding its FB4 and PG values, in selection order. For
		// example, three selected rows give a three-element list whose first entry comes from the
		// first row.
		for(Object selectRow: selectedRowList){
			SJmoExdVolumeInfo volume = (SJmoExdVolumeInfo) selectRow;
			SJmoPgIndex pg = new SJmoPgIndex();
			pg.setFB4(volume.getRmiExdVolumeInfo().getIFB4());
			pg.setPG(volume.getRmiExdVolumeInfo().getIPG());
			selectDataList.add(pg);
		}
		
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrDelExtVolsSubWizard.DELETE_EXT_VOLS_DATA, selectDataList);
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrDelExtVolsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * Passes the selected rows unchanged to the reconnect wizard. If nothing is selected, it only
	 * logs.
	 */
	private void makeReconnectExtVolumes(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel){
		
		SJctrTableDataModel table = (SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		if(selectedRowList.size() == 0){
			getLogUty().putlog("makeReconnectExtVolumes", "not selected");
			return;
		}

		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrRecnctExtVolsSubWizard.RECNCT_EXT_VOLS_DATA, selectedRowList);
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrRecnctExtVolsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * Passes the selected rows unchanged to the disconnect wizard. An empty selection is handled
	 * the same way as in the other handlers.
	 */
	private void makeDisconnectExtVolumes(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel){
		
		SJctrTableDataModel table = (SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		if(selectedRowList.size() == 0){
			getLogUty().putlog("makeDisconnectExtVolumes", "not selected");
			return;
		}

		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrDiscnctExtVolsSubWizard.DISCNCT_EXT_VOLS_DATA, selectedRowList);
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrDiscnctExtVolsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}
	

	/**
	 * Opens a property dialog rather than a wizard for the selected rows. The rows go under a
	 * literal key instead of a constant from the dialog class.
	 */
	private void makeViewExtLUNInfo(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {
	

		
		SJctrTableDataModel table = (SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		if(selectedRowList.size() == 0){
			getLogUty().putlog("makeViewExtLUNInfo", "not selected");
			return;
		}

		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put("EXT_LUN_PROPERTY_SELECT_DATA", selectedRowList);
		SJctrRelatedDispDataObject relatedDisp = createDialog(SJctrExtLunInfoPropertyDC.class, param);
		addUpdateDisp(relatedDisp);
	}

	/**
	 * Opens the edit-policy dialog with a null parameter map. Unlike the other handlers, it
	 * neither reads nor checks the table selection.
	 */
	private void makeEditPolicy(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {
		SJctrRelatedDispDataObject relatedDisp = createDialog(SJctrEditPolicyDC.class, null);
		addUpdateDisp(relatedDisp);
		
	}
	
	/**
	 * Builds the same row-to-SJmoPgIndex list as makeUnmapExtVolumes and hands it to the MP-blade
	 * assignment wizard.
	 */
	private void makeAssignMpBlade(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel){
		
		SJctrTableDataModel table = (SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		if(selectedRowList.size() == 0){
			getLogUty().putlog("makeAssignMpBlade", "not selected");
			return;
		}
		
		// ここでvolumeをPgIndexに対応付ける
		List<Object> selectDataList = new ArrayList<Object>(selectedRowList.size());
		// Every row is cast to SJmoExdVolumeInfo, and each produces one index entry. Two selected
		// rows therefore give a two-element list in the same order.
		for(Object selectRow: selectedRowList){
			SJmoExdVolumeInfo volume = (SJmoExdVolumeInfo) selectRow;
			SJmoPgIndex pg = new SJmoPgIndex();
			pg.setFB4(volume.getRmiExdVolumeInfo().getIFB4());
			pg.setPG(volume.getRmiExdVolumeInfo().getIPG());
			selectDataList.add(pg);
		}
		
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrAssignMpBladeSubWizard.ASSIGN_MP_BLADE_DATA, selectDataList);
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAssignMpBladeSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}
}
