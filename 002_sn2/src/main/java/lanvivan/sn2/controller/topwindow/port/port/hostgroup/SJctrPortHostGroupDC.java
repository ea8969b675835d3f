/*
 * Controller for a single port's host-group screen. It registers a port summary model, a
 * host-group table model and an action-menu model under string keys. It then maps each notify
 * state to a handler that reads the table model's selected rows, packs them into a parameter map,
 * builds the matching sub-wizard with createWizard and queues it with addUpdateDisp. It also adds
 * a port attribute fetch to the parent's set of direct data requests.
 */
package lanvivan.sn2.controller.topwindow.port.port.hostgroup;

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
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupDC;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortDetailSummaryModel;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;
import lanvivan.sn2.controller.wizard.lunm.addhosts.SJctrAddHostsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHGIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.createaltpaths.SJctrCreateAltPathsSelectHG;
import lanvivan.sn2.controller.wizard.lunm.createaltpaths.SJctrCreateAltPathsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.createhgs.SJctrCreateHostGroupsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.delhg.SJctrDelHGSubWizard;
import lanvivan.sn2.controller.wizard.lunm.editaluastate.SJctrEditAsymmetricAccessStatesSubWizard;
import lanvivan.sn2.controller.wizard.lunm.edithgs.SJctrEditHGSubWizard;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLUNsSubWizard;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;

public class SJctrPortHostGroupDC extends SJctrPortSelectDC {

	/**
	 * Passed to the parent constructor as this screen's display id.
	 */
	public static final int DISP_ID = 1798;		// dispid裏番号

	/**
	 * 	ホストグループ リスト表のキー
	 */
	public final static String KEY_TABLE = "COM_TABLE";

	/**
	 * 	ポートサマリーのキー
	 */
	public final static String KEY_SUMMARY = "COM_SUMMARY";

