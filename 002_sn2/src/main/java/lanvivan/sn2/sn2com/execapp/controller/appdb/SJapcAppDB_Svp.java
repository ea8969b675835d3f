/*
 * Builds launch data for a fixed set of SVP actions that each run a local executable.
 * getExecAppInfo finds the action in a table and forms an argument string from the row's
 * multi-exec flag and executable path. It returns a map with relative servlet names, a new ticket
 * ID, the checker executable path and that argument; unknown actions get null. initialize must be
 * called first, since the session ID comes from the stored controller.
 */
package lanvivan.sn2.sn2com.execapp.controller.appdb;

import java.util.HashMap;
import java.util.UUID;

import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.sn2com.execapp.SJappDefConst;
import lanvivan.sn2.sn2com.execapp.controller.SJapcAppControl;

public class SJapcAppDB_Svp implements SJapcAppDB_Interface {
	private static String START_URL = "SJsvlAppStartServlet.do";
	private static String LIVE_URL  = "SJsvlAppLiveServlet.do";

	private SJapcAppControl clsAppCtrl;

	/**
	 * Columns are the action ID, the multi-exec flag and a path under the SN base path; the flag
	 * becomes the first word of the argument.
	 */
	private String systems[][] = {
	//	ACT_xxxx,		MultiExec,	APP_Path(Context path+App path)
		{"ACT_SVP",			"0",	"mp\\pc\\zSv_Svp_Main.exe"},
		{"ACT_REPLACEHDD",	"1",	"mp\\pc\\zSv_um_Viewer.exe"},
		{"ACT_RESTOREMP",	"1",	"mp\\pc\\zSv_SVP_MNT.exe /mp_reset"},
	};

	private String appPath = "mp\\pc\\chkSvpTsk.exe";
	private String SyncEndFlg  = SJappDefConst.SVP_SYNCEND_ALIVE;
	private String MultiExecFlg = SJappDefConst.SVP_MULTIEXEC_OFF;


	/********************************************************************/
	//		interface rnethod
	/********************************************************************/
	@Override
	public void initialize(SJapcAppControl cls) {
		// keep SJapcAppControl
		this.clsAppCtrl = cls;
	}

	@Override
	public HashMap<String, Object> getExecAppInfo(String app) {
		boolean	flag = false;
		HashMap<String, Object> map = null;
		String	APP_Arg;

		APP_Arg = "";
		for (int i=0; i<systems.length; i++){
			if (app.equals(systems[i][0])){
				// For "ACT_REPLACEHDD" this gives "1 ", then the base path, then
				// "mp\\pc\\zSv_um_Viewer.exe"; a null app throws NullPointerException at equals.
				APP_Arg = systems[i][1] + " " + SJcEnvUty.getSnBasePath() +systems[i][2];
				flag = true;
				break;
			}
		}

		String startURL = START_URL;
		String liveURL = LIVE_URL;

		if(flag) {
			map =new HashMap<String, Object>();
			map.put(SJappDefConst.SVP_APP_APPID, app);
			map.put(SJappDefConst.SVP_APP_GLOBALID, clsAppCtrl.getUserSession().getSessionID());
			map.put(SJappDefConst.SVP_APP_START_URL, startURL);
			map.put(SJappDefConst.SVP_APP_LIVE_URL, liveURL);
			map.put(SJappDefConst.SVP_APP_TICKETID, UUID.randomUUID().toString());
			// The program launched is always the checker at appPath; the table's executable goes
			// only into the argument.
			map.put(SJappDefConst.SVP_APP_PATH, SJcEnvUty.getSnBasePath() +appPath);
			map.put(SJappDefConst.SVP_APP_ARG, APP_Arg);
			map.put(SJappDefConst.SVP_APP_MULTI, MultiExecFlg);
			map.put(SJappDefConst.SVP_APP_SYNCEND, SyncEndFlg);
		}
		return map;
	}


}
