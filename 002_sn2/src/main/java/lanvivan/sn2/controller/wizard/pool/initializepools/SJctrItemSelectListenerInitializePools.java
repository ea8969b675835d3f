/*
 * Opens the pool initialization wizard when its trigger item is selected. It does this by sending
 * a MAKE_WIZARD message from the event's source controller.
 */
package lanvivan.sn2.controller.wizard.pool.initializepools;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * プールの初期化ウィザードのボタンが押下された場合の動作を定義したクラスです。<br>
 * <br>
 *
 */
public class SJctrItemSelectListenerInitializePools implements
		SJctrItemSelectListener {


	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {

		//選択時以外は処理を行わない
		if(!event.isSelect()){
			return;
		}

		ArrayList<Object> param = new ArrayList<Object>();
		// The message parameter is a list whose only element is the wizard class to build.
		param.add(SJctrInitializePoolsSubWizard.class);
		event.getSource().fireMessageEvent(
				SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);

	}

}
