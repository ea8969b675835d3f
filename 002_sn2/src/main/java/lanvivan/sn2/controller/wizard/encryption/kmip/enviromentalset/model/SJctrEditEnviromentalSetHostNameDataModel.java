/*
 * Holds the host entry of the KMIP environment settings as two child models: a host type radio
 * group under KEY_HOSTTYPE and a host text box under KEY_TXT. refData loads both from an
 * SJctrConfiguration. When mapping is on it fills and enables the text box, and otherwise it
 * clears and disables it. The first refData also records the text as a baseline, which isChgHost
 * compares against together with the type model's own baseline. getHostTxt returns the text,
 * normalized through the IPv4 or IPv6 address utility when one of those types is selected.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.SJctrIpAddrUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

public class SJctrEditEnviromentalSetHostNameDataModel extends SJctrSimpleDataModel implements SJctrEncryptionKeyDef {
    public static final String KEY_HOSTTYPE = "COM_RADIO";
    public static final String KEY_TXT = "COM_HOST_NAME";

    public SJctrEditEnviromentalSetHostNameDataModel() {
        initDataModel();
    }

    /**
     * Text seen at the first refData; it is set once and never reset here, so it stays the
     * baseline for isChgHost.
     */
    public String _selName = null;

    private void initDataModel() {
        addDataModel(KEY_HOSTTYPE, new SJctrEditEnviromentalSetHostTypeDataModel());
        addDataModel(KEY_TXT, new SJctrTextBoxDataModel());
    }

    public SJctrEditEnviromentalSetHostTypeDataModel getHostTypeDataModel() {
        return (SJctrEditEnviromentalSetHostTypeDataModel) getDataModel(KEY_HOSTTYPE);
    }

    public SJctrTextBoxDataModel getHostTxtDataModel() {
        return (SJctrTextBoxDataModel) getDataModel(KEY_TXT);
    }

    /*--------------------------------------------------*/
    /** 	データセット							*/
    /*--------------------------------------------------*/
    public void refData(boolean bMapping,
            SJctrConfiguration data) {

        // The type model is refreshed first, so its selection and baseline come from the same
        // configuration as the text.
        getHostTypeDataModel().refData(bMapping, data);

        if (bMapping) {

            getHostTxtDataModel().setValue(
                    data.getHost());
            getHostTxtDataModel().setEnable(true);
        } else {
            getHostTxtDataModel().setValue(
                "");
            getHostTxtDataModel().setEnable(false);
        }

        if (_selName == null) {
            _selName = getHostTxtDataModel().getValue();
        }

    }

    public String getHostType() {
        return getHostTypeDataModel().getHostType();
    }

    public String getHostTxt() {
        String strValue = getHostTxtDataModel().getValue();

        // getHostType yields "Identifier", "IPv4", "IPv6" or an empty string. Only the two address
        // types are converted, so an identifier or blank selection returns the text as typed.
        if (getHostTypeDataModel().getHostType().equals("IPv4")) {
            SJctrIpAddrUtility.IPv4 ip4 = new SJctrIpAddrUtility.IPv4();
            strValue = ip4.toRegularWithUsableCheck(strValue);

        } else if (getHostTypeDataModel().getHostType().equals("IPv6")) {

            SJctrIpAddrUtility.IPv6 ip6 = new SJctrIpAddrUtility.IPv6();
            strValue = ip6.toRegularWithUsableCheck(strValue);
        }
        return strValue;
    }

    public boolean isChgHost() {

        // Needs refData to have run so that _selName is set. The single | evaluates both sides,
        // and either a changed type or a changed text gives true.
        return (getHostTypeDataModel().isChgHost() | (!_selName.equals(getHostTxtDataModel().getValue())));
    }

}
