package lanvivan.sn2.controller.com.model.event;

/**
 * テキストボックステキスト変更イベントリスナ<br>
 *
 */
public interface SJctrTextChangeListener extends SJctrEventListener {

	/**
	 * テキストボックスのテキストが変更された時に送信する<br>
	 */
	void textChanged(SJctrTextBoxEvent event);
}
