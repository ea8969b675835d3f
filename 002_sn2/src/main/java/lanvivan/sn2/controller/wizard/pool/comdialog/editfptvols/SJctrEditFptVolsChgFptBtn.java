/*
 * A button data model whose selection fires the CHG_FPTL notification from SJctrEditFptVolsDC as a
 * message event, for listeners on this model to handle; the constructor registers the selection
 * listener once, through initListener.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.editfptvols;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * 
 * コンポーネントデータモデルクラス<br>
 * FPT再編集ボタン用
 * 
 */
public class SJctrEditFptVolsChgFptBtn extends SJctrButtonDataModel {

	/** コンストラクタ */
	public SJctrEditFptVolsChgFptBtn() {
		initListener();
	} // method:SJctrEditFptVolsChgFptBtn

	/**
	 * インスタンス初期化部<br>
	 * （リスナー設定）
	 * */
	private void initListener() {
		// The listener ignores the event's contents and fires the same message on every selection
		// change.
		addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent e) {
				// ＦＰＴ再編集の通知
				fireMessageEvent(SJctrEditFptVolsDC.NOTIFY_EDIT_FPT.CHG_FPTL);
			}//method:selectChanged
		});//anonymous_class:SJctrItemSelectListener

		setRollBackCheck(true);
	}//method:initListener
}//class:SJctrEditFptVolsChgFptBtn
