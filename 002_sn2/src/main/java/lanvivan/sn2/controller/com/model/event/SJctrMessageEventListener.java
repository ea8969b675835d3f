package lanvivan.sn2.controller.com.model.event;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * メッセージイベントリスナ<br>
 *
 */
public interface SJctrMessageEventListener extends SJctrEventListener {

	/**
	 * メッセージイベントを実施する<br>
	 * @param event メッセージイベント
	 * @param model 受信モデル
	 */
	void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> model);
}
