/*
 * Turns a press of the SSID list button into a VIEW_SSID message for the FPT volume settings
 * dialog. The constructor registers a single item-select listener, and that listener fires the
 * message on every select event without checking whether the event is a select or a deselect.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.changefptvolumeoptions;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * FPTボリューム設定変更用：SSID一覧ButtonModelのイベント実装
 */
public class SJctrChgFPTVolViewSSIDButtonModel extends SJctrButtonDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrChgFPTVolViewSSIDButtonModel() {
		initListener();
	}

	/**
	 * ボタン押下で VIEW_SSID を通知する (SJctrChgFPTVolSettingDC が一覧ダイアログを開く).
	 */
	private void initListener() {
		addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrChgFPTVolViewSSIDButtonModel.this.fireMessageEvent(SJctrChgFPTVolSettingDC.NOTIFY_CHG_FPT.VIEW_SSID);
			}
		});
	}
}
