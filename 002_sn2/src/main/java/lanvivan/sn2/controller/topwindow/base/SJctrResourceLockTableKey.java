/*
 * Holds one row of the resource-lock table: a resource group together with the SVP, system and
 * per-group lock records and the matched virtual storage, all fixed at construction. The column
 * classes read these values through the getters. toString and compareTo identify a row by its
 * group id as text.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.io.Serializable;

import lanvivan.serverux.dataimpl.BASEgetDkcLockList;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

public class SJctrResourceLockTableKey implements Serializable {

	private String objName = null;

	private SJmoRSGgetRsg						rsgInfo;
	private BASEgetDkcLockList					svpLockInfo;
	private BASEgetDkcLockList					systemLockInfo;
	private BASEgetDkcLockList					lockInfo;
	private SJmoHUVMVirtualDkc					vdkcInfo;

	public SJctrResourceLockTableKey(SJmoRSGgetRsg rsg ,
										BASEgetDkcLockList svpLock ,
										BASEgetDkcLockList systemLock ,
										BASEgetDkcLockList lock ,
										SJmoHUVMVirtualDkc vdkc)
	{
		rsgInfo			= rsg;
		svpLockInfo		= svpLock;
		systemLockInfo	= systemLock;
		lockInfo		= lock;
		vdkcInfo		= vdkc;
	}

	public SJmoRSGgetRsg getRsgInfo() {
		return rsgInfo;
	}

	public BASEgetDkcLockList getSVPLockInfo() {
		return svpLockInfo;
	}

	public BASEgetDkcLockList getSystemLockInfo() {
		return systemLockInfo;
	}

	public BASEgetDkcLockList getLockInfo() {
		return lockInfo;
	}

	public SJmoHUVMVirtualDkc getVdkcInfo() {
		return vdkcInfo;
	}


	/**
	 * Compares ids as strings, so "10" sorts before "9"; the argument must be another
	 * SJctrResourceLockTableKey or a ClassCastException is thrown.
	 */
	public int compareTo(Object ob) {
		SJctrResourceLockTableKey obj = (SJctrResourceLockTableKey) ob;
		return toString().compareTo(obj.toString());
	}

	public String toString() {
		// The id text is computed once on first use and then reused; rsgInfo must be non-null
		// here.
		if( objName == null ) {
			int	resourceId	= rsgInfo.getRsgInfo().getRsgId();
			objName			= Integer.toString(resourceId);
		}
		return objName;
	}

	public String getRsgName(){
		return rsgInfo.getRsgInfo().getRsgName();
	}
}
