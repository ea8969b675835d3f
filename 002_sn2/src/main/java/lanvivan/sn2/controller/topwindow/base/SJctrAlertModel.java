/*
 * Button model that shows an alert-status icon and, when selected, launches a display with a fixed
 * id and tab. makeModelDirect registers two get requests, one for the subsystem status manager and
 * one for the system options, and makeDataObject later reads their results through
 * getBasicDataList. makeDataObject first runs the permission check, which also reads the
 * system-option bit through isHideAlertInfo. If the check fails, it hides the button and stops.
 * Otherwise it maps the subsystem status and the SIM status to an icon code from one of two tables
 * and stores it under KEY_ICON. Previous values are kept in fields so that each change is logged
 * once.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.List;

import lanvivan.sn2.com.cif.SJcSn2Option;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrEnvParamUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrMainteRoleUtility;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemStatusMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSystemOption;
import lanvivan.sn2.model.data.system.SJmoSubsystemStatusMgr;
import lanvivan.sn2.model.data.system.SJmoSystemOption;

/**
* アラート(SN2)です。<BR>
* <BR>
* [参照コンポーネント]<BR>
* システムデータコントローラー<BR>
* <BR>
* ・サブシステムのステータスを表すアイコンを保持します。<BR>
* <BR>
*/
public class SJctrAlertModel extends SJctrButtonDataModel implements SJcSn2Option {
		/**
		 * Key under which makeDataObject stores the chosen icon code in the managed data object.
		 */
		public static final String KEY_ICON = "COM_ICON";
		
		// preset id for Alert info.
		private static final String DISP_ID ="M1-0";
		/**
		 * The display id and the tab index are passed unchanged to SJctrLaunchDC.launchGGI when
		 * the button is selected.
		 */
		private static final String TAB_INDEX = "2"; // Alert Info.

		/** Status Mgr表示用ラベル */
		public static final String ALERT="ALERT";

		/** サブシステムステータスとモデルデータのステータスの対応テーブル内定数*/
		/** サブシステムステータス：original 不明 */
		public static int SIM_ST_UNKNOWN=0;
		/** モデル内ステータス：original 不明 */
		public static int UNCHECKED_SIM_ST_UNKNOWN = -1;
		/** モデル内ステータス：original 未登録 */
		public static int UNCHECKED_SIM_ST_NOT_EXIST = 0;
		/** モデル内ステータス：original 登録済み */
		public static int UNCHECKED_SIM_ST_EXIST = 1;
		/** サブシステムステータスに対応したアイコン定数 */
		private static final int [] icon_st ={
		    12294,
		    12289,
		    12293,
		    12292,
		    12291,
		    12290
	   };
		/** モデルのステータスに対応したアイコン定数 */
		private static final int [] icon_st_unchecked ={
		    12294,
		    16435,
		    12293,
		    16433,
		    16434,
		    12290
	   };

	    
		/** 前回取得したステータス（変化時のログ出力用） */
	    private int statusSim_old = SIM_ST_UNKNOWN;
	    /**
	     * These starting values, 0 and -1, equal the defaults makeDataObject uses when no status
	     * data arrives, so a first pass with an empty list logs nothing.
	     */
	    private int unchecked_old = UNCHECKED_SIM_ST_UNKNOWN;
	    
	    private boolean flgHideStatusWindow = false;
	    private boolean hideAlert_old = false;
	    
	    static final String ACT_DEVICEHEALTH = "ACT_OLDGUI_DEVICEHEALTH";


		/**
		* コンストラクタ<BR>
		* <BR>
		* ・イベントリスナーを登録します。<BR>
		*/
		public SJctrAlertModel(){
			// Registering in the constructor means every instance reacts to selection before any
			// data has been built.
			initListener();
		}

		/**
		 * 状態変化を伴うイベントリスナーを追加します。<BR>
		 */
		private void initListener() {
			this.addItemSelectListener(new SJctrItemSelectListener(){
					public void selectChanged(SJctrItemSelectEvent<?> e) {
						// Every item-select event launches the display, whatever the event holds;
						// 99 is passed as given.
						SJctrLaunchDC.launchGGI(e, DISP_ID, 99, TAB_INDEX, null);
					}
			});
		}
		/**
		 * Holds "Alert" until initGuidance replaces it with the guidance text for ALERT.
		 */
		private String labelAlert = "Alert";

