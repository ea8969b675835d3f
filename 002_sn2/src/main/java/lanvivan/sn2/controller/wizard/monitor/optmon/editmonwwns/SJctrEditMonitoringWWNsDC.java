/*
 * Backs a wizard screen that edits which WWNs are monitored on each port, using two tables:
 * candidate WWNs that can be added and WWNs currently monitored. getModelDirect asks for four
 * kinds of device data, and checkConstructData reads them back from the cache, builds the rows for
 * both tables, keeps the initial lists in the cache and fills the tables. The Add and Remove
 * buttons fire messages whose handlers move the selected rows between the tables, with limit and
 * name checks on adding. checkEndData compares the current tables with the cached initial lists
 * and caches confirmation data for the dialog. checkEndData turns off the footer FINISH change
 * check, and each add or remove that succeeds turns it back on.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmonwwns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.comparator.SJctrMonPortWWNComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNStatusMonInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorWWNsStatusMonTableModel;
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
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.monitor.SJmoPPCALLPortWWNInfo;

/**
 * Edit Monitoring WWNs DataController
 *
 */
public class SJctrEditMonitoringWWNsDC extends SJctrWizardDataController {

	/** DISP IDセット */
	private static final int DISP_ID = 17827969;

	/** GUIDANCE */
	private static final String[] DISP_TITLE = SJctrOptionMonitorGuidance.EDIT_MON_WWN;

	/** Cache KEY (変更前の追加可能WWN一覧) */
	private static final String KEY_NON_MON_WWN_INIT = "COM_NON_MON_WWN_INIT";

	/** Cache KEY (変更前のモニタ対象WWN一覧) */
	private static final String KEY_MON_WWN_INIT = "COM_MON_WWN_INIT";

	/** DataObjectModel KEY (追加可能WWN一覧) */
	private static final String KEY_TABLE_NON_MON_WWNS = "COM_TABLE_NON_MON_WWNS";

	/** DataObjectModel KEY (モニタ対象WWN一覧テーブルモデル) */
	private static final String KEY_TABLE_MON_WWNS = "COM_TABLE_MON_WWNS";

	/** DataObjectModel KEY (追加ボタンモデル) */
	private static final String KEY_ADD = "COM_ADD";

	/** DataObjectModel KEY (削除ボタンモデル) */
	private static final String KEY_REMOVE = "COM_REMOVE";

	/**
	 * Edit MonitoringWWNsメッセージ
	 */
	public static enum EDIT_MON_WWNS_MSG implements SJctrNotifyState {
		/**
		 * Message keys fired by the button listeners in initDataModel; initListener routes
		 * SELECT_ADD to addMonWwnsAction and SELECT_REMOVE to removeMonWwnsAction.
		 */
		SELECT_ADD, SELECT_REMOVE
	}

	/** PortWWNInfoComparator */
	protected static final SJctrMonPortWWNComparator PORT_WWN_COMP = new SJctrMonPortWWNComparator();

	/**Constructor*/
	public SJctrEditMonitoringWWNsDC() throws SJcException {
		super(DISP_ID);
		// Registers the table, button and footer models first, then the message handlers that the
		// button events are routed to.
		initDataModel();
		initListener();
	}

	/**
	 * 画面タイトルを取得する
	 *
	 * @return 画面タイトルを取得する
	 */
	@Override
	public String getDispName(){
		// Resolves the title from the DISP_TITLE guidance entry through the shared utility.
		String dispName = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(
				this.getComUtility(), DISP_TITLE);
		return dispName;
	}

