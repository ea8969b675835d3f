/*
 * Extends the resource group data with separate assigned and unassigned lists; the confirmation
 * dialog accepts the first cached wizard entry only if its class is exactly this one, and its
 * unassigned table shows one row per unassigned entry.
 */
package lanvivan.sn2.controller.wizard.account.addresourcegroups;

import java.util.List;

import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;

public class SJctrAddResourceGrpsExData extends SJctrAddResourceGrpsData{

	// Assigned resource group list
	private List<SJctrRsgUserInfo> assignedRsgUserInfoList = null;

	// Un Assigned resource group list
	private List<SJctrRsgUserInfo> unassignedRsgUserInfoList = null;

	public List<SJctrRsgUserInfo> getAssignedRsgUserInfoList() {
		return assignedRsgUserInfoList;
	}

	public void setAssignedRsgUserInfoList( List<SJctrRsgUserInfo> assignedRsgUserInfoList ) {
		this.assignedRsgUserInfoList = assignedRsgUserInfoList;
	}

	public List<SJctrRsgUserInfo> getUnassignedRsgUserInfoList() {
		return unassignedRsgUserInfoList;
	}

	/**
	 * Stores the given list itself, not a copy.
	 */
	public void setUnassignedRsgUserInfoList( List<SJctrRsgUserInfo> unassignedRsgUserInfoList ) {
		this.unassignedRsgUserInfoList = unassignedRsgUserInfoList;
	}
}
