/*
 * Builds the LDEV blockade request for the LDEVs given through setApplyList. getSetList returns
 * one SetLDEVBlockade that carries an index entry for each LDEV, and the lead time is a fixed
 * value.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.SetLDEVBlockade;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEVブロック用アクションコントローラ
 *
 */

public class SJctrShredLDEVBlockedAC extends SJctrApplyController{

	//LDEV情報
	List<SJctrLDEVDetail> LDEVInfo = new ArrayList<SJctrLDEVDetail>();


	/**
     * コンストラクタ
     *
     * @param comUty メッセージ取得、DN共通機能等共通処理ユーティリティ
     */
    public SJctrShredLDEVBlockedAC(SJctrComUtility comUty) {
   }

    /**
     * DC側から設定用データを設定
     * (DC→AcにapplyListを渡す)
     *
     */
	 public void setApplyList(List<SJctrLDEVDetail> LDEVList) {

		 // Kept by reference, so the request is built from the list as it stands when getSetList
		 // runs.
		 LDEVInfo = LDEVList;

	}

    /**
     * ダイアログからDCを経由して設定用データを取得
     * (AcからDCにapplyListを渡す)
     *
     */
    @Override
	public ArrayList<?> getSetList() {

		int applySize = LDEVInfo.size();

		// The size only sets the capacity; the list always holds exactly one request.
		ArrayList<SetLDEVBlockade> applyList = new ArrayList<SetLDEVBlockade>(applySize);

		applyList.add(createBlockead());
		return applyList;
	}

    /**
     * SetLDEVBlockadeの設定用データを作成
     *
     *
     * @param なし
     */
    private SetLDEVBlockade createBlockead() {


    	SetLDEVBlockade	blockeadList	= new SetLDEVBlockade();

    	// Entries follow the list order, one per LDEV; an empty list gives an empty array.
    	RJiLDEVIndex wkLDEVIndex[] = new RJiLDEVIndex[LDEVInfo.size()];

    	for(int i =0; i < LDEVInfo.size(); i++){

    		SJmoLdevDetail ldevlist = LDEVInfo.get(i);

    		wkLDEVIndex[i] = new RJiLDEVIndex();

        	// Copies the LDKC, CU and LDEV numbers from each detail into a new index object.
        	wkLDEVIndex[i].setLDEVIndex(ldevlist.getSLdkc(), ldevlist.getSCu(), ldevlist.getSLdev());

        }


        blockeadList.setObjLDEVIndex(wkLDEVIndex);

        return blockeadList;
    }

    /**
     * 処理予想時間を取得する。
     *
     * @return 処理予想時間
     */
    public int getLeadTime(){

    	// A fixed value of 15, however many LDEVs are blocked.
    	int leadTime = 15;

    	return leadTime;
    }
}
