/*
 * Apply controller for the SNMP tab. Each method reads the single SJctrSNMPSettingsData stored
 * under KEY_CLASS_SNMP_SETTINGS and tests its three edited flags: SNMP, trap and managers. With
 * none set, the lead time is 0, no apply target is reported and the set list is null. With any
 * set, the lead time is 2 and the set list holds one SetIPSecurityInfoEx taken from the data.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dc;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.SetIPSecurityInfoEx;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPSettingsData;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrSubApplyController;

public class SJctrSNMPSettingsAC extends SJctrSubApplyController
	implements SJctrEditAlertDef {

    private static final long serialVersionUID = 1L;

    @Override
    public int getLeadTime() {

	// データ取得
	SJctrMultiInheritedData data = getData();

	// SNMP設定情報取得
	SJctrSNMPSettingsData snmpData = (SJctrSNMPSettingsData) data.getInheritedData(
		KEY_CLASS_SNMP_SETTINGS).get(0);

	// Any single flag is enough; for example, only trap edited still returns 2, and the value does
	// not grow with the number of edited parts.
	if (!snmpData.isSNMPEdited() && !snmpData.isTrapEdited()
		&& !snmpData.isManagersEdited()) {

	    return 0;
	} else {

	    return 2;
	}
    }

    /**
     * Tests the data passed in rather than getData(), using the same three-flag condition as
     * getLeadTime and getSetList, so the three methods agree on whether anything is applied.
     */
    @Override
    protected boolean hasApplyTarget(SJctrMultiInheritedData data) {

	// SNMP設定情報取得
	SJctrSNMPSettingsData snmpData = (SJctrSNMPSettingsData) data.getInheritedData(
		KEY_CLASS_SNMP_SETTINGS).get(0);

	// SNMP設定の変更有無
	if (snmpData.isSNMPEdited() || snmpData.isTrapEdited()
		|| snmpData.isManagersEdited()) {

	    return true;
	}

	return false;
    }

    @Override
    public ArrayList<?> getSetList() {

	// データ取得
	SJctrMultiInheritedData data = getData();

	// SNMP設定情報取得
	SJctrSNMPSettingsData snmpData = (SJctrSNMPSettingsData) data.getInheritedData(
		KEY_CLASS_SNMP_SETTINGS).get(0);

	// Mirrors hasApplyTarget; null here means there is nothing to send.
	if (!snmpData.isSNMPEdited() && !snmpData.isTrapEdited()
		&& !snmpData.isManagersEdited()) {

	    return null;
	}

	// 送信リスト生成
	ArrayList<SetIPSecurityInfoEx> list = new ArrayList<SetIPSecurityInfoEx>();

	// 送信リスト登録
	list.add(snmpData.getSetIPSecurityInfoEx());

	// One entry covers the whole SNMP setting, whichever of its parts was edited.
	return list;
    }

}
