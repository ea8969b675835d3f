/*
 * Model that returns a new list holding the entries of the data controller's getUpdataDispList. If
 * the controller or its list is null, it returns an empty list.
 */
package lanvivan.sn2.controller.topwindow.tasks;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * タスク一覧画面から起動する子画面(タスク詳細、実行状況、タスク操作ウィザード)を渡すモデルです。<br>
 * 画面が子画面の起動を登録していれば、その一覧を返します。
 */
public class SJctrUpdateTopWindowDataModel extends SJctrSimpleDataModel {

	@Override
	public Object getDataObject(SJctrDataObject inputObject) {
		// A new list is built on each call, so a caller that adds to or removes from the result
		// does not change the controller's list.
		List<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();
		if (getDataController() != null && getDataController().getUpdataDispList() != null) {
			retList.addAll(getDataController().getUpdataDispList());
		}
		return retList;
	}
}
