/*
 * Handles a selection by reading the configured external authentication type and then either
 * opening the matching properties dialog or showing an error message. The LDAP, RADIUS and
 * Kerberos types each map to a properties dialog controller class, which is sent with
 * MAKE_DIALOG_EX. Any other type builds a message dialog through the data controller and gets its
 * controller back from the user controller. OK on that dialog opens the server-selection
 * sub-wizard, Cancel has no listener, and the dialog is queued for redisplay last.
 */
package lanvivan.sn2.controller.wizard.account.extauth.properties;

import java.util.ArrayList;

import lanvivan.sn2.base.authentication.module.external.file.SJbaseExternalFile;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.account.extauth.properties.kerberos.SJctrKerberosPropertiesDC;
import lanvivan.sn2.controller.wizard.account.extauth.properties.ldap.SJctrLdapPropertiesDC;
import lanvivan.sn2.controller.wizard.account.extauth.properties.radius.SJctrRadiusPropertiesDC;
import lanvivan.sn2.controller.wizard.account.extauth.selectserver.SJctrSelectServerSubWizard;

/**
 * ダイアログ「外部認証サーバーのプロパティ」のボタンのイベントリスナークラス
 */
public class SJctrItemSelectListenerExtAuthLdapProperties implements SJctrItemSelectListener {
	/**
	 * 選択状態変更時のコールバック。<br>
	 * 
	 * @param event 選択状態変更時イベントデータ。<br>
	 */
	@Override
	public void	selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselection events return at once, so the work runs only when an item becomes selected.
		if (!event.isSelect()) {
			return ;
		}
		SJbaseExternalFile		config		= new SJbaseExternalFile();
		String					type		= config.getType();
		// ダイアログまたはサブウィザードを起動する
		ArrayList<Object> param = new ArrayList<Object>();
		// Stays true only if one of the three type checks matches; checks run in order LDAP,
		// RADIUS, Kerberos, so the first match picks the dialog.
		boolean	startUpDialog	= true;
		if (SJctrExtAuthServerUtility.isServerTypeLdap(type)) {
			param.add(SJctrLdapPropertiesDC.class);
		} else if (SJctrExtAuthServerUtility.isServerTypeRadius(type)) {
			param.add(SJctrRadiusPropertiesDC.class);
		} else if (SJctrExtAuthServerUtility.isServerTypeKerberos(type)) {
			param.add(SJctrKerberosPropertiesDC.class);
		} else {
			startUpDialog	= false;
		}
		if (startUpDialog) {
			// param holds exactly one entry here, the controller class of the dialog to create.
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
		} else {
			// 外部認証サーバーのプロパティのエラーメッセージ
			String	strFunc			= String.valueOf(2);
			String	strModule		= String.valueOf(22);
			String	strMsg			= String.valueOf(109024);
			SJcMessage msg = new SJcMessage(strFunc, strModule, strMsg);
			SJctrDataController	dc	= event.getSource().getDataController();
			SJctrUserController	uc	= event.getSource().getDataController().getOwner();
			SJctrRelatedDispDataObject	relatedObj	= dc.createMsgDialog(msg);
			// The message dialog's controller is found through the related object just returned by
			// createMsgDialog, so that call must come first.
			SJctrMessageDataController	msgDC		= (SJctrMessageDataController)uc.getDataController(relatedObj);
			msgDC.addButton(SJctrMessageDataController.MD_OK,new SJctrItemSelectListener() {
				/**
				 * 選択状態変更時のコールバック。<br>
				 * 
				 * @param event 選択状態変更時イベントデータ。<br>
				 */
				@Override
				public void	selectChanged(SJctrItemSelectEvent<?> event) {
					// 次の画面のサブウィザードを起動するためのクラス指定
					ArrayList<Object> param = new ArrayList<Object>();
					// 外部認証サーバーの選択のサブウィザードを起動するためのクラス指定
					param.add(SJctrSelectServerSubWizard.class);
					// This event comes from the message dialog's own button, so the wizard request
					// is fired from the message dialog, not from the original properties button.
					event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
				}
			});
			// No listener is attached, so Cancel starts neither a dialog nor a wizard.
			msgDC.addButton(SJctrMessageDataController.MD_CANCEL);
			// Runs after both buttons are added, so the queued dialog already has them.
			dc.addUpdateDisp(relatedObj);
		}
	}
}
