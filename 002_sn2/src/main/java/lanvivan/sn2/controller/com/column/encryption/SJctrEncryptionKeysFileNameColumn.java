/*
 * Value column for an encryption keys file listing, whose row datum is the file name string
 * itself, shown unchanged under the "VALUE" header.
 */
package lanvivan.sn2.controller.com.column.encryption;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrEncryptionKeysFileNameColumn extends SJctrColumn{

	//コンストラクタ
	public SJctrEncryptionKeysFileNameColumn(String key){

		super(key);
	}

	//GUIガイダンスを初期化する。
	@Override public void initGuidance(SJctrComUtility util)
	{
		// The parent setup runs first, then the label is set to the VALUE guidance, so this text
		// replaces any label the parent set.
		super.initGuidance(util);
		setLabel(util.getGuidance("VALUE"));
	}

	//このメソッドが必要とするmodelクラスを返す
	@Override public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<>();

		return alList;
	}

	@Override public String toDispString(List<?> dataList){

		String strFileName = "";
		// Requires a non-empty list whose first element is a String.
		strFileName = (String)dataList.get(0);

		return strFileName;
	}

}
