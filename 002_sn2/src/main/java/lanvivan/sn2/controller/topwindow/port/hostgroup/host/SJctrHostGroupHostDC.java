/*
 * Drives the hosts screen for one selected port host group. The constructor registers four data
 * models (summary, hosts table, action menu and summary action menu) under the KEY_ constants,
 * then binds each HG_NOTIFY_STATE value to a handler. Three of the handlers read the selected rows
 * of the KEY_TABLE model; the add-hosts handler instead uses the port and host group selected in
 * the superclass. Each handler packs its input into a map keyed by a class's fully qualified name,
 * builds a sub-wizard with createWizard, and queues it with addUpdateDisp.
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
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupSelectDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupSummaryModel;
import lanvivan.sn2.controller.wizard.lunm.addhosts.SJctrAddHostsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.addtohostgroups.SJctrAddtoHGSubWizard;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.wizard.lunm.edithost.SJctrEditHostSelectData;
import lanvivan.sn2.controller.wizard.lunm.edithost.SJctrEditHostSubWizard;
import lanvivan.sn2.controller.wizard.lunm.removehosts.SJctrRemoveHostsSelectData;
import lanvivan.sn2.controller.wizard.lunm.removehosts.SJctrRemoveHostsSubWizard;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * Selection of the current port and host group comes from SJctrHostGroupSelectDC, which the
 * add-hosts handler and the table model both read.
 */
public class SJctrHostGroupHostDC extends SJctrHostGroupSelectDC{

	// 画面ID
	/** * 	画面ID */
	public static final int DISP_ID = 1800;
	
	// DataObjectModelのキー定義
	/** * 	テーブル定義*/
	public static final String KEY_TABLE 			= "COM_TABLE";
	/** * 	サマリ定義*/
	public static final String KEY_SUMMARY 			= "COM_SUMMARY";
	/** * 	アクションメニュー定義*/
	public static final String KEY_ACTION_MENU 		= "COM_ACTION_MENU";
	/** * 	テーブルサマリアクションメニュー定義*/
	public static final String KEY_SUMACTION_MENU 	= "COM_SUMACTION_MENU";

	/**
	 * データモデル初期化
	 */
	private void initDataModel(){
		addDataObjectModel(KEY_SUMMARY, new SJctrHostGroupSummaryModel());
		
		// This model builds the table rows as SJctrPortHostGroupWwnTableKey objects, which is why
		// the handlers below cast each selected row to that type.
		SJctrHostGroupHostsTableModel tableModel = new SJctrHostGroupHostsTableModel();
		addDataObjectModel(KEY_TABLE, tableModel);
		
		addDataObjectModel(KEY_ACTION_MENU, new SJctrHostGroupHostActionMenuModel());

		// The summary action menu reuses the LDEV summary action menu model class rather than a
		// host group specific one.
		addDataObjectModel(KEY_SUMACTION_MENU, new SJctrLdevSummaryActionMenuModel());
	}
	
	/** * コンストラクタ*/
	public SJctrHostGroupHostDC() throws SJcException{
		// Screen id 1800 identifies this screen to the base controller.
		super(DISP_ID);
		// Models are registered before listeners, and the handlers look the table up later by
		// KEY_TABLE, so the key used here must match the one they read.
		initDataModel();
		initListener();
	}
	

	/**
	 * States fired on this controller by the host action menu; initListener binds each one to
	 * exactly one make* handler, and the constant names must be kept as spelled because they are
	 * referenced elsewhere.
	 */
	public enum HG_NOTIFY_STATE implements SJctrNotifyState{
		/** ホストグループへ追加 */
		MAKE_ADDTOHOSTGROUPS,
		/** 削除 */
		MAKE_REMOVWHOSTS,
		/** 編集 */
		MAKE_EDITHOST,
		/** 増設 */
		MAKE_ADDHOST,
				
	}
	
