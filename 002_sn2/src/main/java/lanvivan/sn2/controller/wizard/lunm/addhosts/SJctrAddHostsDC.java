/*
 * Drives one wizard page that moves host WWN rows between an available table and a selected table
 * and validates the port host groups those WWNs will be added to. The Add and Remove button models
 * call addAction and removeAction, which move rows and mirror the selected rows into the cache
 * under KEY_SELECTED_ADD_WWN. checkConstructData runs a chain of per-row port checks and caches
 * the matched port host groups under KEY_CLASS_PORTHGINDEX, which isOverWwnMax and checkEndData
 * read later. A dialog exchange adds newly typed WWNs to the available table. createConfirmData
 * copies cached port host group data, appends the chosen WWNs and caches the result.
 */
package lanvivan.sn2.controller.wizard.lunm.addhosts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrModelDataCheck;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrReplaceDataForConfirm;
import lanvivan.sn2.controller.wizard.lunm.comdialog.SJctrAddNewHostsDialogDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortWwnInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**************************************************************************
 * <b>class outline</b> : Add Hosts画面コントローラクラス<br>
***************************************************************************/
public class SJctrAddHostsDC extends SJctrWizardDataController {

    /** 自身の画面IDを表します */
    private  static final int DISP_ID = 17825841;
    /** LU表 左側選択なし相当 のキー */
    public  static final String KEY_TABLE_AVAILABLE  = "COM_TABLE_AVAILABLE"; // [COM_TABLE_AVAILABLE]
    /** LU表 右側選択あり相当 のキー */
    public  static final String KEY_TABLE_SELECTED   = "COM_TABLE_SELECTED";  // [COM_TABLE_SELECTED]
    /**
     * Keys under which initDataModel registers the Add and Remove button models and the footer
     * model.
     */
    public  static final String KEY_ADD              = "COM_ADD";
    public  static final String KEY_REMOVE           = "COM_REMOVE";
    public  static final String KEY_FOOTER           = "COM_FOOTER";

    /** 通知クラスを表します。Add New Host Dialog */
    public enum NOTIFY_ADD_HOSTS implements SJctrNotifyState {
        /**
         * The only constant; initListener maps it to enterAddNewHostAction.
         */
        ADD_NEW_HOST
    }
    /** DataObjectModel のキーに設定されるクラスのクラスオブジェクトを表します(ControllerCache用) */
    public static final Class KEY_CLASS_MPORTATTR = SJmoGetPortAttributeInfo.class;
    /** DataObjectModel のキーに設定されるクラスのクラスオブジェクトを表します(ControllerCache用) */
    public static final Class KEY_CLASS_MPORTHG   = SJmoGetPortHostGroupInfo.class;
    /** DataObjectModel のキーに設定されるクラスのクラスオブジェクトを表します(ControllerCache用) */
    public static final Class KEY_CLASS_MPORTWWN  = SJmoGetPortWwnInfo.class;
    /** DataObjectModel のキーに設定されるクラスのクラスオブジェクトを表します(ControllerCache用) */
    public static final Class KEY_CLASS_MPORTDETL = SJmoGetPortDetail.class;
    /** DataObjectModel のキーに設定されるクラスのクラスオブジェクトを表します(ControllerCache用) */
    public static final Class KEY_CLASS_RSG       = SJmoGetRSGgetAllRsgs.class;
    /** DataObjectModel のキーに設定されるクラスのクラスオブジェクトを表します(ControllerCache用) */
    public static final Class KEY_CLASS_PORTHGFROMLV = SJctrPortHostGroupTableKey.class;
    // Has to check whether 'Target' ports are contained in the cache.
    /** CacheKey to store Target SJmoPortIndex List */
    public static final String KEY_CLASS_PORTHGINDEX = "KEY_CLASS_PORTHGINDEX";
    /** CacheKey to store selected add wwn List */
    public static final String KEY_SELECTED_ADD_WWN  = "KEY_SELECTED_ADD_WWN";
    /** gets cache key: Confirm Data Key */
    public static final String KEY_CLASS_CONFIRM_DATA = "SJctrAddHostsConfirmData";

    // for resource
    public static final String TITLE        = "DISP_DI3S_TITLE";
    /**
     * Key used in checkConstructData to fetch the parent controller's table model, which the error
     * dialog is bound to when a port check fails.
     */
    public static final String  KEY_TABLE = "COM_TABLE";

    // for Error Information
    public static int ADDHOST_ERR1 = 107001;
    /**
     * Set by checkEquipPort on rows whose port host group is absent from the cached
     * SJmoGetPortHostGroupInfo data.
     */
    public static int ADDHOST_ERR2 = 106501;
    public static int ADDHOST_ERR3 = 107001;
    /**
     * Set by checkContainsPortHG on both rows of any pair that share a port number.
     */
    public static int ADDHOST_ERR4 = 105018;
    /**
     * Thrown by checkEndData when no WWN has been moved into the selected table.
     */
    public static int ADDHOST_ERR5 = 105026;
    /**
     * Thrown by addAction when isOverWwnMax reports that a target port would exceed
     * SJctrPortUtility.PORT_WWN_MAX.
     */
    public static int ADDHOST_ERR6 = 105021;
    /**
     * Set in checkRsgPortHG on a row for which SJctrPortUtility.isRsgHostGroupIndex returns false.
     */
    public static int ADDHOST_ERR7 = 105297;
    /**
     * Thrown by checkRsgPortHG when the RSG list is absent or empty in the cache.
     */
    public static int ADDHOST_ERR8 = 107002;
    /**
     * Set in checkRsgPortHG when isSelRscHgInSysRsg reports the row's host group.
     */
    public static int ADDHOST_ERR_SysRSG_HG = 205164;
    /**
     * Set in checkRsgPortHG when checkHgHnasLu reports true; it overwrites ADDHOST_ERR_SysRSG_HG
     * on the same row.
     */
    public static int ADDHOST_ERR_vPort = 205166;

    /** Wwn List for all Selectable Hosts (through pull-down list)*/
    List<SJmoWwn> availableWwnList;

