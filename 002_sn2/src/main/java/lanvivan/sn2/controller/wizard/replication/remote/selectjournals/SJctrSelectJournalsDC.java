/*
 * Data controller for the Select Journals dialog, which lists candidate journal groups in a table
 * with an OK/Cancel footer. It relies on two caches filled before it opens: the available journal
 * list and a one-element list holding how many journals may still be added. checkStartData
 * requires both caches to be present and non-empty, and checkConstructData loads the journal list
 * into the table. checkEndData limits how many rows may be selected, marks the selected groups as
 * new, and caches them together with an OK push key. Cancel and close write their own push key
 * under the same cache key, so the caller reads the outcome from SELECT_JNL_PUSH_KEY.
 */
package lanvivan.sn2.controller.wizard.replication.remote.selectjournals;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrJnlGroupInfoForEXCTG;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.remote.selectjournals.table.SJctrSelectJournalsTableModel;

/**
 * リモートレプリケーション機能  
 * [Select Journals] 画面のデータコントローラです。
 * 
 * 
 */
public class SJctrSelectJournalsDC extends SJctrDialogDataController {
	/** DISP ID */
	private static final int DISP_ID = 33595494;
	/**
	 * Guidance key that getDispName resolves into the dialog title.
	 */
	private static final String DISP_TITLE = "SELECT_JOURNALS";

	// テーブル
	/** テーブル 選択キー  */
	 private static final String KEY_TABLE = "COM_TABLE";
	 
	/** 
	 * コンストラクタです。<br>
	 * 
	 */
    public SJctrSelectJournalsDC() {
        super(DISP_ID);
		initDataModel();
		initListener();
    }
    
    /**
     * 画面タイトル名の取得
     * @return タイトル名
     */
    @Override
    public String getDispName() {
        String dispName = this.getComUtility().getGuidance(DISP_TITLE);
        return dispName;
    }
    
    /**
     * データモデル初期化処理
     * 登録されているデータモデルは以下の通り
     * <br>[KEY_TABLE]          ジャーナル一覧
     * <br>[KEY_FOOTER]         表示領域下部に表示されるボタン領域
     */
    private void initDataModel() {
        // KEY_TABLE is used later to fetch this model back and cast it to
        // SJctrSelectJournalsTableModel in checkConstructData and checkEndData.
        this.addDataObjectModel(KEY_TABLE, new SJctrSelectJournalsTableModel());

        // The footer holds the OK/Cancel button set.
        this.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
    }

    /**
     * リスナー初期化処理
     * 登録されているリスナーはなし
     */
    private void initListener() {
    }
    
