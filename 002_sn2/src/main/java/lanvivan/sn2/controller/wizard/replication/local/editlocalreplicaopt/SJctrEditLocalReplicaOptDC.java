/*
 * Drives one wizard page where the user turns local replication options on or off in two tables,
 * SI/QS and SIMF/FCv2, and picks Open or Mainframe with a radio group. The constructor registers
 * the data models and then the message listeners. Each enable or disable button fires its own
 * message, and the listener for it sets the status of the selected rows in one table and raises
 * the change-finished flag. getModelDirect asks for the option info, and checkConstructData reads
 * it from the cache to fill both tables with 32 rows each. checkEndData copies the table that
 * matches the chosen radio into confirm data cached for the sub-wizard.
 */
package lanvivan.sn2.controller.wizard.replication.local.editlocalreplicaopt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationOptionInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationOptionInfo;

/**
 * Edit Local Replica Options Controller
 *
 *
 */
public class SJctrEditLocalReplicaOptDC extends SJctrWizardDataController {
	/** Dispaly Location Information */
	private static final int DISP_ID = 17830737;

	/**
	 * Messages fired by the button models and by the radio model in
	 * SJctrLocalReplicationOptionDataModel, and handled in initListener. Each button has its own
	 * state, so its listener knows which table key and which status value to apply.
	 */
	public enum EDIT_LOCAL_REPLICA_OPTIONS_MSG implements SJctrNotifyState {
		SELECT_ENABLE_SI_QS, SELECT_DISABLE_SI_QS, SELECT_ENABLE_SIMF_FCV2, SELECT_DISABLE_SIMF_FCV2, CHANGED_RADIO,
	};

	/** Dispaly title of  Edit-Local-Replica-Option@GUID*/
	private static final String DISP_TITLE = "EDIT_LOCAL_REPLICA_OPTIONS";

	/**data key of table model (SI/QS)*/
	private static final String KEY_TABLE_SI_QS = "COM_TABLE_SI_QS";
	/**data key of enable button (SI/QS)*/
	private static final String KEY_ENABLE_SI_QS = "COM_BTN_ENABLE_SI_QS";
	/**data key of disable button (SI/QS)*/
	private static final String KEY_DISABLE_SI_QS = "COM_BTN_DISABLE_SI_QS";

	/**data key of table model (SIMF/FCv2)*/
	private static final String KEY_TABLE_SIMF_FCV2 = "COM_TABLE_SIMF_FCV2";
	/**data key of enable button (SIMF/FCv2)*/
	private static final String KEY_ENABLE_SIMF_FCV2 = "COM_BTN_ENABLE_SIMF_FCV2";
	/**data key of disable button (SIMF/FCv2)*/
	private static final String KEY_DISABLE_SIMF_FCV2 = "COM_BTN_DISABLE_SIMF_FCV2";


	/** option name of SI/QS @GUID  */
	private static final String[] OPT_NAME_SI_QS = SJctrReplicationDataMacro.GUID_OPTION_NAME_SI_QS;
	/** option name of SIMF/FCv2 @GUID */
	private static final String[] OPT_NAME_SIMF_FCV2 = SJctrReplicationDataMacro.GUID_OPTION_NAME_SIMF_FCV2;
	/** option name of Reservation  */
	private static final String RESERVE = "Reserve";

	/**data key of System type choice list*/
	private static final String KEY_SYS_TYPE = "COM_SYS_TYPE";

	/**
	 * コンストラクター
	 */
	public SJctrEditLocalReplicaOptDC() {
		// Models and listeners both depend on the KEY_ constants, so the table keys passed to
		// changeStatus must match the keys registered in initDataModel.
		super(DISP_ID);

		//データObjectModel初期化
		initDataModel();
		//リスナー初期化
		initListener();
	}
	@Override
	public String getDispName() {
		// The page title comes from the guidance lookup for DISP_TITLE.
		String dispName = this.getComUtility().getGuidance(DISP_TITLE);
		return dispName;
	}

