/*
 * Shows the pool name and number for a pool volume row. It takes the row object itself as its
 * data, so it requests no model kinds.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Pool Name Displayを扱うためのカラム
 *
 */
public class SJctrPoolNameFromFptLdevColumn extends SJctrPoolNameColumnFromLdevDetail {

	/**
	 * コンストラクタ
	 * @param keyName
	 */
	public SJctrPoolNameFromFptLdevColumn(String keyName) {
		super(keyName);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {

		ArrayList<Object> list = new ArrayList<Object>();
		// The row index, an SJctrLDEVDetail here, is passed through unchanged for toDispString.
		list.add(index);

		return list;
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrLDEVDetail data = (SJctrLDEVDetail)dataList.get(0);
		String rtn = "-";
		//このPoolVolはPoolがない時もPoolVolとして認識されるのでPool番号がない場合サイジングで"-"を表示する
		if (data.getIRelationPoolID() != -1) {
			rtn = data.getStrPoolName()
						+ "(" + data.getIRelationPoolID() + ")";
		}
		return rtn;
	}
}
