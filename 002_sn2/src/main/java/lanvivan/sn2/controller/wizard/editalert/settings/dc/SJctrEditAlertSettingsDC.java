/*
 * Data controller for the alert notification settings screen, a tab-managed wizard page with
 * syslog, SNMP and email sub data controllers. When the screen is built, it loads the current
 * alert settings, caches them under KEY_EDIT_ALERT_SETTINGS, and selects the stored notification
 * target in the radio buttons, disabling them if the user lacks change authority. On the way to
 * confirmation, createInheritedData copies the radio selection and the edited checkbox into the
 * cached data. It then wraps that data in confirm data and caches it for the confirm data
 * controller and the sub wizard. checkConstructData therefore has to run before
 * createInheritedData.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.dc;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertUtility;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsConfirmData;
import lanvivan.sn2.controller.wizard.editalert.settings.model.SJctrEditAlertSettingsData;
import lanvivan.sn2.controller.wizard.editalert.settings.model.SJctrNotificationAlertModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.dc.SJctrEmailSettingsSubDC;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dc.SJctrSNMPSettingsSubDC;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.dc.SJctrEditSyslogSettingsSubDC;
import lanvivan.sn2.controller.wizard.tabmanage.dc.SJctrTabManageDataController;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;

/**
* アラート通知設定画面のデータコントローラクラスです。
*
 */
public class SJctrEditAlertSettingsDC extends SJctrTabManageDataController implements SJctrEditAlertDef {

    public SJctrEditAlertSettingsDC() throws SJcException {
        super(16777473);
    }

    @Override
    protected void addManagedSubDCs() {
        // Each sub data controller is given this controller as its parent.
        addManagedSubDC(new SJctrEditSyslogSettingsSubDC(this));
        addManagedSubDC(new SJctrSNMPSettingsSubDC(this));
        addManagedSubDC(new SJctrEmailSettingsSubDC(this));
    }

    /**
     * TableDataModelに対する初期設定を行います
     */
    @Override
    protected void initDataModel() {
        // COM_ALERT_EDITED holds whether the notification target was changed. createInheritedData
        // copies it into the data's edited flag, which decides whether the notification apply
        // controller has anything to apply.
        addDataObjectModel("COM_NOTIFICATION", new SJctrNotificationAlertModel());
        addDataObjectModel("COM_ALERT_EDITED", new SJctrCheckBoxDataModel());
        addDataObjectModel("COM_FINISH_ENABLED", new SJctrCheckBoxDataModel());
        super.initDataModel();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * 画面の左上に表示されるガイダンステキストを返します。
     */
    @Override
    public String getDispName() {
        return getOwner().getComUtility().getGuidance("EDIT_ALERT_SETTINGS");
    }

    // ウィザードダイアログで表示されるフッターを更新します。
    @Override
    protected void updateFooter() {
        super.updateFooter();

        //フッターのデータモデルを取得
        SJctrDataObjectModel<?> dataModel = getDataObjectModel("COM_FOOTER");
        SJctrFooterDataModel footer = (SJctrFooterDataModel) dataModel;

        // Authority 33 is the same check checkConstructData uses to lock the notification radio
        // buttons.
        boolean isAllowed = getOwner().getAuthorizeContainer().getRoleResourceContainer().checkAuthority(33);

        //権限無し
        if (!isAllowed) {
            // Without the authority the Finish button is disabled; with it, the button keeps
            // whatever state the superclass set.
            footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, false);
        }

        //フッター全体をダーティにする
        footer.setDirtyAll();
    }

    //-------------- データ転送系のメソッド ---------------//

    /**
     * アラート通知設定の値を取得します。
     */
    private SJctrEditAlertSettingsData getAlertInfo() throws SJcException {
        //アラート通知設定を取得
        SJctrEditAlertSettingsData data = new SJctrEditAlertSettingsData(SJctrEditAlertUtility.getAlertInfo());

        // The data is cached as a one-element list because createInheritedData later reads element
        // 0 from this cache key.
        ArrayList<SJctrEditAlertSettingsData> array = new ArrayList<>();
        array.add(data);
        putCache(KEY_EDIT_ALERT_SETTINGS, array);

        return data;
    }

    /**
     * 画面開始のデータチェック。
     */
    @Override
    public boolean checkStartData() {
        return super.checkStartData();
    }

    /**
     * 画面構築のデータチェック。
     */
    @Override
    public boolean checkConstructData() {
        boolean result = super.checkConstructData();

        //アラート通知設定を受け取る
        SJctrEditAlertSettingsData data = getAlertInfo();

        //変更権限の取得
        boolean isAllowed = getOwner().getAuthorizeContainer().getRoleResourceContainer().checkAuthority(33);

        //通知対象ラジオボタンの設定
        SJctrNotificationAlertModel notificationModel = (SJctrNotificationAlertModel) getDataObjectModel("COM_NOTIFICATION");
        // The model is refreshed before the stored notification target value is selected in it.
        notificationModel.updateDataModel();
        notificationModel.setSelectedRadioButton(data.getNotificationAlert());

        //変更権限無し
        if (!isAllowed) {
            // Without change authority, the radio buttons still show the stored value but cannot
            // be changed.
            notificationModel.setEnableAll(false);
        }

        // Reading the alert data does not change the result; only the superclass check decides it.
        return result;
    }

    /**
     * 画面解放のデータチェック。
     */
    @Override
    public boolean checkEndData() {
        return super.checkEndData();
    }

    /**
     * 確認ウィザード表示リストを作成します
     */
    @Override
    protected SJctrMultiInheritedData createInheritedData() {
        @SuppressWarnings("unchecked")
        List<SJctrEditAlertSettingsData> list = (List<SJctrEditAlertSettingsData>) getCache(KEY_EDIT_ALERT_SETTINGS);
        // This is the object cached by getAlertInfo, so the updates below also change the cached
        // entry.
        SJctrEditAlertSettingsData data = list.get(0);

        //ラジオボタン
        SJctrNotificationAlertModel notificationModel = (SJctrNotificationAlertModel) getDataObjectModel("COM_NOTIFICATION");
        data.setNotificationAlert(notificationModel.getSelectedRadioButton());

        SJctrCheckBoxDataModel checkModel = (SJctrCheckBoxDataModel) getDataObjectModel("COM_ALERT_EDITED");
        // The edited flag comes from the COM_ALERT_EDITED checkbox model, not from comparing the
        // selection with the stored value.
        data.setEdited(checkModel.isSelect());

        SJctrEditAlertSettingsConfirmData confirmData = new SJctrEditAlertSettingsConfirmData();
        // The cached list itself is placed in the confirm data, so it still has exactly one entry.
        confirmData.setAlertDataList(list);

        List<SJctrMultiInheritedData> confirmDataList = new ArrayList<SJctrMultiInheritedData>();
        confirmDataList.add(confirmData);

        // The sub wizard's constructConfirmData and the confirm data controller both read this key
        // and use its first entry.
        putCache(KEY_CLASS_EDIT_ALERT_SETTINGS_CONFIRM_DATA, confirmDataList);

        return confirmData;
    }
}