	/**
	 * 取得情報の設定
	 *
	 * @return 取得情報セット
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){
		// Starts from the base class set and adds four requests, each with a null range and an
		// empty filter list; checkConstructData later reads each result back with getCache by its
		// kind class and fails if one is missing.
		Set<SJctrGetDirectWrapper> set =  super.getModelDirect();
		SJmoGetKind_IF kind = null;
		SJmoGetRange_IF range = null;
		SJmoGetDirect direct = null;
		ArrayList<SJmoSearchTerm_IF> filterList = null;

		// SLPR側Port毎のモニタ対象WWN群情報 
		kind = new SJmoGetPPCALLPortWWNInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Port毎のWWN情報
		kind = new SJmoGetPortWwnInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Port毎のHostGroup情報群(WWN含む)
		kind = new SJmoGetPortHostGroupInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Port情報
		kind = new SJmoGetPortDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}

	// DataModelの初期化
	private void initDataModel(){
		// 追加可能WWN一覧(WWN/ステータステーブル)
		addDataObjectModel(SJctrEditMonitoringWWNsDC.KEY_TABLE_NON_MON_WWNS, new SJctrMonitorWWNsStatusMonTableModel());

		// モニタ対象WWN一覧(WWN/ステータステーブル)
		addDataObjectModel(SJctrEditMonitoringWWNsDC.KEY_TABLE_MON_WWNS, new SJctrMonitorWWNsStatusMonTableModel());

		// 追加ボタン
		SJctrButtonDataModel addButton = new SJctrButtonDataModel();
		// The button listener only fires a message, and the real work runs in the handler
		// registered in initListener.
		addDataObjectModel(KEY_ADD, addButton);
		addButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(EDIT_MON_WWNS_MSG.SELECT_ADD);
			}
		});

		// 削除ボタン
		SJctrButtonDataModel removeButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_REMOVE, removeButton);
		removeButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(EDIT_MON_WWNS_MSG.SELECT_REMOVE);
			}
		});

		// フッター
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	// Listenerの初期化
	private void initListener() throws SJcException {
		// メッセージ連携：追加ボタン選択
		addMessageEventListener(EDIT_MON_WWNS_MSG.SELECT_ADD, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// If the action throws (limit or duplicate-name errors), the next line is skipped
				// and the FINISH flag stays as it was.
				addMonWwnsAction(event, dstModel);
				setFinishChangeCheck(true); // フッターFINISHボタンのSelect Changed解除抑止を解除する
			}
		});
		
		// メッセージ連携：削除ボタン選択
		addMessageEventListener(EDIT_MON_WWNS_MSG.SELECT_REMOVE, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Removing has no checks, so after the move the FINISH change check is switched
				// back on, undoing what checkEndData set.
				removeMonWwnsAction(event, dstModel);
				setFinishChangeCheck(true); // フッターFINISHボタンのSelect Changed解除抑止を解除する
			}
		});
		
	}

	/**
	 * 画面データ構築確認処理<br>
	 * <ul>
	 * <li>変更前のモニタ対象WWN一覧を作成します。</li>
	 * </ul>
	 * @return データ構築確認結果
	 * @throws SJcException
	 */
	@Override
	public boolean checkConstructData() throws SJcException{
		// Localized strings resolved once per call: ENABLED or DISABLED fill the monitor mode
		// column, NORMAL or NON_INTEGRITY the status column.
		String MONITOR_MODE_ENABLED = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(
				this.getComUtility(), SJctrOptionMonitorGuidance.ENABLED);
		String MONITOR_MODE_DISABLED = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(
				this.getComUtility(), SJctrOptionMonitorGuidance.DISABLED);
		String STATUS_NORMAL = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(
				this.getComUtility(), SJctrOptionMonitorGuidance.NORMAL);
		String STATUS_NONINTEGRITY = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(
				this.getComUtility(), SJctrOptionMonitorGuidance.NON_INTEGRITY);

		// SLPR情報の取得
		@SuppressWarnings("unchecked")
		List<SJmoPPCALLPortWWNInfo> ppcAllPortWwnInfoList = (List<SJmoPPCALLPortWWNInfo>)
														getCache(SJmoGetPPCALLPortWWNInfo.class);
		// SLPR側Port毎のモニタ対象WWN群情報が取得できない場合
		if(null == ppcAllPortWwnInfoList){
			// Each of the four cached lists is required; a missing one is logged and reported as
			// error 107002.
			this.logUty.putlog("checkConstructData", "List of PPCALLPortWWNInfo is null.");
			SJctrError err = new SJctrError(51, 22, 107002);

			SJcException exp = err.createException();
			throw exp;
		}
		
		// Port情報の取得
		@SuppressWarnings("unchecked")
		List<SJmoPortDetail> portDetailList = (List<SJmoPortDetail>)
		 									  getCache(SJmoGetPortDetail.class);

		// Port情報が取得できない場合
		if(null == portDetailList){
			this.logUty.putlog("checkConstructData", "List of PortDetail is null.");
			SJctrError err = new SJctrError(51, 22, 107002);

			SJcException exp = err.createException();
			throw exp;
		}
		
		// Port毎のWWN情報のリストを取得
		@SuppressWarnings("unchecked")
		List<SJmoPortWwnInfo> portWwnInfoList = (List<SJmoPortWwnInfo>)getCache(SJmoGetPortWwnInfo.class);
		if(null == portWwnInfoList){
			this.logUty.putlog("checkConstructData", "List of PortWwnInfo is null.");
			SJctrError err = new SJctrError(51, 22, 107002);

			SJcException exp = err.createException();
			throw exp;
		}
		
		// Port毎のHostGroup情報群(WWN含む)を取得
		@SuppressWarnings("unchecked")
		List<SJmoPortHostGroupInfo> portHgInfoList = (List<SJmoPortHostGroupInfo>)getCache(SJmoGetPortHostGroupInfo.class);
		if(null == portHgInfoList){
			this.logUty.putlog("checkConstructData", "List of PortHostGroupInfo is null.");
			SJctrError err = new SJctrError(51, 22, 107002);

			SJcException exp = err.createException();
			throw exp;
		}
		
		// ステータスマップ
		Map<String, SJctrMonitorPortWWNStatusMonInfo> monWwnMap = new HashMap<String, SJctrMonitorPortWWNStatusMonInfo>(); // モニタ対象情報
		Map<String, SJctrMonitorPortWWNStatusMonInfo> nonMonWwnMap = new HashMap<String, SJctrMonitorPortWWNStatusMonInfo>(); // 追加可能WWN情報
		// ニックネームマップ
		Map<String, String[]> nickNameMap = new HashMap<String, String[]>(); // ニックネーム退避情報
		// モニタ対象WWN一覧
		List<SJctrMonitorPortWWNStatusMonInfo> monWwnList = new ArrayList<SJctrMonitorPortWWNStatusMonInfo>(); // モニタ対象情報

		// モニタ対象WWNの作成
		for(SJmoPPCALLPortWWNInfo monWwnInfo : ppcAllPortWwnInfoList){
			// 対象ポート取得
			int portId = monWwnInfo.getIndex();
			// Ports that getAvailableMonPort does not return are skipped, so their WWNs appear in
			// neither table.
			SJmoPortDetail portDetail = SJctrOptionMonitorUtility.getAvailableMonPort(
					portId, portDetailList);
			if(null != portDetail){
				List<SJmoWwn> wwnList = monWwnInfo.getWwns();
				for(SJmoWwn wwnInfo : wwnList){
					// Monitored rows get status value 0; if one WWN is monitored on two ports,
					// monWwnList keeps both rows while monWwnMap keeps the last.
					SJctrMonitorPortWWNStatusMonInfo tmpAddData = new SJctrMonitorPortWWNStatusMonInfo(
							wwnInfo, portDetail, MONITOR_MODE_ENABLED, STATUS_NORMAL, 0);
					monWwnList.add(tmpAddData);
					
					String hba = SJctrComUtility.toWWNDisplay(wwnInfo);
					monWwnMap.put(hba, tmpAddData);
				}
			}

		}

		// 非モニタ対象WWNの作成
		// HostGroup周りの作成
		for(SJmoPortHostGroupInfo portHgInfo : portHgInfoList){
			// 対象ポート取得
			int portId = portHgInfo.getIndex();
			SJmoPortDetail portDetail = SJctrOptionMonitorUtility.getAvailableMonPort(
					portId, portDetailList);
			if(null != portDetail){
				// ポートHG情報群を処理
				List<SJmoHostGroupInfo> hgList = portHgInfo.getAlPortHostGroup();
				for(SJmoHostGroupInfo hostGroup : hgList){
					List<SJmoWwn> wwnList = hostGroup.getAlHostGroupWwn();
					for(SJmoWwn wwnInfo : wwnList){
						String hba = SJctrComUtility.toWWNDisplay(wwnInfo);
						String hbaPort = hba + portId;
						
						// The WWN is monitored somewhere, maybe on another port: the candidate row
						// reuses the monitored row's WWN object, is marked DISABLED and
						// NON_INTEGRITY with status value 1, and skips nickname tracking.
						SJctrMonitorPortWWNStatusMonInfo rowData = monWwnMap.get(hba);
						if(rowData != null) {
							// モニタ対象WWNと重複したWWN出てきたら非整合状態で非モニタ対象WWN情報を作成
							SJmoWwn tmpWwnInfo = rowData.getWwn();
							SJctrMonitorPortWWNStatusMonInfo tmpAddData = new SJctrMonitorPortWWNStatusMonInfo(
									tmpWwnInfo, portDetail, MONITOR_MODE_DISABLED, STATUS_NONINTEGRITY, 1);
							nonMonWwnMap.put(hbaPort, tmpAddData);
							continue;
						}
						
						// Only rows with status value 0 record a nickname candidate, which
						// guarantees an entry in nickNameMap for every such row.
						checkNickName(nickNameMap, wwnInfo, portId);
						SJctrMonitorPortWWNStatusMonInfo tmpAddData = new SJctrMonitorPortWWNStatusMonInfo(
								wwnInfo, portDetail, MONITOR_MODE_DISABLED, STATUS_NORMAL, 0);
						// A later entry with the same WWN and port replaces this one.
						nonMonWwnMap.put(hbaPort, tmpAddData);
					}
				}
			}
		}
		
		// Port周りの作成
		for(SJmoPortWwnInfo portWwnInfo : portWwnInfoList){
			// 対象ポート取得
			int portId = portWwnInfo.getIndex();
			// Runs after the host group pass, so a WWN seen both in a host group and in the port
			// WWN list of the same port ends up with the row built here.
			SJmoPortDetail portDetail = SJctrOptionMonitorUtility.getAvailableMonPort(
					portId, portDetailList);
			if(null != portDetail){
				// Port情報群を処理
				List<SJmoWwn> wwnList = portWwnInfo.getAlPortWwn();
				for(SJmoWwn wwnInfo : wwnList){
					String hba = SJctrComUtility.toWWNDisplay(wwnInfo);
					String hbaPort = hba + portId;
					
					// モニタ対象と重複しているかチェック
					SJctrMonitorPortWWNStatusMonInfo rowData = monWwnMap.get(hba);
					// Same non-integrity rule as the host group pass.
					if(rowData != null) {
						// モニタ対象WWNと重複したWWN出てきたら非整合状態で非モニタ対象WWN情報を作成
						SJmoWwn tmpWwnInfo = rowData.getWwn();
						SJctrMonitorPortWWNStatusMonInfo tmpAddData = new SJctrMonitorPortWWNStatusMonInfo(
								tmpWwnInfo, portDetail, MONITOR_MODE_DISABLED, STATUS_NONINTEGRITY, 1);
						nonMonWwnMap.put(hbaPort, tmpAddData);
						continue;
					}
					
					checkNickName(nickNameMap, wwnInfo, portId);
					SJctrMonitorPortWWNStatusMonInfo tmpAddData = new SJctrMonitorPortWWNStatusMonInfo(
							wwnInfo, portDetail, MONITOR_MODE_DISABLED, STATUS_NORMAL, 0);
					nonMonWwnMap.put(hbaPort, tmpAddData);
				}
			}
		}
		
		// 非モニタ対象画面の情報の一部を編集
		for(SJctrMonitorPortWWNStatusMonInfo monWwn : monWwnList) {
			String hba = SJctrComUtility.toWWNDisplay(monWwn.getWwn());
			int portId = monWwn.getPortDetail().getIndex();
			String hbaPort = hba + portId;
			
			// 排除する
			nonMonWwnMap.remove(hbaPort);
		}
		List<SJctrMonitorPortWWNStatusMonInfo> nonMonWwnList = new ArrayList<SJctrMonitorPortWWNStatusMonInfo>();
		// HashMap key order is unspecified; the list is sorted before it reaches the table.
		Iterator<String> iteKey = nonMonWwnMap.keySet().iterator();
		while(iteKey.hasNext()){
			String hbaPort = iteKey.next();
			SJctrMonitorPortWWNStatusMonInfo nonMonWwn = nonMonWwnMap.get(hbaPort);
			
			// Rows with status value 0 take the nickname chosen by checkNickName, so one WWN shows
			// the same nickname on every port; non-integrity rows keep the monitored WWN's
			// nickname.
			if(nonMonWwn.getStrStatusValue() == 0){
				String hba = SJctrComUtility.toWWNDisplay(nonMonWwn.getWwn());
				String[] nickName = nickNameMap.get(hba);
				
				nonMonWwn.getWwn().setStrWWNNickName(nickName[1]);
			}
			
			nonMonWwnList.add(nonMonWwn);
		}
		
		// Nothing to show in either table is error 105105.
		if(monWwnList.size() == 0 && nonMonWwnList.size() == 0) {
			// モニタ対象WWN・追加可能WWNが一つもない場合
			SJctrError err = new SJctrError(51, 22, 105105);

			SJcException exp = err.createException();
			throw exp;
		}
		
		// 変更履歴を作成 
		putCache(KEY_NON_MON_WWN_INIT, nonMonWwnList);
		putCache(KEY_MON_WWN_INIT, monWwnList);

		// テーブルに情報を設定する
		@SuppressWarnings("unchecked")
		SJctrMonitorWWNsStatusMonTableModel nonMonWwnTable = 
							(SJctrMonitorWWNsStatusMonTableModel)getDataObjectModel(KEY_TABLE_NON_MON_WWNS);
		@SuppressWarnings("unchecked")
		SJctrMonitorWWNsStatusMonTableModel monWwnTable = 
							(SJctrMonitorWWNsStatusMonTableModel)getDataObjectModel(KEY_TABLE_MON_WWNS);

		// Both lists are ordered by PORT_WWN_COMP before being shown.
		Collections.sort(nonMonWwnList, PORT_WWN_COMP);
		nonMonWwnTable.setBasicDataList(nonMonWwnList);

		Collections.sort(monWwnList, PORT_WWN_COMP);
		monWwnTable.setBasicDataList(monWwnList);

		// Failures are reported only by exceptions, so the result is true whenever the method
		// returns.
		return true;
	}

