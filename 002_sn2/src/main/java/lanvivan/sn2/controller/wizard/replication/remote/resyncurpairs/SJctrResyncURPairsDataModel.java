/*
 * Builds the error-level combo box for the Resync UR Pairs wizard and chooses its initial
 * selection from the pairs being resynced. The constructor registers the combo under
 * KEY_ERROR_LEVEL with a listener that sets the finish-change check on its controller whenever the
 * selection changes. setCopytype and setPairList should be called before makeDataObject, because
 * the label of the LU item and the preselected level are read from those two fields.
 * getSelectErrorLvel preselects a level only when every pair in the list has the same error level.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resyncurpairs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * ウィザード機能[Resync UR Pairs]
 * データモデルクラスです。
 * 
 */
public class SJctrResyncURPairsDataModel extends SJctrSimpleDataModel {	
    /** コピータイプ */
    int copytype = -1;
    /** ペア情報のリスト */
    List<SJmoUniversalReplicatorPairVolInfo> pairList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
	
    // エラーレベル
    /** エラーレベルの選択キー */
    protected static final String KEY_ERROR_LEVEL = "COM_ERROR_LEVEL";
    /** エラーレベル：MIRROR */
    protected static final String KEY_ERROR_LEVEL_MIRROR = "0";
    /** エラーレベル：LU */
    protected static final String KEY_ERROR_LEVEL_LU = "1";

	
    /**
     * コンストラクタ
     */
    public SJctrResyncURPairsDataModel() {
        super();

        initDataModel();
    }
    
    /**
     * データモデルの初期化処理を行います。
     */
    private void initDataModel() {
        // エラーレベルの選択用コンボボックス
        SJctrComboBoxDataModel errorLevel = new SJctrComboBoxDataModel();
        // Any selection change calls setFinishChangeCheck with true on the controller that owns
        // the event source.
        errorLevel.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });
        this.addDataModel(KEY_ERROR_LEVEL, errorLevel);
    }
    
    /**
     * エラーレベル選択用コンボボックスのデータを構築します。
     */
    @Override
    public void makeDataObject() {
        SJctrComboBoxDataModel errorLevel = (SJctrComboBoxDataModel)this.getDataModel(KEY_ERROR_LEVEL);
        
        // A copytype of 1 uses the ERROR_LEVEL_LU guidance and 0 uses ERROR_LEVEL_VOLUME; any
        // other value, including the initial -1, keeps "?" as the label.
        String luLabel = "?";
        if(copytype == 1){
            luLabel = this.getComUtility().getGuidance("ERROR_LEVEL_LU");
        } else if(copytype == 0){
            luLabel = this.getComUtility().getGuidance("ERROR_LEVEL_VOLUME");
        }
        
        // The empty item gives the combo a "no choice" entry for pairs whose levels differ; it is
        // removed below when they share one level.
        errorLevel.addItem("");
        errorLevel.addItem(KEY_ERROR_LEVEL_LU,		    luLabel);
        errorLevel.addItem(KEY_ERROR_LEVEL_MIRROR,	    this.getComUtility().getGuidance("ERROR_LEVEL_MIRROR"));
        
        String selectionStr = getSelectErrorLvel();
        
        // Example: all pairs at level 1 returns "1", so the empty item is removed and "1" is
        // selected; mixed levels return "", so the empty item stays and is selected.
        if(!selectionStr.equals("")){
            errorLevel.removeItem("");
        }
        errorLevel.setSelection(selectionStr);
        
    }
    
    /**
     * リストを元にエラーレベルを取得します。
     * @return 選択すべきエラーレベル
     */
    private String getSelectErrorLvel(){
        String sErrLv = "";
        // A null or empty list skips the loop and returns "".
        if(pairList != null && pairList.size() > 0){
            // The first pair's level is the reference, and the first pair that differs returns ""
            // at once.
            int saveErrLv = pairList.get(0).getErrLv();
            for(Iterator<SJmoUniversalReplicatorPairVolInfo> ite = pairList.iterator(); ite.hasNext();){
                int iErrLv = ite.next().getErrLv();
                if( saveErrLv != iErrLv) {
                    return sErrLv;
                }
                // Only at the last element, once all levels have matched, is the shared level
                // mapped to a key; a level other than 0 or 1 still returns "".
                if(!ite.hasNext()){
                    if( saveErrLv == Integer.valueOf(KEY_ERROR_LEVEL_MIRROR)) {
                        sErrLv = KEY_ERROR_LEVEL_MIRROR;		            		                                        
                    } else if(saveErrLv == Integer.valueOf(KEY_ERROR_LEVEL_LU)) {
                        sErrLv = KEY_ERROR_LEVEL_LU;
                    }			                	
                }
            }		            
        }
        return sErrLv;
    }

    /**
     * コピータイプをセットします。
     * @param copytype コピータイプ
     */
    public void setCopytype(int copytype) {
        // Read only by makeDataObject to choose the label of the LU item.
        this.copytype = copytype;
    }

    /**
     * ペア情報のリストをセットします。
     * @param pairList ペア情報のリスト
     */
    public void setPairList(List<SJmoUniversalReplicatorPairVolInfo> pairList) {
        // The list reference is stored as passed; null is allowed and leads to no preselection.
        this.pairList = pairList;
    }
}
