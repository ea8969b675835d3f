/*
 * Column showing an encryption key's attribute as guidance text chosen by the detail's key kind.
 * Kinds 3 and 4 share the ENC_KEK text, and only kind 3 appends the KEK UUID. The header comes
 * from "ATTRIBUTE"; the sort type is 0 and the filter type is 3.
 */
package lanvivan.sn2.controller.com.column.encryption;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.encryption.SJctrEncDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrAttributeColumnFromEncData extends SJctrColumn
{
	//コンストラクタ
	public SJctrAttributeColumnFromEncData(String key) {
		super(key);
	}



	/*****************************************************
	 * GUIガイダンスを初期化する。
	 *****************************************************/
	@Override public void initGuidance(SJctrComUtility util)
	{
		String label = util.getGuidance("ATTRIBUTE");
		setLabel(label);
	}


	/**
	 * このメソッドが利用する (必要な) モデルクラスを返す。
	 */
	@Override public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}

	/**
	 * 暗号化キーの属性を表す文字列を返す。
	 */
	@Override public String toDispString(List<?> dataList)
	{
		if (dataList == null || dataList.isEmpty()) return "?";

		SJctrEncDetail encData = (SJctrEncDetail) dataList.get(0);

		// Stays empty for any kind outside 0 to 4, so such rows show a blank cell.
		String rtn = new String();

		switch(encData.getIKeyKind())
		{
		case 0:
			rtn = getTable().getComUtility().getGuidance("FREE_CTG");
			break;

		case 1:
			rtn = getTable().getComUtility().getGuidance("ENC_DEK");
			break;

		case 2:
			rtn = getTable().getComUtility().getGuidance("ENC_CEK");
			break;

		case 3:
			// KEKはUUIDを付けて表示する
			rtn = getTable().getComUtility().getGuidance("ENC_KEK");
			// For kind 3 the KEK info must be present; the cell reads as the ENC_KEK guidance
			// followed by the UUID in parentheses, e.g. "<KEK text> (<uuid>)".
			rtn += " (" + encData.getInfoKEK().getStrKeyUUID() + ")";
			break;

		case 4:
			rtn = getTable().getComUtility().getGuidance("ENC_KEK");
			break;

		default:
			break;
		}

		return rtn;
	}


	/**
	 * ソートの種類を返す。
	 */
	@Override public int getSortType() { return 0; }


	/**
	 * フィルターの種類を返す。
	 */
	@Override public int getFilterType() { return 3; }
}