    /*****************************************************************
     * Constructor
     *****************************************************************/
    public SJctrAddHostsDC() throws SJcException {
        // Passes the display ID to the base controller before the tables, buttons, footer and
        // dialog listeners are registered.
        super(SJctrAddHostsDC.DISP_ID);
        initDataModel();
        initListener();
    }

    /**
     * Registers the two host tables, the two buttons and the footer; the buttons hold no row data
     * and only forward select events to addAction or removeAction.
     */
    private void initDataModel() {
        addDataObjectModel(KEY_TABLE_AVAILABLE, new SJctrAvailableHostsTableModel());
        addDataObjectModel(KEY_TABLE_SELECTED, new SJctrSelectedHostsTableModel());
        SJctrButtonDataModel add = new SJctrButtonDataModel() {
            {
                // setReceiveOnly runs in the instance initializer, so it is in effect before
                // addDataObjectModel registers the button; a select event on it runs addAction on
                // this controller.
                this.setReceiveOnly();
                addItemSelectListener(new SJctrItemSelectListener() {
                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> e) {
                        addAction();
                    }
                });
            }
        };
        addDataObjectModel(KEY_ADD, add);
        SJctrButtonDataModel remove = new SJctrButtonDataModel() {
            {
                // Same pattern as the Add button, forwarding select events to removeAction.
                this.setReceiveOnly();
                addItemSelectListener(new SJctrItemSelectListener() {
                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> e) {
                        removeAction();
                    }
                });
            }
        };
        addDataObjectModel(KEY_REMOVE, remove);
        addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
    }

    @Override
    public boolean checkStartData() {
        // Validates that the page has port host group rows to work on before it starts.
        boolean bRet = true;
        SJctrWizardWindowDC wizard = getWizardWindow();
        // Reads the cache held by the wizard window rather than through this controller's
        // getCache.
        List targetList = wizard.getCache(KEY_CLASS_PORTHGFROMLV);

        // Null or empty ends the page start by throwing the ADDHOST_ERR1 exception; bRet is never
        // returned as false.
        if (targetList == null || targetList.size() == 0) {
            bRet = false;
            // port 未選択 メッセージ(107001)を表示
            SJctrError err = new SJctrError(
                    10,
                    22,
                    ADDHOST_ERR1);

            // 復元できないExceptionを発生させる
            SJcException exp = err.createException();
            throw exp;
        }
        return bRet;
    }


    /*
     *  check When Construct confirm data
     */
    @Override
    public boolean checkConstructData() {
        boolean ret = true;
        // Unlike checkStartData this reads through this controller's getCache; a null list here
        // would fail at targetList.size().
        List<SJctrPortHostGroupTableKey> targetList = (List<SJctrPortHostGroupTableKey>)getCache(KEY_CLASS_PORTHGFROMLV);

        // 失敗時、エラー表示を行うための準備ｺﾝｽﾄﾗｸﾁｬ呼び出し
        // エラー情報を格納するリストの初期化
        ArrayList<SJctrError> errlist = new ArrayList<SJctrError>(targetList.size());
        // テーブル データモデルの要素数分登録
        for (int errpos=0; errpos < targetList.size(); errpos++) {
            // errlist lines up by index with targetList; each entry starts with error 0, meaning
            // no error, and the checks overwrite function, module and code in place.
            SJctrError oneError = new SJctrError(0, 0, 0);
            errlist.add(oneError);
        }
        // equipment port check for selected port
        ret = checkEquipPort(targetList, errlist);
        // equipment port HG check for selected port
        if (ret) {
            ret = checkEquipPortHG(targetList, errlist);
        }
        // check Port Attribute for selected port
        if (ret) {
            ret = checkPortAttribute(targetList, errlist);
        }
        // check if selected port-hg is contained in RSG
        if (ret) {
            ret = checkRsgPortHG(targetList, errlist);
        }
        // check if identical Port and HG
        if (ret) {
            ret = checkContainsPortHG(targetList, errlist);
        }
        // チェック成功、失敗それぞれで処理あり
        // 失敗時のみ行う処理
        if (! ret) {
            // The error dialog is bound to the parent controller's KEY_TABLE model.
            SJctrDataController parentDC = this.getWizardWindow().getParentDC();
            SJctrTableDataModel parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(KEY_TABLE);
            // エラー行のみを対象としたエラーモデルリスト
            List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(targetList.size());
            // 登録されたエラー情報を全てチェック
            for (int errpos = 0; errpos < targetList.size(); errpos ++) {
                SJctrError oneError = errlist.get(errpos);
                // エラーがある場合
                if (oneError.getError() != 0) {
                    SJctrErrorColumnData oneErrorColumn
                            = new SJctrErrorColumnData(targetList.get(errpos), oneError);
                    errColumnList.add(oneErrorColumn);
                }
            }
            // The first error column supplies the exception that is thrown; its code stands for
            // the whole failure.
            SJctrError errInfo = errColumnList.get(0).getError();
            SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
            SJctrErrorDataController errDc = (SJctrErrorDataController) this.getOwner().getDataController(rel);
            // エラーダイアログ パラメタ設定
            errDc.setParameter(parentTbl, errColumnList);
            SJcException exp = errInfo.createException();
            // setErrDisp links the created error dialog to the thrown exception.
            exp.setErrDisp(rel);
            throw exp;
        }

        return ret;
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Adds one get request per data kind this page reads from the cache: port attributes, port
        // host groups, port WWNs, port details and RSGs.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        set.add( createModelDirect(KEY_CLASS_MPORTATTR) );
        set.add( createModelDirect(KEY_CLASS_MPORTHG) );
        set.add( createModelDirect(KEY_CLASS_MPORTWWN) );
        set.add( createModelDirect(KEY_CLASS_MPORTDETL) );
        set.add( createModelDirect(KEY_CLASS_RSG) );

        return set;
    }

    /**
     * Instantiates the kind through its no-argument constructor and wraps it in a request with no
     * range and an empty filter list.
     */
    private SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> kindClass) {
        SJctrGetDirectWrapper retValue = null;

        try {
            SJmoGetKind_IF kind = kindClass.newInstance();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            retValue = new SJctrGetDirectWrapper(direct);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return retValue;
    }

    @Override
    public boolean checkEndData() {
        boolean ret = true;
        List addHostList = getCache(KEY_SELECTED_ADD_WWN);
        // No selected WWNs stops the page by throwing ADDHOST_ERR5; addAction and removeAction
        // keep this cache entry in step with the selected table.
        if (addHostList == null || addHostList.size() == 0) {
            ret = false;
            // Select add wwn 未選択 メッセージ(105026)を表示
            SJctrError err = new SJctrError(
                    10,
                    22,
                    ADDHOST_ERR5);
            // 復元できないExceptionを発生させる
            SJcException exp = err.createException();
            throw exp;
        }
        // hg port に対してlun が存在しない場合に出力するｾｷｭﾘﾃｨﾒｯｾｰｼﾞのチェック
        List portDetailList = (List) this.getCache(KEY_CLASS_MPORTDETL);
        List<SJctrPortHostGroupTableKey> targetHg = (List<SJctrPortHostGroupTableKey>) getCache(KEY_CLASS_PORTHGINDEX);
        SJctrComUtility comUtil = getComUtility();
        SJctrPortUtility portUtil = comUtil.getPortUtility();
        // Hands the port details, the port host groups cached by checkEquipPortHG and this
        // controller to checkPortSecurityMsg; after that call checkEndData returns true.
        portUtil.checkPortSecurityMsg(portDetailList, targetHg, this);

        return ret;
    }

    /**
     * Registers the listeners for the Add New Host dialog.
     */
    private void initListener() {
        // ADD_NEW_HOST opens the dialog; the dialog's EXIT message brings its result back as a
        // map.
        addMessageEventListener(NOTIFY_ADD_HOSTS.ADD_NEW_HOST, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
                enterAddNewHostAction();
            }
        });
        addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
                // Any payload that is not a Map, including null, is ignored.
                Object notifyObj = e.getNofifyObject();
                if (notifyObj instanceof Map) {
                    Map<String, List<?>> map = (Map<String, List<?>>) notifyObj;
                    exitAddNewHostAction(map);
                }
            }
        });
    }


    @Override
    public String getDispName() {
        // Title text comes from the LUNM guidance resource under TITLE.
        return getComUtility().getGuidance("LUNM", TITLE);
    }

    /*****************************************************************
     * check Sun Configuration                                       *
     ******************************************************************/
    /**
     * Checks if selected ports includes in the target hostgroups list.<br>
     * @param targetList  Target port hostgroup list( User Select)
     * @param errList     Error information
     * @return true(OK)/false(NG)
     */
    private boolean checkEquipPort(List<SJctrPortHostGroupTableKey> targetList, List<SJctrError> errList) {
        boolean ret = true;
        List ptHg=( List ) this.getCache(KEY_CLASS_MPORTHG);
        // With no cached list the check fails without marking any row.
        if (ptHg == null) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkEquipPort" , "SJmoGetPortHostGroupInfo Not Found in the Cache.");
            return false;
        }
        // All rows are checked even after a miss, so every missing row gets marked.
        for (int index=0; index < targetList.size(); index++) {
            SJctrPortHostGroupTableKey onePtHgKey = targetList.get(index);
            // The cached list must be sorted in the order binarySearch uses for these elements; a
            // negative result marks the row with ADDHOST_ERR2.
            int searchRet = Collections.binarySearch(ptHg, onePtHgKey.getPortHostGroupInfo());
            // 見つかった場合は、チェックの結果に影響しない条件なので無視。
            // 見つからなかった場合のみ処理
            if (searchRet < 0) {
                ret = false;
                SJctrError errElement = errList.get(index);
                errElement.setFunc(10);
                errElement.setModule(22);
                errElement.setError(ADDHOST_ERR2);
                SJctrLogUty.warn(this.getClass().getSimpleName(), "checkEquipPort" , "Not Found port#="
                        + onePtHgKey.getPortHostGroupInfo().getSPort());
            }
        }
        return ret;
    }

    /**
     * Checks if selected port hostgroups includes in the target hostgroups list.<br>
     * @param targetList  Target port hostgroup list( User Select)
     * @param errList     Error information
     * @return true(OK)/false(NG)
     */
    private boolean checkEquipPortHG(List<SJctrPortHostGroupTableKey> targetList, List<SJctrError> errList) {
        boolean ret = true;
        List cacheList = getCache(KEY_CLASS_MPORTHG);
        // If the model data check is successful, set SJmoPortIndex List to store Target Port#s
        ArrayList<SJctrPortHostGroupTableKey> keyList = new ArrayList<SJctrPortHostGroupTableKey>(targetList.size());

        // keyList is handed to SJctrModelDataCheck.checkEquipPortHG and cached under
        // KEY_CLASS_PORTHGINDEX only when that check returns true; isOverWwnMax and checkEndData
        // read that entry.
        ret = SJctrModelDataCheck.checkEquipPortHG(targetList, cacheList, keyList, errList);
        // If the model data check is successful, set SJmoPortIndex List to store Target Port#s
        if (ret) {
            putCache(KEY_CLASS_PORTHGINDEX, keyList);
        }

        return ret;
    }


    /**
     * Checks if selected hostgroups belong to RSG.<br>
     * @param targetList  Target port hostgroup list( User Select)
     * @param errList     Error information
     * @return true(OK)/false(NG)
     */
    private boolean checkRsgPortHG(List<SJctrPortHostGroupTableKey> targetList, List<SJctrError> errList) {
        boolean ret = true;
        List rsgDetailList = getCache(SJmoGetRSGgetAllRsgs.class);
        // An absent or empty RSG list throws ADDHOST_ERR8 before any row is checked.
        if (rsgDetailList == null || rsgDetailList.size() == 0) {
            SJctrError err = new SJctrError(
                    10,
                    22,
                    ADDHOST_ERR8);
            // 復元できないExceptionを発生させる
            SJcException exp = err.createException();
            throw exp;
        }

        List<SJmoPortDetail> portDetailList = (List<SJmoPortDetail>) getCache(SJmoGetPortDetail.class);
        // Only the first element of the cached RSG list is used to build the resource group
        // utility.
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs) rsgDetailList.get(0));
        // One index object is reused for every row, reset to that row's port and host group before
        // each lookup.
        SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();

        for (int index=0; index < targetList.size(); index++) {
            SJctrPortHostGroupTableKey ptHgTableKey = targetList.get(index);
            SJmoHostGroupInfo hgInfo = ptHgTableKey.getHostGroupInfo();
            hgIndex.setSPort(hgInfo.getSPort());
            hgIndex.setSHostGroup(hgInfo.getSHostGroup());

            boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);

            // check if selected hgs are all in the rsgs
            if (! rsgFlg) {
                ret = false;
                SJctrError errElement = errList.get(index);
                errElement.setFunc(10);
                errElement.setModule(22);
                errElement.setError(ADDHOST_ERR7);
            }else {
            // 含まれているならば、システムrsgのhgが含まれているかをチェック
                boolean sysRsgFlg = rsgUtil.isSelRscHgInSysRsg(hgIndex);
                // check if selected hgs are all in the sys rsgs
                if (sysRsgFlg) {
                    ret = false;
                    SJctrError errElement = errList.get(index);
                    errElement.setFunc(10);
                    errElement.setModule(22);
                    errElement.setError(ADDHOST_ERR_SysRSG_HG);
                }

                // check if selected port is HNAS v-port or not
                boolean hnasLu = checkHgHnasLu(portDetailList, ptHgTableKey);
                if (hnasLu) {
                    ret = false;
                    SJctrError errElement = errList.get(index);
                    errElement.setFunc(10);
                    errElement.setModule(22);
                    errElement.setError(ADDHOST_ERR_vPort);
                }
            }

        }

        return ret;
    }

    /**
     * Check if target port-hostgroup belongs to HNAS V-port or not.<br>
     * @param portDetailList
     * @param ptHgTableKey
     * @return
     */
    private boolean checkHgHnasLu(List<SJmoPortDetail> portDetailList,
                                  SJctrPortHostGroupTableKey ptHgTableKey) {
        SJmoHostGroupInfo hgInfo = ptHgTableKey.getHostGroupInfo();

        SJmoPortIndex portIndex = new SJmoPortIndex();
        portIndex.setSPort(hgInfo.getSPort());

        // Looks the port up by number alone in the cached port details, which must be sorted for
        // binarySearch; a port absent from the details counts as not HNAS.
        int index = Collections.binarySearch(portDetailList, portIndex);

        if (index>=0) {
        SJmoPortDetail portDetail = portDetailList.get(index);
        return SJctrPortUtility.isHnasPort(portDetail);
        }else {
            return false;
        }

    }

    /**
     * Confirm if selected LU list consists of same Port-Hostgroup.<br>
     * @param targetList  Target port hostgroup list( User Select)
     * @param errList     Error information
     * @return true(OK)/false(NG)
     */
    private boolean checkContainsPortHG(List<SJctrPortHostGroupTableKey> targetList, List<SJctrError> errList) {
        // With fewer than two rows the outer bound size() - 1 leaves the loops empty and the
        // result is true.
        boolean ret = true;
        // 総当りのチェック (完全一致チェックにすると順序も考慮する必要あり)
        for (int index =0; index < targetList.size() - 1; index++) {
            // Compares the port numbers of every pair of rows, ignoring host groups; each matching
            // pair marks both rows. Example: ports 1, 2, 1 mark rows 0 and 2, and since the loop
            // continues, three rows on one port all get ADDHOST_ERR4.
            for (int point = index +1 ; point < targetList.size(); point++) {
                short port1 = targetList.get(index).getPortHostGroupInfo().getSPort();
                short port2 = targetList.get(point).getPortHostGroupInfo().getSPort();

                if (port1 == port2) {
                    ret = false;

                    SJctrError errElement1 = errList.get(index);
                    errElement1.setFunc(10);
                    errElement1.setModule(22);
                    errElement1.setError(ADDHOST_ERR4);

                    SJctrError errElement2 = errList.get(point);
                    errElement2.setFunc(10);
                    errElement2.setModule(22);
                    errElement2.setError(ADDHOST_ERR4);


                    SJctrLogUty.warn(this.getClass().getSimpleName(), "checkContainsPortHG" , "Row#1 = " + index + ", Row#2 = " + point
                                         + " Same Port# Selected. (Port#" + port1 + ")");

                    }

                }
            }


            return ret;
        }



    /*****************************************************************
     * check port attribute                                          *
     ******************************************************************/
    /**
     * Checks the attributes of the selected ports.<br>
     * @param targetList  Target port hostgroup list( User Select)
     * @param errList     Error information
     * @return true(OK)/false(NG)
     */
    private boolean checkPortAttribute(List<SJctrPortHostGroupTableKey> targetList, List<SJctrError> errList) {
        boolean ret = true;
        List cacheList = getCache(KEY_CLASS_MPORTATTR);

        // Delegates row marking to SJctrModelDataCheck.checkPortAttribute with the cached port
        // attribute list.
        ret = SJctrModelDataCheck.checkPortAttribute(targetList, cacheList, errList);

        return ret;
    }

    /*****************************************************************
     * check equipment itesm                                         *
     ******************************************************************/
    /**
     * add WWN/Nickname to a list of selected wwns, if they are not inclued in the target list.<br>
     */
    private void addAction() {

        // チェック成功時のみ追加処理
        boolean bErrAddFlg = true;
        // The casts rely on the model types registered in initDataModel; rows in both tables are
        // SJctrAddHostsTableKey.
        SJctrAvailableHostsTableModel availableTable = (SJctrAvailableHostsTableModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
        SJctrSelectedHostsTableModel selectedTable = (SJctrSelectedHostsTableModel) getDataObjectModel(KEY_TABLE_SELECTED);

        // Rows are read in selection order; errlist below is indexed the same way, so
        // errlist.get(i) belongs to addHostsKey.get(i).
        List<?> addHostsKey = availableTable.getSelectedRowDataOrder();
        // This local list shadows the field availableWwnList; the field is left untouched here.
        ArrayList<SJmoWwn> availableWwnList = new ArrayList<SJmoWwn>(addHostsKey.size());
        // Wwn情報を順番に登録
        for (Object availableRowData : addHostsKey) {
            SJctrAddHostsTableKey availableAddHostsData= (SJctrAddHostsTableKey)availableRowData;
            SJmoWwn wwnList = availableAddHostsData.getWwnInfo();
            availableWwnList.add(wwnList);
        }

        // Wwn一覧情報を全て取得 （Selectedには、単独でしかWwnが存在できない）
        ArrayList<SJmoWwn> selectedWwnList = new ArrayList<SJmoWwn>(selectedTable.getAllRowData().size());
        // All rows of the selected table feed the two already-selected checks below.
        for (Object selectedRowData : selectedTable.getAllRowData()) {
            SJctrAddHostsTableKey selectedAddHostsData= (SJctrAddHostsTableKey)selectedRowData;
            SJmoWwn wwnList = selectedAddHostsData.getWwnInfo();
            selectedWwnList.add(wwnList);
        }

        // エラー情報を格納するリストの初期化
        ArrayList<SJctrError> errlist = new ArrayList<SJctrError>(addHostsKey.size());
        // テーブル データモデルの要素数分登録
        for (int errpos=0; errpos < addHostsKey.size(); errpos++) {
            SJctrError oneError = new SJctrError(0, 0, 0);
            errlist.add(oneError);
        }

        /*****************************************************************
         * WWN(wwn-byte)同じ物は登録できない                             *
         * （各ﾎｽﾄｸﾞﾙｰﾌﾟ単位ではないからこのチェックのみでﾁｪｯｸ完了）　 *
         *****************************************************************/
        if (bErrAddFlg) {
            // Four blocking checks run in turn, each only if all before it passed: WWNs from
            // getUsedWwn, WWNs already selected, nicknames from getUsedNickname, nicknames already
            // selected. A failure clears bErrAddFlg, which later stops every row from moving.
            ArrayList<String> blockWwnList = new ArrayList<String>(availableTable.getUsedWwn().size());
            blockWwnList.addAll(availableTable.getUsedWwn());
            // Wwnの同じ物がないかをﾁｪｯｸ
            if (!SJctrModelDataCheck.checkContainsWwn(availableWwnList, blockWwnList,errlist)) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "addAction" , "Try to add WWN is already used in this port!!");
                bErrAddFlg = false;
            }
        }
        /*****************************************************************
         * Selected Wwnに含まれている物は登録できない               　    *
         *****************************************************************/
        if (bErrAddFlg) {
            ArrayList<String> alreadySelectWwnList = new ArrayList<String>(selectedWwnList.size());
            for (SJmoWwn wwn : selectedWwnList) {
                // Selected WWNs become display strings through toWWNDisplay because
                // checkContainsWwn takes a list of strings.
                alreadySelectWwnList.add(SJctrComUtility.toWWNDisplay(wwn));
            }
            // Wwnの同じ物がないかをﾁｪｯｸ
            if (!SJctrModelDataCheck.checkContainsWwn(availableWwnList, alreadySelectWwnList,errlist)) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "addAction" , "Try to add WWN is already selected!!");
                bErrAddFlg = false;
            }
        }


        /*****************************************************************
         * (キー)Wwn NickName同じ物は登録できない                       *
         *****************************************************************/
        if (bErrAddFlg) {
            ArrayList<String> blockNicknameList = new ArrayList<String>(availableTable.getUsedNickname().size());
            blockNicknameList.addAll(availableTable.getUsedNickname());
            // Wwnの同じ物がないかをﾁｪｯｸ
            if (!SJctrModelDataCheck.checkContainsWwnNickname(availableWwnList, blockNicknameList,errlist)) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "addAction" , "Try to add WWN-Nickname is already used in this port!!");
                bErrAddFlg = false;
            }
        }
        /*****************************************************************
         * Selected Wwnに含まれているNicknameは登録できない             *
         *****************************************************************/
        if (bErrAddFlg) {
            ArrayList<String> alreadySelectNicknameList = new ArrayList<String>(selectedWwnList.size());
            for (SJmoWwn wwn : selectedWwnList) {
                // Nicknames go into the comparison list as stored, without conversion.
                alreadySelectNicknameList.add(wwn.getStrWWNNickName());
            }
            // Wwnの同じ物がないかをﾁｪｯｸ
            if (!SJctrModelDataCheck.checkContainsWwnNickname(availableWwnList, alreadySelectNicknameList,errlist)) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "addAction" , "Try to add WWN-Nickname is already selected!!");
                bErrAddFlg = false;
            }
        }

        /*****************************************************************
         * (キー)Wwnli重複登録     　                                   *
         *****************************************************************/
        // model data check（Wwn)
        if (bErrAddFlg && SJctrModelDataCheck.isSameHBAWWN((List) addHostsKey, errlist)) {
           // A duplicate among the rows being added only logs here; bErrAddFlg keeps its value, so
           // any row marking reaches the user only through errlist.
           SJctrLogUty.warn(this.getClass().getSimpleName(), "addAction" , "Try to add WWN(wwn-byte) is overlapped in this operation!!");
        }
        /*****************************************************************
         * (キー)Wwn-nicknameの重複登録                 　               *
         *****************************************************************/
        // model data check（Wwn-nickname)
        if (bErrAddFlg && SJctrModelDataCheck.isSameNickname((List) addHostsKey, errlist)) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "addAction" , "Try to add WWN(nickname) is overlapped in this operation!!");
        }

        // Splits the rows by errlist: zero-code rows become candidates to move, the rest become
        // error columns for the dialog.
        List list = new ArrayList(addHostsKey.size());
        List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(addHostsKey.size());
        // 登録されたエラー情報を全てチェック
        for (int errpos=0; errpos < addHostsKey.size(); errpos++) {
            SJctrError errElement = errlist.get(errpos);
            // ｴﾗｰのない物を抜き出す
            if (errElement.getError() == 0) {
                list.add(addHostsKey.get(errpos));
            }else {
                // ｴﾗｰｶﾗﾑﾃﾞｰﾀを作成
                SJctrAddHostsTableKey errKey = (SJctrAddHostsTableKey) addHostsKey.get(errpos);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey, errElement);
                errColumnList.add(errColumn);
            }
        }

        // check when the account of wwn is larger than PORT_WWN_MAX.
        if (bErrAddFlg) {
            // The count uses only error-free rows plus everything already selected; exceeding the
            // per-port limit throws before any row moves.
            int addRowCount = list.size();
            int selectCount = selectedTable.getAllRowData().size();
            if (isOverWwnMax(addRowCount, selectCount)) {
                // メッセージ表示
                SJctrLogUty.warn(this.getClass().getSimpleName(), "addAction",
                "No more wwns can be registered in the port.");
                SJctrError err = new SJctrError(
                        10,
                        22,
                        ADDHOST_ERR6);
                // 復元できないExceptionを発生させる
                SJcException exp = err.createException();
                throw exp;
            }
        }

        // 正常データがあり、登録に入る場合
        if (list.size() > 0 && bErrAddFlg) {
            // 左LU表から選択部分を削除
            availableTable.removeRowData(list);
            // 列の追加(上に追加する)
            selectedTable.addRowDataTop(list);

            // Rows move only when no blocking check failed. Example: three rows where row 1 reuses
            // a WWN from getUsedWwn clear bErrAddFlg, so none of the three moves even if rows 0
            // and 2 are clean.
            List<?> selectedTableData = selectedTable.getAllRowData();
            putCache(KEY_SELECTED_ADD_WWN, selectedTableData);
        }

        // 失敗データがある場合
        if (errColumnList.size() != 0) {
            SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
            SJctrErrorDataController errDc = (SJctrErrorDataController) this.getOwner().getDataController(rel);
            // エラーダイアログ パラメタ設定
            errDc.setParameter(availableTable, errColumnList);
            // 呼び出し元のデータを全て変更中にする（エラーダイアログは、成功値も含め表示するため）
            availableTable.setDirty();
            selectedTable.setDirty();
            // 代表エラーの取得
            SJctrError errInfo = errDc.getRepresentativeError(errColumnList);
            SJcException exp = errInfo.createException();
            exp.setErrDisp(rel);
            throw exp;
        }

    }


    /**
     * Check if each port has enough capacity to exceed WWN num limit .<br>
     * @param addRowCount
     * @param selectCount
     * @return
     */
    private boolean isOverWwnMax(int addRowCount, int selectCount) {
        boolean ret = false;
        List<SJctrPortHostGroupTableKey> targetPortHgList = (List<SJctrPortHostGroupTableKey>)getCache(KEY_CLASS_PORTHGINDEX);
        // Without the port host groups cached by checkEquipPortHG, the add is treated as over the
        // limit.
        if (targetPortHgList == null) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "isOverWwnMax" , "KEY_CLASS_PORTHGINDEX Not Found in the Cache.");
            return true;
        }

        List<SJmoPortHostGroupInfo> cachePortHgList
            = (List<SJmoPortHostGroupInfo>) getCache( KEY_CLASS_MPORTHG);

        // For each target, sums the WWNs of all host groups on its port in the cached data and
        // adds the pending rows; the first port over PORT_WWN_MAX ends the loop with true.
        for (SJctrPortHostGroupTableKey portHg : targetPortHgList) {
            // get target port hostgroup info
            int searchRet = Collections.binarySearch(cachePortHgList, portHg.getPortHostGroupInfo());
            // If not found, skip to the next.
            if (searchRet < 0) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "isOverWwnMax",
                "Skipped Port#= " + portHg.getPortHostGroupInfo().getSPort());
                continue;
            }

            // get target port  info (cached info)
            SJmoPortHostGroupInfo hostGrp = cachePortHgList.get(searchRet);
            int portWwnSum = 0;
            // get present wwns belong to the port (maybe more than one hos)
            for (SJmoHostGroupInfo oneHostGrp
                    : (ArrayList<SJmoHostGroupInfo>)hostGrp.getAlPortHostGroup()) {
                portWwnSum += oneHostGrp.getAlHostGroupWwn().size();
            }

            // Example: host groups holding 10 and 5 WWNs, 3 rows to add and 2 already selected
            // give 20, over the limit only if PORT_WWN_MAX is below 20. Pending rows count fully
            // against each port, matching replaceConfirmPortHgInfo, which appends every added WWN
            // to every target host group.
            int afterWwnConnt = portWwnSum + addRowCount + selectCount;
            // if already over MAX, return the error.
            if (afterWwnConnt > SJctrPortUtility.PORT_WWN_MAX) {
                ret = true;
                SJctrLogUty.warn(this.getClass().getSimpleName(), "isOverWwnMax",
                        "Now Registered Port Wwn Count = " + portWwnSum
                        + ", Try to Add Wwn Count = " + addRowCount
                        + " (Port#=" + hostGrp.getSPort() + ")");
                break;
            }

        }

        return ret;
    }

    /**
     * 右のテーブルから選択した要素の削除を行います。
     */
    private void removeAction() {

        SJctrTableDataModel avaliableTable = (SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE_AVAILABLE);
        SJctrTableDataModel selectedTable = (SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE_SELECTED);

        // Removed rows go back to the top of the available table with no checks, and the cache is
        // refreshed with what remains selected, so checkEndData sees the current selection.
        List<?> list = selectedTable.removeSelectedRowData();
        avaliableTable.addRowDataTop(list);

        List<?> selectedTableData = selectedTable.getAllRowData();
        putCache(KEY_SELECTED_ADD_WWN, selectedTableData);
    }

    /*****************************************************************
     * Dialog1                                                       *
     * click Add New host action                                        *
     ******************************************************************/
    private void enterAddNewHostAction() {
        SJctrAvailableHostsTableModel availableTable = (SJctrAvailableHostsTableModel) getDataObjectModel(KEY_TABLE_AVAILABLE);

        // add target 取得
        List<?> addList = availableTable.getSelectedRowData();
        // Only the currently selected available rows are passed in as input WWNs.
        ArrayList<SJmoWwn> selectWwnList = new ArrayList<SJmoWwn>(addList.size());
        for (Object rowObj : addList) {
            SJctrAddHostsTableKey rowKey = (SJctrAddHostsTableKey)rowObj;
            selectWwnList.add( rowKey.getWwnInfo());
        }
        Map<String, List<?>> map = new HashMap<String, List<?>>();
        // Add Host Dialog 画面に渡すためのデータを設定
        map.put("KEY_WWN_DIALOG_IN", selectWwnList);
        // The field itself goes into the map, not a copy, so the dialog receives the same list
        // instance; in the shown code the field is assigned only in exitAddNewHostAction, so it
        // can still be null here.
        map.put("KEY_AVAILABLE_WWN", availableWwnList);
        // The block lists are new copies, so changes to them don't reach the table's used-WWN and
        // used-nickname collections.
        List<String> blockWwnList = new ArrayList<String>(availableTable.getUsedWwn().size());
        blockWwnList.addAll(availableTable.getUsedWwn());
        map.put("KEY_BLOCK_WWNSTRING", blockWwnList);
        List<String> blockNicknameList = new ArrayList<String>(availableTable.getUsedNickname().size());
        blockNicknameList.addAll(availableTable.getUsedNickname());
        map.put("KEY_BLOCK_NICKNAME", blockNicknameList);

        // ダイアログ起動
       SJctrRelatedDispDataObject relatedObj = this.createDialog(SJctrAddNewHostsDialogDC.class, map);
       // The dialog is registered for display; its result arrives later through the EXIT listener.
       this.addUpdateDisp(relatedObj);
   }

    /*****************************************************************
     * Dialog1                                                       *
     * click Add New host action  CloseDialog when clicking OK Button      *
     ******************************************************************/
    private void exitAddNewHostAction(Map<String, List<?>> carryMap) {
        SJctrAvailableHostsTableModel avaliableTable = (SJctrAvailableHostsTableModel) this.getDataObjectModel(KEY_TABLE_AVAILABLE);
        // 追加対象の取り出し
        List<?> carryWwnList = carryMap.get("KEY_WWN_DIALOG_OUT");
        // A missing or empty result list only logs and returns, leaving both tables unchanged.
        if (carryWwnList == null || carryWwnList.size() == 0) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "exitAddNewHostAction" , "KEY_WWN_DIALOG_OUT Not Found!!");
            return;
        }
        // Only the first WWN in the result is added.
        SJmoWwn newWwn = (SJmoWwn)carryWwnList.get(0);
        // The new row is paired with newly constructed port host group and host group objects
        // rather than cached ones.
        SJmoPortHostGroupInfo newPtHgInfo = new SJmoPortHostGroupInfo();
        SJmoHostGroupInfo newHgInfo = new SJmoHostGroupInfo();

        SJctrAddHostsTableKey hostKey = new SJctrAddHostsTableKey(newPtHgInfo, newHgInfo, newWwn, true);
        List<SJctrAddHostsTableKey> addList = new ArrayList<SJctrAddHostsTableKey>(1);
        addList.add(hostKey);
        // Model へ登録（再描画イベントで取り込まれる）
        avaliableTable.addRowDataTop(addList);
        // Model(timer) 用のデータとしても追加
        if (availableWwnList == null) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "exitAddNewHostAction" , "Available Table Key Not Found!! --> remake Available Table Key List.");
            availableWwnList = new ArrayList<SJmoWwn>();
        }
        availableWwnList.add(newWwn);
        avaliableTable.setDirty();

    }


    /**
     * Creates SJctrAddHostsConfirmData based on the user selections.<br>
     * @param targetPortHgList
     * @param addHostList
     * @return
     */
    SJctrAddHostsConfirmData createConfirmData(List<SJctrPortHostGroupTableKey> targetPortHgList,
            List<SJctrAddHostsTableKey> addHostList) {
        // Get Port number
        TreeSet<SJmoPortIndex> portSet = new TreeSet<SJmoPortIndex>();
        // The TreeSet drops repeated ports and sorts them, so each port appears once in
        // targetPortList.
        for (SJctrPortHostGroupTableKey  key : targetPortHgList) {
            portSet.add(key.getPortHostGroupInfo());
        }
        ArrayList<SJmoPortIndex> targetPortList = new ArrayList<SJmoPortIndex>(portSet);
        // Create SJmoPortAttributeinfo List
        List portAttributeList = getCache(KEY_CLASS_MPORTATTR);
        List<SJmoPortAttributeInfo> confirmPortAttrList = SJctrReplaceDataForConfirm.getConfirmPortAttrInfo(
                targetPortList,
                portAttributeList);

        // Create SJmoPortdetail List
        List portDetailList = getCache(KEY_CLASS_MPORTDETL);
        List<SJmoPortDetail> confirmPortDetailList = SJctrReplaceDataForConfirm.getConfirmPortDetail(
                targetPortList, portDetailList);

        // Create SJmoPortHostGroupInfo (added user input = host wwn added)
        List<SJmoPortHostGroupInfo> confirmPortHgList = replaceConfirmPortHgInfo(targetPortHgList, addHostList);

        // replace target list to create ahead
        List<SJctrPortHostGroupTableKey> newTargetList = SJctrReplaceDataForConfirm.replaceConfirmTargetList(
                targetPortHgList, confirmPortHgList);

        // make SJctrAddHostsConfirmData
        SJctrAddHostsConfirmData confirmData = new SJctrAddHostsConfirmData();
        confirmData.setPortAttributeList(confirmPortAttrList);
        confirmData.setPortDetailList(confirmPortDetailList);
        confirmData.setPortHgList(confirmPortHgList);
        confirmData.setAddHostsInfo(addHostList);
        confirmData.setTargetPortHgList(newTargetList);

        // Cached as a one-element list under KEY_CLASS_CONFIRM_DATA; the same object is also
        // returned.
        List<SJctrAddHostsConfirmData> confirmDataList
             = new ArrayList<SJctrAddHostsConfirmData>();
        confirmDataList.add(confirmData);
        // set list to cache
        putCache(KEY_CLASS_CONFIRM_DATA, confirmDataList);
        return confirmData;
    }

    /**
     * createNewPortHgInfo
     *
     * @param portHg vo
     *
     * @return vo
     */
    public SJmoPortHostGroupInfo createNewPortHgInfo(
            SJmoPortHostGroupInfo portHg) throws CloneNotSupportedException {

        // Copies only the port number and the host group list; each host group goes through
        // createHostGroupInfo, so later edits to the copy's host groups or WWN lists don't reach
        // portHg.
        SJmoPortHostGroupInfo createPortHg = null;

        createPortHg = new SJmoPortHostGroupInfo();

        createPortHg.setSPort(portHg.getSPort());
        ArrayList alPortHostGroup = new ArrayList();
        for (Object hgObj : portHg.getAlPortHostGroup()) {
            SJmoHostGroupInfo hg = (SJmoHostGroupInfo) hgObj;
            SJmoHostGroupInfo newHg = createHostGroupInfo(hg);
            alPortHostGroup.add(newHg);
        }
        createPortHg.setAlPortHostGroup(alPortHostGroup);

        return createPortHg;
    }

    /**
     * createHostGroupInfo
     *
     * @param hostGroupInfo Information
     *
     * @return result vo
     *
     * @exception CloneNotSupportedException
     */
    public SJmoHostGroupInfo createHostGroupInfo(
            SJmoHostGroupInfo hostGroupInfo) throws CloneNotSupportedException {

        // The cloned host group gets a new list of cloned WWNs, so appending to it leaves
        // hostGroupInfo's list unchanged; a null WWN list would throw at wwnList.size().
        SJmoHostGroupInfo result = (SJmoHostGroupInfo) hostGroupInfo.clone();
        ArrayList<SJmoWwn> wwnList = hostGroupInfo.getAlHostGroupWwn();
        ArrayList<SJmoWwn> resultWwnList = new ArrayList<SJmoWwn>(wwnList.size());
        for (SJmoWwn wwn : wwnList) {
            SJmoWwn resultWwn = (SJmoWwn) wwn.clone();
            resultWwnList.add(resultWwn);
        }
        result.setAlHostGroupWwn(resultWwnList);

        return result;
    }


    /**
     * Creates SJmoPortHostGroupInfo List.<br>
     * @param targetPortHgList
     * @param addHostList
     * @return
     */
    private List<SJmoPortHostGroupInfo> replaceConfirmPortHgInfo(List<SJctrPortHostGroupTableKey> targetPortHgList,
            List<SJctrAddHostsTableKey> addHostList) {
        List portHgList = getCache(KEY_CLASS_MPORTHG);
        // keyed by port
        TreeMap<String, SJmoPortHostGroupInfo> confirmPortHgMap = new TreeMap<String, SJmoPortHostGroupInfo>();
        for (SJctrPortHostGroupTableKey ptHgKey : targetPortHgList) {
            // The cached list must be sorted for binarySearch; targets not found are logged and
            // left out of the result.
            int searchResult = Collections.binarySearch(portHgList, ptHgKey.getPortHostGroupInfo());
            if (searchResult < 0 ) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "exitAddNewHostAction" , "SJmoPortHostGroupInfo not found.");
                continue;
            }
            SJmoPortHostGroupInfo portHg = (SJmoPortHostGroupInfo)portHgList.get(searchResult);
            SJmoPortHostGroupInfo createPortHg = null;
            // Copies are keyed by the toString of the target's port host group info, so a later
            // row with the same key extends the copy made for the earlier row instead of cloning
            // again.
            if (confirmPortHgMap.containsKey(ptHgKey.getPortHostGroupInfo().toString())) {
                createPortHg = confirmPortHgMap.get(ptHgKey.getPortHostGroupInfo().toString());
            }else {
                // A failed clone skips that row; it is logged and no copy is stored for it.
                try {
                    createPortHg = createNewPortHgInfo(portHg);
                } catch (CloneNotSupportedException e) {
                    this.getLogUty().putlog("createConfirmData", "SJmoPortHostGroupInfo clone fail", e, 30000);
                    continue;
                }

            }
            // Search hostgroup info
            ArrayList<SJmoHostGroupInfo> hgArray = createPortHg.getAlPortHostGroup();
            SJmoHostGroupInfo createTargetHg = null;
            for (SJmoHostGroupInfo oneModelHg : hgArray) {
                // Matches the host group by its number within the copied port; if none matches,
                // the row is logged and skipped without being put into the map at that point.
                if (oneModelHg.getSHostGroup() == ptHgKey.getHostGroupInfo().getSHostGroup()) {
                    createTargetHg = oneModelHg;
                    break;
                }
            }
            if (createTargetHg == null) {
                this.getLogUty().putlog("createConfirmData", "SJmoHostGroupInfo not found.", null, 20000);
                continue;
            }
            // 追加のHg情報を作成
            for (SJctrAddHostsTableKey addHostData : addHostList) {
                // Each added host gets a new SJmoWwn holding only the WWN bytes and nickname, so
                // every target host group receives its own instances.
                SJmoWwn wwnInfo = new SJmoWwn();
                wwnInfo.setByWWN(addHostData.getWwnInfo().getByWWN());
                wwnInfo.setStrWWNNickName(addHostData.getWwnInfo().getStrWWNNickName());
                createTargetHg.getAlHostGroupWwn().add(wwnInfo);
            }

            confirmPortHgMap.put(ptHgKey.getPortHostGroupInfo().toString(), createPortHg);
        }
        // The result follows the map's ascending order of key strings, not the order of
        // targetPortHgList.
        List<SJmoPortHostGroupInfo> confirmPortHgList = new ArrayList<SJmoPortHostGroupInfo>();
        confirmPortHgList.addAll(confirmPortHgMap.values());
        return confirmPortHgList;
    }
}
