/*
 * Data controller for the screen that opens a browser page. The static launchGGI entry point
 * builds a parameter map from an item-select event. It registers a new related display for this
 * class, initializes that controller's data through initDataObjectModel, and queues the display on
 * the source controller. initDataObjectModel picks one of two paths. A GGI path builds a single
 * sign-on URL from the session's user name and password. The other path takes the URL and XML from
 * a launch menu model. Closing the screen, by message or by setUpdateDisp, removes the
 * related-display entry keyed by this controller's uId and queues it for update.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterfaceInternal;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcSessionUty;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.gumLaunch.SJctrGumLaunchUty;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;

/**
 * 機能概要
 *  コントローラクラスです.
 *  Launch画面を表示する.
 *
 *
 */
public class SJctrLaunchDC extends SJctrDataController{

    // 定数定義(DisplayID)
    /** ブラウザを启动する */
    public static final int DISPLAY_ID_BROWS         = 0x03000007;

    // 定数定義(DataObjectModelのkey)
    /** 情報表示 */
    public static final String KEY_URL = "COM_URL";

    /**
     * Set only on the non-GGI path; it holds an empty string when sendXML returns false.
     */
    public static final String KEY_XML = "COM_XML";

    /** フッター部（ボタン操作） */
    public static final String KEY_FOOTER  = "COM_FOOTER";

    /** 画面起動用 */
    public static final String COM_LAUNCH = "COM_LAUNCH";

    /**
     * One of two client values passed to the GGI parameter map; launchGGI picks this one when the
     * system parameters report a local host.
     */
    private static final String CLIENT_MPC = "MAINTENANCE";
    private static final String CLIENT_MAPP = "MANAGEMENT";

    /**
     * コンストラクタ
     * @throws SJcException
     */
    public SJctrLaunchDC() throws SJcException {
        // The listener is registered in the constructor, so a close message is handled from the
        // moment the controller exists.
        super(DISPLAY_ID_BROWS);

        // リスナ登録など初期化処理
        initListener();

    }


    /**
     * mMenu must not be null. lmm is used only when mMenu has no GGI_PARAMETER key, so launchGGI's
     * fresh menu model is never consulted.
     */
    public void initDataObjectModel(SJctrLaunchMenuModel lmm, Map<String, Object> mMenu) {
        logUty.putlog("initDataObjectModel", "Brawser Execute Start");

        // MMenuModelにURL情報をセットする
        //小窓のデータ一括セット
        SJctrDataObject mgd = getManageData();

        // The presence of the key alone selects the single sign-on path, whatever its value is.
        if (mMenu.containsKey("GGI_PARAMETER")) {
            //GGI連携ランチャー
            mgd.setData(KEY_URL, getGGIAuthUrl(mMenu));
        } else {
            // The XML is taken only when sendXML reports success; otherwise an empty string is
            // stored so the key is always present.
            if (lmm.sendXML(mMenu)) {
                mgd.setData(KEY_XML, lmm.getLaunch_XML());
            } else {
                mgd.setData(KEY_XML, "");
            }
            mgd.setData(KEY_URL, lmm.getLaunch_URL());
        }

        //footerのみ先ににセットしておく。（footerは固定）
        //footer表示情報
        addDataObjectModel(
                KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));

