/*
 * Button model that sends the CHG_FPT_VOL message through the inherited message-event mechanism
 * whenever its item selection changes. The constructor registers this listener once and turns on
 * rollback checking. The owning deduplication model only switches the button's enabled state.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * FPTVOL変更ボタンクラス。
 *
 */
public class SJctrCreatePoolsDedChgFptBtnDataModel extends SJctrButtonDataModel {
	
	/**
	 * コンストラクタ。
	 *
	 */
	public SJctrCreatePoolsDedChgFptBtnDataModel() {
		
		super();
		
		// リスナーの開始
		this.initListener();
	}
	
	/**
	 * リスナーを登録する
	 *
	 */
	private void initListener(){
		// チェンジFPTボタン。
		SJctrItemSelectListener il = new SJctrItemSelectListener() {
			// Unlike the deduplication radio's listener, this one does not check event.isSelect(),
			// so any selection change sends the message.
			public void selectChanged(SJctrItemSelectEvent event) {
				
				// FPTVOL変更を通知する
				fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.CHG_FPT_VOL);
			}
		};
		
		this.addItemSelectListener(il);
		
		// ロールバックチェックを有効にする
		setRollBackCheck(true);
	}
}
