/*
 * Edit screen that renames one resource group, built on the create screen's controller.
 * checkStartData requires the selected group to be handed over in the cache as SJctrRsgInfo.
 * checkConstructData re-reads the group list, rejects a group that no longer exists or is a system
 * group, and prefills the name box. checkEndData validates the new name and caches an
 * SJctrEditRsgConfirmData holding a copy of the group with the new name, for the confirm screen
 * and the sub wizard. Exceptions in those two methods are converted by convRsgLogicalErr with
 * separate codes.
 */
package lanvivan.sn2.controller.wizard.account.rsg.editrsg;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.creatersgs.SJctrCreateRsgsDC;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * リソースグループ > 編集画面DataController定義
 * 
 */
public class SJctrEditRsgDC extends SJctrCreateRsgsDC {
    
    /** 画面定数:編集 **/
    protected static final int DISP_ID = 16781601;
    /** テキストボックス:名前 **/
    protected static final String KEY_INPUT_RSG_NAME = "COM_INPUT_RSG_NAME";
    /** 画面固有タイトル（ガイダンスリソースキー） **/
    protected static final String DISP_TITLE = "EDIT_RES_GRP";

    /**
     * コンストラクタ実装
     * 
     * @throws SJcException
     */
    public SJctrEditRsgDC() throws SJcException {
        super(DISP_ID);
        
        // データモデル初期化
        initDataModel();
    }
    
    /**
     * 画面固有のタイトルを表示
     * 
     * @return
     */
    @Override
    public String getDispName() {
        String dispName = getComUtility().getGuidance(DISP_TITLE);
        return dispName;
    }
    
    /**
     * データモデルを初期化
     */
    @Override
    protected void initDataModel() {        
        
        // テキストボックス:名前 
        final SJctrTextBoxDataModel rsgNameTextBox = new SJctrTextBoxDataModel();
        // The box starts empty; checkConstructData fills in the current name.
        rsgNameTextBox.setValue("");
        rsgNameTextBox.setVisible(true);
        addDataObjectModel(KEY_INPUT_RSG_NAME, rsgNameTextBox);
        // Any edit marks both the box and the screen as changed. checkEndData clears the screen
        // flag once the confirm data is cached.
        rsgNameTextBox.addTextChangeListener(new SJctrTextChangeListener() {
            @Override
            public void textChanged(SJctrTextBoxEvent event) {
                rsgNameTextBox.setChangeCheck(true);
                setFinishChangeCheck(true);
            }
        });
    
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }


