/*
 * Listens for selection changes on an extracted table. When a selection turns on, it asks the
 * event source to build the initialize sub-wizard by firing MAKE_WIZARD with a parameter list that
 * holds only that sub-wizard class.
 */
package lanvivan.sn2.controller.wizard.replication.local.initializelocalreplicapairs;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * ペア抽出テーブルで選択された行に対してSimplexに遷移させるイベントリスナークラスです。
 *
 */
public class SJctrItemSelectListenerInitializeLocalReplicaPairs implements
		SJctrItemSelectListener {
	
	/**
	 *　選択状態が有効になった際、「ウィザード作成」要求通知を発行する。
	 *	
	 *　イベント発生元は、volumeTableDisplay.getExtractedTable()等、抽出テーブルを想定している。
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> itemSelect) {
		if( itemSelect.isSelect() == false ) {
			//選択が有効になっていない場合は、何もしない
			return;
		}

		//出力パラメータを生成する
		ArrayList<Object> param  = new ArrayList<Object>();
		// No selected rows are attached here; the list contains only the sub-wizard class.
		param.add(SJctrInitializeLocalReplicaPairsSubWizard.class);
		
		//ウィザード作成要求の通知を発行する
		itemSelect.getSource().fireMessageEvent(
				SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}
}
