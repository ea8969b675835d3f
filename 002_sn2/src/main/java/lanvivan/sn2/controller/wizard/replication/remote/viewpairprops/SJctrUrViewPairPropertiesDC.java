/*
 * Controller for a dialog that shows the properties of one remote-replication pair at a time and
 * pages through the selected pairs with Back and Next. The constructor registers the dialog's data
 * models and the Back/Next listeners. getModelDirect declares which data kinds to fetch, and
 * checkStartData checks that the cached selection is non-empty. checkConstructData loads the pair
 * model and per-pair detail, drops invalid or non-displayable pairs, narrows the selection to
 * pairs that have detail, and copies the detail values into the pair models. makeDataModel then
 * shows index 0, and Back/Next move currentIndex and rebuild the models and footer from the shared
 * lists.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.HURget1PairDetail;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;

/**
 	* View Pair Propertiesの画面のデータを管理するクラス<br>.
 	*/
public class SJctrUrViewPairPropertiesDC extends SJctrDialogDataController {

    /** Display Id of this dialog. */
    private static final int DISP_ID = 35319880;

    // ペア情報(モデルクラス)
    private List<SJmoUniversalReplicatorPairVolInfo> urPairList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();

    // 現在表示しているペアが選択ペア内の何個目に当たるか
    private int currentIndex = -1;

    // ペア情報(モデル)とRemote Volume情報(RMI)
    private SJmoUniversalReplicatorPairVolInfoMgr allPairMgr = null;
    /**
     * Detail list returned by getHURgetPairDetail. After checkConstructData it holds only entries
     * whose valid is nonzero and whose status passes checkViewPairPropUrStatus. It is kept apart
     * from allPairMgr, and getRemoteVolExistRMI and checkSelectedPairExist use it to decide which
     * pairs are shown.
     */
    List<HURget1PairDetail> rmiPairDetail = null;

    //ペア情報カウント選択情報のLocal Volumeリスト
    private List<SJmoReplicationPairVolInfo> selectedPairLocalVolList = new ArrayList<SJmoReplicationPairVolInfo>();

    /** Default Constructor. */
    public SJctrUrViewPairPropertiesDC() {
        // The display id must go to the parent constructor before any data model or listener is
        // registered.
        super(DISP_ID);

        // Models are registered before listeners, so a Back or Next message always finds the
        // models that refDataModel and updateFooter look up by key.
        initDataModel();

        initListener();

    }

