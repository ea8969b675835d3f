/*
 * Applies journal creation and resynchronization through two supplier calls. The first call sends
 * one HURsetJNLVols request that lists every journal volume of every group, and its nonzero error
 * details are grouped per journal group. The second call sends journal group options only for
 * groups that did not lose all their volumes, and it is skipped when no group remains.
 * setApplyResult then merges both error maps into one result per failed group and reports the
 * first one, or a zero-coded error when no group failed. setApplyData must run first, because
 * applyInfo and jnlType drive every later step.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createjournals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.HURchange1JNLGrpOption;
import lanvivan.serverux.dataimpl.HURchangeJNLGrpsOption;
import lanvivan.serverux.dataimpl.HURerrorDetail;
import lanvivan.serverux.dataimpl.HURerrorSummary;
import lanvivan.serverux.dataimpl.HURset1JNLVol;
import lanvivan.serverux.dataimpl.HURsetJNLVols;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationJournalBaseAC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationErrorForJnlOpt;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationErrorForJnlVol;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Universal Replicator ペア分割▲jnlg作成・再同期ウィザードの適用コントローラ
 */
public class SJctrCreateJournalsAC extends SJctrOperationJournalBaseAC {
	/** シリアルバージョンUID */
	private static final long serialVersionUID = -6502276524530219177L;
	
	/**	エラー部位の事前定義上100の乗数情報を用いるので上位桁と下位桁を分けるためのもの */
	private static final int ERROR_PART_DIGIT = 100;

	/**	journal作成情報を設定 */
	public void setApplyData(SJctrCreateJournalsConfirmData confirmData) {
		// The journal type comes from the first group only, so the list must be non-empty and all
		// groups are sent under that one type.
		applyInfo = confirmData.getUrJnlGrp();
		jnlType = SJctrRemoteReplicationUtility.checkJnltypeForJnlInfo(applyInfo.get(0));
	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		// A null supplier is logged and rejected with NullPointerException rather than reported
		// through setError.
		if (supplier == null) {
			SJctrLogUty.info(title, "applyStart", "SJdsSupplierAgent is null.");
			throw new NullPointerException();
		}
		try {
			ArrayList<?> setList = getSetList();

			SJctrLogUty.info(title, "applyStart", "Apply Start!! (HURsetJNLVols)");
			Object resultObject = supplier.applyStart(getLockId(), setList);
			SJctrLogUty.info(title, "applyStart", "Apply End!! (HURsetJNLVols)");

			// Any result other than HURerrorSummary, null included, ends the apply with error
			// 210/22/107001 and skips the option step entirely.
			if (!(resultObject instanceof HURerrorSummary)) {
				SJctrLogUty.info(title, "applyStart", "instance of resultObject is invalid.");
				SJctrError error = new SJctrError(210, 22,
								107001);
				setError(error);
				return;
			}

			HURerrorSummary errorSummary = (HURerrorSummary) resultObject;

			// Volume errors must be collected before the option list is built, because groups
			// whose volumes all failed are left out of it.
			Map<Integer, List<SJctrRcOperationErrorForJnlVol>> mapJnlVolError = getMapJnlVolError(errorSummary);
			
			ArrayList<?> setOptionList = getSetOptionList(mapJnlVolError);
			
			// Stays empty when the option step is skipped, so setApplyResult then sees only volume
			// errors.
			Map<Integer, SJctrRcOperationErrorForJnlOpt> mapJnlOptError = new HashMap<Integer, SJctrRcOperationErrorForJnlOpt>();

			// getSetOptionList always returns exactly one request, so index 0 exists even when its
			// option list is empty.
			HURchangeJNLGrpsOption hURchangeJNLGrpsOption = (HURchangeJNLGrpsOption) setOptionList.get(0);
			if(hURchangeJNLGrpsOption.getJnlOptions().size() == 0) {
				SJctrLogUty.info(title, "applyStart", "Journal option do not apply.");
			} else {
				SJctrLogUty.info(title, "applyStart", "Apply Start!! (HURchangeJNLGrpsOption)");
				Object resultObjectOption = supplier.applyStart(getLockId(), setOptionList);
				SJctrLogUty.info(title, "applyStart", "Apply End!! (HURchangeJNLGrpsOption)");

				if (!(resultObjectOption instanceof HURerrorSummary)) {
					SJctrLogUty.info(title, "applyStart", "instance of resultObjectOption is invalid.");
					SJctrError error = new SJctrError(210, 22,
									107001);
					setError(error);
					return;
				}
				HURerrorSummary errorSummaryOption = (HURerrorSummary) resultObjectOption;
				mapJnlOptError = getMapJnlOptError(errorSummaryOption);
			}
			setApplyResult(mapJnlVolError, mapJnlOptError);
		} catch (Exception e) {
			// Any exception from either supplier call or from the request builders is turned into
			// an error by SJctrError.parseError instead of propagating.
			SJctrLogUty.info(title, "applyStart", "exception", e);
			SJctrError error = SJctrError.parseError(e);
			setError(error);
		}
	}
	
