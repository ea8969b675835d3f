/*
 * Button model that, in its constructor, registers a listener turning every item-select event into
 * a PUSH_BACKUPEY message event through fireMessageEvent. Whatever listens for this model's
 * messages is told that the button was pressed.
 */
package lanvivan.sn2.controller.topwindow.comdialog.encryption.kmip.viewbackserver;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrKmipBackupKeyServerButtonModel extends SJctrButtonDataModel {

	public SJctrKmipBackupKeyServerButtonModel() {
		initListener();
	}

	// リスナの初期化
	private void initListener() {
		addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				// Pushされたメッセージをイベント発行
				fireMessageEvent(SJctrKmipViewBackupKeyServerDC.NOTIFY_VIEWKEYSERVER.PUSH_BACKUPEY);
			}
		});
	}
}