	/**
	 * 自身内イベントリスナ設定
	 */
	private void initListener(){
		// Every listener just forwards event and dstModel; none of the handlers reads either
		// argument.
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_ADDTOHOSTGROUPS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeAddtoHostGroups(event, dstModel);
			}
		});
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_REMOVWHOSTS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeRemoveHosts(event, dstModel);
			}
		});
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_EDITHOST, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeEditHost(event, dstModel);
			}
		});
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_ADDHOST, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeAddHosts(event, dstModel);
			}
		});

	}
	
	/**
	 * ホストグループ追加時アクション
	 * @param event イベント
	 * @param dstModel イベント元
	 */
	private void makeAddtoHostGroups(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		// 対象テーブルを取得
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		// An empty selection only writes a "not selected" log entry and returns, so no wizard
		// opens.
		List<Object> selectedRowList = table.getSelectedRowData();
		if(selectedRowList.size()==0){
			getLogUty().putlog("makeCreateAltPaths", "not selected");
			return;
		}
		// One WWN per selected row, in selection order, so the list is pre-sized to the row count.
		List<SJmoWwn> selecteList = new ArrayList<SJmoWwn>(selectedRowList.size());

		for (Object selectRow : selectedRowList) {
			// A row that is not a SJctrPortHostGroupWwnTableKey would throw ClassCastException
			// here.
			SJctrPortHostGroupWwnTableKey tableKey = (SJctrPortHostGroupWwnTableKey)selectRow;
			SJmoWwn wwn = tableKey.getWwnInfo();
			selecteList.add(wwn);
		}

		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The wizard input is keyed by the element class's fully qualified name, the same
		// convention every handler in this class uses.
		param.put(SJmoWwn.class.getName(), selecteList);

		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAddtoHGSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ホスト削除時アクション
	 * @param event イベント
	 * @param dstModel イベント元
	 */
	private void makeRemoveHosts(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		// 対象テーブルを取得
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		if(selectedRowList.size()==0){
			getLogUty().putlog("makeCreateAltPaths", "not selected");
			return;
		}
		// Holds a single select data object that carries all selected rows, so this list always
		// has exactly one element.
		List<SJctrRemoveHostsSelectData> selecteList = new ArrayList<SJctrRemoveHostsSelectData>(1);

		SJctrRemoveHostsSelectData selectData = new SJctrRemoveHostsSelectData();
		// Each selected row becomes its own port entry; for example, three WWNs selected in the
		// same host group give three port entries, each holding one host group with one WWN, with
		// no merging.
		List<SJmoPortHostGroupInfo> portHGList = new ArrayList<SJmoPortHostGroupInfo>(selectedRowList.size());
		
        for (Object selectRow : selectedRowList) {
            SJctrPortHostGroupWwnTableKey tableKey = (SJctrPortHostGroupWwnTableKey)selectRow;
            SJmoPortHostGroupInfo tblPortHG = tableKey.getPortHostGroupInfo();
            SJmoHostGroupInfo tblHG = tableKey.getHostGroupInfo();
            SJmoWwn tblWwn = tableKey.getWwnInfo();
            ArrayList<SJmoWwn> wwnList = new ArrayList<SJmoWwn>(1);
            // Fresh objects are built because the table's host group object carries its full WWN
            // list; handing it over directly would pass every WWN of the group, not just the
            // selected one.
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
            // The copied host group gets a WWN list containing only the selected WWN.
            hgInfo.setAlHostGroupWwn(wwnList);
            hgList.add(hgInfo);
            SJmoPortHostGroupInfo portHGInfo = new SJmoPortHostGroupInfo();
            // The port copy keeps only the port number and data mode, and gets the single-entry
            // host group list.
            portHGInfo.setSPort(tblPortHG.getSPort());
            portHGInfo.setIDataMode(tblPortHG.getIDataMode());
            portHGInfo.setAlPortHostGroup(hgList);
            portHGList.add(portHGInfo);
        }
        
        selectData.setData(portHGList);
        selecteList.add(selectData);
        
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrRemoveHostsSelectData.class.getName(), selecteList);

		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrRemoveHostsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}
    
    /**
     * ホスト編集時アクション
     * @param event イベント
     * @param dstModel イベント元
     */
    private void makeEditHost(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
        // 対象テーブルを取得
        SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
        List<Object> selectedRowList = table.getSelectedRowData();
        if(selectedRowList.size()==0){
            getLogUty().putlog("makeCreateAltPaths", "not selected");
            return;
        }
        // As with removal, one select data object goes in a one-element list.
        List<SJctrEditHostSelectData> selecteList = new ArrayList<SJctrEditHostSelectData>(1);

        SJctrEditHostSelectData selectData = new SJctrEditHostSelectData();
        
        // Only the first selected row is edited; any further selected rows are ignored.
        SJctrPortHostGroupWwnTableKey tableKey = (SJctrPortHostGroupWwnTableKey)selectedRowList.get(0);
        SJmoPortHostGroupInfo tblPortHG = tableKey.getPortHostGroupInfo();
        SJmoHostGroupInfo tblHG = tableKey.getHostGroupInfo();
        SJmoWwn tblWwn = tableKey.getWwnInfo();
        // The nested copy is built the same way as in makeRemoveHosts, so the wizard sees one
        // port, one host group and one WWN.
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
        
        // Unlike removal, setData here receives a single port object rather than a list.
        selectData.setData(portHGInfo);
        selecteList.add(selectData);
        
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put(SJctrEditHostSelectData.class.getName(), selecteList);

        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditHostSubWizard.class, param);
        addUpdateDisp(wizardRelated);
    }
	
    /**
	 * ホスト追加時アクション
	 * @param event イベント
	 * @param dstModel イベント元
	 */
	private void makeAddHosts(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){

		// The table selection is not used, so this works even when no host row is selected.
		ArrayList<Object> selectList = new ArrayList<Object>(0);

		short sPort = getSelectPort();
		short sHostGroup = getSelectHostGroup();
		// The port object gets only its port number and no host group list; the host group object
		// gets only its port and host group numbers.
		SJmoPortHostGroupInfo newPtHg = new SJmoPortHostGroupInfo();
		newPtHg.setSPort(sPort);

		SJmoHostGroupInfo newHg = new SJmoHostGroupInfo();
		newHg.setSPort(sPort);
		newHg.setSHostGroup(sHostGroup);

		// The one key built here identifies the target host group for the add-hosts wizard.
		SJctrPortHostGroupTableKey ptHgTableKey
		 = new SJctrPortHostGroupTableKey(newPtHg, newHg);
		selectList.add(ptHgTableKey);

		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrPortHostGroupTableKey.class.getName(), selectList);

		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAddHostsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}
}