	/**
	 * データ初期化
	 */
	@SuppressWarnings("unchecked")
	private void initDataModel() {

		//システムタイプ
        this.addDataObjectModel(KEY_SYS_TYPE, new SJctrLocalReplicationOptionDataModel());

        //SI/QS
        //▼テーブル
        this.addDataObjectModel(KEY_TABLE_SI_QS, new SJctrEditLocalReplicaOptTableModel());
        //▼Enabledボタン
        SJctrButtonDataModel enableBtnSIQS = new SJctrButtonDataModel();
        // The button model only fires a message. The status change happens in the
        // SELECT_ENABLE_SI_QS listener, which works on the rows selected in the SI/QS table.
        this.addDataObjectModel(KEY_ENABLE_SI_QS, enableBtnSIQS);
        // The event is not inspected, so any select change on this button fires the message.
        enableBtnSIQS.addItemSelectListener(new SJctrItemSelectListener() {
        	@Override
        	public void selectChanged( SJctrItemSelectEvent<?> event) {
        		//選択イベント
        		SJctrEditLocalReplicaOptDC.this.fireMessageEvent(EDIT_LOCAL_REPLICA_OPTIONS_MSG.SELECT_ENABLE_SI_QS);
        	}
        });
        //▼Disabledボタン
        SJctrButtonDataModel disableBtnSIQS = new SJctrButtonDataModel();
        // Counterpart of the enable button; its listener applies false to the selected SI/QS rows.
        this.addDataObjectModel(KEY_DISABLE_SI_QS, disableBtnSIQS);
        disableBtnSIQS.addItemSelectListener(new SJctrItemSelectListener() {
        	@Override
        	public void selectChanged( SJctrItemSelectEvent<?> event) {
        		//選択イベント
        		SJctrEditLocalReplicaOptDC.this.fireMessageEvent(EDIT_LOCAL_REPLICA_OPTIONS_MSG.SELECT_DISABLE_SI_QS);
        	}
        });

        //SIMF/FCv2
        //▼テーブル
        this.addDataObjectModel(KEY_TABLE_SIMF_FCV2, new SJctrEditLocalReplicaOptTableModel());
        //▼Enabledボタン
        SJctrButtonDataModel enableBtnSIMFFCV2 = new SJctrButtonDataModel();
        // Same wiring as the SI/QS buttons, but the listener targets KEY_TABLE_SIMF_FCV2.
        this.addDataObjectModel(KEY_ENABLE_SIMF_FCV2, enableBtnSIMFFCV2);
        enableBtnSIMFFCV2.addItemSelectListener(new SJctrItemSelectListener() {
        	@Override
        	public void selectChanged( SJctrItemSelectEvent<?> event) {
        		//選択イベント
        		SJctrEditLocalReplicaOptDC.this.fireMessageEvent(EDIT_LOCAL_REPLICA_OPTIONS_MSG.SELECT_ENABLE_SIMF_FCV2);
        	}
        });
        //▼Disabledボタン
        SJctrButtonDataModel disableBtnSIMFFCV2 = new SJctrButtonDataModel();
        // Its listener applies false to the selected SIMF/FCv2 rows.
        this.addDataObjectModel(KEY_DISABLE_SIMF_FCV2, disableBtnSIMFFCV2);
        disableBtnSIMFFCV2.addItemSelectListener(new SJctrItemSelectListener() {
        	@Override
        	public void selectChanged( SJctrItemSelectEvent<?> event) {
        		//選択イベント
        		SJctrEditLocalReplicaOptDC.this.fireMessageEvent(EDIT_LOCAL_REPLICA_OPTIONS_MSG.SELECT_DISABLE_SIMF_FCV2);
        	}
        });

        // Footer model under a literal key; changeStatus calls updateFooter after each status
        // change.
        this.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/**
	 * 取得Wrapperリスト
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds one request to the set from the base class: the local replication option info, with
		// no range and an empty filter. checkConstructData uses the same kind class as its
		// getCache key.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		//取得種別
		SJmoGetKind_IF kind = new SJmoGetLocalReplicationOptionInfo();
		//範囲指定
		SJmoGetRange_IF range = null;
		//フィルター
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		//GET_DIRECT情報
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		return set;
	}

	/**
	 * メッセージ受信リスナ登録
	 */
	private void initListener() {
		// A radio change only raises the change-finished flag on the controller that owns the
		// event source. Table contents are left alone.
		this.addMessageEventListener(EDIT_LOCAL_REPLICA_OPTIONS_MSG.CHANGED_RADIO, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});

		// changeStatus runs first, so the rows are already updated when the flag is raised.
		this.addMessageEventListener(EDIT_LOCAL_REPLICA_OPTIONS_MSG.SELECT_ENABLE_SI_QS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

				changeStatus(event, dstModel, KEY_TABLE_SI_QS, true);

				//変更完了フラグON
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});

