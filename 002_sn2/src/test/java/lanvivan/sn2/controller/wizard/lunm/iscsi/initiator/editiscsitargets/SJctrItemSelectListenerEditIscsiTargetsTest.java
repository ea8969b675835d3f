/*
 * Checks the Edit iSCSI Targets flow from a menu selection to the apply step. A table model is
 * registered in a RecordingDC under COM_TABLE, and its selected rows are a fixed one-path list.
 * The listener is loaded by its fully qualified name and handed a select event. It must record
 * exactly one MAKE_WIZARD notification, whose parameter list holds the sub-wizard class and a map
 * with the same rows. An apply controller fed confirm data for that path must then hold the
 * expected function key in a field declared on its direct superclass.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.editiscsitargets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuFixture.RecordingDC;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.exstorage.iscsipaths.SJctrExsIscsiPathsTopTableModel;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/** iSCSI パス一覧の「iSCSI ターゲット編集」: 選んだパスでリモートターゲット編集ウィザードを開く. */
public class SJctrItemSelectListenerEditIscsiTargetsTest {

	@Test
	public void selectedPathsGoToTheEditWizard() throws Exception {
		SJmoIscsiTargetPathInfo path = new SJmoIscsiTargetPathInfo();
		path.setSPort((short) 2);
		path.setITargetPathIndex(7);
		final List<Object> rows = Arrays.<Object> asList(path);
		RecordingDC dc = new RecordingDC();
		// The override returns a new copy of rows on each call, so a change the listener makes to
		// the list it receives leaves rows untouched, and the equality check below still compares
		// against the one-path list built here.
		SJctrExsIscsiPathsTopTableModel table = new SJctrExsIscsiPathsTopTableModel() {
			@Override
			public List getSelectedRowData() {
				return new ArrayList<Object>(rows);
			}
		};
		// The same table object is both registered under COM_TABLE and passed as the event's
		// source.
		dc.addDataObjectModel("COM_TABLE", table);

		// 画面のメニューが名前で読むクラス
		Object listener = Class.forName("lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.editiscsitargets."
				+ "SJctrItemSelectListenerEditIscsiTargets").newInstance();
		((SJctrItemSelectListenerEditIscsiTargets) listener).selectChanged(
				new SJctrItemSelectEvent<Object>((SJctrDataObjectModel) table, "ACT_EDIT_ISCSIPATH_TARGETS", true));

		// Exactly one event is allowed, so a listener that sends a second notification fails here.
		assertEquals(1, dc.events.size());
		assertSame(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, dc.events.get(0).getNotifyState());
		List<?> param = (List<?>) dc.events.get(0).getNofifyObject();
		// Index 0 of the parameter list must be the sub-wizard class itself (identity, not
		// equality); index 1 is the map of selected rows.
		assertSame(SJctrEditIscsiTargetsSubWizard.class, param.get(0));
		assertEquals(rows, ((Map<String, List<?>>) param.get(1)).get("KEY_SELECTED_ISCSI_PATHS"));
		// 申請はリモートターゲットのユーザ更新(接続テスト付き)
		SJctrEditIscsiTargetsConfirmData data = new SJctrEditIscsiTargetsConfirmData();
		data.setIscsiPathList(Arrays.asList(path));
		SJctrEditIscsiTargetsAC ac = new SJctrEditIscsiTargetsAC();
		ac.setApplyData(data);
		// getSuperclass looks only one level up, so NoSuchFieldException is thrown if functionKey
		// is declared anywhere else in the hierarchy; setAccessible lets the value be read even
		// when the field is not public.
		java.lang.reflect.Field key = ac.getClass().getSuperclass().getDeclaredField("functionKey");
		key.setAccessible(true);
		assertEquals("iSCSIupdateRemoteTargetUsers", key.get(ac));
	}
}