		/**
		 * ラベル等ガイダンスの初期化を行います。<BR>
		 * @param util
		 */
	    public void initGuidance(SJctrComUtility util) {
	        // The superclass initialisation runs first, and then the label is overwritten with the
	        // looked-up text.
	        super.initGuidance(util);
			labelAlert = util.getGuidance(ALERT);
			setLabel(labelAlert);
	    }

		/**
		 * データオブジェクト作成時に必要となる、connectorパッケージのDirectを作成します。
		 */
	    protected void makeModelDirect() {
	    	//  GET SubsystemStatusMgrを取得
	    	SJmoGetDirect direct = new SJmoGetDirect();
	    	// Each get request is wrapped and appended to directList. makeDataObject finds each
	    	// result by its get-kind class, so the kinds registered here must match the classes
	    	// passed to getBasicDataList.
	    	direct.setGetKind(new SJmoGetSubsystemStatusMgr());
	    	//  モデルリストに追加
	    	directList.add(new SJctrGetDirectWrapper(direct,false));	    	

	    	// set SN2 options.
	    	SJmoGetDirect direct_sn2opt = new SJmoGetDirect();
	    	direct_sn2opt.setGetKind(new SJmoGetSystemOption());
	    	// isHideAlertInfo reads the system-option result during the permission check.
	    	directList.add(new SJctrGetDirectWrapper(direct_sn2opt,false));
	    }

		/**
		 * データオブジェクトの作成を行います。<BR>
		 * サブシステムのステータスを表すアイコンを保有するオブジェクトを作成し、管理データに設定します。<BR>
		 */
		protected void makeDataObject() {

			boolean authority = chkAuthority();	//  権限チェック
			// Visibility is set before the early return, so an unauthorised user gets a hidden
			// button and the icon is left unchanged.
			setVisible(authority);	//  ボタン表示制御
			if( !authority ){
				return;	
			}
			
			int statusSim = SIM_ST_UNKNOWN;
			// These defaults apply when the status list is empty: subsystem status 0 and SIM
			// status -1, which later select icon_st[0].
			int unchecked = UNCHECKED_SIM_ST_UNKNOWN;
	    	List<?> datalist =  getBasicDataList(SJmoGetSubsystemStatusMgr.class);	    	
	        if(datalist.size() == 0){
	        	//  モデルステータスを走査(ログ出力)
	            getLogUty().putlog("getBasicDataList","SJmoSubsystemStatusMgr is null");
	        } else {
	            // Only the first element of the list is used.
	            SJmoSubsystemStatusMgr mgr = (SJmoSubsystemStatusMgr)datalist.get(0);
	            statusSim = mgr.getSubsystemStatus();
	            unchecked = mgr.getSIMStatus();
	        }
	        
	        //  新旧でステータスが変化した場合はログ出力
	        if(  statusSim_old!=statusSim || unchecked!=unchecked_old){
	        	
	            // The message has the form "old->new,old->new", for example "0->3,-1->1". The raw
	            // values are logged before the range correction below.
	            StringBuffer msg = new StringBuffer();
	            msg.append(statusSim_old);
	            msg.append("->");
	            msg.append(statusSim);
	            msg.append(",");
	            msg.append(unchecked_old);
	            msg.append("->");
	            msg.append(unchecked);
	            getLogUty().putlog("getSubsystemStatus,getSIMStatus",msg.toString());
	            //  前回値を更新
	            statusSim_old = statusSim;
	            // Both previous values are updated together, so a change in either one produces
	            // one log line.
	            unchecked_old = unchecked;
	        }

	        // Any status outside 0..5, the index range of icon_st, falls back to 0; for example,
	        // status 9 shows entry 0. Both icon tables have six entries, so the corrected index is
	        // valid for either table.
	        if(statusSim < 0 || statusSim >= icon_st.length){
	            statusSim = SIM_ST_UNKNOWN;
	        }
	        
	        SJctrSelectableDataObject viewData = getManageData();
	        // Only SIM status 1 selects icon_st_unchecked; -1, 0 and any other value use icon_st.
	        if( unchecked==UNCHECKED_SIM_ST_EXIST ){
		        viewData.setData(KEY_ICON,icon_st_unchecked[statusSim]);		        	
	        } else {
		        viewData.setData(KEY_ICON,icon_st[statusSim]);		        	
	        }

		}
		
