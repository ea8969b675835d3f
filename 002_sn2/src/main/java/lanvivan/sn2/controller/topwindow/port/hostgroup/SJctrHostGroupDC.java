/*
 * Holds the controller for a port list screen of Fibre host groups and iSCSI targets, turning
 * action-menu notifications into wizard launches. initListener maps each HG_NOTIFY_STATE value to
 * one private or protected handler. Each handler reads the selected rows from the model stored
 * under KEY_TABLE, casts each one to SJctrPortHostGroupTableKey and checks whether it is Fibre or
 * iSCSI. It then packs the data into a map of lists keyed by string and passes it to createWizard
 * and addUpdateDisp. getSelectionItem describes the same selection for launching another screen,
 * and getModelDirect adds a port-attribute fetch to the parent's data requests.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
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
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;
import lanvivan.sn2.controller.wizard.lunm.addhosts.SJctrAddHostsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.addiscsihosts.SJctrAddHostsIscsiSubWizard;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHGIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.createaltpaths.SJctrCreateAltPathsSelectHG;
import lanvivan.sn2.controller.wizard.lunm.createaltpaths.SJctrCreateAltPathsSelectIT;
import lanvivan.sn2.controller.wizard.lunm.createaltpaths.SJctrCreateAltPathsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.delhg.SJctrDelHGSubWizard;
import lanvivan.sn2.controller.wizard.lunm.editaluastate.SJctrEditAsymmetricAccessStatesSubWizard;
import lanvivan.sn2.controller.wizard.lunm.edithgs.SJctrEditHGSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.addchapusers.SJctrAddChapUsersSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets.SJctrCreateIscsiTargetsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.deleteiscsitargets.SJctrDeleteIscsiTargetsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.editiscsitargets.SJctrEditIscsiTargetsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.removechaptargetusers.SJctrRemoveChapTargetUsersSubWizard;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLUNsSubWizard;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * HostGroup(共通)Controller.
 */
public class SJctrHostGroupDC extends SJctrPortSelectDC implements SJctrLaunchInterface {



	/**
	 * Screen id handed to the parent constructor by the public constructor; subclasses pass their
	 * own id through the protected one.
	 */
	public static final int DISP_ID = 1796;
    /**
     * Model keys used with addDataObjectModel and getDataObjectModel; every handler looks up
     * KEY_TABLE and casts it to SJctrTableDataModel.
     */
    public static final String KEY_TABLE    = "COM_TABLE";
    public static final String KEY_SUMMARY   = "COM_SUMMARY";
    public static final String KEY_ACTION_MENU   = "COM_ACTION_MENU";
    /**
     * Parameter key under which the iSCSI-target handlers (edit, delete, add CHAP, remove CHAP)
     * pass their list of SJmoIscsiTargetInfo to the wizard.
     */
    public static final String KEY_SELECTED_ISCSI_TARGETS = "KEY_SELECTED_ISCSI_TARGETS";

    /**
     * Screen string given to every SJctrLaunchDispItem built in getSelectionItem.
     */
    private static final String STR_DISP_ID = "V7-4";
    /**
     * Joins the hex host-group number with its nickname, and also the port name with that
     * host-group name to form the sort key in getSelectionItem.
     */
    private static final String STR_SEPARATOR = ":";
    /**
     * Keys of the per-row map in getSelectionItem: NAME holds the host-group name string, PORT
     * holds a one-element SelItem array.
     */
    private static final String KEY_NAME = "NAME";
    private static final String KEY_PORT = "PORT";

    /**
     * Registers the summary, table and action-menu models. Only the public constructor calls this,
     * so a subclass using the protected constructor must register its own model under KEY_TABLE
     * before any handler runs, or the lookup and cast in the handlers fail.
     */
    private void initDataModel() {
		SJctrDataObjectModel<?> table = new SJctrPortSummaryModel();
		addDataObjectModel(KEY_SUMMARY,table);

		table = new SJctrHostGroupTableModel();
		addDataObjectModel(KEY_TABLE,table);

		table = new SJctrHostGroupActionMenuModel();
		addDataObjectModel(KEY_ACTION_MENU,table);
    }

    /**
     * Models are registered before listeners, so by the time a notification can reach a handler,
     * the table model it reads is already present.
     */
    public SJctrHostGroupDC() throws SJcException {
        super(DISP_ID);
        initDataModel();
        initListener();
    }

