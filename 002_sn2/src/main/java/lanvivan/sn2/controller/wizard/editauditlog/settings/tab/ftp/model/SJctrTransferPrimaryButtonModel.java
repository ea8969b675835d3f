/*
 * Button model for transferring logs to the primary FTP server. When its item-select event reports
 * a selection, it fires PUSH_TRANSFER_PRIMARY as a message for the FTP settings controller. Events
 * without a selection fire nothing.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.dc.SJctrEditFTPSettingSubDC;

/**
 * プライマリFTPサーバへのログ転送ボタンです。選択されると転送のメッセージを発行します。
 */
public class SJctrTransferPrimaryButtonModel extends SJctrButtonDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrTransferPrimaryButtonModel() {
		super();
		addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(SJctrEditFTPSettingSubDC.NOTIFY_FTP_SETTINGS.PUSH_TRANSFER_PRIMARY);
				}
			}
		});
	}
}
