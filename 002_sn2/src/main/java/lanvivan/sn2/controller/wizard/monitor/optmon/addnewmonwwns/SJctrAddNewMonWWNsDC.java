/*
 * Backs a wizard screen where the user types an HBA WWN and a nickname, picks ports from a table
 * of ports that can take WWNs, and moves the resulting WWN-port rows into a table of WWNs to be
 * monitored. getModelDirect asks the parent to prefetch four data sets: monitored WWNs, logged-in
 * WWNs, host group/LUN mapping info and port details. checkConstructData and addMonWwnsAction read
 * those sets back through SJctrOptionMonitorUtility getters that take this controller. The add and
 * delete buttons only fire SELECT_ADD and SELECT_DELETE messages, and the handlers for those
 * messages edit the monitored table and set the finish button's change check. checkEndData sorts
 * every monitored row into a confirm data object and caches it under
 * SJctrAddNewMonWWNsConfirmData.class, where the sub-wizard's constructConfirmData looks for it.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.addnewmonwwns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.comparator.SJctrMonPortWWNComparator;
import lanvivan.sn2.controller.com.comparator.SJctrMonitorAvailablePortsInfoComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorAvailablePortsInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorAvailablePortsTableModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorWWNsTableModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPPCALLPortWWNInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortWwnInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.monitor.SJmoPPCALLPortWWNInfo;

/**
 * @brief 監視対象WWNの追加
 *
 */
public class SJctrAddNewMonWWNsDC  extends SJctrWizardDataController {
	/** メッセージ ノティファイ定数 */
	public static enum ADD_NEW_WWNS_MSG implements SJctrNotifyState {
		/**「追加」ボタンを選択 */
		SELECT_ADD,
		/**「削除」ボタンを選択 */
		SELECT_DELETE,
	}

	/** 画面種別ID */
	private static final int DISP_ID = 17828097;
	/** 画面種別名・ガイダンス名リスト */
	private static final String[] DISP_TITLE = SJctrOptionMonitorGuidance.ADD_NEW_MON_WWN;

	/**「HBA WWN入力」のテキストボックスのキー */
	private static final String KEY_HBA_WWN_INF		= "COM_HBA_WWN_INF";
	/**「WWNニックネーム」のテキストボックスのキー */
	private static final String KEY_WWN_NAME_INF	= "COM_WWN_NAME_INF";

	/**「WWN登録可能ポート一覧」のテーブルキー */
	private static final String KEY_TABLE_PORTS		= "COM_TABLE_PORTS";
	/**「監視対象WWN一覧」のテーブルキー */
	private static final String KEY_TABLE_MON_WWN	= "COM_TABLE_MON_WWN";

	/**「追加 >>」ボタンのキー */
	private static final String KEY_ADD		= "COM_ADD";
	/**「<< 削除」ボタンのキー */
	private static final String KEY_DELETE	= "COM_DELETE";

	/** SJctrMonitorAvailablePortsInfo比較クラス */
	private static final SJctrMonitorAvailablePortsInfoComparator AVA_PORT_COMP = new SJctrMonitorAvailablePortsInfoComparator();
	/** SJctrMonPortWWNInfo比較クラス */
	protected static final SJctrMonPortWWNComparator  PORT_WWN_COMP = new SJctrMonPortWWNComparator();

	/**
	 * @brief コンストラクタ
	 * @throw SJcException DCインスタンス作成時に発生した例外をスローする
	 */
	public SJctrAddNewMonWWNsDC() throws SJcException {
		// The screen ID goes to the parent first, and models are registered before listeners. The
		// button models built in initDataModel only fire messages, and initListener attaches the
		// handlers that do the work for those messages.
		super( DISP_ID );
		initDataModel();						// DataModel登録
		initListener();							// Listener登録
	}

	/**
	 * @brief 画面表示用の名称の取得
	 *
	 * 画面種別名文字列の取得
	 * @return 画面種別名称
	 */
	@Override
	public String getDispName(){
		// The title comes from the same ADD_NEW_MON_WWN guidance array that the sub-wizard uses
		// for its task title.
		String dispName = SJctrOptionMonitorGuidance.getMonitorGuidanceStr( getComUtility() , DISP_TITLE );
		return dispName;
	}

