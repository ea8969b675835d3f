/*
 * Apply controller for the notification target setting, which has something to apply only when the
 * first alert settings entry of the confirm data is marked edited. In that case it reports a lead
 * time of 2 and builds a one-element set list carrying the notification target as a byte option.
 * Otherwise the lead time is 0 and the set list is null.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.dc;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.IPSsetNotificationAlertOption;
import lanvivan.serverux.dataimpl.IPSsetNotificationAlertOption_IN;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsConfirmData;
import lanvivan.sn2.controller.wizard.editalert.settings.model.SJctrEditAlertSettingsData;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrSubApplyController;

/**
* 通知対象の実施制御クラス
*
 */
public class SJctrNotificationAlertAC extends SJctrSubApplyController implements SJctrEditAlertDef {

	private static final long serialVersionUID = 1L;

    @Override
    public int getLeadTime() {
        if (hasApplyTarget(getData())) {
            return 2;
        }
        return 0;
    }

    @Override
    protected boolean hasApplyTarget(SJctrMultiInheritedData data) {
        // The data must be SJctrEditAlertSettingsConfirmData with at least one alert entry,
        // otherwise the cast or get(0) fails.
        SJctrEditAlertSettingsConfirmData confirmData = (SJctrEditAlertSettingsConfirmData) data;

        // アラート情報を取得
        SJctrEditAlertSettingsData alertData = confirmData.getAlertDataList().get(0);

        // 変更があるか最終判定(変更があればtrue)
        return alertData.isEdited();
    }

    @Override
    public ArrayList<?> getSetList() {
    	SJctrEditAlertSettingsConfirmData data = (SJctrEditAlertSettingsConfirmData) getData();

        // アラート情報を取得
        SJctrEditAlertSettingsData alertData = data.getAlertDataList().get(0);

        // 通知対象が変更されていれば実施リストを返す。
        if (alertData.isEdited()) {
            IPSsetNotificationAlertOption alertOpt = new IPSsetNotificationAlertOption();
            // The int notification target is cast to a byte; for example, a target of 1 is sent as
            // option byte 1.
            alertOpt.setByOpt((byte) alertData.getNotificationAlert());

            ArrayList<IPSsetNotificationAlertOption_IN> list = new ArrayList<IPSsetNotificationAlertOption_IN>();
            list.add(new IPSsetNotificationAlertOption_IN(alertOpt));
            return list;
        }

        // 変更がなければnullを返す。
        else {
            // No change means no set request, and callers receive null rather than an empty list.
            return null;
        }
    }
}
