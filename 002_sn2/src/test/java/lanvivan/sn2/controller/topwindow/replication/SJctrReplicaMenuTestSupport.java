/*
 * Supplies the pieces that the replication menu tests wire together. These are a user controller
 * whose authority bits the test switches on, and a tab data controller that records the message
 * events it receives. There is also a table whose selected rows are fixed in advance, and a lookup
 * of a menu's logical node by action key. A test creates the user controller and gets a TabDC from
 * it, then adds a table and a menu to the TabDC. It builds the menu and registers catchMessage
 * before firing a node's select listener.
 */
package lanvivan.sn2.controller.topwindow.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;

/**
 * Test support for the replication screens' action menus: a tab screen registered with a user
 * controller whose role bits the test sets, holding a tab table whose selection the test sets, and
 * the message the screen receives when a menu action opens a wizard or dialog.
 */
public final class SJctrReplicaMenuTestSupport {

	private SJctrReplicaMenuTestSupport() {
	}

	/** ユーザコントローラ: 権限コンテナのロールだけをテストで決める。 */
	public static class TestUserController extends SJctrUserController {
		/**
		 * There is one flag per authority bit. grant sets flags and nothing clears them, so grants
		 * add up over a test.
		 */
		private final boolean[] auth = new boolean[SJcRoleResourceContainer.AUTH_BIT_SIZE];
		private final SJmoGetAgent agent = new SJmoGetAgent(new SJmoModelMgr());
		private final SJctrAuthorizeContainer container = new SJctrAuthorizeContainer() {
			@Override
			public SJcRoleResourceContainer getRoleResourceContainer() {
				// A new container holding a copy of the flags is made on each call. A later grant
				// shows up the next time roles are read, but it cannot alter a container already
				// handed out.
				return new SJcRoleResourceContainer(auth.clone(), new boolean[0], true);
			}
		};

		public void grant(int... authorities) {
			for (int a : authorities) {
				// An authority outside 0 to AUTH_BIT_SIZE - 1 throws
				// ArrayIndexOutOfBoundsException.
				auth[a] = true;
			}
		}

		@Override
		public SJctrAuthorizeContainer getAuthorizeContainer() {
			return container;
		}

		@Override
		public SJmoGetAgent getModelAgent() {
			return agent;
		}
	}

	/** タブ画面: メニューとテーブルを持ち、受けたメッセージを記録する。 */
	public static class TabDC extends SJctrDataController {
		public final List<SJctrMessageEvent> received = new ArrayList<SJctrMessageEvent>();

		public TabDC() {
			super(0);
		}

		public void catchMessage(SJctrDataController.NOTIFY_STATE state) {
			// Only events for the given state are recorded, so a test must register the state that
			// the action under test sends.
			addMessageEventListener(state, new SJctrMessageEventListener() {
				@Override
				public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> model) {
					received.add(event);
				}
			});
		}
	}

	/** 選択行をテストで決めるテーブル。 */
	public static SJctrTableDataModel table(final List<?> selected) {
		return new SJctrTableDataModel() {
			@Override
			public List getSelectedRowData() {
				// Each call returns a new list holding the fixed selection in the given order.
				// Both selection methods return the same order, so any reordering a test sees
				// comes from the code under test.
				return new ArrayList<Object>(selected);
			}

			@Override
			public List getSelectedRowDataOrder() {
				return new ArrayList<Object>(selected);
			}

			@Override
			protected List createModelFilter(Class subsystemKind) {
				// The table only reports the fixed selection; it supplies no filter, no range and
				// no table setup of its own.
				return null;
			}

			@Override
			protected lanvivan.sn2.model.connector.inf.SJmoGetRange_IF createModelRange(Class subsystemKind) {
				return null;
			}

			@Override
			protected void initTable() {
			}
		};
	}

	/** メニューの論理ノード(アクションキーで引く)。 */
	public static SJctrMenuNodeData node(SJctrActionMenuModel menu, String actionKey) {
		for (SJctrNodeData n : menu.getLogicalPathToNodeDataMap().values()) {
			if (n instanceof SJctrMenuNodeData && actionKey.equals(((SJctrMenuNodeData) n).getActionKey())) {
				return (SJctrMenuNodeData) n;
			}
		}
		// Throwing AssertionError fails the test with the missing action key named.
		throw new AssertionError("no menu node " + actionKey);
	}
}
