package lanvivan.sn2.controller.com.model.event;

/**
 * アイテム展開イベントリスナ<br>
 *
 */
public interface SJctrItemExpandListener extends SJctrEventListener {

	/**
	 * アイテム展開イベントを実施する<br>
	 * @param event アイテム展開イベント
	 */
	void treeExpanded(SJctrItemExpandEvent<String> event);

	/**
	 * アイテム collapseイベントを実施する<br>
	 * @param event アイテム collapseイベント
	 */
	void treeCollapsed(SJctrItemExpandEvent<String> event);
}
