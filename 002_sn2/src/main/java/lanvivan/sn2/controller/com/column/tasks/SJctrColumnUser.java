/*
 * Shows the user id of the row's first SJctrDispTaskInfo. The label comes from guidance in
 * initGuidance, and it uses filter type 1 where the other task columns here use 3.
 */
package lanvivan.sn2.controller.com.column.tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.tasks.SJctrDispTaskInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrColumnUser extends SJctrColumn {

	//------------
	// fields

	public String sUser = "";
	
	//------------
	// constructors
	
	public SJctrColumnUser(String key)
	{
		super(key);
		
		// Passes item info 0 to the base class right after construction.
		this.setItemInfo(0);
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
		return 1;
	}

	@Override
	public String getLabel() {
		// Empty until initGuidance has supplied the user-id guidance text.
		return this.sUser;
	}
	
	
	@Override
	public String toDispString(List<?> objList)
	{
		// Expects a non-empty list with an SJctrDispTaskInfo first; the user id is returned
		// unchanged.
		SJctrDispTaskInfo info = (SJctrDispTaskInfo)objList.get(0);
		return info.getUserId();
	}

	
	
	//-- リライト
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		return new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
	}
	
	
	@Override
	protected Comparator<Object> createObjectComparator() {
		return super.createObjectComparator();
	}
	
	
	@Override
	public void initGuidance(SJctrComUtility utility)
	{
		this.sUser = utility.getGuidance("COMMON", "USER_ID");
		
		super.initGuidance(utility);
	}

	
	
}
