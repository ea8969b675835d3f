/*
 * Shows the action count of the row's first SJctrSelTaskActionInfo as a decimal string. The column
 * label is reloaded from guidance on each display call.
 */
package lanvivan.sn2.controller.com.column.tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.tasks.status.SJctrSelTaskActionInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrColumnTaskStatusNumber extends SJctrColumn
{
	
	//------------
	// fields
	
	public String sIndex = "";
	
	
	//------------
	// constructors
	
	public SJctrColumnTaskStatusNumber(String key)
	{
		super(key);
	}
	
	
	//------------
	// methods
	
	@Override
	public int getSortType()
	{
		return 0;
	}
	
	@Override
	public int getFilterType()
	{
		return 3;
	}
	
	@Override
	public String getLabel()
	{
		// Stays empty until toDispString has loaded the guidance text.
		return sIndex;
	}
	
	@Override
	public String toDispString(List<?> objList)
	{
		SJctrComUtility utl = this.getTable().getDataController().getOwner().getComUtility();
		
		// Refreshes the label on every render, because this class does not override initGuidance.
		this.sIndex = utl.getGuidance("COMMON", "NUMBER2");
		
		SJctrSelTaskActionInfo info = (SJctrSelTaskActionInfo)(objList.get(0));
		// Example: an action count of 12 is shown as "12".
		String sRetStatus = SJctrComUtility.toDecString(info.getActionCount());
		
		return sRetStatus;
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
		return list;
	}
	
	@Override
	protected Comparator<Object> createObjectComparator()
	{
		return super.createObjectComparator();
	}
	
}
