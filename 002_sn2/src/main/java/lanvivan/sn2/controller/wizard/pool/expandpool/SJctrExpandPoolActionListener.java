/*
 * Listens for item selection in the pool-expansion wizard and tells the action model stored at
 * construction. It fires SEL_POOLVOL only when an item is selected; deselection does nothing.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrExpandPoolActionListener implements SJctrItemSelectListener {
	// -----------------------------------------------
	// フィールド
	// -----------------------------------------------
    /** アクションモデル */
    private SJctrSimpleDataModel m_Act  = null;

	// -----------------------------------------------
	// コンストラクタ
	// -----------------------------------------------
	/**
	 * コンストラクタ。
	 *
	 * @param act SJctrSimpleDataModel
	 */
	public SJctrExpandPoolActionListener(SJctrSimpleDataModel act) {
		// The model is kept so that each selection event can be forwarded to it.
		m_Act = act;
	}
	// -----------------------------------------------
	// パブリックメソッド
	// -----------------------------------------------
	/**
	 * @see SJctrItemSelectListener
	 */
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// 選択時のみ通知し、選択解除時は何もしない
		if (event.isSelect()) {
			// Listeners on the model receive the pool-volume selection message; the selected item
			// itself is not passed on.
			m_Act.fireMessageEvent(SJctrExpandPoolDC.SELECT_EXP_MSG.SEL_POOLVOL);
		}
	}
}
