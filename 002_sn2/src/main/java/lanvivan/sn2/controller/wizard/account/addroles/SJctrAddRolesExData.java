/*
 * Extends the add-roles data with two more role lists, assigned and unassigned, which are kept
 * apart from the inherited role list. The unassigned list is read by the unassigned-roles
 * confirmation table, which raises an error if it is still null.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import java.util.List;

import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;

public class SJctrAddRolesExData extends SJctrAddRolesData
{
    /**
     * Both lists are null until they are set, and the inherited compareTo does not look at either
     * of them.
     */
    private List<SJctrRoleInfoDetail> assignedRoleInfoDetailList = null;
    private List<SJctrRoleInfoDetail> unassignedRoleInfoDetailList = null;
    
    public List<SJctrRoleInfoDetail> getAssignedRoleInfoDetailList()
    {
        return (this.assignedRoleInfoDetailList);
    }
    public void setAssignedRoleInfoDetailList(List<SJctrRoleInfoDetail> assignedRoleInfoDetailList)
    {
        this.assignedRoleInfoDetailList = assignedRoleInfoDetailList;
    }

    
    public List<SJctrRoleInfoDetail> getUnassignedRoleInfoDetailList()
    {
        return (this.unassignedRoleInfoDetailList);
    }
    public void setUnassignedRoleInfoDetailList(List<SJctrRoleInfoDetail> unassignedRoleInfoDetailList)
    {
        this.unassignedRoleInfoDetailList = unassignedRoleInfoDetailList;
    }

}
