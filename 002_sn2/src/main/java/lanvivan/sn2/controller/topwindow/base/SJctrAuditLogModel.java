/*
 * Button model for audit-log status. It sets an icon, a tooltip with the SVP and DKC status and
 * usage, and a selected flag in the managed data object. makeModelDirect registers a get request
 * for the subsystem status manager, and makeDataObject reads its first result after the permission
 * check. Status codes are mapped to a table index by binary search, and that index chooses both
 * the icon and the label built by initGuidance, so initGuidance must run before makeDataObject.
 * Selecting the button fires a MAKE_DIALOG_EX event naming SJctrAuditLogStatusDC. After
 * setCheckAuditlog, one later pass may mark the button selected for status 6 or 7.
 */
package lanvivan.sn2.controller.topwindow.base;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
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
import lanvivan.sn2.model.data.system.SJmoSubsystemStatusMgr;

/**
* AuditLog(SN2)データモデルです。<BR>
* <BR>
* [参照コンポーネント]<BR>
* SJmoGetSubsystemStatusMgr<BR>
* <BR>
* ・SVP:AuditLogのステータスを表すアイコンとステータスに応じたラベル
* を保持します。<BR>
* ・DKC:AuditLogのステータスを表すアイコンとステータスに応じたラベル
* を保持します。<BR>
* <BR>
*/

public class SJctrAuditLogModel extends SJctrButtonDataModel{
		/** GUIButtonDataModel関連パラメータ用　モデル固有キー */
		public static final String KEY_ICON = "COM_ICON";
		public static final String KEY_TOOLTIP = "COM_TOOLTIP";
		/**
		 * KEY_TOOLTIP and KEY_SELECTED hold the tooltip string and the 0/1 selection value that
		 * makeDataObject writes.
		 */
		public static final String KEY_SELECTED = "COM_SELECTED";
		
		/** AuditLog表示用ラベル */
		public static final String AUDITLOG="AUDITLOG";	
		/** TOOL_TIP用ラベル */
		public static final String TOOLTIPSVP="AUDIT_TOOLTIP_SVP";	
		public static final String TOOLTIPDKC="AUDIT_TOOLTIP_DKC";	
		/** ステータス用ラベル */
		public static final String NORMAL2="NORMAL2";	//  Normal	　:Global Guidance Properties階段のラベル
		/**
		 * Guidance keys for the labels at indexes 1 to 3 of mLabelTable.
		 */
		public static final String WARNING="STS_WARNING";		//  Warning :Global Guidance Properties階段のラベル
		public static final String WRAPAROUND ="WRAPAROUND";	//  Aging	:Global Guidance Properties階段のラベル
		
		private static final int SELECTED     = 1;	//選択
		/**
		 * These are the values chkAuditLogProperties returns for storing under KEY_SELECTED.
		 */
		private static final int NON_SELECTED = 0;	//非選択
		
		/**
		* コンストラクタ <BR>
		* <BR>
		* ・モデル構築時にアイテム選択ダイアログを関連づけます。
		* <BR>
		*/
		public SJctrAuditLogModel() {
			initListener();
		}
		
