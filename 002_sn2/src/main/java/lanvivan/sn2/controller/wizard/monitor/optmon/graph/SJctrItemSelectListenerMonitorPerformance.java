/*
 * Item-select listener that, when the event reports a selection, has the event's source fire
 * MAKE_DIALOG_EX with the SJctrMonitorPerformanceDC class as its only parameter.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

// パフォーマンス監視リストアイテム選択リスナー
public class SJctrItemSelectListenerMonitorPerformance implements SJctrItemSelectListener {

	public SJctrItemSelectListenerMonitorPerformance(){
	}

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {

		// Deselection events are ignored.
		if(event.isSelect()){
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(SJctrMonitorPerformanceDC.class);
			event.getSource().fireMessageEvent(
				SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX,
				param
			);
		}
	}
}
