/*
 * Builds and interprets the forced-restore request for a set of LDEVs. setApplyList supplies the
 * LDEVs. getSetList turns them into one "MNTexecLdevsForceRestore" request that lists each LDEV's
 * three-part id, and returns it as a single-element list. When the result arrives, setApplyResult
 * turns a non-zero error code in the response into an error via setError. The lead time is fixed
 * at 10.
 */
package lanvivan.sn2.controller.wizard.cvs.forcerestoreldev;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyAC;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrForceRestoreAC extends SJctrForciblyAC {

	//===========================================================
	// Field
	//===========================================================
	// 選択されたLDEV情報
	List<SJmoLdevDetail> LDEVInfo =	new ArrayList<SJmoLdevDetail>();
	
	// エラー情報
	protected List<SJctrError>	resultData = new ArrayList<SJctrError>();
	
	/**
	 * The caller's list is kept by reference, not copied. If this is not called before getSetList,
	 * the default empty list produces a request with an empty "Ldevs" list.
	 */
	public void setApplyList(List<SJmoLdevDetail> LDEVList) {
		LDEVInfo = LDEVList;
	}
	//===========================================================
	// Method
	//===========================================================
	
	@Override
	public ArrayList<?> getSetList() {
		
		int applySize = LDEVInfo.size();
		// The capacity follows the LDEV count, but only the one request object is ever added.
		ArrayList<Object> applyList = new ArrayList<Object>(applySize);
		//実行するAPIの引数の設定
		SanRequest request = createForceRestore();
		applyList.add(request);
		
		return applyList;
	
	}
	
	//ForceRestore(rmiの引数の設定)
	private SanRequest createForceRestore() {
		
		
		// APIリクエストの生成
		SanRequest						request	= newRequest("MNTexecLdevsForceRestore");
		
		try {
			
			// 選択されたLDEVの情報設定
			SanList ldevs = request.newList("Ldevs");
			for (int i = 0; i < LDEVInfo.size(); i++) {
				SJmoLdevDetail ldev = LDEVInfo.get(i);
				SanObject ldevParameter = ldevs.addObj();
				// The id is ordered as ldkc, cu, then ldev number.
				int[] id = {ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev()};
				ldevParameter.putIntArray("Id", id);
				    
			}
			
				
		} catch (SanDataException e) {
			// On a parameter-building failure the error is recorded and logged, and the partly
			// filled request is still returned.
			SJctrError error = new SJctrError(33, 5, 1049);
			setError(error);
			SJctrLogUty.error(getClass().getSimpleName(), "createForceRestore", "Failed to build MNTexecLdevsForceRestore parameter", e);
		}
		
		return request;
		
	}
	
	@Override
	public int getLeadTime() {
		// 10固定
		int	leadTime= 10;
		return leadTime;
	}
	
	//RMIの結果の取得(override)
	@Override
	protected List<SJctrError> getResultData(){
		return resultData;
	}
	//RMIの結果の設定(override)
	@Override
	protected void setApplyResult(Object resultObject) {
			
		super.setApplyResult(resultObject);
		// resultData is replaced by a new empty list for each result. Errors found below go to
		// setError, not into this list, so getResultData returns an empty list.
		resultData = new ArrayList<SJctrError>();
		if (resultObject instanceof SanResponse) {
			
			try {
				SanResponse kvResponse = (SanResponse) resultObject;
				SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(kvResponse);
				// A zero code counts as success. A result that is not a SanResponse is handled
				// only by the superclass call.
				if (errorInfo.getErrorCode() != 0) {
					SJctrError error = errorInfo.createError();
					setError(error);
				}
						
			}catch (SanDataException ex) {
				SJctrError error = new SJctrError(33, 5, 1049);
				setError(error);
				SJctrLogUty.error(getClass().getSimpleName(), "setApplyResult", "Failed to build result list", ex);
			}
		}
	}
			
}
