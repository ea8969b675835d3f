package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * Test support (no test of its own) for the action-menu tests: a menu's nodes built as the menu builds them
 * (rows naming their authorize and listener classes by string), and a controller recording its notices.
 * In this package to build the nodes (initLogicalNode is protected).
 */
public final class SJctrActionMenuFixture {

    private SJctrActionMenuFixture() {
    }

    /** A controller that only records the notices it is given. */
    public static class RecordingDC extends SJctrDataController {
        private static final long serialVersionUID = 1L;

        public final List<SJctrMessageEvent> events = new ArrayList<SJctrMessageEvent>();

        public RecordingDC() {
            super(1);
        }

        @Override
        public void doMessageEvent(SJctrMessageEvent message) {
            events.add(message);
        }
    }

    /** Builds the menu's nodes; returns its menu rows by action key. */
    public static Map<String, SJctrNodeData> nodesByActionKey(SJctrActionMenuModel menu) {
        Map<String, SJctrNodeData> nodes = new HashMap<String, SJctrNodeData>();
        // The logical-path map is read only after initLogicalNode has built the nodes.
        menu.initLogicalNode();
        for (SJctrNodeData n : menu.getLogicalPathToNodeDataMap().values()) {
            if (n instanceof SJctrMenuNodeData) {
                // Rows that are not menu nodes are skipped. A duplicate action key keeps the last
                // node put.
                nodes.put(((SJctrMenuNodeData) n).getActionKey(), n);
            }
        }
        return nodes;
    }

    /**
     * The authorize object of a menu row, the menu's data controller owned by a user with the given authorities
     * (bit numbers of the role).
     */
    public static SJctrAuthorize authorize(SJctrActionMenuModel menu, String logicalPath, int... authorities) {
        // The role has 160 authority bits. An authority below 0 or above 159 throws
        // ArrayIndexOutOfBoundsException.
        boolean[] auth = new boolean[160];
        for (int a : authorities) {
            auth[a] = true;
        }
        final SJcRoleResourceContainer role = new SJcRoleResourceContainer(auth, null, true);
        final SJctrAuthorizeContainer container = new SJctrAuthorizeContainer() {
            @Override
            public SJcRoleResourceContainer getRoleResourceContainer() {
                return role;
            }
        };
        final SJctrUserController user = new SJctrUserController() {
            @Override
            public SJctrAuthorizeContainer getAuthorizeContainer() {
                return container;
            }
        };
        // The authorize object reaches the role through this chain: data controller, then owner,
        // then authorize container, then role.
        SJctrDataController dc = new SJctrDataController(0) {
            private static final long serialVersionUID = 1L;

            @Override
            public SJctrUserController getOwner() {
                return user;
            }
        };
        menu.setDataController(dc);
        // The nodes are built after the controller is set, so their authorize objects see this
        // user's role.
        menu.initLogicalNode();
        // A logical path with no row gives no node, and the call fails here.
        return menu.getLogicalPathToNodeDataMap().get(logicalPath).getAuthorize();
    }
}
