/*
 * Apply controller that sends the MP blade IDs chosen by the user for external-volume parity
 * groups in a single request, then turns the reply into error results. setApplyList must be called
 * first, because it stores the ownership list together with its size, and getLeadTime uses that
 * size for its estimate. getSetList packs every entry into one set-ownership input object.
 * setApplyResult checks the reply and keeps one result per parity group in resultData for
 * getResultData. It then sets an overall error: the shared code when every failure has the same
 * value, or a representative code when the failures differ.
 */
package lanvivan.sn2.controller.wizard.uvm.assignmpblade;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDExternalVolumeOwnership;
import lanvivan.serverux.dataimpl.EXDPGOperationForOwnership;
import lanvivan.serverux.dataimpl.EXDsetExternalVolumeOwnership_IN;
import lanvivan.serverux.dataimpl.EXDsetExternalVolumeOwnership_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;

/**
 * MPブレード割り当てのApplyControllerクラス
 *
 */
public class SJctrAssignMpBladeAC extends SJctrApplyController {

	/* ボリュームの数 */
	int mNumOfVolumes = 0;
	
	/* 変更対象の所有権情報リスト */
	List<EXDExternalVolumeOwnership> mOwnershipInfoList = new ArrayList<EXDExternalVolumeOwnership>();

	/* 実行結果データ */
	List<SJctrError> resultData = null;

	/* 結果コード定数 */
	static final int RESULT_NORMAL = 0;
	/**
	 * Overall code used when the per-group results contain more than one distinct failure value;
	 * the next constant marks a missing reply, a reply of the wrong type, or an empty result
	 * array.
	 */
	static final int RESULT_REPRESENT_ERROR = 106039;
	static final int RESULT_UNEXPECTED_DATA = 107001;

	
	/**
     * 変更対象となるボリューム所有権情報オブジェクトのリストを登録する
     * @param ownershipInfoList ボリューム所有権情報オブジェクトのリスト
     */
    public void setApplyList(List<EXDExternalVolumeOwnership> ownershipInfoList) {
		// Stores the caller's list itself and takes the count now, so getLeadTime reflects the
		// size at the time of this call even if the list changes later.
		mOwnershipInfoList = ownershipInfoList;
		mNumOfVolumes = ownershipInfoList.size();
	}
	
