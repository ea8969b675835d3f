/*
 * Starts the password-change sub-wizard for the current user when an item is selected. Deselect
 * events are ignored. A select event builds a one-entry list describing the session user, flagged
 * as the target user. It then fires a MAKE_WIZARD message whose parameter list holds the
 * sub-wizard kind first and a map second. The map carries that list under the key that the
 * wizard's data model later reads back.
 */
package lanvivan.sn2.controller.wizard.account.changepwd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

/*************************************************************************/
/**           Wizard<CHANGEPWD>用アイテム選択リスナー  **/
/*************************************************************************/
public	class	SJctrItemSelectListenerChangePwd	implements	SJctrItemSelectListener{

	/*****************/
	/*** コンストラクタ ***/
	/*****************/
	public	SJctrItemSelectListenerChangePwd(){
	}

	/***********************************/
	/***          選択リスナー(アイテム)			***/
	/** パスワード変更Wizardの選択リスナー   **/
	/**  選択時にWizard生成の   **/
	/**  メッセージイベントを発行する		***/
	/***********************************/
	@Override
	public	void		selectChanged(SJctrItemSelectEvent<?> event){

		// Only a select state continues; a deselect returns before any logging or wizard creation.
		if(event.isSelect()){
			//受信イベントの選択区分が選択中 → 処理続行
		}else{
			//選択中以外（未選択）→ リターン
			return;
		}
		// The change object is cast to String for logging, so a selected item of any other type
		// throws here.
		event.getSource().getLogUty().putlog("selectChanged", "Select:"+(String)(event.getChangeObject()));

		/*** Wizard へ渡す選択オブジェクトの生成	***/
		List<SJctrChangePwdSelectData> selectList = new ArrayList<SJctrChangePwdSelectData>(1);
		SJctrChangePwdSelectData selectData = new SJctrChangePwdSelectData();
		/*** ユーザ情報詳細の生成(現在ログイン中ののユーザ情報)	***/
		SJctrUserController uc = event.getSource().getDataController().getOwner();
		// The target user comes from the session, not from the selected item, which is used only
		// in the log line above. The password being changed is always the caller's own.
		String myUserID = uc.getUserSession().getUserName();
		SJctrUserInfoDetail userInfoDetail = new SJctrUserInfoDetail();
		userInfoDetail.setUserName(myUserID);
		/*** 選択オブジェクトの生成（変更したユーザ自身の情報）を Targetユーザとリストに保持	***/
		selectData.setUserInfoDetail(userInfoDetail);
		// Marks the entry as the caller's own account, not one chosen from a list.
		selectData.setTargetUser(true);
		selectList.add(selectData);

		/*** Wizardの生成アクション発生	***/
		/*** パラメータリストの生成	***/
		List<Object> paramList = new ArrayList<Object>();
		/*** サブWizard種別の設定	***/
		paramList.add(SJctrAccountDataMacro.SUB_WIZARD_CHANGEPWD);
		/*** Wizardに渡す汎用パラメータの生成	***/
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		/*** ユーザ選択情報をWizardの変更対象ユーザキーで設定	***/
		param.put(SJctrAccountDataMacro.WIZARD_CHANGEPASSWORD_SELECT_DATA.getName(), selectList);
		// The order matters: index 0 is the sub-wizard kind and index 1 is the parameter map.
		paramList.add(param);
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,paramList);
	}
}
