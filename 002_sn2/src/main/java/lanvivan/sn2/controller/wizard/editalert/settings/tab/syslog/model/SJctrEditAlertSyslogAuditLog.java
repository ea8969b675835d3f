/*
 * Builds the English audit-log record for a change to SIM syslog alert settings. The constructor
 * loads English title and value texts. setAdditionData fills the user, host, session and interface
 * entries from the session. setPrintData must run before createElemCon, because it fills the
 * common-item lines, server header, bracketed server details and footer count that createElemCon
 * writes. Changes are detected from the *_change flags in the applied SetSysLog data and from the
 * certificate-upload flags of the setting data.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.data.SetSysLog;
import lanvivan.serverux.data.SysLogServSet;
import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogCtrlMultiStratumFormElemCon;
import lanvivan.sn2.com.utility.SJcSessionUty;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.SJctrGuidanceOfLangType;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;

/**
 * アラート通知(SIM Syslog)設定変更の監査ログ(英語)を作成します。<br>
 * 監査ログのSyslog設定と同じ形式で、変更された共通項目、続いて変更されたサーバを出力します。
 * 詳細情報出力の項目はSIM Syslogでは変更されないため出力されません。
 */
public class SJctrEditAlertSyslogAuditLog implements Serializable, SJctrGuidIdDefinition ,SJctrEditAlertDef
{
	private static final long serialVersionUID = 1L;
	/**
	 * Passed to setFunctionName in createElemCon.
	 */
	static final String FUNCTION_NAME = "ADT_FC_ALERTSET";
    
	
    		/**
    		 * Each row is a {display id, parts id} pair that the constructor looks up in English
    		 * and that makeGuidanceKey later turns into a lookup key.
    		 */
    		public  static String[][] KeyTable_BasicInfo =
    		{
			    { "COMMON", "ADT_SET_SIM_SYSLOG_SERVER" }
			  , { "COMMON", "ADT_NUM_OF_SERVERS" }
		    };
    		/**
    		 * Titles for the common items that setCommonInfo writes as "title=value" lines.
    		 */
    		public  static String[][] KeyTable_DtlInfo_Common = 
    		{
		      { "COMMON", "TRANSFER_PROTOCOL"}
		    , { "COMMON", "LOCATION_IDNTF_NAME"}
		    , { "COMMON", "OUTPUT_DETAIL_INFO"}
		    , { "COMMON", "TIMEOUT"}
		    , { "COMMON", "RETRY_INTERVAL"}
		    , { "COMMON", "RETRY_TIMES"}
		    , { "COMMON", "PRIMARY_SERVER"}
		    , { "COMMON", "SECONDARY_SERVER"}		
		    };
    		
          /**
           * Titles for the seven server fields, in the same order as the values built by
           * getPrimaryServerLog and getSecondaryServerLog.
           */
          public  static String[][] KeyTable_DtlInfo_Server =
          {
			      { "COMMON", "ADT_SERVER_TYPE"}
			    , { "COMMON", "ADT_OUT_FLAG"}
			    , { "COMMON", "ADT_IP_VERSION"}
			    , { "COMMON", "IP_ADDRESS"}
			    , { "COMMON", "PORT_NUMBER"}
			    , { "COMMON", "CLIENT_CRT_FILE_NAME"}
			    , { "COMMON", "ROOT_CRT_FILE_NAME"}
			      
		  };
          /**
           * Value texts rather than titles. These are loaded into DataEnGuideMap, separately from
           * the title map.
           */
          public  static String[][]  AdtGuideKeyTable = 
            {
        	    { "COMMON", "ENABLE" }
            	, { "COMMON", "DISABLE" }
              , { "COMMON", "ADT_UDP" }
              , { "COMMON", "ADT_TLS_1_2" }
              , { "COMMON", "PRIMARY" }
        		, { "COMMON", "SECONDARY" }
        		, { "COMMON",  "IPV4" }
        		,  { "COMMON", "IPV6" }
            };	  



    /**
     * Column positions within a key-table row: column 0 is the first argument to makeGuidanceKey
     * and column 1 is the second.
     */
    private static final int INDEX_DISPID = 0;
	private static final int INDEX_PARTSID = 1;
	
	
	/**
	 * English title texts from the three title tables, looked up with keys from makeGuidanceKey.
	 */
	private Map<String, String> TitleEnGuideMap=null;
	private Map<String, String> DataEnGuideMap=null;


