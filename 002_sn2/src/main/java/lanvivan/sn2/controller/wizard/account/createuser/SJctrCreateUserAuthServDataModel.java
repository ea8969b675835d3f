/*
 * Builds the authentication-method radio group for the create-user wizard under COM_AUTH, with the
 * choices COM_LOCAL and COM_EXTERNAL. A listener on the group turns each selection change into a
 * SELECT_LOCAL or SELECT_EXTERNAL message from SJctrCreateUserDC.CREATE_USER_NOTIFY_STATE.
 * makeDataObject selects COM_LOCAL as the default.
 */
package lanvivan.sn2.controller.wizard.account.createuser;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * 認証サーバ設定
 *
 */
public class SJctrCreateUserAuthServDataModel extends SJctrSimpleDataModel {
    // 認証方式
    public static final String COM_AUTH = "COM_AUTH";
    // ローカルの場合
    public static final String COM_LOCAL = "COM_LOCAL";
    //外部認証の場合
    public static final String COM_EXTERNAL = "COM_EXTERNAL";

    public SJctrCreateUserAuthServDataModel() {
        initDataModel();
    }

    /**
     * 画面が生成される前に既定値の設定や初期化処理を実行する
     *
     */
    protected void initDataModel() {
        addDataModel(COM_AUTH, createAuthRadioButtonGroup());
    }

    private SJctrRadioButtonGroupDataModel createAuthRadioButtonGroup() {
        // An anonymous subclass registers the listener in its instance initializer, so the
        // listener is attached at construction, before either item is added. The isSelect and
        // fireMessageEvent calls inside it act on this radio group.
        SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel() {
            {
                addItemSelectListener(new SJctrItemSelectListener() {

                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> event) {
                        // ローカル選択を通知
                        if (isSelect(COM_LOCAL)) {
                            fireMessageEvent(SJctrCreateUserDC.CREATE_USER_NOTIFY_STATE.SELECT_LOCAL);
                            // 外部認証選択を通知
                        } else if (isSelect(COM_EXTERNAL)) {
                            // When neither item is selected, no message is fired.
                            fireMessageEvent(SJctrCreateUserDC.CREATE_USER_NOTIFY_STATE.SELECT_EXTERNAL);
                        }
                    }
                });
            }
        };
        radio.add(COM_LOCAL);
        radio.add(COM_EXTERNAL);
        return radio;
    }

    @Override
    protected void makeDataObject() {
        SJctrRadioButtonGroupDataModel authServRadioButton = (SJctrRadioButtonGroupDataModel)getDataModel(COM_AUTH);
        // The cast relies on initDataModel having registered a radio group under COM_AUTH.
        authServRadioButton.setSelect(COM_LOCAL);
    }
}