    /** <p>initialize DataModel.</p><br> */
    private void initDataModel() {

        // The footer is built with exactly Back, Next and Close, and the set handed to it is
        // read-only.
        final Set<SJctrFooterDataModel.Button> footerButton = Collections.unmodifiableSet(
                EnumSet.of(SJctrFooterDataModel.Button.BACK,  SJctrFooterDataModel.Button.NEXT,
                                    SJctrFooterDataModel.Button.CLOSE));

        // These string keys are read back by getDataObjectModel in refDataModel, makePageLabel and
        // updateFooter, so a renamed key must change in both places.
        addDataObjectModel("COM_PAIR_PROPERTIES_INF", new SJctrUrViewPairPropertiesPropertiesDataModel());
        addDataObjectModel("COM_PAIR_DETAIL_INF", new SJctrUrViewPairPropertiesDetailDataModel());

        // Holds the "current / total" page text written by makePageLabel.
        addDataObjectModel("COM_PAGE_NUM", new SJctrTextLabelDataModel());
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(footerButton));

    }

    /** <p>initialize MessageEventAdapter.</p><br> */
    private void initListener() {

        // The event and target model are ignored; a wizard Back message only steps to the previous
        // pair.
        addMessageEventListener(SJctrWizardDataController.WIZ_MSG.BACK, new SJctrRcMessageEventListener() {
            @Override public void messageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
                backAction();
            }
        });

        // A wizard Next message only steps to the following pair; the event and target model are
        // not read.
        addMessageEventListener(SJctrWizardDataController.WIZ_MSG.NEXT, new SJctrRcMessageEventListener() {
            @Override public void messageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
                nextAction();
            }
        });

    }

    /**
     * Adds eleven fetch descriptors to the parent's set: pair volumes, LDEV detail, nicknames,
     * CLPR, LDEV usage, port LUN, port detail, port host group, journal group, MRCU and subsystem.
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Starting from the parent's set keeps whatever the parent controller already requests.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // コントローラで利用するデータの所得箇所をセットする

        // ペア情報群
        SJmoGetKind_IF pairVolInfoKind = new SJmoGetUniversalReplicatorPairVolInfoMgr();
        // Every descriptor here is built the same way, with a null range and an empty filter list,
        // so no range or search term is given for the kind.
        SJmoGetRange_IF pairVolRange = null;
        ArrayList<SJmoSearchTerm_IF> pairVolFilters = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect pairVolDirect = new SJmoGetDirect(pairVolInfoKind, pairVolRange, pairVolFilters);
        set.add(new SJctrGetDirectWrapper(pairVolDirect));

        // LDEV一覧
        SJmoGetKind_IF ldevDetailKind = new SJmoGetLdevDetail();
        SJmoGetRange_IF ldevDetailRange = null;
        ArrayList<SJmoSearchTerm_IF> ldevDetailFilters = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect ldevDetailDirect = new SJmoGetDirect(ldevDetailKind, ldevDetailRange, ldevDetailFilters);
        set.add(new SJctrGetDirectWrapper(ldevDetailDirect));

        // LDEVに対するニックネーム情報
        SJmoGetKind_IF ldevNicknameKind = new SJmoGetLdevNicknameInfo();
        SJmoGetRange_IF ldevNicknameRange = null;
        ArrayList<SJmoSearchTerm_IF> ldevNicknameFilters = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect ldevNicknameDirect = new SJmoGetDirect(ldevNicknameKind, ldevNicknameRange, ldevNicknameFilters);
        set.add(new SJctrGetDirectWrapper(ldevNicknameDirect));

        // CLPRの情報群
        SJmoGetKind_IF clprKind = new SJmoGetClprInfo();
        SJmoGetRange_IF clprRange = null;
        ArrayList<SJmoSearchTerm_IF> clprFilters = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect clprDirect = new SJmoGetDirect(clprKind, clprRange, clprFilters);
        set.add(new SJctrGetDirectWrapper(clprDirect));

        // LDEVに対する利用者（プログラム）の情報群
        SJmoGetKind_IF ldevLuseKind = new SJmoGetLdevLuseInfo();
        SJmoGetRange_IF ldevLuseRange = null;
        ArrayList<SJmoSearchTerm_IF> ldevLuseFilters = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect ldevLuseDirect = new SJmoGetDirect(ldevLuseKind, ldevLuseRange, ldevLuseFilters);
        set.add(new SJctrGetDirectWrapper(ldevLuseDirect));

        // ポートに対するLUN情報群
        SJmoGetKind_IF portLunKind = new SJmoGetPortLunInfo();
        SJmoGetRange_IF portLunRange = null;
        ArrayList<SJmoSearchTerm_IF> portLunFilters = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect portLunDirect = new SJmoGetDirect(portLunKind, portLunRange, portLunFilters);
        set.add(new SJctrGetDirectWrapper(portLunDirect));

        // ポートの情報群
        SJmoGetKind_IF portDetailKind = new SJmoGetPortDetail();
        SJmoGetRange_IF portDetailRange = null;
        ArrayList<SJmoSearchTerm_IF> portDetailFilters = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect portDetailDirect = new SJmoGetDirect(portDetailKind, portDetailRange, portDetailFilters);
        set.add(new SJctrGetDirectWrapper(portDetailDirect));

        // ポートに対するホストグループ(割り当て先)情報群
        SJmoGetKind_IF portHostGroupKind = new SJmoGetPortHostGroupInfo();
        SJmoGetRange_IF portHostGroupRange = null;
        ArrayList<SJmoSearchTerm_IF> portHostGroupFilters = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect portHostGroupDirect = new SJmoGetDirect(portHostGroupKind, portHostGroupRange, portHostGroupFilters);
        set.add(new SJctrGetDirectWrapper(portHostGroupDirect));

        // ジャーナルグループ情報
        SJmoGetKind_IF jnlGrpKind = new SJmoGetUniversalReplicatorJnlGrpMgr();
        SJmoGetRange_IF jnlGrpRange = null;
        ArrayList<SJmoSearchTerm_IF> jnlGrpFilters = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect jnlGrpDirect = new SJmoGetDirect(jnlGrpKind, jnlGrpRange, jnlGrpFilters);
        set.add(new SJctrGetDirectWrapper(jnlGrpDirect));


        // MRCU情報
        SJmoGetKind_IF mrcuKind = new SJmoGetRemoteReplicationMRCUInfoMgr();
        SJmoGetRange_IF mrcuRange = null;
        ArrayList<SJmoSearchTerm_IF> mrcuFilters = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect mrcuDirect = new SJmoGetDirect(mrcuKind, mrcuRange, mrcuFilters);
        set.add(new SJctrGetDirectWrapper(mrcuDirect));

        // サブシステム情報
        SJmoGetKind_IF subsystemKind = new SJmoGetSubsystemInfo();
        SJmoGetRange_IF subsystemRange = null;
        ArrayList<SJmoSearchTerm_IF> subsystemFilters = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect subsystemDirect = new SJmoGetDirect(subsystemKind, subsystemRange, subsystemFilters);
        set.add(new SJctrGetDirectWrapper(subsystemDirect));

        // The parent's set is returned after all the additions.
        return set;
    }

    /**
     * Throws instead of returning false, so a true result means the cached selection exists and
     * has at least one entry.
     */
    @Override
    public boolean checkStartData() {

        // The same cache key is read again in checkConstructData as the list of selected pairs.
        List<?> infoList = getProxy().getCache("KEY_SELECTED_REMOTE_VOL");

        if(null == infoList) {
            // キャッシュの情報がNULLの場合エラーとする
            logUty.putlog("checkStartData", "Information of data list is null.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        // Null and empty fail with the same error code 107001 but log different messages.
        if(infoList.isEmpty()){
            // キャッシュの情報が空の場合エラーとする
            logUty.putlog("checkStartData", "Size of data list is zero.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        return true;
    }

    /**
     * Each SJcException thrown inside, including the 206502 errors, is rethrown after conversion
     * by convRReplicaLogicalErr with code 107002.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean checkConstructData() {

        try {
            // Only the pair manager result is kept; the other loader calls are made for their
            // effect, and their return values are not stored here.
            this.allPairMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);
            SJctrReplicationUtility.getSJmoLdevDetail(this);
            SJctrReplicationUtility.getSJmoLdevNicknameInfo(this);
            SJctrReplicationUtility.getSJmoClprInfo(this);
            SJctrReplicationUtility.getSJmoLdevLuseInfo(this);
            SJctrReplicationUtility.getSJmoPortLunInfo(this);
            SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);
            SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);


            // 選択ペア情報(モデルクラス)
            List<SJmoUniversalReplicatorPairVolInfo> selectedPairList = (List<SJmoUniversalReplicatorPairVolInfo>)getProxy().getCache("KEY_SELECTED_REMOTE_VOL");

            // 選択ペア情報(モデルクラスとRMIクラスから生成したクラス)
            List<SJmoUniversalReplicatorPairVolInfo> selectedPairRemoteVolList = SJctrRemoteReplicationUtility.getExistUrPairVolInfo(selectedPairList ,this.allPairMgr);

            // Fails when none of the selected pairs is found in the pair manager.
            if(selectedPairRemoteVolList.isEmpty()){
                // 選択情報が空の場合、エラーとする
                logUty.putlog("checkConstructData", "Pair List is empty.");
                SJctrError err = new SJctrError(210, 22, 206502);
                SJcException exp = err.createException();
                throw exp;
            }

            // ペア情報(モデルクラス)比較用リスト生成
            urPairList = SJctrRemoteReplicationUtility.getExistUrPairVolInfoViewPairProps(selectedPairList ,this.allPairMgr);
            // urPairList supplies the pairs whose detail is fetched next and the entries updated
            // by updateModelPairInfo.
            if(urPairList.isEmpty()) {
                // モデルクラスにペア情報ない場合
                logUty.putlog("checkConstructData","Pair List is empty in Model.");
                SJctrError err = new SJctrError(210, 22, 206502);
                SJcException exp = err.createException();
                throw exp;
            }

            /* RMI情報の取得 [Start] */
            //＜備考＞
            //RMIから取得した情報は、allPairMgrにマージせず、ローカルに保持し、GUI表示時に
            //組み合わせる。

            this.rmiPairDetail =
                SJctrRemoteReplicationUtility.getHURgetPairDetail(this, urPairList);

            // 不正ペアの削除
            Iterator<HURget1PairDetail> it = this.rmiPairDetail.iterator();
            // Entries with valid equal to 0 are removed through the iterator, which avoids the
            // ConcurrentModificationException that list removal inside the loop would raise. The
            // returned list is changed in place.
            while(it.hasNext()){
                HURget1PairDetail rmiPair = it.next();
                if(0 == rmiPair.valid){
                    it.remove();
                }
            }

            // Logs each pair's primary and secondary culdev in hex, so a value of 255 is logged as
            // 0xff.
            for(HURget1PairDetail pairdetail : this.rmiPairDetail){
                SJctrLogUty.info("SJctrUrViewPairPropertiesDC","checkConstructData### HURget1PairDetail Info ###",
                        "Hurget1PairDetail.pvol.culdev=0x"+Integer.toString(pairdetail.pvol.culdev,16)
                        +":Hurget1PairDetail.svol.culdev=0x"+Integer.toString(pairdetail.svol.culdev,16)
                        +":Hurget1PairDetail.status="+pairdetail.status
                        +":Hurget1PairDetail.volType="+pairdetail.volType
                        +":Hurget1PairDetail.mirrorID="+pairdetail.mirrorID
                        );
            }

            // ペア情報(RMI)で表示可能ペアのみに絞り込む
            removeInvalidStatusPair(this.rmiPairDetail);
            // Fails if the status filter left no displayable pair.
            if(this.rmiPairDetail.isEmpty()) {
                // ペア情報(RMI)が空の場合
                logUty.putlog("checkConstructData", "All Pair Information is Invalid.");
                SJctrError err = new SJctrError(210, 22, 206502);
                SJcException exp = err.createException();
                throw exp;
            }

            // RMIの情報もとに選択ペア情報を絞り込む
            checkSelectedPairExist(selectedPairRemoteVolList);

            // checkSelectedPairExist removed in place every selected pair without a matching
            // detail entry; this fails if none is left.
            if(selectedPairRemoteVolList.isEmpty()){
                // 選択情報が空の場合、エラーとする
                logUty.putlog("checkConstructData", "Pair List is empty in RMI.");
                SJctrError err = new SJctrError(210, 22, 206502);
                SJcException exp = err.createException();
                throw exp;
            }

            // Warning(一覧表示時の情報と違う場合の)出力フラグをセット
            boolean warnFlg = !(selectedPairList.size() == selectedPairRemoteVolList.size());

            // Local volumes are added in selection order, and this list's indices are the pages
            // that currentIndex walks.
            for(SJmoUniversalReplicatorPairVolInfo selectedPairRemoteVol: selectedPairRemoteVolList) {
                selectedPairLocalVolList.add(SJctrRemoteReplicationUtility.getLocalVolume(selectedPairRemoteVol));
            }

            // The flag is true when some selected pairs were dropped; for example, 3 selected
            // pairs with 2 left sets it to true.
            getManageData().setData("COM_WARN_INFO_FLG", warnFlg);

            //コピー時間にRMIの数値をセットするためキャッシュに保持しておく
            getProxy().putCache(SJctrGetHurPairDetail.class, this.rmiPairDetail);

            // モデル設定値をRMI設定値(新しい取得値)で更新する
            updateModelPairInfo(this.rmiPairDetail);

        } catch(SJcException e){
            // Converts the error before rethrowing with code 107002, as in makeDataModel.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
        }

        // Like checkStartData, this reports failure only by throwing.
        return true;

    }

    /**
     * Removes in place, through the iterator, each detail entry that checkViewPairPropUrStatus
     * rejects.
     */
    private void removeInvalidStatusPair(List<HURget1PairDetail> rmiPairList) {

        Iterator<HURget1PairDetail> ite = rmiPairList.iterator();
        while(ite.hasNext()) {
            HURget1PairDetail rmiPair = ite.next();
            // ペアの状態を指定されたときだけ表示
            if(!checkViewPairPropUrStatus(rmiPair.delta, rmiPair.status)){
                ite.remove();
            }
        }
    }

    /**
     * With delta 0 a pair is shown only if its status is in
     * EFFECTIVE_STATUS_OF_VIEW_PAIR_PROP_UR_URMF. Any nonzero delta returns true whatever the
     * status, so delta 1 with any status is kept.
     */
    private boolean checkViewPairPropUrStatus(int iDelta, int pairStatus) {

        boolean rtn = false;

        if(iDelta == 0) {
            rtn = SJctrRemoteReplicationDataMacro.EFFECTIVE_STATUS_OF_VIEW_PAIR_PROP_UR_URMF.contains(pairStatus);
        } else {
            // Deltaペアは状態に関わらず表示する
            rtn = true;
        }
        return rtn;
    }

    /**
     * Resets paging to the first pair each time the models are built, then fills them from that
     * pair.
     */
    @Override
    public void makeDataModel() {
        try {
            super.makeDataModel();
            this.currentIndex = 0;

            refDataModel();
        } catch (SJcException e) {
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
        }

    }

    /** Refresh DataModel with the currently displayed pair. */
    private void refDataModel() {

        // Rebuilds the models only for an index inside the local volume list; out of range, only
        // setDirtyAll runs.
        if(0 <= this.currentIndex && this.currentIndex < this.selectedPairLocalVolList.size()){
            SJmoReplicationPairVolInfo localVol = this.selectedPairLocalVolList.get(this.currentIndex);
            // Remote volumes for this local volume, limited to those that have a detail entry.
            List<SJmoUniversalReplicatorPairVolInfo> remoteVolList = getRemoteVolExistRMI(localVol);

            SJctrUrViewPairPropertiesPropertiesDataModel prop
                = (SJctrUrViewPairPropertiesPropertiesDataModel) this.getDataObjectModel("COM_PAIR_PROPERTIES_INF");
            // The properties model also receives this controller.
            prop.makeProperties(localVol, remoteVolList, this);

            SJctrUrViewPairPropertiesDetailDataModel detail
                = (SJctrUrViewPairPropertiesDetailDataModel) this.getDataObjectModel("COM_PAIR_DETAIL_INF");
            // The detail model summarises the same filtered remote volume list.
            detail.makeSummary(remoteVolList);

            makePageLabel();
        }

        // Runs even when the index is out of range, so every model is marked for redisplay.
        setDirtyAll();
    }

    private void makePageLabel() {
        // 現在のペア数を設定
        String pageLabelString = String.valueOf(this.currentIndex + 1) + " / " + selectedPairLocalVolList.size();
        SJctrTextLabelDataModel pageLabel = (SJctrTextLabelDataModel) this.getDataObjectModel("COM_PAGE_NUM");
        pageLabel.setLabel(pageLabelString);
    }

    private void backAction() {

        // At index 0 the index stays 0, but the models and footer are still refreshed.
        if(0 < this.currentIndex){
            this.currentIndex--;
        }

        this.refDataModel();
        this.updateFooter();

    }

    private void nextAction() {

        // At the last index the index stays unchanged; with 3 pairs it never goes past 2.
        if(this.currentIndex < selectedPairLocalVolList.size() - 1){
            this.currentIndex++;
        }

        this.refDataModel();
        this.updateFooter();

    }

    @Override
    protected void updateFooter() {
        // The parent's footer state is applied first, then Back and Next are overridden from
        // currentIndex.
        super.updateFooter();
        SJctrFooterDataModel footer = (SJctrFooterDataModel) this.getDataObjectModel("COM_FOOTER");

        // With 3 pairs, index 0 disables Back and enables Next, and index 2 does the reverse; with
        // 1 pair both are disabled.
        footer.setEnableButton(SJctrFooterDataModel.Button.BACK, 0 < this.currentIndex && this.currentIndex < this.selectedPairLocalVolList.size());
        footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, 0 <= this.currentIndex && this.currentIndex < this.selectedPairLocalVolList.size() - 1);
    }

    // RMI情報が持っていないペアの削除
    private void  checkSelectedPairExist(List<SJmoUniversalReplicatorPairVolInfo> selectedPairRemoteVolList) {

        // Removes from the caller's list in place each selected pair for which
        // getRmiPairRelatedModelPair finds no detail entry.
        Iterator<SJmoUniversalReplicatorPairVolInfo> ite = selectedPairRemoteVolList.iterator();
        while(ite.hasNext()) {
            SJmoUniversalReplicatorPairVolInfo selectedPairRemoteVol = ite.next();
            HURget1PairDetail rmiPair = SJctrRemoteReplicationUtility.getRmiPairRelatedModelPair(this.rmiPairDetail, selectedPairRemoteVol);
            if(null == rmiPair){
                ite.remove();
            }
        }
    }

    /**
     * Looks up the manager's entry for the local volume and builds its remote volume list from a
     * clone. It then keeps only the remote pairs that have a detail entry in rmiPairDetail.
     */
    private List<SJmoUniversalReplicatorPairVolInfo> getRemoteVolExistRMI(SJmoReplicationPairVolInfo localVol) {

        SJmoReplicationPairVolInfo modelLocalVol = this.allPairMgr.getPairVolInfo(localVol);
        // This placeholder is replaced by the clone; if cloning fails, the method throws instead
        // of going on with it.
        SJmoReplicationPairVolInfo modelLocalVolClone = new SJmoReplicationPairVolInfo();

        try {
            // getRemoteVolumeInfoList receives a clone rather than the manager's own entry.
            modelLocalVolClone = (SJmoReplicationPairVolInfo) modelLocalVol.clone();
        } catch (CloneNotSupportedException e) {
            // Clone failure is reported with error code 107001.
            logUty.putlog("refDataModel", "CloneNotSupportedException occured.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        @SuppressWarnings("unchecked")
        List<SJmoUniversalReplicatorPairVolInfo> remoteVolList = (List<SJmoUniversalReplicatorPairVolInfo>) SJctrRemoteReplicationUtility.getRemoteVolumeInfoList(modelLocalVolClone);

        // RMIの情報と比較し、必要な情報のみに絞る
        Iterator<SJmoUniversalReplicatorPairVolInfo> ite = remoteVolList.iterator();
        while(ite.hasNext()) {
            SJmoUniversalReplicatorPairVolInfo remotePair = ite.next();
            // Remote pairs without a matching detail entry are removed through the iterator.
            HURget1PairDetail rmiPair = SJctrRemoteReplicationUtility.getRmiPairRelatedModelPair(this.rmiPairDetail, remotePair);
            if(null == rmiPair){
                ite.remove();
            }
        }

        // The caller receives the filtered list, which may be empty.
        return remoteVolList;
    }

    //ViewPairPropertiesの画面はpairVolInfo経由では情報を取れないので
    // RMIから取得した情報をmodelにセットする
    private void updateModelPairInfo(List<HURget1PairDetail> rmiPairList) {

        // Overwrites the fields of each urPairList entry with its matching detail entry's values.
        // An entry without a match keeps its model values.
        for(SJmoUniversalReplicatorPairVolInfo remoteVol : this.urPairList) {

            HURget1PairDetail rmiPair = SJctrRemoteReplicationUtility.getRmiPairRelatedModelPair(rmiPairList, remoteVol);
            if(null == rmiPair) {

                continue;
            }

            remoteVol.setPairStatus(rmiPair.status);
            remoteVol.setProgress(rmiPair.progress);
            remoteVol.setPairKind(rmiPair.volType);
            remoteVol.setErrLv(rmiPair.errLevel);
            remoteVol.setExternal(rmiPair.external);
            remoteVol.setSeqChk(rmiPair.seqchk);
            remoteVol.setCTAgree(rmiPair.agree);
            remoteVol.setDelta(rmiPair.delta);
            remoteVol.setInterMix(rmiPair.intermix);
            remoteVol.setCFW(rmiPair.cfw);
            remoteVol.setCopyPriority(rmiPair.priority);
            // UL → U64に変換
            long copyTime = SJctrRemoteReplicationUtility.getCopyTimeNumber(rmiPair.copyTime);
            // copyTime is stored as the long returned by getCopyTimeNumber, not as the raw detail
            // field.
            remoteVol.setCopyTime(copyTime);
            remoteVol.setCtgId(rmiPair.ctGrp);
            remoteVol.setMJnlGrpId(rmiPair.mjnlGrp);
            remoteVol.setRJnlGrpId(rmiPair.rjnlGrp);
            remoteVol.setMirrorId(rmiPair.mirrorID);
            remoteVol.setPathType(rmiPair.pathType);
            remoteVol.setModelId(rmiPair.modelID);
            remoteVol.setPairSN(rmiPair.pairSN);
            remoteVol.setCtgEnable(rmiPair.ctgEnable);
            remoteVol.setMultiJnl(rmiPair.multiJNL);
            remoteVol.setHostPairEnable(rmiPair.hostPairEnable);
            remoteVol.setHostPairStatus(rmiPair.hostPairStatus);
            // The detail field queu supplies the copy queue value.
            remoteVol.setCopyQueue(rmiPair.queu);

        }
    }
}
