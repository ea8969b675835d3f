/*
 * Holds the alert Syslog settings edited in the wizard and turns them into a SIMsetSIMSyslog_IN
 * request in which each item carries a change flag. The constructor copies the device values into
 * the inherited fields, clones itself as the baseline, and only then applies defaults to the live
 * object. getApplyData builds the common part and two server entries, comparing each live field
 * with that baseline. getAppliedData returns the last built request, or builds one. The baseline
 * is set once, so edits are always measured against what was read from the device.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.model;

import lanvivan.serverux.data.SetSysLog;
import lanvivan.serverux.data.SysLogServ;
import lanvivan.serverux.data.SysLogServSet;
import lanvivan.serverux.dataimpl.SIMgetSIMSyslogServ;
import lanvivan.serverux.dataimpl.SIMsetSIMSyslog_IN;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogUtility;
import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingData;

/**
 * SIM Syslog(アラート通知)の設定データです。装置から読んだ設定のスナップショットと比べ、
 * 変更のあった項目だけを設定要求(SIMsetSIMSyslog_IN)に載せます。<br>
 * 監査ログのSyslog設定データと同じ作りで、詳細情報出力の項目はありません。
 */
public class SJctrEditAlertSyslogSettingData
	extends SJctrSyslogSettingData
	implements SJctrEditAlertDef, Cloneable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Eight-entry numeric address sent whenever the address is not being changed or the server is
	 * disabled; every request built here shares this one array instance.
	 */
	private static final int[] EMPTY_ARRAY = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
	
	
    /**
     * Baseline taken in the constructor before any default is applied; every change flag below
     * compares the live field against it.
     */
    private SJctrEditAlertSyslogSettingData cloneData;
    
	private static final int INITIAL_DATA = 0;
	
    /**
     * Last request built by getApplyData; it stays null until the first build, which is what lets
     * getAppliedData build on demand.
     */
    private SIMsetSIMSyslog_IN applyData = null;
	
	public SJctrEditAlertSyslogSettingData(SIMgetSIMSyslogServ configData)
	{
		transportType = configData.getTransportType();
		location = configData.getLocation();
		timeout = configData.getTimeout();
		interval = configData.getRetryInterval();
		numOfRetries = configData.getRetry();
		
		// The server array must hold at least two entries, or the second lookup throws
		// ArrayIndexOutOfBoundsException; index 0 is the primary server and index 1 the secondary,
		// and booleans are stored as 1 or 0.
		SysLogServ srv = configData.getSyslogServ()[0];
		enabledPrimary  = (srv.B_On) ? 1 : 0;
		ipVersionPrimary = (srv.B_IPv6) ? 1 : 0;
		ipTextPrimary = srv.strIPAddrStr;
		portNumPrimary = srv.I_Port;
		
		srv = configData.getSyslogServ()[1];
		enabledSecondary = (srv.B_On) ? 1 : 0;
		ipVersionSecondary = (srv.B_IPv6) ? 1 : 0;
		ipTextSecondary = srv.strIPAddrStr;
		portNumSecondary = srv.I_Port;
		
		// Cloned after the device values are copied but before the defaults below. A default that
		// differs from the device value therefore counts as a change; for example, a device
		// timeout of 0 becomes 10 and is sent when TLS is selected.
		cloneData = (SJctrEditAlertSyslogSettingData) clone();
		
		// With transport type 0, both servers are reset to disabled, IPv4, fixed addresses and
		// port 514. The baseline keeps the device values, so a device server that was enabled
		// yields B_On_change true.
		if( transportType == 0 )
		{
			enabledPrimary = 0;
			ipVersionPrimary = 0;
			ipTextPrimary = "192.168.0.1";
			portNumPrimary = 514;
			
			enabledSecondary = 0;
			ipVersionSecondary = 0;
			ipTextSecondary = "192.168.0.2";
			portNumSecondary = 514;
		}
		
		if(timeout == 0)
		{
			timeout = 10;
		}
		
		if(interval == 0)
		{
			interval = 1;
		}
		
		if(numOfRetries == 0)
		{
			numOfRetries = 3;
		}
	}
	
	/**
	 * Lets the constructor copy itself; null is returned if cloning is refused.
	 */
	protected Object clone()
	{
		try
		{
			return super.clone();
		}
		catch( CloneNotSupportedException e )
		{
			return null;
		}
	}
	
	/**
	 * Builds a new request on every call and replaces applyData. The server set always has two
	 * entries, with the primary at index 0 and the secondary at index 1.
	 */
	public SIMsetSIMSyslog_IN getApplyData()
	{
		SetSysLog syslog = getApplyDataCommon();
		
		syslog.syslogservset = new SysLogServSet[2];
		syslog.syslogservset[0] = getApplyDataPrimary();
		syslog.syslogservset[1] = getApplyDataSecondary();
		
		SIMsetSIMSyslog_IN in = new SIMsetSIMSyslog_IN();
		in.setSysLog(syslog);
		applyData = in;
		
		return applyData;
	}

	/**
	 * Reuses the request from the last getApplyData call and builds one only when none exists, so
	 * edits made after that call are not reflected.
	 */
	public SIMsetSIMSyslog_IN getAppliedData()
	{
		if(applyData ==null)
		{
			applyData = getApplyData();
		}
		
		return  applyData;

	}

	/**
	 * A value field is written only when its flag is true. The exception is the location, which is
	 * set to an empty string when unchanged.
	 */
	private SetSysLog getApplyDataCommon()
	{
		SetSysLog syslog = new SetSysLog();
		
		if( this.transportType == cloneData.transportType ) 
		{
			syslog.B_TransportType_change = false;
		}
		else 
		{
			syslog.B_TransportType_change = true;
			syslog.sTransportType = (short)this.transportType;
		}
		
		// SIM Syslog has no detail output setting.
		syslog.B_Detail_change = false;
		
		if( this.location.equals(cloneData.location))
		{
			syslog.B_Location_change = false;
			syslog.S_Location = "";
		}
		else
		{
			syslog.B_Location_change = true;
			syslog.S_Location = this.location;
		}
		
		// Timeout, retry interval and retry count are compared only when the inherited
		// isSelectedTLS() is true. Otherwise their flags are cleared and the method returns early,
		// so edits to them are not sent.
		if ( isSelectedTLS() == false )
		{
			syslog.B_Timeout_change = false;
			syslog.B_RetryInterval_change = false;
			syslog.B_Retry_change = false;
			
			return syslog;
		}
		
		if( this.timeout == cloneData.timeout )
		{
			syslog.B_Timeout_change = false;
		}
		else
		{
			syslog.B_Timeout_change = true;
			syslog.sTimeout = (short) this.timeout;
		}
		
		if( this.interval ==cloneData.interval )
		{
			syslog.B_RetryInterval_change = false;
		}
		else
		{
			syslog.B_RetryInterval_change = true;
			syslog.sRetryInterval = (short) this.interval;
		}
		
		if( this.numOfRetries == cloneData.numOfRetries)
		{
			syslog.B_Retry_change = false;
		}
		else
		{
			syslog.B_Retry_change = true;
			syslog.sRetry = (short) this.numOfRetries;
		}
		
		return syslog;
	}
	
	/**
	 * The enabled flag is compared with the baseline before anything else. The certificate flag is
	 * set whenever a client or root certificate was uploaded for this server, even if the server
	 * ends up disabled.
	 */
	private SysLogServSet getApplyDataPrimary()
	{
		SysLogServSet primary = new SysLogServSet();
				
		if( this.enabledPrimary == cloneData.enabledPrimary )
		{
			primary.B_On_change = false; 
		}
		else
		{
			primary.B_On_change = true;
			primary.B_On = isEnablePrimary();
		}
		
		primary.B_sUpdateCertificate_change = isUploadedClientPrimary || isUploadedRootPrimary;
		
		// A disabled server sends no IP version, address or port change, whatever was edited.
		if( !isEnablePrimary() )
		{
			
			primary.B_IPv6_change = false;
			primary.B_IP_Add_change = false;
			primary.B_strIPAddrStr_change = false;
			primary.strIPAddrStr = "";
			primary.I_IP_Add = EMPTY_ARRAY;
			primary.B_Port_change = false;
			
			return primary;
		}
		
		if( this.ipVersionPrimary == cloneData.ipVersionPrimary ) 
		{
			primary.B_IPv6_change = false;
		}
		else
		{
			primary.B_IPv6_change = true;
			primary.B_IPv6 = (( getIpVersionPrimary()== 1) ? true : false );
		}

		// The text and numeric address change together. The numeric form comes from getArrayAddr
		// using the current IP version, so the version must match the text.
		if( this.ipTextPrimary.equals( cloneData.ipTextPrimary ))
		{
			primary.B_IP_Add_change = false;
			primary.B_strIPAddrStr_change = false;
			primary.strIPAddrStr = "";
			primary.I_IP_Add = EMPTY_ARRAY;
		}
		else
		{
			primary.B_IP_Add_change = true;
			primary.B_strIPAddrStr_change = true;
			primary.strIPAddrStr = this.ipTextPrimary;
			primary.I_IP_Add = SJctrEditAuditLogUtility.getArrayAddr(
					ipTextPrimary, (getIpVersionPrimary()== 1) ?  true : false );
		}
		
		if( this.portNumPrimary == cloneData.portNumPrimary )
		{
			primary.B_Port_change = false;
		}
		else
		{
			primary.B_Port_change = true;
			primary.I_Port = this.portNumPrimary;
		}
		
		// Reserved fields are never marked as changed.
		primary.B_Reserve_change = false;
	
		return primary;
	}
	
	/**
	 * Applies the same rules as getApplyDataPrimary to the secondary fields and baseline, so a
	 * change to one method's rules needs the same change in the other.
	 */
	private SysLogServSet getApplyDataSecondary()
	{
		SysLogServSet secondary = new SysLogServSet();
				
		if( this.enabledSecondary == cloneData.enabledSecondary )
		{
			secondary.B_On_change = false; 
		}
		else
		{
			secondary.B_On_change = true;
			secondary.B_On = isEnableSecondary();
		}
		
		secondary.B_sUpdateCertificate_change = isUploadedClientSecondary || isUploadedRootSecondary;
		
		if( !isEnableSecondary() )
		{
			secondary.B_IPv6_change = false;
			secondary.B_IP_Add_change = false;
			secondary.B_strIPAddrStr_change = false;
			secondary.strIPAddrStr = "";
			secondary.I_IP_Add = EMPTY_ARRAY;
			secondary.B_Port_change = false;
			
			return secondary;
		}
				
		if( this.ipVersionSecondary == cloneData.ipVersionSecondary )
		{
			secondary.B_IPv6_change = false;
		}
		else
		{
			secondary.B_IPv6_change = true;
			secondary.B_IPv6 = ( ( getIpVersionSecondary()== 1) ? true : false );
		}

		if( this.ipTextSecondary.equals( cloneData.ipTextSecondary ))
		{
			secondary.B_IP_Add_change = false;
			secondary.B_strIPAddrStr_change = false;
			secondary.strIPAddrStr = "";
			secondary.I_IP_Add = EMPTY_ARRAY;
		}
		else
		{
			secondary.B_IP_Add_change = true;
			secondary.B_strIPAddrStr_change = true;
			secondary.strIPAddrStr = this.ipTextSecondary;
			secondary.I_IP_Add = SJctrEditAuditLogUtility.getArrayAddr(
					ipTextSecondary, (getIpVersionSecondary()== 1) ?  true : false );
		}
		
		if( this.portNumSecondary == cloneData.portNumSecondary )
		{
			secondary.B_Port_change = false;
		}
		else
		{
			secondary.B_Port_change = true;
			secondary.I_Port = this.portNumSecondary;
		}
		
		secondary.B_Reserve_change = false;
	
		return secondary;
	}
	
}
