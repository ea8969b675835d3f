/*
 * Builds the rows of the Port table report, one row per PkInfo.csv record, by joining that
 * record's port with data from seven other CSV wrappers fetched from SJdtCSVWrapperManager.
 * SJdtRPTDTDevice.isHmdev() picks one of two column layouts, and getTableHeaderKeyArray and
 * getTableDataList both consult it, so the headers and row arrays stay in step. Each cell is
 * placed by looking up its header key in the inherited headerMap. Ports split three ways: iSCSI
 * ports read IscsiPortInfo; other ports with a WWN in LunPortInfo get connection details and
 * counts; the rest show "-". The remaining overrides return fixed names and flags for the report
 * framework.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiHostInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiPortInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLunInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLunPortInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPkInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtWwnInfoCSVWrapper;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

/**
 * Port Report Generator Class
 */
public class SJdtPortReportGenerator extends SJdtTableReportGenerator {
	/** report name */
	private static final String REPORT_NAME = "Port";
	/** is graphic report */
	private static final boolean IS_GRAPHIC_REPORT = false;
	/** use table sort */
	private static final boolean USE_TABLE_SORT = true;
	/** use contents footer */
	private static final boolean USE_CONTENTS_FOOTER = false;
	/** table header key array for common split */
	private static final String[] HEADER_KEY_ARRAY = {
		"cha",
		"type",
		"portLocation",
		"portAttribute",
		"portInternalWwn",
		"fabric",
		"connectionType",
		"addressLoopId",
		"portSecurity",
		"speed",
		"resourceGroupName",
		"resourceGroupId",
		"numberOfHosts",
		"numberOfLuns",
		"numberOfLdevs",
		"numberOfPgs",
		"numberOfDkas",
	};
	/** table header key array for HMct */
	private static final String[] HM_HEADER_KEY_ARRAY = {
		"chb",
		"type",
		"portLocation",
		"iscsiVirtualPortMode",
		"tcpPortNumber",
		"portInternalWwn",
		"fabric",
		"connectionType",
		"ipv4IpAddress",
		"ipv4SubnetMask",
		"ipv4DefaultGateway",
		"ipv6Mode",
		"ipv6LinkLocalAddress",
		"ipv6GlobalAdress",
		"ipv6GlobalAdress2",
		"ipv6AssignedDefaultGateway",
		"selectiveAck",
		"ethernetMtuSize",
		"keepAliveTimer",
		"vlanTaggingMode",
		"vlanId",
		"chapUserName",
		"isnsServerMode",
		"isnsServerIpAddress",
		"isnsServerTcpPortNumber",
		"addressLoopId",
		"portSecurity",
		"speed",
		"sfpDataTransferRate",
		"t10piMode",
		"resourceGroupName", 
		"resourceGroupId", 
		"numberOfHosts",
		"numberOfLuns",
		"numberOfLdevs",
		"numberOfPgs",
		"numberOfDkbs",
	};
	/** column length */
	private static final int COLUMN_LENGTH = getColumnLengthForKeySort(HEADER_KEY_ARRAY.length);
	/** HMct column length */
	private static final int HM_COLUMN_LENGTH = getColumnLengthForKeySort(SJdtPortReportGenerator.HM_HEADER_KEY_ARRAY.length);
	
	/** menu link view key */
	private static final String MENU_LINK_VIEW_KEY = "Common.menu.Port";
	/** explanation key */
	private static final String EXPLANATION_KEY = "Common.explanation.Port";
	/** table header base key */
	private static final String TABLE_HEADER_BASE_KEY = "Port.table.header";
	
	/** report frameset html file name */
	private static final String REPORT_FRAMESET_HTML_FILE_NAME = "Port.html";
	/** menu frameset html file name */
	private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_Port.html";
	/** menu body html file name */
	private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_Port.html";
	/** contents frameset html file name */
	private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_Port.html";
	/** contents title html file name */
	private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_Port.html";
	/** contents body html file name */
	private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_Port.html";