		// Same as the enable case, but the selected SI/QS rows get false.
		this.addMessageEventListener(EDIT_LOCAL_REPLICA_OPTIONS_MSG.SELECT_DISABLE_SI_QS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

				changeStatus(event, dstModel, KEY_TABLE_SI_QS, false);

				//変更完了フラグON
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});

		// Sets the selected SIMF/FCv2 rows to true, then raises the flag.
		this.addMessageEventListener(EDIT_LOCAL_REPLICA_OPTIONS_MSG.SELECT_ENABLE_SIMF_FCV2, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

				changeStatus(event, dstModel, KEY_TABLE_SIMF_FCV2, true);

				//変更完了フラグON
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});

		// Sets the selected SIMF/FCv2 rows to false, then raises the flag.
		this.addMessageEventListener(EDIT_LOCAL_REPLICA_OPTIONS_MSG.SELECT_DISABLE_SIMF_FCV2, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

				changeStatus(event, dstModel, KEY_TABLE_SIMF_FCV2, false);

				//変更完了フラグON
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
	}



	/**
	 * Finds the table by tblKey and writes status into every selected row object. It then
	 * refreshes the table, selects the same rows again and updates the footer. With no rows
	 * selected, the loop does nothing, but the refresh and footer update still run.
	 */
	private void changeStatus(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel, String tblKey, boolean status) {
		SJctrEditLocalReplicaOptTableModel tableData =
			(SJctrEditLocalReplicaOptTableModel) this.getDataObjectModel(tblKey);

		//選択行を取得
		List<Object> selectData = tableData.getSelectedRowData();
		// Each row must be an SJctrLocalReplicationOptionInfo, the primary class set by the table
		// model; any other type fails the cast.
		for (Object info : selectData) {
			((SJctrLocalReplicationOptionInfo)info).setOptStatus(status);
		}
		//テーブル更新
		tableData.doRefresh();
		//再選択
		tableData.addRowSelectionList(selectData);

		//フッタエリア表情内容の変更
		updateFooter();
	}


	/**
	 * Checks the cached option info and builds both tables from it. A null list, an empty list or
	 * a null first element each log a different message but throw the same error. Only element 0
	 * is read; any further elements are ignored.
	 */
	@Override
	public boolean checkConstructData() {
		//Get cache of Loical Replication Option List
		List<SJmoLocalReplicationOptionInfo> optInfoList =
			(List<SJmoLocalReplicationOptionInfo>) this.getCache(SJmoGetLocalReplicationOptionInfo.class);

		// A missing cache entry and an empty list are logged apart so the log shows which case
		// happened.
		if (null == optInfoList) {
			logUty.putlog("checkConstructData", "Information of Local Replication Option List is null.");
			SJctrError err = new SJctrError(209, 22, 107002);
			throw err.createException();
		} else if (0 == optInfoList.size()) {
			logUty.putlog("checkConstructData", "Size of Local Replication Option List is zero.");
			SJctrError err = new SJctrError(209, 22, 107002);
			throw err.createException();
		}

		//情報取得
		SJmoLocalReplicationOptionInfo optInfo = optInfoList.get(0);
		// The list may hold a null entry, so element 0 is checked separately.
		if (null == optInfo) {
			logUty.putlog("checkConstructData", "Information of Local Replication Option is null.");
			SJctrError err = new SJctrError(209, 22, 107002);
			throw err.createException();
		}
		//SI/QS Option存在チェック
		List<SJctrLocalReplicationOptionInfo> optExistSIQS = getOptExist(optInfo, KEY_TABLE_SI_QS);
		//SIMF/FCv2 Option存在チェック
		List<SJctrLocalReplicationOptionInfo> optExistSIMFFCv2 = getOptExist(optInfo, KEY_TABLE_SIMF_FCV2);


		//SI/QSのテーブル更新
		SJctrEditLocalReplicaOptTableModel tableDataSIQS =  (SJctrEditLocalReplicaOptTableModel) getDataObjectModel(KEY_TABLE_SI_QS);
		// The table keeps this list as its row source; getBasicDataList returns it when the table
		// rebuilds.
		tableDataSIQS.setBasicDataList(optExistSIQS);


		//SIMF/FCv2のテーブル更新
		SJctrEditLocalReplicaOptTableModel tableDataSIMFFCv2 =  (SJctrEditLocalReplicaOptTableModel) getDataObjectModel(KEY_TABLE_SIMF_FCV2);
		tableDataSIMFFCv2.setBasicDataList(optExistSIMFFCv2);

		// Reached only when none of the checks above has thrown.
		return true;
	}

	/**
	 * Builds one row for each index from 0 to 31. Status is true only when both the flag and the
	 * bit for that index are set in the group chosen by key. A key other than the two table keys
	 * gives 32 rows with status false and name "?".
	 */
	private List<SJctrLocalReplicationOptionInfo> getOptExist(SJmoLocalReplicationOptionInfo optInfo, String key) {

		List<SJctrLocalReplicationOptionInfo> OptTblList = new ArrayList<SJctrLocalReplicationOptionInfo>();

		// The count is fixed at 32 and rows are added from index 0 upward, so row position equals
		// the option index.
		for (int index = 0; index < 32; index++) {
			//状態
			boolean status = false;
			//名前
			String optName = "?";
			// Plain string comparison against the two table keys picks which group of flags and
			// names is read.
			if (key.equals(KEY_TABLE_SI_QS)) {
				//SI/QS
				if (optInfo.isSiOptionFlg(index) && optInfo.isSiOptionBit(index)) {	//存在する
					//状態をtrue
					status = true;
				}
				//optionName
				if (index < OPT_NAME_SI_QS.length) {
					// Indexes at or beyond the name array's length keep the name "?".
					optName = this.getComUtility().getGuidance(OPT_NAME_SI_QS[index]);
				}
			} else if (key.equals(KEY_TABLE_SIMF_FCV2)) {
				//SIMF/FCv2
				if (optInfo.isSiMfOptionFlg(index) && optInfo.isSiMfOptionBit(index)) {	//存在する
					//状態をtrue
					status = true;
				}
				//optionName
				if (index < OPT_NAME_SIMF_FCV2.length) {
					optName = this.getComUtility().getGuidance(OPT_NAME_SIMF_FCV2[index]);
				}
			}
			// The comparison is made on the guidance text, not on the key. When index is 4 and the
			// text equals RESERVE, toPaddingZeroString gets 5 and width 2, and its result is
			// appended.
			if (optName.equals(RESERVE)) {
				//optionName 末尾に連番を付加する
				optName = optName + SJctrComUtility.toPaddingZeroString((index + 1), 2);
			}
			//info
			SJctrLocalReplicationOptionInfo info = new SJctrLocalReplicationOptionInfo(index, optName, status);

			//最下位bit(option index=0)から setする.
			OptTblList.add(info);
		}
		// The list always holds 32 entries, whatever the option info contains.
		return OptTblList;
	}

	/**
	 * Saves all rows, not just the selected ones, from the table that matches the chosen radio.
	 * Open takes SI/QS and Mainframe takes SIMF/FCv2. Only one of the two setters on the confirm
	 * data is called. The result is cached and the change-finished flag is cleared.
	 */
	@Override
	public boolean checkEndData() {

		try {
			//セットするデータ
			SJctrEditLocalReplicaOptConfirmData confirmData = new SJctrEditLocalReplicaOptConfirmData();

			//ラジオボタンの値で分岐
			//システムタイプ
			SJctrLocalReplicationOptionDataModel sysType =
				(SJctrLocalReplicationOptionDataModel) getDataObjectModel(KEY_SYS_TYPE);
			//ラジオボタン
			SJctrRadioButtonGroupDataModel sysTypeRadio =
				(SJctrRadioButtonGroupDataModel) sysType.getDataModel(SJctrLocalReplicationOptionDataModel.KEY_SYSTEM_TYPE);

			// makeDataObject in SJctrLocalReplicationOptionDataModel selects Open, so this branch
			// applies unless the user picks Mainframe.
			if(sysTypeRadio.isSelect(SJctrLocalReplicationOptionDataModel.KEY_OPEN)) {
				//取得したOpen情報を保持する

				//SI/QSのTableDataModel
				SJctrEditLocalReplicaOptTableModel tableSIQS =
					(SJctrEditLocalReplicaOptTableModel) getDataObjectModel(KEY_TABLE_SI_QS);//SI/QS操作用

				//データリスト
				@SuppressWarnings("unchecked")
				List<SJctrLocalReplicationOptionInfo> allRowData =
					(List<SJctrLocalReplicationOptionInfo>) tableSIQS.getAllRowData();
				//データ保持 SI/QS選択データ
				confirmData.setOptionListSIQS(allRowData);

			}else if (sysTypeRadio.isSelect(SJctrLocalReplicationOptionDataModel.KEY_MAINFRAME)) {
				//取得したMAINFRAME情報を保持する

				//SIMF/FCv2 のTableDataModel
				SJctrEditLocalReplicaOptTableModel tableSIMFFCv2 =
					(SJctrEditLocalReplicaOptTableModel) getDataObjectModel(KEY_TABLE_SIMF_FCV2);

				//データリスト
				@SuppressWarnings("unchecked")
				List<SJctrLocalReplicationOptionInfo> allRowData =
					(List<SJctrLocalReplicationOptionInfo>) tableSIMFFCv2.getAllRowData();
				//データ保持 SIMF/FCv2選択データ
				confirmData.setOptionListSIMFFCv2(allRowData);

			} else {
				//ラジオボタンのどちらも選択されていない場合
				logUty.putlog("checkEndData", "Systemtype radioboton is not selected .");
				// With neither radio selected, nothing is cached and the flag stays as it was.
				SJctrError err = new SJctrError(209, 22, 107003);
				throw err.createException();
			}


			//DataControllerのKeyに従い遷移先のWizardで取得できるデータを指定
			//カプセル
			List<SJctrEditLocalReplicaOptConfirmData> confirmDataList = new ArrayList<SJctrEditLocalReplicaOptConfirmData>();
			// The one-element list is stored under the confirm data class; constructConfirmData in
			// the sub-wizard looks it up by that class and uses element 0.
			confirmDataList.add(confirmData);
			this.putCache(SJctrEditLocalReplicaOptConfirmData.class, confirmDataList);
			//変更完了フラグOFF
			SJctrReplicationUtility.setFinishChangeCheck(this, false);

		} catch (SJcException e) {
			// Any SJcException from the block is converted with code 107003 and rethrown, so the
			// cache and flag steps after it are skipped.
			throw SJctrReplicationUtility.convLReplicaLogicalErr(e, 107003);
		}
		// Returns true only when no exception was thrown.
		return true;
	}

}
