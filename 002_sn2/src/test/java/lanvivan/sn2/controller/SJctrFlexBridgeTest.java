package lanvivan.sn2.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import flex.messaging.FlexContext;
import flex.messaging.messages.RemotingMessage;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

/**
 * Client entry job: after a login, the client's remoting request (BlazeDS RemotingMessage "post")
 * goes through SJctrFlexBridge to the user session's "Standby" request system
 * (SJctrUserController), which opens the top window (display id 0) and returns its data; the
 * response is kept as the session's last response. The device is the in-process stand-in, found
 * through the registry port in {@code <SN_DataPath>/dkcman/cnf/env.properties}.
 */
public class SJctrFlexBridgeTest {

    @ClassRule
    public static SJctrLoggedInServer server = new SJctrLoggedInServer("NOR");

    private static SJbaseUserSessionInterface session;

    @BeforeClass
    public static void login() {
        session = server.session();
        FlexContext.setThreadLocalHttpRequest(server.httpRequest());
    }

    @AfterClass
    public static void logout() {
        FlexContext.clearThreadLocalObjects();
    }

    private static Object call(String operation, Object arg) {
        RemotingMessage msg = new RemotingMessage();
        msg.setDestination("SNBridge");
        msg.setOperation(operation);
        msg.setParameters(Arrays.asList(arg));
        return new SJctrFlexBridge().invoke(msg);
    }

    @Test
    public void postOfDisplayZeroOpensTheTopWindowAndKeepsTheResponse() {
        String gsid = session.getSessionID();
        SJctrRequestDataObject start = (SJctrRequestDataObject) call(SJctrFlexBridge.OP_START_INFO, gsid);
        assertEquals(gsid, start.getData("SNB_GLOBAL_SESSION_ID"));

        SJctrRequestDataObject req = new SJctrRequestDataObject();
        req.gsId(gsid);
        req.dispId(0);
        req.uId(-1);
        req.request(SJctrRequestInterface.REQ_GET);
        SJctrRequestDataObject res = (SJctrRequestDataObject) call(SJctrFlexBridge.OP_POST, req);

        assertEquals(Integer.valueOf(0), res.dispId());
        assertTrue(res.uId() >= 0);
        assertNotNull(res.target());
        assertTrue(res.target().containsKey("COM_CHILD"));
        assertTrue(res.target().containsKey("COM_SUBSYSTEM"));
        assertSame(res, call(SJctrFlexBridge.OP_LAST_RESPONSE, gsid));

        // a second request for the same window is answered by the window already open
        req.uId(res.uId());
        SJctrRequestDataObject again = (SJctrRequestDataObject) call(SJctrFlexBridge.OP_POST, req);
        assertEquals(res.uId(), again.uId());
    }
}
