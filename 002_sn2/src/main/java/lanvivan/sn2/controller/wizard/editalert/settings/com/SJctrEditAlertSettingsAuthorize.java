/*
 * Authorization checks for the alert notification settings operation, in which only the license
 * check can fail. The resource and role checks accept every request. setContainer must be called
 * before chkPP, because chkPP reads the system parameters and licenses from the stored container.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.com;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * アラート通知設定操作に対する権限情報をチェックするクラスです。
 *
 */
public class SJctrEditAlertSettingsAuthorize extends SJctrDefaultAuthorize {
    private SJctrAuthorizeContainer _container;

    /**
     * PPチェックを実施します。
     */
    @Override
    public boolean chkPP() {
        boolean rtn = true;

        //LocalHostでない、かつSNのライセンスが付与されていない
        if (!_container.getSystemParamContainer().isLocalHost()
                && !_container.getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SN)) {
            rtn = false;
        }

        return rtn;
    }

    @Override
    public boolean chkResource() {
        return true;
    }

    @Override
    public boolean chkRole() {
        return true;
    }

    @Override
    public SJcMessage getLastReason() {
        return new SJcMessage("0", "0", "0");
    }

    @Override
    public void setContainer(SJctrAuthorizeContainer container) {
        this._container = container;
    }

}
