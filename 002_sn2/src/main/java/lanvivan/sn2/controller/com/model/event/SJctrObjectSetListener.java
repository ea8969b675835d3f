package lanvivan.sn2.controller.com.model.event;

/**
 * オブジェクトセットイベントリスナ<br>
 *
 */
public interface SJctrObjectSetListener extends SJctrEventListener {

	/**
	 * オブジェクトセットイベントを実施する<br>
	 * @param setObject セットオブジェクト
	 */
	void doAction(Object setObject);
}