    /**
     * 登録された所有権情報からアプライ用インターフェイスオブジェクトを生成する。
     * @return アプライ用インターフェイスオブジェクトのリスト
     */
    public ArrayList<?> getSetList() {
    	/* 変更対象の件数を取得する */
    	int	 applySize 			= mOwnershipInfoList.size();
    	/* 返却するリストを作成する */
    	ArrayList<Object>			 applyList 			= new ArrayList<Object>(applySize);

    	/* 全ボリュームを1つのパラメータにまとめて通信用インターフェイスを生成する */
    	ArrayList<EXDsetExternalVolumeOwnership_IN> setPgOperationList = new ArrayList<EXDsetExternalVolumeOwnership_IN>(1);
    	// One input object collects all volumes, so the returned list always has exactly one
    	// element, even when no volumes are set.
    	EXDsetExternalVolumeOwnership_IN setPgOperation = new EXDsetExternalVolumeOwnership_IN();
    	for (Object obj : mOwnershipInfoList) {
    		/* コントローラからデリバーされたデータオブジェクトを取得する */
    		EXDExternalVolumeOwnership volume = (EXDExternalVolumeOwnership)obj;
    		
    		/* パラメータ生成 */
    		EXDPGOperationForOwnership volowner = new EXDPGOperationForOwnership();
    		// Each entry carries a parity group index built from getIFB4 and getIPG, plus the
    		// user-chosen MP blade ID read from a public field.
    		volowner.setPGIndex(volume.getIFB4(), volume.getIPG());
    		volowner.setUserMPBladeID(volume.byUserMPBladeID);
    		setPgOperation.add(volowner);
    	}
    	/* 通信用Listに追加 */
    	setPgOperationList.add(setPgOperation);
    	/* アクションリストに追加 */
    	applyList.addAll(setPgOperationList);
    	
    	return applyList;
    }
    
    
    /**
     * アプライ結果を解析し、エラー情報を設定する。
     * @param resultObject 処理結果オブジェクト
     */
    protected void setApplyResult(Object resultObject) {
    	
    	/* 返却するエラー値の定義*/
    	int errode = RESULT_NORMAL;
    	// Default function and module codes for errors raised here; the per-group branch below can
    	// switch the module to 0x5 or the function to 0xc9.
    	int errfunc = 0x6;
    	int errmodule = 0x16;

    	/* リザルト情報が取得できなかった場合、処理を抜ける */
    	if (resultObject == null) {
    		errode = RESULT_UNEXPECTED_DATA;

    	/* リザルトオブジェクトではない場合、処理を抜ける */
    	} else if (resultObject instanceof EXDsetExternalVolumeOwnership_OUT ) {
    	} else { errode = RESULT_UNEXPECTED_DATA; }
    	
    	// A null reply, or a reply of any type other than the set-ownership output, is reported at
    	// once as unexpected data, and resultData is left unchanged.
    	if (errode != RESULT_NORMAL) {
    		SJctrError result = new SJctrError(errfunc,errmodule,errode);
    		setError(result);
    		return;
    	}

    	/* 通信結果データを取得する */
		EXDsetExternalVolumeOwnership_OUT out = (EXDsetExternalVolumeOwnership_OUT)resultObject;

        /* 各Path Group明細毎の操作結果を取得する */
		EXDPGOperationForOwnership[] data = out.getAllResult();

		/* エラー値が存在するかを調べるためにSetを利用　*/
		HashSet<Integer> mix = new HashSet<Integer>();
		SJctrAssignMpBladeApplyResult applyResult;
		// An empty result array also counts as unexpected data, because there are no per-group
		// outcomes to report.
		if (data.length > 0) {

			/* エラー情報を獲得する */
			resultData = new ArrayList<SJctrError>(data.length);
			for (int index = 0; index < data.length; index++) {
				// Every group gets an entry in reply order, whether it succeeded or not, so
				// resultData lines up index by index with the result array.
				applyResult = new SJctrAssignMpBladeApplyResult(0x6,0x5,data[index].getResult());
				resultData.add(applyResult);

				/* 成功以外の場合、エラー値をSetに追加 */
				if (data[index].getResult() != 0) {
					// Only nonzero results go into the set, and repeated values collapse into one,
					// so the size of the set is the number of distinct failure codes.
					mix.add(data[index].getResult());
				}
			}

			// Example: results 0, 5, 5 give the set {5}, so the overall code is 5 with module 0x5;
			// results 5, 7 give {5, 7}, so the representative code is used with function 0xc9;
			// results that are all 0 give an overall code of 0.
			if (mix.size() == 0) {
				/* エラー値が全て成功を示す場合、成功を設定する */
				errode = 0;
			} else if (mix.size() == 1) {
				/* すべて同じエラーの場合、そのエラーを戻り値として設定する*/
				errmodule = 0x5;
				// When the set has exactly one element, the first array slot holds that shared
				// failure code.
				Object[] errArray = mix.toArray();
				errode = ((Integer)errArray[0]).intValue();
			} else {
				/* 複数エラーが含まれる場合は、代表エラーを返却する */
				errfunc = 0xc9;
				errode = RESULT_REPRESENT_ERROR;
			}

		} else {
			/* エラー情報を含まない場合、エラー返却 */
			errode = RESULT_UNEXPECTED_DATA;
		}
		
		/* 完了処理 */
		SJctrError result = new SJctrError(errfunc,errmodule,errode);
		setError(result);
	}
	
	/**
     * 結果データを返却する。
     * 
     * @return resultData エラーデータ格納バッファ
     */
    protected List<SJctrError> getResultData() {
		return resultData;
	}
    
    /**
     * アプライ結果取得可否を設定する。
     * @return boolean trueの場合、アプライ結果データが存在する旨を通知する
     */
    public boolean hasApplyResult() {
    	// Returns true unconditionally, even when resultData is still null because the reply was
    	// missing or of the wrong type.
    	return true;
    }

    
	/**
	 * 処理リードタイムを返す<br>
	 * ボリューム256件ごとに40秒として算出する。
	 * @return 推定時間(sec)
	 */
    @Override
	public int getLeadTime() {
		int leadTime = 0;
		
		// Integer division gives a base of 40 seconds plus 40 more for each full block of 256
		// volumes: 0 to 255 volumes give 40, 256 give 80, and 600 give 120.
		leadTime = ((mNumOfVolumes/256) + 1) *40;
		
		/* 算出した秒数を返却する */
		return leadTime;
	}
}
