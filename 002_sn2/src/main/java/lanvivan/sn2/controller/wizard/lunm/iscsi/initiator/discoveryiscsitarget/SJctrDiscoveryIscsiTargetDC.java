/*
 * Runs a dialog that gathers local port, optional virtual port, remote IP address and TCP port
 * entries into a table, then sends every entry in one discovery request when the dialog ends. The
 * constructor registers the data models and message listeners. Selections on the port combo and
 * the two buttons fire notification states, which the listeners route to the add, remove and
 * port-change actions. checkStartData requires three proxy cache entries, and makeDataModel fills
 * the combos from the usable-port list. checkEndData either throws an exception that carries an
 * error dialog, or caches the discovered target paths under KEY_DICSCOVERY_PATH_LIST, minus paths
 * already held with a non-zero function in the cached path info.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.discoveryiscsitarget;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetPathInfoComparator;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetPathInfoDiscoveryComparator;
import lanvivan.sn2.controller.com.concrete.SJctrIPAddressInputDataModel;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath.SJctrIscsiTargetPathInfo;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 *
 * discovery_iscsi_tgtウィザードのコントローラー 
 *
 */
public class SJctrDiscoveryIscsiTargetDC extends SJctrDialogDataController {
	
    /** ダイアログID */
    protected static final int DISP_ID = 33595541;
    
    /** ダイアログタイトル名 */
    protected static final String DISP_TITLE = "DISCOVERY_ISCSI_TGT";
    
    /** ポートリストのキャッシュキー */
    public static final String KEY_PORT_LIST = "PORT_LIST";
    
    /** Discoveryで取得したiSCSIパス情報のリストを格納するキャッシュキー */
    public static final String KEY_DICSCOVERY_PATH_LIST = "DICSCOVERY_PATH_LIST";
    /** ポートID格納キー */
    private static final String KEY_CMB_PORT_ID = "CMB_PORT_ID";
    /** 仮想ポートID格納キー */
    private static final String KEY_CMB_VIRTUAL_PORT_ID = "CMB_VIRTUAL_PORT_ID";
    
    /** IPアドレス格納キー */
    private static final String KEY_IP_ADDRESS_MODEL = "IP_ADDRESS_MODEL";
    
    /** IPアドレス種別ラジオボタン格納キー */
    private static final String KEY_RADIO_IP_ADDRESS = "RADIO_IP_ADDRESS";
    
    /** IPアドレステキストボックス格納キー */
    private static final String KEY_TXT_IP_ADDRESS = "TXT_IP_ADDRESS";
    
    /** リモートTCPポート番号格納キー */
    private static final String KEY_TXT_TCP_PORT_NUM = "TXT_TCP_PORT_NUM";
    
    /** 追加ボタン格納キー */
    private static final String KEY_BTN_ADD = "BTN_ADD";    
    
    /** 選択済ポートのテーブル格納キー */
    private static final String KEY_TABLE = "COM_TABLE";
    
    /** 削除ボタン格納キー */
    private static final String KEY_BTN_REMOVE = "BTN_REMOVE";
    
    /** リモートTCPポート番号の最小値 */
    private static final String REMOTE_TCP_PORT_MIN_NUM = "1";
    
    /** リモートTCPポート番号の最大値 */
    public static final String REMOTE_TCP_PORT_MAX_NUM = "65535";
    
    /**
     * Notification states raised by the item-select listeners in initDataModel; initListener maps
     * each constant to exactly one action method.
     */
    public static enum DISCOVERY_ISCSI_TGT_MSG implements SJctrNotifyState {
        SELECT_ADD, // 追加ボタン押下時
        SELECT_REMOVE, // 削除ボタン押下時
        CHANGE_LOCAL_PORT, // ローカルポート変更時
    }

    /**
     * コンストラクタ
     */
    public SJctrDiscoveryIscsiTargetDC() throws SJcException {
        // The models are registered before the message listeners, and both are in place before the
        // constructor returns, so no UI event can fire a state that has no handler.
        super(DISP_ID);

        // データモデルの初期化
        initDataModel();
        // リスナの初期化
        initListener();
    }

