/*
 * Column labelled with the "MINI_NUM_CHAR" guidance that requests no model kinds and returns null
 * as its display string. It does not override getSortType or getNumber, so sorting uses whatever
 * SJctrColumn provides.
 */
package lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrEditPassMiniNumColumnFromPassInfo extends SJctrColumn
{

	/**
	 * コンストラクタ
	 *
	 */
	public SJctrEditPassMiniNumColumnFromPassInfo(String key)
	{
		super(key);
	}

	/* (Javadoc に非図示)
	 * @see lanvivan.sn2.controller.com.column.AbstractSJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility com)
	{	
		// The label is set before the superclass initGuidance runs.
		super.setLabel(com.getGuidance("MINI_NUM_CHAR"));
		super.initGuidance(com);
	}

	/* (Javadoc に非図示)
	 * @see lanvivan.sn2.controller.com.column.AbstractSJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>> ();
		return list;
	}

	/* (Javadoc に非図示)
	 * @see lanvivan.sn2.controller.com.column.AbstractSJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList)
	{
		// The display text is null whatever dataList holds.
		return null;
	}

}
