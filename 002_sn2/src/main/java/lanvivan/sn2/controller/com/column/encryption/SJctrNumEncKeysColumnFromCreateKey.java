/*
 * Column showing a count of encryption keys, where each row datum is the count as a String. It
 * displays the string unchanged and parses it to a long for sort type 1 and filter type 0. The
 * header is "NUM_OF_ENCRYPTION_KEY".
 */
package lanvivan.sn2.controller.com.column.encryption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrNumEncKeysColumnFromCreateKey extends SJctrColumn
{
	//コンストラクタ
	public SJctrNumEncKeysColumnFromCreateKey(String key) {
		super(key);
	}

	//GUIガイダンスを初期化する。
	@Override public void initGuidance(SJctrComUtility util)
	{
		String label = util.getGuidance("NUM_OF_ENCRYPTION_KEY");
		setLabel(label);
	}

	//このメソッドが必要とするmodelクラスを返す
	@Override public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}

	@Override public String toDispString(List<?> dataList){
		if (dataList == null || dataList.isEmpty()){
			return "?";
		}

		String strNum = (String)dataList.get(0);

		return strNum;
	}

	@Override public int getSortType()
	{
		return 1;
	}
	@Override public int getFilterType()
	{
		return 0;
	}


	@Override protected long getNumber(Map<String, Object> dat)
	{
		String strNum = (String) getPrimaryKeyObject(dat);
		// Parsing requires decimal text: "16" gives 16, while non-numeric text throws
		// NumberFormatException.
		long lNum = Long.valueOf(strNum);
		return lNum;
	}

}