	@Override
	public String getReportName() {
		return REPORT_NAME;
	}

	@Override
	public boolean isGraphicReport() {
		return IS_GRAPHIC_REPORT;
	}

	@Override
	public boolean useTableSort() {
		return USE_TABLE_SORT;
	}

	@Override
	public boolean useContentsFooter() {
		return USE_CONTENTS_FOOTER;
	}

	/**
	 * The two arrays differ in their first key ("chb" versus "cha"), in the iSCSI, SFP and T10 PI
	 * columns present only in HM_HEADER_KEY_ARRAY, and in the last count column ("numberOfDkbs"
	 * versus "numberOfDkas"); getTableDataList sizes and fills rows under the same isHmdev() test,
	 * so a key added here must also be written there.
	 */
	@Override
	public String[] getTableHeaderKeyArray() {
		if (SJdtRPTDTDevice.isHmdev()) {
			return HM_HEADER_KEY_ARRAY;
		} else {
			return HEADER_KEY_ARRAY;
		}
	}

	@Override
	public String getMenuLinkViewKey() {
		return MENU_LINK_VIEW_KEY;
	}

	@Override
	public String getExplanationKey() {
		return EXPLANATION_KEY;
	}

	@Override
	public String getTableHeaderBaseKey() {
		return TABLE_HEADER_BASE_KEY;
	}

	@Override
	public String getReportFramesetHtmlFileName() {
		return REPORT_FRAMESET_HTML_FILE_NAME;
	}

	@Override
	public String getMenuFramesetHtmlFileName() {
		return MENU_FRAMESET_HTML_FILE_NAME;
	}

	@Override
	public String getMenuBodyHtmlFileName() {
		return MENU_BODY_HTML_FILE_NAME;
	}

	@Override
	public String getContentsFramesetHtmlFileName() {
		return CONTENTS_FRAMESET_HTML_FILE_NAME;
	}

	@Override
	public String getContentsTitleHtmlFileName() {
		return CONTENTS_TITLE_HTML_FILE_NAME;
	}

	@Override
	public String getContentsBodyHtmlFileName() {
		return CONTENTS_BODY_HTML_FILE_NAME;
	}
	
	/**
	 * use table header for key sort
	 * @return true
	 */
	@Override
	public boolean isEnableSortKey() {
		return true;
	}

