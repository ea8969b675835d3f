/*
 * Fills a read-only summary of the LDAP external-authentication settings with fifteen display
 * strings. makeDataObject reads the configured server type from a new SJbaseExternalFile and
 * builds an SJctrExtAuthServerInfo: empty when no server is set or the LDAP primary entry is
 * absent, and filled with primary and secondary server and group settings otherwise. For any other
 * server type, info stays null. makeSummary then fetches the display utility from the owning user
 * controller, stores it in a field, and writes each getter's result into the managed data object.
 * Each getter returns "?" when info is null.
 */
package lanvivan.sn2.controller.wizard.account.extauth.properties.ldap;

import java.util.HashMap;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfiguration;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.file.SJbaseExternalFile;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfiguration;
import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

public class SJctrLdapPropertiesSummaryModel
  extends SJctrSimpleDataModel
{
  @Override
  public void makeDataObject()
  {
    SJctrExtAuthServerInfo info = null;
    SJbaseExternalFile config = new SJbaseExternalFile();
    String type = config.getType();
    if (SJctrExtAuthServerUtility.isNothingServer(type))
    {
      info = new SJctrExtAuthServerInfo();
    }
    else if (SJctrExtAuthServerUtility.isServerTypeLdap(type))
    {
      // Both maps are keyed by the primary and secondary server keys of SJctrExtAuthServerInfo.
      HashMap<String, SJbaseConfiguration> config_map = config.getConfiguration(type);
      HashMap<String, SJbaseGroupConfiguration> config_group_map = config.getGroupConfiguration(type);
      if (config_map == null) {
        info = new SJctrExtAuthServerInfo();
      } else {
        // The primary entry is fetched here only to decide between an empty info and a filled one;
        // it is read again below, together with the secondary entry.
        SJbaseLdapConfiguration config_data = (SJbaseLdapConfiguration)config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
        if (config_data == null) {
          info = new SJctrExtAuthServerInfo();
        } else {
          info = new SJctrExtAuthServerInfo();
          info.setServerType(type);
          SJbaseConfiguration pri_conf = null;
          SJbaseConfiguration sec_conf = null;
          if (config_map != null)
          {
            pri_conf = config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
            sec_conf = config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
          }
          // The secondary entry may be absent, and then null is passed on as is; only the primary
          // entry is known to be present.
          info.setConfiguration(pri_conf, SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
          info.setConfiguration(sec_conf, SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
          SJbaseGroupConfiguration pri_gconf = null;
          SJbaseGroupConfiguration sec_gconf = null;
          // A missing group map leaves both group settings null, but the server settings above are
          // still kept.
          if (config_group_map != null)
          {
            pri_gconf = config_group_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
            sec_gconf = config_group_map.get(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
          }
          info.setGroupConfiguration(pri_gconf, SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
          info.setGroupConfiguration(sec_gconf, SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
        }
      }
    }
    // info is null only when the type is neither the no-server type nor LDAP. For such a type, for
    // example, all fifteen fields show "?".
    makeSummary(info);
  }
  
  protected void makeSummary(SJctrExtAuthServerInfo info)
  {
    // Sets the extAuthServerUtility field that every getter below uses, so this must run before
    // any of them.
    SJctrUserController uc = getDataController().getOwner();
    this.extAuthServerUtility = uc.getComUtility().getExtAuthServerUtility();
    
    SJctrDataObject summaryData = getManageData();
    summaryData.setData("COM_DNS_LOOKUP", getDnsLookup(info));
    summaryData.setData("COM_AUTH_PROT", getProtocol(info));
    summaryData.setData("COM_EXT_AUTH", getExtAuth(info));
    summaryData.setData("COM_PRI_HOST_NAME", getPrimaryHostName(info));
    summaryData.setData("COM_PRI_PORT_NUM", getPrimaryPortNumber(info));
    summaryData.setData("COM_DOMAIN_NAME", getDomainName(info));
    summaryData.setData("COM_ATTR_TYPE", getUserAttribute(info));
    summaryData.setData("COM_BASE_DN", getBaseDN(info));
    summaryData.setData("COM_SEARCH_DN", getSearchDN(info));
    summaryData.setData("COM_PASSWORD", getPassword(info));
    summaryData.setData("COM_TOV", getTimeout(info));
    summaryData.setData("COM_RET_INTERVAL", getRetryInterval(info));
    summaryData.setData("COM_RET_NUM", getNumOfRetries(info));
    summaryData.setData("COM_SEC_HOST_NAME", getSecondaryHostName(info));
    summaryData.setData("COM_SEC_PORT_NUM", getSecondaryPortNumber(info));
  }
  
  /**
   * Null until makeSummary runs; it is replaced on each call from the current owner's utility.
   */
  SJctrExtAuthServerUtility extAuthServerUtility = null;
  public static final String KEY_DNS_LOOKUP = "COM_DNS_LOOKUP";
  public static final String KEY_AUTH_PROT = "COM_AUTH_PROT";
  public static final String KEY_EXT_AUTH = "COM_EXT_AUTH";
  public static final String KEY_PRI_HOST_NAME = "COM_PRI_HOST_NAME";
  public static final String KEY_PRI_PORT_NUM = "COM_PRI_PORT_NUM";
  public static final String KEY_DOMAIN_NAME = "COM_DOMAIN_NAME";
  public static final String KEY_ATTR_TYPE = "COM_ATTR_TYPE";
  public static final String KEY_BASE_DN = "COM_BASE_DN";
  public static final String KEY_SEARCH_DN = "COM_SEARCH_DN";
  public static final String KEY_PASSWORD = "COM_PASSWORD";
  public static final String KEY_TOV = "COM_TOV";
  public static final String KEY_RET_INTERVAL = "COM_RET_INTERVAL";
  public static final String KEY_RET_NUM = "COM_RET_NUM";
  public static final String KEY_SEC_HOST_NAME = "COM_SEC_HOST_NAME";
  public static final String KEY_SEC_PORT_NUM = "COM_SEC_PORT_NUM";
  
  /**
   * Each getter follows the same pattern: "?" for null info, otherwise the utility's display
   * string for that setting. An empty info still goes to the utility rather than giving "?".
   */
  private String getDnsLookup(SJctrExtAuthServerInfo info)
  {
    String ret = "?";
    if (info != null) {
      ret = this.extAuthServerUtility.getDNSLookupDisplay(info);
    }
    return ret;
  }
  
  private String getProtocol(SJctrExtAuthServerInfo info)
  {
    String ret = "?";
    if (info != null) {
      ret = this.extAuthServerUtility.getLdapProtocolDisplay(info);
    }
    return ret;
  }
  
  private String getExtAuth(SJctrExtAuthServerInfo info)
  {
    String ret = "?";
    if (info != null) {
      ret = this.extAuthServerUtility.getExtAuthorizationDisplay(info);
    }
    return ret;
  }
  
  private String getPrimaryHostName(SJctrExtAuthServerInfo info)
  {
    String ret = "?";
    if (info != null) {
      ret = this.extAuthServerUtility.getPrimaryHostNameDisplay(info);
    }
    return ret;
  }
  
  private String getPrimaryPortNumber(SJctrExtAuthServerInfo info)
  {
    String ret = "?";
    if (info != null) {
      ret = this.extAuthServerUtility.getPrimaryPortNumberDisplay(info);
    }
    return ret;
  }
  
  private String getDomainName(SJctrExtAuthServerInfo info)
  {
    String ret = "?";
    if (info != null) {
      ret = this.extAuthServerUtility.getDomainNameDisplay(info);
    }
    return ret;
  }
  
  private String getUserAttribute(SJctrExtAuthServerInfo info)
  {
    String ret = "?";
    if (info != null) {
      ret = this.extAuthServerUtility.getUserAttributeNameDisplay(info);
    }
    return ret;
  }
  
  private String getBaseDN(SJctrExtAuthServerInfo info)
  {
    String ret = "?";
    if (info != null) {
      ret = this.extAuthServerUtility.getBaseDNDisplay(info);
    }
    return ret;
  }
  
  private String getSearchDN(SJctrExtAuthServerInfo info)
  {
    String ret = "?";
    if (info != null) {
      ret = this.extAuthServerUtility.getUsersSearchDNDisplay(info);
    }
    return ret;
  }
  
  private String getPassword(SJctrExtAuthServerInfo info)
  {
    String ret = "?";
    if (info != null) {
      ret = this.extAuthServerUtility.getPasswordDisplay(info);
    }
    return ret;
  }
  
  /**
   * The seconds unit is appended only when isAppendStr accepts the raw display text; otherwise the
   * raw text is shown as is.
   */
  private String getTimeout(SJctrExtAuthServerInfo info)
  {
    String ret = "?";
    if (info != null)
    {
      String sec = this.extAuthServerUtility.getTimeoutDisplay(info);
      ret = sec;
      if (SJctrExtAuthServerUtility.isAppendStr(sec)) {
        ret = this.extAuthServerUtility.toAppendSecUnit(sec);
      }
    }
    return ret;
  }
  
  /**
   * Uses the same unit rule as getTimeout, applied to the retry interval text.
   */
  private String getRetryInterval(SJctrExtAuthServerInfo info)
  {
    String ret = "?";
    if (info != null)
    {
      String sec = this.extAuthServerUtility.getRetryIntervalDispay(info);
      ret = sec;
      if (SJctrExtAuthServerUtility.isAppendStr(sec)) {
        ret = this.extAuthServerUtility.toAppendSecUnit(sec);
      }
    }
    return ret;
  }
  
  /**
   * Unlike the timeout and retry interval, the retry count is shown without a unit.
   */
  private String getNumOfRetries(SJctrExtAuthServerInfo info)
  {
    String ret = "?";
    if (info != null) {
      ret = this.extAuthServerUtility.getNumOfRetriesDisplay(info);
    }
    return ret;
  }
  
  private String getSecondaryHostName(SJctrExtAuthServerInfo info)
  {
    String ret = "?";
    if (info != null) {
      ret = this.extAuthServerUtility.getSecondaryHostNameDisplay(info);
    }
    return ret;
  }
  
  private String getSecondaryPortNumber(SJctrExtAuthServerInfo info)
  {
    String ret = "?";
    if (info != null) {
      ret = this.extAuthServerUtility.getSecondaryPortNumberDisplay(info);
    }
    return ret;
  }
}
