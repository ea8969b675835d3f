/*
 * Backs the FTP settings tab of the audit log wizard: it builds the radio, server, checkbox and
 * button models, fills them from the current audit FTP configuration, checks input and hands the
 * result upward. getDataObjects must run first, because it assigns the model fields that
 * checkConstructData, checkEndData and createInheritedData read. checkConstructData loads a fresh
 * SJctrEditFTPSettingData into the cache as a one-element list, and createInheritedData later
 * overwrites that same element from the models and passes the list to the parent. The two transfer
 * states start an immediate log transfer through the utility class and mark every model dirty.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.dc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.concrete.SJctrEnableDisableRadioButtonModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogDef;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogUtility;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.SJctrFTPConfirmTableType;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model.SJctrEditFTPConfirmTable;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model.SJctrEditFTPSettingData;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model.SJctrPrimaryFTPServerSettingDataModel;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model.SJctrSecondaryFTPServerSettingDataModel;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model.SJctrTransferPrimaryButtonModel;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model.SJctrTransferSecondaryButtonModel;
import lanvivan.sn2.controller.wizard.tabmanage.dc.SJctrTabManageDataController;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrTabManageSubDC;

/**
 * FTP設定画面のデータコントローラです。
 *
 */
public class SJctrEditFTPSettingSubDC extends SJctrTabManageSubDC implements SJctrEditAuditLogDef {

	/** FTPサーバ設定状態を処理依頼するstate定義 */
	public enum NOTIFY_FTP_SETTINGS implements SJctrNotifyState {
		/**
		 * Each state is bound in initListener to its transfer method: PUSH_TRANSFER_PRIMARY to
		 * doActionTransferPrimary, and PUSH_TRANSFER_SECONDARY to doActionTransferSecondary.
		 */
		PUSH_TRANSFER_PRIMARY,
		PUSH_TRANSFER_SECONDARY,
	}

	/** プライマリFTPサーバ設定の有効／無効を切り替えるモデル */
	private SJctrEnableDisableRadioButtonModel primaryRadio;
	/** プライマリFTPサーバ情報のモデル */
	private SJctrPrimaryFTPServerSettingDataModel primarySrv;

	/** セカンダリFTPサーバ設定の有効／無効を切り替えるモデル */
	private SJctrEnableDisableRadioButtonModel secondaryRadio;
	/** セカンダリFTPサーバ情報のモデル */
	private SJctrSecondaryFTPServerSettingDataModel secondarySrv;

	/** 全てのSIM作業完了チェックボタンモデル */
	private SJctrCheckBoxDataModel completeSIMs;

	/** FTP設定が編集済みかチェックするチェックボタンモデル(true:編集されている) */
	private SJctrCheckBoxDataModel edited;

	/** 処理前入力完了チェックボタンモデル(GUI状態確定のためのイベント駆動用) */
	private SJctrCheckBoxDataModel preFinish;

	/**
	 * コンストラクタ
	 */
	public SJctrEditFTPSettingSubDC(SJctrTabManageDataController dataController) throws SJcException {
		super(dataController);
	}

	@Override
	public String getTabName() { return getOwner().getComUtility().getGuidance("FTP_SN2"); }

	@Override
	public Map<String, SJctrDataObjectModel<?>> getDataObjects() {

		// LinkedHashMap keeps the keys in registration order. Each call replaces the model fields
		// with new instances, and the later methods act on whichever set was created last.
		Map<String, SJctrDataObjectModel<?>> map = new LinkedHashMap<String, SJctrDataObjectModel<?>>();

		// プライマリサーバ設定有効無効チェックボタン
		this.primaryRadio = new SJctrEnableDisableRadioButtonModel();
		map.put("COM_PRIMARY_RADIO_FTP", this.primaryRadio);
		// プライマリFTPサーバ情報
		this.primarySrv = new SJctrPrimaryFTPServerSettingDataModel();
		map.put("COM_PRIMARY_FTP", this.primarySrv);
		// セカンダリサーバ設定有効無効チェックボタン
		this.secondaryRadio = new SJctrEnableDisableRadioButtonModel();
		map.put("COM_SECONDARY_RADIO_FTP", this.secondaryRadio);
		//  セカンダリFTPサーバ情報
		this.secondarySrv = new SJctrSecondaryFTPServerSettingDataModel();
		map.put("COM_SECONDARY_FTP", this.secondarySrv);

		// 全てのSIM作業完了チェックボタン
		this.completeSIMs = new SJctrCheckBoxDataModel();
		// The two transfer button models are not kept in fields, because this class never reads
		// them; their presses arrive as the NOTIFY_FTP_SETTINGS states.
		map.put("COM_COMPLETE_SIMS", this.completeSIMs);
		// ログ転送(プライマリ)ボタン
		map.put("COM_TRANSFER_PRIMARY", new SJctrTransferPrimaryButtonModel());
		// ログ転送(セカンダリ)ボタン
		map.put("COM_TRANSFER_SECONDARY", new SJctrTransferSecondaryButtonModel());
		// FTP設定が編集済みかチェックするチェックボタン
		this.edited = new SJctrCheckBoxDataModel();
		// The edited checkbox gates both the validation in checkEndData and the overwrite in
		// createInheritedData.
		map.put("COM_FTP_EDITED", this.edited);
		// 処理前入力完了チェックボタン(GUI状態確定のためのイベント駆動用)
		this.preFinish = new SJctrCheckBoxDataModel();
		map.put("COM_PRE_FINISH", this.preFinish);

		return map;
	}

