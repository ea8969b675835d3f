/*
 * Builds a launch menu of external applications from two XML files and derives the URL and XML
 * payload used to launch one. initLaunch loads application definitions and profiles into the two
 * public lists, then addActionMenu turns them into items keyed by tab-separated paths: one root,
 * one item per definition, and one child per profile under the definition whose type link matches
 * it. setActionMenu enables a profile item only on displays listed in its display IDs. sendXML
 * joins the definition's base URL with the profile's relative URL and builds XML from the
 * subsystem info, breadcrumb, tab label and current selection. initGuidance should run before
 * initLaunch so the root item gets its label.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.fileuty.exception.SJcFileUtyException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLaunchDispItem;
import lanvivan.sn2.controller.com.SJctrLaunchInterface;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.generated.launch.controller.ApplicationDefinition;
import lanvivan.sn2.generated.launch.controller.ApplicationProfile;
import lanvivan.sn2.generated.launch.controller.ApplicationType;
import lanvivan.sn2.generated.launch.controller.ExternalApplication;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;


public class SJctrLaunchMenuModel extends SJctrActionMenuModel {

	private static final String COMMON_KEY = "COMMON";
	static final String MENU_ACTION = "SETTINGS";
	static final String MENU_LAUNCH = "LAUNCHAPP";

	private static final String LAUNCH_KEY = "ACT_LAUNCH_APPLICATION";


	/**
	 * Path prefix shared by every item key, e.g. "SETTINGS\tLAUNCHAPP"; definition and profile
	 * keys append further tab-separated names.
	 */
	public static final String NAME_BASE = MENU_ACTION + "\t"
			+ MENU_LAUNCH;

	public static final String KEY_APP_ID = "APP_ID";

	public static final String KEY_RELATION = "RELATION";

	public static final String KEY_BASE_URL = "BASE_URL";

	public static final String KEY_DISPLAY_ID = "DISPID";

	public static final String KEY_RELATIVE_URL = "RELATIVE_URL";

	public static final String KEY_LIST = "LIST";

	public static final String KEY_PARM_TYPE = "TYPE";


	public static final String KEY_PARM_NAME = "name";
	
	public static final String KEY_COM_URL = "COM_URL";

	public static final String KEY_COM_XML = "COM_XML";

	public static final String KEY_DISPLAY_DC = "DISPLAY_DC";

	public static final String COM_CRUMB = "COM_CRUMB";

	public static final String COM_CHILD = "COM_CHILD";


	public static final int INVALID_DISP_ID = -1;

	public static final int TRANS_MPPKGID = 1;
	public static final int TRANS_ARRAYGROUP = 2;
	public static final int TRANS_LDEVID  = 3;
	public static final int TRANS_PORT  = 4;
	public static final int TRANS_HOSTGROUP  = 5;
	public static final int TRANS_HOST  = 6;
	public static final int TRANS_POOLID  = 7;
	public static final int TRANS_EXTERNALSTRAGE  = 8;
	public static final int TRANS_EXTERNALSTRAGEPATH  = 9;
	public static final int TRANS_LOCALCOPYPAIR  = 10;
	public static final int TRANS_REMOTECOPYPAIR  = 11;
	public static final int TRANS_REMOTEPATH  = 12;
	public static final int TRANS_JOURNALGROUPID  = 13;

	public static final String TYPE_MP_PKG_ID = "MP PKG ID";
	public static final String TYPE_ARRAY_GROUP = "Array Group";
	public static final String TYPE_LDEV_ID = "LDEV ID";
	public static final String TYPE_PORT = "Port";
	public static final String TYPE_HOST_GROUP = "Host Group";
	public static final String TYPE_HOST = "Host";
	public static final String TYPE_POOL_ID = "Pool ID";
	public static final String TYPE_EXTENAL_STAGE = "External Strage";
	public static final String TYPE_EXTENAL_STAGE_PATH = "External Strage Path";
	public static final String TYPE_LOCAL_COPY_PAIR = "Local Copy Pair";
	public static final String TYPE_REMOTE_COPY_PAIR = "Remote Copy Pair";
	public static final String TYPE_REMOTE_PATH = "Remote Path";
	public static final String TYPE_JOURNAL_GROUP_ID = "Journal Group ID";

	/**
	 * Display-kind bit passed to SJctrDataController.isDispKind in setXML to decide whether the
	 * shown display is a tab.
	 */
	public static final int DISP_KIND_TAB = 0x00100000;

	/**
	 * Caps both the number of definitions turned into items and the number of profile children
	 * under one definition.
	 */
	public static final int NUMBER_MAXMENU = 32;

	/**
	 * Definitions loaded by initLaunch; an index here is what checkExpApplication returns and what
	 * inum holds.
	 */
	public List<ExternalApplication> list_OutApp = new ArrayList<ExternalApplication>();

	public List<ApplicationType> list_ProfData = new ArrayList<ApplicationType>();

	/**
	 * Set to 1 once the definition limit is logged so the message appears only once per
	 * addActionMenu run; err_AppProfile_Flg does the same for the child limit.
	 */
	public int err_AppDefinition_Flg = 0;

	public int err_AppProfile_Flg = 0;

	/**
	 * Scratch fields shared between setExpProfile_ItemMap and checkExpApplication/checkItemMap;
	 * they carry no meaning between calls.
	 */
	public int check_Create_Flg = 0;

	public Map<String, HashMap<String, Object>> mItemMap;

	public int inum = 0;

	public ArrayList<?> itemList;


	public static final String sdirxml = "xml\\data\\";
	public static final String sFileName_Out = "appDefinition.xml";

	public static final String sFileName_Prof = "appProfile.xml";


	public static final String LINE_CHANGE = "\r\n";
	public static final String SUBSYSTEM_TITLE = "<subsystem>";
	public static final String ARRAYNAME_TITLE = "<array_name>";
	public static final String ARRAYNAME_END = "</array_name>";
	public static final String SERIAL_TITLE = "<serial_number>";
	public static final String SERIAL_END = "</serial_number>";
	public static final String SVP_TITLE = "<SVP_version>";
	public static final String SVP_TITLE_END = "</SVP_version>";
	public static final String DISPLAY_TITLE = "<display_id>";
	public static final String DISPLAY_END = "</display_id>";
	public static final String BREADCRUMBS_TITLE = "<breadcrumbs>";
	public static final String PAGEPATH_TITLE = "<page_path name=\"";
	public static final String END_LINE_CHANGE =  "\"/>";
	public static final String TABNAME_TITLE = "<tab name=\"";
	public static final String BREADCRUMBS_END = "</breadcrumbs>";
	public static final String SELECTION_TITLE = "<selections>";
	public static final String ITEM_TYPE_TITLE = "<item type=\"";
	public static final String NAME_TITLE = 
			"\" name=\"";
	public static final String SELECTION_END = "</selections>";
	public static final String SUBSYSTEM_END = "</subsystem>";
           
    /**
     * Masks that makeDispName uses to split a display ID into its high and low byte.
     */
    public static final int iHigh = 0xff00;
    public static final int iLow = 0x00ff;
    
	public static final String KEY_ENABLED = "enabled";

	private String Launch_URL;

	private String Launch_XML;
	

	public String Title_Root_Name="";

	public String Title_Launch_Name="";

	public SJctrLaunchMenuModel() throws SJcException {

		setReceiveOnly();

	}


	/**
	 * Returns a TreeMap copy of the item map, so keys are in sorted order and a parent path such
	 * as "SETTINGS\tLAUNCHAPP" sorts before its longer child paths; the values are the same item
	 * maps, not copies.
	 */
	public Map<String, HashMap<String, Object>> initLaunch() {


		// A failed definition load leaves list_OutApp empty, which makes addActionMenu stop
		// without adding any items.
		try {
			ApplicationDefinition pAppList = (ApplicationDefinition) SJcFileUty.loadXMLData(sdirxml, sFileName_Out, ApplicationDefinition.class);

			list_OutApp.clear();
			List<ExternalApplication> appdefinition = pAppList.getExternalApplication();

			for (ExternalApplication p : appdefinition) {
				list_OutApp.add(p);
			}


		} catch (SJcFileUtyException ex) {
			String msg = "ApplicationDefinition Read Error : ";
			msg += ex.getCause().toString();
			getLogUty().putlog("initLaunch", msg);
			list_OutApp.clear();
		}


		// The profile file is read even when the definition file failed, but any failure still
		// ends with no menu.
		try {
			ApplicationProfile pPrfList = (ApplicationProfile) SJcFileUty.loadXMLData(sdirxml, sFileName_Prof, ApplicationProfile.class);

			list_ProfData.clear();
			List<ApplicationType> appProfile = pPrfList.getApplicationType();

			for (ApplicationType p : appProfile) {
				list_ProfData.add(p);
			}

		} catch (SJcFileUtyException ex) {
			String msg = "ApplicationProfile Read Error : ";
			msg += ex.getCause().toString();
			getLogUty().putlog("initLaunch", msg);
			list_OutApp.clear();
		}

		// Item building runs after both loads because setExpProfile_ItemMap looks up definitions
		// by index in list_OutApp.
		addActionMenu();

		Map<String, HashMap<String, Object>> mitem = new TreeMap<String, HashMap<String, Object>>();
		Map<String, HashMap<String, Object>> mTopMenu = getItemMap();

		mitem.putAll(mTopMenu);
		return mitem;


	}

	public void addActionMenu () {

		// Either list being empty means no root item is added, so the returned map holds only what
		// the item map already had.
		if (list_OutApp.size() <= 0) {
			getLogUty().putlog("addActionMenu", "Definition NoData");
			return;
		}

		if (list_ProfData.size() <= 0) {
			getLogUty().putlog("addActionMenu", "Profile NoData");
			return;
		}



		HashMap<String, Object> rootitem = createItem(NAME_BASE, Title_Launch_Name, "");
		addItem(rootitem);

		// Flags are reset on each run so the limit messages can be logged again.
		err_AppDefinition_Flg = 0;
		err_AppProfile_Flg = 0;
		// Definitions must be added before profiles, since each profile is attached under an
		// existing definition item and checkItemMap then inspects those children.
		setExpApplication (0);
		setExpProfile (0);
		checkItemMap ();
	}


	public void setExpApplication (int i) {

		// Recurses once per index up to min(NUMBER_MAXMENU, list size); with 40 definitions only
		// indexes 0 to 31 become items and the limit is logged when i reaches 32.
		if (i < NUMBER_MAXMENU && i < list_OutApp.size()) {



			setExpApplication_ItemMap (i);

			setExpApplication (i+1);

		} else {
			if (i >= NUMBER_MAXMENU && err_AppDefinition_Flg == 0) {
				getLogUty().putlog("setExpApplication", "Application MAX Number Over");
				err_AppDefinition_Flg = 1;
			}
		}

		return;
	}

	public void setExpApplication_ItemMap (int i) {


		try {
			// Definitions with an empty name, type-link name or base URL are skipped, and a null
			// anywhere in the chain is caught and skipped the same way.
			if (list_OutApp.get(i).getName().length() == 0 || list_OutApp.get(i).getApplicationTypeLink().getName().length() == 0 ||
					list_OutApp.get(i).getBaseURL().length()  == 0) {
				return;

			}

		} catch (NullPointerException e) {
			return;

		}



		// Key example: a definition named "Viewer" gives "SETTINGS\tLAUNCHAPP\tViewer", and its
		// action name is derived from that full path.
		String actKeyAll = NAME_BASE + "\t"
				+ list_OutApp.get(i).getName();

		String actKey = SJctrTopMenuModel.toActionMenuName(actKeyAll);

		HashMap<String, Object> item = createItem(NAME_BASE + "\t"
				+ list_OutApp.get(i).getName(),
				list_OutApp.get(i).getName(),
				actKey);

		// RELATION keeps the type-link name that profiles are matched against; BASE_URL is read
		// back by sendXML.
		item.put(KEY_RELATION, list_OutApp.get(i).getApplicationTypeLink().getName());

		item.put(KEY_BASE_URL, list_OutApp.get(i).getBaseURL());
		addItem(item);

	}



	public void setExpProfile (int n) {

		// Walks every profile with no count limit here; the per-definition child limit is enforced
		// in setExpProfile_ItemMap.
		if (n < list_ProfData.size()) {
			setExpProfile_ItemMap (n);

			setExpProfile (n+1);

		} else {
			return;
		}

		return;
	}

	public void setExpProfile_ItemMap (int n) {

		HashMap<String, Object> profitem = null;

		try {


			// A profile is ignored when its name, menu label or relative URL is empty, when it has
			// no display IDs, or when any one display ID is empty.
			if (list_ProfData.get(n).getName().length() == 0 || list_ProfData.get(n).getApplicationMenu().length() == 0 ||
					list_ProfData.get(n).getRelativeURL().length()  == 0 || list_ProfData.get(n).getDisplayIDs().getDisplayID().size() == 0 ) {
				return;

			}

			if (list_ProfData.get(n).getDisplayIDs().getDisplayID().size() != 0) {
				for (int lennum = 0; lennum < list_ProfData.get(n).getDisplayIDs().getDisplayID().size(); lennum++)
				{
					if (list_ProfData.get(n).getDisplayIDs().getDisplayID().get(lennum).length() == 0 ) {
						return;
					}
				}
			}

			check_Create_Flg = 0;
			// Finds the first definition, among the first NUMBER_MAXMENU, whose type-link name
			// equals this profile's name; -1 leaves check_Create_Flg at 0 so no item is made.
			inum = checkExpApplication(list_ProfData.get(n).getName());

			if(inum >= 0) {

				// If the matched definition was skipped earlier its key is missing, the lookup
				// yields null and the resulting NullPointerException ends this call without adding
				// the profile.
				if(((HashMap<?,?>)getItemMap().get(NAME_BASE + "\t"+list_OutApp.get(inum).getName())).containsKey("children")) {

					itemList =  (ArrayList<?>) ((HashMap<?,?>)getItemMap().get(NAME_BASE + "\t"+list_OutApp.get(inum).getName())).get("children");

					// A definition that already has NUMBER_MAXMENU children gets no more; the
					// limit is logged once.
					if (itemList.size() < NUMBER_MAXMENU)
					{
						check_Create_Flg = 1;

					} else if (err_AppProfile_Flg == 0) {
						getLogUty().putlog("setExpProfile", "Profile MAX Number Over");
						err_AppProfile_Flg = 1;

					}					

				} else {
					check_Create_Flg = 1;
				}

			}


		} catch (NullPointerException e) {
			return;

		}




		if (check_Create_Flg == 1) {
			// Child key example: definition "Viewer" and menu "Open" give
			// "SETTINGS\tLAUNCHAPP\tViewer\tOpen".
			String actKeyAll = NAME_BASE + "\t"
					+ list_OutApp.get(inum).getName() + "\t"
					+ list_ProfData.get(n).getApplicationMenu() ;

			String actKey = SJctrTopMenuModel.toActionMenuName(actKeyAll);

			profitem = createItem(NAME_BASE + "\t"
					+ list_OutApp.get(inum).getName()  + "\t"
					+ list_ProfData.get(n).getApplicationMenu() ,
					list_ProfData.get(n).getApplicationMenu(),
					actKey);

			// The display ID list stored here is what setActionMenu compares against makeDispName
			// of the current display.
			profitem.put(KEY_DISPLAY_ID, list_ProfData.get(n).getDisplayIDs().getDisplayID());

			profitem.put(KEY_RELATION, list_ProfData.get(n).getName());

			profitem.put(KEY_RELATIVE_URL, list_ProfData.get(n).getRelativeURL());

			addItem(profitem);
		}

	}

	/**
	 * Returns false only when the menu has a name that does not contain "LAUNCHAPP"; menus without
	 * a name, or without display IDs, return true and keep their enabled state unchanged.
	 */
	@SuppressWarnings("unchecked")
	public boolean setActionMenu(int lDisp_ID,
			Map<String, Object> menu) {

		boolean sKey_item;
		if(menu.containsKey(KEY_PARM_NAME)) {

			String sName=(String)menu.get(KEY_PARM_NAME) ;

			if (sName.indexOf(MENU_LAUNCH) == -1) {
				return false;
			}



		}

		List<String> lDisplay_id = null;

		
		if(menu.containsKey(KEY_DISPLAY_ID)) {
			lDisplay_id = (List<String>) menu.get(KEY_DISPLAY_ID);
		}

		if (lDisplay_id != null) {

			sKey_item = false;
			// Enabled is true if any listed ID equals the current display's name; e.g. display
			// 0x1203 becomes "V12-3" and matches an entry "V12-3".
			for (int len = 0; len < lDisplay_id.size(); len++) {


				if (lDisplay_id.get(len).equals(makeDispName(lDisp_ID))) {

					sKey_item = true;

				}
			}
			menu.put(KEY_ENABLED , 	sKey_item);
		}

		return true;

	}
	
	/**
	 * Expects the profile item's name and label; returns true only when a launch selection was
	 * found and the XML was built, while the URL is set either way.
	 */
	public boolean sendXML(Map<String, Object> mMapBase_URL) {

		boolean bRet = false;
		
		
		String sPass=(String)mMapBase_URL.get("name") ;
		String slabel=(String)mMapBase_URL.get("label");		
		
		// Drops the label and its preceding tab to reach the parent key, e.g. name
		// "SETTINGS\tLAUNCHAPP\tViewer\tOpen" with label "Open" gives
		// "SETTINGS\tLAUNCHAPP\tViewer".
		int iPass=sPass.lastIndexOf(slabel);
		sPass=sPass.substring(0,iPass-1);

		Map<String, HashMap<String, Object>> mItemMap;
		HashMap<String, Object> item;
		
		mItemMap =  getItemMap();
		item = mItemMap.get(sPass);

		String sBase_URL = "";

		if (item.containsKey(KEY_BASE_URL)) {
			sBase_URL=item.get(KEY_BASE_URL).toString();

		}
		
		String sRelative_URL = "";
		if (mMapBase_URL.containsKey(KEY_RELATIVE_URL)) {
			sRelative_URL=mMapBase_URL.get(KEY_RELATIVE_URL).toString();

		}
				
		// The launch URL is the definition's base URL followed directly by the profile's relative
		// URL, with no separator added.
		setLaunch_URL(sBase_URL + sRelative_URL);

		Object oTemp = getActionMenuLauch();

		if (oTemp != null) {
			
			String str = ((SJctrLaunchDispItem) oTemp).getDispId();
			setLaunch_XML(setXML(str, oTemp));
			
			bRet = true;
		}
		
		return bRet;

	}
	/**
	 * Follows the top window's child-view model to the display being moved to, steps one level
	 * into a tab controller's child display, and returns that controller's selection only if it
	 * implements SJctrLaunchInterface; otherwise null.
	 */
	public Object getActionMenuLauch() {
		SJctrLaunchDispItem objReturn_List = null;
		if (getDataController() != null) {

			SJctrUserController uc = getDataController().getOwner();

			SJctrTopWindowDC topDC = getDataController().getTopWindow();
			SJctrChildViewModel childModel = (SJctrChildViewModel) topDC.getDataObjectModel(COM_CHILD);
			SJctrRelatedDispDataObject rel = childModel.getMoveDisp();

			SJctrDataController childDC = uc.getDataController(rel);
			if(childDC instanceof SJctrTabDataController){
				childDC = uc.getDataController(((SJctrTabDataController) childDC).getChildDisp());
			}
			if ( childDC instanceof SJctrLaunchInterface){
				objReturn_List = ((SJctrLaunchInterface) childDC).getSelectionItem();

			}
		}
		return objReturn_List;

	}

	/**
	 * Produces an empty string unless subsystem info is present and the current display is a tab
	 * with a tab controller.
	 */
	@SuppressWarnings("unchecked")
	public String setXML(String lDisp_ID, Object mMENU) {

		StringBuilder sXML_Data = new StringBuilder();
		SJctrTabDataController tabDC = null;
		
        SJctrDataController dc = getDataController();
        // This data is requested by the direct request registered in makeModelDirect.
        List<?> infoSummary = dc.getModelData(SJmoGetSubsystemInfo.class);

		SJctrUserController uc = getDataController().getOwner();

        
        SJctrCrumbTrailModel dataCrumb = (SJctrCrumbTrailModel) getDataController().getDataObjectModel(COM_CRUMB);
        

        dc = getDataController();
        SJctrDataObjectModel<? extends SJctrDataObject> dataChild = dc.getDataObjectModel(COM_CHILD);


        ArrayList<?> arrayinfo = (ArrayList<?>) dataChild.getDataObject(null);
        // Only the first related display in the child model is used to find the display ID and tab
        // controller.
        SJctrRelatedDispDataObject relatedDisp = (SJctrRelatedDispDataObject) arrayinfo.get(0);
        int iDisp_Id = relatedDisp.dispId();

        dc = getDataController();
        if (SJctrDataController.isDispKind(iDisp_Id, DISP_KIND_TAB)) {
        	tabDC = (SJctrTabDataController) uc.getDataController(relatedDisp.uId());
		
        }

        if (infoSummary.size() > 0 && tabDC != null) {

            SJmoSubsystemInfo lInformation = (SJmoSubsystemInfo) infoSummary.get(0);

            // Output shape: subsystem holding array_name, serial_number, SVP_version, display_id,
            // breadcrumbs with a page_path and a tab element, then selections with one item
            // element per selection.
            sXML_Data.append(SUBSYSTEM_TITLE);
            
            sXML_Data.append(ARRAYNAME_TITLE);
            sXML_Data.append(lInformation.getDKCsysName());
            sXML_Data.append(ARRAYNAME_END);
            
            sXML_Data.append(SERIAL_TITLE);
            sXML_Data.append(lInformation.getDKCSNAddString());
            sXML_Data.append(SERIAL_END);

            sXML_Data.append(SVP_TITLE);
            sXML_Data.append(lInformation.getDKCMibVersion());
            sXML_Data.append(SVP_TITLE_END);
            
            sXML_Data.append(DISPLAY_TITLE);

            sXML_Data.append(lDisp_ID);
            sXML_Data.append(DISPLAY_END);
            
            sXML_Data.append(BREADCRUMBS_TITLE);

            sXML_Data.append(PAGEPATH_TITLE);
            sXML_Data.append(dataCrumb.getName());
            sXML_Data.append(END_LINE_CHANGE);
            sXML_Data.append(TABNAME_TITLE);
            sXML_Data.append(tabDC.getLabel());
            sXML_Data.append(END_LINE_CHANGE);

            sXML_Data.append(BREADCRUMBS_END);

            sXML_Data.append(SELECTION_TITLE);

            ArrayList<SJctrLaunchDispItem.SelItem> selItem_List = (ArrayList<SJctrLaunchDispItem.SelItem>) ((SJctrLaunchDispItem) mMENU).getItemList();


	        for (SJctrLaunchDispItem.SelItem selItem : selItem_List) {

	        	// Selections with a null type are left out; e.g. type "LDEV ID", name "00:01" and
	        	// one extra parameter pool=3 give <item type="LDEV ID" name="00:01" pool="3"/>.
	        	if (selItem.getType() != null) {
					sXML_Data.append(ITEM_TYPE_TITLE);
					sXML_Data.append(selItem.getType());
					sXML_Data.append(NAME_TITLE);
					sXML_Data.append(selItem.getName());
					
					// extra parameters become further attributes of the item element
					for(SJctrLaunchDispItem.SelItem selItemRef: selItem.getExParams()) {
							
						sXML_Data.append("\" ");
						sXML_Data.append(selItemRef.getType());
						sXML_Data.append("=\"");
						sXML_Data.append(selItemRef.getName());
					}


	        		// Closes the last open attribute value and the empty item element.
	        		sXML_Data.append("\"");
	        		sXML_Data.append("/>");
	        	}
	        }
				
            
            sXML_Data.append(SELECTION_END);


        	sXML_Data.append(SUBSYSTEM_END);
        }
        return sXML_Data.toString();

	}


	@Override
	protected void makeModelDirect() {

		// Registers one request for subsystem info with no range and an empty filter list; setXML
		// reads its result through getModelData.
		SJmoGetKind_IF kind = null;
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = null;

		kind = new SJmoGetSubsystemInfo();
		range = null;
		filterList = new ArrayList<>();

		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

	}

	// "V" + high byte in hex, followed by "-" + low byte in hex when it is non-zero
	public String makeDispName (int iDisp_ID) {

		StringBuilder sName = new StringBuilder();

		// Example: 0x1203 gives high byte 0x12 and low byte 0x03, so the name is "V12-3"; 0x0500
		// gives "V5". Bits above the low 16 are masked away.
		int iHex1 = iHigh & iDisp_ID;
			  iHex1 = iHex1 >> 8;
		int iHex2 = iLow & iDisp_ID;

			  sName.append("V");
			  sName.append(Integer.toHexString(iHex1));

			  if(iHex2 > 0) {
				  sName.append("-");
				  sName.append(Integer.toHexString(iHex2));

			  }

		return sName.toString();

	}


	public String getLaunch_URL() {
		return Launch_URL;
	}



	public void setLaunch_URL(String Launch_URL) {
		this.Launch_URL = Launch_URL;
	}



	public String getLaunch_XML() {
		return Launch_XML;
	}



	public void setLaunch_XML(String Launch_XML) {
		this.Launch_XML = Launch_XML;
	}



	/**
	 * Searches only the first NUMBER_MAXMENU definitions, matching the range that
	 * setExpApplication turned into items.
	 */
	public int checkExpApplication(String sAppProf_Name) {


		int i;
		for (i = 0; i < NUMBER_MAXMENU && i < list_OutApp.size(); i++) {

			if (list_OutApp.get(i).getApplicationTypeLink().getName().equals(sAppProf_Name)) {


				return i;

			}
		}

		return -1;
	}


	/**
	 * Counts definition items that exist in the map but have no children or an empty children
	 * list; definitions skipped earlier are not counted.
	 */
	public void checkItemMap() {


		int iDelCount=0;
		for (int i = 0; i < NUMBER_MAXMENU && i < list_OutApp.size(); i++) {

			String ExpAppName = NAME_BASE + "\t" + list_OutApp.get(i).getName();
		
			if (getItemMap().get(ExpAppName) != null) {
				if(((HashMap<?,?>) getItemMap().get(ExpAppName)).containsKey("children")) {

					itemList =  (ArrayList<?>) ((HashMap<?,?>) getItemMap().get(ExpAppName)).get("children");


					if (itemList.size() <= 0) {
						iDelCount=iDelCount+1;
					}

				} else {
					iDelCount=iDelCount+1;
				}
			}
		}


		
		// When the count reaches the definition count or the cap, the whole item map, root
		// included, is cleared; e.g. three definitions with no matching profiles give 3 and clear
		// it, but if one was skipped and the other two are empty the count is 2 and the map stays.
		if (iDelCount == NUMBER_MAXMENU || iDelCount == list_OutApp.size()) {
			getItemMap().clear();


		}
		
		return;
	}


	@Override
	public void initGuidance(SJctrComUtility util) {

		// Both titles come from the COMMON guidance group; Title_Launch_Name becomes the root
		// item's label in addActionMenu, so without this call it stays empty.
		Title_Root_Name = util.getGuidance(COMMON_KEY, MENU_ACTION);
		Title_Launch_Name = util.getGuidance(COMMON_KEY, MENU_LAUNCH);

		super.initGuidance(util);


	}


}
