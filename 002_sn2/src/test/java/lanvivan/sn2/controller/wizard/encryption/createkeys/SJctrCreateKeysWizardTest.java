package lanvivan.sn2.controller.wizard.encryption.createkeys;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.topwindow.encryption.SJctrEncryptionKeysDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Create Keys from the Encryption Keys screen's action menu, with the encryption licence reported installed (the
 * row is refused without it and at the maintenance terminal, so the user logs in normally). The stand-in's policy is
 * keys made on the device (no key management server).
 */
public class SJctrCreateKeysWizardTest {

    @ClassRule
    public static SJctrLoggedInServer server = new SJctrLoggedInServer("NOR").withCmnBasePath()
        .withDataFile("data/base/init/ProductPlugin.properties").openingTopWindow()
        .withLicence(SJctrLicenseContainer.PPID_SN, SJctrLicenseContainer.PPID_ENCRYPTION);

    /** The screen opened as the client's settings menu opens it (no tree node names it). */
    private static SJctrDataController keys() {
        SJctrRelatedDispDataObject r = server.uc().createRelatedDispData(SJctrEncryptionKeysDC.class);
        return server.uc().getDataController(r);
    }

    /** The key IDs the screen shows. */
    private static List<Object> keyIds(SJctrDataController view) throws Exception {
        SJctrDataObject t = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null).target();
        List<Object> ids = new ArrayList<Object>();
        for (HashMap<String, Object> row : ((SJctrTblDataObject) t.getData(SJctrEncryptionKeysDC.KEY_TABLE)).tableData()) {
            ids.add(row.get("COM_COL_KEY_ID"));
        }
        return ids;
    }

    /** Three keys made: the task completes and the list read after a refresh shows them besides the KEK. */
    @Test
    public void createsKeysOnTheDevice() throws Exception {
        SJctrDataController view = keys();
        assertEquals("[-]", keyIds(view).toString());
        SJctrWizardWindowDC wizard = server.wizard(view, SJctrEncryptionKeysDC.KEY_ACTION_MENU, "ACT_CREATEKEY");
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.text("3"), "COM_NUM_OF_KEYS")
            + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        List<Object> ids = keyIds(keys());
        assertEquals(4, ids.size());
        assertEquals(true, ids.containsAll(java.util.Arrays.asList("0", "1", "2")));
    }
}
