/*
 * Carries SNMP settings between the server data classes and the wizard's models. The constructor
 * copies an IPSgetIPSecurityInfoEx into plain fields and two maps: managers keyed by address with
 * their IP type, and trap communities keyed by name, each with its own address-to-type map.
 * getSetIPSecurityInfoEx does the reverse, building a SetIPSecurityInfoEx whose arrays are sized
 * from those maps. The three edited flags start false and change only through their setters; the
 * table models read them to decide whether to show rows.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lanvivan.serverux.dataimpl.IPSIPDataClass;
import lanvivan.serverux.dataimpl.IPSgetCommunityDataClass;
import lanvivan.serverux.dataimpl.IPSgetIPSecurityInfoEx;
import lanvivan.serverux.dataimpl.IPSsetCommunityDataClass;
import lanvivan.serverux.dataimpl.IPSystemInfoClass;
import lanvivan.serverux.dataimpl.SetIPSecurityInfoEx;

/**
 * SNMP設定をコントローラに伝達するデータクラスです。
 *
 */
public class SJctrSNMPSettingsData
	implements Serializable {
	private static final long serialVersionUID = 1L;
	/**SNMP設定の編集があった場合 true*/
	private boolean isSNMPEdited = false;
	/**Managersグループの編集があった場合 true*/
	private boolean isManagersEdited;
	/**Trapグループの編集があった場合 true*/
	private boolean isTrapEdited;
	/**SNMPエクステンション*/
	private int extensionSNMP;
	/**ストレージシステム名*/
	private String storageSystemName;
	/**連絡先*/
	private String contact;
	/**設置場所*/
	private String location;
	/**Managersグループテーブルのモデルデータ*/
	private Map<String, Integer> managersData;
	/**Trapグループテーブルのモデル*/
	private Map<String, Map<String, Integer>> trapTableData;

	/**
	 * コンストラクタ
	 * @param snmpInfo コントローラのIPSGetIPSecurityInfoExセット
	 */
	public SJctrSNMPSettingsData(IPSgetIPSecurityInfoEx snmpInfo) {

		//SNMP設定項目をセット
		extensionSNMP = snmpInfo.nPermissionFlag;
		// snmpInfo.SystemInfoclass must be non-null, or this line throws a NullPointerException.
		storageSystemName = snmpInfo.SystemInfoclass.szName;
		contact = snmpInfo.SystemInfoclass.szContact;
		location = snmpInfo.SystemInfoclass.szLocation;

		//ManagersGroupデータ設定
		//(IPアドレス, IPアドレス種別)
		managersData = new HashMap<String, Integer>();
		for(IPSIPDataClass ipData: snmpInfo.managerIPClass) {
			// Keying by address collapses duplicates: two server entries with the same address
			// leave one entry holding the later type.
			managersData.put(ipData.strIPAddress, ipData.iIpVr);
		}

		//TrapGroupデータ設定
		trapTableData = 
			new HashMap<String, Map<String,Integer>>();
		for(IPSgetCommunityDataClass commData: snmpInfo.communityDataClass) {
			Map<String, Integer> ipDataMap = new HashMap<String, Integer>();		
			for(IPSIPDataClass ipData: commData.communityIPClass) {
				ipDataMap.put(ipData.strIPAddress, ipData.iIpVr);
			}
			// A repeated community name replaces the earlier community's whole address map.
			trapTableData.put(commData.strCommunityName, ipDataMap);
		}
	}

	/**
	 * SNMPプロパティを サーバ送信用のデータクラスとして返します。
	 * @return プロパティ
	 */
	public SetIPSecurityInfoEx getSetIPSecurityInfoEx() {
		SetIPSecurityInfoEx ex =
			new SetIPSecurityInfoEx();
		//SNMPエクステンションフラグ
		ex.nPermissionFlag = extensionSNMP;

		//System Group Information
		IPSystemInfoClass systemClass = new IPSystemInfoClass();
		systemClass.szName = storageSystemName;
		systemClass.szContact = contact;
		systemClass.szLocation = location;
		ex.SystemInfoclass = systemClass;

		//Managersグループ
		IPSIPDataClass[] managerIPClass =
			new IPSIPDataClass[managersData.size()];
		// The counter fills the array from index 0; it is reset and reused for the community array
		// below.
		int i = 0;
		for(Map.Entry<String, Integer> entry:
				managersData.entrySet()) {
			IPSIPDataClass ipData = new IPSIPDataClass();
			ipData.strIPAddress = entry.getKey();
			// intValue unboxes the type, so a null value in the map throws a NullPointerException;
			// the maps must hold only non-null types.
			ipData.iIpVr = entry.getValue().intValue();
			managerIPClass[i] = ipData;
			i++;
		}
		ex.managerIPClass = managerIPClass;

		//Trapグループ
		IPSsetCommunityDataClass[] ipsSecCommunity =
			new IPSsetCommunityDataClass[trapTableData.size()];
		i = 0;
		for(Map.Entry<String, Map<String, Integer>> entry:
				trapTableData.entrySet()) {
			IPSsetCommunityDataClass community =
				new IPSsetCommunityDataClass();
			community.strCommunityName = entry.getKey();

			Map<String, Integer> comEntry = entry.getValue();
			IPSIPDataClass[] ipsIPDataClass =
				new IPSIPDataClass[comEntry.size()];
			// The inner index restarts for each community, so each community's array starts
			// filling at index 0.
			int j = 0;
			for(Map.Entry<String, Integer> trapData:
					comEntry.entrySet()) {
				IPSIPDataClass trap =
					new IPSIPDataClass();
				trap.strIPAddress = trapData.getKey();
				trap.iIpVr = trapData.getValue().intValue();
				ipsIPDataClass[j] = trap;
				j++;
			}
			community.communityIPClass = ipsIPDataClass;
			ipsSecCommunity[i] = community;
			i++;
		}
		ex.ipsSetCommunity = ipsSecCommunity;
		return ex;
	}

	/**SNMP設定の編集があった場合 true*/
	public boolean isSNMPEdited() {
		return isSNMPEdited;
	}
	public void setSNMPEdited(boolean isEdited) {
		// The information confirmation table shows rows only while this flag is true.
		this.isSNMPEdited = isEdited;
	}

	/**SNMPエクステンション*/
	public int getExtensionSNMP() {
		return extensionSNMP;
	}
	/**
	 * The value is stored as given; the extension model produces only 0 or 1.
	 */
	public void setExtensionSNMP(int extensioSNMP) {
		this.extensionSNMP = extensioSNMP;
	}

	/**ストレージシステム名*/
	public String getStorageSystemName() {
		return storageSystemName;
	}
	/**Managersグループの編集があった場合 true*/
	public boolean isManagersEdited() {
		return isManagersEdited;
	}
	public void setManagersEdited(boolean isManagersEdited) {
		this.isManagersEdited = isManagersEdited;
	}

	/**Trapグループの編集があった場合 true*/
	public boolean isTrapEdited() {
		return isTrapEdited;
	}
	public void setTrapEdited(boolean isTrapEdited) {
		this.isTrapEdited = isTrapEdited;
	}
	public void setStorageSystemName(String storageSystemName) {
		this.storageSystemName = storageSystemName;
	}

	/**連絡先*/
	public String getContact() {
		return contact;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}

	/**設置場所*/
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * Managersグループテーブルのモデルをセット<IPAddress, IPアドレス種別>
	 */
	public void setManagersData(Map<String, Integer> managersData) {
		// The map reference itself is stored, so later changes by the caller show up here and in
		// getSetIPSecurityInfoEx.
		this.managersData = managersData;
	}

	/**Managersグループテーブルのモデルを取得<IPAddress, IPアドレス種別>*/
	public Map<String, Integer> getManagersData() {
		return managersData;
	}

	/**
	 * Trapグループテーブルのモデルをセット
	 * @param trapTableData <コミュニティ名, <IPAddress, IPアドレス種別>>
	 */
	public void setTrapTableData(Map<String, Map<String, Integer>> trapTableData) {
		this.trapTableData = trapTableData;
	}

	/**Trapグループテーブルのモデルを取得<コミュニティ名, <IPAddress, IPアドレス種別>>*/
	public Map<String, Map<String, Integer>> getTrapTableData() {
		return trapTableData;
	}
}