	/**
	 * Extra audit entries filled by setAdditionData and handed to the element container in
	 * createElemCon.
	 */
	HashMap<String,String>  addition = null;
	
	/**
	 * One "title=value" string per changed common item. setPrintData adds to it on each call and
	 * never clears it.
	 */
	private List<String> commonInfo = new ArrayList<String>();;
	private String headServer = "";
	private String detailServer = "";
	private String footer = "";
	
	/**
	 * Set as side effects of the server-log builders. createElemCon reads them to decide whether
	 * to write the server section.
	 */
	private boolean flgChangePrimary;
	private boolean flgChangeSecondary;
	/**
	 * Counts the changed servers, so it is 0, 1 or 2 after one setPrintData call.
	 */
	private   int numOfServers;


	public SJctrEditAlertSyslogAuditLog()
	{
		
		// All guidance here is loaded for language "EN", so the log text does not depend on the
		// user's screen language.
		SJctrGuidanceOfLangType guidance = new SJctrGuidanceOfLangType("EN");
		TitleEnGuideMap=new HashMap<String, String>();
		TitleEnGuideMap.putAll(guidance.getGuidance(KeyTable_BasicInfo));
		TitleEnGuideMap.putAll(guidance.getGuidance(KeyTable_DtlInfo_Common));
		TitleEnGuideMap.putAll(guidance.getGuidance(KeyTable_DtlInfo_Server));

			DataEnGuideMap=new HashMap<String, String>();
			// The value texts are replaced wholesale by the map returned for AdtGuideKeyTable.
			DataEnGuideMap=guidance.getGuidance(AdtGuideKeyTable);
			
		
		addition = new HashMap<String, String>();

		flgChangePrimary = false;
		flgChangeSecondary = false;
		
		numOfServers =0;
	}

	
	public void setAdditionData(SJbaseUserSession userSession)
	{
		addition.put("SN2_AUDITLOG_ADD_LOGTYPE", "USER");
		addition.put("SN2_AUDITLOG_ADD_USER", userSession.getUserName());
		addition.put("SN2_AUDITLOG_ADD_HOST", SJcSessionUty.getIPAddress(userSession));
		addition.put("SN2_AUDITLOG_ADD_LOGID", Integer.toString(userSession.getSessionIdentificationID().intValue()));
		
		String strExtIFID = null; 
		// Login type "SVP" stores interface id "5"; any other type stores "4". Comparing on the
		// literal would throw if getLoginType returned null.
		if (userSession.getLoginType().equals("SVP"))
		{
			strExtIFID = Integer.toString(5);
		}else{
			strExtIFID = Integer.toString(4);
		}
		addition.put("SN2_AUDITLOG_ADD_EXTIF", strExtIFID);
	}
	
	public SJcAuditLogCtrlMultiStratumFormElemCon createElemCon()
	{
		SJcAuditLogCtrlMultiStratumFormElemCon elemCon = new SJcAuditLogCtrlMultiStratumFormElemCon();
	
		elemCon.setFunctionName(FUNCTION_NAME);
		
		
		// The operation name is the English text for "ADT_SET_SIM_SYSLOG_SERVER", from the
		// basic-info table.
		String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ADT_SET_SIM_SYSLOG_SERVER");
		String opeName = TitleEnGuideMap.get(key);
		elemCon.setOperationName(opeName);
		
		elemCon.setOperationParameter("");
		
		elemCon.setAdditionalInfo(addition);
		
		 	// Each changed common item becomes its own log line, with addStratum called after each
		 	// one. The server lines below get no addStratum call.
		 	for(String log: commonInfo)
		 	{
		 		elemCon.setLog(log);
		 		
		 		elemCon.addStratum();
		 	}
		 	

		 
		 // When neither server changed, the header, details and footer are skipped completely,
		 // even though setPrintData built them.
		 if(flgChangePrimary || flgChangeSecondary)
		 {
			 elemCon.setLog(headServer);
			 
			 
			 elemCon.setLog(detailServer);
			 
			 elemCon.setLog(footer);
		
		 }
		 
		return elemCon;
	}
	
