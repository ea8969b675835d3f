package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrIpAddrUtility;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrIPv6ShortAddressChanger;

/**
 * Trapダイアログ編集時のTrapGroup<p>
 *
 */
public class SJctrSNMPDialogData
	implements SJctrEditAlertDef, Serializable {
	private static final long serialVersionUID = 1L;
	/**Managersテーブルのデータ<IPアドレス, IPアドレス種別>*/
	private Map<String, Integer> managersTableData;
	/**Trapテーブルのデータ<コミュニティ名, <IPアドレス, IPアドレス種別>>*/
	private Map<String, Map<String, Integer>> trapTableData;
	/**選択行(のコピー)*/
	private List<Object> selectedList;
	/**選択行種別*/
	private SELECTED_ROWS_TYPE selectedType;

	/**
	 * 選択行種別です。
	 */
	public enum SELECTED_ROWS_TYPE {
		/**単数*/
		SINGLE,
		/**コミュニティ単位 複数*/
		MULTI_COMMUNITY,
		/**IPアドレス単位 複数*/
		MULTI_ADDRESS,
	}

	/**
	 * Managersテーブルデータをゲットし、返します。
	 * @return <IPアドレス, IPアドレス種別> */
	public Map<String, Integer> getManagersTableData() {
		return managersTableData;
	}

	/**Managersテーブルデータをセットします。*/
	public void setManagersTableData(Map<String, Integer> managersTableData) {
		this.managersTableData = managersTableData;
	}

	/**
	 * Trapテーブルデータをゲット
	 * @return <コミュニティ名, <IPアドレス, IPアドレス種別>>
	 */
	public Map<String, Map<String, Integer>> getTrapTableData() {
		return trapTableData;
	}

	/**Trapテーブルデータをセットします。*/
	public void setTrapTableData(Map<String,Map<String, Integer>> trapTableData) {
		this.trapTableData = trapTableData;
	}

	/**選択行をゲットします。*/
	public List<Object> getSelectedList() {
		return selectedList;
	}

	/**選択行をセットします。*/
	public void setSelectedList(List<Object> selectedList) {
		this.selectedList = selectedList;
	}

	/**選択行種別をゲットします。*/
	public SELECTED_ROWS_TYPE getSelectedType() {
		return selectedType;
	}

	/**選択行種別をセットします。*/
	public void setSelectedType(SELECTED_ROWS_TYPE selectedType) {
		this.selectedType = selectedType;
	}

	/**
	 * 要素のコンフリクトをチェック。
	 * <p>Managersテーブルとコンフリクトを起こしていないかチェックします。
	 * @param addr チェック対象IPアドレス
	 * @param addrType IPアドレス種別
	 * @return true 問題なし, false 問題発見
	 */
	public boolean checkManagersTableConflict(String addr, int addrType) {
		return checkAddressConflict(addr, addrType, managersTableData);
	}

	/**
	 * 要素のコンフリクトをチェック。
	 * <p>引数Mapとコンフリクトを起こしていないかチェックします。
	 * @param addr チェック対象IPアドレス
	 * @param addrType IPアドレス種別
	 * @param addrMap マップ
	 * @return true 問題なし, false 問題発見
	 */
	public boolean checkAddressConflict(String addr, int addrType, Map<String,
			Integer> addrMap) {

		//整形アドレスを取得する
		addr = getRegularAddr(addr, addrType);

		//マップと比較
		for(Map.Entry<String, Integer> entry : addrMap.entrySet()) {
			String keyAddr = entry.getKey();
			// Only the address is compared; the stored address type is ignored, and a null map
			// throws before this point.
			if(keyAddr.equals(addr)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 整形IPアドレスを取得
	 * @param addr チェック対象IPアドレス
	 * @param addrType IPアドレス種別
	 */
	public String getRegularAddr(String addr, int addrType) {
		SJctrIpAddrUtility.IPv4 ipv4 = new SJctrIpAddrUtility.IPv4();

		//整形アドレスを取得する
		if(addrType == 4) {
			addr = ipv4.toRegular(addr);
		} else {
			addr = SJctrIPv6ShortAddressChanger.getIPv6ShortAddr(addr);
		}
		return addr;
	}
}
