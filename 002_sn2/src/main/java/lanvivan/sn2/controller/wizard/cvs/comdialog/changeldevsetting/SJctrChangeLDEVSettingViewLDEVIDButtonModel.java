/*
 * Button model that fires the VIEW_LDEVID message of SJctrChangeLDEVSettingDC.NOTIFY_CHANGE_LDEV
 * on every item-select event, using a listener attached once in the constructor.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.changeldevsetting;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * LDEV情報変更用：LDEVID一覧ButtonModelのイベント実装
 */
public class SJctrChangeLDEVSettingViewLDEVIDButtonModel extends SJctrButtonDataModel{

	/**
	 * コンストラクタ
	 */
	public SJctrChangeLDEVSettingViewLDEVIDButtonModel(){
		initListener();
	}

	/**
	 * ItemSelectListenerの追加等
	 */
	private void initListener(){
		addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent event){
				// The qualified this makes the outer button model send the message, not the
				// anonymous listener.
				SJctrChangeLDEVSettingViewLDEVIDButtonModel.this.fireMessageEvent(SJctrChangeLDEVSettingDC.NOTIFY_CHANGE_LDEV.VIEW_LDEVID);
			}
		});
	}

}
