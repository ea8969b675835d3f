package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSelectableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.encryption.SJctrEncryptionKeysDC;
import lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerEditEncSetting;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetDC;

/**
 * Edit Environmental Settings (key management server) opens from the Encryption Keys screen with the device's
 * key generation setting. Its menu row is refused at the maintenance terminal (the local host) and without
 * the SN licence elsewhere, so the row's listener is given the screen's menu selection as the row would give it.
 */
public class SJctrEditEnviromentalSetWizardTest {

    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal();

    @Test
    public void wizardPageReadsTheDevicesEncryptionKeySettings() throws Exception {
        SJctrRelatedDispDataObject keys = server.uc().createRelatedDispData(SJctrEncryptionKeysDC.class);
        assertEquals("", server.get(keys));
        SJctrDataController keysDc = server.uc().getDataController(keys);
        SJctrDataObjectModel<?> menu = keysDc.getDataObjectModel(SJctrEncryptionKeysDC.KEY_ACTION_MENU);
        new SJctrItemSelectListenerEditEncSetting().selectChanged(new SJctrItemSelectEvent<String>(menu, "edit", true));
        SJctrRequestDataObject res = server.post(keys.dispId(), keys.uId(), SJctrRequestInterface.REQ_GET, null);
        assertEquals("", server.errors(res));

        SJctrWizardWindowDC wizard = null;
        for (SJctrRelatedDispDataObject r : res.update()) {
            if (server.uc().getDataController(r.uId()) instanceof SJctrWizardWindowDC) {
                wizard = (SJctrWizardWindowDC) server.uc().getDataController(r.uId());
                assertEquals("", server.get(r));
            }
        }
        assertNotNull(wizard);
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.errors(server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_GET, null)));
        // no key management server is set: the key generation on the server is off and can't be chosen
        SJctrSelectableDataObject generation = (SJctrSelectableDataObject) page
            .getDataObjectModel(SJctrEditEnviromentalSetDC.KEY_KEY_GENERATION).getManageData();
        assertFalse(SJctrSelectableDataModel.isSelect(generation));
        assertFalse(SJctrSelectableDataModel.isEnable(generation));
    }
}