	/**
	 * イベントリスナーを登録します。
	 */
	@Override
	protected void initListener() {
		// プライマリサーバの転送ボタン動作
		this.addMessageEventListener(NOTIFY_FTP_SETTINGS.PUSH_TRANSFER_PRIMARY, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
				// The event and target model are ignored; any press runs the same primary
				// transfer.
				doActionTransferPrimary();
			}
		});
		// セカンダリサーバの転送ボタン動作
		this.addMessageEventListener(NOTIFY_FTP_SETTINGS.PUSH_TRANSFER_SECONDARY, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
				// The event and target model are ignored; any press runs the same secondary
				// transfer.
				doActionTransferSecondary();
			}
		});
	}

	/**
	 * 画面表示時のデータ読み込み処理です。
	 */
	@Override
	public boolean checkStartData() { return true; }

	/**
	 * FTP設定構築時のデータ読み込み処理です。
	 */
	private SJctrEditFTPSettingData getFTPData(){

		// 画面表示に必要なデータを生成する
		SJctrEditFTPSettingData data = new SJctrEditFTPSettingData( SJctrEditAuditLogUtility.getAuditFTPData() );

		// CacheにはEditFTPSetting別にデータオブジェクトを生成して管理する
		ArrayList<SJctrEditFTPSettingData> array = new ArrayList<SJctrEditFTPSettingData>();
		// The cache holds a one-element list. createInheritedData reads index 0 and mutates it in
		// place, so edits land in this same object.
		array.add(data);
		// Every call replaces the cached entry with data freshly read from getAuditFTPData, so
		// earlier edits held in the cache are dropped.
		putCache(KEY_CLASS_FTP_SETTING_DATA, array);

		return data;
	}

	/**
	 * FTP設定タブの状態を設定します。
	 */
	@Override
	public boolean checkConstructData() {

		// データを取得しCacheに登録
		SJctrEditFTPSettingData data = this.getFTPData();

		// プライマリチェックボタン
		primaryRadio.initItems();
		// プライマリサーバのチェックボタン
		primaryRadio.setSelectEnabled(data.isEnablePrimary());
		// プライマリFTPサーバ情報
		primarySrv.organizeDataModel(data);

		// セカンダリチェックボタン
		secondaryRadio.initItems();
		// セカンダリサーバのチェックボタン
		secondaryRadio.setSelectEnabled(data.isEnableSecondary());
		// セカンダリFTPサーバ情報
		secondarySrv.organizeDataModel(data);


	// 権限確認モジュール：ここから
		boolean isAllowed = false;
		boolean isSIMAllowed = false;
		// The two authority results are independent: isAllowed gates the server inputs, and both
		// are needed for the completion checkbox.
		SJcRoleResourceContainer container = getOwner().getAuthorizeContainer().getRoleResourceContainer();
		isAllowed    = container.checkAuthority(19);
		isSIMAllowed = container.checkAuthority(43);

		// The models were already filled from the data above, so a user without authority still
		// sees the current configuration but cannot change it.
		if (isAllowed == false) {
			// 権限が無い場合はFTPサーバ設定を入力不可にする
			primaryRadio.setEnable(false);
			primarySrv.setEnableAll(false);
			secondaryRadio.setEnable(false);
			secondarySrv.setEnableAll(false);
		}
		// Example: with isAllowed true and isSIMAllowed false, the server inputs stay editable but
		// the completion checkbox is disabled.
		if (isAllowed == false || isSIMAllowed == false){
			completeSIMs.setEnable(false);
		}
	// 権限確認モジュール：ここまで

		return true;
	}


	/**
	 * FTP設定変更時のデータ入力チェック処理です。
	 */
	@Override
	public boolean checkEndData() {

		// When the edited checkbox is clear, no input is checked at all, and the method falls
		// straight through to return true.
		boolean isEdited = edited.isSelect();

		if( isEdited ){
			// プライマリのFTPサーバデータチェック
			if (primaryRadio.isSelectedEnable()) {
				// Each server is validated only while its radio is set to enable, so a disabled
				// server's fields may hold any content.
				primarySrv.checkInputData();
			}
			// セカンダリのFTPサーバデータチェック
			if (secondaryRadio.isSelectedEnable()) {
				secondarySrv.checkInputData();
			}

			// プライマリとセカンダリで2重にならないかチェック
			if ( primaryRadio.isSelectedEnable() &&
				 secondaryRadio.isSelectedEnable() ){

				// Only address, user name and output folder are compared. Password and IP version
				// play no part, so two entries that differ only in password still count as
				// duplicates.
				boolean isSame = (primarySrv.getAddress().equals( secondarySrv.getAddress() ));
				isSame &= (primarySrv.getUserName().equals( secondarySrv.getUserName() ));
				isSame &= (primarySrv.getOutputFolder().equals( secondarySrv.getOutputFolder() ));
				// Example: both servers at the same address with user "log" and folder "/a" report
				// the error; changing the secondary folder to "/b" avoids it.
				if ( isSame ) {
					// 完全一致に該当する場合はエラーとする
					SJctrEditAuditLogUtility.errorMsg(100, 22, 205041);
				}
			}
		}
		// Returns true on every path, so the outcome does not depend on any return value from the
		// checks above.
		return true;
	}


	/**
	 * 上位DCに渡す情報を組み立てます。
	 */
	@Override
	public void createInheritedData(SJctrMultiInheritedData data) {


		/**
		 * Cacheに保持したFTP設定をベースにして、情報を上書きする。
		 * なお、cacheは1要素のListを保持しており、その要素を直接更新する。
		 */
		List<?> list = getCache(KEY_CLASS_FTP_SETTING_DATA);
		// This relies on checkConstructData having cached the list first; with nothing cached, the
		// list is null here.
		SJctrEditFTPSettingData settingData = (SJctrEditFTPSettingData) list.get(0);


		// FTP設定が変更されたデータをCacheに登録しておく
		boolean isEdited = edited.isSelect();
		// The edited flag is written even when it is false, so the FTP apply step sees the current
		// checkbox state rather than a value left from before.
		settingData.setEdited( edited.isSelect() );
		if ( isEdited ){
			// FTP設定が編集された場合だけ、CacheのFTPデータを上書きする

			settingData.setEnabledPrimary( primaryRadio.isSelectedEnable() );
			// [プライマリサーバ]を使用する場合
			if ( primaryRadio.isSelectedEnable() ){
				// Server fields are overwritten only while that server is enabled. A disabled
				// server keeps its loaded values, with its enable flag false, and the table
				// columns then show "-".
				settingData.setIpVersionPrimary( primarySrv.getVersion() );
				settingData.setIpTextPrimary( primarySrv.getAddress() );
				settingData.setUserNamePrimary( primarySrv.getUserName() );
				settingData.setPasswordPrimary( primarySrv.getPassword() );
				settingData.setFolderPrimary( primarySrv.getOutputFolder() );
			}

			// Set independently of the primary branch, so each server can be switched on or off
			// alone.
			settingData.setEnabledSecondary( secondaryRadio.isSelectedEnable() );
			// [セカンダリサーバ]を使用する場合
			if ( secondaryRadio.isSelectedEnable() ){
				settingData.setIpVersionSecondary( secondarySrv.getVersion() );
				settingData.setIpTextSecondary( secondarySrv.getAddress() );
				settingData.setUserNameSecondary( secondarySrv.getUserName() );
				settingData.setPasswordSecondary( secondarySrv.getPassword() );
				settingData.setFolderSecondary( secondarySrv.getOutputFolder() );
			}
		}

		// 全てのSIM作業完了チェックボタン
		settingData.setCompletedSIMs( completeSIMs.isSelect() );


		// いずれか編集された場合の確認テーブルの種類の選択
		boolean isCompleted = completeSIMs.isSelect();
		// When neither edited nor completed is selected, no table type is set here.
		if ( isEdited && isCompleted == true ){
			// FTP設定と全てのSIM作業完了の両方
			SJctrEditFTPConfirmTable.setTableType(SJctrFTPConfirmTableType.SET_AND_COMP);

		} else if ( isEdited ){
			// FTP設定のみ
			SJctrEditFTPConfirmTable.setTableType(SJctrFTPConfirmTableType.SETTING);

		} else if ( isCompleted ){
			// 全てのSIM作業完了のみ
			SJctrEditFTPConfirmTable.setTableType(SJctrFTPConfirmTableType.COMPLETE);
		}


		// The same list object that the cache holds is passed up, so the parent and the cache
		// share one settings object.
		data.putInheritedData(KEY_CLASS_FTP_SETTING_DATA, list);
	}


	/**
	 * プライマリログ転送ボタン押下時の動作です。
	 */
	public void doActionTransferPrimary() {
		SJctrEditAuditLogUtility.transferFTPPrimary(); // FTPログ転送を実施
		// Marks every model dirty after the transfer call returns.
		this.setDirtyAll();
	}

	/**
	 * セカンダリログ転送ボタン押下時の動作です。
	 */
	public void doActionTransferSecondary() {
		SJctrEditAuditLogUtility.transferFTPSecondary(); // FTPログ転送を実施
		// Marks every model dirty after the transfer call returns.
		this.setDirtyAll();
	}

	/**
	 * Closing a dialog needs no handling on this tab, so the method is intentionally empty.
	 */
	@Override
	public void doActionDialogClosed(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		// 処理なし
	}

}