        logUty.putlog("initDataObjectModel", "Brawser Execute End");
    } // initDataObjectModel



    /**
     * GGI(GUM)へのSSOのためのURLを生成します.
     *
     * @param mMenu 画面表示のための項目
     * @return ユーザログイン情報をtokenした内容のURL
     * @throws SJcException ユーザログインのデータが取得出来ない場合
     */
    String getGGIAuthUrl(Map<String, Object> mMenu) throws SJcException {
        // Depends on the owner's session implementing SJbaseUserSessionInterfaceInternal; the cast
        // fails otherwise.
        SJctrUserController uc = getOwner();
        SJbaseUserSessionInterfaceInternal usint =
                (SJbaseUserSessionInterfaceInternal) uc.getUserSession();
        String userName = usint.getUserName();
        // Only null is rejected; an empty user name passes on to URL building.
        if (userName == null) {
            getLogUty().putlog("getGGIAuthUrl", "[Logic Error]userID is Empty", null,
                    40000);

            // Missing user name and missing password raise the same error codes, so callers cannot
            // tell the two cases apart from the exception.
            SJctrError err = new SJctrError(201,
                    22, 106004);
            SJcException exp = err.createException();
            throw exp;
        }

        String password = usint.getPassword();
        if (password == null) {
            getLogUty().putlog("getGGIAuthUrl", "[Logic Error]password is Empty",
                    null, 40000);

            SJctrError err = new SJctrError(201,
                    22, 106004);
            SJcException exp = err.createException();
            throw exp;
        }

        // The credentials are passed unchanged to the utility together with the whole menu map.
        String ggiURL = SJctrGumLaunchUty.getGGIAuthUrl(userName, password, mMenu);
        return ggiURL;
    }

    /**
     * リスナ登録など初期化
     */
    private void initListener() {
        //通知メッセージ
        //PUSH_CLOSE
        addMessageEventListener(SJctrWizardDataController.WIZ_MSG.CLOSE,
                new SJctrMessageEventListener() {
                    @Override
                    public void doMessageAction(SJctrMessageEvent msgEvent,
                            SJctrDataObjectModel<?> dataObjectModel) {

                        // On close, the related-display entry for this controller is taken out of
                        // the owner and queued, so the screens that opened it are updated.
                        logUty.putlog("SJctrLaunchDC", "PUSH_CLOSE");
                        //関連画面へ更新を通知
                        SJctrUserController uc = getOwner();

                        SJctrRelatedDispDataObject relateDisp =
                                uc.removeRelatedDispData(getuId());
                        addUpdateDisp(relateDisp);
                    }
                });

    } // initListener

    /**
     * 関連画面の更新のために、自データコントローラを登録します.
     */
    public void setUpdateDisp() {
        // Does the same removal and queueing as the close listener, for callers that end the
        // screen without the close message.
        SJctrUserController uc = getOwner();
        SJctrRelatedDispDataObject related = uc.removeRelatedDispData(getuId());
        addUpdateDisp(related);
    }

    /**
     * Launch画面の呼出を行います.
     * @param event 呼出元
     * @param dispId 表示すべき画面のID
     * @param ctrlId 表示させたデバイスのControlID
     * @param tabIndex 表示するタブ
     * @param paramMap 任意のさらなるパラメータ
     */
    public static void launchGGI(SJctrItemSelectEvent<?> event, String dispId,
            int ctrlId, String tabIndex, Map<String, Object> paramMap) {
        // The controller behind the event source owns the new screen and is the one told to update
        // afterward.
        SJctrDataController dc = event.getSource().getDataController();
        dc.getLogUty().putlog(
                "launchGGI",
                "event=" + event.toString() + ": DISP_ID=" + dispId);

        Map<String, Object> node = new HashMap<>();
        // The menu model stays empty because node always carries GGI_PARAMETER, which routes
        // initDataObjectModel down the single sign-on path.
        SJctrLaunchMenuModel launch = new SJctrLaunchMenuModel();

        SJctrUserController uc = dc.getOwner();
        SJctrSystemParamContainer spc =
                uc.getAuthorizeContainer().getSystemParamContainer();

        // The client value defaults to MANAGEMENT and switches to MAINTENANCE only for a local
        // host.
        String client = CLIENT_MAPP;
        if (spc.isLocalHost()) {
            client = CLIENT_MPC;
        }

        Map<String, Object> ggiParam =
                SJctrGumLaunchUty.createParamMap(dispId, tabIndex, client);

        // get ParameterValues.
        int hsc_auth = SJcSessionUty.getSsoOption(uc.getUserSession()) + 2;
        // set hsc_auth
        ggiParam.put("authType", hsc_auth);

        // その他必要な任意のパラメータを設定します.
        if (paramMap != null) {
            // Extra parameters are merged after authType is set, so a caller's entry with the same
            // key, such as "authType", replaces the computed value.
            ggiParam.putAll(paramMap);
        }
        node.put("GGI_PARAMETER", ggiParam);
        // Stored beside the parameter map rather than inside it, so it never reaches the URL
        // parameters.
        node.put("GGI_CTRL_ID", ctrlId);

        // Launchデータコントローラの登録/RelatedId更新処理.
        SJctrRelatedDispDataObject related =
                uc.createRelatedDispData(SJctrLaunchDC.class);

        // The cast requires the owner to return an SJctrLaunchDC for this related entry, or a
        // ClassCastException is thrown.
        SJctrLaunchDC launchDc = (SJctrLaunchDC) uc.getDataController(related);
        // Any SJcException from building the sign-on URL propagates out of launchGGI from here.
        launchDc.initDataObjectModel(launch, node);

        // Queues the new display on the source controller so the launch screen is shown.
        dc.addUpdateDisp(related);
    }
}