	/**
	 * get data list to use table
	 * @return data list to use table
	 */
	@Override
	public List<String[]> getTableDataList() {
		// Rows are appended in the order of PkInfo.csv records, one per record, with no filtering.
		List<String[]> tableDataList = new ArrayList<String[]>();
		
		// Each wrapper is looked up by CSV file name and cast, so the manager must hold a wrapper
		// of the matching type under each name or the cast throws ClassCastException before any
		// row is built.
		SJdtPkInfoCSVWrapper pkInfo  = (SJdtPkInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("PkInfo.csv");
		SJdtLunInfoCSVWrapper lunInfo = (SJdtLunInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("LunInfo.csv");
		SJdtWwnInfoCSVWrapper wwnInfo = (SJdtWwnInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("WwnInfo.csv");
		SJdtLdevInfoCSVWrapper ldevInfo = (SJdtLdevInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("LdevInfo.csv");
		SJdtPdevInfoCSVWrapper pdevInfo = (SJdtPdevInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("PdevInfo.csv");
		SJdtLunPortInfoCSVWrapper lunPortInfo = (SJdtLunPortInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("LunPortInfo.csv");
		SJdtIscsiPortInfoCSVWrapper iscsiPortInfo = (SJdtIscsiPortInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("IscsiPortInfo.csv");
		SJdtIscsiHostInfoCSVWrapper iscsiHostInfo = (SJdtIscsiHostInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("IscsiHostInfo.csv");
		
		// These three are declared outside the loop and reassigned for every PkInfo record;
		// lunPortInfoRecord is read again in the iSCSI branch for security and speed.
		List<String[]> csvDataList = null;
		String[] lunPortInfoRecord = null;
		String port = null;
		

		csvDataList = pkInfo.getCsvDataList();
		for (String[] pkInfoRecord : csvDataList) {

			String[] oneRecord = null;
			// The row length comes from getColumnLengthForKeySort applied to the active key
			// array's length, not from the raw key count; any cell not assigned below keeps Java's
			// default null.
			if (SJdtRPTDTDevice.isHmdev()) {
				oneRecord = new String[HM_COLUMN_LENGTH];
				// The first column is the adapter location, read from "CHB Location" for the HM
				// layout and from "CHA Location" otherwise.
				oneRecord[headerMap.get("chb").intValue()] = pkInfo.getValue(pkInfoRecord, "CHB Location");
			} else {
				oneRecord = new String[COLUMN_LENGTH];
				oneRecord[headerMap.get("cha").intValue()] = pkInfo.getValue(pkInfoRecord, "CHA Location");
			}
			
			String packageType = pkInfo.getValue(pkInfoRecord, "Package Type");
			oneRecord[headerMap.get("type").intValue()] = packageType;
			
			port = pkInfo.getValue(pkInfoRecord, "Port");
			oneRecord[headerMap.get("portLocation").intValue()] = port;
			// Finds the LunPortInfo record whose "Port" matches this port; its WWN is what
			// separates configured non-iSCSI ports from those shown as all "-".
			lunPortInfoRecord = lunPortInfo.getMatchedOneRecord(port, "Port");
			String portInternalWwn = lunPortInfo.getValue(lunPortInfoRecord, "WWN");

			// The package type chooses the branch: isIscsi types go to the IscsiPortInfo branch
			// below, all others use PkInfo and LunPortInfo.
			if (!isIscsi(packageType)){
					// Both paths copy the resource group name and ID from PkInfo; they differ only
					// in that a non-unified package's "Port Internal WWN" is upper-cased, while a
					// unified one keeps PkInfo's case.
					if (isUnified(packageType)) {
						oneRecord[headerMap.get("portInternalWwn").intValue()] = pkInfo.getValue(pkInfoRecord, "Port Internal WWN");
						oneRecord[headerMap.get("resourceGroupName").intValue()] = pkInfo.getValue(pkInfoRecord, "Resource Group Name (Port)");
						oneRecord[headerMap.get("resourceGroupId").intValue()] = pkInfo.getValue(pkInfoRecord, "Resource Group ID (Port)");
					} else {
						oneRecord[headerMap.get("portInternalWwn").intValue()] = pkInfo.getValue(pkInfoRecord, "Port Internal WWN").toUpperCase();
						oneRecord[headerMap.get("resourceGroupName").intValue()] = pkInfo.getValue(pkInfoRecord, "Resource Group Name (Port)");
						oneRecord[headerMap.get("resourceGroupId").intValue()] = pkInfo.getValue(pkInfoRecord, "Resource Group ID (Port)");
				}
				// On the HM layout a non-iSCSI port still has iSCSI columns, so each is set to "-"
				// rather than left null.
				if (SJdtRPTDTDevice.isHmdev()) {
				oneRecord[headerMap.get("iscsiVirtualPortMode").intValue()] = "-";
				oneRecord[headerMap.get("tcpPortNumber").intValue()] = "-";
				oneRecord[headerMap.get("ipv4IpAddress").intValue()] = "-";
				oneRecord[headerMap.get("ipv4SubnetMask").intValue()] = "-";
				oneRecord[headerMap.get("ipv4DefaultGateway").intValue()] = "-";
				oneRecord[headerMap.get("ipv6Mode").intValue()] = "-";
				oneRecord[headerMap.get("ipv6LinkLocalAddress").intValue()] = "-";
				oneRecord[headerMap.get("ipv6GlobalAdress").intValue()] = "-";
				oneRecord[headerMap.get("ipv6GlobalAdress2").intValue()] = "-";
				oneRecord[headerMap.get("ipv6AssignedDefaultGateway").intValue()] = "-";
				oneRecord[headerMap.get("selectiveAck").intValue()] = "-";
				oneRecord[headerMap.get("ethernetMtuSize").intValue()] = "-";
				oneRecord[headerMap.get("keepAliveTimer").intValue()] = "-";
				oneRecord[headerMap.get("vlanTaggingMode").intValue()] = "-";
				oneRecord[headerMap.get("vlanId").intValue()] = "-";
				oneRecord[headerMap.get("chapUserName").intValue()] = "-";
				oneRecord[headerMap.get("isnsServerMode").intValue()] = "-";
				oneRecord[headerMap.get("isnsServerIpAddress").intValue()] = "-";
				oneRecord[headerMap.get("isnsServerTcpPortNumber").intValue()] = "-";
				}
				
				// for common
				if (StringUtils.isNotEmpty(portInternalWwn)){
					// When PkInfo has a "Port Internal WWN" column the values written above are
					// kept; only when the column is missing are the WWN (upper-cased) and resource
					// group taken from this path.
					if(!pkInfo.isColumnExist("Port Internal WWN")){
						oneRecord[headerMap.get("resourceGroupName").intValue()] = pkInfo.getValue(pkInfoRecord, "Resource Group Name (Port)");
						oneRecord[headerMap.get("resourceGroupId").intValue()] = pkInfo.getValue(pkInfoRecord, "Resource Group ID (Port)");
						oneRecord[headerMap.get("portInternalWwn").intValue()] = portInternalWwn.toUpperCase();
					}
					
					String fabric = lunPortInfo.getValue(lunPortInfoRecord, "Fabric");
					// Fabric is shown upper-cased; the connection type is copied as read.
					oneRecord[headerMap.get("fabric").intValue()] = fabric.toUpperCase();
					oneRecord[headerMap.get("connectionType").intValue()] = lunPortInfo.getValue(lunPortInfoRecord, "Connection");
					
					String portAddress = lunPortInfo.getValue(lunPortInfoRecord, "Port Address");
					String loopId = lunPortInfo.getValue(lunPortInfoRecord, "Loop ID");
					// Port address and loop ID are merged into one cell, for example "ab" and "7"
					// become "AB(7)".
					oneRecord[headerMap.get("addressLoopId").intValue()] = getDisplayAddressLoopId(portAddress, loopId);
					
					String securitySwitch = lunPortInfo.getValue(lunPortInfoRecord, "Security Switch");
					// The raw "Security Switch" value is turned into display text by the inherited
					// getOnOffToDisplayStr.
					oneRecord[headerMap.get("portSecurity").intValue()] = getOnOffToDisplayStr(securitySwitch);
	
					oneRecord[headerMap.get("speed").intValue()] = lunPortInfo.getValue(lunPortInfoRecord, "Channel Speed");
	
					//HMct SFP Data Transfer Rate
					if (SJdtRPTDTDevice.isHmdev()) {
						// SFP rate and T10 PI mode exist only in the HM layout, so they are read
						// only under isHmdev().
						oneRecord[headerMap.get("sfpDataTransferRate").intValue()] = pkInfo.getValue(pkInfoRecord, "SFP Data Transfer Rate");
	
						oneRecord[headerMap.get("t10piMode").intValue()] = pkInfo.getValue(pkInfoRecord, "T10 PI Mode");
					}
					
					
					// For non-iSCSI ports the host count comes from WwnInfo; the iSCSI branch
					// counts IscsiHostInfo records instead.
					int numberOfHosts = wwnInfo.getNumberOfHosts(port);
					oneRecord[headerMap.get("numberOfHosts").intValue()] = String.valueOf(numberOfHosts);
					
					// The counts form a chain, each built from the previous result: LUN records on
					// this port, then the LDEV list getLdevSet derives from them, then the ECC
					// group values of those LDEVs (shown as the PG count), then the DKA values of
					// those groups.
					List<String[]> lunInfoRecordList = lunInfo.getLunsRecordList(port);
					oneRecord[headerMap.get("numberOfLuns").intValue()] = String.valueOf(lunInfoRecordList.size());
					
					List<String> ldevSet = new ArrayList<String>();
					ldevSet = lunInfo.getLdevSet(lunInfoRecordList);
					oneRecord[headerMap.get("numberOfLdevs").intValue()] = String.valueOf(ldevSet.size());

					List<String> eccGroupList = ldevInfo.getEccGroupValueSet(ldevSet);
					oneRecord[headerMap.get("numberOfPgs").intValue()] = String.valueOf(eccGroupList.size());
					
					// The same DKA list fills "numberOfDkbs" in the HM layout and "numberOfDkas"
					// otherwise, matching the last key of the active array.
					List<String> dkaSet = pdevInfo.getDkaValueSet(eccGroupList);
					if (SJdtRPTDTDevice.isHmdev()) {
						oneRecord[headerMap.get("numberOfDkbs").intValue()] = String.valueOf(dkaSet.size());
					} else {
						oneRecord[headerMap.get("numberOfDkas").intValue()] = String.valueOf(dkaSet.size());
					}
				} else {
					// No WWN in LunPortInfo: if PkInfo lacks the WWN column, the resource group
					// and WWN cells are set to "-" here; otherwise they keep the PkInfo values set
					// earlier. All connection and count cells below become "-".
					if(!pkInfo.isColumnExist("Port Internal WWN")){
						oneRecord[headerMap.get("resourceGroupName").intValue()] = "-";
						oneRecord[headerMap.get("resourceGroupId").intValue()] = "-";
						oneRecord[headerMap.get("portInternalWwn").intValue()] = "-";
					}
					oneRecord[headerMap.get("fabric").intValue()] = "-";
					oneRecord[headerMap.get("connectionType").intValue()] = "-";
					oneRecord[headerMap.get("addressLoopId").intValue()] = "-";
					oneRecord[headerMap.get("portSecurity").intValue()] = "-";
					oneRecord[headerMap.get("speed").intValue()] = "-";
					if (SJdtRPTDTDevice.isHmdev()) {
						oneRecord[headerMap.get("sfpDataTransferRate").intValue()] = "-";
						oneRecord[headerMap.get("t10piMode").intValue()] = "-";
					}
					oneRecord[headerMap.get("numberOfHosts").intValue()] = "-";
					oneRecord[headerMap.get("numberOfLuns").intValue()] = "-";
					oneRecord[headerMap.get("numberOfLdevs").intValue()] = "-";
					oneRecord[headerMap.get("numberOfPgs").intValue()] = "-";
					if (SJdtRPTDTDevice.isHmdev()) {
						oneRecord[headerMap.get("numberOfDkbs").intValue()] = "-";
					} else {
						oneRecord[headerMap.get("numberOfDkas").intValue()] = "-";
					}
				}
			} else {
				// iSCSI ports take their settings from the IscsiPortInfo record whose "Port"
				// matches; cells here are written regardless of isHmdev().
				String[] iscsiPortInfoRecord = iscsiPortInfo.getMatchedOneRecord(port, "Port");

				String VportMode = iscsiPortInfo.getValue(iscsiPortInfoRecord, "Virtual Port Mode");
				// An empty or missing virtual port mode is shown as "-".
				if (StringUtils.isNotEmpty(VportMode)) {
					oneRecord[headerMap.get("iscsiVirtualPortMode").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "Virtual Port Mode");
				} else {
					oneRecord[headerMap.get("iscsiVirtualPortMode").intValue()] = "-";
				}
				// The test on the constant side is null-safe; when the mode is "Enabled" the TCP,
				// IPv4, IPv6, ACK, MTU, keep-alive and VLAN cells are "-", and any other value,
				// including empty, copies them from IscsiPortInfo.
				if ("Enabled".equals(VportMode)) {
					oneRecord[headerMap.get("tcpPortNumber").intValue()] = "-";
					oneRecord[headerMap.get("ipv4IpAddress").intValue()] = "-";
					oneRecord[headerMap.get("ipv4SubnetMask").intValue()] = "-";
					oneRecord[headerMap.get("ipv4DefaultGateway").intValue()] = "-";
					oneRecord[headerMap.get("ipv6Mode").intValue()] = "-";
					oneRecord[headerMap.get("ipv6LinkLocalAddress").intValue()] = "-";
					oneRecord[headerMap.get("ipv6GlobalAdress").intValue()] = "-";
					oneRecord[headerMap.get("ipv6GlobalAdress2").intValue()] = "-";
					oneRecord[headerMap.get("ipv6AssignedDefaultGateway").intValue()] = "-";
					oneRecord[headerMap.get("selectiveAck").intValue()] = "-";
					oneRecord[headerMap.get("ethernetMtuSize").intValue()] = "-";
					oneRecord[headerMap.get("keepAliveTimer").intValue()] = "-";
					oneRecord[headerMap.get("vlanTaggingMode").intValue()] = "-";
					oneRecord[headerMap.get("vlanId").intValue()] = "-";
				}else{
					oneRecord[headerMap.get("tcpPortNumber").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "TCP Port Number");
					oneRecord[headerMap.get("ipv4IpAddress").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "IPv4 | IP Address");
					oneRecord[headerMap.get("ipv4SubnetMask").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "IPv4 | Subnet Mask");
					oneRecord[headerMap.get("ipv4DefaultGateway").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "IPv4 | Default Gateway");
					oneRecord[headerMap.get("ipv6Mode").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "IPv6 | Mode");
					oneRecord[headerMap.get("ipv6LinkLocalAddress").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "IPv6 | Link Local Address");
					oneRecord[headerMap.get("ipv6GlobalAdress").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "IPv6 | Global Address");
					oneRecord[headerMap.get("ipv6GlobalAdress2").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "IPv6 | Global Address 2");
					oneRecord[headerMap.get("ipv6AssignedDefaultGateway").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "IPv6 | Assigned Default Gateway");
					oneRecord[headerMap.get("selectiveAck").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "Selective ACK");
					oneRecord[headerMap.get("ethernetMtuSize").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "Ethernet MTU Size(Byte) | MTU");
					oneRecord[headerMap.get("keepAliveTimer").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "Keep Alive Timer(sec.)");
					oneRecord[headerMap.get("vlanTaggingMode").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "VLAN | Tagging Mode");
					oneRecord[headerMap.get("vlanId").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "VLAN | ID");
				}
				// CHAP and iSNS settings are copied whatever the virtual port mode is.
				oneRecord[headerMap.get("chapUserName").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "CHAP User Name");
				oneRecord[headerMap.get("isnsServerMode").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "iSNS Server | Mode");
				oneRecord[headerMap.get("isnsServerIpAddress").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "iSNS Server | IP Address");
				oneRecord[headerMap.get("isnsServerTcpPortNumber").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "iSNS Server | TCP Port Number");
				
				//for common				
				oneRecord[headerMap.get("resourceGroupName").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "Resource Group Name (Port)");
				oneRecord[headerMap.get("resourceGroupId").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "Resource Group ID (Port)");
				// For iSCSI ports the WWN column holds the port's "iSCSI Name", and fabric,
				// connection type and address cells are always "-".
				oneRecord[headerMap.get("portInternalWwn").intValue()] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "iSCSI Name");
				oneRecord[headerMap.get("fabric").intValue()] = "-";
				oneRecord[headerMap.get("connectionType").intValue()] = "-";
				oneRecord[headerMap.get("addressLoopId").intValue()] = "-";
				// Security and speed still come from the LunPortInfo record matched by port
				// earlier in the loop.
				String securitySwitch = lunPortInfo.getValue(lunPortInfoRecord, "Security Switch");
				oneRecord[headerMap.get("portSecurity").intValue()] = getOnOffToDisplayStr(securitySwitch);
				oneRecord[headerMap.get("speed").intValue()] = lunPortInfo.getValue(lunPortInfoRecord, "Channel Speed");

				String[] checkPackageType = PACKAGETYPE_ISCSI;
				// Only the package type equal to the first entry of PACKAGETYPE_ISCSI gets its SFP
				// rate from PkInfo; every other iSCSI type shows "-".
				if (checkPackageType[0].equals(packageType)) {
					String dataTransferRateTemp = pkInfo.getValue(pkInfoRecord, "SFP Data Transfer Rate");
					oneRecord[headerMap.get("sfpDataTransferRate").intValue()] = dataTransferRateTemp;
				} else {
					oneRecord[headerMap.get("sfpDataTransferRate").intValue()] = "-";
				}
				
				// T10 PI mode is never read for iSCSI ports.
				oneRecord[headerMap.get("t10piMode").intValue()] = "-";

				// count hosts with an iSCSI name on this port
				List<String[]> iscsiHostListSpecifidPort = iscsiHostInfo.getMatchedAllRecord(port, "Port");
				// Records with an empty or missing "iSCSI Name" are not counted; for example three
				// records for the port, one with a blank name, give 2.
				int cnt = 0;
				for (String[] iscsiHostInfoSpecifidPort : iscsiHostListSpecifidPort) {
					if (StringUtils.isNotEmpty(iscsiHostInfo.getValue(iscsiHostInfoSpecifidPort, "iSCSI Name"))){
						cnt++;
					}
				}
				oneRecord[headerMap.get("numberOfHosts").intValue()] = String.valueOf(cnt);
				
				// Same LUN, LDEV, PG and DKA counting chain as in the non-iSCSI branch.
				List<String[]> lunInfoRecordList = lunInfo.getLunsRecordList(port);
				oneRecord[headerMap.get("numberOfLuns").intValue()] = String.valueOf(lunInfoRecordList.size());
				List<String> ldevSet = new ArrayList<String>();
				ldevSet = lunInfo.getLdevSet(lunInfoRecordList);
				oneRecord[headerMap.get("numberOfLdevs").intValue()] = String.valueOf(ldevSet.size());
				List<String> eccGroupList = ldevInfo.getEccGroupValueSet(ldevSet);
				oneRecord[headerMap.get("numberOfPgs").intValue()] = String.valueOf(eccGroupList.size());
				List<String> dkaSet = pdevInfo.getDkaValueSet(eccGroupList);
				if (SJdtRPTDTDevice.isHmdev()) {
					oneRecord[headerMap.get("numberOfDkbs").intValue()] = String.valueOf(dkaSet.size());
				} else {
					oneRecord[headerMap.get("numberOfDkas").intValue()] = String.valueOf(dkaSet.size());
				}
			}
			// The row is added whichever branch filled it, so every PkInfo record yields exactly
			// one row.
			tableDataList.add(oneRecord);
		}
		
		return tableDataList;
	}

	/**
	 * get port address(loop id)
	 * @param portAddress
	 * @param loopId
	 * @return port address(loop id)
	 */
	private String getDisplayAddressLoopId(String portAddress, String loopId) {
		// The address is upper-cased and the loop ID appended in parentheses without change, for
		// example "ef" and "12" give "EF(12)".
		StringBuilder sb = new StringBuilder();
		sb.append(portAddress.toUpperCase());
		sb.append("(").append(loopId).append(")");
		return sb.toString();
	}
}