	public void setPrintData(SJctrEditAlertSyslogSettingData syslogData)
	{
		// setServerInfo must run after setServerHeader and before the footer is built, because it
		// sets the change flags and numOfServers that the footer uses.
		setCommonInfo(syslogData);
		setServerHeader();
		setServerInfo(syslogData);
		
		String  key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ADT_NUM_OF_SERVERS");
		 
		// For example, with both servers changed the footer is "," + the English "number of
		// servers" title + "=2".
		footer = "," + TitleEnGuideMap.get(key) + "=" + numOfServers;
			 
		 
	}
	
	private void setServerInfo(SJctrEditAlertSyslogSettingData syslogData)
	{
		StringBuffer buf = new StringBuffer();
		buf.append("[");
		// The primary text is always built, because building it sets flgChangePrimary. The flag is
		// read only after this call returns.
		String primary = getPrimaryServerLog(syslogData);
		if(flgChangePrimary)
		{
			buf.append(primary);
			numOfServers++;
		}
		
		String secondary = getSecondaryServerLog(syslogData);
		if(flgChangeSecondary)
		{
		    // A comma goes between the two server entries only when both are present, giving "[]",
		    // "[{P…}]", "[{S…}]" or "[{P…},{S…}]".
		    if(flgChangePrimary)
		    {
		    	buf.append(",");
		    }
			buf.append(secondary);
			numOfServers++;
		}
		
        buf.append("]");
        detailServer = buf.toString();
	}
	

	private boolean getServerSettingInfo(SysLogServSet srvSet, StringBuffer buf)
	{
	
		boolean changeFlg = false;
	    
        // Each of the four fields is followed by a comma whether it changed or not, so empty
        // fields keep their positions under the header columns.
        if(srvSet.B_On_change == true)
		{
			String key = null;
			if(srvSet.B_On == true)
			{
				key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ENABLE");
			}
			else
			{
				key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "DISABLE");
			}
			buf.append(DataEnGuideMap.get(key));
			
			changeFlg = true;
		}
        buf.append(",");
		
