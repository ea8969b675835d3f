package lanvivan.sn2.controller.com.model.event;

/**
 * ステータス変更イベントリスナ<br>
 *
 */
public interface SJctrItemStateLintener extends SJctrEventListener {

	/**
	 * ステータス変更イベントを実施する<br>
	 * @param event ステータス変更イベント
	 */
	void stateChanged(SJctrItemStateEvent<?> event);
}
