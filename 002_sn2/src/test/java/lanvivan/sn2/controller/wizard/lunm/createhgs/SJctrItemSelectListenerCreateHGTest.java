/*
 * Checks the General Task menu row keyed ACT_CREATEHG end to end. The row is read from a private
 * static table by reflection and turned into a menu node, and the node's authorize field is
 * checked. Selecting the node must then leave exactly one recorded MAKE_WIZARD event whose
 * parameter list holds only the create-host-groups sub-wizard class.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuFixture.RecordingDC;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;

/** General Task の「ホストグループ作成」: 行が組め、選ぶとポート指定なしでホストグループ作成ウィザードを開く. */
public class SJctrItemSelectListenerCreateHGTest {

	@Test
	public void generalTaskCreateHostGroupOpensTheWizard() throws Exception {
		// menuData is static, so f.get(null) reads it with no instance; setAccessible lets the
		// test reach the private field.
		Field f = Class.forName("lanvivan.sn2.controller.topwindow.base.SJctrGeneralTaskData").getDeclaredField("menuData");
		f.setAccessible(true);
		Object[] row = null;
		// The loop keeps the last row whose third column is ACT_CREATEHG; if no row matches, row
		// stays null and createMenuNodeData receives null.
		for (Object[] r : (Object[][]) f.get(null)) {
			if ("ACT_CREATEHG".equals(r[2])) {
				row = r;
			}
		}
		SJctrMenuNodeData node = SJctrMenuNodeData.createMenuNodeData(row);
		// getDeclaredField does not search superclasses, so authorize is looked up on
		// SJctrNodeData, the class that declares it.
		Field auth = lanvivan.sn2.controller.com.model.node.SJctrNodeData.class.getDeclaredField("authorize");
		auth.setAccessible(true);
		assertTrue(auth.get(node) instanceof SJctrCreateHostGroupAuthorize);

		RecordingDC dc = new RecordingDC();
		SJctrTextBoxDataModel source = new SJctrTextBoxDataModel();
		// The same text-box model is registered under COM_GENERAL_TASK and used as the event
		// source below.
		dc.addDataObjectModel("COM_GENERAL_TASK", source);
		node.getSelectListener().selectChanged(
				new SJctrItemSelectEvent<Object>((SJctrDataObjectModel) source, "ACT_CREATEHG", true));

		assertEquals(1, dc.events.size());
		assertSame(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, dc.events.get(0).getNotifyState());
		List<?> param = (List<?>) dc.events.get(0).getNofifyObject();
		// A size of 1 shows that nothing follows the wizard class in the parameter list.
		assertEquals(1, param.size());
		assertSame(SJctrCreateHostGroupsSubWizard.class, param.get(0));
	}
}