		/**
		 * ボタンの使用権限チェック
		 * Role_Maintenance、オプションの場合は表示しない。
		 * @return　使用権限あり：true、使用権限無し：false
		 */
		private boolean chkAuthority() {
			
			boolean ret=false;
			
			// Checks run in this order: the basic-mode flag, the hide-alert option bit, authority
			// 32 (plus the SN license when not on the local host), then the maintenance role. The
			// first two return false at once.
			if( isNorBasic() ){
				return false;
			}

			if(isHideAlertInfo()) {
				return false;
			}
						
			SJctrDataController dc = getDataController();
			SJctrUserController uc = dc.getOwner();
			SJctrAuthorizeContainer ac=uc.getAuthorizeContainer();

			SJcRoleResourceContainer rr = ac.getRoleResourceContainer();
			SJctrLicenseContainer lc =ac.getLisenceContainer();
			SJctrSystemParamContainer spc = ac.getSystemParamContainer();
						
			boolean st_read = rr.checkAuthority(32);
			// On the local host only the role authority counts; elsewhere the license check for
			// PPID_SN must also pass.
			boolean host = spc.isLocalHost();
			if( !host ){
				st_read = st_read && 
					lc.checkPP(SJctrLicenseContainer.PPID_SN);
			}
			
			ret = st_read;
			
			//  Role_Maintenanceの場合アラートステータスを表示しない。
			SJctrMainteRoleUtility roleUtil = new SJctrMainteRoleUtility();
			roleUtil.setContainer(ac);
			int role = roleUtil.isMainteRole();

			// Maintenance role values 1 and 2 always hide the button, overriding a granted
			// authority.
			if(  role == 1 ||
					role == 2 )
			{
				ret = false;
			}
										
			return ret;
		}
		
		private boolean isNorBasic() {
			
			SJctrDataController dc = getDataController();
			SJctrUserController uc = dc.getOwner();
			SJctrAuthorizeContainer ac=uc.getAuthorizeContainer();
			SJctrSystemParamContainer spc = ac.getSystemParamContainer();
						
			// Returns the basic-mode flag of the system-parameter container, reached through the
			// data controller, the user controller and the authorization container.
			if( spc.isNorBasic() ) {
				return true;
			}
			
			return false;
		}

		
		private boolean chkHideStatusWindow() {
			
			boolean ret = false;
			
			SJctrEnvParamUtility env = new SJctrEnvParamUtility(logUty);
			ret = env.isHideStatusWindow();
			
			//  ステータス項目の表示非表示をログ出力
			String hideStWindow = env.getParam(SJctrEnvParamUtility.Param.HIDE_ST_WINDOW);
			// The raw HIDE_ST_WINDOW parameter is logged on each call, while the returned boolean
			// comes from isHideStatusWindow.
			getLogUty().putlog("chkHideStatusWindow",hideStWindow);
			
			return ret;
		}
		private boolean isHideAlertInfo() {
			
			boolean hideAlert = false;
			
	    	List<?> datalist =  getBasicDataList(SJmoGetSystemOption.class);	    	
	        if(datalist.size() == 0){
	        	//  モデルステータスを走査(ログ出力)
	            getLogUty().putlog("getBasicDataList","SJmoSystemOption is null");
	        } else {
	        	SJmoSystemOption opt = (SJmoSystemOption)datalist.get(0);			
	        	// Bit 0 of the system options decides whether the alert is hidden; with no option
	        	// data the alert stays shown.
	        	hideAlert = opt.isSnSysOptBit(0);
	        }
	        
	       	//  ステータス項目の表示非表示をログ出力
       		if( hideAlert_old != hideAlert ) {
	    	    StringBuffer msg = new StringBuffer();
	    	    msg.append(hideAlert_old);
	    	    msg.append("->");
	    	    msg.append(hideAlert);
	    	    // This is logged only when the value differs from the previous call, for example
	    	    // "false->true", and then the stored value is updated.
	    	    getLogUty().putlog("HideAlertInformation",msg.toString());
       			hideAlert_old = hideAlert;
       		}
       		
       		return hideAlert;
		}
}
