/*
 * Column showing an encryption key's numeric ID from the row's SJctrEncDetail, with "-" for key
 * kinds 2, 3 and 4. Sorting uses type 1, with getNumber returning the stored key number. The
 * filter type is 0 and the header is "KEY_ID".
 */
package lanvivan.sn2.controller.com.column.encryption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.encryption.SJctrEncDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrKeysIDColumnFromEncData extends SJctrColumn
{
	//コンストラクタ
	public SJctrKeysIDColumnFromEncData(String key) {
		super(key);
	}



	/*****************************************************
	 * GUIガイダンスを初期化する。
	 *****************************************************/
	@Override public void initGuidance(SJctrComUtility util)
	{
		String label = util.getGuidance("KEY_ID");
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
	 * 暗号化キーのIDを表す文字列を返す。
	 */
	@Override public String toDispString(List<?> dataList)
	{
		if (dataList == null || dataList.isEmpty()) return "?";

		SJctrEncDetail encData = (SJctrEncDetail) dataList.get(0);

		int key_Attr = encData.getIKeyKind();

		// Only kinds other than 2, 3 and 4 show the number; e.g. kind 1 with key 12 shows "12",
		// while kind 3 shows "-".
		if(key_Attr == 2 || key_Attr == 3 || key_Attr == 4){
			return "-";
		}

		String keyId = Integer.toString(encData.getIEncryptKey());

		return keyId;
	}


	/**
	 * ソートの種類を返す。
	 */
	@Override public int getSortType() { return 1; }


	/**
	 * フィルターの種類を返す。
	 */
	@Override public int getFilterType() { return 0; }



	/**
	 * ソート/フィルタに利用する数値を返す。
	 */
	@Override protected long getNumber(Map<String, Object> dat)
	{
		// Reads the key number whatever the kind, so rows shown as "-" are still ordered by their
		// stored value.
		long keyID = ((SJctrEncDetail) getPrimaryKeyObject(dat)).getIEncryptKey();
		return keyID;
	}
}
