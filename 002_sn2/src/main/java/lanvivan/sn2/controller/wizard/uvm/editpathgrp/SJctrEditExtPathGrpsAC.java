/*
 * Packs alternate-path requests into the list the apply framework sends, then reduces the per-path
 * results that come back into one overall error and a list of per-path results. Call setApplyList
 * before getSetList and setApplyResult, because parsing the result reads the first path group id.
 * setApplyResult fills resultData, which getResultData returns.
 */
package lanvivan.sn2.controller.wizard.uvm.editpathgrp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDAlternatePath;
import lanvivan.serverux.dataimpl.EXDsetAlternatePath_IN;
import lanvivan.serverux.dataimpl.EXDsetAlternatePath_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

public class SJctrEditExtPathGrpsAC extends SJctrApplyController {
	List<EXDsetAlternatePath_IN> mAlternatePathList = new ArrayList<>();
	List<Integer> mPathGrpIdList = new ArrayList<>();

	List<SJctrError> resultData = null;
	static final int RESULT_NORMAL 				= 0;
	static final int RESULT_REPRESENT_ERROR		= 106039;
	static final int RESULT_UNEXPECTED_DATA		= 107001;

	/**
	 * Replaces both lists. pathGrpIdList must hold at least one id, because only its first entry
	 * is read when the result is parsed.
	 */
	public void setApplyList(List<EXDsetAlternatePath_IN> alternatePathList, List<Integer> pathGrpIdList){
		mAlternatePathList = alternatePathList;
		mPathGrpIdList = pathGrpIdList;
	}

	@Override
	public ArrayList<?> getSetList() {
		int applySize = mAlternatePathList.size();
		ArrayList<Object> applyList = new ArrayList<>(applySize);
		applyList.addAll(mAlternatePathList);
		return applyList;
	}

	@Override
	protected void setApplyResult(Object resultObject) {
		int errfunc = 6;
		int errmodule = 22;
		int errcode = RESULT_NORMAL;
		if (resultObject == null) {
			// 想定しない戻り値の場合、エラーは全部同じ
			errcode = RESULT_UNEXPECTED_DATA;
		} else {
			if (resultObject instanceof EXDsetAlternatePath_OUT) {
				// Only the first path group id is looked up, so entries for any other group in the
				// response are not read here.
				Integer pathgroupId = mPathGrpIdList.get(0);
				EXDsetAlternatePath_OUT out = (EXDsetAlternatePath_OUT) resultObject;
				EXDAlternatePath[] data = out.getAllAlternatePath(pathgroupId);
				if (data.length > 0) {
					// Collects the distinct non-zero result codes. For example, results
					// 0,1234,1234 give {1234}, which becomes a single error reported with module
					// 5. Results 1234,5678 give two codes, so RESULT_REPRESENT_ERROR with func 201
					// is reported.
					HashSet<Integer> mix = new HashSet<>();
					// resultData is assigned only here, so on the unexpected-data paths it keeps
					// its earlier value, which is null before any successful parse.
					resultData = new ArrayList<>(data.length);
					for (int index = 0; index < data.length; index++){
						SJmoPgIndex pgIndex = new SJmoPgIndex();
						pgIndex.setFB4(data[index].getVpg().getIFB4());
						pgIndex.setPG(data[index].getVpg().getIPG());
						SJctrEditExtPathGrpsApplyResult applyResult =
								new SJctrEditExtPathGrpsApplyResult(
										6, 5,
										data[index].getResult(), pgIndex);
						resultData.add(applyResult);
						if(data[index].getResult() != RESULT_NORMAL) {
							mix.add(data[index].getResult());
						}
					}
					if (mix.size() == 0) {
						// 全て正常
						errcode = RESULT_NORMAL;
					} else if (mix.size() == 1) {
						errmodule = 5;
						Object[] errArray = mix.toArray();
						errcode = (int)errArray[0];
					} else {
						// エラーが混在
						errfunc = 201;
						errcode = RESULT_REPRESENT_ERROR;
					}
				} else {
					// 戻り値不正
					errcode = RESULT_UNEXPECTED_DATA;
				}
			} else {
				// 型が合っていない
				errcode = RESULT_UNEXPECTED_DATA;
			}
		}
		SJctrError result = new SJctrError(errfunc, errmodule, errcode);
		setError(result);
	}

	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	@Override
	public boolean hasApplyResult() {
		return true;
	}

	@Override
	public int getLeadTime(){
		int leadTime = 200; // リードタイム
		return leadTime;
	}
}