    /**
     * ポートのiSCSIターゲット一覧など、同じアクションメニューを独自のモデルで表示する画面用。
     */
    protected SJctrHostGroupDC(int dispId) throws SJcException {
        // The table models are not created here, only the listeners; the action menu behaves the
        // same, but the rows come from the subclass's own model.
        super(dispId);
        initListener();
    }

	/**
	 * One notification per action-menu entry; initListener registers exactly one listener for each
	 * of these eleven values.
	 */
	public enum HG_NOTIFY_STATE implements SJctrNotifyState {
		MAKE_MAP_LUNS,
		MAKE_ADDHOST,
		MAKE_EDITHG,
		MAKE_DELETEHOSTGROUPS,
		MAKE_CREATEALTPATHS,
		MAKE_EDITASYMMETRICACCESSSTATE,
		MAKE_CREATEIT,
		MAKE_EDITIT,
		MAKE_DELETEISCSITARGETS,
		MAKE_ADDCHAPUSER,
		MAKE_DELETECHAPUSER
	}

    /**
     * Each anonymous listener forwards the event and destination model to the matching handler.
     * The handlers ignore both arguments and work only from the current table selection.
     */
    private void initListener() {
		SJctrMessageEventListener mListener;
		mListener = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeMapLuns(event, dstModel);
			}
		};
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_MAP_LUNS, mListener);

		mListener = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeEditHGs(event, dstModel);
			}
		};
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_EDITHG, mListener);

		mListener = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeAddHosts(event, dstModel);
			}
		};
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_ADDHOST, mListener);

		mListener = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeCreateAltPaths(event, dstModel);
			}
		};
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_CREATEALTPATHS, mListener);

		mListener = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeDeleteHG(event, dstModel);
			}
		};
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_DELETEHOSTGROUPS,
				mListener);

		mListener = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeCreateITs(event, dstModel);
			}
		};
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_CREATEIT, mListener);

		mListener = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeEditITs(event, dstModel);
			}
		};
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_EDITIT, mListener);

		mListener = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeDeleteIT(event, dstModel);
			}
		};
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_DELETEISCSITARGETS,
				mListener);

		mListener = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeAddChapUser(event, dstModel);
			}
		};
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_ADDCHAPUSER, mListener);

		mListener = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeRemoveTargetChapUser(event, dstModel);
			}
		};
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_DELETECHAPUSER, mListener);

		mListener = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				makeEditAsymmetricAccessState(event, dstModel);
			}
		};
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_EDITASYMMETRICACCESSSTATE, mListener);

	}

	/**
	 * Counts kinds of port, not rows. hnasPort, fiberPort and iscsiPort are each set to 1 rather
	 * than incremented, so selecting three FC rows gives a sum of 1, while one HNAS row plus one
	 * iSCSI row gives 2 and throws. Unlike the other handlers there is no early return on an empty
	 * selection; with no rows the loop does nothing, fibreFlg stays null and the wizard gets an
	 * empty host-group list.
	 */
	private void makeMapLuns(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		getLogUty().putlog("makeMapLuns", "Selected row = " + selectedRowList.size());
		ArrayList<Object> paramList   = new ArrayList<Object>(selectedRowList.size());
		ArrayList<Object> paramITList = new ArrayList<Object>(selectedRowList.size());

		// fibreFlg holds the kind of the first row; mixedFlg becomes true once any later row
		// differs from it.
		Boolean fibreFlg = null;
		boolean mixedFlg = false;
		int fiberPort = 0;
		int hnasPort = 0;
		int iscsiPort = 0;

		// The port detail list read from the table's basic data is searched with
		// Collections.binarySearch below. The list must therefore be sorted in the order used when
		// comparing its elements with a SJmoPortHostGroupInfo key; otherwise the search can miss
		// and the port is treated as FC.
		List portDetailList = ((List)table.getBasicDataMap().get(SJmoGetPortDetail.class));

		for (Object rowObj : selectedRowList) {
			SJctrPortHostGroupTableKey tableKey = (SJctrPortHostGroupTableKey)rowObj;

			// For a Fibre row the host-group index (port plus host-group number) goes into
			// paramList; an iSCSI row instead adds a target index to paramITList.
			if(tableKey.isFibre()) {
				SJmoHostGroupInfo hgInfo = tableKey.getHostGroupInfo();

				// SJctrPortHGIndexへ、port、hgを設定
				SJctrPortHGIndex phgIndex = new SJctrPortHGIndex();
				phgIndex.setPort(hgInfo.getSPort());
				phgIndex.setHostGroup(hgInfo.getSHostGroup());
				paramList.add(phgIndex);

				// RAID1(HNAS)、FC(ホストポート、RAID1以外)数カウントを行う
				int index = Collections.binarySearch(portDetailList, tableKey.getPortHostGroupInfo());
				// A non-negative index means the row's port was found; a negative result falls
				// through to the FC count, so an unknown port is never counted as HNAS.
				if (index >= 0) {
					SJmoPortDetail portDetail = (SJmoPortDetail)portDetailList.get(index);
					if (SJctrPortUtility.isHnasUserPort(portDetail)) {
						// RAID1(HNAS)
						hnasPort = 1;
					} else {
						// FC(HostPort,RAID1以外)
						fiberPort = 1;
					}
				} else {
					// 上記判定用ポートが見つからないパターンはFCと判定
					fiberPort = 1;
				}
			} else {
				// iscsi
				paramITList.add(makeMapLunsIscsi(tableKey, selectedRowList));

				// iscsiが1つ以上あることを保持
				iscsiPort = 1;
			}

			// The first row sets the reference kind; each later row is compared with it. With rows
			// FC, iSCSI, the second row sets mixedFlg.
			if(fibreFlg == null) {
				fibreFlg = tableKey.isFibre();
			} else {
			if(fibreFlg != tableKey.isFibre()) {
					mixedFlg = true;
				}
			}
		}

		// RAID1(HNAS)/RAID1以外のファイバー/iscsi混在エラーチェック
		if (hnasPort + fiberPort + iscsiPort >= 2) {
			// Any two kinds among HNAS, other Fibre and iSCSI raise this error before a wizard is
			// created. The same code is thrown by makeAddHosts when Fibre and iSCSI are mixed.
			SJctrError err = new SJctrError(10, 22, 206519);
			SJcException exp = err.createException();
			throw exp;
		}

		Map<String, List<?>> param = new HashMap<String, List<?>>();

		// Both lists go in when mixedFlg is set; otherwise only the list for the kind selected is
		// passed.
		if(mixedFlg == true) {
			param.put("KEY_SELECT_HG_INDEX", paramList);
			param.put("KEY_SELECT_IT_INDEX", paramITList);
		} else {
			// Only an all-iSCSI selection sends the target list. An all-Fibre selection and an
			// empty one (fibreFlg null) both send the host-group list.
			if (fibreFlg != null && fibreFlg == false) {
				param.put("KEY_SELECT_IT_INDEX", paramITList);
			} else {
				param.put("KEY_SELECT_HG_INDEX", paramList);
			}
		}

		// The map keys are the literal strings KEY_SELECT_HG_INDEX and KEY_SELECT_IT_INDEX, which
		// the map-LUNs wizard reads.
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrMapLUNsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}


	/**
	 * Builds a target index from only the port and iSCSI-target numbers of the row's target info.
	 * The selected-row list parameter is not read.
	 */
	private SJmoIscsiTargetIndex makeMapLunsIscsi(SJctrPortHostGroupTableKey tableKey, List<Object> selectedRowList) {

		SJmoIscsiTargetInfo itInfo = tableKey.getIscsiTargetInfo();

		SJmoIscsiTargetIndex itIndex = new SJmoIscsiTargetIndex();
		itIndex.setSPort(itInfo.getSPort());
		itIndex.setSIscsiTarget(itInfo.getSIscsiTarget());

		return (itIndex);
	}

	/**
	 * Host Groups Exist選択時、Edit Host Groupsを選択し、ウィザード呼び出しを行う.
	 * @param event
	 * @param dstModel
	 */
	private void makeEditHGs(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		// An empty selection just logs and returns, so no wizard opens and no error is shown.
		if (selectedRowList.size() == 0) {
			getLogUty().putlog("makeEditHGs", "not selected");
			return;
		}

		ArrayList<Object> selectList = new ArrayList<Object>(selectedRowList.size());

		// 選択された行のPort Host Group TableKeyをListへ追加
		// Fibre確認
		for (Object rowObj : selectedRowList) {
			SJctrPortHostGroupTableKey tableKey = (SJctrPortHostGroupTableKey)rowObj;
			// A single iSCSI row anywhere in the selection aborts the whole action with this
			// error. Because the check is inside the loop, no wizard is created even if other rows
			// are valid.
			if(tableKey.isFibre() == false) {
				getLogUty().putlog("makeEditHGs", "selected row is iSCSI");
				SJctrError err = new SJctrError(10, 22, 206517);
				SJcException exp = err.createException();
				throw exp;
			}
			selectList.add(rowObj);
		}

		Map<String, List<?>> param = new HashMap<String, List<?>>();

		// The wizard receives the table-key rows themselves, keyed by the
		// SJctrPortHostGroupTableKey class name, not derived index objects.
		param.put(SJctrPortHostGroupTableKey.class.getName(), selectList);

		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditHGSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	/**
	 * Target Exist選択時、Create iSCSI Targetsを選択し、ウィザード呼び出しを行う.
	 * @param event
	 * @param dstModel
	 */
	private void makeCreateITs(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		if (selectedRowList.size() == 0) {
			// 未選択でも実行できる
			getLogUty().putlog("makeEditHGs", "not selected");

			// With no selection the create-targets wizard opens with a null parameter map instead
			// of an empty one.
			SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrCreateIscsiTargetsSubWizard.class, null);
			addUpdateDisp(wizardRelated);
			return;
		}

		ArrayList<Object> paramList = new ArrayList<Object>(selectedRowList.size());

		for (Object rowObj : selectedRowList) {
			SJctrPortHostGroupTableKey tableKey = (SJctrPortHostGroupTableKey)rowObj;
			// Fibre rows are skipped here without an error, unlike the edit and delete handlers.
			// If every selected row is Fibre, the wizard gets an empty list under the class-name
			// key.
			if(tableKey.isFibre()) {
				continue;
			}

			paramList.add(tableKey);
		}

		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrPortHostGroupTableKey.class.getName(), paramList);

		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrCreateIscsiTargetsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	/**
	 * Edit iSCSI Targets選択時、ウィザード呼び出しを行う.
	 * @param event
	 * @param dstModel
	 */
	private void makeEditITs(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		if (selectedRowList.size() == 0) {
			getLogUty().putlog("makeEditHGs", "not selected");
			return;
		}

		// Only the SJmoIscsiTargetInfo of each row is passed on, not the table key, and it is
		// stored under KEY_SELECTED_ISCSI_TARGETS.
		ArrayList<SJmoIscsiTargetInfo> selectList = new ArrayList<SJmoIscsiTargetInfo>(selectedRowList.size());

		// 選択された行のiSCSI Target情報をListへ追加
		// Fibre確認
		for (Object rowObj : selectedRowList) {
			SJctrPortHostGroupTableKey ptHgKey = (SJctrPortHostGroupTableKey)rowObj;
			if(ptHgKey.isFibre()) {
				getLogUty().putlog("makeEditHGs", "selected row is Fibre");
				SJctrError err = new SJctrError(10, 22, 206518);
				SJcException exp = err.createException();
				throw exp;
			}
			// Reached only for iSCSI rows; a Fibre row throws error 206518 first and stops the
			// action.
			selectList.add(ptHgKey.getIscsiTargetInfo());
		}

		Map<String, List<?>> param = new HashMap<String, List<?>>();

		param.put(KEY_SELECTED_ISCSI_TARGETS, selectList);

		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditIscsiTargetsSubWizard.class, param);
		addUpdateDisp(wizardRelated);

	}

	/**
	 * Accepts either an all-Fibre or an all-iSCSI selection and opens the add-hosts wizard that
	 * matches the kind.
	 */
	private void makeAddHosts(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		if (selectedRowList.size() == 0) {
			getLogUty().putlog("makeAddHosts", "not selected");
			return;
		}

		Boolean fibreFlg = null;

		ArrayList<Object> selectList = new ArrayList<Object>(selectedRowList.size());

		// 選択された行を判定する
		for (Object rowObj : selectedRowList) {
			// The first row fixes the expected kind. For example, with rows iSCSI, iSCSI, FC, the
			// third row mismatches and throws.
			if(fibreFlg == null) {
				if (((SJctrPortHostGroupTableKey)rowObj).isFibre()) {
					fibreFlg = Boolean.TRUE;
				} else {
					fibreFlg = Boolean.FALSE;
				}
			}
			else {
				// Mismatch with the first row's kind raises the same mixed-selection error used by
				// makeMapLuns.
				if(fibreFlg.booleanValue() != ((SJctrPortHostGroupTableKey)rowObj).isFibre()) {
					getLogUty().putlog("makeAddHosts", "both Fibre and iSCSI were selected");
					SJctrError err = new SJctrError(10, 22, 206519);
					SJcException exp = err.createException();
					throw exp;
				}
			}
			selectList.add(rowObj);
		}

		Map<String, List<?>> param = new HashMap<String, List<?>>();

		param.put(SJctrPortHostGroupTableKey.class.getName(), selectList);

		SJctrRelatedDispDataObject wizardRelated;

		// Fibre/iSCSIでオブジェクトを分岐
		if(fibreFlg == true) {
			// The early return on an empty selection guarantees fibreFlg is set here, so unboxing
			// it in the test above cannot fail on null. Both wizards receive the same parameter
			// map.
			wizardRelated = createWizard(SJctrAddHostsSubWizard.class, param);
		} else {
			wizardRelated = createWizard(SJctrAddHostsIscsiSubWizard.class, param);
		}

		addUpdateDisp(wizardRelated);
	}

	/**
	 * Create Alt Paths選択時、ウィザード呼び出しを行う.
	 * @param event
	 * @param dstModel
	 */
	private void makeCreateAltPaths(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		if (selectedRowList.size() == 0) {
			getLogUty().putlog("makeCreateAltPaths", "not selected");
			return;
		}

		// 単一選択
		SJctrPortHostGroupTableKey tableKey = (SJctrPortHostGroupTableKey)selectedRowList.get(0);

		// FC/iSCSIのみ
		if(tableKey.isFibre()) {
			// Only the first selected row is used; any further selected rows are ignored. A Fibre
			// row yields one SJctrCreateAltPathsSelectHG holding its port and a one-element
			// host-group list.
			SJmoPortHostGroupInfo portHostGroup = tableKey.getPortHostGroupInfo();
			SJmoHostGroupInfo hostGroup = tableKey.getHostGroupInfo();

			// WizardInfoの生成
			SJctrCreateAltPathsSelectHG selectHG = new SJctrCreateAltPathsSelectHG();
			// The port number comes from the port-level info while the list element is the
			// host-group info, matching how the iSCSI branch below pairs port and target.
			selectHG.setSPort(portHostGroup.getSPort());
			ArrayList alPortHostGroup = new ArrayList();
			alPortHostGroup.add(hostGroup);
			selectHG.setAlPortHostGroup(alPortHostGroup);

			// 引数情報の生成
	        Map<String, List<?>> param = new HashMap<String, List<?>>();
	        // The parameter key is the class name of the selection object, so the wizard can tell
	        // from which key is present whether it was given a host group or a target.
	        List<SJctrCreateAltPathsSelectHG> selecteList = new ArrayList<SJctrCreateAltPathsSelectHG>(1);
	        selecteList.add(selectHG);
	        param.put(SJctrCreateAltPathsSelectHG.class.getName(), selecteList);

			// ウィザード起動
			SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrCreateAltPathsSubWizard.class, param);
			addUpdateDisp(wizardRelated);
		} else {
			// The iSCSI branch mirrors the Fibre one, giving a one-element target list and the
			// class name of SJctrCreateAltPathsSelectIT as the key.
			SJmoPortIscsiTargetInfo portIscsiTarget = tableKey.getPortIscsiTargetInfo();
			SJmoIscsiTargetInfo iscsiTarget = tableKey.getIscsiTargetInfo();

			// WizardInfoの生成
			SJctrCreateAltPathsSelectIT selectIT = new SJctrCreateAltPathsSelectIT();
			selectIT.setSPort(portIscsiTarget.getSPort());
			ArrayList alPortIscsiTarget = new ArrayList();
			alPortIscsiTarget.add(iscsiTarget);
			selectIT.setAlPortIscsiTarget(alPortIscsiTarget);

			// 引数情報の生成
	        Map<String, List<?>> param = new HashMap<String, List<?>>();
	        List<SJctrCreateAltPathsSelectIT> selecteList = new ArrayList<SJctrCreateAltPathsSelectIT>(1);
	        selecteList.add(selectIT);
	        param.put(SJctrCreateAltPathsSelectIT.class.getName(), selecteList);

			// ウィザード起動
			SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrCreateAltPathsSubWizard.class, param);
			addUpdateDisp(wizardRelated);
		}
	}

	/**
	 * Exist Host Groups選択時、Delete Host Groups選択時にウィザード呼び出しを行う.
	 */
	private void makeDeleteHG(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		if (selectedRowList.size() == 0) {
			getLogUty().putlog("makeDeleteHG", "not selected");
			return;
		}

		// Collects a port and host-group index for each row; the wizard gets them under the
		// literal key SELECTDELHG.
		List<SJctrPortHGIndex> selecteList = new ArrayList<SJctrPortHGIndex>(selectedRowList.size());
		for (Object selectedRow : selectedRowList) {
			SJctrPortHostGroupTableKey tableKey = (SJctrPortHostGroupTableKey)selectedRow;
			// Any iSCSI row aborts deletion with error 206517 before a wizard is created, so host
			// groups are deleted only when every selected row is Fibre.
			if (tableKey.isFibre() == false) {
				// iSCSIは削除処理実行させない
				getLogUty().putlog("makeDeleteHG", "selected row is iSCSI");
				SJctrError err = new SJctrError(10, 22, 206517);
				SJcException exp = err.createException();
				throw exp;
			}

			SJmoPortHostGroupInfo portHostGroup = tableKey.getPortHostGroupInfo();
			SJmoHostGroupInfo hostGroup = tableKey.getHostGroupInfo();

			// WizardInfoの生成
			SJctrPortHGIndex portHGIndex = new SJctrPortHGIndex();
			// Port comes from the port-level info and the host-group number from the host-group
			// info, the same pair makeMapLuns builds from the host-group info alone.
			portHGIndex.setPort(portHostGroup.getSPort());
			portHGIndex.setHostGroup(hostGroup.getSHostGroup());
			selecteList.add(portHGIndex);
		}

        Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put("SELECTDELHG", selecteList);

		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrDelHGSubWizard.class, param);
		addUpdateDisp(wizardRelated);
    }

	/**
	 * Exist TargetにてDelete iSCSI Targets選択時にウィザード呼び出しを行う.
	 */
	protected void makeDeleteIT(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		// Protected so a subclass with its own table model can reuse or override this handler; it
		// still reads the model under KEY_TABLE.
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		if (selectedRowList.size() == 0) {
			getLogUty().putlog("makeDeleteITs", "not selected");
			return;
		}

		ArrayList<Object> paramList = new ArrayList<Object>(selectedRowList.size());

		// Fibre rows throw error 206518. The catch below handles only CloneNotSupportedException,
		// so that error still leaves the method.
		for (Object rowObj : selectedRowList) {
			SJctrPortHostGroupTableKey tableKey = (SJctrPortHostGroupTableKey)rowObj;

			try {
				if(tableKey.isFibre()) {
					getLogUty().putlog("makeDeleteITs", "selected row is Fibre");
					SJctrError err = new SJctrError(10, 22, 206518);
					SJcException exp = err.createException();
					throw exp;
				}
				
				// The wizard gets clones of the target info rather than the row's own objects. If
				// a clone fails, the exception is swallowed and that row is left out of the list.
				paramList.add((SJmoIscsiTargetInfo)tableKey.getIscsiTargetInfo().clone());
			} catch(CloneNotSupportedException e) {
				// 必ず実装されているため処理なし
			}
		}

		Map<String, List<?>> param = new HashMap<String, List<?>>();

		param.put(KEY_SELECTED_ISCSI_TARGETS, paramList);

		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrDeleteIscsiTargetsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}


	/**
	 * Exist Target選択時、Add CHAP Users選択時の処理を実行する.
	 */
	protected void makeAddChapUser(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		// Like the delete handler, every row must be iSCSI. Here, though, the row's own
		// target-info objects are passed without cloning.
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		if (selectedRowList.size() == 0) {
			getLogUty().putlog("makeAddChapUsers", "not selected");
			return;
		}

		ArrayList<Object> paramList = new ArrayList<Object>(selectedRowList.size());

		for (Object rowObj : selectedRowList) {
			SJctrPortHostGroupTableKey tableKey = (SJctrPortHostGroupTableKey)rowObj;

			if(tableKey.isFibre()) {
				getLogUty().putlog("makeAddChapUsers", "selected row is Fibre");
				SJctrError err = new SJctrError(10, 22, 206518);
				SJcException exp = err.createException();
				throw exp;
			}

			SJmoIscsiTargetInfo itInfo = tableKey.getIscsiTargetInfo();

			// Order of the list follows the table's selected-row order.
			paramList.add(itInfo);
		}

		Map<String, List<?>> param = new HashMap<String, List<?>>();

		// Shares KEY_SELECTED_ISCSI_TARGETS with the edit and delete handlers, so the CHAP wizard
		// reads the same key for its targets.
		param.put(KEY_SELECTED_ISCSI_TARGETS, paramList);

		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAddChapUsersSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	/**
	 * Exist Target選択時、Remove CHAP Users from Targets選択時の処理を実行する.
	 */
	protected void makeRemoveTargetChapUser(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {
		// Same validation and parameter shape as makeAddChapUser; only the wizard class differs.
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		if (selectedRowList.size() == 0) {
			getLogUty().putlog("makeRemoveChapUsers", "not selected");
			return;
		}

		ArrayList<Object> paramList = new ArrayList<Object>(selectedRowList.size());

		for (Object rowObj : selectedRowList) {
			SJctrPortHostGroupTableKey tableKey = (SJctrPortHostGroupTableKey)rowObj;

			// One Fibre row in the selection rejects the whole removal.
			if(tableKey.isFibre()) {
				getLogUty().putlog("makeRemoveChapUsers", "selected row is Fibre");
				SJctrError err = new SJctrError(10, 22, 206518);
				SJcException exp = err.createException();
				throw exp;
			}

			SJmoIscsiTargetInfo itInfo = tableKey.getIscsiTargetInfo();

			paramList.add(itInfo);
		}

		Map<String, List<?>> param = new HashMap<String, List<?>>();

		param.put(KEY_SELECTED_ISCSI_TARGETS, paramList);

		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrRemoveChapTargetUsersSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	/**
	 * Exist Host Group選択時、Edit Asymmetric Access States選択時にウィザード呼び出しを行う.
	 */
	private void makeEditAsymmetricAccessState(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		// Follows the pattern of makeEditHGs: Fibre rows only, with the table keys passed under
		// the class-name key.
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		if (selectedRowList.size() == 0) {
			getLogUty().putlog("makeEditAsymmetricAccessState", "not selected");
			return;
		}

		ArrayList<Object> selectList = new ArrayList<Object>(selectedRowList.size());

		// 選択された行のPort Host Group TableKeyをListへ追加
		// Fibre確認
		for (Object rowObj : selectedRowList) {
			SJctrPortHostGroupTableKey tableKey = (SJctrPortHostGroupTableKey)rowObj;
			// iSCSI rows are rejected with the same error code as host-group edit and delete.
			if(tableKey.isFibre() == false) {
				getLogUty().putlog("makeEditAsymmetricAccessState", "selected row is iSCSI");
				SJctrError err = new SJctrError(10, 22, 206517);
				SJcException exp = err.createException();
				throw exp;
			}
			selectList.add(rowObj);

		}

		Map<String, List<?>> param = new HashMap<String, List<?>>();

		// The rows themselves are passed, so the wizard sees every field of the selected table
		// key.
		param.put(SJctrPortHostGroupTableKey.class.getName(), selectList);

		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditAsymmetricAccessStatesSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

    /**
     * 選択アイテムを取得する.
     */
	@Override
	public SJctrLaunchDispItem getSelectionItem() {
		// テーブル行の選択状況を取得
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		// Builds the description of the selected rows that another screen uses when launched from
		// this one.
		List<Object> selectedRowList = table.getSelectedRowData();
		int selectListSize = selectedRowList.size();

		// With no selection, returns one entry whose Port value and group label are null instead
		// of an empty item.
		if (selectListSize == 0) {
			getLogUty().putlog("getSelectionItem", "not selected");
			SJctrLaunchDispItem dispSelItem = new SJctrLaunchDispItem(STR_DISP_ID, 1);
			SJctrLaunchDispItem.SelItem selItem = dispSelItem.new SelItem("Port", null);
			SJctrLaunchDispItem.SelItem[] selItemList = {selItem};
			dispSelItem.addSelItemEx(null, null, selItemList);
			return dispSelItem;
		}

		// Nameソート用List
		ArrayList<String> sortlist = new ArrayList<String>();
		// Name:HashMap{Name:String, Port:SelItem[]}
		HashMap allItemMap = new HashMap();

		// テーブル情報からDispItemを生成
		SJctrLaunchDispItem dispSelItem = new SJctrLaunchDispItem(STR_DISP_ID, selectListSize);

		// Port情報取得 (テーブルモデルのデータを取得)
		List<?> portList = (List<?>) table.getBasicDataList(SJmoGetPortDetail.class);

		// Each row gets a host-group name and a Port SelItem array, stored in its own map under a
		// sort key.
		for (Object selectRow : selectedRowList) {
			SJctrPortHostGroupTableKey portHG = (SJctrPortHostGroupTableKey)selectRow;
			SJmoHostGroupInfo portHGInfo = portHG.getHostGroupInfo();

			// Raw HashMap keyed by KEY_NAME and KEY_PORT; values are a String and a SelItem array,
			// cast back when read below.
			HashMap itemMap = new HashMap();

			// Host Group Name組み立て
			String hgName = SJctrComUtility.toHexString(portHGInfo.getSHostGroup(), 2, true)
											+ STR_SEPARATOR
											+ portHGInfo.getStrHostgroupNickName();
			// The name is the host-group number in hex, padded per toHexString's arguments, then
			// the separator and the nickname.
			itemMap.put(KEY_NAME, hgName);

			// PortName組み立て
			String portID = "";
			// A linear scan finds the first port detail whose port number equals the row's; only
			// its display name is used.
			if (portList != null) {
				Iterator ite = portList.iterator();
				while(ite.hasNext()) {
					SJmoPortDetail ptDetail = (SJmoPortDetail)ite.next();
					if (ptDetail.getSPort() != portHGInfo.getSPort()) {
						continue;
					}

					// portID is kept for the sort key, so rows of the same port group together
					// after sorting.
					portID = ptDetail.getStrPortDisplayName();

					SJctrLaunchDispItem.SelItem selItem = dispSelItem.new SelItem("Port", portID);
					SJctrLaunchDispItem.SelItem[] selItemList = {selItem};
					itemMap.put(KEY_PORT, selItemList);

					break;
				}
				// If no port detail matched, the row still gets a Port entry, with a null value,
				// so every map has a KEY_PORT array.
				Object obj = itemMap.get(KEY_PORT);
				if (obj == null) {
					getLogUty().putlog("getSelectionItem", "SJmoPortDetail not found");
					// 該当する物理ポートが見つからない場合
					SJctrLaunchDispItem.SelItem selItem = dispSelItem.new SelItem("Port", null);
					SJctrLaunchDispItem.SelItem[] selItemList = {selItem};
					itemMap.put(KEY_PORT, selItemList);
				}
			}
			else {
				// A missing port list is handled like an unmatched port: null Port value, and
				// portID stays empty.
				getLogUty().putlog("getSelectionItem", "getBasicDataList(SJmoGetPortDetail.class) failed");
				// 物理ポート情報が取得できない場合
				SJctrLaunchDispItem.SelItem selItem = dispSelItem.new SelItem("Port", null);
				SJctrLaunchDispItem.SelItem[] selItemList = {selItem};
				itemMap.put(KEY_PORT, selItemList);
			}

			// 文字列ソート・リストに追加
			String sortName = portID + STR_SEPARATOR + hgName;
			// The sort key is port display name, separator, then host-group name. For example,
			// port "X" and host group "00:a" give "X:00:a".
			sortlist.add(sortName);
			// Rows with the same sort key share one map entry, holding the later row's data. That
			// entry is added once for each occurrence of the key in the sorted list.
			allItemMap.put(sortName, itemMap);
		}

		//------------------------------------------------
		// ソート後データを文字列化し、DispItemに格納する。
		//------------------------------------------------
		Collections.sort(sortlist);

		// Items are added in ascending string order of the sort keys, not in selection order.
		for (String selectRow : sortlist) {
			HashMap itemMap = (HashMap)allItemMap.get(selectRow);
			// Each entry is labelled "Host Group" with the assembled name and carries the port
			// SelItem array built above.
			dispSelItem.addSelItemEx("Host Group", (String)itemMap.get(KEY_NAME),(SJctrLaunchDispItem.SelItem[])itemMap.get(KEY_PORT));
		}

		// The item was sized by the selection count when created, and each sorted key adds one
		// entry.
		return dispSelItem;

	}

	/**
	 * 独自情報取得のためGetDirectをオーバーライド、ポート属性情報を取得する.
	 * @return GetDirectセット
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Starts from the parent's set of data requests so that its fetches still run, then adds
		// one more.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// ポート属性情報を取得する
		SJmoGetKind_IF  kind   = new SJmoGetPortAttributeInfo();
		// Null range and filter list are passed with the port-attribute kind, so no range or
		// filter is given for that fetch.
		SJmoGetRange_IF range =   null;
		List<SJmoSearchTerm_IF> filterList = null;

		SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
		// Whether the added request merges with an existing one depends on how
		// SJctrGetDirectWrapper defines equality, since the container is a Set.
		set.add(new SJctrGetDirectWrapper(direct));

		// Returns the same set object the parent supplied, now with the extra request in it.
		return set;
	}

}
