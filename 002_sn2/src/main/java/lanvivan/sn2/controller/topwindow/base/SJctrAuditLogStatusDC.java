/*
 * Builds the data models for a dialog that shows the audit log status and usage of the SVP and the
 * DKC, and lets the user download either log. Each status model takes the first cached subsystem
 * status manager entry and maps its status code to a message ID through two parallel tables,
 * passing the usage as the message argument. Each download button sets the shared kindAuditLog
 * field and then opens a download dialog with this controller as its delegate. That dialog later
 * calls fileDownload and getDefaultFileName, which both branch on kindAuditLog, so a button press
 * must come before those calls.
 */
package lanvivan.sn2.controller.topwindow.base;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import lanvivan.serverux.data.AuditLogFileData;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrFileDownloadDataController;
import lanvivan.sn2.controller.com.SJctrFileDownloadInterface;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemStatusMgr;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.system.SJmoSubsystemStatusMgr;

/**
 * <DL>
 * <B><I><U>Audit Log Status Data Controller</U></I></B>
 * <LI>Audit Log Status display data controller</LI>
 * </DL>
 */
public class SJctrAuditLogStatusDC extends SJctrDialogDataController implements SJctrFileDownloadInterface {

  /**
   * Display ID
   */
  public static final int    DISP_ID     = 34664469;

  /** Data model key: Audit Status(SVP) */
  public static final String KEY_AUDIT_ST_SVP  = "COM_AUDIT_ST_SVP";

  /** Data model key: Audit Status(DKC) */
  public static final String KEY_AUDIT_ST_DKC = "COM_AUDIT_ST_DKC";
  
  /** Data model key: Message*/
  public static final String KEY_MSG           = "COM_MSG";
  
  /** Data model key: Download(SVP) */
  public static final String KEY_DOWNLOAD_SVP  = "COM_DOWNLOAD_SVP";

  /** Data model key: Download(DKC) */
  public static final String KEY_DOWNLOAD_DKC  = "COM_DOWNLOAD_DKC";
  
  /** Data model key: Footer. **/
  public static final String KEY_FOOTER      = "COM_FOOTER";

  /** Data model key: Close button. **/
  public static final String KEY_CLOSE       = "COM_CLOSE";
  
  /**guidance:file name(SVP)*/
  public static final String GUID_DEF_NAME_SVP = "AUDIT_DEF_NAME_SVP";
  /**guidance:file name(DKC)*/
  public static final String GUID_DEF_NAME_DKC = "AUDIT_DEF_NAME_DKC";
  
  /** Base ID. **/
  private static final String ID_BASE          = "001";

  /** Controller ID. **/
  private static final String ID_CONTROLLER    = "022";

  /** Message ID. **/
  private static final String ID_AUDIT_NORMAL  = "109011";
  
  /** Message ID. **/
  private static final String ID_AUDIT_WARNING = "105260";
  
  /** Message ID. **/
  private static final String ID_AUDIT_WRAPAROUND = "105261";
  
  /** Message ID. **/
  private static final String ID_AUDIT_UNKNOWN = "107020";

  /** Base ID. **/
  private static final int ID_BASE_INT = 1;

  /** Controller ID. **/
  private static final int ID_CONTROLLER_INT = 22;

  /** Message ID. **/
  private static final int ID_AUDIT_UNKNOWN_INT = 107020;
  
  /** directory path. **/
  private static final String DIRECTORY      = "controller\\auditsvptmp";


  /**
   * Parameter kind to audit log files
   */
  private static final String PARM_KIND_AUDITLOG = "PARM_KIND_AUDITLOG";

  /**
   * Audit log file kind definition(SVP)
   */
  private static final short KIND_SVP = 1;

  /**
   * Audit log file kind definition(DKC)
   */
  private static final short KIND_DKC = 0;
  
  /**
   * Audit log files kind(SVP or DKC)
   */
  private short kindAuditLog = KIND_DKC;

  /**
   * default file name
   */
  private String defaultFileName ="";
  
