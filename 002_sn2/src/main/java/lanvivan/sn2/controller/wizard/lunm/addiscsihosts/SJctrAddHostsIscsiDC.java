/*
 * Drives a wizard screen that attaches iSCSI names to the iSCSI targets picked in the parent
 * screen, using cached port, target, name, port-detail and resource-group data. checkConstructData
 * validates the parent's selection against that cache, and on success stores the matched target
 * keys under KEY_CLASS_PORTITINDEX and the name list in cachePortiscsiNameList, which later steps
 * read. Add and Remove buttons move rows between the Available and Selected tables, and Add first
 * runs duplicate and per-port limit checks. Each move rewrites KEY_SELECTED_ADD_ISCSINAME, which
 * checkEndData requires to be non-empty. A child dialog can add brand-new names to the Available
 * table, and createConfirmData packages everything for the confirm step.
 */
package lanvivan.sn2.controller.wizard.lunm.addiscsihosts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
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
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrReplaceDataForConfirm;
import lanvivan.sn2.controller.wizard.lunm.comdialog.SJctrAddNewIscsiHostsDialogDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * 画面コントローラ：Add Hosts(iSCSI iSCSI Name追加)<br>
 * <br>
 */
public class SJctrAddHostsIscsiDC extends SJctrWizardDataController {

    /** この画面のID */
    private static final int DISP_ID = 17826369;

    /** Avaliableテーブル */
    public static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";

    /** Selectedテーブル */
    public static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";

    /** Addボタン */
    public static final String  KEY_ADD = "COM_ADD";

    /** Removeボタン */
    public static final String  KEY_REMOVE = "COM_REMOVE";

    /** Footer */
    public static final String  KEY_FOOTER = "COM_FOOTER";

    /***** Notify Message定義
     *******************************/
    public enum NOTIFY_ADD_HOSTS implements SJctrNotifyState {
        /**
         * Add New Hostボタンからメッセージ
         */
        ADD_NEW_HOST;
    }

    /**
     * (Cache)Port Attribute情報リスト
     */
    public static final Class KEY_CLASS_MPORTATTR = SJmoGetPortAttributeInfo.class;
    
    /**
     * (Cache)Portに割り当てられたiSCSI Target情報リスト
     */
    public static final Class KEY_CLASS_MPORTIT = SJmoGetPortIscsiTargetInfo.class;

    /**
     * (Cache)HostGroupに割り当てられたiSCSI Name情報リスト
     */
    public static final Class KEY_CLASS_MPORTISCSINAME = SJmoGetPortIscsiNameInfo.class;

    /**
     * (Cache)Port情報リスト(セキュリティ警告メッセージ用)
     */
    public static final Class KEY_CLASS_MPORTDETL = SJmoGetPortDetail.class;
    
    /**
     * (Cache)選択されたRSG情報リスト(Access Control セット値用)
     */
    public static final Class KEY_CLASS_RSG = SJmoGetRSGgetAllRsgs.class;

    /**
     * (Cache)Port/iSCSI&LDEV選択情報リスト
     */
    public static final Class KEY_CLASS_PORTITTABLEKEY = SJctrPortHostGroupTableKey.class;

    /**
     * (Cache)Port/HostGroup選択インデクス情報リスト<br>
     */
    public static final String KEY_CLASS_PORTITINDEX = "KEY_CLASS_PORTITINDEX";

    /**
     * (Cache)Selectedテーブルに追加されたIscsi Name情報リスト
     */
    public static final String KEY_SELECTED_ADD_ISCSINAME = "KEY_SELECTED_ADD_ISCSINAME";

    /** (Cache)Confirmに渡すホストグループ情報 */
    public static final String KEY_CLASS_CONFIRM_DATA = "SJctrAddHostsIscsiConfirmData";

    /** Title */
    public static final String TITLE = "DISP_DI3S_TITLE";

    /** Avaliableテーブル/Selectedテーブルの列情報 */
    public static final String KEY_TABLE = "COM_TABLE";

    /**
     * (Cache)利用可能Iscsi Name情報リスト
     */
    List<SJmoIscsiName> availableIscsiNameList;

    /** エラーメッセージ */
    public static int ADDHOST_ERR1 = 107001;

    /** エラーメッセージ */
    public static int ADDHOST_ERR2 = 106501;

    /** エラーメッセージ */
    public static int ADDHOST_ERR3 = 107001;

    /** エラーメッセージ */
    public static int ADDHOST_ERR4 = 205140;

    /** エラーメッセージ */
    public static int ADDHOST_ERR5 = 105026;

    /** エラーメッセージ */
    public static int ADDHOST_ERR6 = 205141;

    /** エラーメッセージ */
    public static int ADDHOST_ERR7 = 105297;

    /** エラーメッセージ */
    public static int ADDHOST_ERR8 = 107002;

    /** Cache:iSCSI Name情報リスト */
    private List<SJmoPortIscsiNameInfo> cachePortiscsiNameList = Collections.emptyList();
    

    /**
     * コンストラクタ
     *
     * @throws SJcException 例外
     */
    public SJctrAddHostsIscsiDC() throws SJcException {
        // The screen ID goes to the superclass before any model or listener is registered on this
        // instance.
        super(DISP_ID);

        // The table and button models must be registered under their keys here, because addAction,
        // removeAction and the dialog handlers look them up by key and cast them to concrete table
        // types.
        initDataModel();
        // Registers the handlers for the Add New Host notification and for the dialog exit
        // message, which together run the child-dialog round trip.
        initListener();
    }

    /**
     * 表示で利用するデータモデルを作成・登録する。
     */
    private void initDataModel() {

        // The Available table model's concrete type is relied on later, because addAction and the
        // dialog handlers cast it back to reach getUsedIscsiName and getUsedNickname.
        addDataObjectModel(KEY_TABLE_AVAILABLE, //
             new SJctrAvailableHostsIscsiTableModel());
        // The Selected table holds rows already moved over, and its full row list is what gets
        // cached under KEY_SELECTED_ADD_ISCSINAME.
        addDataObjectModel(KEY_TABLE_SELECTED, //
             new SJctrSelectedHostsIscsiTableModel());

        // An anonymous subclass with an instance initializer marks the button receive-only and
        // wires its selection event, so a press on the Add button runs addAction synchronously.
        SJctrButtonDataModel add = new SJctrButtonDataModel() {
            {
                setReceiveOnly();
                // Any selection event on this model triggers the handler, and the event contents
                // are ignored.
                addItemSelectListener(new SJctrItemSelectListener() {

                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> event) {
                        addAction();
                    }

                });
            }
        };
        addDataObjectModel(KEY_ADD, add);

