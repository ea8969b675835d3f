/*
 * Checks the edit action of the iSCSI target CHAP users menu. The fixture maps the menu's nodes by
 * action key, and the test checks the listener types of the export and edit entries. A recording
 * controller then holds a table model whose selected rows are two entries sharing one user object,
 * plus a menu model used as the event source. Selecting edit must record one MAKE_WIZARD event
 * whose parameters are the edit sub-wizard class and a map listing that user once.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editchapuser;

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
import lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget.chapusers.SJctrIscsiTargetChapUsersActionMenuModel;
import lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget.chapusers.SJctrIscsiTargetChapUsersTopTableModel;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrItemSelectListenerExport;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/** CHAP ユーザ画面の「CHAP ユーザ編集」: メニューが組め、選んだユーザで編集ウィザードを開く. */
public class SJctrItemSelectListenerEditChapUserTest {

	/**
	 * Each call builds a new menu model, so the nodes come from a different instance than the menu
	 * model registered later.
	 */
	private static Map<String, SJctrNodeData> menuOfTargetChapUsers() {
		return SJctrActionMenuFixture.nodesByActionKey(new SJctrIscsiTargetChapUsersActionMenuModel());
	}

	@Test
	public void editChapUserOpensTheWizardWithEachPortUserOnce() {
		Map<String, SJctrNodeData> menu = menuOfTargetChapUsers();
		assertTrue(menu.get("ACT_EXPORT").getSelectListener() instanceof SJctrItemSelectListenerExport);
		SJctrNodeData edit = menu.get("ACT_EDIT_CHAP_USER");
		assertTrue(edit.getSelectListener() instanceof SJctrItemSelectListenerEditChapUser);

		// 同じポートのユーザが 2 つのターゲットの行に出る
		SJmoChapUserInfo user = new SJmoChapUserInfo();
		user.setSPort((short) 4);
		user.setStrUserName("chap1");
		// Both rows hold the same SJmoChapUserInfo instance but separate target infos, so the
		// listener must reduce them to one user.
		final List<Object> rows = Arrays.<Object> asList(new SJctrChapUserWithTgInfo(user, new SJmoIscsiTargetInfo()),
				new SJctrChapUserWithTgInfo(user, new SJmoIscsiTargetInfo()));
		RecordingDC dc = new RecordingDC();
		SJctrIscsiTargetChapUsersTopTableModel table = new SJctrIscsiTargetChapUsersTopTableModel() {
			@Override
			public List getSelectedRowData() {
				// A new ArrayList is returned on each call because Arrays.asList gives a
				// fixed-size list backed by rows.
				return new ArrayList<Object>(rows);
			}
		};
		// The table and the menu model are registered under COM_TABLE and COM_ACTION_MENU, and the
		// menu model is also the event source.
		dc.addDataObjectModel("COM_TABLE", table);
		SJctrIscsiTargetChapUsersActionMenuModel menuModel = new SJctrIscsiTargetChapUsersActionMenuModel();
		dc.addDataObjectModel("COM_ACTION_MENU", menuModel);

		edit.getSelectListener().selectChanged(
				new SJctrItemSelectEvent<Object>((SJctrDataObjectModel) menuModel, "ACT_EDIT_CHAP_USER", true));

		assertEquals(1, dc.events.size());
		assertSame(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, dc.events.get(0).getNotifyState());
		List<?> param = (List<?>) dc.events.get(0).getNofifyObject();
		assertSame(SJctrEditChapUserSubWizard.class, param.get(0));
		// The second parameter is cast unchecked to a map, and its KEY_SELECTED_CHAP_USERS entry
		// holds the selected users.
		List<?> users = ((Map<String, List<?>>) param.get(1)).get("KEY_SELECTED_CHAP_USERS");
		assertEquals(1, users.size());
		// assertSame checks identity: the original user object is passed on, not a copy, and its
		// duplicate row is dropped.
		assertSame(user, users.get(0));
	}
}