	/**
	 * エラー詳細からジャーナルグループごとのジャーナルボリュームエラーを求める.
	 * 
	 * @param errorSummary ジャーナルボリューム登録のエラーサマリ
	 * @return JnlVolError ジャーナルボリュームエラー結果
	 */
    private Map<Integer, List<SJctrRcOperationErrorForJnlVol>> getMapJnlVolError(HURerrorSummary errorSummary) {
    	Map<Integer, List<SJctrRcOperationErrorForJnlVol>> mapJnlVolError = new HashMap<Integer, List<SJctrRcOperationErrorForJnlVol>>();
    	
		List<HURerrorDetail> errorDetailList = errorSummary.getErrorDetail();
		
		// A null detail list yields an empty map, which counts every group as succeeded.
		if (null == errorDetailList) {
			SJctrLogUty.info(title, "getMapJnlVolError", "errorDetailList is null.");
		} else {
			for (HURerrorDetail errorDetail : errorDetailList) {
				// Only entries with a nonzero ErrCode count; a zero code is treated as success for
				// that volume.
				if (0 != errorDetail.ErrCode) {
					// ErrPart packs two values split at 100. For ErrPart 1234 the upper part is 12
					// and the lower part is 34.
					SJctrRcOperationErrorForJnlVol jnlVolError = new SJctrRcOperationErrorForJnlVol(
							errorDetail.ErrPart / ERROR_PART_DIGIT, errorDetail.ErrPart % ERROR_PART_DIGIT,
							errorDetail.ErrCode, errorDetail.getJnlVol());
					// Errors accumulate per journal group in arrival order; the first error for a
					// group creates its list.
					List<SJctrRcOperationErrorForJnlVol> errorJnlVolList = mapJnlVolError.get(errorDetail.getJnlGrp());

					if (null == errorJnlVolList) {
						List<SJctrRcOperationErrorForJnlVol> tmpJnlVolList = new ArrayList<SJctrRcOperationErrorForJnlVol>();
						tmpJnlVolList.add(jnlVolError);
						mapJnlVolError.put(errorDetail.getJnlGrp(), tmpJnlVolList);
					} else {
						errorJnlVolList.add(jnlVolError);
					}
				}

			}
		}
    	
		return mapJnlVolError;
	}
	
	/**
	 * エラー詳細からジャーナルグループごとのジャーナルオプションエラーを求める.
	 * 
	 * @param errorSummaryOption ジャーナルグループオプション変更のエラーサマリ
	 * @return JnlOptError ジャーナルオプションエラー結果
	 */
    private Map<Integer, SJctrRcOperationErrorForJnlOpt> getMapJnlOptError(HURerrorSummary errorSummaryOption) {
    	Map<Integer, SJctrRcOperationErrorForJnlOpt> mapJnlOptError = new HashMap<Integer, SJctrRcOperationErrorForJnlOpt>();
    	
		List<HURerrorDetail> errorDetailOptionList = errorSummaryOption.getErrorDetail();

		if (null == errorDetailOptionList) {
			SJctrLogUty.info(title, "getMapJnlOptError", "errorDetailList is null.");
		} else {
			for (HURerrorDetail errorDetailOption : errorDetailOptionList) {
				// Keeps one entry per group, so a later nonzero error for the same group replaces
				// an earlier one.
				if (0 != errorDetailOption.ErrCode) {
					SJctrRcOperationErrorForJnlOpt jnlError = new SJctrRcOperationErrorForJnlOpt(
							errorDetailOption.ErrPart / ERROR_PART_DIGIT, errorDetailOption.ErrPart % ERROR_PART_DIGIT,
							errorDetailOption.ErrCode, errorDetailOption.getJnlGrp());
					mapJnlOptError.put(errorDetailOption.getJnlGrp(), jnlError);
				}
			}
		}
    	
		return mapJnlOptError;
	}
	
