/*
 * Table column that shows the uppercase-character count of an SJctrPassInfo, labelled with the
 * "UPPER_CHAR" guidance. It needs no model kinds. Its display string reads getIUpper from the
 * first data-list element, and its numeric sort value reads getIUpper from the row's primary-key
 * object.
 */
package lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.password.SJctrPassInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrEditPassUppColumnFromPassInfo extends SJctrColumn
{

	/**
	 * コンストラクタ
	 *
	 */
	public SJctrEditPassUppColumnFromPassInfo(String key)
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
		super.setLabel(com.getGuidance("UPPER_CHAR")); 
		super.initGuidance(com);
	}	
	
	/* (Javadoc に非図示)
	 * @see lanvivan.sn2.controller.com.column.AbstractSJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		// An empty list means this column asks for no model kinds.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>> ();
		return list;
	}

	/* (Javadoc に非図示)
	 * @see lanvivan.sn2.controller.com.column.AbstractSJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList)
	{
		// Only the first element is read; an empty list throws IndexOutOfBoundsException, and a
		// non-SJctrPassInfo element fails the cast.
		SJctrPassInfo passInfo = (SJctrPassInfo) dataList.get(0);
		String rtn = String.valueOf(passInfo.getIUpper());
		return rtn;
	}

	/* (Javadoc に非図示)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getSortType()
	 */
	@Override
	public int getSortType()
	{
		// Sort type 1, shared with the sibling count columns; the value to sort on comes from
		// getNumber.
		return 1;
	}

	/* (Javadoc に非図示)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNumber(java.util.Map)
	 */
	@Override
	protected long getNumber(Map<String, Object> dat)
	{
		// The primary-key object must be an SJctrPassInfo; the count is returned widened to long.
		SJctrPassInfo passInfo = (SJctrPassInfo)getPrimaryKeyObject(dat);
		return passInfo.getIUpper();
	}


}
