/*
 * Column showing the assignment target of an encryption key, taken straight from the row's
 * SJctrEncDetail. It requests no model kinds, so the only input is the row object. The header text
 * is the "ASSIGNED_TO" guidance, and the sort and filter types are fixed at 0 and 1.
 */
package lanvivan.sn2.controller.com.column.encryption;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.encryption.SJctrEncDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrAssignedToColumnFromEncData extends SJctrColumn
{
	//コンストラクタ
	public SJctrAssignedToColumnFromEncData(String key) {
		super(key);
	}



	/*****************************************************
	 * GUIガイダンスを初期化する。
	 *****************************************************/
	@Override public void initGuidance(SJctrComUtility util)
	{
		String label = util.getGuidance("ASSIGNED_TO");
		setLabel(label);
	}


	/**
	 * このメソッドが利用する (必要な) モデルクラスを返す。
	 */
	@Override public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		// An empty list means this column needs no fetched model data.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}

	/**
	 * 暗号化キーの割り当て先を表す文字列を返す。
	 */
	@Override public String toDispString(List<?> dataList)
	{
		// A null or empty row list shows "?" rather than failing on get(0).
		if (dataList == null || dataList.isEmpty()) return "?";

		SJctrEncDetail encData = (SJctrEncDetail) dataList.get(0);

		String rtn = encData.getAssigned();
		return rtn;
	}


	/**
	 * ソートの種類を返す。
	 */
	@Override public int getSortType() { return 0; }


	/**
	 * フィルターの種類を返す。
	 */
	@Override public int getFilterType() { return 1; }
}
