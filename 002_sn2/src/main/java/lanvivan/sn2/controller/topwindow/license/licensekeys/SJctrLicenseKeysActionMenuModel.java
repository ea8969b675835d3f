/*
 * Defines five license actions and turns them into menu items. initLogicalNode builds node data
 * from each MENU_DATA row, and initNode adds every node in the logical path map as an item. Every
 * row refers to the same authorize class and to a listener class given by its class name.
 */
package lanvivan.sn2.controller.topwindow.license.licensekeys;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.wizard.license.com.SJctrLicenseAuthorize;
import lanvivan.sn2.controller.wizard.license.installlicenses.SJctrInstallLicensesSelectListener;

/**
 * ライセンスキー一覧 (V37) のメニュー.
 * <p>
 * インストール・有効化・無効化・削除・状態更新。権限はすべてライセンス操作の権限
 * ({@link SJctrLicenseAuthorize})。有効化・無効化・削除は一覧の選択が要る。
 * </p>
 */
public class SJctrLicenseKeysActionMenuModel extends SJctrActionMenuModel {

	/**
	 * getName on a class literal keeps the name in step with renames, unlike the string literals
	 * used in other menus.
	 */
	private static final String AUTHORIZE = SJctrLicenseAuthorize.class.getName();

	/** メニューの定義 (並びは SJctrMenuNodeData の 15 項目) */
	private static final Object[][] MENU_DATA = {
		{ null, null, "ACT_INSTALL_LICENSES", null, "INST_LICENSES", null, null, null, null, AUTHORIZE,
				SJctrInstallLicensesSelectListener.class.getName(), "ACT_INSTALL_LICENSES", 0, null, null },
		{ null, null, "ACT_ENABLE_LICENSES", null, "ENABLE_LICENSES", null, null, null, null, AUTHORIZE,
				SJctrLicenseKeysSelectListener.Enable.class.getName(), "ACT_ENABLE_LICENSES", 1, null, null },
		{ null, null, "ACT_DISABLE_LICENSES", null, "DISABLE_LICENSES", null, null, null, null, AUTHORIZE,
				SJctrLicenseKeysSelectListener.Disable.class.getName(), "ACT_DISABLE_LICENSES", 1, null, null },
		{ null, null, "ACT_REMOVE_LICENSES", null, "REMOVE_LICENSES", null, null, null, null, AUTHORIZE,
				SJctrLicenseKeysSelectListener.Remove.class.getName(), "ACT_REMOVE_LICENSES", 1, null, null },
		{ null, null, "ACT_UPDATE_LICENSE_STATUS", null, "UPDATE_LICENSE_STATUS", null, null, null, null, AUTHORIZE,
				SJctrLicenseKeysSelectListener.UpdateStatus.class.getName(), "ACT_UPDATE_LICENSE_STATUS", 0, null, null },
	};

	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();
		// The value at index 12 is 1 in exactly the rows whose listeners pass the selected table
		// rows on (Enable, Disable, Remove), and 0 for install and status update.
		for (Object[] data : MENU_DATA) {
			addNodeData(SJctrMenuNodeData.createMenuNodeData(data));
		}
	}

	@Override
	public void initNode() {
		super.initNode();
		// Items come from the whole map, including any nodes added by super.initLogicalNode.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}

	/**
	 * @return メニューの定義の行数 (確認用)
	 */
	static int menuSize() {
		// This returns five, one per row of MENU_DATA.
		return MENU_DATA.length;
	}
}
