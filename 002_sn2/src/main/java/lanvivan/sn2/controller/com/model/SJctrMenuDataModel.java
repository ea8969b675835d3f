/*
 * Menu model built on the nested-list model. When a nested-list data object carrying COM_SET_ROW
 * is set, each row whose select entry is true raises an item-select event with that row's name to
 * SJctrItemSelectListener listeners and marks the model dirty. The model requests no basic data
 * lists.
 */
package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;

public class SJctrMenuDataModel extends SJctrNestedListDataModel {
	
	public static class Item extends SJctrNestedListDataModel.Item{

		public Item(Map<String, Object> map) {
			super(map);
		}

		public static boolean setLink(Map<String, Object> item,boolean link){
			return SJctrNestedListDataModel.Item.setLink(item, link);
		}

		public static boolean setSelect(Map<String, Object> item,boolean select){
			return SJctrNestedListDataModel.Item.setSelect(item, select);
		}
	}
	
	public SJctrMenuDataModel(){
		// The default open depth is 10.
		this(10);
	}
	public SJctrMenuDataModel(int openDepth) {
		super(openDepth);
		// Registering the listener in the constructor makes every instance react to setDataObject.
		initListener();
	}
	
	/**
	 * The model is marked dirty even when no select listener exists; the event carries the name
	 * and true, and is built only once.
	 */
	@Override
	protected void fireItemSelected(String name) {
		SJctrItemSelectEvent<String> event = null;
		this.setDirty();
		for(SJctrEventListener listener : this.getEventListeners()){
			if(listener instanceof SJctrItemSelectListener){
				if(event == null){
					event = new SJctrItemSelectEvent<String>(this, name,true);
				}
				((SJctrItemSelectListener)listener).selectChanged(event);
			}
		}
	}

	@Override
	protected void makeModelDirect(){
		// nothing
	}
	
	private void initListener(){
		this.addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object obj) {
				if(obj instanceof SJctrNestedListDataObject){
					SJctrNestedListDataObject list = (SJctrNestedListDataObject)obj;
					if(list.containsKey("COM_SET_ROW")){
						setAction(list);
					}
				}
			}
		});
	}
	/**
	 * Rows with no select entry or with select false are skipped: a selected row x and a row y
	 * without a select entry raise one event, for x.
	 */
	protected void setAction(SJctrNestedListDataObject list){
		ArrayList<HashMap<String, Object>> setList = list.setRow();
		for(HashMap<String, Object> item : setList){
			String name = SJctrMenuDataModel.Item.getName(item);
			if(SJctrMenuDataModel.Item.containsSelect(item)){
				if(SJctrMenuDataModel.Item.isSelect(item)){
					fireItemSelected(name);
				}
			}
		}
	}
}