	/**
	 * ジャーナル作成、再同期の適用結果をセットする.
	 * 
	 * @param mapJnlVolError ジャーナルボリュームエラー結果
	 * @param mapJnlOptError ジャーナルオプションエラー結果
	 * 
	 */
	protected void setApplyResult(Map<Integer, List<SJctrRcOperationErrorForJnlVol>> mapJnlVolError, Map<Integer, SJctrRcOperationErrorForJnlOpt> mapJnlOptError) {
		
		// Function 210 and module 22 match the codes of the invalid-result error. Delegate code 0
		// forms the error that is set when no group failed.
		int funcErc = 210;
		int moduleErc = 22;
		int delegateErc = 0;
		
        SJctrError error = new SJctrError(funcErc, moduleErc, delegateErc);
        // resultData is rebuilt on each call, and its order follows applyInfo.
        resultData = new ArrayList<>();

        // ジャーナルグループ単位で適用結果を作成
		for (SJmoUniversalReplicatorJnlGrp urJnlGrp : applyInfo) {
			int jnlId = urJnlGrp.getIndex();
			SJctrRcOperationErrorForJnlOpt jnlError = mapJnlOptError.get(jnlId);
			List<SJctrRcOperationErrorForJnlVol> jnlVolErrorList = mapJnlVolError.get(jnlId);
			
			// An option error takes precedence and carries the group's volume errors with it, if
			// there are any.
			if (null != jnlError) {
				if (null != jnlVolErrorList && jnlVolErrorList.size() > 0) {
					jnlError.setErrorVolList(jnlVolErrorList);
				}
				resultData.add(jnlError);
			} else if (null != jnlVolErrorList && jnlVolErrorList.size() > 0) {
				// Compares failed volumes with the group's volumes. Example: a group with 3
				// volumes and 3 volume errors gets 206078; with only 1 error it gets 206079.
				if (urJnlGrp.getJnlVols().size() == jnlVolErrorList.size()) {
					// 206078=ジャーナル作成、再同期に失敗しました。
					SJctrRcOperationErrorForJnlOpt allVolError = new SJctrRcOperationErrorForJnlOpt(
							funcErc, moduleErc, 206078, jnlId);
					allVolError.setErrorVolList(jnlVolErrorList);
					resultData.add(allVolError);
				} else {
					// 206079=ジャーナル作成、再同期に失敗したボリュームがあります。失敗したボリュームは再度適用してください。
					SJctrRcOperationErrorForJnlOpt partVolError = new SJctrRcOperationErrorForJnlOpt(
							funcErc, moduleErc, 206079, jnlId);
					partVolError.setErrorVolList(jnlVolErrorList);
					resultData.add(partVolError);
				}
			}
		}
		// The first failed group in applyInfo order becomes the reported error. Groups without
		// errors add nothing.
		if (resultData.size() > 0) {
			setError(resultData.get(0));
		} else {
			setError(error);
		}
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<HURsetJNLVols> applyList = new ArrayList<HURsetJNLVols>(1);

		ArrayList<HURset1JNLVol> hURSet1JnlVolList = new ArrayList<HURset1JNLVol>();
		// Flattens all groups into one request: each journal volume becomes one HURset1JNLVol
		// tagged with its group's id, site and owner.
		for (SJmoUniversalReplicatorJnlGrp jnlGrp : applyInfo) {
			ArrayList<SJmoLdevIndex> jnlVolList = jnlGrp.getJnlVols();
	
			for (SJmoLdevIndex jnlVol : jnlVolList) {
				HURset1JNLVol hURSet1JnlVol = new HURset1JNLVol();
				hURSet1JnlVol.setJnlGroup(jnlGrp.getIJnlGroupId());
				hURSet1JnlVol.setLdkc(jnlVol.getSLdkc());
				// Only the bits in CULDEV_MASK of the volume index are sent.
				hURSet1JnlVol.setCuldev(jnlVol.getIndex() & CULDEV_MASK);
				// ジャーナル種別が1の場合は、タイマー種別を1に固定
				if(1 == jnlType) {
					hURSet1JnlVol.setTimerKind(1);
				} else {
					hURSet1JnlVol.setTimerKind(jnlGrp.getTimerKind());
				}
				// The site value is cast to byte, so values outside the byte range wrap.
				hURSet1JnlVol.setISite((byte) jnlGrp.getIsite());
				hURSet1JnlVol.setOwner(jnlGrp.getOwner());
				hURSet1JnlVolList.add(hURSet1JnlVol);
			}
		}
		
		HURsetJNLVols hURsetJNLVols = new HURsetJNLVols();
		// The request flag carries the single journal type shared by all groups.
		hURsetJNLVols.setFlag(jnlType);
		hURsetJNLVols.setOperation(0);
		hURsetJNLVols.setJnlVol(hURSet1JnlVolList);

		applyList.add(hURsetJNLVols);

		return applyList;
	}
	
