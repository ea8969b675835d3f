/*
 * Listens for item selection. When an item becomes selected, it asks the event source to build the
 * next wizard page, SJctrAddExtVolsSubWizard, through a MAKE_WIZARD message. Deselection does
 * nothing.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerAddExtVols
		implements SJctrItemSelectListener
{
	
	/**
	 * 選択状態が変更された時に呼び出されるアクションを実装します。<br>
	 * <br>
	 * @param event
	 *        イベントソース<br>
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event)
	{
		// 選択チェックをしていないときには処理をしない
		if(event.isSelect() == false)
		{
			return;
		}
		
		// 次画面のウィザードを追加する
		ArrayList<Object> param = new ArrayList<Object>();
		// The single parameter is the wizard class itself, not an instance of it.
		param.add(SJctrAddExtVolsSubWizard.class);
		
		event.getSource().fireMessageEvent(
			SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}
}
