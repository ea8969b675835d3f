/*
 * Keeps the latest DKC and DKU status records and the lock list, and derives merged health levels
 * from them. setAllData checks and stores the records, then logs both the raw fields and every
 * derived value. Component getters return raw int levels. getDkcStatus and getDkuStatus fold their
 * components through getMergeResult, getSubsystemStatus folds those two results again, and
 * getAuditLogStatus picks the higher of the SVP and DKC audit levels. A level outside 1..5 in a
 * merge, or an audit level other than 1, 6 or 7, makes the derived result -1.
 */
package lanvivan.sn2.model.data.system;

import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.DISKgetDKCDKUStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetDKCStatusInfoSx;
import lanvivan.serverux.dataimpl.DISKgetDKUStatusInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoSubsystemStatusMgr extends SJmoModelData_Base
{

	static final long serialVersionUID = -2983544633015903773L;

	//	Permanent data
	private DISKgetDKCStatusInfoSx dkcInfo = null;
	private DISKgetDKUStatusInfo dkuInfo = null;
	private SanResponse allLockList = null;
	//	Permanent method
	//	Constructor
	public SJmoSubsystemStatusMgr()
	{
		super();
		// Each field set here becomes -1, which isValidPartState rejects, so getDkcStatus,
		// getDkuStatus and getAuditLogStatus return -1 until setAllData installs real records.
		dkcInfo = new DISKgetDKCStatusInfoSx();
		dkcInfo.nDKCAuditLog = -1;
		dkcInfo.nDKCAuditLogDKC = -1;
		dkcInfo.nDKCAuditLogDKCUsage = -1;
		dkcInfo.nDKCAuditLogUsage = -1;
		dkcInfo.nDKCConfCheck = -1;
		dkcInfo.nDKCHWBattery = -1;
		dkcInfo.nDKCHWCache = -1;
		dkcInfo.nDKCHWCSW = -1;
		dkcInfo.nDKCHWEnvironment = -1;
		dkcInfo.nDKCHWFan = -1;
		dkcInfo.nDKCHWProcessor = -1;
		dkcInfo.nDKCHWPS = -1;
		dkcInfo.nDKCHWSM = -1;
		dkcInfo.nDKCLockStatus = -1;
		
		dkuInfo = new DISKgetDKUStatusInfo();
		dkuInfo.nDKCHWEnvironment = -1;
		dkuInfo.nDKCHWFan = -1;
		dkuInfo.nDKUHWDrive = -1;
		dkuInfo.nDKUHWPS = -1;
	}
	
	public SJmoSubsystemStatusMgr( DISKgetDKCDKUStatusInfo statInfo, SanResponse allLockList ) throws SJmoException
	{
		super();
		// dkcInfo and dkuInfo stay null until setAllData assigns them, and a null or incomplete
		// statInfo throws before that, so no instance is built with null records.
		setAllData(statInfo, allLockList );
	}
	//	setAllData
	public void setAllData( DISKgetDKCDKUStatusInfo statInfo, SanResponse allLockList ) throws SJmoException
	{
		if ( ( null == statInfo ) ||
			 ( null == statInfo.dkc ) ||
			 ( null == statInfo.dku ) )
		{
			SJmoUtility.putLogDetail( "SJmoSubsystemStatusMgr", //Class or Prm
								 	  "setAllData",
								 	  "Invalid parameter" );
			throw SJmoUtility.getException( 201,
											23,
											107000,
											"SJmoSubsystemStatusMgr",
											"setAllData" );
		}
		// The records are stored by reference, so later changes to statInfo.dkc or statInfo.dku
		// show through the getters. The assignment must come before the logging below, because the
		// "this" log lines read through the accessors.
		this.dkcInfo = statInfo.dkc;
		this.dkuInfo = statInfo.dku;
		String strLog = null;
		strLog = "AuditLog Stat=SVP:" + statInfo.dkc.nDKCAuditLog + ",DKC:" + statInfo.dkc.nDKCAuditLogDKC;
		SJmoUtility.putLogDetail( "SJmoSubsystemStatusMgr", //Class or Prm
								  "RMI",
								  strLog );
		strLog = "AuditLog Used=SVP:" + statInfo.dkc.nDKCAuditLogUsage + ",DKC:" + statInfo.dkc.nDKCAuditLogDKCUsage;
		SJmoUtility.putLogDetail( "SJmoSubsystemStatusMgr", //Class or Prm
								  "RMI",
								  strLog );
		strLog = "DKC=Proc:" + statInfo.dkc.nDKCHWProcessor + ",CSW:" + statInfo.dkc.nDKCHWCSW + ",CM:" + statInfo.dkc.nDKCHWCache +
				 ",SM:" + statInfo.dkc.nDKCHWSM + ",PS:" + statInfo.dkc.nDKCHWPS + ",BAT:" + statInfo.dkc.nDKCHWBattery + 
				 ",FAN:" + statInfo.dkc.nDKCHWFan + ",ENV:" + statInfo.dkc.nDKCHWEnvironment+",SIM:" + statInfo.dkc.nUnconfirmedSIMStatus;
		SJmoUtility.putLogDetail( "SJmoSubsystemStatusMgr", //Class or Prm
								  "RMI",
								  strLog );
		strLog = "SVP=CNF:" + statInfo.dkc.nDKCConfCheck + ",LCK:" + statInfo.dkc.nDKCLockStatus;
		SJmoUtility.putLogDetail( "SJmoSubsystemStatusMgr", //Class or Prm
								  "RMI",
								  strLog );
		strLog = "DKU=PS:" + statInfo.dku.nDKUHWPS + ",FAN:" + statInfo.dku.nDKCHWFan + 
				 ",ENV:" + statInfo.dku.nDKCHWEnvironment + ",DRV:" + statInfo.dku.nDKUHWDrive;
		SJmoUtility.putLogDetail( "SJmoSubsystemStatusMgr", //Class or Prm
								  "RMI",
								  strLog );
		// The same values are logged again through the accessors and merges, which runs
		// getMergeResult and getAuditLogStatus and may add their own "Invalid Status" lines.
		strLog = "AuditLog Stat=SVP:" + this.getSvpAuditLogStatus() + ",DKC:" + this.getDkcAuditLogStatus();
		SJmoUtility.putLogDetail( "SJmoSubsystemStatusMgr", //Class or Prm
							  	  "this",
							  	  strLog );
		strLog = "AuditLog Used=SVP:" + this.getSvpAuditLogUsage() + ",DKC:" + this.getDkcAuditLogUsage();
		SJmoUtility.putLogDetail( "SJmoSubsystemStatusMgr", //Class or Prm
							  	  "this",
							  	  strLog );
		strLog = "DKC=Proc:" + this.getDkcProcessorStatus() + ",CSW:" + this.getDkcCSWStatus() + ",CM:" + this.getDkcCacheStatus() +
			  	 ",SM:" + this.getDkcSMStatus() + ",PS:" + this.getDkcPSStatus() + ",BAT:" + this.getDkcBatteryStatus() + 
			  	 ",FAN:" + this.getDkcFanStatus() + ",ENV:" + this.getDkcEnvStatus()+",SIM:" + this.getSIMStatus();
		SJmoUtility.putLogDetail( "SJmoSubsystemStatusMgr", //Class or Prm
							  	  "this",
							  	  strLog );
		strLog = "SVP=CNF:" + this.getConfCheck() + ",LCK:" + this.getDkcLockStatus();
		SJmoUtility.putLogDetail( "SJmoSubsystemStatusMgr", //Class or Prm
							  	  "this",
							  	  strLog );
		strLog = "DKU=PS:" + this.getDkuPSStatus() + ",FAN:" + this.getDkuFanStatus() + 
			 	 ",ENV:" + this.getDkuEnvStatus() + ",DRV:" + this.getDkuDriveStatus();
		SJmoUtility.putLogDetail( "SJmoSubsystemStatusMgr", //Class or Prm
							  	  "this",
							  	  strLog );
		strLog = "Merge=Subsystem:" + this.getSubsystemStatus() + ",DKC:" + this.getDkcStatus() +
				 ",DKU:" + this.getDkuStatus() + ",Audit:" + this.getAuditLogStatus();
		SJmoUtility.putLogDetail( "SJmoSubsystemStatusMgr", //Class or Prm
							  	  "this",
							  	  strLog );
		// The lock list is stored as given, null included; the check above does not cover it.
		this.allLockList = allLockList;
	}
	//	Accessor(public)
	//	getSubsystemStatus
	public int getSubsystemStatus()
	{
		// Merges two results that are already merged and so are never 5 or 6. The outcome is 1
		// when both are 1, the lower level otherwise, or -1 if either is -1. Example: DKC 3 and
		// DKU 1 gives 3.
		int iRet = -1;
		//	Subsystem (DKCDKU status) is merge of DKC and DKU status
		ArrayList<Integer>alLv = new ArrayList<Integer>();
		alLv.add( new Integer( this.getDkcStatus() ) );
		alLv.add( new Integer( this.getDkuStatus() ) );
		iRet = getMergeResult( alLv );
		return iRet;
	}
	//	getDkcStatus
	public int getDkcStatus()
	{
		// Only the eight hardware levels below take part; the SIM, config check, lock and audit
		// fields are left out.
		int iRet = -1;
		//	DKC status is merge of DKC components status
		ArrayList<Integer>alLv = new ArrayList<Integer>();
		alLv.add( new Integer( this.getDkcProcessorStatus() ) );
		alLv.add( new Integer( this.getDkcCSWStatus() ) );
		alLv.add( new Integer( this.getDkcCacheStatus() ) );
		alLv.add( new Integer( this.getDkcSMStatus() ) );
		alLv.add( new Integer( this.getDkcPSStatus() ) );
		alLv.add( new Integer( this.getDkcBatteryStatus() ) );
		alLv.add( new Integer( this.getDkcFanStatus() ) );
		alLv.add( new Integer( this.getDkcEnvStatus() ) );
		iRet = getMergeResult( alLv );
		return iRet;
	}
	//	getDkuStatus
	public int getDkuStatus()
	{
		int iRet = -1;
		//	DKU status is merge of DKU components status
		ArrayList<Integer>alLv = new ArrayList<Integer>();
		alLv.add( new Integer( this.getDkuPSStatus() ) );
		alLv.add( new Integer( this.getDkuFanStatus() ) );
		alLv.add( new Integer( this.getDkuEnvStatus() ) );
		alLv.add( new Integer( this.getDkuDriveStatus() ) );
		iRet = getMergeResult( alLv );
		return iRet;
	}
	//	Audit Log status
	public int getAuditLogStatus()
	{
		// Stays -1 when either audit level is outside the accepted set.
		int iRet = -1;
		int iSvpAudit = getSvpAuditLogStatus();
		int iDkcAudit = getDkcAuditLogStatus();
		
		//	Higher of the SVP and DKC audit log status
		if ( isValidAuditLogState( iSvpAudit ) &&
		 	 isValidAuditLogState( iDkcAudit ) )
		{
			// Unlike getMergeResult, the larger number wins here: SVP 6 and DKC 1 gives 6, and
			// equal values return the SVP one.
			if ( iSvpAudit < iDkcAudit )
			{
				iRet = iDkcAudit;
			}else{
				iRet = iSvpAudit;
			}
		}else{
			SJmoUtility.putLogDetail( "SJmoSubsystemStatusMgr",
								  	  "getAuditLogStatus",
								  	  "Invalid Status svp:" + iSvpAudit + " dkc:" + iDkcAudit );
		}
		
		return iRet;
	}
	//	Components status
	//	Processor
	public int getDkcProcessorStatus()
	{
		int iSts = this.dkcInfo.nDKCHWProcessor;
		return iSts;
	}
	//	CSW
	public int getDkcCSWStatus()
	{
		int iSts = this.dkcInfo.nDKCHWCSW;
		return iSts;
	}
	//	CM
	public int getDkcCacheStatus()
	{
		int iSts = this.dkcInfo.getNDKCHWCache();
		return iSts;
	}
	//	SM
	public int getDkcSMStatus()
	{
		int iSts = this.dkcInfo.nDKCHWSM;
		return iSts;
	}
	//	PS
	public int getDkcPSStatus()
	{
		int iSts = this.dkcInfo.nDKCHWPS;
		return iSts;
	}
	//	Battery
	public int getDkcBatteryStatus()
	{
		int iSts = this.dkcInfo.nDKCHWBattery;
		return iSts;
	}
	//	FAN
	public int getDkcFanStatus()
	{
		int iSts = this.dkcInfo.nDKCHWFan;
		return iSts;
	}
	//	ENV
	public int getDkcEnvStatus()
	{
		int iSts = this.dkcInfo.nDKCHWEnvironment;
		return iSts;
	}
	//	Audit log(svp) status
	public int getSvpAuditLogStatus()
	{
		int iSts = this.dkcInfo.nDKCAuditLog;
		return iSts;
	}
	//	SIM (Unconfirmed SIM Status)
	public int getSIMStatus()
	{
		// The SIM level is only logged and returned; no merge in this class uses it.
		int iSts = this.dkcInfo.nUnconfirmedSIMStatus;
		return iSts;
	}
	
	//	Config check
	public int getConfCheck()
	{
		int iSts = this.dkcInfo.nDKCConfCheck;
		return iSts;
	}
	//	Audit log(dkc) status
	public int getDkcAuditLogStatus()
	{
		int iSts = this.dkcInfo.nDKCAuditLogDKC;
		return iSts;
	}
	//	Audit log(svp) usage
	public int getSvpAuditLogUsage()
	{
		int iSts = this.dkcInfo.nDKCAuditLogUsage;
		return iSts;
	}
	//	Audit log(dkc) usage
	public int getDkcAuditLogUsage()
	{
		int iSts = this.dkcInfo.nDKCAuditLogDKCUsage;
		return iSts;
	}
	//	Lock Status
	public int getDkcLockStatus()
	{
		int iSts = this.dkcInfo.nDKCLockStatus;
		return iSts;
	}
	//	DKU PS
	public int getDkuPSStatus()
	{
		int iSts = this.dkuInfo.nDKUHWPS;
		return iSts;
	}
	//	DKU FAN
	public int getDkuFanStatus()
	{
		int iSts = this.dkuInfo.nDKCHWFan;
		return iSts;
	}
	//	DKU ENV
	public int getDkuEnvStatus()
	{
		int iSts = this.dkuInfo.nDKCHWEnvironment;
		return iSts;
	}
	//	DKU Drive
	public int getDkuDriveStatus()
	{
		int iSts = this.dkuInfo.nDKUHWDrive;
		return iSts;
	}
	//	Lock list
	public SanResponse getAllDkcLockList()
	{
		// Null when the default constructor was used or setAllData was given null.
		return this.allLockList;
	}
	//	Merge multiple status / return most salient status
	public int getMergeResult( ArrayList<Integer>alLv )
	{
		// Starting at 6, above any valid level, lets the loop take the minimum of the non-normal
		// levels, so the lower number takes precedence in this merge.
		int iRet = 6;
		if ( null != alLv )
		{
			for ( int iLv=0; iLv<alLv.size(); iLv++ )
			{
				// A null element would throw NullPointerException here when unboxed.
				int iTmpLv = ( (Integer)alLv.get( iLv ) ).intValue();
				//	Invalid level include in list
				if ( !isValidPartState( iTmpLv ) )
				{
					//	Set result is -1
					SJmoUtility.putLogDetail( "SJmoSubsystemStatusMgr",
										  	  "getMergeResult",
										  	  "Invalid Status:" + iTmpLv );
					// One invalid level ends the loop at once, so later levels are neither checked
					// nor logged. Example: [2, 0, 3] gives -1.
					iRet = -1;
					break;
				}else if ( 1 != iTmpLv ){
					//	Normal status does not lower the result
					if ( iRet > iTmpLv )
					{
						// Level 1 never gets here, so a list of only 1s keeps the start value 6.
						// Example: [1, 4, 2] ends at 2.
						iRet = iTmpLv;
					}
				}
			}
			//	Return normal when alList contain only normal
			if ( ( -1 != iRet ) &&
				 ( 6 == iRet ) )
			{
				// An empty list also ends with 6 and so yields 1.
				iRet = 1;
			}
		}else{
			SJmoUtility.putLogDetail( "SJmoSubsystemStatusMgr",
								  	  "getMergeResult",
								  	  "Invalid parameter" );
			iRet = -1;
		}
		
		//	Unknown status is reported as normal
		if ( 5 == iRet )
		{
			// Applied after the loop, so a lone 5, or 5 mixed with 1s, becomes 1, while [5, 3]
			// still gives 3.
			iRet = 1;
		}
		
		return iRet;
	}
	//	Status list valid check
	public boolean isValidPartState( int iChkLv )
	{
		//	Valid range: status normal - status unknown
		boolean bRet = false;
		// Accepts 1 through 5 inclusive; 0, 6 and the -1 placeholder all fail.
		if ( ( 1 <= iChkLv ) &&
			 ( 5 >= iChkLv ) )
		{
			bRet = true;
		}else{
			bRet = false;
		}
		return bRet;
	}
	public boolean isValidAuditLogState( int iAdtLv )
	{
		boolean bRet = false;
		// Part levels 2 through 5 are rejected here even though isValidPartState accepts them.
		switch ( iAdtLv )
		{
			case 1:
			case 6:
			case 7:
				bRet = true;
				break;
			default:
				bRet = false;
				break;
		}
		return bRet;
	}
}
