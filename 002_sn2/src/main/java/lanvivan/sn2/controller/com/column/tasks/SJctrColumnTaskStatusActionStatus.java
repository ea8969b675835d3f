/*
 * Builds the text for a task-status table column from the first element of the row's model list,
 * an SJctrSelTaskActionInfo. Each call to toDispString reloads all label and status strings from
 * the owner's guidance utility. It then maps the numeric status, and for one status also the sub
 * status, to one of those strings. No model kinds are requested, and sorting and comparison are
 * left to SJctrColumn.
 */
package lanvivan.sn2.controller.com.column.tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.tasks.status.SJctrSelTaskActionInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrColumnTaskStatusActionStatus extends SJctrColumn
{
	
	//------------
	// fields
	
	public String sTask_Status = "";
	/**
	 * Empty until the first toDispString call fills it from guidance, and refreshed on every later
	 * call.
	 */
	public String sStatus_Normal = "";
	public String sStatus_Pre = "";
	public String sStatus_Error = "";
	
	public String sStatus = "";
	public String sStatus_InProg = "";
	public String sStatus_Normal_Req = "";
	
	
	//------------
	// constructors
	
	public SJctrColumnTaskStatusActionStatus(String key)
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
	public String getLabel()
	{
		// Returns an empty string until toDispString has run at least once, because only that
		// method sets sStatus.
		return sStatus;
	}
	
	@Override
	public int getFilterType()
	{
		return 3;
	}
	
	@Override
	public String toDispString(List<?> objList)
	{
		// Reaches the shared utility through the table, then its data controller, then that
		// controller's owner.
		SJctrComUtility utl = this.getTable().getDataController().getOwner().getComUtility();
		
		this.sTask_Status = utl.getGuidance("COMMON", "TASK_STATUS");

		this.sStatus = utl.getGuidance("COMMON", "STATUS");
		this.sStatus_Normal = utl.getGuidance("COMMON", "COMPLETED");
		this.sStatus_Pre = utl.getGuidance("COMMON", "WAITING");
		this.sStatus_Error = utl.getGuidance("COMMON", "FAILED");
		this.sStatus_Normal_Req = utl.getGuidance("COMPLETED_REQUEST");
		this.sStatus_InProg = utl.getGuidance("COMMON", "IN_PROG");
		
		
		// Only index 0 is read, so the list must hold at least one element and that element must
		// be an SJctrSelTaskActionInfo.
		SJctrSelTaskActionInfo info = (SJctrSelTaskActionInfo)(objList.get(0));
		String sRetStatus = null;
		// Example: status 1 shows the waiting text and status 256 shows the in-progress text.
		switch (info.getStatus())
		{
		case 1:
			sRetStatus = this.sStatus_Pre;
			break;
			
		case 512:
			
			// With status 512, sub status 4 picks the request-completed text and any other sub
			// status picks the plain completed text.
			if (info.getSubStatus() == 4)
			{
				sRetStatus = this.sStatus_Normal_Req;
			}
			else
			{
				sRetStatus = this.sStatus_Normal;
			}
			break;
			
		case 256:
			sRetStatus = this.sStatus_InProg;
			break;
			
		// Status 513 and every status not listed above show the failed text.
		case 513:
		default:
			sRetStatus = this.sStatus_Error;
			break;
		}
		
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
