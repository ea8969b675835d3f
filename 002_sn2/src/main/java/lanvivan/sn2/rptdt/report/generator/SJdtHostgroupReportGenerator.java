/*
 * Builds the rows of the host group table report, one row for each distinct port and host group
 * pair found in the LUN CSV data. Each row holds counts of LUNs, LDEVs, parity groups and DKA or
 * DKB values, the total LDEV capacity, port security, host mode and a host count. The constant
 * getters supply the report name, message keys, HTML file names and flags. getTableDataList writes
 * each cell through headerMap, which turns a header key into a column index.
 * SJdtRPTDTDevice.isHmdev selects the longer key set, which adds type, iSCSI target and CHAP
 * columns. Rows whose package type isIscsi accepts take their target data from the iSCSI target
 * and host CSVs; other rows take it from the LUN, LUN port and WWN CSVs.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtChapUserInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiHostInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiTargetInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLunInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLunPortInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtWwnInfoCSVWrapper;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

public class SJdtHostgroupReportGenerator extends SJdtTableReportGenerator {

	private static final String REPORT_NAME = "Hostgroup";
	private static final boolean IS_GRAPHIC_REPORT = false;
	private static final boolean USE_TABLE_SORT = true;
	private static final boolean USE_CONTENTS_FOOTER = false;

	/**
	 * Column keys for devices where isHmdev is false. This set has no type, iSCSI target or CHAP
	 * columns, and it counts DKAs.
	 */
	private static final String[] HEADER_KEY_ARRAY = {
			"portLocation", "hostGroup",
			"resourceGroupName", "resourceGroupId",
			"numberOfLuns", "numberOfLdevs", "numberOfPgs", "numberOfDkas",
			"totalLdevCapacity", "portSecurity",
			"hostMode", "hostModeOption",
			"numberOfHosts"
	};
	/**
	 * Column keys for devices where isHmdev is true. This set has no hostGroup key, so the host
	 * group name goes under hostGroupIscsiTargetAlias. It also counts DKBs where the other set
	 * counts DKAs.
	 */
	private static final String[] HM_HEADER_KEY_ARRAY = {
			"portLocation","type","hostGroupIscsiTargetAlias","hostGroupIscsiTargetId", "iscsiTargetName", 
			"resourceGroupName", "resourceGroupId",
			"numberOfLuns", "numberOfLdevs", "numberOfPgs", "numberOfDkbs", "totalLdevCapacity", "portSecurity",
			"chapAuthentication","chapAuthenticationMode","chapAuthenticationUserName", "chapAuthenticationNumberOfUsers",
			"hostMode", "hostModeOption",
			"numberOfHosts"
	};
	/**
	 * Rows are sized by what getColumnLengthForKeySort returns for the key count, not by the raw
	 * count. Every index that headerMap yields must fall inside this length.
	 */
	private static final int COLUMN_LENGTH = getColumnLengthForKeySort(HEADER_KEY_ARRAY.length);
	private static final int HM_COLUMN_LENGTH = getColumnLengthForKeySort(HM_HEADER_KEY_ARRAY.length);

	private static final String MENU_LINK_VIEW_KEY = "Common.menu.Hostgroup";
	private static final String EXPLANATION_KEY = "Common.explanation.Hostgroup";
	private static final String TABLE_HEADER_BASE_KEY = "Hostgroup.table.header";
	private static final String REPORT_FRAMESET_HTML_FILE_NAME = "Hostgroup.html";
	private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_Hostgroup.html";
	private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_Hostgroup.html";
	private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_Hostgroup.html";
	private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_Hostgroup.html";
	private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_Hostgroup.html";


	public String getReportName() {
		return REPORT_NAME;
	}

	public boolean isGraphicReport() {
		return IS_GRAPHIC_REPORT;
	}

	public boolean useTableSort() {
		return USE_TABLE_SORT;
	}

	public boolean useContentsFooter() {
		return USE_CONTENTS_FOOTER;
	}

	/**
	 * Uses the same isHmdev test as the row sizing in getTableDataList. The keys returned here and
	 * the row length chosen there must always come from the same array.
	 */
	public String[] getTableHeaderKeyArray() {
		if (SJdtRPTDTDevice.isHmdev()) {
			return HM_HEADER_KEY_ARRAY;
		}
		return HEADER_KEY_ARRAY;
	}

	public String getMenuLinkViewKey() {
		return MENU_LINK_VIEW_KEY;
	}

	public String getExplanationKey() {
		return EXPLANATION_KEY;
	}

	public String getTableHeaderBaseKey() {
		return TABLE_HEADER_BASE_KEY;
	}

	public String getReportFramesetHtmlFileName() {
		return REPORT_FRAMESET_HTML_FILE_NAME;
	}

	public String getMenuFramesetHtmlFileName() {
		return MENU_FRAMESET_HTML_FILE_NAME;
	}

	public String getMenuBodyHtmlFileName() {
		return MENU_BODY_HTML_FILE_NAME;
	}

	public String getContentsFramesetHtmlFileName() {
		return CONTENTS_FRAMESET_HTML_FILE_NAME;
	}

	public String getContentsTitleHtmlFileName() {
		return CONTENTS_TITLE_HTML_FILE_NAME;
	}

	public String getContentsBodyHtmlFileName() {
		return CONTENTS_BODY_HTML_FILE_NAME;
	}

	/**
	 * Sort keys are enabled for this report no matter which device type is in use.
	 */
	@Override
	public boolean isEnableSortKey() {
		return true;
	}


	/**
	 * Walks the LUN CSV records in order and adds a row the first time each port and host group
	 * pair appears. The list therefore keeps the order of first appearance.
	 */
	public List<String[]> getTableDataList()
	{
		List<String[]> tableDataList = new ArrayList<String[]>();
		
		// Each wrapper is looked up by its CSV file name and cast to its concrete type. A
		// different wrapper type registered under that name would fail the cast with a
		// ClassCastException.
		SJdtLunInfoCSVWrapper lunInfo = (SJdtLunInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("LunInfo.csv");
		SJdtWwnInfoCSVWrapper wwnInfo = (SJdtWwnInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("WwnInfo.csv");
		SJdtLdevInfoCSVWrapper ldevInfo = (SJdtLdevInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("LdevInfo.csv");
		SJdtPdevInfoCSVWrapper pdevInfo = (SJdtPdevInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("PdevInfo.csv");
		SJdtLunPortInfoCSVWrapper lunPortInfo = (SJdtLunPortInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("LunPortInfo.csv");
		SJdtChapUserInfoCSVWrapper chapUserInfo = (SJdtChapUserInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("ChapUserInfo.csv");
		SJdtIscsiTargetInfoCSVWrapper iscsiTagetInfo = (SJdtIscsiTargetInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("IscsiTargetInfo.csv");
		SJdtIscsiHostInfoCSVWrapper iscsiHostInfo = (SJdtIscsiHostInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("IscsiHostInfo.csv");

		// one row per distinct port / host group pair
		Set<String> portAndHostGroupSet = new HashSet<String>();
		
		// The first LUN record of a pair sets the package type, and for non-iSCSI rows also the
		// resource group and host mode values. Later records for the same pair are skipped.
		List<String[]> csvDataList = lunInfo.getCsvDataList();
		for (String[] lunInfoRecord : csvDataList) {
			String port = lunInfo.getValue(lunInfoRecord, "Port");
			String hostGroup = lunInfo.getValue(lunInfoRecord, "Host Group");
			// Builds the dedup key; for example, port CL1-A and host group G0 give the key
			// "CL1-A;G0".
			String portAndHostGroupStr = port + ";" + hostGroup;
			if (portAndHostGroupSet.contains(portAndHostGroupStr)) {
				continue;
			}
			portAndHostGroupSet.add(portAndHostGroupStr);
			
			String packageType = lunInfo.getValue(lunInfoRecord, "Package Type");
			String[] oneRecord = null;
			
			if (SJdtRPTDTDevice.isHmdev()) {
				oneRecord = new String[HM_COLUMN_LENGTH];
			} else {
				oneRecord = new String[COLUMN_LENGTH];
			}
			// The port is the only identity column that both key sets share.
			oneRecord[headerMap.get("portLocation")] = port;
			if (SJdtRPTDTDevice.isHmdev()) {
				oneRecord[headerMap.get("type")] = packageType;
				oneRecord[headerMap.get("hostGroupIscsiTargetAlias")] = hostGroup;
			} else {
				oneRecord[headerMap.get("hostGroup")] = hostGroup;
			}
			// The host group or target ID comes from the WWN data for every row. For iSCSI rows it
			// also selects the matching target, CHAP user and host records further down.
			String hostGroupIscsiTargetId = wwnInfo.getHostGroupNumber(port, hostGroup);
			if (SJdtRPTDTDevice.isHmdev()) {
				oneRecord[headerMap.get("hostGroupIscsiTargetId")] = hostGroupIscsiTargetId;
			}
			
			// The LUN count is the size of the matched list. When that list is empty, every
			// dependent count and the capacity are written as "0" without running the lookup
			// chain.
			List<String[]> lunsRecordList = lunInfo.getLunsRecordList(port, hostGroup);
			oneRecord[headerMap.get("numberOfLuns")] = String.valueOf(lunsRecordList.size());
			if (lunsRecordList.size() == 0) {
				oneRecord[headerMap.get("numberOfLdevs")] = "0";
				oneRecord[headerMap.get("numberOfPgs")] = "0";
				if (SJdtRPTDTDevice.isHmdev()) {
					oneRecord[headerMap.get("numberOfDkbs")] = "0";
				} else {
					oneRecord[headerMap.get("numberOfDkas")] = "0";
				}
				oneRecord[headerMap.get("totalLdevCapacity")] = "0";
			} else {
				// The count columns come from a chain: the LUNs give an LDEV list, the LDEVs give
				// ECC groups, and the ECC groups give DKA values. Each count is the size of the
				// list returned at that step.
				List<String> ldevSet =  new ArrayList<String>();
				ldevSet = lunInfo.getLdevSet(lunsRecordList);
				oneRecord[headerMap.get("numberOfLdevs")] = String.valueOf(ldevSet.size());
				List<String> eccGroupList = ldevInfo.getEccGroupValueSet(ldevSet);
				oneRecord[headerMap.get("numberOfPgs")] = String.valueOf(eccGroupList.size());
				// The same DKA list fills numberOfDkbs on Hmdev devices and numberOfDkas on
				// others.
				List<String> dkaSet = pdevInfo.getDkaValueSet(eccGroupList);
				if (SJdtRPTDTDevice.isHmdev()) {
					oneRecord[headerMap.get("numberOfDkbs")] = String.valueOf(dkaSet.size());
				} else {
					oneRecord[headerMap.get("numberOfDkas")] = String.valueOf(dkaSet.size());
				}
				oneRecord[headerMap.get("totalLdevCapacity")] = ldevInfo.getSumSize(ldevSet);
			}

			// The package type decides the source: non-iSCSI rows read the LUN record and LUN port
			// data, and iSCSI rows read the iSCSI target data.
			if (!isIscsi(packageType)) {
				if (SJdtRPTDTDevice.isHmdev()) {
					// Columns that only apply to iSCSI are filled with "-" so that non-iSCSI rows
					// on Hmdev devices do not leave them null.
					oneRecord[headerMap.get("iscsiTargetName")] = "-";
				}
				oneRecord[headerMap.get("resourceGroupName")] = lunInfo.getValue(lunInfoRecord, "Resource Group Name (Host Group)");
				oneRecord[headerMap.get("resourceGroupId")] = lunInfo.getValue(lunInfoRecord, "Resource Group ID (Host Group)");
				// Port security comes from the LUN port record whose Port matches. It is then
				// mapped to the on/off display text.
				String securitySwitch = lunPortInfo.getMatchedOneRecordColumnValue(port, "Port", "Security Switch");
				oneRecord[headerMap.get("portSecurity")] = getOnOffToDisplayStr(securitySwitch);
				if (SJdtRPTDTDevice.isHmdev()) {
					oneRecord[headerMap.get("chapAuthentication")] = "-";
					oneRecord[headerMap.get("chapAuthenticationMode")] = "-";
					oneRecord[headerMap.get("chapAuthenticationUserName")] = "-";
					oneRecord[headerMap.get("chapAuthenticationNumberOfUsers")] = "-";
				}
				String hostMode = lunInfo.getValue(lunInfoRecord, "Host Mode");
				oneRecord[headerMap.get("hostMode")] = hostMode.toUpperCase();
				oneRecord[headerMap.get("hostModeOption")] = lunInfo.getValue(lunInfoRecord, "Host Mode Option");
				// For non-iSCSI rows, the host count is the number of hosts that the WWN data
				// reports for this port and host group.
				int numberOfMatchedRecord = wwnInfo.getNumberOfHosts(port, hostGroup);
				oneRecord[headerMap.get("numberOfHosts")] = String.valueOf(numberOfMatchedRecord);
				tableDataList.add(oneRecord);
			} else {
				// iSCSI: take target attributes from the first matching target record, or the defaults
				List<String[]> iscsiTrgetListSpecifidPort = iscsiTagetInfo.getMatchedAllRecord(port, "Port");
				// Target records are first narrowed to this port, then to this target ID within
				// that subset. The first match is used. When nothing matches, the wrapper's
				// default record is used instead, so the getValue calls below always have a record
				// to read.
				List<String[]> iscsiTrgetListSpecifidIscsiId = iscsiTagetInfo.getMatchedAllRecord(hostGroupIscsiTargetId, "iSCSI Target ID", iscsiTrgetListSpecifidPort);
				String[] iscsiTagetInfoRecord = iscsiTagetInfo.getDefaultRecordValue();
				if (iscsiTrgetListSpecifidIscsiId.size() != 0) {
					iscsiTagetInfoRecord = iscsiTrgetListSpecifidIscsiId.get(0);
				}
				
				oneRecord[headerMap.get("iscsiTargetName")] = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "iSCSI Target Name");
				oneRecord[headerMap.get("resourceGroupName")] = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "Resource Group Name (iSCSI Target)");
				oneRecord[headerMap.get("resourceGroupId")] = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "Resource Group ID (iSCSI Target)");
				String securitySwitch = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "Security Switch");
				oneRecord[headerMap.get("portSecurity")] = getOnOffToDisplayStr(securitySwitch);
				// The CHAP method, the mutual CHAP mode and the user name are copied unchanged
				// from the target record's authentication columns.
				String chapAuthentication = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "Authentication | Method");
				oneRecord[headerMap.get("chapAuthentication")] = chapAuthentication;
				String chapAuthenticationMode = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "Authentication | Mutual CHAP");
				oneRecord[headerMap.get("chapAuthenticationMode")] = chapAuthenticationMode;
				String chapAuthenticationUserName = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "Authentication | User Name");
				oneRecord[headerMap.get("chapAuthenticationUserName")] = chapAuthenticationUserName;
				// The CHAP user count is the size of the list returned for this port and target
				// ID.
				List<String[]> chapUsersList = chapUserInfo.getNumberofUsers(port, hostGroupIscsiTargetId);
				oneRecord[headerMap.get("chapAuthenticationNumberOfUsers")] = String.valueOf(chapUsersList.size());
				String hostMode = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "Host Mode");
				// The host mode is upper-cased, the same way as in the non-iSCSI branch.
				oneRecord[headerMap.get("hostMode")] = hostMode.toUpperCase();
				oneRecord[headerMap.get("hostModeOption")] = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "Host Mode Option");
				
				// count hosts of this target that have an iSCSI name
				List<String[]> iscsiHostListSpecifidPort = iscsiHostInfo.getMatchedAllRecord(port, "Port");
				List<String[]> iscsiHostListSpecifidIscsiId = iscsiHostInfo.getMatchedAllRecord(hostGroupIscsiTargetId, "iSCSI Target ID", iscsiHostListSpecifidPort);
				// Counts only the host records with a non-empty iSCSI Name. For example, three
				// matched records, one of them with a blank name, give a count of 2.
				int cnt = 0;
				for (String[] iscsiHostSpecifidIscsiId : iscsiHostListSpecifidIscsiId) {
					if (StringUtils.isNotEmpty(iscsiHostInfo.getValue(iscsiHostSpecifidIscsiId, "iSCSI Name"))) {
						cnt++;
					}
				}
				oneRecord[headerMap.get("numberOfHosts")] = String.valueOf(cnt);
				tableDataList.add(oneRecord);
			}
		}
	
		
		// Returns one row for each distinct pair. The list is empty when the LUN CSV has no
		// records.
		return tableDataList;
	}

}
