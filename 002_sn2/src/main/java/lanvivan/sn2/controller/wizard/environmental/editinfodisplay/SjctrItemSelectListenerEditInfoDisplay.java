/*
 * Reacts to an item-select event by asking the event's source to build the edit-info dialog. A
 * deselection is ignored; otherwise the listener sends MAKE_DIALOG_EX with a parameter list.
 */
package lanvivan.sn2.controller.wizard.environmental.editinfodisplay;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * <pre>
 *   ユーザ固有情報編集選択を処理する。
 * </pre>
 */
public class SjctrItemSelectListenerEditInfoDisplay implements SJctrItemSelectListener{

	/**
	 * コンストラクタ<br>
	 * 
	 */
	public SjctrItemSelectListenerEditInfoDisplay() {
	}


	/**
	 * ユーザ固有情報編集表示<br>
	 * @param event イベント
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event){

		//選択状態でない場合はダイアログ表示しない
		if(!event.isSelect()){
			return;
		}

		//ユーザ固有情報DCを表示対象とする
		ArrayList<Object> param = new ArrayList<Object>();
		// The dialog is identified by its controller class, which is the only element of the
		// parameter list.
		param.add(SJctrEditInfoDisplayDC.class);
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
	}

}
