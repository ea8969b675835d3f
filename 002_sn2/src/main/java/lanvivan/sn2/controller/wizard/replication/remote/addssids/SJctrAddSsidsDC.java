/*
 * Runs the single data page of a wizard that adds one SSID to an existing remote connection.
 * Before the page opens, checkStartData makes sure a selected connection was handed over.
 * checkConstructData then reads the replication, subsystem, port and resource group data that
 * getModelDirect asked for, refuses connections that cannot take another SSID, and fills the local
 * system, remote system and remote path panels. While the page is open, the remove and add SSID
 * messages rebuild SSID panels and refresh the footer. At the end, checkEndData packs the
 * resulting SSID lists and the cached RCU info into confirm data, which it stores in the cache.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addssids;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteConnectionUtility;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrLocalStorageSysDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemotePathDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemoteSSIDDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemoteStorageSysDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**************************************************************************/
/**
 * ssid追加用ウィザードのデータコントローラ
 *
 */
/**************************************************************************/
public class SJctrAddSsidsDC extends SJctrWizardDataController {

    /** ディスプレイID:ADD_SSID */
    private static final int DISP_ID = 17831425;

    /** ディスプレイタイトル:ADD_SSID */
    private static final String DISP_TITLE = "ADD_SSIDS";

    /**データモデルキー:選択行モデル*/
    private static final String KEY_SELECT_INDEX_MODEL = "COM_SELECT_INDEX_MODEL";
    /**データオブジェクトキー:選択行インデックス*/
    private static final String KEY_SELECT_INDEX = "COM_SELECT_INDEX";


    /**キャッシュキー:選択済みRCU情報*/
    private static final String KEY_SELECTED_RCU_INFO = "COM_SELECTED_RCU_INFO";
  	/**
  	 * SSID追加画面用メッセージ状態.
  	 */
  	private enum ADD_SSID_MSG implements SJctrNotifyState {
  		/**
  		 * Fired by the select index model's listener once a row index is stored, and handled in
  		 * initListener by removeSSIDAction.
  		 */
  		PUSH_REMOVE_SSID
  	}


    //========================================
    // 初期化
    //========================================
	/**
	 * コンストラクタ.
	 */
    public SJctrAddSsidsDC() {
        // Data models are registered before message handlers, so every model the handlers look up
        // by key is already in place before either handler is registered.
        super(DISP_ID);
        initDataModel();
        initListener();
    }

	/**
	 * ダイアログ タイトル子文字列の生成.
	 * @return ダイアログ タイトル
	 */
	@Override
	public String getDispName() {
        // The title is looked up as guidance text under the ADD_SSIDS key rather than shown as is.
        String dispName = getComUtility().getGuidance( DISP_TITLE );
		return dispName;
	}