	/**
	 * 画面遷移開始際の内部データが正しく構築できたかチェックしまう。
	 * <br>[機能説明]画面遷移開始時にチェックし、遷移時の内部データが正常であるかを確認する。
	 * <br>[注意]このメソッド内で、画面に内部データの構築はやって
	 * はいけない。
	 * @return true : チェックOK false : チェックNG
	 */
    @SuppressWarnings("unchecked")
    @Override
    public boolean checkStartData() {
		boolean ret = true;
		
		List<SJctrJnlGroupInfoForEXCTG> selectedList = (List<SJctrJnlGroupInfoForEXCTG>)this.getCache("COM_AVAILABLE_JNL_LIST_EXCTG");
		List<Integer> enableAddJnlNumList = (List<Integer>)this.getCache("COM_ENABLE_SELECT_JNL_NUM_EXCTG");
		//①空判定
		if( (selectedList != null) && (enableAddJnlNumList != null) ){
			if( selectedList.size() == 0 || enableAddJnlNumList.size() == 0 ){
			
				logUty.putlog("checkStartData", "Size of inherited list data is zero.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException( 107001 );
			}
		}else{
			logUty.putlog("checkStartData","Inherited list data is null.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException( 107001 );
		}
		return ret;	//現状常にtrue;
	}
	
	/**
	 * 画面データの構築を行う
	 * <br>[機能説明]画面にデータを表示するように、画面データ構築遷移時に
	 * DataControllerいて表示用データを構築する。
	 * <br>[注意]このメソッド内で、画面に直接依存する部分を実装してはいけない。
	 * @return true : チェックOK false : チェックNG
	 */
    @Override
    public boolean checkConstructData() {
		try{
			// 継承データを取得する
			@SuppressWarnings("unchecked")
			List<SJctrJnlGroupInfoForEXCTG> selectedList = (List<SJctrJnlGroupInfoForEXCTG>)this.getCache("COM_AVAILABLE_JNL_LIST_EXCTG");

			SJctrSelectJournalsTableModel tableModel = (SJctrSelectJournalsTableModel)this.getDataObjectModel(KEY_TABLE);

			// テーブルにリストデータをセット
			tableModel.setBasicDataList(selectedList);
			
		}catch(SJcException e){
			// Table errors are rethrown as a remote replication error with code 107002.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr( e, 107002 );
		}
		
		return true;
	}
	
	/**
	 * 内部データが画面遷移しても問題ないか判定する。
	 * <br>[機能説明]画面遷移時にチェックし、遷移してよい状態かチェックする。
	 * <br>[注意]このメソッド内で、画面の表示状態
	 * による部分を実装してはいけない。
	 * @return true : チェックOK false : チェックNG
	 */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
	public boolean checkEndData(){
		boolean ret = true;
		
		try{
			
			// Only element 0 is read and taken as the remaining count; checkStartData has ensured
			// that the list is non-empty.
			List<Integer> enableAddJnlNumList = (List<Integer>)this.getCache("COM_ENABLE_SELECT_JNL_NUM_EXCTG");
			// ここに利用可能な数が入っていて1つ（＝残数）のリストが入っている。
			int enableAddJnlNum = enableAddJnlNumList.get(0).intValue();
			
			SJctrSelectJournalsTableModel tableModel = (SJctrSelectJournalsTableModel)this.getDataObjectModel(KEY_TABLE);
			
			// Select JNLテーブルでSelectedになっているもののリスト
			List selectedJnlGrpList = tableModel.getSelectedRowData();

			//④選択数が上限を超えている場合は例外
			if(selectedJnlGrpList.size() > enableAddJnlNum){
				// Example: with a remaining count of 2 and three rows selected, 3 > 2 throws
				// 206130; exactly two selected rows pass.
				logUty.putlog("checkEndData", "There is too much selected Journals."); 
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException( 206130 );
			}

			//選択済みJNLGの新規フラグを立てる。
			for(SJctrJnlGroupInfoForEXCTG jnlGrp : (List<SJctrJnlGroupInfoForEXCTG>)selectedJnlGrpList){
                // Each selected group is flagged with newJnl 1 before the list is cached, so the
                // cached objects carry the flag.
                jnlGrp.setNewJnl(1);
			}
			
			List<Object> cacheList = new ArrayList<Object>();
			//ok keyを投入
			cacheList.add( SJctrRemoteReplicationDataMacro.PushKey.OK );
			// 選択済みJNLリストを登録
			this.putCache("COM_SELECTED_JNL_LIST_EXCTG", selectedJnlGrpList);
			// The push key list always holds a single element; OK is written only after the
			// selection has passed the count check.
			this.putCache( "SELECT_JNL_PUSH_KEY" , cacheList);
			
		}catch(SJcException e){
			// Errors from the cache or the table are converted with code 107003.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr( e, 107003 );
		}
		return ret;
		
	}
		
    /**
     * キャンセル処理のリスナです。
     */
    @Override
    protected void dialogCancelAction(){
    	
    	//cancel keyを投入
		List<Object> cacheList = new ArrayList<Object>();
		cacheList.add( SJctrRemoteReplicationDataMacro.PushKey.CANCEL );
    	// CANCEL is stored under the same key as OK and CLOSE, so the caller tells the outcomes
    	// apart only by this value.
    	this.putCache( "SELECT_JNL_PUSH_KEY" , cacheList);
        super.dialogOkAction();
    }

    /**
     * クローズボタンが押されたときによばれる
     */
    @Override
    protected void dialogCloseAction(){
    	//close keyを投入
		List<Object> cacheList = new ArrayList<Object>();
		cacheList.add( SJctrRemoteReplicationDataMacro.PushKey.CLOSE );
    	// CLOSE replaces any earlier push key stored under SELECT_JNL_PUSH_KEY.
    	this.putCache( "SELECT_JNL_PUSH_KEY" , cacheList);
        super.dialogOkAction();
    }
	
}