	/**
	 * 終了データ構築確認処理<br>
	 * <ul>
	 * <li>追加／削除の前後でモニタ対象ポートの確認ダイアログ情報を作成します。</li>
	 * </ul>
	 * @return 終了データ確認結果
	 * @throws SJcException
	 */
	@Override
	public boolean checkEndData() throws SJcException{
		String STATUS_NORMAL = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(
				this.getComUtility(), SJctrOptionMonitorGuidance.NORMAL);
		String STATUS_NONINTEGRITY = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(
				this.getComUtility(), SJctrOptionMonitorGuidance.NON_INTEGRITY);
		
		boolean ret = true;
		// Collects the lists and warning flag that the confirmation dialog reads.
		SJctrEditMonitoringWWNsConfirmData confirmData = new SJctrEditMonitoringWWNsConfirmData();

		// 変更前の追加可能WWNの再取得
		List<?> initNonMonWwnTableData =
			 getCache(SJctrEditMonitoringWWNsDC.KEY_NON_MON_WWN_INIT);
		// The initial lists come from checkConstructData; if they are absent the error is 107003.
		if (initNonMonWwnTableData == null){
			this.logUty.putlog("checkEndData", "List of InitNonMonWwnTableData is null.");
			SJctrError err = new SJctrError(51, 22, 107003);
			SJcException exp = err.createException();
			throw exp;
		}


		// 変更前のモニタ対象WWNの再取得
		List<?> initMonWwnTableData =
			 getCache(SJctrEditMonitoringWWNsDC.KEY_MON_WWN_INIT);
		if (initMonWwnTableData == null){
			this.logUty.putlog("checkEndData", "List of InitMonWwnTableData is null.");
			SJctrError err = new SJctrError(51, 22, 107003);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// モニタ追加／解除情報を確認するため、現在の状態を取得
		@SuppressWarnings("unchecked")
		SJctrMonitorWWNsStatusMonTableModel nonMonWwnTable =
			 (SJctrMonitorWWNsStatusMonTableModel)getDataObjectModel(KEY_TABLE_NON_MON_WWNS);
		// Current contents of both tables after the user's add and remove actions.
		List<?> nonMonWwnTableData = nonMonWwnTable.getAllRowData();

		@SuppressWarnings("unchecked")
		SJctrMonitorWWNsStatusMonTableModel monWwnTable =
			 (SJctrMonitorWWNsStatusMonTableModel)getDataObjectModel(KEY_TABLE_MON_WWNS);
		List<?> monWwnTableData = monWwnTable.getAllRowData();

		// 解除・登録情報を初期化
		List<SJctrMonitorPortWWNStatusMonInfo> releaseMonWwnList = new ArrayList<SJctrMonitorPortWWNStatusMonInfo>();
		List<SJctrMonitorPortWWNStatusMonInfo> setMonWwnList = new ArrayList<SJctrMonitorPortWWNStatusMonInfo>();

		// 解除WWN情報を差分から取得
		Map<String, SJctrMonitorPortWWNStatusMonInfo> initNonMonMap = new HashMap<String, SJctrMonitorPortWWNStatusMonInfo>();
		// Rows are compared by their toString text, so the diff relies on that text identifying a
		// row.
		for(SJctrMonitorPortWWNStatusMonInfo initNonMonWwn : (List<SJctrMonitorPortWWNStatusMonInfo>) initNonMonWwnTableData){
			String tmpStr = initNonMonWwn.toString();
			initNonMonMap.put(tmpStr, initNonMonWwn);
		}

		// A row now in the candidate table that was not an initial candidate was taken off
		// monitoring; a row moved out and back again matches its initial entry and does not count.
		for(SJctrMonitorPortWWNStatusMonInfo nonMonWwn : (List<SJctrMonitorPortWWNStatusMonInfo>) nonMonWwnTableData) {
			String tmpStr = nonMonWwn.toString();
			SJctrMonitorPortWWNStatusMonInfo initNonMonWwn = initNonMonMap.get(tmpStr);
			
			// 変更になっている場合は追加
			if(initNonMonWwn == null){
				releaseMonWwnList.add(nonMonWwn);
			}
		}

		// 登録WWN情報を差分から取得
		Map<String, SJctrMonitorPortWWNStatusMonInfo> initMonMap = new HashMap<String, SJctrMonitorPortWWNStatusMonInfo>();
		for(SJctrMonitorPortWWNStatusMonInfo initMonWwn : (List<SJctrMonitorPortWWNStatusMonInfo>) initMonWwnTableData){
			String tmpStr = initMonWwn.toString();
			initMonMap.put(tmpStr, initMonWwn);
		}
		
		// Likewise, a monitored row absent from the initial monitored list is a new registration.
		for(SJctrMonitorPortWWNStatusMonInfo monWwn : (List<SJctrMonitorPortWWNStatusMonInfo>) monWwnTableData) {
			String tmpStr = monWwn.toString();
			SJctrMonitorPortWWNStatusMonInfo initMonWwn = initMonMap.get(tmpStr);
			
			// 変更になっている場合は追加
			if(initMonWwn == null){
				setMonWwnList.add(monWwn);
			}
		}

		// No net change since the screen was built is error 105107.
		if(0 == setMonWwnList.size() && 0 == releaseMonWwnList.size()){
			// 何も編集されていない場合エラー
			SJctrError err =
				new SJctrError(51, 22, 105107);

			SJcException exp = err.createException();
			throw exp;
		}

		// 1件でもモニタ解除したWWNがある場合のみ警告メッセージを表示
		if(0 < releaseMonWwnList.size()){
			// The warning flag is 1 when at least one WWN is released, otherwise 0.
			confirmData.setViewWarningMsg(1);
		} else {
			confirmData.setViewWarningMsg(0);
		}

		for (SJctrMonitorPortWWNStatusMonInfo setMonWwn :  setMonWwnList) {
			// Newly monitored rows are shown as NORMAL even if they entered as non-integrity; this
			// changes the row objects the table holds.
			setMonWwn.setStrStatus(STATUS_NORMAL);
		}
		// A released row whose WWN bytes equal a WWN still monitored on another port is shown as
		// non-integrity. Example: W released from port 0 but kept on port 3 marks the port 0 row
		// NON_INTEGRITY; other released rows keep their status.
		for (SJctrMonitorPortWWNStatusMonInfo releaseMonWwn : releaseMonWwnList){
			for (SJctrMonitorPortWWNStatusMonInfo monWwn : (List<SJctrMonitorPortWWNStatusMonInfo>) monWwnTableData) {
				if (Arrays.equals(releaseMonWwn.getWwn().getByWWN(), monWwn.getWwn().getByWWN())) {
					
					releaseMonWwn.setStrStatus(STATUS_NONINTEGRITY);
				}
			}
		}

		Collections.sort(
				setMonWwnList,
				PORT_WWN_COMP);
		Collections.sort(
				releaseMonWwnList,
				PORT_WWN_COMP);

		confirmData.setMonitorWwns(setMonWwnList);
		confirmData.setNonmonitorWwns(releaseMonWwnList);

		// Stored as a one-element list under the confirm data class, where the dialog reads it.
		List <SJctrEditMonitoringWWNsConfirmData> confirmDataList = new ArrayList<SJctrEditMonitoringWWNsConfirmData>();
		confirmDataList.add(confirmData);

		// 確認用ダイアログ用キャッシュに追加
		putCache(SJctrEditMonitoringWWNsConfirmData.class, confirmDataList);
		
		// フッターFINISHボタンのSelect Changed解除抑止を設定する
		setFinishChangeCheck(false);

		return ret;
	}


	/*** 追加ボタンが押された場合のアクション処理 */
	private void addMonWwnsAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		@SuppressWarnings("unchecked")
		SJctrMonitorWWNsStatusMonTableModel nonMonWwnTable =
			 (SJctrMonitorWWNsStatusMonTableModel)getDataObjectModel(KEY_TABLE_NON_MON_WWNS);
		@SuppressWarnings("unchecked")
		SJctrMonitorWWNsStatusMonTableModel monWwnTable =
			 (SJctrMonitorWWNsStatusMonTableModel)getDataObjectModel(KEY_TABLE_MON_WWNS);

		// Selected candidates in selection order, checked against all monitored rows in three
		// steps: total limit (105115), per-port limit (105116) and duplicate names (105106); the
		// tables change only after all three pass.
		List<?> addCheckList = nonMonWwnTable.getSelectedRowDataOrder();
		List<?> selectedCheckList = monWwnTable.getAllRowData();
		boolean errChk = SJctrOptionMonitorUtility.isOverMonitoringWWNsMax((List) addCheckList,
				(List) selectedCheckList);
		if (errChk){
			// 選択WWNを加えるとモニタ対象WWN制限数が超えてしまう場合
			SJctrError err =
				new SJctrError(51, 22, 105115);

			SJcException exp = err.createException();
			throw exp;
		}

		// Ports that would pass their limit are put into a non-paged table, handed to a newly
		// created error dialog's controller and attached to the exception.
		List<SJctrMonitorPortWWNInfo> overPorts =
				SJctrOptionMonitorUtility.getOverMonitoringWWNsMaxPorts((List<? extends SJctrMonitorPortWWNInfo>) addCheckList,
						(List<? extends SJctrMonitorPortWWNInfo>) selectedCheckList);
		// モニター制限のポートが存在する場合
		if(0 < overPorts.size()){
			SJctrError err =
				new SJctrError(51, 22, 105116);

			SJctrMonitorWWNsTableModel overPortsTable = new SJctrMonitorWWNsTableModel();
			overPortsTable.initGuidance(this.getComUtility());
			overPortsTable.setPaging(false);
			overPortsTable.addRowData(overPorts, 0);

			SJctrRelatedDispDataObject rel =
				    (SJctrRelatedDispDataObject)createDialog(
				    		SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc =
					(SJctrErrorDataController)getOwner().getDataController(rel);

			errDc.setParameter(overPortsTable);

			SJcException exp = err.createException();
			exp.setErrDisp(rel);

			throw exp;
		}
		
		errChk = SJctrOptionMonitorUtility.isDuplicationWWNName((List) addCheckList,
				(List) selectedCheckList);
		if (errChk){
			// 選択WWNを選択するとモニタ対象WWN中で名前が重複してしまう場合
			SJctrError err =
				new SJctrError(51, 22, 105106);

			SJcException exp = err.createException();
			throw exp;
		}
		
		// Moves the selected rows by removing them from the candidate table and inserting them at
		// index 0 of the monitored table.
		List<Object> addList = nonMonWwnTable.removeSelectedRowData();
		monWwnTable.addRowData(addList, 0);
		
		// 操作したデータのレコードを選択状態にする
		List<Object> selectingList = monWwnTable.getFilterData(addList);
		// Selects the moved rows and resets page, scroll and sort so they show at the top of the
		// first page.
		monWwnTable.setRowSelectionList(selectingList);

		monWwnTable.setCurrentPage(Integer.toString(1));
		monWwnTable.setVScrollReset(true);
		monWwnTable.setSortColumn(null, false);
		
		// Refreshes the footer and marks all models dirty so the screen redraws.
		updateFooter();
		setDirtyAll();
	}

	/*** 削除ボタンが押された場合のアクション処理 */
	private void removeMonWwnsAction(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel){
		@SuppressWarnings("unchecked")
		SJctrMonitorWWNsStatusMonTableModel monWwnTable =
			 (SJctrMonitorWWNsStatusMonTableModel)getDataObjectModel(KEY_TABLE_MON_WWNS);
		@SuppressWarnings("unchecked")
		SJctrMonitorWWNsStatusMonTableModel nonMonWwnTable =
			 (SJctrMonitorWWNsStatusMonTableModel)getDataObjectModel(KEY_TABLE_NON_MON_WWNS);

		// Moves selected monitored rows back to the candidate table at index 0 without any limit
		// check; their status strings are not changed.
		List<Object> removeData = monWwnTable.removeSelectedRowData();
		nonMonWwnTable.addRowData(removeData, 0);
		
		// 操作したデータのレコードを選択状態にする
		List<Object> selectingList = nonMonWwnTable.getFilterData(removeData);
		// Same selection, paging, scroll and sort reset as on adding.
		nonMonWwnTable.setRowSelectionList(selectingList);
		
		nonMonWwnTable.setCurrentPage(Integer.toString(1));
		nonMonWwnTable.setVScrollReset(true);
		nonMonWwnTable.setSortColumn(null, false);

		updateFooter();
		setDirtyAll();
	}

	/**
	 * フッターFINISHの「Select Changed解除抑止」を設定します。
	 * @param changeCheckFlg Select Changed解除抑止フラグ
	 */
	private void setFinishChangeCheck(boolean changeCheckFlg) {
		// Does nothing if the footer or its FINISH button is not present.
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel(
				"COM_FOOTER");
		if(null != footer){
			SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
			if(null != finishButton){
				finishButton.setChangeCheck(changeCheckFlg);
			}
		}
	}

	/**
	 * 
	 * <pre>
	 * WWNのニックネーム退避データを作成します。
	 * 
	 * WWNに紐づく複数のポートの中で以下の条件に一致するポートのニックネームを退避データとして保持します。
	 * 条件1:ニックネームを持つこと
	 * 条件2:ポート番号が小さいこと
	 * </pre>
	 * 
	 * @param nickNameMap ニックネーム退避データ
	 * @param wwnInfo 判定対象WWN情報
	 * @param portId ポートID
	 */
	private void checkNickName(Map<String, String[]> nickNameMap, SJmoWwn wwnInfo, int portId){
		// Keeps one nickname per WWN: the first sighting is stored; an empty stored nickname is
		// replaced by the current entry; a non-empty one is replaced only by a non-empty nickname
		// on a smaller port. Example: port 5 "" gives {5,""}, port 7 "db" gives {7,"db"}, port 2
		// "app" gives {2,"app"}, port 1 "" leaves it.
		String hba = SJctrComUtility.toWWNDisplay(wwnInfo);
		String[] mapValue = nickNameMap.get(hba);
		
		if(mapValue == null){
			nickNameMap.put(hba, new String[]{String.valueOf(portId), wwnInfo.getStrWWNNickName()});
		} else {
			
			// Replaces the entry even when the current nickname is also empty, which only updates
			// the stored port.
			if(mapValue[1].equals("")){
				nickNameMap.put(hba, new String[]{String.valueOf(portId), wwnInfo.getStrWWNNickName()});
			} else if(!wwnInfo.getStrWWNNickName().equals("")){
				// The stored port is kept as text, so it is parsed back before comparing.
				if(portId < Integer.parseInt(mapValue[0])){
					nickNameMap.put(hba, new String[]{String.valueOf(portId), wwnInfo.getStrWWNNickName()});
				}
			}
		}
	}
}
