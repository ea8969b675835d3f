/*
 * Holds the identity of one subsystem (product name, serial numbers, sys contact, location and
 * name, and version strings) copied out of a DISKgetSubsystemInfo result. The constructor and
 * setAllData both reject a null source with an SJmoUtility exception built from the same codes.
 * setAllData copies only the string fields the source gives as non-null, so defaults or earlier
 * values survive a null field. The full serial number is read only when the source is the
 * DISKgetSubsystemInfoEx subtype.
 */
package lanvivan.sn2.model.data.system;

import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;
import lanvivan.serverux.dataimpl.DISKgetSubsystemInfoEx;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

public class SJmoSubsystemInfo extends SJmoThroughRmiData implements SJmoData_IF
{
	private static final long serialVersionUID = 1L;

	//	Members (private)
	//	Member data
	//	DKC Product name
	private String strDKCProductName = "";
	//	DKC Serial number
	private int iDKCSerialNumber = -1;
	/**
	 * Each string field starts as "" rather than null, so its getter returns "" until setAllData
	 * or a setter supplies a value.
	 */
	private String strDKCsysContact = "";
	private String strDKCsysLocation = "";
	private String strDKCsysName = "";
	private String strDKCMainVersion = "";
	private String strDKCMibVersion = "";
	private String strServProgVersion = "";
	//	Full DKC serial number
	private String strDkcSn  = "";
	//	Constructor
	public SJmoSubsystemInfo()
	{
		super();
	}
	
	public SJmoSubsystemInfo( DISKgetSubsystemInfo diskSubsysInfo ) throws SJmoException
	{
		super();

		if ( null == diskSubsysInfo )
		{
			throw SJmoUtility.getException( 201,
											23,
											107000,
											"SJmoSubsystemInfo",
											"SJmoSubsystemInfo" );
		}
		// The null check above lets the exception name the constructor as the failing method;
		// setAllData's own check would report setAllData instead.
		setAllData( diskSubsysInfo );
	}
	//	Accessor
	//	Accessor(public)
	//	setAllData
	public void setAllData( DISKgetSubsystemInfo diskSubsysInfo ) throws SJmoException
	{
		if ( null == diskSubsysInfo )
		{
			throw SJmoUtility.getException( 201,
											23,
											107000,
											"SJmoSubsystemInfo",
											"setAllData" );
		}
		if ( null != diskSubsysInfo.getStrDKCProductName() )
		{
			setDKCProductName( diskSubsysInfo.getStrDKCProductName() );
		}
		// Copied without a null check because the serial number is a primitive int.
		setDKCSerialNumber( diskSubsysInfo.getNDKCSerialNumber() );
		//	Full serial number is only supplied by the extended info
		if(diskSubsysInfo instanceof DISKgetSubsystemInfoEx)
		{
			// When the source is the plain type this call is skipped and strDkcSn keeps its old
			// value, so a reused object can keep a full serial number from an earlier call.
			setDKCSNAdditional( ((DISKgetSubsystemInfoEx)diskSubsysInfo).getStrDKCFullSerialNumber() );
		}
		if ( null != diskSubsysInfo.getStrDKCsysContact() )
		{
			setDKCsysContact( diskSubsysInfo.getStrDKCsysContact() );
		}
		if ( null != diskSubsysInfo.getStrDKCsysLocation() )
		{
			setDKCsysLocation( diskSubsysInfo.getStrDKCsysLocation() );
		}
		if ( null != diskSubsysInfo.getStrDKCsysName() )
		{
			setDKCsysName( diskSubsysInfo.getStrDKCsysName() );
		}
		if ( null != diskSubsysInfo.getStrDKCMainVersion() )
		{
			setDKCMainVersion( diskSubsysInfo.getStrDKCMainVersion() );
		}
		if ( null != diskSubsysInfo.getStrDKCMibVersion() )
		{
			setDKCMibVersion( diskSubsysInfo.getStrDKCMibVersion() );
		}
		if ( null != diskSubsysInfo.getStrServProgVersion() )
		{
			setServProgVersion( diskSubsysInfo.getStrServProgVersion() );
		}
	}
	//	DKC product name setter/getter
	//	setDKCProductName
	public void setDKCProductName( String strDKCPDName )
	{
		strDKCProductName = strDKCPDName;
	}
	//	getDKCProductName
	public String getDKCProductName()
	{
		return strDKCProductName;
	}
	//	DKC Serial number setter/getter
	//	setDKCSerialNumber
	public void setDKCSerialNumber( int iDKCSN )
	{
		iDKCSerialNumber = iDKCSN;
	}
	//	getDKCSNInt
	public int getDKCSNInt()
	{
		return iDKCSerialNumber;
	}
	//	getDKCSNString
	public String getDKCSNString()
	{
		// A serial number that was never set comes back as the text "-1".
		String srtDKCSN = Integer.toString( iDKCSerialNumber );
		return srtDKCSN;
	}
	
	//	Additional method
	
	public void setDKCSNAdditional( String strFullSn )
	{
		// strDkcSn is assigned only here, and null is stored as "", so getDKCSNAddString never
		// returns null.
		if (null != strFullSn) {
			strDkcSn = strFullSn;
		} else {
			strDkcSn = "";
		}
	}
	public String getDKCSNAddString()
	{
		String strDKCSerialNumber = "";
		strDKCSerialNumber = strDkcSn;
		return strDKCSerialNumber;
	}
	public void setDKCsysContact( String strDKCCont )
	{
		strDKCsysContact = strDKCCont;
	}
	public String getDKCsysContact()
	{
		return strDKCsysContact;
	}
	public void setDKCsysLocation( String strDKCLocat )
	{
		strDKCsysLocation = strDKCLocat;
	}
	public String getDKCsysLocation()
	{
		return strDKCsysLocation;
	}
	public void setDKCsysName( String strDKCName )
	{
		strDKCsysName = strDKCName;
	}
	public String getDKCsysName()
	{
		return strDKCsysName;
	}
	public void setDKCMainVersion( String strDKCMainVer )
	{
		strDKCMainVersion = strDKCMainVer;
	}
	public String getDKCMainVersion()
	{
		return strDKCMainVersion;
	}
	public void setDKCMibVersion( String strDKCMibVer  )
	{
		strDKCMibVersion = strDKCMibVer;
	}
	public String getDKCMibVersion()
	{
		return strDKCMibVersion;
	}
	public void setServProgVersion( String strSvrVer  )
	{
		strServProgVersion = strSvrVer;
	}
	public String getServProgVersion()
	{
		return strServProgVersion;
	}
}
