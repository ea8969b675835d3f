/*
 * Sends a list of delete-volume inputs to the apply step and turns what comes back into one
 * summary error plus one error entry per returned operation. setApplyList must run before
 * getSetList, which copies the stored list into a new list for the apply step. setApplyResult
 * fills resultData, and getResultData hands it to the caller. getLeadTime grows with the volume
 * count given to setApplyList.
 */
package lanvivan.sn2.controller.wizard.uvm.delextvols;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDPGOperation;
import lanvivan.serverux.dataimpl.EXDsetDeleteVolume_IN;
import lanvivan.serverux.dataimpl.EXDsetDeleteVolume_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;

public class SJctrDelExtVolsAC extends SJctrApplyController {
	public static final int SUBCMD_DELETE = 0;

	public static final int OPTION_NORMAL = 0;
	public static final int OPTION_FORCE = 1;

    int mNumOfVolumes = 0;
	List<EXDsetDeleteVolume_IN> mPgOperationList = new ArrayList<EXDsetDeleteVolume_IN>();
	List<SJctrError> resultData = null;

	static final int RESULT_NORMAL = 0;
	static final int RESULT_REPRESENT_ERROR = 106039;
	static final int RESULT_UNEXPECTED_DATA = 107001;


	/**
	 * The list is stored as given, replacing the initial empty list; numOfVolumes is used only by
	 * getLeadTime.
	 */
	public void setApplyList(List<EXDsetDeleteVolume_IN> pgOperationList,int numOfVolumes){
	    this.mPgOperationList = pgOperationList;
		this.mNumOfVolumes = numOfVolumes;
	}

	@Override
	public ArrayList<?> getSetList() {
		int applySize = mPgOperationList.size();
		ArrayList<Object> applyList = new ArrayList<Object>(applySize);

		// The returned list is new, so adding to or removing from it leaves mPgOperationList
		// unchanged.
		applyList.addAll(this.mPgOperationList);

		return applyList;
	}

	@Override
	protected void setApplyResult(Object resultObject) {
		// The summary starts as function 6, module 22, code 0, and the branches below override
		// parts of it.
		int errfunc = 6;
		int errmodule = 22;
		int errcode = RESULT_NORMAL;

		if (resultObject == null) {
			// Proxy가 null을 리턴한 경우
			errcode = RESULT_UNEXPECTED_DATA;
		} else if (resultObject instanceof EXDsetDeleteVolume_OUT) {
			EXDsetDeleteVolume_OUT out = (EXDsetDeleteVolume_OUT) resultObject;
			EXDPGOperation[] data = out.getAllPGOperation();

            // An empty result array counts as unexpected data, and resultData is not touched in
            // that case.
            if (data.length > 0){
            	HashSet<Integer> mix = new HashSet<Integer>();
            	resultData = new ArrayList<SJctrError>(data.length);

            	for (int index = 0 ; index < data.length ; index++) {
            		// Every returned operation gets an entry with func 6 and module 5, in the
            		// returned order, including results of 0.
            		SJctrDelExtVolsApplyResult applyResult = new SJctrDelExtVolsApplyResult(6, 5, data[index].getResult());
            		resultData.add(applyResult);
            		// Only nonzero codes go into the set, so repeated codes collapse: results {0,
            		// 5, 5} leave the set as {5}.
            		if (data[index].getResult() != RESULT_NORMAL) {
            			mix.add(data[index].getResult());
            		}
            	}
            	if (mix.size() == 0) {
    				errcode = RESULT_NORMAL;
    			} else if (mix.size() == 1) {
    				// With exactly one distinct failure code the summary reports it under module
    				// 5, so results {0, 5, 5} give (6, 5, 5).
    				errmodule = 5;
    				Object[] errArray = mix.toArray();
    				errcode = (Integer) errArray[0];
    			} else {
    				// 複数エラー
    				errfunc = 201;
    				// Two or more distinct codes give (201, 22, RESULT_REPRESENT_ERROR) instead of
    				// any single code.
    				errcode = RESULT_REPRESENT_ERROR;
    			}
            }
            else{
				errcode = RESULT_UNEXPECTED_DATA;
			}
		} else {
			// A result of any other type is also treated as unexpected data.
			errcode = RESULT_UNEXPECTED_DATA;
		}

		SJctrError result = new SJctrError(errfunc, errmodule, errcode);
		setError(result);
	}

	@Override
	protected List<SJctrError> getResultData() {
		return this.resultData;
	}

	@Override
	public boolean hasApplyResult() {
		return true;
	}

	@Override
	public int getLeadTime() {
		// Integer division gives 40 for each started block of 256 volumes: 0 to 255 volumes give
		// 40, 256 give 80, 600 give 120.
		int leadTime = ((mNumOfVolumes / 256) + 1) * 40;
		return leadTime;
	}

}
