package lanvivan.sn2.controller.com.model.event;

/**
 * アイテム選択イベントリスナ<br>
 *
 */
public interface SJctrItemSelectListener extends SJctrEventListener {

	/**
	 * アイテム選択イベントを実施する<br>
	 * @param event アイテム選択イベント
	 */
	void selectChanged(SJctrItemSelectEvent<?> event);
}
