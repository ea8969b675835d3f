/*
 * Table column that shows the symbol count of an SJctrPassInfo, labelled with the "SYMBOL"
 * guidance and needing no model kinds. Both its display string and its sort value come from
 * getISymbol.
 */
package lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.password.SJctrPassInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrEditPassSymColumnFromPassInfo extends SJctrColumn
{

	/**
	 * コンストラクタ
	 *
	 */
	public SJctrEditPassSymColumnFromPassInfo(String key)
	{
		super(key);
	}


	@Override
	public void initGuidance(SJctrComUtility com)
	{
		super.setLabel(com.getGuidance("SYMBOL"));
		super.initGuidance(com);
	}


	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>> ();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList)
	{
		// The first list element must be an SJctrPassInfo; an empty list throws
		// IndexOutOfBoundsException.
		SJctrPassInfo passInfo = (SJctrPassInfo) dataList.get(0);
		String rtn = String.valueOf(passInfo.getISymbol());
		return rtn;
	}

	@Override
	public int getSortType()
	{
		// Sort type 1, shared with the sibling count columns.
		return 1;
	}

	@Override
	protected long getNumber(Map<String, Object> dat)
	{
		// The sort value comes from the row's primary-key object, which must be an SJctrPassInfo.
		SJctrPassInfo passInfo = (SJctrPassInfo)getPrimaryKeyObject(dat);
		return passInfo.getISymbol();
	}

}