    /**
     * データモデルの初期化
     */
    private void initDataModel() {
        // ポートIDコンボボックス
        SJctrComboBoxDataModel cmbAuth = new SJctrComboBoxDataModel();
        // The listener fires CHANGE_LOCAL_PORT only when the event is a selection (isSelect), so a
        // deselection does not rebuild the virtual port combo.
        addDataObjectModel(KEY_CMB_PORT_ID, cmbAuth);
        // The port combo is registered before its listener is attached; the listener only raises a
        // message, and LocalPortIdPullDownAction fetches the model again by key.
        cmbAuth.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {
                    fireMessageEvent(DISCOVERY_ISCSI_TGT_MSG.CHANGE_LOCAL_PORT);
                }
            }
        });

        // 仮想ポートIDコンボボックス
        SJctrComboBoxDataModel cmbVport = new SJctrComboBoxDataModel();
        // The virtual port combo has no listener; its content is rebuilt by createVirtualPortList
        // whenever the local port changes.
        addDataObjectModel(KEY_CMB_VIRTUAL_PORT_ID, cmbVport);

        // IPアドレスデータモデル
        SJctrIPAddressInputDataModel ipAddressModel = new SJctrIPAddressInputDataModel(KEY_RADIO_IP_ADDRESS, KEY_TXT_IP_ADDRESS);
        // The IP model is built with the radio and text box keys, so one model covers both the
        // address kind and the address text.
        addDataObjectModel(KEY_IP_ADDRESS_MODEL, ipAddressModel);

        // リモートTCPポート番号テキストボックスモデル
        SJctrTextBoxDataModel txtTcpPortNum = new SJctrTextBoxDataModel();
        addDataObjectModel(KEY_TXT_TCP_PORT_NUM, txtTcpPortNum);

        // 追加ボタン
        SJctrButtonDataModel addBtn = new SJctrButtonDataModel();
        // As with the port combo, the add button only raises SELECT_ADD; AddAction runs through
        // the message listener.
        addBtn.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {
                    fireMessageEvent(DISCOVERY_ISCSI_TGT_MSG.SELECT_ADD);
                }
            }
        });
        addDataObjectModel(KEY_BTN_ADD, addBtn);

        // Discoveryするポートのテーブル
        SJctrSelectedDiscoveryListTableDataModel tbl = new SJctrSelectedDiscoveryListTableDataModel();
        tbl.setPaging(false);
        // This table holds the entries the user has added; checkEndData reads all of its rows to
        // build the request.
        addDataObjectModel(KEY_TABLE, tbl);
        
        // 削除ボタン
        SJctrButtonDataModel removeBtn = new SJctrButtonDataModel();
        // The remove button raises SELECT_REMOVE, which RemoveAction handles.
        removeBtn.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {
                    fireMessageEvent(DISCOVERY_ISCSI_TGT_MSG.SELECT_REMOVE);
                }
            }
        });
        addDataObjectModel(KEY_BTN_REMOVE, removeBtn);

        // フッター
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
    }

    /**
     * リスナの初期化
     */
    protected void initListener() {
        // Each registration binds one notification state to its private action, so the buttons and
        // combo never call the actions directly.
        addMessageEventListener(DISCOVERY_ISCSI_TGT_MSG.SELECT_ADD, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                AddAction();
            }
        });
        addMessageEventListener(DISCOVERY_ISCSI_TGT_MSG.SELECT_REMOVE, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                RemoveAction();
            }
        });
        addMessageEventListener(DISCOVERY_ISCSI_TGT_MSG.CHANGE_LOCAL_PORT, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                LocalPortIdPullDownAction();
            }
        });
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrDialogDataController#checkStartData()
     */
    @Override
    public boolean checkStartData() {

        // ret is never changed; the method either returns true or throws.
        boolean ret = true;

        // キャッシュからポートのリストを取り出す
        @SuppressWarnings("unchecked")
        List<SJmoPortDetail> usablePortList = (List<SJmoPortDetail>)this.getProxy().getCache("CASH_USABLE_PORT_LIST");
        @SuppressWarnings("unchecked")
		List<SJmoPortDetail> mPortDetailList = (List<SJmoPortDetail>)this.getProxy().getCache(SJmoGetPortDetail.class.getName());
		@SuppressWarnings("unchecked")
		List<SJmoPortIscsiTargetPathInfo> mPortPathlList = (List<SJmoPortIscsiTargetPathInfo>)this.getProxy().getCache(SJmoGetPortIscsiTargetPathInfo.class.getName());
        
		// A missing entry in any of the three caches fails the check. An empty path info list is
		// accepted, because only the usable-port and port-detail lists are tested for size below.
		if (null == usablePortList
				|| null == mPortDetailList
				|| null == mPortPathlList) {

            // The missing-cache case and the empty-list case below log different texts but throw
            // the same error.
            logUty.putlog("checkStartData", "Cash data is null.");
            SJctrError err = new SJctrError(12, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        
        } else if (0 == usablePortList.size()
        			|| 0 == mPortDetailList.size()){

            logUty.putlog("checkStartData", "Cash data list data is zero.");
            SJctrError err = new SJctrError(12, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        return ret;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrDialogDataController#makeDataModel()
     */
    @Override
    public void makeDataModel() {

        // The superclass model setup runs first, so the models fetched by key below are prepared
        // before they are filled.
        super.makeDataModel();

        // ポート情報の表示
        try {

            // ポートIDコンボボックス
            SJctrComboBoxDataModel cmbPort = (SJctrComboBoxDataModel)this.getDataObjectModel(KEY_CMB_PORT_ID);
            
            // キャッシュからポートのリストを取り出す
            @SuppressWarnings("unchecked")
            List<SJmoPortDetail> usablePortList = (List<SJmoPortDetail>)this.getProxy().getCache("CASH_USABLE_PORT_LIST");
            // ポートのリストをコンボボックスに追加
            for(SJmoPortDetail portDetail : usablePortList) {

            	// The item value is the port number as a string, so a selection can be parsed back
            	// with Short.valueOf; the label comes from the iSCSI utility.
            	cmbPort.addItem(String.valueOf(portDetail.getSPort())
            			, SJctrIscsiUtility.getIscsiTargetPortIdString(portDetail));            
            }
            // 最初の値を選択
            cmbPort.setSelectedIndex(0);

            // 仮想ポートIDコンボボックス
            SJctrComboBoxDataModel cmbVport = (SJctrComboBoxDataModel)this.getDataObjectModel(KEY_CMB_VIRTUAL_PORT_ID);
            
            // An SJmoPortIndex holding only the selected port number is the search key. The binary
            // search relies on usablePortList being ordered the way its elements compare against
            // that key. For example, a selection of "3" builds the key for port 3 and returns the
            // detail entry for port 3.
            SJmoPortIndex portIndex = new SJmoPortIndex();
            portIndex.setSPort(Short.valueOf(cmbPort.getSelection()));
            
            int searchIndex = Collections.binarySearch(usablePortList, portIndex);
            
            SJmoPortDetail portDtl = usablePortList.get(searchIndex);
            
            // The virtual port combo is filled to match the port that was just selected.
            createVirtualPortList(cmbVport, portDtl);

            // IPアドレスデータモデル
            SJctrIPAddressInputDataModel ipAddressData = (SJctrIPAddressInputDataModel) this.getDataObjectModel(KEY_IP_ADDRESS_MODEL);
            ipAddressData.initItems();
            // Version 0 is the value AddAction treats as IPv4, so the dialog starts with IPv4
            // address input.
            ipAddressData.setVersion(0);
            
            // リモートTCPポート番号テキストボックスモデル
            SJctrTextBoxDataModel txtTcpPortNum = (SJctrTextBoxDataModel) this.getDataObjectModel(KEY_TXT_TCP_PORT_NUM);
            // The remote TCP port text box is limited to 1 through 65535, given as strings.
            txtTcpPortNum.setMin(REMOTE_TCP_PORT_MIN_NUM);
            txtTcpPortNum.setMax(REMOTE_TCP_PORT_MAX_NUM);
            

		} catch (SJcException e) {

            // Any SJcException raised during setup is replaced by a new error of this dialog, and
            // the original exception is not attached.
            SJctrError err = new SJctrError(12, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
		}
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrDialogDataController#checkEndData()
     */
    @Override
    public boolean checkEndData() {
        
        // The flow is: read table rows, build the request, send it, then either report errors or
        // build and filter the target list.
        try {
        	
            // displayErrorTable always throws, so the cache write below is reached only after a
            // response with no errors, and by then rtnList has been replaced.
            List<SJctrIscsiTargetPathInfo> rtnList = new ArrayList<SJctrIscsiTargetPathInfo>();
            // Discoveryするポートのテーブルからデータを取得
            SJctrSelectedDiscoveryListTableDataModel tbl = (SJctrSelectedDiscoveryListTableDataModel) this.getDataObjectModel(KEY_TABLE);
            // The rows are the SJctrDiscoveryIscsiTargetInfo entries added by AddAction, in table
            // order.
            @SuppressWarnings("unchecked")
			List<SJctrDiscoveryIscsiTargetInfo> tblData = (List<SJctrDiscoveryIscsiTargetInfo>) tbl.getAllRowData();

            // リクエストデータ生成
            SanRequest rmiRequestData = createRmiRequestData(tblData);

            // DiscoveryAPIを送信
            SanResponse result = this.getSanResponseModelDirect(rmiRequestData);

            // 正常終了判定
            if (SJctrIscsiUtility.hasErrorSanResponse(result)) {
                // 異常終了

                displayErrorTable(result);
            } else {
                // 正常終了

                // リストを生成
                rtnList = createDiscoveryIsciTargetList(result);
                // すでにRemote CopyでiSCSIターゲットとして使用しているターゲットを除く
                rtnList = removeIscsiPathUseRemoteCopy(rtnList);
            }

            // Discoveryで取得したiSCSIパス情報のリストをキャッシュに保存
            this.putCache(KEY_DICSCOVERY_PATH_LIST, rtnList);

        } catch (SJcException e) {

            SJctrLogUty.error(getClass().getSimpleName(), "checkEndData", e.getMessage());

            // Both the exception from displayErrorTable and any other SJcException go through this
            // conversion with 107004, and the result is rethrown.
            throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107004);

        } catch (SanDataException e) {

            // A parse failure in the response or the request is logged and turned into a new
            // exception with 107004.
            SJctrLogUty.error(getClass().getSimpleName(), "checkEndData", e.getMessage());

            // データ解析で例外が発生した場合、ロジックエラーを返す
            throw SJctrIscsiUtility.makeException(107004);
        }

        // The method returns only true; every failure leaves it as an exception.
        return true;
    }

    /**
     * 取得したiSCSIパスの検出済ターゲットリストから
     * Remote Copyでシステム使用としてすでにiSCSIターゲットとして使用している
     * ターゲットを削除する。
     * @param discoveryList iSCSIパス検出済みのターゲットリスト
     * @return 残りのiSCSIパス検出済みのターゲットリスト
     */
    private List<SJctrIscsiTargetPathInfo> removeIscsiPathUseRemoteCopy(List<SJctrIscsiTargetPathInfo> discoveryList) {

    	// The method removes matches from a copy of the input and returns that copy, so the
    	// caller's list is not modified.
    	@SuppressWarnings("unchecked")
		List<SJmoPortIscsiTargetPathInfo> mPortPathlList = (List<SJmoPortIscsiTargetPathInfo>)this.getProxy().getCache(SJmoGetPortIscsiTargetPathInfo.class.getName());
    	// 比較用のコンパレータ
    	SJctrIscsiTargetPathInfoComparator comparatorObj = new SJctrIscsiTargetPathInfoComparator();
    	// 繰り返し対象のリスト
    	List<SJctrIscsiTargetPathInfo> iteDiscoveryList = new ArrayList<SJctrIscsiTargetPathInfo>();
    	iteDiscoveryList.addAll(discoveryList);
    	// ターゲットリストのイテレーター
    	Iterator<SJctrIscsiTargetPathInfo> ite = iteDiscoveryList.iterator();
    	while (ite.hasNext()) {
    		// 確認用のパス情報
    		SJctrIscsiTargetPathInfo discoveryInfo = ite.next();
    		
    		// Discovered paths whose local port has no entry in the cached path info are kept as
    		// they are.
    		Object objPort = SJctrIscsiUtility.getPortInfoByPortId(mPortPathlList, discoveryInfo.getSPort());
    		if (objPort == null) {
    			// 該当するポートが無い場合は次へ
    		} else {
    			
        		// ポート情報からパス情報のリストを取り出す
        		SJmoPortIscsiTargetPathInfo portPathInfo = (SJmoPortIscsiTargetPathInfo)objPort;
        		// The path list is copied before sorting, so the cached port object's list keeps
        		// its order. The sort puts it in the comparator's order, which the binary search
        		// needs.
        		List<SJmoIscsiTargetPathInfo> mPathList = new ArrayList<SJmoIscsiTargetPathInfo>(portPathInfo.getAlPortIscsiTargetPath());
        		// パス情報リストソート
        		Collections.sort(mPathList, comparatorObj);
        		
        		// 比較対象のパスが存在するかを検索(Remote Copyで使用されているターゲットがあるか)
        		int index = Collections.binarySearch(mPathList, discoveryInfo, comparatorObj);
        		// A non-negative index means the cached list holds a path that the comparator
        		// treats as equal to the discovered one.
        		if (index >= 0) {
        			// 同じ対象が存在する場合
        			
        			// 存在しているターゲットのFunctionを取得し、ターゲットがシステム使用時には
        			// Discoveryのターゲットから削除する。
        			SJmoIscsiTargetPathInfo mPathInfo = mPathList.get(index);
        			// Only matches whose function is non-zero are dropped. A matching cached path
        			// with function 0 leaves the discovered target in the result.
        			if (mPathInfo.getIFunction() != 0) {
        				ite.remove();
        			}
        		}
    		}
    	}
    	
		return iteDiscoveryList;
    }
    
    /**
     * RMIからのレスポンスデータをもとにDiscovery対象のiscsiターゲットのリストを作成する。
     * @param result RMIからのレスポンス
     * @return 正常にDiscoveryが終了したターゲットのリスト
     * @throws SanDataException RMIからのレスポンスの解析で発生した例外
     */
    private List<SJctrIscsiTargetPathInfo> createDiscoveryIsciTargetList(SanResponse result) throws SanDataException {
		// The method produces one entry per remote target per path. For example, two paths listing
		// 3 and 1 targets give 4 entries, each carrying its path's local port, virtual port,
		// address and TCP port. ErrorInfo is not read here, because the method runs only after
		// hasErrorSanResponse found no error.
		List<SJctrIscsiTargetPathInfo> rtnPathList = new ArrayList<SJctrIscsiTargetPathInfo>();
		
		SanList iscsiPathList = result.getList("iScsiPaths");

		// 取得したパス情報ごとにターゲットを取り出す
		for (SanObject pathInfo : iscsiPathList) {

			// ローカルポート情報の取得
    		SanObject localPort = pathInfo.getObj("iScsiPort");
    		// リモートポート情報の取得
    		SanObject remotePort = pathInfo.getObj("RemoteiScsiPort");
    		// 仮想ポート情報があれば取得
    		SanObject virtualPort = localPort.getObj("iScsiVirtualPort");
    		// ターゲットのリストを取得
    		SanList remoteTargetList = remotePort.getList("RemoteiScsiTargets");
    		
    		// Discoveryしたターゲットをポート情報とともにリストに追加する
    		for (SanObject targetInfo : remoteTargetList) {
    			
    			SJctrIscsiTargetPathInfo iscsiPathInfo = new SJctrIscsiTargetPathInfo();
    			
    			// The response's integer port ID is narrowed to short to match the port field.
    			iscsiPathInfo.setSPort((short)localPort.getInt("Id"));
    			// An absent virtual port is stored as -1, the same marker that AddAction writes
    			// and that createRmiRequestData checks.
    			if (virtualPort != null) {
    				iscsiPathInfo.setIVirtualPortID(virtualPort.getInt("Id"));
    			} else {
    				iscsiPathInfo.setIVirtualPortID(-1);
    			}
    			
    			int ipType = remotePort.getInt("IpType");
    			iscsiPathInfo.setIIpType(ipType);
    			// IpType 0 carries an IPv4 array and 1 an IPv6 array. Any other value is only
    			// logged, so the entry is still added with neither address set.
    			if (ipType == 0) {
    				iscsiPathInfo.setIIpv4Address(remotePort.getIntArray("Ipv4Address"));
    			} else if (ipType == 1) {
    				iscsiPathInfo.setIIpv6Address(remotePort.getIntArray("Ipv6Address"));
				} else {
    				SJctrLogUty.error(this.getClass().getSimpleName(), "createDiscoveryIsciTargetList", "IP Type is Invalid. IP Type = " + ipType);
				}
    			iscsiPathInfo.setITcpPortNumber(remotePort.getInt("TcpPortNumber"));
    			iscsiPathInfo.setStrTargetName(targetInfo.getString("Name"));
    			
    			rtnPathList.add(iscsiPathInfo);
    		}
		}
    	
		return rtnPathList;
    }
    
    /**
     * RMIからのレスポンスデータをもとにエラー発生時の処理を行う
     * @param result RMIからのレスポンス
     * @throws SanDataException RMIからのレスポンスの解析で発生した例外
     */
    @SuppressWarnings("unchecked")
    private void displayErrorTable(SanResponse result) throws SanDataException {

    	// エラーリストを作成
    	List<SJctrDiscoveryIscsiTargetInfo> iscsiPortErrList = createDiscoveryIscsiTargetErrorInfoList(result);

        // An error dialog is created first, and its controller is fetched from the owner so the
        // failed entries can be handed to it.
        SJctrRelatedDispDataObject errDisp = createDialog(SJctrErrorDataController.class, null);

        SJctrUserController uc = getOwner();

        SJctrErrorDataController errDC = (SJctrErrorDataController) uc.getDataController(errDisp);

        ArrayList<SJctrErrorColumnData> newErrList = new ArrayList<SJctrErrorColumnData>();
        ArrayList<SJctrDiscoveryIscsiTargetInfo> errBasicList = new ArrayList<SJctrDiscoveryIscsiTargetInfo>();
        // The failures are sorted before the loop, so errBasicList and newErrList hold the same
        // entries in the same order.
        Collections.sort(iscsiPortErrList, new SJctrIscsiTargetPathInfoDiscoveryComparator());
        for (SJctrDiscoveryIscsiTargetInfo errInfo : iscsiPortErrList) {

        	SJctrError errElement = errInfo.getErrorInfo();
            errBasicList.add(errInfo);

            SJctrErrorColumnData errData = new SJctrErrorColumnData(errInfo, errElement);
            newErrList.add(errData);
        }

        // A separate table model of the same type, not the dialog's own table, is filled with only
        // the failed entries for the error dialog. It is bound to this controller and to the
        // proxy's model data, and it is given the cached port details.
        SJctrSelectedDiscoveryListTableDataModel errTbl = new SJctrSelectedDiscoveryListTableDataModel();
        errTbl.setDataController(this);
        errTbl.setPaging(false);
        errTbl.setBasicDataList(errBasicList);
        errTbl.initGuidance(getComUtility());
        errTbl.createModelDirect();
        errTbl.divideModelData(getProxy().getModelDataMap());
        errTbl.makeDataModel();
        errTbl.setBasicData(SJmoGetPortDetail.class, getProxy().getCache(SJmoGetPortDetail.class.getName()));

        // The error controller gets both the failed-entry table and the column data built from the
        // same sorted list.
        errDC.setParameter(errTbl, newErrList);

        // 代表エラーを取得
        SJctrError err = errDC.getRepresentativeError(newErrList, 7);
        // The representative error chosen from all the failures becomes the thrown exception, with
        // the error dialog attached so the dialog can be shown with it.
        SJcException exp = err.createException();
        exp.setErrDisp(errDisp);

        throw exp;
    }

    /**
     * RMIからのレスポンスデータをもとにDiscoveryエラー対象のiscsiターゲットのリストを作成する。
     * @param result RMIからのレスポンス
     * @return エラーが発生したターゲットのリスト
     * @throws SanDataException RMIからのレスポンスの解析で発生した例外
     */
    private List<SJctrDiscoveryIscsiTargetInfo> createDiscoveryIscsiTargetErrorInfoList(SanResponse result) throws SanDataException {
		
    	// Only paths whose MessageId marks a failure are collected; successful paths in the same
    	// response are skipped.
    	List<SJctrDiscoveryIscsiTargetInfo> iscsiPortErrList = new ArrayList<SJctrDiscoveryIscsiTargetInfo>();

        SanList iscsiPathList = result.getList("iScsiPaths");

        // errorIndex counts failures only. For example, if the second and fifth paths fail, they
        // receive indices 0 and 1.
        int errorIndex = 0;
        // 取得したパス情報の中で、エラーが発生したものを検索
        for (SanObject iscsiPath : iscsiPathList) {

        	SanObject errInfo = iscsiPath.getObj("ErrorInfo");
        	// The MessageId array must have at least two elements, because index 1 is read.
        	int[] errMsgId = errInfo.getIntArray("MessageId");

        	// messageIdの第２セグメントの値が0以外である場合、エラーが発生しているのでエラーリストに追加
        	if (0 != errMsgId[1]) {
        		SJctrDiscoveryIscsiTargetInfo errorPortInfo = new SJctrDiscoveryIscsiTargetInfo();

        		SanObject iscsiPort = iscsiPath.getObj("iScsiPort");
        		SanObject remotePort = iscsiPath.getObj("RemoteiScsiPort");
        		errorPortInfo.setSPort((short)iscsiPort.getInt("Id"));
        		SanObject iscsiVport = iscsiPort.getObj("iScsiVirtualPort");
        		// Unlike the success list, no -1 is written here when the virtual port is absent.
        		if (iscsiVport != null) {
        			errorPortInfo.setIVirtualPortID(iscsiVport.getInt("Id"));
        		}
        		// IP type handling matches createDiscoveryIsciTargetList: 0 is IPv4, 1 is IPv6,
        		// and anything else is logged.
        		int ipType = remotePort.getInt("IpType");
        		errorPortInfo.setIIpType(ipType);
        		if (ipType == 0) {
        			errorPortInfo.setIIpv4Address(remotePort.getIntArray("Ipv4Address"));
        		} else if (ipType == 1) {
        			errorPortInfo.setIIpv6Address(remotePort.getIntArray("Ipv6Address"));
				} else {
    				SJctrLogUty.error(this.getClass().getSimpleName(), "createDiscoveryIscsiTargetErrorInfoList", "IP Type is Invalid. IP Type = " + ipType);
				}
        		errorPortInfo.setITcpPortNumber(remotePort.getInt("TcpPortNumber"));
        		// Each error object carries the raw message ID array and the running failure
        		// index.
        		SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError(errMsgId, Integer.valueOf(errorIndex));
        		errorPortInfo.setErrorInfo(iscsiError);
        		errorIndex++;
        		iscsiPortErrList.add(errorPortInfo);
        		
        	}
        }

        return iscsiPortErrList;
    }

    /**
     * RMIのDiscoveryAPIにリクエストを送信する処理
     * @param sanRequest リクエストデータ
     * @return RMIからのレスポンス
     */
    private SanResponse getSanResponseModelDirect(SanRequest sanRequest) {

        // サーチキー
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
        // サーチモデル生成
        SJmoGetThroughRmiData requestKind = new SJctrGetThroughRmiDataDiscoveryIscsiTarget(sanRequest);
        SJmoGetKind_IF kind = requestKind;
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filter = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filter);
        
        SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct, false);
        
        set.add(directWrapper);
        // モデル問い合わせ実行
        Map<SJctrGetDirectWrapper, List<?>> map = this.getProxy().getDataInf(set);
        // 取出し
        List<SanResponse> rmiDataList = (List<SanResponse>)map.get(directWrapper);
        // Only the first element of the result list is used, and a null response stops the dialog
        // with error 107001.
        SanResponse rmiObj = rmiDataList.get(0);
        
        if (null == rmiObj) {
        	SJctrLogUty.error(this.getClass().getSimpleName(), "getSanResponseModelDirect", "SanResponse object is null.");
            throw SJctrIscsiUtility.makeException(107001);
        }

        return rmiObj;
    }

    /**
     * RMIのDiscoveryAPIにリクエストするデータを生成
     * @param tblData 選択したiSCSIパスのリスト
     * @return RMI通信に使用するリクエストデータ
     * @throws SanDataException リクエストデータの生成で発生した例外
     */
    private SanRequest createRmiRequestData(List<SJctrDiscoveryIscsiTargetInfo> tblData) throws SanDataException {

    	// The request lists one iScsiPaths object per table row. It uses the same field names that
    	// the response parsing reads back, so each response path can be matched to what was sent.
    	SJmoGetAgent modelAgent = this.getOwner().getModelAgent();
    	SanRequest sanRequest = modelAgent.newRequest("iSCSIdiscoverRemoteiScsiTargets");
    	
        SanList reqList = sanRequest.newList("iScsiPaths");

        for (SJmoIscsiTargetPathInfo data : tblData) {

            // Each row becomes one path object holding a local port object and a remote port
            // object.
            SanObject iscsiPathObj = reqList.addObj();

            SanObject portObj = iscsiPathObj.newObj("iScsiPort");

            portObj.putInt("Id", data.getSPort());

            SanObject remotePortObj = iscsiPathObj.newObj("RemoteiScsiPort");

            // -1 marks "no virtual port", so the virtual port object is created only for a real
            // ID.
            if (data.getIVirtualPortID() != -1) {
            	SanObject vportObj = portObj.newObj("iScsiVirtualPort");
            	vportObj.putInt("Id", data.getIVirtualPortID());
            }
            remotePortObj.putInt("IpType", data.getIIpType());
            // For an IP type other than 0 or 1, only IpType and the TCP port are sent for the
            // remote port, with no address.
            if(data.getIIpType() == 0) {
            	remotePortObj.putIntArray("Ipv4Address", data.getIIpv4Address());
            } else if(data.getIIpType() == 1) {
                remotePortObj.putIntArray("Ipv6Address", data.getIIpv6Address());
            } else {
                SJctrLogUty.error(this.getClass().getSimpleName(), "getDiscoveryList", "Selection radio button is not IPv4 or IPv6.");
            }
            remotePortObj.putInt("TcpPortNumber", data.getITcpPortNumber());
        }

        return sanRequest;
    }

    /**
     * 追加ボタン押下時アクション
     */
    private void AddAction() {

        // All five models are fetched by key on each click, so the action always reads the current
        // values.
        SJctrComboBoxDataModel cmbPort = (SJctrComboBoxDataModel) getDataObjectModel(KEY_CMB_PORT_ID);
        SJctrComboBoxDataModel cmbVport = (SJctrComboBoxDataModel) getDataObjectModel(KEY_CMB_VIRTUAL_PORT_ID);
        SJctrIPAddressInputDataModel ipDataModel = (SJctrIPAddressInputDataModel) getDataObjectModel(KEY_IP_ADDRESS_MODEL);
        SJctrTextBoxDataModel txtTcpPortNum = (SJctrTextBoxDataModel) getDataObjectModel(KEY_TXT_TCP_PORT_NUM);
        SJctrSelectedDiscoveryListTableDataModel tbl = (SJctrSelectedDiscoveryListTableDataModel) getDataObjectModel(KEY_TABLE);
        
        @SuppressWarnings("unchecked")
		List<SJctrDiscoveryIscsiTargetInfo> rowDataList = new ArrayList<SJctrDiscoveryIscsiTargetInfo>(tbl.getAllRowData());
        // The rows are copied and sorted because the binary search needs the comparator's order;
        // the table's own row order is left unchanged.
        Collections.sort(rowDataList, new SJctrIscsiTargetPathInfoDiscoveryComparator());
        
        // 追加するデータを生成
        SJctrDiscoveryIscsiTargetInfo addInfo = new SJctrDiscoveryIscsiTargetInfo();
        addInfo.setSPort(Short.valueOf(cmbPort.getSelection()));
        // If the virtual port combo was emptied for a non-virtual port, the selection is null and
        // the entry keeps -1.
        int vportId = -1;
        if (cmbVport.getSelection() != null) {
        	vportId = Integer.valueOf(cmbVport.getSelection());
        }
        addInfo.setIVirtualPortID(vportId);
        int ipType = ipDataModel.getVersion();
        addInfo.setIIpType(ipType);
        String regAdd = ipDataModel.getRegularAddress();
        // The version from the IP model selects which address array is filled, using the same 0
        // and 1 codes as the request.
        if (ipType == 0) {
        	addInfo.setIIpv4Address(SJctrPortUtility.splitIPv4String(regAdd));
        } else if (ipType == 1) {
        	addInfo.setIIpv6Address(SJctrIscsiUtility.splitIPv6String(regAdd));
        }
        // The TCP port text is parsed as an integer; the allowed range was set on this text box in
        // makeDataModel.
        addInfo.setITcpPortNumber(Integer.valueOf(txtTcpPortNum.getValue()));

        // 同じキーがすでに入力されているかをチェックする
        int searchIndex = Collections.binarySearch(rowDataList, addInfo, new SJctrIscsiTargetPathInfoDiscoveryComparator());
        // An entry that the comparator finds equal to an existing row raises 206273 before
        // anything is added, so the table is left unchanged.
        if (searchIndex >= 0) {
        	throw SJctrIscsiUtility.makeException(206273);
        }
        
        List<SJctrDiscoveryIscsiTargetInfo> addList = new ArrayList<SJctrDiscoveryIscsiTargetInfo>();
        addList.add(addInfo);

        // The new entry is placed at the top. The table is then marked dirty and the footer
        // refreshed.
        tbl.addRowDataTop(addList);

        tbl.setDirty();

        updateFooter();
    }

    /**
     * 削除ボタン押下時アクション
     */
    private void RemoveAction() {

        SJctrSelectedDiscoveryListTableDataModel tbl = (SJctrSelectedDiscoveryListTableDataModel) getDataObjectModel(KEY_TABLE);

        // Only the rows currently selected in the table are removed, followed by the same dirty
        // flag and footer refresh as in AddAction.
        tbl.removeSelectedRowData();

        tbl.setDirty();

        updateFooter();
    }

    /**
     * ローカルポートID選択時アクション
     */
    private void LocalPortIdPullDownAction() {

    	// The port detail is found with the same key-and-search lookup as makeDataModel, using the
    	// newly selected port number.
    	SJctrComboBoxDataModel cmbPort = (SJctrComboBoxDataModel) getDataObjectModel(KEY_CMB_PORT_ID);
    	@SuppressWarnings("unchecked")
		List<SJmoPortDetail> usablePortList = (List<SJmoPortDetail>) this.getProxy().getCache("CASH_USABLE_PORT_LIST");
        
    	// 仮想ポートID
        SJctrComboBoxDataModel cmbVport = (SJctrComboBoxDataModel) getDataObjectModel(KEY_CMB_VIRTUAL_PORT_ID);

        SJmoPortIndex portIndex = new SJmoPortIndex();
        portIndex.setSPort(Short.valueOf(cmbPort.getSelection()));
        
        int searchIndex = Collections.binarySearch(usablePortList, portIndex);
        
        SJmoPortDetail portDtl = usablePortList.get(searchIndex);

        // The virtual port combo is rebuilt for the new port, so a virtual port ID from the
        // previous port cannot stay selected.
        createVirtualPortList(cmbVport, portDtl);
    }

    /**
     * ポート選択に合わせた仮想ポートリスト作成
     * @param cmbVport 作成対象のコンボボックス
     * @param portDtl ポート情報
     */
    private void createVirtualPortList(SJctrComboBoxDataModel cmbVport, SJmoPortDetail portDtl) {

        // The old items are cleared first. For a port that is not in virtual mode, the combo stays
        // empty and disabled, so AddAction reads a null selection and stores -1.
        cmbVport.removeAllItems();

        if (portDtl.getIVPortMode() != 1) {
        	// ポートモードが普通のポートである場合
            cmbVport.setEnable(false);
        } else {
        	// ポートモードが仮想ポートである場合
            cmbVport.setEnable(true);

            // The loop adds as many IDs as getSVPortCount reports, reading them from the ID array
            // in order. For example, a count of 2 with IDs {5, 9} adds items "5" and "9", then
            // selects "5".
            short sVPortNum = portDtl.getSVPortCount();
            short[] sVPortIDs = portDtl.getSVPortIDs();
            String strVPortID = "";
            for(short sVPcnt = 0 ; sVPcnt < sVPortNum ; sVPcnt++){

            	strVPortID = String.valueOf(sVPortIDs[sVPcnt]);
                cmbVport.addItem(strVPortID, strVPortID);
            }
            cmbVport.setSelectedIndex(0);
        }
    }
}
