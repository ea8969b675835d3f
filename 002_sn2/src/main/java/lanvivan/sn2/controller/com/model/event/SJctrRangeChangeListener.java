package lanvivan.sn2.controller.com.model.event;

/**
 * テキストボックス範囲変更イベントリスナ<br>
 *
 */
public interface SJctrRangeChangeListener extends SJctrEventListener {

	/**
	 * テキストボックスのテキスト範囲が変更された時に送信する<br>
	 */
	void rangeChanged(SJctrTextBoxEvent event);
}
