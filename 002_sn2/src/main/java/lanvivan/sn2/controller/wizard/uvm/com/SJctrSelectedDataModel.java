/*
 * Keeps the selection flag of one managed item and tells item-select listeners only when the flag
 * really changes.
 */
package lanvivan.sn2.controller.wizard.uvm.com;

import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.SJctrSelectableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrSelectedDataModel extends SJctrSelectableDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrSelectedDataModel() {
		super();
	}

	@Override
	protected void fireItemSelected() {
		setDirty();

		// The event is built once, on the first item-select listener, and shared by all of them;
		// with no such listener none is built, though setDirty still runs.
		SJctrItemSelectEvent<SJctrSelectableDataObject> event = null;
		for(SJctrEventListener l: getEventListeners()) {
			if(l instanceof SJctrItemSelectListener){
				if(event == null) {
					SJctrSelectableDataObject selectable = getManageData();
					boolean selectFlg = isSelect(selectable);
					event = new SJctrItemSelectEvent<SJctrSelectableDataObject>(this, selectable, selectFlg);
				}
				((SJctrItemSelectListener)l).selectChanged(event);
			}
		}
	}

	/**
	 * 全選択・全非選択のための選択切替
	 * @param selectable 切替対象データ
	 * @param select 設定する選択値
	 * @return 切替完了時：true 切替未実施時：false
	 */
	public boolean setSelect(SJctrSelectableDataObject selectable,Integer select) {

		if (selectable == null){
			// A null item means nothing to switch, so the caller fires no event.
			return false;
		}
		// True only when the new value differs from the current one; the value is written either
		// way.
		boolean result = !selectable.selected().equals(select);
		selectable.selected(select);

		return result;
	}
	@Override
	public void setSelect(boolean flg) {
		SJctrSelectableDataObject selectable = getManageData();
		Integer select;
		if(flg){
			select = SJctrSelectableDataObject.SEL_ON;
		}else{
			select = SJctrSelectableDataObject.SEL_OFF;
		}

		// Setting the value the item already has fires nothing.
		boolean result = setSelect(selectable,select);
		if (result){
			fireItemSelected();
		}

	}
}
