/*
 * Item column for the encryption keys file listing that ignores row data and shows the same
 * "FILE_NAME" guidance on every row, under the "ITEM" header.
 */
package lanvivan.sn2.controller.com.column.encryption;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrEncryptionKeysItemColumn extends SJctrColumn{



	//コンストラクタ
	public SJctrEncryptionKeysItemColumn(String key){

		super(key);
	}

	//GUIガイダンスを初期化する。
	@Override public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance(util);
		setLabel(util.getGuidance("ITEM"));
	}

	//このメソッドが必要とするmodelクラスを返す
	@Override public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<>();

		return alList;
	}

	@Override public String toDispString(List<?> dataList){
		String strItem = "";
		// dataList is never read, so every row, even one with a null or empty list, gets this same
		// text.
		strItem = this.getTable().getComUtility().getGuidance("FILE_NAME");



		return strItem;
	}

}