	/**
	 * ジャーナルグループオプションの適用データを作成する.
	 * @param mapJnlVolError ジャーナルボリュームエラー結果
	 * @return 適用データリスト
	 */
	private ArrayList<?> getSetOptionList(Map<Integer, List<SJctrRcOperationErrorForJnlVol>> mapJnlVolError) {
		ArrayList<HURchangeJNLGrpsOption> applyList = new ArrayList<HURchangeJNLGrpsOption>(1);
		// ジャーナルグループオプション情報 (構造体オブジェクトの配列)
		ArrayList<HURchange1JNLGrpOption> hURchange1JNLGrpOptionList = new ArrayList<HURchange1JNLGrpOption>();
		
		for (SJmoUniversalReplicatorJnlGrp urJnlGrp : applyInfo) {
			int iJnlGroupId = urJnlGrp.getIJnlGroupId();
			// Volume errors are looked up by the group's IJnlGroupId. A group with only some
			// failed volumes still receives its options.
			List<SJctrRcOperationErrorForJnlVol> jnlVolErrorList = mapJnlVolError.get(iJnlGroupId);
			// ジャーナルボリューム登録処理に失敗した場合、ジャーナルグループオプションは処理しない。
			if (null != jnlVolErrorList && (urJnlGrp.getJnlVols().size() == jnlVolErrorList.size())) {
				continue;
			}
			HURchange1JNLGrpOption hURchange1JNLGrpOption = new HURchange1JNLGrpOption();
			hURchange1JNLGrpOption.setJnlg(urJnlGrp.getIJnlGroupId());
			hURchange1JNLGrpOption.setLdkc(urJnlGrp.getLdkc());
			// ジャーナル種別が1の場合は、タイマー種別を1に固定
			if(1 == jnlType) {
				hURchange1JNLGrpOption.setTimerKind(1);
			} else {
				hURchange1JNLGrpOption.setTimerKind(urJnlGrp.getTimerKind());
			}
			// Share and extent are fixed at 32 for every group, whatever the group data holds.
			hURchange1JNLGrpOption.setShare(32);
			hURchange1JNLGrpOption.setExtent(32);
			hURchange1JNLGrpOption.setDataOverflowWatch(urJnlGrp.getDataOverFlowWatch());
			hURchange1JNLGrpOption.setIoDelay(urJnlGrp.getIoDelay());
			hURchange1JNLGrpOption.setActionMode(urJnlGrp.getActionMode());
			hURchange1JNLGrpOptionList.add(hURchange1JNLGrpOption);
		}
		
		// The request is returned even with an empty option list; applyStart checks that size and
		// skips the call.
		HURchangeJNLGrpsOption hURchangeJNLGrpsOption = new HURchangeJNLGrpsOption();
		hURchangeJNLGrpsOption.setFlag(jnlType);
		hURchangeJNLGrpsOption.setJnlOptions(hURchange1JNLGrpOptionList);

		applyList.add(hURchangeJNLGrpsOption);

		return applyList;
	}
}
