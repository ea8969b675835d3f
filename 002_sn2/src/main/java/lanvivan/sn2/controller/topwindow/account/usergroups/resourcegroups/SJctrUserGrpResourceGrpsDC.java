/*
 * Controls the screen that lists the resource groups assigned to a user group. The constructor
 * registers the summary, table and action-menu models, then a listener that maps the
 * MAKE_ADDRESOURCEGROUP message from the action menu to makeAddResourceGroups. That method looks
 * up the current user group's information, wraps it in a one-element selection list, and opens the
 * resource-group assignment wizard with it. A communication failure is logged and rethrown as an
 * SJcException created by SJctrError.
 */
package lanvivan.sn2.controller.topwindow.account.usergroups.resourcegroups;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.account.usergroups.SJctrUserGrpSelectDC;
import lanvivan.sn2.controller.topwindow.account.usergroups.SJctrUserGrpSummaryModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpsSelectData;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoUtility;

/**
 * @brief ユーザグループの「リソースグループの割り当て」画面コントローラ
 * (SJctrUserGrpResourceGrpsDC.java)
 *
 */
public class SJctrUserGrpResourceGrpsDC extends SJctrUserGrpSelectDC {

	/** ディスプレイID */
	public static final int DISP_ID = 9477;

	/** データオブジェクトID：「テーブルオブジェクト」 */
	public static final String COM_TABLE = "COM_TABLE";					// テーブルプレゼンタ
	/** データオブジェクトID：「ユーザグループサマリー」 */
	public static final String COM_SUMMARY = "COM_SUMMARY";				// サマリ
	/** データオブジェクトID：「アクションメニュー」 */
	public static final String COM_ACTION_MENU = "COM_ACTION_MENU";		// アクションメニュー
	
	/**
	 * @brief <p>DataObjectModelの追加</p>
	 */
	private void initDataModel() {
		// The keys are the data object IDs; the export listener finds the table under COM_TABLE.
		addDataObjectModel(COM_SUMMARY, new SJctrUserGrpSummaryModel());						// サマリ
		addDataObjectModel(COM_TABLE, new SJctrUserGrpResourceGrpsTableModel());				// テーブルプレゼンタ
		addDataObjectModel(COM_ACTION_MENU, new SJctrUserGrpResourceGrpsActionMenuModel());		// アクションメニュー
	}
	
	/**
	 * @brief <p>コンストラクタ</p>
	 * 
	 * @throws SJcException 
	 */
	public SJctrUserGrpResourceGrpsDC() throws SJcException{
		// DISP_ID identifies this screen to the base class. The models are registered before the
		// listener is attached.
		super(DISP_ID);
		initDataModel();
		initListener();
	}
	
	
	/**
	 * @brief <p>「リソースグループの割り当て」画面における変更通知状態</p>
	 * 
	 */
	public enum USERGRP_RESOURCEGRPS_NOTIFY_STATE implements SJctrNotifyState {
		/** 「リソースグループの割り当て」を開く。 */
		MAKE_ADDRESOURCEGROUP,
	}

	
	/**
	 * @brief <p>リスナの追加</p>
	 */
	private void initListener() {
		
		// The enum's only state is bound here, so each MAKE_ADDRESOURCEGROUP message runs
		// makeAddResourceGroups with the event and its target model.
		addMessageEventListener(
				USERGRP_RESOURCEGRPS_NOTIFY_STATE.MAKE_ADDRESOURCEGROUP,
				new SJctrMessageEventListener() {
					
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeAddResourceGroups(event, dstModel);
					}
				}
				);
	}

	
	/**
	 * @brief <p>「リソースグループの割り当て」を開く。</p>
	 * 
	 * @param event		イベントインスタンス
	 * @param dstModel	対象データオブジェクトモデルインスタンス
	 * @throws SJcException
	 */
	private void makeAddResourceGroups(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		
		String strLogSubTitle = "makeAddResourceGroups";
	    getLogUty().putlog( strLogSubTitle,"start" );
		
		// 変数
		List<SJctrUserGrpsSelectData> selectList = new ArrayList<SJctrUserGrpsSelectData>(1);
		SJctrUserGrpsSelectData selectData = new SJctrUserGrpsSelectData();
		// The name is put into a one-element array because getUserGroupInfo takes an array of
		// names. It is the name of the user group shown on this screen, as returned by the base
		// class.
		String userGrpName[] = new String[1];
		userGrpName[0] = getUserGrpName();
		
		// 入力チェック
		if(null == userGrpName){
			/* [ERR]メッセージ：投入するデータが不正だ。(バグ？) */
			getLogUty().putlog( strLogSubTitle, "[Logic Error]Contact Data is Empty.",null,40000 );
			SJctrError err = new SJctrError(2, 22, 107010); // [ERR]ロジックに不備が有り、予期せぬ動作が発生しました。管理者に連絡して下さい。
			SJcException exception = err.createException();
			throw exception;
		}

		// ユーザグループ情報の取得
		try {
			SJcUserGroupInfoContainer[] userGrpInfo = SJctrUserInfoUtility.getUserGroupInfo(userGrpName , this);
			// Since only one name was requested, its result is read from index 0.
			SJctrUserGrpInfoDetail userGrpInfoDetail = new SJctrUserGrpInfoDetail(userGrpInfo[0]);	// 0番目（1件分なので）
			
			List<SJctrUserGrpInfoDetail> list = new ArrayList<SJctrUserGrpInfoDetail>();
			list.add(userGrpInfoDetail);
			selectData.setUserGrpInfoDetailList( list );
			
			selectList.add( selectData );	// 配列にする。
			
			Map<String , List<?>> param = new HashMap<String , List<?>>();
			// The wizard receives the selection data under its macro name. The value is a list
			// holding one SJctrUserGrpsSelectData, which in turn holds one detail record.
			param.put( SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_SELECT_DATA.getName(), selectList);

			// 移動先のDataObjectModelにユーザグループ情報を投入する。
			SJctrRelatedDispDataObject wizardRelated = createWizard( SJctrAccountDataMacro.SUB_WIZARD_ADDRESOURCEGRPS ,param );
		    addUpdateDisp(wizardRelated);
			
		} catch (SJcCommunicationErrorException e) {
			// The failure is logged at level 40000 and then thrown as an SJcException built from
			// SJctrError, so the closing log entry is not written.
			getLogUty().putlog( strLogSubTitle, "[Communication Error]getUserGroupInfo() is failed(" + e.getClass().getSimpleName() + ")", null , 40000 );
			SJctrError err = new SJctrError(201, 22, 208003); // [ERR]エラー内容】 通信エラー
			SJcException exception = err.createException();
			throw exception;
		}

		// This line is reached only when the wizard was created without an exception.
		getLogUty().putlog(strLogSubTitle , "end");
		
	}
}
