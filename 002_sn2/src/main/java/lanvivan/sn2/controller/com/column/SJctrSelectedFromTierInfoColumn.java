/*
 * Shows Yes or No for each tier configuration candidate in the change-pool-configuration dialog.
 * The answer depends on whether the candidate matches the one cached under KEY_CHANGE_POOLVOL_CAND
 * in the dialog's data controller. No model kinds are requested; the row data itself is the
 * candidate.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.controller.wizard.pool.comdialog.changepoolconfpattern.SJctrChangePoolConfPatternDialogDC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * [Selected]表示カラムのコントローラクラス(ティア詳細から取得可能な選択有/無を変換するクラス)
 */
public class SJctrSelectedFromTierInfoColumn extends SJctrColumn {

	
	public SJctrSelectedFromTierInfoColumn(String key) {
		super(key);
	}
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("SELECTED"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * {@inheritDoc}
	 * 前回選択した候補と一致するか(候補が無い場合は常に一致)を判定してYes/Noを返す<br>
	 */
	@Override
	public String toDispString(List<?> dataList) {

		
		String strRet = "?";
		SJcAutoPoolConfig.TierInfoSetOfPool tierInfoSetOfPool = (SJcAutoPoolConfig.TierInfoSetOfPool) dataList.get(0);
		boolean bYesFlg = false;
		SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
		SJctrChangePoolConfPatternDialogDC ChangePoolConfPatternDialogDC = null;
		
		
		// The table's data controller must be that dialog's controller, since the cast allows no
		// other type.
		ChangePoolConfPatternDialogDC = (SJctrChangePoolConfPatternDialogDC) this.getTable().getDataController();	// データコントローラー取得
		List selectedList = null;
		
		selectedList = ChangePoolConfPatternDialogDC.getCache("KEY_CHANGE_POOLVOL_CAND");
		
		// The cache must return a list. An empty list means nothing was chosen before, so this row
		// counts as a match.
		if(selectedList.size() != 0){		//前回選択した候補がある場合
			
			SJcAutoPoolConfig.TierInfoSetOfPool selectedPoolConf = (SJcAutoPoolConfig.TierInfoSetOfPool) selectedList.get(0);
			if(poolUtl.comparTierInfoSetOfPool(selectedPoolConf, (SJcAutoPoolConfig.TierInfoSetOfPool) dataList.get(0))){
				bYesFlg = true;
			}
		}else{		//前回選択した候補がない場合
			
			bYesFlg = true;
		}
		
		//YesかNoかの判定処理
		if ( bYesFlg ) {
			// On a Yes, this row is cached and becomes the reference. When the cache starts empty,
			// the first row displayed becomes the candidate, and later rows show Yes only if the
			// pool utility finds them equal to it.
			strRet = "Yes";
			
			//選択された候補を保持
			ChangePoolConfPatternDialogDC.putCache("KEY_CHANGE_POOLVOL_CAND", dataList);
		} else {
			strRet = "No";
		}
		
		return strRet;
	}
	
	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public int getSortType() {
		// 文字列にてソート
		return 0;
	}
}