  /**file name(SVP)*/
  private String defaultFileNameformatSVP ="";
  
  /**file name(DKC)*/
  private String defaultFileNameformatDKC ="";
  
  /**
   * data model initialize
   */
  private void initDataModel()  {

    // SVP status model. It puts one message into its own data object under KEY_MSG, using the
    // status to pick the message ID and the usage as the argument.
    addDataObjectModel( KEY_AUDIT_ST_SVP, new SJctrSimpleDataModel()  {

      @SuppressWarnings("unchecked")
      @Override
      protected void makeDataObject() {

        int statusSvp = -1;
        int usageSvp = -1;
        
        // An empty cache means no subsystem status was fetched, so it raises the same error used
        // for an unreadable status rather than reading element 0.
        List<?> datalist = getCache(SJmoGetSubsystemStatusMgr.class);
        if(datalist.size() == 0)  {
          
          getLogUty().putlog("getBasicData", "SJmoSubsystemStatusMgr is null");
          SJctrError err = new SJctrError(ID_BASE_INT, ID_CONTROLLER_INT, ID_AUDIT_UNKNOWN_INT);
          SJcException exp = err.createException();
          throw exp;
          
        }
        
        // Only the first cached entry is read; any further entries are ignored.
        SJmoSubsystemStatusMgr mgr = (SJmoSubsystemStatusMgr) datalist.get(0);

        statusSvp = mgr.getSvpAuditLogStatus();
        // A status of -1 counts as unavailable and aborts with an exception. Any other unknown
        // value does not abort; getMsgId turns it into the unknown message instead.
        if(statusSvp == -1)  {
          getLogUty().putlog("getBasicData", "getSvpAuditLogStatus : " + statusSvp);
          SJctrError err = new SJctrError(ID_BASE_INT, ID_CONTROLLER_INT, ID_AUDIT_UNKNOWN_INT);
          SJcException exp = err.createException();
          throw exp;
        }
        
        usageSvp = mgr.getSvpAuditLogUsage();
        // A usage of -1 also aborts. Other out-of-range values reach usageToStinrg and are shown
        // as "?".
        if(usageSvp == -1)  {
          getLogUty().putlog("getBasicData", "getSvpAuditLogUsage : " + usageSvp);
          SJctrError err = new SJctrError(ID_BASE_INT, ID_CONTROLLER_INT, ID_AUDIT_UNKNOWN_INT);
          SJcException exp = err.createException();
          throw exp;
        }
        
        String strSvpMsgId = getMsgId(statusSvp);
        String strSvpUsage = usageToStinrg(usageSvp);
        
        SJctrDataObject data = getManageData();
        
        // The usage string is the message's only argument, so the chosen message text must have
        // exactly one placeholder.
        String[] msgarg = {strSvpUsage};
        SJcMessage msg = new SJcMessage(ID_BASE, ID_CONTROLLER, strSvpMsgId);
        msg.setMsg_argument(msgarg);
        data.setData(KEY_MSG, msg);
        

      }
    });


    // DKC status model; it does the same as the SVP model but uses the DKC getters.
    addDataObjectModel( KEY_AUDIT_ST_DKC, new SJctrSimpleDataModel()  {

      @SuppressWarnings("unchecked")
      @Override
      protected void makeDataObject() {

        int statusDkc = -1;
        int usageDkc = -1;

        List<?> datalist = getCache(SJmoGetSubsystemStatusMgr.class);
        if(datalist.size() == 0)  {

          getLogUty().putlog("getBasicData", "SJmoSubsystemStatusMgr is null");
          SJctrError err = new SJctrError(ID_BASE_INT, ID_CONTROLLER_INT, ID_AUDIT_UNKNOWN_INT);
          SJcException exp = err.createException();
          throw exp;
          
        }

        SJmoSubsystemStatusMgr mgr = (SJmoSubsystemStatusMgr) datalist.get(0);


        statusDkc = mgr.getDkcAuditLogStatus();
        if(statusDkc == -1)  {
          getLogUty().putlog("getBasicData", "getDkcAuditLogStatus : " + statusDkc);
          SJctrError err = new SJctrError(ID_BASE_INT, ID_CONTROLLER_INT, ID_AUDIT_UNKNOWN_INT);
          SJcException exp = err.createException();
          throw exp;
        }
        
        usageDkc = mgr.getDkcAuditLogUsage();
        if(usageDkc == -1)  {
          getLogUty().putlog("getBasicData", "getDkcAuditLogUsage : " + usageDkc);
          SJctrError err = new SJctrError(ID_BASE_INT, ID_CONTROLLER_INT, ID_AUDIT_UNKNOWN_INT);
          SJcException exp = err.createException();
          throw exp;
        }
        
        String strDkcMsgId = getMsgId(statusDkc);
        String strDkcUsage = usageToStinrg(usageDkc);
        
        SJctrDataObject data = getManageData();
        
        String[] msgarg = {strDkcUsage};
        SJcMessage msg = new SJcMessage(ID_BASE, ID_CONTROLLER, strDkcMsgId);
        msg.setMsg_argument(msgarg);
        data.setData(KEY_MSG, msg);

      }
    });

    // SVP download button; the listener runs each time the button is selected.
    addDataObjectModel( KEY_DOWNLOAD_SVP, new SJctrButtonDataModel() {

      @Override
      protected void makeDataObject() {

        addItemSelectListener(new SJctrItemSelectListener() {

          @Override
          public void selectChanged(SJctrItemSelectEvent<?> event) {
            // Set before the dialog is created because fileDownload and getDefaultFileName read
            // this field later to choose SVP or DKC data and name format.
            kindAuditLog = KIND_SVP;
            
            // Create dialog dispData.
            ArrayList<Short> list = new ArrayList<>();
            list.add(kindAuditLog);
            // The kind also reaches the dialog as a one-element list under PARM_KIND_AUDITLOG.
            Map<String, List<?>> param = new HashMap<>();
            param.put(PARM_KIND_AUDITLOG, list);
            // This controller is passed as the download delegate, so the dialog calls back into
            // fileDownload and getDefaultFileNameList here.
            SJctrRelatedDispDataObject relatedObj = createFileDownload(SJctrAuditLogStatusDC.this, param);
            // Register dispData.
            addUpdateDisp(relatedObj);

          }

        });
        
      }

    });

    addDataObjectModel( KEY_DOWNLOAD_DKC, new SJctrButtonDataModel() {

      @Override
      protected void makeDataObject() {

        addItemSelectListener(new SJctrItemSelectListener() {

          @Override
          public void selectChanged(SJctrItemSelectEvent<?> event) {
            // Same flow as the SVP button, but selects the DKC kind.
            kindAuditLog = KIND_DKC;
            
            // Create dialog dispData.
            ArrayList<Short> list = new ArrayList<>();
            list.add(kindAuditLog);
            Map<String, List<?>> param = new HashMap<>();
            param.put(PARM_KIND_AUDITLOG, list);
            SJctrRelatedDispDataObject relatedObj = createFileDownload(SJctrAuditLogStatusDC.this, param);
            // Register dispData.
            addUpdateDisp(relatedObj);

          }

        });
        
        // The DKC button is hidden when the system parameters report a local host; the SVP button
        // has no such rule.
        setVisible(!getOwner().getAuthorizeContainer().getSystemParamContainer().isLocalHost());

      }

    });

    // Footer that offers only a close action.
    addDataObjectModel( KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
    
  }

  /**
   * <DL>
   * <B><I><U>usageToStinrg</U></I></B>
   * <LI></LI>
   * </DL>
   * <DL>
   * <LI>A value of int usage convert to a string.</LI>
   * <LI></LI>
   * </DL>
   */
  String usageToStinrg(int usage){
    String ret;
    // Only 0 to 100 is accepted. For example, 45 gives "45", while 101 or -5 is logged and shown
    // as "?".
    if((usage >= 0) && (usage <= 100)){
      ret = String.valueOf(usage);
    }else{
      getLogUty().putlog("usageToStinrg", "Invalid value of Audit Log usage:" + usage);
      ret = "?";
    }
    return ret;
  }
  
  /**
   * Must stay sorted ascending for the binary search in indexOfStatus. The index found here
   * selects the entry at the same position in mMsgTable, so any new status must go into both
   * tables at matching positions.
   */
  private static int[] mStatusTable = {
    ( -1), /* Undefined */
    (  1), /* Normal */
    (  6), /* Warning */ 
    (  7)  /* Wrap around warning */
  };

  private static String[] mMsgTable= {
    ID_AUDIT_UNKNOWN, /* Undefined */
    ID_AUDIT_NORMAL, /* Normal */
    ID_AUDIT_WARNING, /* Warning */
    ID_AUDIT_WRAPAROUND /* Wrap around warning */
  };
  
  private int indexOfStatus(int status) {
    int ret;
    // For example, status 6 is found at index 2 and gives ID_AUDIT_WARNING. Status 3 is not found,
    // so the search returns a negative value, which falls back to index 0, the unknown message;
    // status -1 also lands on index 0.
    ret = Arrays.binarySearch(mStatusTable, status);
    if (ret < 0) {
      getLogUty().putlog("indexOfStatus", "Unknown status:" +status);
      ret = 0;
    }
    return ret;
  }
  
  /**
   * <DL>
   * <B><I><U>getMsgId</U></I></B>
   * <LI></LI>
   * </DL>
   * <DL>
   * <LI>Get the message ID for an audit log status.</LI>
   * <LI></LI>
   * </DL>
   */
  String getMsgId(int status) {
    int index;
    index = indexOfStatus(status);
    return mMsgTable[index];
  }
  
  /**
   * Construct.
   *
   * @throws SJcException Exception
   */
  public SJctrAuditLogStatusDC()  throws SJcException  {
    // The parent is built with the display ID before the data models are registered.
    super(DISP_ID);
    initDataModel();
  }
  
  /**
   * The guidance.
   * @param util comUtil
   */
  @Override
  public void initGuidance(SJctrComUtility util) {
    super.initGuidance(util);
    // These format strings are read later by getDefaultFileName; it depends on initGuidance having
    // run first.
    defaultFileNameformatSVP = util.getGuidance(GUID_DEF_NAME_SVP);
    defaultFileNameformatDKC = util.getGuidance(GUID_DEF_NAME_DKC);
  }

  /**
   * Get model direct.
   * @return Model files get direct
   */
  @Override
  public Set<SJctrGetDirectWrapper> getModelDirect(){
    Set<SJctrGetDirectWrapper> set = super.getModelDirect();
    // Adds a request for subsystem status manager data, with no range and no filter, to the set
    // gathered by the parent class.
    SJmoGetKind_IF kind = new SJmoGetSubsystemStatusMgr();
    SJmoGetRange_IF range = null;
    List<?> filterList = null;
    SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
    set.add(new SJctrGetDirectWrapper(direct));
    return set;

  }



  /**
   * <DL><B><I><U>createFileDownload</U></I></B><LI>Create FileDownload dialog.</LI></DL>
   * @param download File Download Interface 
   * @param param List of Object.
   * @return SJctrRelatedDispDataObject
   */
  public SJctrRelatedDispDataObject createFileDownload(SJctrFileDownloadInterface download, Map<String, List<?>> param) {
    // Create AuditLogSVPFileDownload dialog.
    SJctrRelatedDispDataObject related=  this.createDialog(SJctrAuditLogDownloadDC.class, param);
    // set delegate interface to dialog.
    SJctrFileDownloadDataController downloadDC = (SJctrFileDownloadDataController) getOwner().getDataController(related);
    downloadDC.setFileDownload(download);
    // return related dispData.
    return related;
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public ArrayList<String> fileDownload() {
    List<?> datalist = null;

    // The kind set by the last button press decides which model data is fetched.
    if(kindAuditLog == KIND_SVP){
      datalist = getModelData(SJctrGetAuditLogSVP.class);
    }else{
      datalist = getModelData(SJctrGetAuditLogDKC.class);
    }
    
    // Missing model data raises the same unknown-status error as the status models.
    if(datalist == null)  {
      if(kindAuditLog == KIND_SVP){
        getLogUty().putlog("getModelData", "SJctrAuditLogSVP is null");
      }else{
        getLogUty().putlog("getModelData", "SJctrAuditLogDKC is null");
      }    
      SJctrError err = new SJctrError(ID_BASE_INT, ID_CONTROLLER_INT, ID_AUDIT_UNKNOWN_INT);
      SJcException exp = err.createException();
      throw exp;

    }
    
    // The first element wraps the audit log file object, whose binary content is then saved.
    SJmoThroughRmiData rmiData = (SJmoThroughRmiData) datalist.get(0);
    AuditLogFileData auditLog = (AuditLogFileData) rmiData.getObjRmi();

    //save
    String randomFileName = saveDownloadFile(auditLog);
    
    ArrayList<String> result = new ArrayList<String>();
    result.add(randomFileName);

    return result;
  }


  private String saveDownloadFile(AuditLogFileData AuditLog){
    // A random UUID gives each temporary binary file its own name in the shared directory.
    String fileName = UUID.randomUUID().toString();
    //Save binary file
    SJcFileUty.saveBinary(DIRECTORY, fileName, AuditLog.byBinData, 0);
    
    //Create download file, then delete binary file
    String randomFileName = SJcFileUty.saveDownloadFile(DIRECTORY, fileName);
           // The temporary binary file is removed once the download file exists. The name returned
           // is the one made by SJcFileUty.saveDownloadFile, not the UUID.
           SJcFileUty.deleteFile(DIRECTORY, fileName);
    return randomFileName;
  }

  /**
   * <DL>
   * <B><I><U>getDefaultFileNameList</U></I></B>
   * <LI></LI>
   * </DL>
   * <DL>
   * <LI>When saving the file , the default file name is acquired.</LI>
   * <LI></LI>
   * </DL>
   */
  @Override
  public ArrayList<String> getDefaultFileNameList() {
    // The download interface expects a list, so the single default name is wrapped as a
    // one-element list.
    ArrayList<String> result = new ArrayList<String>();
    String defaultFileName = getDefaultFileName();
    result.add(defaultFileName);
    return result;
  }

  /**
   * <DL>
   * <B><I><U>getDefaultFileName</U></I></B>
   * <LI></LI>
   * </DL>
   * <DL>
   * <LI>When saving the file , the default file name is acquired.</LI>
   * <LI></LI>
   * </DL>
   */
  public String getDefaultFileName() {
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
    // The current date is formatted as an eight-digit yyyyMMdd string and passed as argument {0}
    // to the chosen guidance pattern.
    String yyyyMMdd = sdf1.format(new Date());
    
    MessageFormat formName = null;
    
    // The guidance pattern is chosen by kindAuditLog, as in fileDownload, so the default name
    // matches the log being downloaded.
    if(kindAuditLog == KIND_SVP){
      formName = new MessageFormat(defaultFileNameformatSVP);
    }else{
      formName = new MessageFormat(defaultFileNameformatDKC);
    }
    
    String[] ymdarg = {yyyyMMdd};
    
    String defaultFileName = formName.format(ymdarg);
    // Stores the result in the defaultFileName field. The local variable of the same name shadows
    // that field only inside this method.
    setDefaultFileName(defaultFileName);
    
    return defaultFileName;
  }
  /**
   * <DL>
   * <B><I><U>setDefaultFileName</U></I></B>
   * <LI></LI>
   * </DL>
   * <DL>
   * <LI>When saving the file , the default file name is Seted.</LI>
   * <LI></LI>
   * </DL>
   * @param defaultFileName default file name
   */
  public void setDefaultFileName(String defaultFileName) {
    this.defaultFileName =  defaultFileName;
  }
}
