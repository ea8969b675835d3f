/*
 * Fills the base emulation type combo box from the volume data controller's emulation-type
 * manager, with one item per type, and picks the default. Each item's name is the emulation ID in
 * lowercase hex. emuIdMap keeps name-to-ID pairs so that getSelectEmulationId can turn the
 * selection back into a number. makeDataModel must run first, because the map stays null until
 * then.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrEmulationTypeInfo;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrEmulationTypeManager;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrExdPolicyData;

/**
 * 外部ボリュームを追加する時に、外部ボリュームに設定するBaseエミュレーションタイプを選択するコンボボックスにアイテムを設定します。<p>
 * 
 * コンボボックスの表示項目は、Baseエミュレーションタイプ一覧です。<p>
 * 初期表示では、<code>policyData</code>からBaseエミュレーションタイプを取得します。
 * HMでない場合、それが一覧中に存在していれば、デフォルト選択アイテムに設定します。<br>
 * 存在しなかった場合、もしくは、HMの場合、エミュレーションID 0x271 を選択します。
 */
public class SJctrBaseEmulationDataModel extends SJctrComboBoxDataModel {
	/** コンボボックスの表示項目(<b>emulationIdの16進文字列</b>と<b>emulationId</b>の<code>Map</code>) */
	Map<String, Integer> emuIdMap = null;

	/*
	 * (非 Javadoc)
	 * コンボボックスの内容を作成します。内容は<code>SJctrEmulationTypeManager</code>から取得します。
	 * @see lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel#makeDataModel()
	 */
	@Override
	public void makeDataModel() {
		super.makeDataModel();

		// ポリシ情報取得
		SJctrUserController uc = getDataController().getOwner();
		// The policy supplies only the default type name; it is used only when HM mode is off.
		SJctrExdPolicyData policyData = new SJctrExdPolicyData(uc);
		// デフォルトEmulationTypeNameを取得
		String defaultEmuName = policyData.getBaseEmuTypeName();

		// DCからエミュレーションタイプ一覧を取得
		SJctrExtVolsDC dc = (SJctrExtVolsDC)getDataController();
		SJctrEmulationTypeManager emuMgr = dc.getManager(SJctrEmulationTypeManager.class);
		List<SJctrEmulationTypeInfo> emuTypeList = emuMgr.getEmulationTypeList();
		emuIdMap = new HashMap<String, Integer>(emuTypeList.size());

		for (SJctrEmulationTypeInfo emuType : emuTypeList) {
			int emuId = emuType.getEmulationId();
			// Integer.toHexString gives lowercase hex with no padding, so ID 625 becomes "271".
			// Selection names must use the same form.
			String name = Integer.toHexString(emuId);
			emuIdMap.put(name, emuId);
			String label = emuType.getEmulationName();
			addItem(name, label);
		}

		// In HM mode the policy default is ignored and "271" (625 decimal, 0x271) is selected.
		if (SJctrDataController.isHM()) {
			// HMの場合、エミュレーションID 0x271 を選択する
			setSelection(Integer.toHexString(625));
		} else {
			SJctrEmulationTypeInfo emuType = emuMgr.getEmulationTypeInfo(defaultEmuName);
			if (emuType != null) {
				int emuId = emuType.getEmulationId();
				// setSelection returns false when no item has that name. This happens when the
				// policy type is known to the manager but missing from the list, and the code then
				// falls back to "271".
				if (!setSelection(Integer.toHexString(emuId))) {
					// Emulationリストに"defaultEmuName"がなかった場合は、0x271 を選択する
					setSelection(Integer.toHexString(625));
				}
			} else {
				setSelection(Integer.toHexString(625));
			}
		}
	}

	/**
	 * 現在選択されているコンボボックス項目にあたるエミュレーションIDを取得します。
	 * @return	選択したEmulationIDを返します。
	 */
	public int getSelectEmulationId() {
		// The selection must be one of the names built above; otherwise the map returns null,
		// which cannot unbox to int.
		int emuId = emuIdMap.get(getSelection());
		return emuId;
	}
}
