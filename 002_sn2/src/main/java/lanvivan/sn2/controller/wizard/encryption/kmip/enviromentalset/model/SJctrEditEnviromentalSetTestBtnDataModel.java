/*
 * Models the connection-test button. Its constructor registers a select listener that turns each
 * press into a message event, leaving the test itself to whatever handles that event.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetDC;

/**
 * 接続テストボタンのデータモデルクラス
 */
public class SJctrEditEnviromentalSetTestBtnDataModel extends SJctrButtonDataModel{
	/**
	 * コンストラクタ
	 */
	public SJctrEditEnviromentalSetTestBtnDataModel(){
		this.initListener();
	}

	/**
	 * リスナ初期化
	 */
	private void initListener(){
		/** 選択リスナ */
		this.addItemSelectListener(new SJctrItemSelectListener(){
            /**
             * 選択したボタンのイベント処理
             * 
             * @param e	選択リスナイベント
             */
			@SuppressWarnings("rawtypes")
			public void selectChanged(SJctrItemSelectEvent e) {
				// Fires SELECT_TEST on every select event, without looking at e.
				fireMessageEvent(SJctrEditEnviromentalSetDC.NOTIFY_KMIPSERVER.SELECT_TEST);
			}
		});
	}// initListener
}