        if(srvSet.B_IPv6_change == true)
		{
			String key = null;
			if(srvSet.B_IPv6 == true)
			{
				key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "IPV6");
			}
			else
			{
				key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "IPV4");
			}
			buf.append(DataEnGuideMap.get(key));
			
			changeFlg = true;
		}

        buf.append(",");
		if(srvSet.B_IP_Add_change == true)
		{
			buf.append(srvSet.strIPAddrStr);
			changeFlg = true;
		}
        buf.append(",");
		if(srvSet.B_Port_change == true)
		{
			buf.append(srvSet.I_Port);
			changeFlg = true;
		}
        buf.append(",");
		// Returns true if any of enable, IP version, IP address or port changed. Certificate
		// uploads are checked by the callers.
		return changeFlg;
	}

	private String getPrimaryServerLog(SJctrEditAlertSyslogSettingData syslogData)
	{
		SetSysLog applyData  =  syslogData.getAppliedData().getSysLog();
		StringBuffer buf = new StringBuffer();
	    
		buf.append("{");
		
		String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "PRIMARY");
		String serverType=DataEnGuideMap.get(key);
		buf.append(serverType);
		buf.append(",");

		
		// Element 0 of syslogservset is logged as the primary server, and element 1 as the
		// secondary.
		SysLogServSet srvSet = applyData.syslogservset[0];
		
		flgChangePrimary = getServerSettingInfo(srvSet,buf);	
	
		 // A new certificate upload marks the server as changed even when none of its settings
		 // changed. Example output with only enable and port 514 changed: "{P,E,,,514,,}".
		 if(syslogData.isUploadedClientPrimary())
		{
			buf.append(syslogData.getClientFilePrimary());
			flgChangePrimary = true;
		}
		buf.append(",");
		 if(syslogData.isUploadedRootPrimary())
		{
			buf.append(syslogData.getRootFilePrimary());
			flgChangePrimary = true;
		}
		
		buf.append("}");
		return buf.toString();
	
	}
	

	private String getSecondaryServerLog(SJctrEditAlertSyslogSettingData syslogData)
	{
		
		SetSysLog applyData  =  syslogData.getAppliedData().getSysLog();
		StringBuffer buf = new StringBuffer();
        buf.append("{");
		String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "SECONDARY");
		String serverType=DataEnGuideMap.get(key);
		buf.append(serverType);
		buf.append(",");
		
		 SysLogServSet srvSet = applyData.syslogservset[1];

		 flgChangeSecondary  =  getServerSettingInfo(srvSet,buf);	

		  if(syslogData.isUploadedClientSecondary())
			{
					
				  buf.append(syslogData.getClientFileSecondary());
				  flgChangeSecondary = true;
			}
		  buf.append(",");
			 if(syslogData.isUploadedRootSecondary())
			{
				buf.append(syslogData.getRootFileSecondary());
				flgChangeSecondary = true;
			}
		buf.append("}");
		return buf.toString();
	}
	
	private void setServerHeader()
	{
		
		StringBuffer bufHeader = new StringBuffer();
		int index = 0;
		while (true) {			
			
			// Builds the seven server titles joined by commas, with no comma after the last one.
			String key = SJctrGuidanceOfLangType.makeGuidanceKey(KeyTable_DtlInfo_Server[index][INDEX_DISPID], KeyTable_DtlInfo_Server[index][INDEX_PARTSID]);
			bufHeader.append("" + TitleEnGuideMap.get(key));
			index++;
			if (index >= KeyTable_DtlInfo_Server.length)
			{
				break;
			}
			bufHeader.append(",");
		}
		// The header has the form "{t1,…,t7}=" followed by a newline, which lines up with the
		// "[…]" details line written after it.
		headServer = "{" +  bufHeader.toString() + "}" + "=" + "\n";
	}
	
	
	private void setCommonInfo(SJctrEditAlertSyslogSettingData syslogData)
	{
		SetSysLog applyData = syslogData.getAppliedData().getSysLog();
		 
		if(applyData.B_TransportType_change == true)
		{
			StringBuffer  buf = new StringBuffer();
		    String  key  = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "TRANSFER_PROTOCOL");
		    buf.append(TitleEnGuideMap.get(key));
		    buf.append("=");
		    // Transport type 2 is written as the TLS 1.2 text and 1 as the UDP text. For any other
		    // value the line ends right after "=".
		    if(applyData.sTransportType == 2)
		    {
		    	key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ADT_TLS_1_2");
		    	buf.append(DataEnGuideMap.get(key));
		    }
		    else if(applyData.sTransportType == 1)
		    {
		   	   key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ADT_UDP");
		       buf.append(DataEnGuideMap.get(key));
		    }

			
			commonInfo.add(buf.toString());
		
		
		}
		if(applyData.B_Location_change == true)
		{
			StringBuffer  buf = new StringBuffer();
			String  key  = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "LOCATION_IDNTF_NAME");
		    buf.append(TitleEnGuideMap.get(key));
		    buf.append("=");
			
			buf.append(applyData.S_Location);
			commonInfo.add(buf.toString());
		}
	
		if(applyData.B_Detail_change == true)
		{
			StringBuffer  buf = new StringBuffer();
			String  key  = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "OUTPUT_DETAIL_INFO");
		    buf.append(TitleEnGuideMap.get(key));
		    buf.append("=");
			
		    // The value is the English enable or disable text, not the raw boolean.
		    if(applyData.B_Detail == true)
			  {
				 
				  key  = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ENABLE");
				  
			}
			else
			{
				 key  = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "DISABLE");
			}
			
			
			buf.append(DataEnGuideMap.get(key));
			commonInfo.add(buf.toString());
		}
		
		 if(applyData.B_Timeout_change == true)
		 {
			
				StringBuffer  buf = new StringBuffer();
				String  key  = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "TIMEOUT");
			    buf.append(TitleEnGuideMap.get(key));
			    buf.append("=");
				
			

			     // Timeout, retry interval and retry count are appended as their raw values with
			     // no unit.
			     buf.append(applyData.sTimeout);
				commonInfo.add(buf.toString());
		 }
		
		 
		 if(applyData.B_RetryInterval_change == true)
		 {
			 StringBuffer  buf = new StringBuffer();
			  
			 String  key  = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "RETRY_INTERVAL");
			 buf.append(TitleEnGuideMap.get(key));
			 buf.append("=");
			 
			 buf.append(applyData.sRetryInterval);
			 commonInfo.add(buf.toString());
			
		 }
		
		 
		if(applyData.B_Retry_change == true)
		{
		
			StringBuffer  buf = new StringBuffer();
			String  key  = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "RETRY_TIMES");
			buf.append(TitleEnGuideMap.get(key));
			buf.append("=");
			
			
			buf.append(applyData.sRetry);
		  commonInfo.add(buf.toString());
		}
		 
	}
	
}