    /**
     * 前データチェック 
     *
     * @return
     */
    @Override
    public boolean checkStartData() {
        // A null list, an empty list and a null first element all raise the same error. The method
        // returns true or throws.
        boolean ret = true;
        List<?> viewDataList = null;
        SJctrRsgInfo viewData = null;
        // 引継ぎキャッシュ取得
        viewDataList = this.getProxy().getCache(SJctrRsgInfo.class);
        // 引継ぎキャッシュチェック
        if (null == viewDataList) {
            // エラー処理
            logUty.putlog("checkStartData", "Inherited list data is null.");
            SJctrError err = new SJctrError(207, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }else if(0 == viewDataList.size()){
          // エラー処理
            logUty.putlog("checkStartData", "Size of inherited list data is zero.");
            SJctrError err = new SJctrError(207, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        viewData = (SJctrRsgInfo)viewDataList.get(0);
        if (null == viewData) {
            // エラー処理
            logUty.putlog("checkStartData", "Information of selected RSG is null.");
            SJctrError err = new SJctrError(207, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return ret;
    }


    /**
     * 入力データチェック
     * <p>各種DataModelへのデータセットを行う。
     * 
     * @return
     */
    @Override
    public boolean checkConstructData() {
        
        try {
            // The list is fetched fresh so the check below sees groups deleted since selection.
            // The cast requires the utility to return an ArrayList.
            List<SJmoRSGgetRsg> rsgInfoList = (ArrayList<SJmoRSGgetRsg>)SJctrRsgUtility.getRsgListInfo(this);
            
            // キャッシュからSJctrRsgInfoを取得
            List<?> viewDataList = this.getProxy().getCache(SJctrRsgInfo.class);
            SJctrRsgInfo viewData = (SJctrRsgInfo)viewDataList.get(0);
            // The lookup uses the ID, so it does not depend on the name. A null result means the
            // group has been removed since it was selected.
            SJmoRSGgetRsg editRsgInfo = SJctrRsgUtility.getRsgInfoByRsgId(viewData.getRsgInfo().getRsgInfo().getRsgId(), rsgInfoList);
            /*
             * 本メソッドでのエラーの大元は
             * 選択したRSGがすでに削除されている場合
             * でログにメッセージを残す
             */
            if(null == editRsgInfo){
                getLogUty().putlog("checkConstructData", "The resource group to edit does not exist.");
                SJctrError err = new SJctrError(207, 22, 105303);
                SJcException exp = err.createException();
                throw exp;
            }
            // システムRSGを編集しているかどうかを判定する。
            if(SJctrRsgUtility.isSysRsg(editRsgInfo.getRsgInfo())){
                getLogUty().putlog("checkConstructData", "Selected RSG is System RSG.");
                throw SJctrRsgUtility.makeException(205171);
            }
            
            // 名前 
            final SJctrTextBoxDataModel rsgNameTextBox = 
                (SJctrTextBoxDataModel)getDataObjectModel(KEY_INPUT_RSG_NAME);
            // Prefills the box with the name from the handed-over cache entry.
            rsgNameTextBox.setValue(viewData.getRsgInfo().getRsgInfo().getRsgName());
            rsgNameTextBox.setLabel(getComUtility().getGuidance("DISP_RES_GRP_NAME_MAX_CHAR"));
        }catch (SJcException e) {
            // Every SJcException raised in this block, including the ones thrown above, is
            // converted with code 107002. checkEndData uses 107003.
            throw SJctrRsgUtility.convRsgLogicalErr(e, 107002);
        }

        return true;
    }



    /**
     * データ完了チェックと入力完了チェック
     * 
     * @return 
     */
    @Override
    public boolean checkEndData() {
        try {
            // データ完了チェック:名前
            final SJctrTextBoxDataModel rsgNameTextBox = 
                (SJctrTextBoxDataModel)getDataObjectModel(KEY_INPUT_RSG_NAME);
            String rsgName = rsgNameTextBox.getValue();           
            // キャッシュからSJctrRsgInfoを取得
            List<?> viewDataList = this.getProxy().getCache(SJctrRsgInfo.class);
            SJctrRsgInfo viewData = (SJctrRsgInfo)viewDataList.get(0);
            SJmoRSGgetRsg editRsgInfo = viewData.getRsgInfo();
            //編集対象と同じ名前がセットされた場合
            if(rsgName.equals(editRsgInfo.getRsgInfo().getRsgName())){
                getLogUty().putlog("checkEndData", "Resource group name is not edited.");
                SJctrError err = new SJctrError(207, 22, 105287);
                SJcException exp = err.createException();
                throw exp;
            }
            //リソースグループ名が無効の文字列の場合
            if(SJctrRsgUtility.isInvalidRsgName(rsgName)){
                getLogUty().putlog("checkEndData", "Resource group name is invalid.");
                SJctrError err = new SJctrError(207, 22, 105283);
                SJcException exp = err.createException();
                throw exp;
            }
            //すでにすでにRSGが見えているのでRSGのリストはあるはずだが、
            //重複確認のためリストを求める
            List<SJmoRSGgetRsg> rsgInfoList = (ArrayList<SJmoRSGgetRsg>)SJctrRsgUtility.getRsgListInfo(this);
            // The name is checked against a freshly read list. Because an unchanged name was
            // already rejected, the group's current cached name cannot reach this check.
            if(SJctrRsgUtility.isDuplicateRsgName(rsgName, rsgInfoList)){
                getLogUty().putlog("checkEndData", "Resource group name is duplicating.");
                SJctrError err = new SJctrError(207, 22, 105284);
                SJcException exp = err.createException();
                throw exp;
            }
            
           
            //確認画面へ遷移するためのデータ作成
            SJctrEditRsgConfirmData confirmData = new SJctrEditRsgConfirmData();
            //名前を変更したRSGを確認画面に引き渡す
            //今回変更しているのはRSG名のみ。SJmoRSGgetRsgのその他パラメータは更新不要
            SJmoRSGInfo rsgInfo = new SJmoRSGInfo();
            // The new info object carries only the name, ID and vbox index. The vdevs, ldevs,
            // ports and host groups below are passed by reference from the handed-over group.
            rsgInfo.setRsgName(rsgName);
            rsgInfo.setRsgId(editRsgInfo.getRsgInfo().getRsgId());
            rsgInfo.setVboxIndex(editRsgInfo.getRsgInfo().getVboxIndex());
            SJmoRSGgetRsg setRsg = new SJmoRSGgetRsg();
            setRsg.setRsgInfo(rsgInfo);
            setRsg.setVdevs(editRsgInfo.getVdevs());
            setRsg.setLdevs(editRsgInfo.getLdevs());
            setRsg.setPorts(editRsgInfo.getPorts());
            setRsg.setHostGrps(editRsgInfo.getHostGrps());                              
            SJctrRsgInfo setRsgInfo = new SJctrRsgInfo(setRsg);
            List<SJctrRsgInfo> confirmList = new ArrayList<SJctrRsgInfo>();
            // The confirm list always holds exactly one group.
            confirmList.add(setRsgInfo);                  
            confirmData.setEditRsgInfo(confirmList);
            // 詳細表示用データをNeedDataMapにセット
            confirmData.setNeedData(this);
            
            List<SJctrEditRsgConfirmData> confirmDataList = new ArrayList<SJctrEditRsgConfirmData>();
            confirmDataList.add(confirmData);
            // キャッシュに積む
            this.putCache(SJctrEditRsgConfirmData.class, confirmDataList);
            // Clears the change flag only after every validation passed and the data was cached.
            this.setFinishChangeCheck(false);
            
        } catch (SJcException e) {
            throw SJctrRsgUtility.convRsgLogicalErr(e, 107003);
        }
        return true;
    }
}
