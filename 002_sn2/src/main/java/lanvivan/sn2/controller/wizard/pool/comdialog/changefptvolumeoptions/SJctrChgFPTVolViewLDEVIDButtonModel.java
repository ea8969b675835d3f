/*
 * Turns a press of the LDEV ID list button into a VIEW_LDEVID message for the FPT volume settings
 * dialog. The constructor registers a single item-select listener, and that listener fires the
 * message on every select event without checking whether the event is a select or a deselect.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.changefptvolumeoptions;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * FPTボリューム設定変更用：LDEVID一覧ButtonModelのイベント実装
 */
public class SJctrChgFPTVolViewLDEVIDButtonModel extends SJctrButtonDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrChgFPTVolViewLDEVIDButtonModel() {
		initListener();
	}

	/**
	 * ボタン押下で VIEW_LDEVID を通知する (SJctrChgFPTVolSettingDC が一覧ダイアログを開く).
	 */
	private void initListener() {
		addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrChgFPTVolViewLDEVIDButtonModel.this.fireMessageEvent(SJctrChgFPTVolSettingDC.NOTIFY_CHG_FPT.VIEW_LDEVID);
			}
		});
	}
}