	/*****************************************************************************/
	/**
	 * データモデルの追加(データモデル追加時に毎回実装すること)
	 */
	private void initDataModel () {

        // The local system, remote system and remote path models stay empty here and are filled in
        // checkConstructData; the remote system model also declares the PUSH_ADD_SSID message
        // handled in initListener.
        SJctrLocalStorageSysDataModel localSysModel = new SJctrLocalStorageSysDataModel();
        this.addDataObjectModel( "COM_LOCAL_STORAGE_SYS_PANEL", localSysModel );

        SJctrRemoteStorageSysDataModel remoteSysModel = new SJctrRemoteStorageSysDataModel();
        this.addDataObjectModel( "COM_REMOTE_STORAGE_SYS_PANEL", remoteSysModel );

        SJctrRemotePathDataModel remotePathModel = new SJctrRemotePathDataModel();
        this.addDataObjectModel( "COM_REMOTE_PATHS_PANEL", remotePathModel );

        SJctrSimpleDataModel selectIndexModel = new SJctrSimpleDataModel();
        // The listener copies a posted row index into this same model's managed data and then
        // fires PUSH_REMOVE_SSID, so removeSSIDAction reads the index that triggered it. An object
        // that is not a data object, or one that carries no index, is ignored and fires nothing.
        selectIndexModel.addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObject) {
				if (setObject instanceof SJctrDataObject) {
					SJctrDataObject data = (SJctrDataObject) setObject;
					Integer index = (Integer) data.getData(KEY_SELECT_INDEX);
					if (index != null) {
						SJctrSimpleDataModel selectIndexModel =
								(SJctrSimpleDataModel) getDataObjectModel(KEY_SELECT_INDEX_MODEL);
						selectIndexModel.getManageData().setData( KEY_SELECT_INDEX, index );
						SJctrAddSsidsDC.this.fireMessageEvent( ADD_SSID_MSG.PUSH_REMOVE_SSID );
					}
				}
			}
        });
        this.addDataObjectModel( KEY_SELECT_INDEX_MODEL, selectIndexModel );

        this.addDataObjectModel( "COM_FOOTER", new SJctrFooterDataModel() );
	}

	/*****************************************************************************/
	/**
	 * メッセージイベントリスナーの登録
	 */
	private void initListener () {
        // Removing an SSID first sets the finish change check flag on the event source's
        // controller; checkEndData resets this flag to false after storing confirm data.
        this.addMessageEventListener(ADD_SSID_MSG.PUSH_REMOVE_SSID, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		        SJctrRemoteReplicationUtility.setFinishChangeCheck( event.getSource().getDataController(), true );
				removeSSIDAction( event, dstModel);
			}
		});

        // The add message is a type declared by the remote storage system model; its handler
        // appends one SSID panel.
        this.addMessageEventListener(SJctrRemoteStorageSysDataModel.REMOTE_SYS_MSG.PUSH_ADD_SSID, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				addSSIDAction( event, dstModel);
			}
		});
	}


	/*****************************************************************************/
	/**
	 * 下請けに要求するModelリストを返す
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect () {
		// Adds four direct fetch requests to those of the superclass, each with a null range and
		// an empty filter list: remote replication manager info, subsystem info, port details and
		// all resource groups. checkConstructData reads each of these results back through the
		// replication utility getters.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
	    {
	    	SJmoGetKind_IF kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
	        SJmoGetRange_IF range = null;
	        ArrayList<SJmoSearchTerm_IF>
	        filterList = new ArrayList<SJmoSearchTerm_IF>();
	        SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList );
	    	set.add(new SJctrGetDirectWrapper( direct ));
	    }
	    {
	    	SJmoGetKind_IF kind = new SJmoGetSubsystemInfo();
	        SJmoGetRange_IF range = null;
	        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
	        SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList );
	    	set.add(new SJctrGetDirectWrapper( direct ));
	    }
	    {
	    	SJmoGetKind_IF kind = new SJmoGetPortDetail();
	        SJmoGetRange_IF range = null;
	        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
	        SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList );
	    	set.add(new SJctrGetDirectWrapper( direct ));
	    }
	    {
	    	SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
	        SJmoGetRange_IF range = null;
	        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
	        SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList );
	    	set.add(new SJctrGetDirectWrapper( direct ));
	    }

		return set;
	}

    /**
	 * Wizardの起動時に必要なDataチェック処理、
	 * 起動の継続を判断する。
	 */
    @Override
    public boolean checkStartData() {

    	// ret is returned unchanged; each failed check ends by throwing instead of returning
    	// false.
    	boolean ret = true;

		// Reads the list under the same key that the item select listener puts in its wizard
		// parameter map.
		List<?> viewDataList =
				this.getProxy().getCache("KEY_REMOTE_SELECTED_CONNECTION");

		// A missing list, an empty list and a null first element are logged with different
		// messages but all raise the same error.
		if ( null == viewDataList ) {
			this.logUty.putlog( "checkStartData", "Inherited list data is null." );
		    SJctrError err = new SJctrError(
		    		210,
		    		22,
		    		107001 );
	    	SJcException exp = err.createException();
	    	throw exp;
		}

		if ( 0 == viewDataList.size() ) {
			this.logUty.putlog( "checkStartData", "Size of inherited list data is zero." );
		    SJctrError err = new SJctrError(
		    		210,
		    		22,
		    		107001 );
	    	SJcException exp = err.createException();
	    	throw exp;
		}

		if ( null == viewDataList.get(0) ) {
	        this.logUty.putlog( "checkStartData", "Information of selected RCU is null." );
	        SJctrError err = new SJctrError(
	        		210,
		    		22,
		    		107001 );
	        SJcException exp = err.createException();
	        throw exp;
		}

        return ret;
    }

	/**
	 * Wizardの起動時に必要なDataをセットする。
	 * 起動の継続を判断する(起動の継続可否はcheckStartData()またはコンストラクタで済ませておく)。
	 */
    @Override
    public boolean checkConstructData() {

        try {
	        // The fetched results are read first; any SJcException from these reads or from the
	        // checks below is caught at the end and rethrown after conversion with 107002.
	        SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr =
	        		SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);

    		SJmoSubsystemInfo subsysInfo =
    				SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);

    		List<SJmoPortDetail> portDtlList =
        			SJctrReplicationUtility.getSJmoPortDetail(this);

    		List<SJmoRSGgetAllRsgs> allRsgInfoList =
        			SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);

    		// The single resource group entry picked from the list feeds the resource group
    		// utility used in the port check below.
    		SJmoRSGgetAllRsgs allRsgInfo =
    				SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(this, allRsgInfoList);

    		/** 選択済みrcuinfoリストの設定 **/
    		List<?> viewDataList =
    				this.getProxy().getCache("KEY_REMOTE_SELECTED_CONNECTION");
    		// The handed-over connections are matched against the freshly fetched manager data,
    		// and only the first match is used from here on, both for the checks and for filling
    		// the panels.
    		List<SJmoRemoteReplicationRCUInfo> selectedRCUInfoList =
    				SJctrRemoteReplicationUtility.checkAndGetExistConnectionInfo(
    						(List<SJmoRemoteReplicationRCUInfo>)viewDataList, mrcuInfoMgr);
    		SJmoRemoteReplicationRCUInfo selectedRCUInfo = selectedRCUInfoList.get(0);

    		/** 選択済みrcuinfoは1つ、その選択済みrcu情報をキャッシュへ登録 **/
    		this.putCache( KEY_SELECTED_RCU_INFO, selectedRCUInfoList );

    		/** ローカルポートにrs有無チェック **/
            SJctrResourceGroupUtility rsgUtil =
            		new SJctrResourceGroupUtility(
            				this.getOwner(), allRsgInfo );
    		// The add is refused in four cases, each with its own error code: the local port lacks
    		// the resource check, the connection's CU free value is not zero, it already has four
    		// or more SSIDs, or it has fewer paths than its minimum.
    		if ( false == SJctrRemoteReplicationUtility.
    				hasRcuPortRs(selectedRCUInfo, rsgUtil) ) {
    	        this.logUty.putlog(
    	        		"checkConstructData",
    	        		"Can't add ssid because local port don't have resource authorization exist.");
				SJctrError err = new SJctrError(
						210,
						22,
						206041 );
    			SJcException exp = err.createException();
    			throw exp;
    		}

    		/** 選択したrcuが、CUタイプでないのなら設定できない**/
    		if ( selectedRCUInfo.getICUFree() != 0) {
    	        this.logUty.putlog(
    	        		"checkConstructData",
    	        		"Can't add ssid because connection type selected connection is not cu.");
				SJctrError err = new SJctrError(
						210,
						22,
						206054 );
    			SJcException exp = err.createException();
    			throw exp;
    		}

    		/** rcuに既に４つssidが設定されているのであれば設定できない **/
    		 if ( 4 <= selectedRCUInfo.getINumofSSID() ) {
    	        // For example, a connection with three SSIDs passes and gets a fourth input field;
    	        // one with four is refused here.
    	        this.logUty.putlog(
    	        		"checkConstructData",
    	        		"Can't add ssid because max ssids already has be set.");
				SJctrError err = new SJctrError(
						210,
						22,
						206053 );
    			SJcException exp = err.createException();
    			throw exp;
    		}

    		/** 設定されている、リモートパス数が最小パス数より少ない場合、ssidを増加させることが出来ない **/
   			if ( selectedRCUInfo.getRCUOption().getINumofMimPath() >
   					selectedRCUInfo.getPathInfoList().size() ) {
   		        // For example, with a minimum path count of 2 and one path in the list, 2 > 1 and
   		        // the wizard stops; with two paths it continues.
   		        this.logUty.putlog(
   		        		"checkConstructData",
   		        		"Can't add ssid because set path count under the minimum path count.");
   				SJctrError err = new SJctrError(
   						210,
   						22,
   						206147 );
   				SJcException exp = err.createException();
   				throw exp;
       		}

    		/** プロキシ間にあるキャッシュ内にあるデータを基に、ローカルストレージパネルを埋める **/
    		SJctrRemoteConnectionUtility.setRemoteConnLocalStorageSysLabelPanel(
    				subsysInfo, this, selectedRCUInfo, this.getComUtility());

    		/** 追加する際にssidは１つのみ **/
    		this.setRemoteSystemModelPanel(selectedRCUInfo);

    		/** リモートパスパネルを埋める **/
    		SJctrRemoteConnectionUtility.setRemoteConnRemotePathLabelPanel(
    				this, selectedRCUInfo, portDtlList);

        } catch ( SJcException e ){
        	// Every SJcException raised inside the try block, including the refusals above, is
        	// rethrown after conversion with 107002.
        	throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e,
        			107002);
        }

        return true;
    }

	/**
	 *
	 * Store data that was set.
	 * @return Processing result
	 *
	 */
    @Override
    public boolean checkEndData() {

		// Depends on checkConstructData having cached the selected RCU list; its first entry is
		// the selected connection.
		try {

			/** キャッシュからrcuinfoの取得 **/
			List<SJmoRemoteReplicationRCUInfo> mrcuInfoList =
					(List<SJmoRemoteReplicationRCUInfo>) this.getCache( KEY_SELECTED_RCU_INFO );
    		SJmoRemoteReplicationRCUInfo rcuInfo = mrcuInfoList.get(0);

    		/** ConfirmDataへ設定・作成 **/
    		SJctrAddSsidsConfirmData confirmData = new SJctrAddSsidsConfirmData();

    		/** 設定したリモートssidの取得、アクションから画面へ表示出来るssid数に応じたssidを取得 **/
    		int[] dispSSIDList =
    				SJctrRemoteConnectionUtility.getSSIDListFromWizard(this);
    		// The RCU info is updated in place with the SSIDs the wizard currently shows, and its
    		// count is set to that array's length to keep the two consistent.
    		rcuInfo.setISSID(dispSSIDList);
    		rcuInfo.setINumofSSID(dispSSIDList.length);

    		/** Wizard画面でユーザが選択した追加するssidをSSIDから取得し、Confirmデータへ設定 **/
    		int[] addSSIDList =
    				SJctrRemoteConnectionUtility.getTargetSSIDListFromWizard(this);
    		// The SSIDs the user entered to add are kept separately from the full list set on the
    		// RCU info.
    		confirmData.setAddSSIDList(addSSIDList);

    		/** アクションコマンドへわたす際のrcuinfoリストをConfirmデータへ設定 **/
    		List<SJmoRemoteReplicationRCUInfo> rcuInfoList = new ArrayList<SJmoRemoteReplicationRCUInfo>();
    		// The action data takes a list, so the single RCU info is wrapped in a one-element
    		// list.
    		rcuInfoList.add( rcuInfo );

    		/** ConfirmデータへrcuInfoList **/
    		confirmData.setRCUInfo(rcuInfoList);

    		/** キャッシュにconfirmデータを保存 **/
    		List<SJctrAddSsidsConfirmData> confirmDataList =
    				new ArrayList<SJctrAddSsidsConfirmData>();
    		confirmDataList.add(confirmData);
    		// Stored with the confirm data class as key; the sub wizard's constructConfirmData
    		// reads it back and uses only the first element.
    		this.putCache( SJctrAddSsidsConfirmData.class, confirmDataList );

    		/** 変更チェック判定フラグをリセットする **/
	        SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);

		} catch (SJcException e) {
        	// Failures here are converted with 107003, distinct from the 107002 used during
        	// construction.
        	throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
		}

        return true;
    }


    /**
     * 選択されたssidを取り除く。
     *
     * @param event
     * @param dstModel
     */
    private void removeSSIDAction
    	( SJctrMessageEvent event,
    			SJctrDataObjectModel<?> dstModel) {

    	try {

	        /** 選択したインデックス数え取得 **/
	        SJctrSimpleDataModel selectIndexModel =
	        		(SJctrSimpleDataModel) this.getDataObjectModel( KEY_SELECT_INDEX_MODEL );
			// The index was stored by the select index model's listener just before it fired this
			// message. When no index is present, no panel is removed, but the footer and dirty
			// state are still refreshed.
			Integer ssidIndex = (Integer)selectIndexModel.getManageData().getData( KEY_SELECT_INDEX );
			if ( null != ssidIndex ){
				/** ssidを取り除く **/
				SJctrRemoteConnectionUtility.removeSSIDPanel(this, ssidIndex);
			}

			/** フッターの状態更新 **/
			this.updateFooter();

	        this.setDirtyAll();


        } catch ( SJcException e ){
        	// Remove and add failures are both converted with 107004.
        	throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e,
        			107004);
        }
	}

    /**
     * Appends one SSID panel, then refreshes the footer and marks all models dirty, in the same
     * order as removeSSIDAction but without needing a row index.
     */
    private void addSSIDAction
    	( SJctrMessageEvent event,
    			SJctrDataObjectModel<?> dstModel) {

    	try {

	        SJctrRemoteConnectionUtility.addSSIDPanel(this);

			/** フッターの状態更新 **/
			this.updateFooter();

	        this.setDirtyAll();


        } catch ( SJcException e ){
        	throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e,
        			107004);
        }
	}

    /**
     * 前画面で検証に成功したssid数に応じてパネルを表示する。
     * 設定済みのssid入力欄は入力不可とする
     *
     * @param rcuInfo
     */
    private void setRemoteSystemModelPanel(
    		SJmoRemoteReplicationRCUInfo rcuInfo) {

        /***************************/
        /** リモートストレージ *******/
        /***************************/
    	SJctrRemoteStorageSysDataModel remoteSysModel =
    			SJctrRemoteConnectionUtility.getRemoteStorageSysModel( this );

        /** 型番 **/
    	remoteSysModel.getManageData().setData(
    			"COM_REMOTE_MODEL_STR",
    			SJctrRemoteReplicationUtility.
    			getModelNameString(
    					rcuInfo.getIControllerID() ,
    					this.getComUtility())  );

        /** シリアル番号 **/
		SJctrTextBoxDataModel serialtext =
				SJctrRemoteConnectionUtility.getRemoteSerialNumberTextModel( this );
		serialtext.setValue( rcuInfo.getStrSN() );

        /** CU番号 **/
    	remoteSysModel.getManageData().setData("COM_REMOTE_CU_STR",
    			SJctrComUtility.toHexString(rcuInfo.getSCu(), 2, true) );

        /** SSID **/
    	int ssidNum = rcuInfo.getINumofSSID();
    	// The stored count is the number of SSIDs already on the connection; the loop fills
    	// exactly that many text boxes, starting at index 0.
    	remoteSysModel.getManageData().setData("COM_ADDED_SSID_COUNT", ssidNum );
    	{
	    	for ( int ssidIdx = 0; ssidIdx < ssidNum ; ssidIdx++ ) {
	    		SJctrTextBoxDataModel ssidtext =
	    				SJctrRemoteConnectionUtility.getRemoteSSIDTextModel( this, ssidIdx );
	    		// Each existing SSID is written through toHexString with width argument 4 and then
	    		// disabled, so only the new slot stays editable.
	    		ssidtext.setValue( SJctrComUtility.toHexString( rcuInfo.getISSID()[ssidIdx], 4, true) );
	    		ssidtext.setEnable(false);
	    	}
    	}

    	/** ssidを1つのみ追加出来る **/
		remoteSysModel.getManageData().setData("COM_DISP_SSID_COUNT", ssidNum + 1 );

		// The new slot sits at index ssidNum, just past the existing ones. For example, with 2
		// SSIDs set, boxes 0 and 1 are filled and locked, the display count becomes 3 and the
		// range text goes on the SSID model at index 2.
		SJctrRemoteSSIDDataModel ssid =
				SJctrRemoteConnectionUtility.getRemoteSSIDModel( this, ssidNum );
        ssid.getManageData().setData(
        		"COM_REMOTE_TEXT_SSID_MIN_MAX",
        		SJctrRemoteConnectionUtility.getSSIDEnableRangeString() );
    }

}