		/**
		 * 状態変化を伴うイベントリスナーを追加します。<BR>
		 */
		private void initListener() {
			this.addItemSelectListener(new SJctrItemSelectListener() {
				public void selectChanged(SJctrItemSelectEvent<?> e) {
					List<Object> list = new ArrayList<Object>();
					list.add(SJctrAuditLogStatusDC.class);		
					// The list carries the controller class of the dialog to create; the event
					// itself is not inspected.
					fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX,list);					
				}
			});
		}		
		
		/** Tool Tipに表示する文字列のラベル値 */
		private String labelAuditLog = "";
		private String labelTooltipSvp = "";
		/**
		 * The tooltip patterns are MessageFormat strings that take usage as argument 0 and the
		 * status label as argument 1.
		 */
		private String labelTooltipDkc = "";
		/** ステータス表示テーブル内のラベル値 */
		private String labelNormal = "";
		private String labelWarning = "";
		private String labelWraparound = "";
		
		/**
		 * ラベル等ガイダンスの初期化を行います。<BR>
		 * @param util
		 */
		public void initGuidance(SJctrComUtility util) {
			super.initGuidance(util);
			
			labelAuditLog = util.getGuidance(AUDITLOG);
			this.setLabel(labelAuditLog);
			
			labelTooltipSvp = util.getGuidance(TOOLTIPSVP);
			labelTooltipDkc = util.getGuidance(TOOLTIPDKC);
			labelNormal = util.getGuidance(NORMAL2);
			labelWarning = util.getGuidance(WARNING);
			labelWraparound = util.getGuidance(WRAPAROUND);
			// Index 0 is "?" for unknown statuses, and indexes 1 to 3 line up with status codes 1,
			// 6 and 7 in mStatusTable.
			String[] labelTable= new String[]{"?",labelNormal,labelWarning,labelWraparound};
			mLabelTable=labelTable;
		}
		
		/**
		 * データオブジェクト作成時に必要となる、connectorパッケージのDirectを作成します。
		 * <BR>
		 * ・AuditLog:GetSubsystemStatusMgr取得のdirectを作成し、<BR>
		 * モデルリストに追加します。<BR>
		 * <BR>
		 */
	    protected void makeModelDirect() {
	    	SJmoGetDirect direct = new SJmoGetDirect();
	    	direct.setGetKind(new SJmoGetSubsystemStatusMgr());
	    	// The false flag is passed as given, and the result is looked up later by the
	    	// SJmoGetSubsystemStatusMgr class.
	    	directList.add(new SJctrGetDirectWrapper(direct,false));
	    }

		/**
		 * データオブジェクトの作成を行います。<BR>
		 * <BR>
		 * ・AuditLogステータスに応じたアイコンを管理データに設定します。<BR>
		 * ・SVP/DKCのステータスと使用率をツールチップに設定します。<BR>
		 * ・選択状態を管理データに設定します。<BR>
		 * <BR>
		 */
		protected void makeDataObject() {
			boolean authority = chkAuthority();	//  権限チェック
			// When authority fails, the button is hidden and its data is left unchanged.
			setVisible(authority);	//  ボタン表示制御
			// 権限が無い場合処理をさせない
			if( !authority ){
				return;	
			}
			
			// Every value stays -1 when no data arrives. Status -1 is the first entry of
			// mStatusTable, so it maps to index 0 and the "?" label, and usage -1 also renders as
			// "?".
			int statusAuditLog = -1;
			int statusSvp = -1;
			int statusDkc = -1;
			int usageSvp = -1;
			int usageDkc = -1;
			//  AuditLogオブジェクト取得
			List<?> datalist =  getBasicDataList(SJmoGetSubsystemStatusMgr.class);	    	
			if(datalist.size() == 0){
				// 走査(ログ出力)
				getLogUty().putlog("getBasicDataList","SJmoSubsystemStatusMgr is null");
			} else { //  AuditLogモデルデータ取得   
				SJmoSubsystemStatusMgr mgr = (SJmoSubsystemStatusMgr)datalist.get(0);
				// The overall audit-log status drives the icon and the selection; the SVP and DKC
				// values only feed the tooltip.
				statusAuditLog = mgr.getAuditLogStatus();
				statusSvp = mgr.getSvpAuditLogStatus();
				usageSvp  = mgr.getSvpAuditLogUsage();
				statusDkc = mgr.getDkcAuditLogStatus();
				usageDkc  = mgr.getDkcAuditLogUsage();
			}
									
			SJctrSelectableDataObject viewData = this.getManageData();
			
			// アイコン処理
			int icon = getIconType(statusAuditLog);
			viewData.setData(KEY_ICON,icon);
			
			// StatusからLabelに設定
			// SVP/DKC UsageをToolTipに表示する
			String strSvpStatus = getStatusLabel(statusSvp);
			String strSvpUsage = usageToStinrg(usageSvp);
			String strDkcStatus = getStatusLabel(statusDkc);
			String strDkcUsage = usageToStinrg(usageDkc);
			
			MessageFormat formTooltipSvp = new MessageFormat(labelTooltipSvp);
			String[] argSvp = {strSvpUsage, strSvpStatus}; 
			// For example, usage 42 with status 6 fills {0} with "42" and {1} with the warning
			// label.
			String strTooltipSvp = formTooltipSvp.format(argSvp); 
			MessageFormat formTooltipDkc = new MessageFormat(labelTooltipDkc);
			String[] argDkc = {strDkcUsage, strDkcStatus};
			String strTooltipDkc = formTooltipDkc.format(argDkc);
			
			// ローカルホストの場合はSVPのみ
			String strTooltip = "";
			// On the local host only the SVP line is shown; otherwise the DKC line follows after a
			// newline.
			if( getDataController().getOwner().getAuthorizeContainer().getSystemParamContainer().isLocalHost() == true  ){
				strTooltip = strTooltipSvp;
			} else {			
				strTooltip = strTooltipSvp + "\n" + strTooltipDkc;
			}
			viewData.setData(KEY_TOOLTIP,strTooltip);

			// 条件を満たした場合メッセージダイアログを表示する
			int intSelected = chkAuditLogProperties(statusAuditLog);			
			// The selection value is logged on every pass and then stored.
			getLogUty().putlog("chkAuditLogProperties","COM_SELECTED=" + intSelected);	
			viewData.setData(KEY_SELECTED,intSelected);			
						
		}

		/**
		 * ボタンの使用権限チェック<BR>
		 * ・Role_Maintenanceの場合使用不可<BR>
		 * ・ステータス参照権限、AuditLogダウンロード権限またはリセット権限
		   がある場合は使用可能<BR>
		 * <BR>
		 * @return　使用権限あり：true、使用権限無し：false
		 */
		private boolean chkAuthority() {
			boolean ret=false;
			
			// Liteモードの場合は常に表示しない
			if( isNorBasic() ){
				return false;
			}
			
			SJctrDataController dc = getDataController();
			SJctrUserController uc = dc.getOwner();
			SJctrAuthorizeContainer ac=uc.getAuthorizeContainer();

			SJcRoleResourceContainer rr = ac.getRoleResourceContainer();
			SJctrLicenseContainer lc =ac.getLisenceContainer();
			SJctrSystemParamContainer spc = ac.getSystemParamContainer();
						
			// Authority 32 is required, together with the SN license when not on the local host,
			// and so is either authority 18 or authority 19.
			boolean st_read = rr.checkAuthority(32);
			boolean host = spc.isLocalHost();
			if( !host ){
				st_read = st_read && 
					lc.checkPP(SJctrLicenseContainer.PPID_SN);
			}
			// AuditLogダウンロード権限、リセット権限のチェック
			boolean au_read = rr.checkAuthority(18);
			boolean au_set = rr.checkAuthority(19);
			
			if(st_read && ( au_read || au_set) ){
				ret = true;
			}
			
			SJctrMainteRoleUtility roleUtil = new SJctrMainteRoleUtility();
			roleUtil.setContainer(ac);
			int role = roleUtil.isMainteRole();

			// Maintenance roles 1 and 2 override everything and hide the button.
			if(  role == 1 ||
				role == 2 )
			{
				ret = false;
			}
										
			return ret;

		}
		private boolean isNorBasic(){
			SJctrDataController dc = getDataController();
			SJctrUserController uc = dc.getOwner();
			SJctrAuthorizeContainer ac=uc.getAuthorizeContainer();
			SJctrSystemParamContainer spc = ac.getSystemParamContainer();
						
			if( spc.isNorBasic() ) {
				return true;
			}
			
			return false;
		}
		
		/**
		 * AuditLog Usageの文字列生成
		 * 
		 * @param usage 使用率<BR>
		 * @return Usage文字列（範囲外の場合は"?"）<BR>
		 */
		String usageToStinrg(int usage) {
			String ret;
			// Accepts 0 to 100 inclusive; any other value is logged and shown as "?".
			if( usage >= 0 && usage <= 100 ){
				ret = String.valueOf(usage);    
			}
			else{
				//  範囲外の値はログ出力して"?"とする
				getLogUty().putlog("usageToStinrg","Invalid value of Audit Log usage:" + usage);
				ret = "?";
			}
			return ret;
		}
		
		/**
		 * This table must stay sorted in ascending order for Arrays.binarySearch, and its entries
		 * correspond by index to mIconTable and mLabelTable.
		 */
		private static int[] mStatusTable={
			-1,
			1,
			6,
			7,
		};
		private static int[] mIconTable={
		         12294,
			16389,
			16390,
			16391,
		};
		private String[] mLabelTable;
			
		private int indexOfStatus(int status){
			// binarySearch returns a negative value for a missing status, which is replaced by
			// index 0. Any unknown code, such as 3, therefore shows the first icon and the "?"
			// label.
			int ret=Arrays.binarySearch(mStatusTable, status);
			if( ret<0 ){
				getLogUty().putlog("indexOfStatus","Unknown status:" + status);
				ret=0;
			}
			return ret;
		}
		
		int getIconType(int status){
			int index=indexOfStatus(status);
			return mIconTable[index];
		}
		
		/**
		 * mLabelTable is null until initGuidance has run.
		 */
		String getStatusLabel(int status){
			int index=indexOfStatus(status);
			return mLabelTable[index];
		}
		
		/**
		 * 〜条件〜<BR>
		 * 以下の条件を満たす場合、かつオプションが非選択時<br>
		 * ・ステータスがwarning又はWraparound<BR>
		 * ・AuditLog　ステータスダイアログの表示処理<BR>
		 * 
		 * @param statusAuditLog AuditLogのステータス<br>
		 * @return 0(非選択) 1(選択)
		 */ 
		protected int chkAuditLogProperties(int statusAuditLog) {		
			
			int ret = NON_SELECTED;	//選択解除状態にセット（デフォルト）
			
			// When isLaunchHiCommand is true, the result is always 0 and the one-shot check stays
			// unused.
			if (getDataController().getOwner().getAuthorizeContainer().getSystemParamContainer().isLaunchHiCommand() == true ){
				return ret;
			}
									
			//  AuditLog　ステータスダイアログの表示処理判定
			if( flgCheckAuditlog & !flgAuditlogChecked) {
				//  AuditLog走査を1度で済ますため2回目以降はモデル内判定処理を行わない。
				flgAuditlogChecked = true;
				
				//  条件を満たす場合、AuditLog警告画面を表示
				if( statusAuditLog == 6 ||
					statusAuditLog == 7 ){
					//警告の場合、選択状態にセットする
					ret = SELECTED;
				}
			}
			
			// Only the first call after setCheckAuditlog evaluates the status, because it sets
			// flgAuditlogChecked and nothing in this class clears it. For example, status 7 yields
			// 1 on that call and 0 on every later one.
			return ret;
		}
		
		/**
		 * AuditLog走査判定初期化処理　<BR>
		 * モデルが一度変化を無視して以降は変化に追従するようにするための初期化処理。<BR>
		 * 走査を1度で済ますためのフラグであるため走査判定有無には利用禁止。<BR>
		 */
		private boolean flgCheckAuditlog = false;
		/**
		 * flgCheckAuditlog arms the one-shot check, and flgAuditlogChecked records that the check
		 * has been used.
		 */
		private boolean flgAuditlogChecked = false;
		
		/**
		 * This only arms the check; the evaluation happens in the next makeDataObject pass that is
		 * not a launch-command case.
		 */
		public void setCheckAuditlog(){
			flgCheckAuditlog = true;
		};
}
