/*
 * Checks the Test Login to iSCSI Target entry of the iSCSI paths action menu. The menu is built
 * through SJctrActionMenuFixture.nodesByActionKey, and the node keyed ACT_TEST_LOGIN_ISCSI_TARGET
 * must carry the test-login listener. That listener is fired while a RecordingDC holds the table
 * under COM_TABLE and a menu model under COM_ACTION_MENU. It must record one MAKE_WIZARD
 * notification that names the test-login sub-wizard and passes the table's selected rows under
 * KEY_SELECTED_ISCSI_PATHS.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.testloginiscsitarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuFixture;
import lanvivan.sn2.controller.com.model.SJctrActionMenuFixture.RecordingDC;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.exstorage.iscsipaths.SJctrExsIscsiPathsActionMenuModel;
import lanvivan.sn2.controller.topwindow.exstorage.iscsipaths.SJctrExsIscsiPathsTopTableModel;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/** iSCSI パス画面の「iSCSI ターゲットへのテストログイン」: メニューが組め、選んだパスでテストログインのウィザードを開く. */
public class SJctrItemSelectListenerTestLoginIscsiTargetTest {

	/** 画面の処理メニューを組む(行のクラスを名前で読む) */
	private static Map<String, SJctrNodeData> menuOfIscsiPaths() {
		return SJctrActionMenuFixture.nodesByActionKey(new SJctrExsIscsiPathsActionMenuModel());
	}

	@Test
	public void testLoginOpensTheWizardWithTheSelectedPaths() {
		// A missing action key gives null here, so the next line fails with a NullPointerException
		// rather than an assertion message.
		SJctrNodeData testLogin = menuOfIscsiPaths().get("ACT_TEST_LOGIN_ISCSI_TARGET");
		assertTrue(testLogin.getSelectListener() instanceof SJctrItemSelectListenerTestLoginIscsiTarget);

		SJmoIscsiTargetPathInfo path = new SJmoIscsiTargetPathInfo();
		path.setSPort((short) 32);
		path.setITargetPathIndex(3);
		final List<Object> rows = Arrays.<Object> asList(path);
		RecordingDC dc = new RecordingDC();
		SJctrExsIscsiPathsTopTableModel table = new SJctrExsIscsiPathsTopTableModel() {
			@Override
			public List getSelectedRowData() {
				// A new list is returned on each call, so nothing the listener does to it changes
				// rows, which the last assertion compares against.
				return new ArrayList<Object>(rows);
			}
		};
		dc.addDataObjectModel("COM_TABLE", table);
		// This menu model is a second instance, separate from the one the menu nodes were built
		// from; it is registered and used as the event's source.
		SJctrExsIscsiPathsActionMenuModel menuModel = new SJctrExsIscsiPathsActionMenuModel();
		dc.addDataObjectModel("COM_ACTION_MENU", menuModel);

		testLogin.getSelectListener().selectChanged(
				new SJctrItemSelectEvent<Object>((SJctrDataObjectModel) menuModel, "ACT_TEST_LOGIN_ISCSI_TARGET", true));

		// Exactly one notification is expected; an extra one fails the count.
		assertEquals(1, dc.events.size());
		assertSame(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, dc.events.get(0).getNotifyState());
		List<?> param = (List<?>) dc.events.get(0).getNofifyObject();
		assertSame(SJctrTestLoginIscsiTargetSubWizard.class, param.get(0));
		assertEquals(rows, ((Map<String, List<?>>) param.get(1)).get("KEY_SELECTED_ISCSI_PATHS"));
	}
}
