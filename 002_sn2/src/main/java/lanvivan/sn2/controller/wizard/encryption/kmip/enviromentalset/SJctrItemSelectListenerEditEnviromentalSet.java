/*
 * Listens for item selection changes and, when an item becomes selected, asks the source data
 * controller to build the environment edit wizard. It sends a MAKE_WIZARD message whose parameter
 * lists the subwizard class.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * 暗号鍵環境-編集ウィザード処理リスナー<br>
 * <br>
 */
public class SJctrItemSelectListenerEditEnviromentalSet implements
		SJctrItemSelectListener
{
	/**
	 * 選択項目のステイタスが変更された際に呼び出される<br>
	 * <br>
	 * [動作]<br>
	 * １．選択項目ステータスを判断する。<br>
	 * 選択項目ステータスが選択済ではない場合、何もしない。<br>
	 * ２．引数のパラメータを設定する。<br>
	 * ３．編集について処理イベントを通知する。<br>
	 * @param event SJctrItemSelectEvent
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event)
	{
		// **チェック処理**
		// 選択項目ステータスが選択=true
		if(!event.isSelect())
		{
			// Deselection events are ignored, so no wizard is requested.
			return;
		}

		// パラメータを設定する
		List<Class<?>> param = new ArrayList<Class<?>>();
		// The parameter list holds exactly one class, the subwizard that builds this wizard's
		// pages and confirm actions.
		param.add(SJctrEditEnviromentalSetSubWizard.class);
		// ウィザード作成を通知する
		event.getSource().fireMessageEvent(
				SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}
}
