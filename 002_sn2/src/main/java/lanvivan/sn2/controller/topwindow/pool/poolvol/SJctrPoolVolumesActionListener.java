/*
 * Turns a selection in the pool volume action menu into a message event on the menu model. The
 * selected item's name is logged and then compared with the first element of each action key
 * definition. Only expand, shrink and stop-shrinking are mapped. Any other name is logged and
 * nothing further happens.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import lanvivan.sn2.controller.com.SJctrActionKeyDefine;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrPoolVolumesActionListener implements SJctrItemSelectListener {

	//表示メッセージ種類のメニューマップ
	private SJctrActionMenuModel m_ActMenu = null;
	
	//ログ出力クラスインスタンス
	private SJctrLogUty m_LogUty = null;
	
	public SJctrPoolVolumesActionListener(SJctrActionMenuModel actMenu, SJctrLogUty logUty) {
		this.m_ActMenu = actMenu;
		this.m_LogUty = logUty;
	}
	
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if(event.isSelect()){
			// The changed object is cast to String, so a non-String item throws
			// ClassCastException; a null name throws NullPointerException at the equals call
			// below.
			String name = (String)event.getChangeObject();
			this.m_LogUty.putlog("ActionMenu","Select: " + name);
			// Each action key is an array whose element 0 holds the menu item name, so the
			// comparison uses that element.
			if (name.equals(SJctrActionKeyDefine.ACT_EXPANDPOOL[0])) {
				this.m_ActMenu.fireMessageEvent(
						SJctrPoolVolumesDC.POOLVOLUMES_NOTIFY_STATE.MAKE_EXPANDPOOL);
			} else if (name.equals(SJctrActionKeyDefine.ACT_SHRINKPOOL[0])) {
				this.m_ActMenu.fireMessageEvent(
						SJctrPoolVolumesDC.POOLVOLUMES_NOTIFY_STATE.MAKE_SHRINKPOOL);
			} else if (name.equals(SJctrActionKeyDefine.ACT_STOPSHRINKINGPOOLS[0])) {
				this.m_ActMenu.fireMessageEvent(
						SJctrPoolVolumesDC.POOLVOLUMES_NOTIFY_STATE.MAKE_STOPSHRINKINGPOOLS);
			}
		}
	}

}