	/**
	 * アクションメニューのキー
	 */
	public final static String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * Every selection-based handler below looks up KEY_TABLE and casts the result to
	 * SJctrTableDataModel, so the table model must stay registered under that key and must be a
	 * table model.
	 */
	protected void initDataObjectModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrPortDetailSummaryModel());
		SJctrPortHostGroupsTableModel tableModel = new SJctrPortHostGroupsTableModel();

		addDataObjectModel(KEY_TABLE, tableModel);
		addDataObjectModel(KEY_ACTION_MENU, new SJctrPortHostGroupActionMenuModel());

	}

    /**
     * A message carrying one of these states runs the handler bound to it in initListener; the
     * handler reads the current table selection when the message arrives.
     */
    public static enum PORT_HG_NOTIFY_STATE implements SJctrNotifyState {
        MAKE_CREATEHG,
        MAKE_MAP_LUNS,
        MAKE_ADDHOSTS,
        MAKE_DELETEHOSTGROUPS,
        MAKE_CREATEALTPATHS,
        MAKE_EDITHG,
        MAKE_EDITASYMMETRICACCESSSTATE
    }

    /**
     * The models are added before the listeners, so by the time any handler can fire,
     * getDataObjectModel(KEY_TABLE) returns the host-group table.
     */
    public SJctrPortHostGroupDC() throws SJcException {
		super(DISP_ID);
		initDataObjectModel();
		initListener();
	}

    /**
     * Each anonymous listener ignores its own logic and forwards the event and destination model
     * to a private make method.
     */
    private void initListener() {
        this.addMessageEventListener(PORT_HG_NOTIFY_STATE.MAKE_CREATEALTPATHS, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeCreateAltPaths(event, dstModel);
            }
        });
        this.addMessageEventListener(PORT_HG_NOTIFY_STATE.MAKE_DELETEHOSTGROUPS, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeDeleteHG(event, dstModel);
            }
        });

        this.addMessageEventListener(PORT_HG_NOTIFY_STATE.MAKE_CREATEHG, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeCreateHGs(event, dstModel);
            }
        });

        this.addMessageEventListener(PORT_HG_NOTIFY_STATE.MAKE_MAP_LUNS, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeMapLuns(event, dstModel);
            }
        });

        this.addMessageEventListener(PORT_HG_NOTIFY_STATE.MAKE_ADDHOSTS, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeAddHosts(event, dstModel);
            }
        });

        this.addMessageEventListener(PORT_HG_NOTIFY_STATE.MAKE_EDITHG, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeEditHGs(event, dstModel);
            }
        });

        // This binding is keyed on SJctrHostGroupDC's state enum rather than PORT_HG_NOTIFY_STATE,
        // so a sender must post that enum's constant to reach makeEditAsymmetricAccessState.
        this.addMessageEventListener(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_EDITASYMMETRICACCESSSTATE, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeEditAsymmetricAccessState(event, dstModel);
            }
        });
    }

    /**
     * An empty selection is logged and no wizard is opened. Otherwise only row 0 is used: with
     * three rows selected, just the first row's port and host group reach the wizard.
     */
    private void makeCreateAltPaths(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
        List<Object> selectedRowList = table.getSelectedRowData();
        if(selectedRowList.size() == 0) {
            // 未選択時
            getLogUty().putlog("makeCreateAltPaths", "not selected");
            return;
        }
        SJctrPortHostGroupTableKey tableKey = (SJctrPortHostGroupTableKey) selectedRowList.get(0);
        SJmoPortHostGroupInfo portHostGroup = tableKey.getPortHostGroupInfo();
        SJmoHostGroupInfo hostGroup = tableKey.getHostGroupInfo();
        // 複数行選択時も先頭行のHGのみを対象とする
        SJctrCreateAltPathsSelectHG selectHG = new SJctrCreateAltPathsSelectHG();

        selectHG.setSPort(portHostGroup.getSPort());
        // The one-element list holds the host group info, and the port comes separately from the
        // port-host-group info of the same row.
        ArrayList alPortHostGroup = new ArrayList();
        alPortHostGroup.add(hostGroup);
        selectHG.setAlPortHostGroup(alPortHostGroup);

        // The wizard receives a single-element list of SJctrCreateAltPathsSelectHG, stored under
        // that class's fully qualified name.
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        List<SJctrCreateAltPathsSelectHG> selecteList = new ArrayList<SJctrCreateAltPathsSelectHG>(1);

        selecteList.add(selectHG);
        param.put(SJctrCreateAltPathsSelectHG.class.getName(), selecteList);

        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrCreateAltPathsSubWizard.class, param);
        addUpdateDisp(wizardRelated);
    }

    /**
     * Unlike the alternate-path case, every selected row is passed on, in the order the table
     * returns them. An empty selection logs and returns without opening the wizard.
     */
    private void makeDeleteHG(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
        List<Object> selectedRowList = table.getSelectedRowData();
        if(selectedRowList.size() == 0) {
            // 未選択時
            getLogUty().putlog("makeCreateAltPaths", "not selected");
            return;
        }

        List<SJctrPortHGIndex> selecteList = new ArrayList<SJctrPortHGIndex>(selectedRowList.size());
        for(Object selectedRow : selectedRowList) {
            SJctrPortHostGroupTableKey tableKey = (SJctrPortHostGroupTableKey) selectedRow;
            SJmoPortHostGroupInfo portHostGroup = tableKey.getPortHostGroupInfo();

            SJmoHostGroupInfo hostGroup = tableKey.getHostGroupInfo();

            SJctrPortHGIndex portHGIndex = new SJctrPortHGIndex();

            // The port number comes from the port-host-group info and the host group number from
            // the host-group info of the same table key.
            portHGIndex.setPort(portHostGroup.getSPort());
            portHGIndex.setHostGroup(hostGroup.getSHostGroup());
            selecteList.add(portHGIndex);

        }

        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // The delete wizard gets the indexes under the literal key "SELECTDELHG".
        param.put("SELECTDELHG", selecteList);

        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrDelHGSubWizard.class, param);
        addUpdateDisp(wizardRelated);

    }

    /**
     * Needs no table selection. The port comes from getSelectPort in the parent, and the wizard
     * gets a one-element list of SJmoPortIndex under "KEY_SELECT_PORT_INDEX".
     */
    private void makeCreateHGs(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        short sPort = getSelectPort();

        SJmoPortIndex portIndex = new SJmoPortIndex();
        portIndex.setSPort(sPort);

        List<SJmoPortIndex> comList = new ArrayList<SJmoPortIndex>();
        comList.add(portIndex);
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put("KEY_SELECT_PORT_INDEX", comList);

        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrCreateHostGroupsSubWizard.class, param);
        addUpdateDisp(wizardRelated);

    }

    /**
     * There is no empty-selection check here. With zero rows, an empty list is stored under
     * "KEY_SELECT_HG_INDEX" and the wizard is still created.
     */
    private void makeMapLuns(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        // リスト表の選択行をデータモデルから取得
        SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
        List<Object> selectedRowList = table.getSelectedRowData();
        getLogUty().putlog("makeMapLuns", "Selected row = " + selectedRowList.size());
        // Luウィザード用パラメータリスト
        ArrayList<Object> paramList = new ArrayList<Object>(selectedRowList.size());
        for (Object rowObj : selectedRowList) {
            SJctrPortHostGroupTableKey tableKey = (SJctrPortHostGroupTableKey) rowObj;
            SJmoHostGroupInfo hgInfo = tableKey.getHostGroupInfo();
            SJctrPortHGIndex phgIndex = new SJctrPortHGIndex();
            // Both the port and the host group number are read from the host-group info here, not
            // from the port-host-group info as in makeDeleteHG.
            phgIndex.setPort(hgInfo.getSPort());
            phgIndex.setHostGroup(hgInfo.getSHostGroup());
            paramList.add(phgIndex);
        }
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put("KEY_SELECT_HG_INDEX", paramList);

        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrMapLUNsSubWizard.class, param);
        addUpdateDisp(wizardRelated);
    }

    /**
     * A null map from makePassDataHostGroupTableKey means no row is selected, so the handler only
     * logs and opens nothing.
     */
    private void makeAddHosts(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        Map<String, List<?>> param = makePassDataHostGroupTableKey();

        if(param == null) {
            getLogUty().putlog("makeAddHosts", "not selected");
            return;
        }

        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAddHostsSubWizard.class, param);
        addUpdateDisp(wizardRelated);
    }

    /**
     * Uses the same parameter map as makeAddHosts, so the add-hosts and edit wizards both receive
     * the raw selected table keys under the same key.
     */
    private void makeEditHGs(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        Map<String, List<?>> param = makePassDataHostGroupTableKey();

        if(param == null) {
            getLogUty().putlog("makeEditHGs", "not selected");
            return;
        }

        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditHGSubWizard.class, param);
        addUpdateDisp(wizardRelated);
    }

    /**
     * Builds the same map shape as makePassDataHostGroupTableKey (the key class name mapped to the
     * selected rows), but inlined, with its own empty-selection log.
     */
    private void makeEditAsymmetricAccessState(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
        List<Object> selectedRowList = table.getSelectedRowData();
        if(selectedRowList.size() == 0) {
            // 未選択時
            getLogUty().putlog("makeEditAsymmetricAccessState", "not selected");
            return;
        }

        // The selected row objects are copied one by one into a new list, sized to the selection,
        // in their original order.
        ArrayList<Object> selectList = new ArrayList<Object>(selectedRowList.size());
        for (Object rowObj : selectedRowList) {
            selectList.add(rowObj);
        }

        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put(SJctrPortHostGroupTableKey.class.getName(), selectList);

        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditAsymmetricAccessStatesSubWizard.class, param);
        addUpdateDisp(wizardRelated);
    }

    /**
     * Returns null when nothing is selected. Otherwise it returns a map with one entry:
     * SJctrPortHostGroupTableKey's class name mapped to a new list holding the same row objects in
     * selection order. For example, two selected rows give a list of size 2.
     */
    private Map<String, List<?>> makePassDataHostGroupTableKey() {
        // リスト表の選択行をデータモデルから取得
        SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
        List<Object> selectedRowList = table.getSelectedRowData();

        // 選択行なし時
        if(selectedRowList.size() == 0) {
            return null;
        }

        ArrayList<Object> selectList = new ArrayList<Object>(selectedRowList.size());
        for (Object rowObj : selectedRowList) {
            selectList.add(rowObj);
        }

        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put(SJctrPortHostGroupTableKey.class.getName(), selectList);
        return param;
    }

    /**
     * Starts from the set built by the parent and adds one more request to that same set object
     * before returning it.
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        SJmoGetKind_IF kind = new SJmoGetPortAttributeInfo();	// getするテーブルの種類
        // Both the range and the filter list are left null for this request.
        SJmoGetRange_IF range = null;
        List<SJmoSearchTerm_IF> filterList = null; // 無指定
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        // The direct request is wrapped before it is added, because the set holds
        // SJctrGetDirectWrapper elements.
        set.add(new SJctrGetDirectWrapper(direct));
        return set;
    }
}