        // Same wiring as the Add button, except that a press runs removeAction.
        SJctrButtonDataModel remove = new SJctrButtonDataModel() {
            {
                setReceiveOnly();
                addItemSelectListener(new SJctrItemSelectListener() {

                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> event) {
                        removeAction();
                    }

                });
            }
        };
        addDataObjectModel(KEY_REMOVE, remove);

        // The footer model is registered under KEY_FOOTER, and nothing else in this class reads
        // it.
        addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
    }

    /**
     * 画面開始条件チェック
     */
    @Override
    public boolean checkStartData() {
        // The method either returns true or throws, so the false assignment below is never seen by
        // a caller.
        boolean bRet = true;

        // 親画面が所持するデータを取得
        SJctrWizardWindowDC wizard = getWizardWindow();

        // 選択必須情報存在チェック
        List<?> targetList = wizard.getCache(KEY_CLASS_PORTITTABLEKEY);
        // Reads the parent wizard window's cache rather than this controller's own, and treats a
        // null or empty selection the same way, throwing an exception built from ADDHOST_ERR1.
        if ((targetList == null) || (targetList.size() == 0)) {
            bRet = false;

            // エラーを通知
            SJctrError err = new SJctrError(10, 22,
                ADDHOST_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }

        return bRet;
    }

    /**
     * 親から受け取ったデータの整合性チェック
     */
    @Override
    public boolean checkConstructData() {
        boolean ret = true;

        // iSCSI Name情報リスト(存在チェック用)
        cachePortiscsiNameList = (List<SJmoPortIscsiNameInfo>) getCache(KEY_CLASS_MPORTISCSINAME);
        // The name list is kept in a field because isOverIscsiNameMax binary-searches it later,
        // and a missing cache entry aborts construction with ADDHOST_ERR8.
        if (cachePortiscsiNameList == null) {
            SJctrError err = new SJctrError(10, 22,
                ADDHOST_ERR8);
            SJcException exp = err.createException();
            throw exp;
        }

        // (cache)HostGroup-Byte選択リスト取得
        List<SJctrPortHostGroupTableKey> targetList = (List<SJctrPortHostGroupTableKey>) getCache(KEY_CLASS_PORTITTABLEKEY);
        // One zero-initialised error per selected target row, index-aligned with targetList, so
        // each check can mark the row it rejects by position.
        ArrayList<SJctrError> errlist = new ArrayList<SJctrError>(targetList.size());
        for (int errpos = 0; errpos < targetList.size(); errpos++) {
            SJctrError oneError = new SJctrError(0, 0, 0);
            errlist.add(oneError);
        }

        // 存在チェック
        ret = checkEquipPort(targetList,errlist);
        // The checks run in a fixed order and each later one runs only while every earlier one has
        // passed. checkEquipPortIt also writes KEY_CLASS_PORTITINDEX on success, so the add-limit
        // check depends on this path having passed.
        if (ret) {
            ret = checkEquipPortIt(targetList,errlist);
        }

        // Port Attribute チェック
        if (ret) {
            ret = checkPortAttribute(targetList,errlist);
        }

        // Resource Group Port Pair チェック(ResourceGroupペア選択されていたらiSCSI Targetもペア選択されている)
        if (ret) {
            ret = checkRsgPortIt(targetList,errlist);
        }

        // On any failure, the rows whose error code is still nonzero are paired with their target
        // row and shown in an error dialog bound to the parent screen's table.
        if (ret == false) {
            // 親画面のテーブルを取得
            SJctrDataController parentDC = getWizardWindow().getParentDC();
            SJctrTableDataModel parentTbl = (SJctrTableDataModel) parentDC.getDataObjectModel(KEY_TABLE);

            // エラーのある選択行数分のRowデータ作る個数を最適化
            List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(targetList.size());
            // Only marked rows are kept. For example, with three targets where only index 1
            // failed, errColumnList holds a single entry for targetList.get(1).
            for (int errpos = 0; errpos < targetList.size(); errpos++) {
                // エラーカラム情報作成
                SJctrError oneError = errlist.get(errpos);
                if (oneError.getError() != 0) {
                    SJctrErrorColumnData oneErrorColumn = new SJctrErrorColumnData(targetList.get(errpos), oneError);
                    errColumnList.add(oneErrorColumn);
                }
            }

            // 除外エラーがあったら先にダイアログを出力
            SJctrError errInfo = errColumnList.get(0).getError();
            // The first marked row's error becomes the exception's representative error, and the
            // dialog is created before the exception so it can be attached with setErrDisp.
            SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, //
                 null);
            SJctrErrorDataController errDc = (SJctrErrorDataController) getOwner().getDataController(rel);
            // The parent's table model is passed so the error dialog can relate each error column
            // to a row of that table.
            errDc.setParameter(parentTbl, errColumnList);

            // 例外設定
            SJcException exp = errInfo.createException();
            // Attaching the dialog to the exception lets the exception's handler display the
            // per-row errors along with the representative error.
            exp.setErrDisp(rel);

            throw exp;
        }

        return ret;
    }


    /**
     * 模値取得条件取得<br>
     * 
     * @return 取得要求情報
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Extends the superclass request set with five unfiltered, unranged requests. Their kind
        // classes are the same classes used as cache keys (KEY_CLASS_MPORTATTR, MPORTIT,
        // MPORTISCSINAME, MPORTDETL, RSG).
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // Port Attribute情報取得要求
        SJmoGetKind_IF kind = new SJmoGetPortAttributeInfo();
        // A null range and an empty filter list are passed, so no range or filter terms are set
        // for this request, and the same pattern repeats for the four requests below.
        SJmoGetRange_IF range = null; // 取得範囲
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        
        // 選択Portに割り当てられたiSCSI Target情報リスト要求
        SJmoGetKind_IF kind1 = new SJmoGetPortIscsiTargetInfo();
        SJmoGetRange_IF range1 = null; // 取得範囲
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
        set.add(new SJctrGetDirectWrapper(direct1));

        // iSCSI Name情報リスト要求
        SJmoGetKind_IF kind2 = new SJmoGetPortIscsiNameInfo();
        SJmoGetRange_IF range2 = null; // 取得範囲
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
        set.add(new SJctrGetDirectWrapper(direct2));

        // 選択Port情報リスト取得(セキュリティ警告メッセージ用)
        SJmoGetKind_IF kind3 = new SJmoGetPortDetail();
        SJmoGetRange_IF range3 = null; // 取得範囲
        ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
        set.add(new SJctrGetDirectWrapper(direct3));

        // 選択RSG情報リスト取得(Access Control セット値用)
        SJmoGetKind_IF kind4 = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF range4 = null; // 取得範囲
        ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
        set.add(new SJctrGetDirectWrapper(direct4));

        // The returned set is the one obtained from super.getModelDirect with these five wrappers
        // added to it.
        return set;
    }

    /**
     * 終了条件チェック
     * 
     * @return true:処理を実施する。false:処理を実施しない
     */
    @Override
    public boolean checkEndData() {
        // The method returns true or throws, so callers only ever see true.
        boolean ret = true;

        // 追加iSCSI Nameリスト
        List<?> addHostList = (List<?>) getCache(KEY_SELECTED_ADD_ISCSINAME);
        // Selection is mandatory. After removeAction empties the Selected table the cached list is
        // empty rather than null, and either case throws ADDHOST_ERR5.
        if ((addHostList == null) || (addHostList.size() == 0)) {
            ret = false;

            // エラーを通知
            SJctrError err = new SJctrError(10, 22,
                ADDHOST_ERR5);
            SJcException exp = err.createException();
            throw exp;
        }
        
        // セキュリティ警告メッセージ
        List portDetailList = getCache(KEY_CLASS_MPORTDETL);  // Port Detail情報群
        // This reads the target keys that checkEquipPortIt cached, so it relies on
        // checkConstructData having succeeded earlier. Without that, the port utility receives
        // null here.
        List<SJctrPortHostGroupTableKey> targetIt = (List<SJctrPortHostGroupTableKey>) getCache(KEY_CLASS_PORTITINDEX);
        SJctrComUtility comUtil = getComUtility();
        SJctrPortUtility portUtil = comUtil.getPortUtility();
        // The port utility receives this controller so it can raise the iSCSI port security
        // message in this screen's context.
        portUtil.checkIscsiPortSecurityMsg(portDetailList,targetIt,this);
        

        return ret;
    }

    /**
     * Listenerを組み込みます。
     */
    private void initListener() {
        // The Add New Host notification opens the child dialog, and its event payload is not
        // inspected.
        addMessageEventListener(NOTIFY_ADD_HOSTS.ADD_NEW_HOST, new SJctrMessageEventListener() {

            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                enterAddNewHostAction();
            }
        });

        // Dialog exit messages are acted on only when their payload is a Map. The unchecked cast
        // assumes it maps String keys to lists, as exitAddNewHostAction expects.
        addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {

            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                Object notifyObj = event.getNofifyObject();
                if (notifyObj instanceof Map<?, ?>) {
                    Map<String, List<?>> map = (Map<String, List<?>>) notifyObj;
                    exitAddNewHostAction(map);
                }
            }

        });
    }

    /*---------------------------------------------------------------------
     * SJctrDataController abstract methods
     *---------------------------------------------------------------------*/

    /**
     * 画面名取得<br>
     * <br>
     * 
     * @return 画面名称
     */
    @Override
    public String getDispName() {
        // The title text is fetched through the common utility's guidance lookup, using the "LUNM"
        // group and the TITLE key.
        return getComUtility().getGuidance("LUNM", TITLE);
    }

    /*---------------------------------------------------------------------
     * Instance private methods
     *---------------------------------------------------------------------*/
    
    /**
     * 存在チェック<br>
     * (上記のチェックに加え、存在チェック)<br>
     * @param targetList
     * @param errList
     * 
     * @return チェック結果(true:正常)
     */
    private boolean checkEquipPort(List<SJctrPortHostGroupTableKey> targetList, List<SJctrError> errList) {
        // Marks each selected row whose port/target entry is absent from the cached target list
        // with ADDHOST_ERR2. If the cache itself is missing it returns false without marking any
        // row.
        boolean ret = true;

        // iSCSI Target情報群取得
        List ptIt = (List) getCache(KEY_CLASS_MPORTIT);
        // A missing target cache is only logged, and the row errors stay at zero in that case.
        if (ptIt == null) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkEquipPort",
                "SJmoGetPortiscsiTargetInfo Not Found in the Cache.");
            return false;
        }

        // ユーザ選択情報分の存在チェック
        for (int index = 0; index < targetList.size(); index++) {
            SJctrPortHostGroupTableKey onePtItKey = targetList.get(index);

            // Collections.binarySearch gives a defined result only when the cached list is sorted
            // by its elements' natural ordering. A negative result means the selected port/target
            // entry was not found.
            int searchRet = Collections.binarySearch(ptIt, onePtItKey.getPortIscsiTargetInfo());
            if (searchRet < 0) {
                ret = false;
                
                // エラーカラム情報作成
                SJctrError errElement = errList.get(index);
                // The error is written into the pre-allocated object at the same index, so errlist
                // stays aligned with targetList.
                errElement.setFunc(10);
                errElement.setModule(22);
                errElement.setError(ADDHOST_ERR2);

                SJctrLogUty.warn(this.getClass().getSimpleName(), "checkEquipPort",
                    "Not Found port#=" + onePtItKey.getPortIscsiTargetInfo().getSPort());
            }
        }
        
        return ret;
    }


    /**
     * 存在チェック(iSCSI Target)<br>
     * (上記のチェックに加え、存在チェック)<br>
     * 
     * @param targetList
     * @param errList
     * @return チェック結果(true:正常)
     */
    private boolean checkEquipPortIt(List<SJctrPortHostGroupTableKey> targetList, List<SJctrError> errList) {
        // Hands the existence check to the shared helper, which fills keyList, a list pre-sized to
        // targetList.size().
        boolean ret = true;

        // iSCSI Target情報群
        List cacheList = (List) getCache(KEY_CLASS_MPORTIT);

        // チェック用Port/HostGroup Key情報群
        ArrayList<SJctrPortHostGroupTableKey> keyList = new ArrayList<SJctrPortHostGroupTableKey>(targetList.size());

        // 存在チェック共通処理呼び出し
        ret = SJctrModelDataCheck.checkEquipPortIT(targetList, cacheList, keyList, errList);

        // 存在チェックで存在判明したPort/HostGroup Keyを保持する(最後)
        if (ret) {
            // The collected keys are cached only when every row passed. checkEndData and
            // isOverIscsiNameMax later read them under KEY_CLASS_PORTITINDEX.
            putCache(KEY_CLASS_PORTITINDEX, keyList);
        }

        return ret;
    }

    /**
     *　Resource Group Port Pairチェック<br>
     * ユーザ選択Hostグループが(RSG-Port-HG)に含まれないないと不可.<br>
     * RSG Port Pairのチェック<br>
     * @param targetList
     * @param errList
     * 
     * @return チェック結果(true:正常)
     */
    private boolean checkRsgPortIt(List<SJctrPortHostGroupTableKey> targetList, List<SJctrError> errList) {
        // Every selected target must fall inside the resource groups given by the first cached RSG
        // entry. Failing rows get ADDHOST_ERR7.
        boolean ret = true;

        // 選択されているRSG情報群を取得
        List rsgDetailList = getCache(SJmoGetRSGgetAllRsgs.class);
        // A null or empty RSG cache throws at once with ADDHOST_ERR8 instead of marking individual
        // rows.
        if ((rsgDetailList == null) || (rsgDetailList.size() == 0)) {
            // エラーを通知
            SJctrError err = new SJctrError(10, 22,
                ADDHOST_ERR8);
            SJcException exp = err.createException();
            throw exp;
        }

        // Only element 0 of the RSG cache list is used to build the resource group utility.
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(),
            (SJmoRSGgetAllRsgs) rsgDetailList.get(0));

        // A single index object is reused for every row and overwritten each iteration before it
        // is tested.
        SJmoHostGroupIndex ItIndex = new SJmoHostGroupIndex();

        // ユーザ選択情報分の存在チェック
        for (int index = 0; index < targetList.size(); index++) {
            SJctrPortHostGroupTableKey ptItTableKey = targetList.get(index);
            SJmoIscsiTargetInfo ItInfo = ptItTableKey.getIscsiTargetInfo();

            // iSCSI Target Indexを設定
            ItIndex.setSPort(ItInfo.getSPort());
            // The iSCSI target number is stored in the host-group slot of the index, so a target
            // is tested exactly as a host group would be.
            ItIndex.setSHostGroup(ItInfo.getSIscsiTarget());

            // ユーザ選択HostGroupがRSG含まれるか？
            boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(ItIndex, //
                rsgUtil);
            // A row outside the resource groups is marked, and the loop continues so every failing
            // row is reported.
            if (!rsgFlg) {
                ret = false;

                // エラーカラム情報作成
                SJctrError errElement = errList.get(index);
                errElement.setFunc(10);
                errElement.setModule(22);
                errElement.setError(ADDHOST_ERR7);
            }
        }

        return ret;
    }

    /**
     * 併存チェック<br>
     * iSCSI Targetが同じ行を複数選択することは不可。<br>
     * (上記のチェックに加え)<br>
     * 
     * @param errList
     * @param targetList
     * 
     * @return チェック結果(true:正常)
     */
    private boolean checkContainsPortIt(List<SJctrPortHostGroupTableKey> targetList, List<SJctrError> errList) {
        // Compares every unordered pair of rows once, for n·(n−1)/2 comparisons, and looks only at
        // port numbers.
        boolean ret = true;

        // 選択行数分チェック
        for (int index = 0; index < (targetList.size() - 1); index++) {
            // The inner loop starts after index, so no row is compared with itself or compared
            // twice. For rows 0 and 2 on the same port, both rows get ADDHOST_ERR4.
            for (int point = (index + 1); point < targetList.size(); point++) {
                short port1 = targetList.get(index).getPortIscsiTargetInfo().getSPort();
                short port2 = targetList.get(point).getPortIscsiTargetInfo().getSPort();

                // Port#が同じか？
                if (port1 == port2) {
                    // Both rows of a clashing pair are marked. A row that clashes with several
                    // others is simply overwritten with the same error.
                    ret = false;

                    // エラーカラム情報作成
                    SJctrError errElement1 = errList.get(index);
                    errElement1.setFunc(10);
                    errElement1.setModule(22);
                    errElement1.setError(ADDHOST_ERR4);

                    SJctrError errElement2 = errList.get(point);
                    errElement2.setFunc(10);
                    errElement2.setModule(22);
                    errElement2.setError(ADDHOST_ERR4);

                    SJctrLogUty.warn(this.getClass().getSimpleName(), "checkContainsPortIt", "Row#1 = " + index
                         + ", Row#2 = " + point + " Same Port# Selected. (Port#" + port1 + ")");
                }

            }
        }

        return ret;
    }
    
    
    /**
     * Port Attributeチェック<br>
     * @param targetList
     * @param errList
     * 
     * @return チェック結果(true:正常)
     */
    private boolean checkPortAttribute(List<SJctrPortHostGroupTableKey> targetList, List<SJctrError> errList) {
        // Passes the cached port attributes to the shared helper, which marks rows in errList and
        // returns whether all of them passed.
        boolean ret = true;
    
        // Port Attribute情報群取得
        List cacheList = (List) getCache(KEY_CLASS_MPORTATTR);
    
        // Port Attributeチェック共通処理呼び出し
        ret = SJctrModelDataCheck.checkPortAttribute(targetList, cacheList, errList);
    
        // The result is the helper's result unchanged.
        return ret;
    }

    /*---------------------------------------------------------------------
     * Listener method (Private)
     *---------------------------------------------------------------------*/

    /**
     * <<SJctrAddHostsIscsiDCの画面機能「Addボタン」処理>> <br>
     * AvaliableのiSCSI Nameリストを検索して、 <br>
     * 選択したiSCSI Nameが既に登録済みでないことを確認。<br>
     * ・iSCSI Name,iSCSI Nicknameが他Portで重複しないことを確認。<br>
     * SelectedのiSCSI Nameリストを検索して、 <br>
     * 選択したiSCSI Nameが既に選択済みでないことを確認。 
     */
    private void addAction() {
        // Once any of the first four duplicate checks fails, the flag stays false. In that case
        // later checks are skipped and no row is moved, even rows with no error.
        boolean bErrAddFlg = true;
        
        // Avaliableテーブル取得
        SJctrAvailableHostsIscsiTableModel availableTable = (SJctrAvailableHostsIscsiTableModel) //
                getDataObjectModel(KEY_TABLE_AVAILABLE);

        // Selectedテーブル取得
        SJctrSelectedHostsIscsiTableModel selectedTable = (SJctrSelectedHostsIscsiTableModel) //
                getDataObjectModel(KEY_TABLE_SELECTED);

        // 追加数分の行情報を取り出す
        List<?> addHostsKey = availableTable.getSelectedRowDataOrder();
        // This local list shadows the field of the same name and holds only the name objects of
        // the Available rows selected in this action.
        ArrayList<SJmoIscsiName> availableIscsiNameList = new ArrayList<SJmoIscsiName>(addHostsKey.size());
        for (Object availableRowData : addHostsKey) {
            SJctrAddHostsTableKey availableAddHostsData = (SJctrAddHostsTableKey) availableRowData;
            SJmoIscsiName IscsiNameList = availableAddHostsData.getIscsiNameInfo();
            availableIscsiNameList.add(IscsiNameList);
        }
        
        // 既に選択されているIscsi Nameを取得
        ArrayList<SJmoIscsiName> selectedIscsiNameList = new ArrayList<SJmoIscsiName>(selectedTable.getAllRowData().size());
        // The names already in the Selected table are gathered so that a second Add cannot pick
        // the same name again.
        for (Object selectedRowData : selectedTable.getAllRowData()) {
            SJctrAddHostsTableKey selectedAddHostsData = (SJctrAddHostsTableKey) selectedRowData;
            SJmoIscsiName IscsiNameList = selectedAddHostsData.getIscsiNameInfo();
            selectedIscsiNameList.add(IscsiNameList);
        }

        // エラーリスト作成
        ArrayList<SJctrError> errlist = new ArrayList<SJctrError>(addHostsKey.size());
        // One zero error per selected Available row, index-aligned with addHostsKey. A nonzero
        // code later marks that row as rejected.
        for (int errpos = 0; errpos < addHostsKey.size(); errpos++) {
            SJctrError oneError = new SJctrError(0, 0, 0);
            errlist.add(oneError);
        }
        
        //------------登録済み、または、選択済みのIscsi Nameを選択しない。------------
        
        // AvaliableのiSCSI NameリストとSelectedのiSCSI Nameリストを検索して、選択したiSCSI Nameが既に登録済み or 他Portで登録済みでないことを確認
        // 登録済みiSCSI Nameリストを取得
        ArrayList<String> blockIscsiNameList = new ArrayList<String>(availableTable.getUsedIscsiName().size());
        // The used-name list is copied into a fresh list before the check, so whatever the helper
        // does to it does not reach the table model's own collection.
        blockIscsiNameList.addAll(availableTable.getUsedIscsiName());
        
        // 重複チェック
        if(!SJctrModelDataCheck.checkContainsIscsiName(availableIscsiNameList, blockIscsiNameList, errlist)) {
            // エラー
            SJctrLogUty.warn(this.getClass().getSimpleName(), "addAction",
                "Try to add IscsiName is already used in this port!!");
            // Rows rejected here are shown in the error dialog, and because the flag is now false,
            // the other selected rows stay in the Available table too.
            bErrAddFlg = false;
        }
        
        // The second check compares against the plain name strings of rows already in the Selected
        // table.
        if (bErrAddFlg) {
            ArrayList<String> alreadySelectIscsiNameList = new ArrayList<String>(selectedIscsiNameList.size());
            for(SJmoIscsiName IscsiName: selectedIscsiNameList ) {
                alreadySelectIscsiNameList.add(IscsiName.getStrIscsiName());
            }
            
            // 重複チェック
            if(!SJctrModelDataCheck.checkContainsIscsiName(availableIscsiNameList, alreadySelectIscsiNameList, errlist)) {
                // エラー
                SJctrLogUty.warn(this.getClass().getSimpleName(), "addAction",
                    "Try to add IscsiName is already selected!!");
                bErrAddFlg = false;
            }
        }
        
        // Avaliableテーブル、Selectedテーブルを検索して、
        //　選択したiSCSI Nicknameが同一ポート内に既に登録済み or 他ポートで同一IscsiName-Nicknameが登録済みでないことを確認
        if (bErrAddFlg) {
            // 登録済みNicknameリストを取得
            ArrayList<String> blockNicknameList = new ArrayList<String>(availableTable.getUsedNickname().size());
            // The nickname checks repeat the name checks: first against nicknames the Available
            // table reports as used, then against nicknames already in Selected.
            blockNicknameList.addAll(availableTable.getUsedNickname());
            
            // Runs only if both name checks passed, and uses the same errlist, so a row keeps the
            // first error marked on it.
            if(!SJctrModelDataCheck.checkContainsIscsiNickname(availableIscsiNameList, blockNicknameList, errlist)) {
                // エラー
                SJctrLogUty.warn(this.getClass().getSimpleName(), "addAction",
                    "Try to add IscsiName-Nickname is already used in this port!!");
                bErrAddFlg = false;
            }
        }
        
        if (bErrAddFlg) {
            ArrayList<String> alreadySelectNicknameList = new ArrayList<String>(selectedIscsiNameList.size());
            for(SJmoIscsiName IscsiName: selectedIscsiNameList ) {
                alreadySelectNicknameList.add(IscsiName.getStrIscsiNickName());
            }
            
            if(!SJctrModelDataCheck.checkContainsIscsiNickname(availableIscsiNameList, alreadySelectNicknameList, errlist)) {
                // エラー
                SJctrLogUty.warn(this.getClass().getSimpleName(), "addAction",
                    "Try to add IscsiName-Nickname is already selected!!");
                bErrAddFlg = false;
            }
        }
        
        // 重複Iscsi Nameチェック
        if (bErrAddFlg) {
            // These two checks look for duplicates within the current batch. Their result is only
            // logged and does not clear the flag, so unmarked rows still move while rows left
            // marked in errlist go to the dialog.
            boolean bFlag = SJctrModelDataCheck.isSameHBAIscsiName((List<SJctrAddHostsTableKey>)addHostsKey, errlist);
            if(bFlag) {
                // エラー
                SJctrLogUty.warn(this.getClass().getSimpleName(), "addAction",
                    "Try to add IscsiName(IscsiName-byte) is overlapped in this operation!!");
            }
        }
        
        // 重複Iscsi Nicknameチェック (今回同じ名前のIscsi Nicknameがあってはならない。)
        if (bErrAddFlg) {
            boolean bFlag = SJctrModelDataCheck.isSameIscsiNickname((List<SJctrAddHostsTableKey>)addHostsKey,errlist);
            if(bFlag) {
                // エラー
                SJctrLogUty.warn(this.getClass().getSimpleName(), "addAction",
                    "Try to add IscsiName(nickname) is overlapped in this operation!!");
            }
        }

        // Splits the selection by error code: zero means the row is a move candidate, and anything
        // else becomes an error column. For example, with rows A, B, C and only B marked, the
        // candidates are A and C and the dialog shows B.
        List list = new ArrayList<SJctrAddHostsTableKey>(addHostsKey.size());
        // エラーのある選択行数分のRowデータ作る個数を最適化
        List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(addHostsKey.size());
        for (int errpos = 0; errpos < addHostsKey.size(); errpos++) {
            // エラーがない場合、移動対象とする
            SJctrError errElement = errlist.get(errpos);
            // This split runs whether or not the flag is set, so the error dialog below still
            // lists the marked rows after an early check failed.
            if (errElement.getError() == 0) {
                list.add(addHostsKey.get(errpos));
            } else {
                // エラーカラム情報作成
                SJctrAddHostsTableKey errKey = (SJctrAddHostsTableKey) addHostsKey.get(errpos);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey, errElement);
                errColumnList.add(errColumn);
            }
        }
        
        //　選択したiSCSI Nameの追加により、同一ポートに登録されるiSCSI Name数が多くなり過ぎないかチェック
        if (bErrAddFlg) {
            List selectedList = selectedTable.getAllRowData(); // Selectedテーブル情報群
            // The limit is checked with the error-free candidates plus the current Selected rows.
            // Exceeding it throws ADDHOST_ERR6 before any row moves or any row-error dialog is
            // shown.
            if (isOverIscsiNameMax(list, selectedList)) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "addAction",
                    "No more IscsiNames can be registered in the port.");
                SJctrError err = new SJctrError(10, 
                                                22, 
                                                ADDHOST_ERR6);
                SJcException exp = err.createException();
                throw exp;
            }
        }
        
        // 追加要求を出す
        if (list.size() > 0 && bErrAddFlg) {
            // Rows leave the Available table before being placed at the top of the Selected table,
            // and the same row objects are moved rather than copied.
            availableTable.removeRowData(list);
            selectedTable.addRowDataTop(list);

            // 選択iSCSI Nameリストを上位に通知
            List<?> selectedTableData = selectedTable.getAllRowData();
            // The cache always holds the whole Selected table, not just this batch, and
            // checkEndData reads it from there.
            putCache(KEY_SELECTED_ADD_ISCSINAME, selectedTableData);
        }
        
        // エラーがある場合、エラーダイアログを表示
        if (errColumnList.size() != 0) {

            // ダイアログ表示
            SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, //
                 null);
            SJctrErrorDataController errDc = (SJctrErrorDataController) getOwner().getDataController(rel);
            // The dialog is bound to the Available table, where the rejected rows remain.
            errDc.setParameter(availableTable, errColumnList);

            // 変化点更新
            availableTable.setDirty();
            // Both tables are marked dirty so the partial move and the error markers are redrawn
            // before the exception is thrown.
            selectedTable.setDirty();

            // 例外設定
            SJctrError errInfo = errDc.getRepresentativeError(errColumnList);
            // The representative error comes from the error controller's choice among the rejected
            // rows, and the dialog is attached to the exception.
            SJcException exp = errInfo.createException();
            exp.setErrDisp(rel);

            throw exp;
        }
    }

    /**
     * ポート当たりのiSCSI Name登録数上限チェック<br>
     *     <ul>見込み件数がiSCSI Name上限を超えるかチェック。ポート数はtargetPortItListのポートが対象</ul>
     * @param addRowList
     * @param selectedList
     * 
     * @return チェック結果(true:上限超過)
     */
    private boolean isOverIscsiNameMax(List addRowList, List selectedList) {
        // Returns true as soon as one target port would exceed
        // SJctrPortUtility.PORT_ISCSINAME_MAX. A missing KEY_CLASS_PORTITINDEX cache also counts
        // as exceeding.
        boolean ret = false;
        
        List<SJctrPortHostGroupTableKey> targetPortItList = (List<SJctrPortHostGroupTableKey>) getCache(KEY_CLASS_PORTITINDEX);
        // A missing key list makes addAction throw the limit error, so adding is blocked until
        // checkConstructData has succeeded.
        if (targetPortItList == null) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "isOverIscsiNameMax",
                "KEY_CLASS_PORTITINDEX Not Found in the Cache.");
            return true;
        }
        
        // Checks each validated target separately, so a batch is rejected if any single
        // port/target would overflow.
        for (SJctrPortHostGroupTableKey portIt : targetPortItList) {
            //該当ポートに登録されるiSCSI Nameを抽出。
            SJmoPortIscsiTargetInfo iscsiTarget = portIt.getPortIscsiTargetInfo();
            // Binary search over cachePortiscsiNameList requires that list to be sorted
            // consistently with the target info being searched for. Targets not found are skipped,
            // not treated as over the limit.
            int searchRet = Collections.binarySearch(cachePortiscsiNameList, iscsiTarget);
            if (searchRet < 0) {
                //iscsi NameがPortに割り当てられていないので、処理対象とせずにこのまま次
                SJctrLogUty.warn(this.getClass().getSimpleName(), "isOverIscsiNameMax",
                    "Skipped Port#= " + portIt.getPortIscsiTargetInfo().getSPort());
                continue;
            }
            // The found entry's name list provides the names already registered on this
            // port/target.
            SJmoPortIscsiNameInfo portItNameInfo = cachePortiscsiNameList.get(searchRet);
            List<SJmoIscsiName> itNameList =portItNameInfo.getAlPortIscsiName();
            //ターゲットポートの既に登録されているiSCSINameをセットに入れる。
            {
                // A set is used, so a name registered twice counts once in the current total.
                Set<String> iscsiNameSet = new HashSet<String>(itNameList.size()); // ポート内の登録済みiSCSI Name重複チェック用
                for(SJmoIscsiName itNameInfo : itNameList){
                    iscsiNameSet.add(itNameInfo.getStrIscsiName());
                }
                
                //レコード追加の想定件数を計算
                int addhostNum = 0;
                // Only names not already registered on the port are counted as new. A candidate
                // that is already there adds nothing.
                for ( Object addData : addRowList) {
                    SJctrAddHostsTableKey addHost = (SJctrAddHostsTableKey)addData ;
                    String iscsiName = addHost.getIscsiNameInfo().getStrIscsiName();
                    if (!iscsiNameSet.contains(iscsiName)) {
                        addhostNum++;
                    }
                }
                
                //レコード選択の想定件数を計算
                int selectedHostNum = 0;
                // Selected rows are read as SJctrPortHostGroupWwnTableKey, and names are not
                // deduplicated between the candidate list and the Selected list.
                for ( Object selectedData : selectedList) {
                    SJctrPortHostGroupWwnTableKey  selectedTableRow = (SJctrPortHostGroupWwnTableKey)selectedData ;
                    String iscsiName = selectedTableRow.getIscsiNameInfo().getStrIscsiName();
                    if (!iscsiNameSet.contains(iscsiName)) {
                        selectedHostNum++;
                    }
                }

                // 登録想定件数とiSCSI Name登録最大数チェック
                int afterIscsiNameCount = iscsiNameSet.size() + addhostNum + selectedHostNum ;
                // Worked example: 3 registered names, 2 new candidates and 1 new Selected name
                // gives 3 + 2 + 1 = 6. That count is over the limit only if it is strictly greater
                // than PORT_ISCSINAME_MAX.
                if (afterIscsiNameCount > SJctrPortUtility.PORT_ISCSINAME_MAX) {
                    ret = true;

                    SJctrLogUty.warn(this.getClass().getSimpleName(), "isOverIscsiNameMax",
                        "Now Registered Port IscsiName Count = " + iscsiNameSet.size() +
                        ", Try to Add IscsiName Count = " + addhostNum +
                        " (Port#=" + iscsiTarget.getSPort() +")");
                    
                    // The first overflowing target ends the scan, and only that target is logged.
                    break;
                }
            }
        }        
        
        
        return ret;
    }
    
    
    /**
     * <<SJctrAddHostsIscsiDCの画面機能「Removeボタン」処理>> <br>
     * 選択iSCSI Nameリストのデータを削除し、登録可能iSCSI Nameリストに展開。<br>
     * iSCSI Nameを選択して、Removeボタン⇒選択iSCSI Nameリストの削除処理 <br>
     * 選択したiSCSI Nameが無い場合は無視される
     */
    private void removeAction() {
        // Both tables are used through the base table type, since only row removal and insertion
        // are needed here.
        SJctrTableDataModel avaliableTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
        SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED);

        // 削除データ取得-->Avaliableテーブルに対して追加要求出す
        List<?> list = selectedTable.removeSelectedRowData();
        // The removed rows go back to the top of the Available table with no checks. If no rows
        // are selected, the list passed here is whatever removeSelectedRowData returns.
        avaliableTable.addRowDataTop(list);

        // 選択iSCSI Nameリストを上位に通知
        List<?> selectedTableData = selectedTable.getAllRowData();
        // The cache is refreshed with the remaining Selected rows, so removing every row leaves an
        // empty list, which checkEndData rejects.
        putCache(KEY_SELECTED_ADD_ISCSINAME, selectedTableData);
    }

    /*---------------------------------------------------------------------
     * ChildWindow controller methods
     *---------------------------------------------------------------------*/

    /**
     * <<SJctrAddNewIscsiHosts(画面機能「Add new iSCSI Name」処理)>> <br>
     * Avaliableのテーブルから選択行データを取得。<br>
     * 子画面「Add New Iscsi Name」を呼出し
     *
     */
    private void enterAddNewHostAction() {
        // Gathers the Available rows selected now, together with the table's used names and
        // nicknames, into a map that the Add New iSCSI Name dialog receives as its input.
        SJctrAvailableHostsIscsiTableModel availableTable = (SJctrAvailableHostsIscsiTableModel) //
                getDataObjectModel(KEY_TABLE_AVAILABLE);

        // 行選択情報を取得
        List<?> addList = availableTable.getSelectedRowData();

        // Only the name objects are passed in, not the row keys that wrap them.
        ArrayList<SJmoIscsiName> selectIscsiNameList = new ArrayList<SJmoIscsiName>(addList.size());
        for (Object rowObj : addList) {
            SJctrAddHostsTableKey rowKey = (SJctrAddHostsTableKey) rowObj;
            selectIscsiNameList.add(rowKey.getIscsiNameInfo());
        }

        // The string keys here form the contract with the dialog controller, and that dialog
        // returns its result under a different key, which exitAddNewHostAction reads.
        Map<String, List<?>> map = new HashMap<String, List<?>>();
        // キーIscsi Name(Avaliableで選択している)
        map.put("KEY_ISCSI_DIALOG_IN", selectIscsiNameList);

        // キーAvailable Iscsi Name List
        map.put("KEY_AVAILABLE_ISCSI_NAME", availableIscsiNameList);

        // Iscsi String & Nicknameリスト
        List<String> blockIscsiNameList = new ArrayList<String>(availableTable.getUsedIscsiName().size());
        // The used-name and used-nickname collections are copied into fresh lists before being
        // handed to the dialog.
        blockIscsiNameList.addAll(availableTable.getUsedIscsiName());

        // The dialog receives these lists as the names and nicknames that are already used.
        map.put("KEY_BLOCK_ISCSISTRING", blockIscsiNameList);
        List<String> blockNicknameList = new ArrayList<String>(availableTable.getUsedNickname().size());
        blockNicknameList.addAll(availableTable.getUsedNickname());

        map.put("KEY_BLOCK_NICKNAME", blockNicknameList);

        // 子画面呼び出し(=子画面を追加)
        SJctrRelatedDispDataObject relatedObj = createDialog(SJctrAddNewIscsiHostsDialogDC.class, //
             map);
        // The dialog is registered as an update display of this screen, and its exit arrives later
        // through the DIALOG_MSG.EXIT listener.
        addUpdateDisp(relatedObj);
    }

    /**
     * <<SJctrAddNewIscsiHosts(画面機能「Add New Hosts」処理)>> <br>
     * Add New Iscsi Name(子画面)から取得した情報を処理。<br>
     * iSCSIName文字列及びnickname変更時用のIscsi String/nickname登録済みリスト <br>
     * Avalilabelテーブルに行追加
     *
     * @param carryMap
     */
    private void exitAddNewHostAction(Map<String, List<?>> carryMap) {
        // Handles the dialog result: the first returned name becomes a new Available row, and a
        // missing or empty result is only logged.
        SJctrAvailableHostsIscsiTableModel avaliableTable = null;
        avaliableTable = (SJctrAvailableHostsIscsiTableModel) //
        getDataObjectModel(KEY_TABLE_AVAILABLE);

        List<?> carryIscsiNameList = carryMap.get("KEY_ISCSI_NAME_DIALOG_OUT");
        // The dialog's output list is read under "KEY_ISCSI_NAME_DIALOG_OUT". Both null and empty
        // mean nothing is added.
        if ((carryIscsiNameList == null) || (carryIscsiNameList.size() == 0)) {
            // エラーログだけ、取得できない場合は何もしない。
            SJctrLogUty.warn(this.getClass().getSimpleName(), "exitAddNewHostAction",
                "KEY_IscsiName_DIALOG_OUT Not Found!!");
        } else {
            // Addボタンでの追加した時の流れと合わせる。
            SJmoIscsiName newIscsiName = (SJmoIscsiName) carryIscsiNameList.get(0);
            // Any further entries are ignored. The new row gets freshly constructed port/target
            // and target info objects paired with the name.
            SJmoPortIscsiTargetInfo newPtItInfo = new SJmoPortIscsiTargetInfo();
            SJmoIscsiTargetInfo newItInfo = new SJmoIscsiTargetInfo();
            // The row key is built with its last flag set to true, unlike rows that came from the
            // cache.
            SJctrAddHostsTableKey hostKey = new SJctrAddHostsTableKey (newPtItInfo,newItInfo,newIscsiName, true);
            List<SJctrAddHostsTableKey> addList = new ArrayList<SJctrAddHostsTableKey>(1);
            addList.add(hostKey);

            // Inserting at the top puts the new row where the user sees it next to the existing
            // Available rows.
            avaliableTable.addRowDataTop(addList);

            // The field is created lazily if it is still null, so the name can always be appended.
            if (this.availableIscsiNameList == null) {
                // 発生しないとは思うがエラーログだけ、取得できない場合、とりあえず無条件に追加
                SJctrLogUty.warn(this.getClass().getSimpleName(), "exitAddNewHostAction",
                    "Available Table Key Not Found!! --> remake Available Table Key List.");
                this.availableIscsiNameList = new ArrayList<SJmoIscsiName>();
            }
            // 新規登録iSCSI Nameを利用可能リストに追加。
            this.availableIscsiNameList.add(newIscsiName);
            // Marks the Available table dirty so the inserted row is redrawn.
            avaliableTable.setDirty();
        }
    }

    /*---------------------------------------------------------------------
     * Confirm data converter methods
     *---------------------------------------------------------------------*/
    /**
     * Confirm用のデータオブジェクトを作成します。
     * 
     * @param targetPortItList
     * @param addHostList
     * @return SJctrAddHostsIscsiConfirmData オブジェクト
     */
    SJctrAddHostsIscsiConfirmData createConfirmData(List<SJctrPortHostGroupTableKey> targetPortItList, //
         List<SJctrAddHostsTableKey> addHostList) {
        
        //選択エリアのポート情報を抜き出す
        TreeSet<SJmoPortIndex> portSet = new TreeSet<SJmoPortIndex>();
        // The TreeSet removes repeated ports and orders them by SJmoPortIndex's ordering, so two
        // targets on the same port produce one port entry.
        for( SJctrPortHostGroupTableKey key : targetPortItList){
            portSet.add(key.getPortIscsiTargetInfo());
        }
        // The sorted, de-duplicated ports select which cached attribute and detail records are
        // copied into the confirm data.
        ArrayList<SJmoPortIndex> targetPortList = new ArrayList<SJmoPortIndex>(portSet);
        
        //選択されているポートの情報をキャッシュから持ってくる(Confirmに渡すため)
        List portAttributeList = (List) getCache(KEY_CLASS_MPORTATTR);
        // The lookups by port are done by the shared replace helper over the full cached lists.
        List<SJmoPortAttributeInfo> confirmPortAttrList = //
        SJctrReplaceDataForConfirm.getConfirmPortAttrInfo(targetPortList, portAttributeList);

        //選択されているポートの情報をキャッシュから持ってくる(Confirmに渡すため)
        List portDetailList = getCache(KEY_CLASS_MPORTDETL);  // Port Detail情報群
        List<SJmoPortDetail> confirmPortDetailList = //
        SJctrReplaceDataForConfirm.getConfirmPortDetail(targetPortList, portDetailList);
        
        // Builds the per-port target entries with the added names appended, then rebuilds the
        // target key list against those entries.
        List<SJmoPortIscsiTargetInfo> confirmPortItList = //
        replaceConfirmPortItInfo(targetPortItList, addHostList);

        // Confirm表示用の選択iSCSI Targetリストを作成
        List<SJctrPortHostGroupTableKey> newTargetList = //
            SJctrReplaceDataForConfirm.replaceConfirmIscsiTargetList(targetPortItList, confirmPortItList);

        // データコンテナに値を設定
        SJctrAddHostsIscsiConfirmData confirmData = new SJctrAddHostsIscsiConfirmData();
        // Each setter fills one part of the confirm data container, so the confirm step gets the
        // port, target and host lists together.
        confirmData.setPortAttributeList(confirmPortAttrList);
        confirmData.setPortDetailList(confirmPortDetailList);
        confirmData.setPortItList(confirmPortItList);
        confirmData.setAddHostsInfo(addHostList);
        confirmData.setTargetPortHgList(newTargetList);
        
        // キャッシュに保持
        List<SJctrAddHostsIscsiConfirmData> confirmDataList = new ArrayList<SJctrAddHostsIscsiConfirmData>();
        confirmDataList.add(confirmData);
        // The container is cached as a one-element list under KEY_CLASS_CONFIRM_DATA and is also
        // returned.
        putCache(KEY_CLASS_CONFIRM_DATA, confirmDataList);

        return confirmData;
    }

    /**
     * Confirm用のPort Iscsi Target情報を作成します。
     * 
     * @param addHostList
     * @param targetPortItList
     * @return Confirm用ポートiscsiターゲットリスト
     */
    private List<SJmoPortIscsiTargetInfo> replaceConfirmPortItInfo( //
         List<SJctrPortHostGroupTableKey> targetPortItList, //
         List<SJctrAddHostsTableKey> addHostList) {
        
        // Builds one cloned port/target entry per distinct port/target key and appends every added
        // host name to each selected target inside it. The result is ordered by the map's string
        // keys.
        List portItList = (List) getCache(KEY_CLASS_MPORTIT);
        // The map is keyed by the port/target info's toString, so several selected targets on the
        // same port share and update one clone.
        TreeMap<String, SJmoPortIscsiTargetInfo> confirmPortItMap = new TreeMap<String, SJmoPortIscsiTargetInfo>();

        // 選択されたiSCSI NameとiSCSI Nicknameを正常に作成できるようにする
        for (SJctrPortHostGroupTableKey ptItKey : targetPortItList) {
            // Port-It情報を取得
            int searchResult = Collections.binarySearch(portItList, ptItKey.getPortIscsiTargetInfo());
            // A key missing from the sorted cache is skipped after a warning, and the log entry
            // carries the method name "exitAddNewHostAction".
            if (searchResult < 0) {
                // 発生しないはずなので見つからない場合は無視
                SJctrLogUty.warn(this.getClass().getSimpleName(), "exitAddNewHostAction", //
                    "SJmoPortIscsiTargetInfo not found.");
                continue;
            }
            SJmoPortIscsiTargetInfo portIt = (SJmoPortIscsiTargetInfo) portItList.get(searchResult);

            SJmoPortIscsiTargetInfo createPortIt = null;
            // Once a port has a clone in the map, later targets on that port reuse it, so names
            // from earlier iterations stay on it.
            if (confirmPortItMap.containsKey(ptItKey.getPortIscsiTargetInfo().toString())) {
                // Confirm画面用Port Iscsi Targetがcacheにあったら取り出す
                createPortIt = confirmPortItMap.get(ptItKey.getPortIscsiTargetInfo().toString());
            } else {
                // cacheになかったらcloneを作成し、Confirm画面用Port Iscsi Targetのcacheに登録する
                try {
                    // The clone is made from the cached entry the first time a port is seen. If
                    // cloning fails, the failure is logged and that row is skipped.
                    createPortIt = (SJmoPortIscsiTargetInfo) portIt.clone();
                } catch (CloneNotSupportedException e) {
                    getLogUty().putlog("createConfirmData", //
                        "SJmoPortIscsiTargetInfo clone fail", //
                        e, 30000);

                    // Skipping here leaves the map without an entry for this port until a later
                    // row of the same port succeeds.
                    continue;
                }
            }

            // Confirm表示用Port iscsi Target情報を取得(Portと1DArray)
            ArrayList<SJmoIscsiTargetInfo> itArray = createPortIt.getAlPortIscsiTarget();

            SJmoIscsiTargetInfo createTargetIt = null;
            // The target is matched by target number inside the clone's target list, and the first
            // match wins.
            for (SJmoIscsiTargetInfo oneModelIt : itArray) {
                if (oneModelIt.getSIscsiTarget() == ptItKey.getIscsiTargetInfo().getSIscsiTarget()) {
                    createTargetIt = oneModelIt;
                    break;
                }
            }
            // If the target is missing from the clone, it is logged, and a clone created in this
            // iteration is dropped because it never reaches the map.
            if (createTargetIt == null) {
                getLogUty().putlog("createConfirmData", //
                    "SJmoIscsiTargetInfo not found.", //
                    null, 20000);
            } else {
                // 選択されたiSCSI NameをConfirm用Port Iscsi Targetに追加
                for (SJctrAddHostsTableKey addHostData : addHostList) {
                    SJmoIscsiName IscsiNameInfo = new SJmoIscsiName();
                    IscsiNameInfo.setStrIscsiName(addHostData.getIscsiNameInfo().getStrIscsiName());
                    IscsiNameInfo.setStrIscsiNickName(addHostData.getIscsiNameInfo().getStrIscsiNickName());

                    // Each added host becomes a new name object that carries only the name and
                    // nickname strings. For example, two targets on one port with three added
                    // hosts give each of those targets three new names.
                    createTargetIt.getAlIscsiName().add(IscsiNameInfo);
                }
                
                // 作成したPort iscsi Target情報をキャッシュに保持
                confirmPortItMap.put(ptItKey.getPortIscsiTargetInfo().toString(), createPortIt);
            }
        }

        // The values come out in ascending order of their string keys, one per distinct
        // port/target entry.
        List<SJmoPortIscsiTargetInfo> confirmPortItList = new ArrayList<SJmoPortIscsiTargetInfo>();
        confirmPortItList.addAll(confirmPortItMap.values());
        return confirmPortItList;
    }
}