	/**
	 * @brief 画面データ取得用のDirect設定
	 *
	 * 画面構築のために事前に取得しておくデータのDirectを親クラスのSetに追加します。
	 * @return Set<GetDirectWrapper>
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Starting from the parent's set keeps the Directs it already registered. Each of the four
		// requests below is added on top of them with a null range and an empty filter list.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();					// 既に登録されているDirect
		// モニタされているWWN情報(モニタリング情報リスト)の取得
		SJmoGetKind_IF 		 kind 	  = new SJmoGetPPCALLPortWWNInfo();
		SJmoGetRange_IF 	 range 	  = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect getDirect = new SJmoGetDirect( kind, range, filterList );
		set.add( new SJctrGetDirectWrapper( getDirect ) );							// 上記をSetに追加
		// CM側ログイン情報の取得
		kind 	= new SJmoGetPortWwnInfo();
		range 	= null;
		// A new filter list is created for each request instead of reusing the previous one, so no
		// two Directs share a list object.
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		getDirect = new SJmoGetDirect( kind, range, filterList );
		set.add( new SJctrGetDirectWrapper( getDirect ) );
		// CM側ホストグループ/LUNM情報の取得
		kind 		= new SJmoGetPortHostGroupInfo();
		range 	 	= null;
		filterList 	= new ArrayList<SJmoSearchTerm_IF>();
		getDirect 	= new SJmoGetDirect( kind, range, filterList );
		set.add( new SJctrGetDirectWrapper( getDirect ) );
		// ポートの情報の取得
		kind		= new SJmoGetPortDetail();
		range		= null;
		filterList	= new ArrayList<SJmoSearchTerm_IF>();
		getDirect	= new SJmoGetDirect( kind, range, filterList );
		set.add( new SJctrGetDirectWrapper( getDirect ) );


		// checkConstructData and addMonWwnsAction read these four data sets back through the
		// SJctrOptionMonitorUtility getters.
		return set;
	}

	/**
	 * ＤａｔａＭｏｄｅｌの登録
	 */
	private void initDataModel(){
		// HBA WWN入力のテキストボックス
		SJctrTextBoxDataModel hbaWwnTextBox = new SJctrTextBoxDataModel();
		// Both text boxes start empty and visible. Their labels are set later, in
		// checkConstructData, from guidance strings.
		hbaWwnTextBox.setValue( "" );
		hbaWwnTextBox.setVisible( true );
		addDataObjectModel(KEY_HBA_WWN_INF, hbaWwnTextBox);
		// WWNニックネームのテキストボックス
		SJctrTextBoxDataModel wwnNameTextBox = new SJctrTextBoxDataModel();
		wwnNameTextBox.setValue( "" );
		wwnNameTextBox.setVisible( true );
		addDataObjectModel(KEY_WWN_NAME_INF, wwnNameTextBox);
		// WWN登録可能ポート一覧
		addDataObjectModel(KEY_TABLE_PORTS, new SJctrMonitorAvailablePortsTableModel());
		// 監視対象WWN一覧
		SJctrMonitorWWNsTableModel wwnTable = new SJctrMonitorWWNsTableModel();
		// Paging is switched off for the monitored WWN table. The table built for the per-port
		// error dialog in addMonWwnsAction is set up the same way.
		wwnTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_MON_WWN, wwnTable);
		// 追加ボタン
		SJctrButtonDataModel addButton = new SJctrButtonDataModel();
		addDataObjectModel( KEY_ADD, addButton );
		// 追加ボタンのイベントを登録
		addButton.addItemSelectListener( new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// A click only becomes the SELECT_ADD message here; the work is done by the
				// handler registered in initListener.
				fireMessageEvent( ADD_NEW_WWNS_MSG.SELECT_ADD );
			}
		} );
		// 削除ボタン
		SJctrButtonDataModel deleteButton = new SJctrButtonDataModel();
		addDataObjectModel( KEY_DELETE, deleteButton );
		// 削除ボタンのイベントを登録
		deleteButton.addItemSelectListener( new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// A click only becomes the SELECT_DELETE message; deleteMonWwnsAction is run by
				// the handler registered in initListener.
				fireMessageEvent( ADD_NEW_WWNS_MSG.SELECT_DELETE );
			}
		} );
		// フッター用モデル
		addDataObjectModel( "COM_FOOTER", new SJctrFooterDataModel() );
	}

	/**
	 * Listenerの登録
	 */
	private void initListener() {
		// メッセージ[SELECT_ADD]時
		addMessageEventListener( ADD_NEW_WWNS_MSG.SELECT_ADD, new SJctrMessageEventListener() {
			// The change check is set only after addMonWwnsAction returns. If that method throws,
			// the flag keeps its previous value.
			@Override
			public void doMessageAction( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel ) {
				// 追加処理
				addMonWwnsAction( event, dstModel );
				// 変更判定を更新
				setFinishChangeCheck( true );
			}
		});
		
		// メッセージ[SELECT_DELETE]時
		addMessageEventListener( ADD_NEW_WWNS_MSG.SELECT_DELETE, new SJctrMessageEventListener() {
			// deleteMonWwnsAction has no checks, so the change check becomes true after every
			// delete click that returns, even when no row was selected.
			@Override
			public void doMessageAction( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel ) {
				// 削除処理
				deleteMonWwnsAction( event, dstModel );
				// 変更判定を更新
				setFinishChangeCheck( true );
			}
		});
	}

	/**
	 * 画面構築時にデータ整合性をチェックする。
	 *
	 * @return true:			正常。画面の構築に進む。
	 */
	@Override
	public boolean checkConstructData() {

		// Any SJcException raised by the data reads or by the two checks below is converted by
		// convMonitorLogicalErr with 107002 and rethrown. The method therefore either returns true
		// or throws.
		try {
			// モニタしている、ログインしているWWNをリスト(チェック用)
			List<SJmoPPCALLPortWWNInfo> monWwnInfos = SJctrOptionMonitorUtility.getPPCALLPortWWNInfo( this );
			List<SJmoPortWwnInfo> loginWwnInfos = SJctrOptionMonitorUtility.getSJmoPortWwnInfo( this );
			List<SJmoPortHostGroupInfo> lunmWwnInfos = SJctrOptionMonitorUtility.getSJmoPortHostGroupInfo( this );
			List<SJmoPortDetail>  portDetails = SJctrOptionMonitorUtility.getSJmoPortDetail( this );
			// モニタリングリストに現在設定されているWWNの数を取得
			int monitoredWwnCount = SJctrOptionMonitorUtility.getMonitoringWWNCount( monWwnInfos, portDetails );
			// Example: with 2048 WWNs already counted, this branch throws before any port list is
			// built, and no table or label below is set.
			if ( monitoredWwnCount >= 2048 ) {
				// エラーを通知する
				SJctrError err = new SJctrError( 51, 22, 105229 );	// 監視対象が最大を超えていた時のエラーを生成
				throw err.createException();
			}
			// モニタリング可能なポートの一覧を作成
			List<SJctrMonitorAvailablePortsInfo> portList = SJctrOptionMonitorUtility.fillterAvailableMonPorts( monWwnInfos, loginWwnInfos, lunmWwnInfos, portDetails);
			// 設定可能なポートがない場合はエラーとする。
			if ( 0 == portList.size() ) {
				// エラーを通知する
				SJctrError err = new SJctrError( 51, 22, 105108 );	// 登録可能ポートなしエラーを生成
				// An empty list of ports that can take WWNs is an error, so the ports table is
				// never filled with zero rows.
				throw err.createException();
			}
			// WWN登録可能ポートの一覧表をデータモデルから取得
			SJctrMonitorAvailablePortsTableModel availablePortsTable = 
					(SJctrMonitorAvailablePortsTableModel)getDataObjectModel( KEY_TABLE_PORTS );
			// WWN登録可能ポートの一覧表を、データモデルに設定する
			Collections.sort(portList, AVA_PORT_COMP);
			// The list is sorted with AVA_PORT_COMP before it becomes the table's basic data, so
			// the rows appear in that comparator's order.
			availablePortsTable.setBasicDataList(portList);
			// HBA WWN入力の解説文をセットする。
			SJctrTextBoxDataModel hbaWwnTextBox = (SJctrTextBoxDataModel)getDataObjectModel( KEY_HBA_WWN_INF );
			// Each label is a guidance string about the maximum input length, resolved through the
			// common utility.
			hbaWwnTextBox.setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr( getComUtility(), 
					SJctrOptionMonitorGuidance.DISP_HBA_WWN_MAX_CHAR ) );
			// WWNニックネームの解説文をセットする。
			SJctrTextBoxDataModel wwnNameTextBox = (SJctrTextBoxDataModel)getDataObjectModel( KEY_WWN_NAME_INF );
			wwnNameTextBox.setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr( getComUtility(), 
					SJctrOptionMonitorGuidance.DISP_WWN_NAME_MAX_CHAR ) );
			
		} catch( SJcException e ) {
			throw SJctrOptionMonitorUtility.convMonitorLogicalErr( e,
				107002 );	// 例外を変換し非互換エラーを生成
		}
		
		return true;
	}

	/**
	 * 終了処理を行う際のデータ整合性をチェックします。
	 *
	 * @return true:			正常。
	 */
	@Override
	public boolean checkEndData() {
		//--- 確認データの生成 ---
		SJctrAddNewMonWWNsConfirmData confirmData = new SJctrAddNewMonWWNsConfirmData();
		// 監視対象WWN
		SJctrMonitorWWNsTableModel selectedWwnTable =
				(SJctrMonitorWWNsTableModel)getDataObjectModel( KEY_TABLE_MON_WWN );
		// All rows of the monitored table are taken, not only the selected ones. They are sorted
		// in place with PORT_WWN_COMP and then cast to SJctrMonitorPortWWNInfo, the row type that
		// addMonWwnsAction inserts.
		List<?> selectedList = selectedWwnTable.getAllRowData();
		Collections.sort( selectedList, PORT_WWN_COMP );
		confirmData.setMonitorWwns( (List<SJctrMonitorPortWWNInfo>)selectedList );
		// アクションクラスへ渡すためにキャッシュする
		List<SJctrAddNewMonWWNsConfirmData> confirmDataList = new ArrayList<SJctrAddNewMonWWNsConfirmData>();
		// The cache holds a one-element list. The sub-wizard's constructConfirmData reads a list
		// cached under the same class key, uses its first element, and skips the confirm entry
		// when the list is null or empty.
		confirmDataList.add( confirmData );
		putCache( SJctrAddNewMonWWNsConfirmData.class, confirmDataList );
		// 変更判定を解除
		setFinishChangeCheck( false );
		
		// Because the change check was cleared just above, it is turned on again only by a later
		// add or delete.
		return true;
	}
	
	/**
	 * 追加ボタンの処理
	 * @param event        イベントクラス
	 * @param dstModel     dstModel
	 */
	private void addMonWwnsAction( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel ) {
		// DataControllerからの例外処理のcatchを行う
		try {
			// モニタしている、ログインしているWWNをリスト(チェック用)
			List<SJmoPPCALLPortWWNInfo> monWwnInfos = SJctrOptionMonitorUtility.getPPCALLPortWWNInfo( this );
			// The four lists are read again on every click rather than kept from
			// checkConstructData, so each check uses the data held at click time.
			List<SJmoPortWwnInfo> loginWwnInfos = SJctrOptionMonitorUtility.getSJmoPortWwnInfo( this );
			List<SJmoPortHostGroupInfo> lunmWwnInfos = SJctrOptionMonitorUtility.getSJmoPortHostGroupInfo( this );
			List<SJmoPortDetail>  portDetails = SJctrOptionMonitorUtility.getSJmoPortDetail( this );
			
			// ユーザーが入力したHBA WWNをDataModelから取得する
			SJctrTextBoxDataModel hbaWwnTextBox = (SJctrTextBoxDataModel)getDataObjectModel( KEY_HBA_WWN_INF );
			// Both values are used as typed. Only the WWN is upper-cased, and that happens after
			// the nickname/WWN duplicate check, so that first check receives the raw text.
			String strHbaWwn = hbaWwnTextBox.getValue();
			// ユーザーが入力したWWNニックネームをDataModelから取得する
			SJctrTextBoxDataModel wwnNameTextBox = (SJctrTextBoxDataModel)getDataObjectModel( KEY_WWN_NAME_INF );
			String strWwnName = wwnNameTextBox.getValue();
			// 監視対象WWN一覧表をデータモデルから取得
			SJctrMonitorWWNsTableModel selectedWwnTable =
					(SJctrMonitorWWNsTableModel)getDataObjectModel( KEY_TABLE_MON_WWN );
			// selectedList holds the rows already in the monitored table. All four duplicate and
			// limit checks below count these rows alongside the monitoring list.
			List<?> selectedList = selectedWwnTable.getAllRowData();
			// 入力したHBA WWN、もしくはWWNニックネームが監視対象の一覧・モニタリングリストに存在しないかチェックします。
			if ( SJctrOptionMonitorUtility.isDuplicationWWNNameAddNew( strHbaWwn, strWwnName, (List<SJctrMonitorPortWWNInfo>)selectedList, 
					monWwnInfos, portDetails	) ) {
				// エラーを通知する
				SJctrError err = new SJctrError( 51, 22, 105104 );	// 登録済みエラーを生成
				// This check comes first: nothing has been built yet when the WWN or nickname is
				// found in the table or in the monitoring list.
				throw err.createException();
			}
			
			// 監視対象WWN登録可能ポートの一覧表をデータモデルから取得
			SJctrMonitorAvailablePortsTableModel availablePortsTable =
					(SJctrMonitorAvailablePortsTableModel)getDataObjectModel( KEY_TABLE_PORTS );
			// データモデルから、選択されたポートの情報リストを取得
			List<?> addData = availablePortsTable.getSelectedRowDataOrder();
			// 追加するWWN-ポート情報リスト
			List<SJctrMonitorPortWWNInfo> addList = new ArrayList<SJctrMonitorPortWWNInfo>();
			// 追加するWWNの元(SJmoWWN)を生成
			SJmoWwn wwnInfo = new SJmoWwn();
			// Upper-casing before the byte conversion and before the HBA WWN duplicate check means
			// input that differs only in letter case gives the same string to both.
			strHbaWwn = strHbaWwn.toUpperCase();
			wwnInfo.setByWWN( SJctrComUtility.toByteFromString( strHbaWwn ) );
			// The same SJmoWwn instance is passed to every row built below. Each row pairs it with
			// a different selected port's detail.
			wwnInfo.setStrWWNNickName( strWwnName );
			// 選択されたポートと、WWNを元にSJctrMonPortWWNInfoを生成しテーブル追加用リストに追加
			for ( SJctrMonitorAvailablePortsInfo selectPorts : (List<SJctrMonitorAvailablePortsInfo>)addData ) {
				// Example: two selected ports give two rows with the same WWN and nickname. With
				// no port selected, addList stays empty and the checks and the add below run with
				// it.
				SJctrMonitorPortWWNInfo monPortWwnInfo = new SJctrMonitorPortWWNInfo( wwnInfo, selectPorts.getPortDetail() );
				addList.add( monPortWwnInfo );
			}
			/************************************************************************************/
			//									エラーチェック									//
			/************************************************************************************/
			// HBA WWNが現在登録中のHBA WWN一覧、又はCM上に存在するかをチェックします。
			if ( SJctrOptionMonitorUtility.isDuplicationHBAWWNAddnew( strHbaWwn, addList, (List<SJctrMonitorPortWWNInfo>)selectedList, monWwnInfos,
					loginWwnInfos, lunmWwnInfos, portDetails ) ) {
				// エラーを通知する
				SJctrError err = new SJctrError( 51, 22, 105103 );	// 登録済みエラーを生成
				throw err.createException();
			}
			
			// WWNの登録上限を超えてないか
			if ( SJctrOptionMonitorUtility.isOverMonitoringWWNsMaxAddNew(addList, (List<SJctrMonitorPortWWNInfo>)selectedList,
					monWwnInfos, portDetails) ) {
				// The total-count check runs only after both duplicate checks have passed. It
				// counts addList together with the table rows and the monitoring list.
				SJctrError err = new SJctrError( 51, 22, 105115 );	// 監視対象が最大を超えていた時のエラーを生成
				throw err.createException();
			}
			
			// ポートのWWN登録数上限を超えてないか
			List<SJctrMonitorPortWWNInfo> overPorts =
					SJctrOptionMonitorUtility.getOverMonitoringWWNsMaxPortsAddNew( addList, (List<SJctrMonitorPortWWNInfo>)selectedList,
							monWwnInfos, portDetails );
			// A non-empty overPorts list means some ports would exceed their own WWN limit. Those
			// rows go into a separate unpaged table that is handed to an error dialog.
			if ( 0 < overPorts.size() ) {
				SJctrMonitorWWNsTableModel overPortsTable = new SJctrMonitorWWNsTableModel();
				overPortsTable.initGuidance( getComUtility() );
				overPortsTable.setPaging( false );
				overPortsTable.addRowData( overPorts );
				
				// createDialog with a null argument gives the related display info. The owner maps
				// that info to the error dialog's controller, which then receives the table as its
				// parameter.
				SJctrRelatedDispDataObject related = createDialog( SJctrErrorDataController.class, null );
				SJctrErrorDataController errorDialog = (SJctrErrorDataController)( getOwner().getDataController( related ) );
				errorDialog.setParameter( overPortsTable );
				
				SJctrError error = new SJctrError( 51, 22, 105116 );	// WWN登録数上限オーバーエラーを生成
				SJcException exp = error.createException();
				// The dialog's related display info is attached to the exception with setErrDisp
				// before it is thrown.
				exp.setErrDisp( related );
				throw exp;
			}
			/************************************************************************************/
			//							データを監視対象一覧に追加する							//
			/************************************************************************************/
			// 監視対象一覧の、データモデルに追加リストから追加する
			selectedWwnTable.addRowData( addList, 0 );
			// 追加したWWN監視情報のみをフィルタして選択し直す
			List<Object> selectingList = selectedWwnTable.getFilterData(addList);
			// The new rows were inserted at index 0, and getFilterData picks exactly those rows
			// out so that only the just-added rows are selected. The page, scroll, sort and footer
			// are then reset, and setDirty comes last.
			selectedWwnTable.setRowSelectionList(selectingList);
			// 先頭ページを表示する
			selectedWwnTable.setCurrentPage(Integer.toString(1));
			// スクロールを先頭へ移動
			selectedWwnTable.setVScrollReset(true);
			// 表をソート
			selectedWwnTable.setSortColumn(null, Boolean.TRUE);
			// フッターの更新
			updateFooter();
			// 画面へ更新を通知
			selectedWwnTable.setDirty();
			
		} catch( SJcException e ) {							// DataControllerからの例外処理のcatchを行う
			// Every check error above, including the per-port error carrying its dialog, passes
			// through convMonitorLogicalErr with 107004. Because the rows are added only after the
			// last check, a thrown error leaves the monitored table unchanged.
			throw SJctrOptionMonitorUtility.convMonitorLogicalErr( e, 
					107004 );		// 例外を変換し非互換エラーを生成
		}
		
		return;
	}
	
	/**
	 * 削除ボタンの処理
	 * @param event        イベントクラス
	 * @param dstModel     dstModel
	 */
	private void deleteMonWwnsAction( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel ) {
		/************************************************************************************/
		//							選択された対象の情報を監視対象一覧から削除する									//
		/************************************************************************************/
		// 監視対象WWN一覧表のDataModelを取得する
		SJctrMonitorWWNsTableModel selectedWwnTable =
				(SJctrMonitorWWNsTableModel)getDataObjectModel( KEY_TABLE_MON_WWN );
		// 監視対象WWN一覧で選択された情報を削除する
		selectedWwnTable.removeSelectedRowData();
		// フッターの更新
		updateFooter();
		// 画面へ更新を通知
		selectedWwnTable.setDirty();
	}
	
	/**
	 * 「完了」ボタンの変更チェックの状態を設定する
	 *
	 * @param changeCheckFlg 反映する変更チェック値
	 */
	private void setFinishChangeCheck( boolean changeCheckFlg ) {
		// フッターから「完了」ボタンのインスタンス取得
		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel( "COM_FOOTER" );
		// If the footer model or its finish button is null, nothing is set and no error is raised.
		if ( null != footer ) {
			SJctrButtonDataModel finishButton = (SJctrButtonDataModel) footer.getFooterButtonObject( SJctrFooterDataModel.Button.FINISH );
			if ( null != finishButton ) {
				finishButton.setChangeCheck( changeCheckFlg );
			}
		}
	}
}
