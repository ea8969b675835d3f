/*
 * Checks that four host action menus each carry an ACT_EDITHOST node whose authorize object is
 * SJctrEditHostIscsiAuthorize. The helper builds each menu by calling its initLogicalNode through
 * reflection, then reads the node's authorize field directly rather than calling getAuthorize. If
 * no node has that key the helper returns null, which then fails the instanceof check.
 */
package lanvivan.sn2.controller.topwindow.port.host;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.port.hostgroup.host.SJctrHostGroupHostActionMenuModel;
import lanvivan.sn2.controller.topwindow.port.hostgroup.host.SJctrIscsiTargetHostActionMenuModel;
import lanvivan.sn2.controller.topwindow.port.port.host.SJctrPortHostActionMenuModel;
import lanvivan.sn2.controller.wizard.lunm.edithostiscsi.SJctrEditHostIscsiAuthorize;

/** ホストの処理メニュー(4 画面)が組め、「ホスト編集」はホスト編集の権限チェックを使う. */
public class SJctrHostActionMenuModelTest {

	/** メニューを組み、ACT_EDITHOST の権限チェックを返す */
	private static Object editHostAuthorize(final SJctrActionMenuModel menu) throws Exception {
		// getDeclaredMethod looks only at the concrete menu class, not its superclasses, so each
		// of the four menus must declare initLogicalNode itself or this throws
		// NoSuchMethodException.
		java.lang.reflect.Method init = menu.getClass().getDeclaredMethod("initLogicalNode");
		init.setAccessible(true);
		init.invoke(menu);
		for (SJctrNodeData n : menu.getLogicalPathToNodeDataMap().values()) {
			if (n instanceof SJctrMenuNodeData && "ACT_EDITHOST".equals(((SJctrMenuNodeData) n).getActionKey())) {
				// getAuthorize() needs a logged-in user; the resolved object is the node's field
				java.lang.reflect.Field f = SJctrNodeData.class.getDeclaredField("authorize");
				f.setAccessible(true);
				return f.get(n);
			}
		}
		return null;
	}

	@Test
	public void everyHostMenuBuildsWithTheEditHostAuthorize() throws Exception {
		SJctrActionMenuModel[] menus = { new SJctrHostActionMenuModel(), new SJctrHostGroupHostActionMenuModel(),
				new SJctrIscsiTargetHostActionMenuModel(), new SJctrPortHostActionMenuModel() };
		for (SJctrActionMenuModel menu : menus) {
			// The simple class name is the failure message, so a failing run names the menu that
			// broke.
			assertTrue(menu.getClass().getSimpleName(), editHostAuthorize(menu) instanceof SJctrEditHostIscsiAuthorize);
		}
	}
}
