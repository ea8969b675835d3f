/*
 * Runs the journal volume assign/unassign request for the wizard. setApplyData has to be called
 * before applyStart, because it loads the journal group list, the add and remove volume lists, and
 * jnlType from the confirmation data. applyStart first sends the removal request built by
 * getSetList through the supplier under the lock id. It sends the add request from getSetAddList
 * only when the removal left no entries in resultData. If the removal did leave errors, every
 * volume to be added is reported as failed instead. setApplyResult turns each supplier result into
 * resultData entries and an overall error, and any exception is converted into the controller
 * error.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.HURerrorDetail;
import lanvivan.serverux.dataimpl.HURerrorSummary;
import lanvivan.serverux.dataimpl.HURset1JNLVol;
import lanvivan.serverux.dataimpl.HURsetJNLVols;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLDEVDetailWithJnlInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationJournalBaseAC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationErrorForJnlVol;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [JNLVOL割り当て] : リモートレプリケーションウィザード: 実行<br>
 * 機能 : JNLVolの割り当て / 未割り当て実行処理 <br>
 * 動作 : 未割り当て処理を先に実行し、成功した場合に割り当て処理を実行する<br>
 * 使用.
 * クラス : {@link SJctrLDEVDetailWithJnlInfo}	JNL情報付きLDEV詳細<br>
 * 　　　　　{@link SJctrOperationJournalBaseAC}		共通クラス for ジャーナル操作apply controller<br>
 * 　　　　　{@link HURsetJNLVols}	JNLVOL割り当て／未割り当てリクエスト<br>
 * 　　　　　{@link HURerrorDetail}	エラー詳細情報クラス<br>
 * 　　　　　{@link SJctrAssignJournalVolsConfirmData} JNLボリューム追加／削除で使用されるモデルを内包する。<br>
 */
public class SJctrAssignJournalVolsAC extends SJctrOperationJournalBaseAC  {


	private static final long serialVersionUID = 4297607826552613407L;

	/**
	 * 追加 JNLVOLリスト
	 */
	protected List<SJctrLDEVDetailWithJnlInfo>addJnlVolApplyInfo = new ArrayList<SJctrLDEVDetailWithJnlInfo>();

	/**
	 * 解除 JNLVOLリスト
	 */
	protected List<SJctrLDEVDetailWithJnlInfo>removeJnlVolApplyInfo = new ArrayList<SJctrLDEVDetailWithJnlInfo>();



    /**
     * {@link SJctrAssignJournalVolsConfirmData}クラスの値をセットする
     */
	public void setApplyData(SJctrAssignJournalVolsConfirmData confirmData) {
		// applyInfo.get(0) needs at least one journal group in the confirmation data; an empty
		// list throws IndexOutOfBoundsException here.
		applyInfo = confirmData.getJnlgInfo();
		this.addJnlVolApplyInfo = confirmData.getAddJnlVolInfo();
		this.removeJnlVolApplyInfo = confirmData.getRemoveJnlVolInfo();
		// The type taken from the first group becomes the flag of both requests, and it also
		// decides the timer kind in getSetAddList.
		this.jnlType = SJctrRemoteReplicationUtility.checkJnltypeForJnlInfo(applyInfo.get(0));
	}

	/**
	 * ウィザードの実行処理
	 */
	@Override
    protected void applyStart(SJdsSupplierAgent supplier) {

    	// Any exception from either request ends up in the catch block, so a failed removal call
    	// also skips the add step.
    	try {
				Object resultObject = null;
				// JNL解除用のリクエストを取得
				ArrayList<?> setList = getSetList();
				// getSetList returns an empty list when there is nothing to remove, so the
				// supplier is not called for that case.
				if (null != setList && 0 != setList.size()) {
					// JNLVolの削除処理を実行
					SJctrLogUty.info(title, "applyStart", "Apply Start!! (HURsetJNLVols Delete)");
					resultObject = supplier.applyStart(getLockId(), setList);
					SJctrLogUty.info(title, "applyStart", "Apply End!! (HURsetJNLVols Delete)");
					// エラー時の結果情報の設定
					setApplyResult(resultObject);
				}

				// An entry in resultData, rebuilt by setApplyResult after the removal, blocks the
				// add step entirely.
				if (null != resultData && 0 != resultData.size()) {
					// 削除でエラーが発生した場合は追加対象をすべてエラーとする
					for ( SJmoLdevDetail addJnlVol : addJnlVolApplyInfo ) {
						// Each volume to be added gets one error entry with fixed codes and its
						// own LDEV index, so the confirm screen can show it against that volume.
						SJctrRcOperationErrorForJnlVol applyResult = new SJctrRcOperationErrorForJnlVol(210, 22,  206123,  addJnlVol.getIndex());
						resultData.add(applyResult);
					}
				} else {

					// The add request is built only on this path, after a removal that left no
					// errors or did not run.
					setList = getSetAddList();
					if (null != setList && 0 != setList.size()) {
						// JNLVolの追加処理を実行
						SJctrLogUty.info(title, "applyStart", "Apply Start!! (HURsetJNLVols Add)");
						resultObject = supplier.applyStart(getLockId(), setList);
						SJctrLogUty.info(title, "applyStart", "Apply End!! (HURsetJNLVols Add)");
						// エラー時の結果情報の設定
						setApplyResult(resultObject);
					}
				}
			}
			catch (Exception e) {
				// 何かしらのエラー発生時は結果エラーを作成
				SJctrError error = SJctrError.parseError(e);
				// The parsed exception replaces any error that setApplyResult may already have
				// set.
				setError(error);

			}
		}

	/**
	 * DSVリクエストを作成する。(HURsetJNLVols) : JNL解除用クエリの作成
	 */
	@Override
	public ArrayList<?> getSetList() {
		// 割り当て／未割り当て用リクエストパラメータを初期化
		ArrayList<HURsetJNLVols> applyList = new ArrayList<HURsetJNLVols>(1);

		// JNLGのJNL情報を設定
		ArrayList<HURset1JNLVol> hURSet1JnlVolList = new ArrayList<HURset1JNLVol>();
		// With an empty remove list, no request is added and the returned list is empty.
		if(removeJnlVolApplyInfo.size() > 0) {
			// ウィザード確認情報からJNLGを取得
			SJmoUniversalReplicatorJnlGrp urJnlGrp = applyInfo.get(0);

			for (SJmoLdevIndex deleteJnlVol : removeJnlVolApplyInfo) {
				// JNLGに対するJNL情報にLDEV情報を設定
				HURset1JNLVol hURSet1JnlVol = new HURset1JNLVol();
				// Every entry is tied to the ID of the first journal group only.
				hURSet1JnlVol.setJnlGroup(urJnlGrp.getIJnlGroupId());
				hURSet1JnlVol.setLdkc(deleteJnlVol.getSLdkc());
				// Only the bits selected by CULDEV_MASK from the LDEV index are sent as the
				// CU/LDEV value.
				hURSet1JnlVol.setCuldev(deleteJnlVol.getIndex() & CULDEV_MASK);

				hURSet1JnlVolList.add(hURSet1JnlVol);

			}

			// クエリを作成
			// JNLVOL解除処理を実行するときパラメータをセットする
			HURsetJNLVols hURSetJnlVols = new HURsetJNLVols();

			// JNLVOL配列を設定
			hURSetJnlVols.setFlag(jnlType);
			// Operation 1 marks this request as the removal; the add request uses 0.
			hURSetJnlVols.setOperation(1);
			hURSetJnlVols.setJnlVol(hURSet1JnlVolList);

			// All removed volumes go into a single request object, so the list holds at most one
			// element.
			applyList.add(hURSetJnlVols);

		}
		return applyList;
	}

	/**
	 * 実行処理用DSVパラメータのセットを行う<br>
	 * [割り当て実行] : DSV パラメータセット : <br>
	 * JNLGに追加するJNLVOLのパラメータをセットする<br>
	 * @return ArrayList<?> JNLVOL割り当て用リクエスト<br>
	 */
	private ArrayList<?> getSetAddList() {
		// 割り当て／未割り当て用リクエストパラメータを初期化
		ArrayList<HURsetJNLVols> applyList = new ArrayList<HURsetJNLVols>(1);

		ArrayList<HURset1JNLVol> hURSet1JnlVolList = new ArrayList<HURset1JNLVol>();
		// Mirrors getSetList: no add volumes means an empty list, and the add call is skipped.
		if(addJnlVolApplyInfo.size() > 0 ) {
			// ウィザード確認情報からJNLGを取得
			SJmoUniversalReplicatorJnlGrp jnlGrpInfo = applyInfo.get(0);

			for (SJmoLdevDetail addJnlVol : addJnlVolApplyInfo) {
				// JNLGに対するJNL情報にLDEV情報を設定
				HURset1JNLVol hURSet1JnlVol = new HURset1JNLVol();
				hURSet1JnlVol.setJnlGroup(jnlGrpInfo.getIJnlGroupId());
				hURSet1JnlVol.setLdkc(addJnlVol.getSLdkc());
				hURSet1JnlVol.setCuldev(addJnlVol.getIndex() & CULDEV_MASK);
				// ジャーナル種別が1の場合はタイマ種別を固定値とする
				if (1 == jnlType) {
					// When jnlType is 1 the timer kind is fixed at 1; any other type copies the
					// group's own timer kind.
					hURSet1JnlVol.setTimerKind(1);
				} else {
					// それ以外の場合はJNLGのタイマ種別を使用
					hURSet1JnlVol.setTimerKind(jnlGrpInfo.getTimerKind());
				}
				// The cast keeps only the low 8 bits of the group's site value.
				hURSet1JnlVol.setISite((byte)jnlGrpInfo.getIsite());

				// MCU#の編集
				hURSet1JnlVol.setOwner(jnlGrpInfo.getOwner());

				hURSet1JnlVolList.add(hURSet1JnlVol);
			}

			// クエリを作成
			// JNLVOL追加処理を実行するときパラメータをセットする
			HURsetJNLVols hURSetJnlVols = new HURsetJNLVols();

			// JNLVOL配列を設定
			hURSetJnlVols.setFlag(jnlType);
			// Operation 0 marks this request as an add.
			hURSetJnlVols.setOperation(0);
			hURSetJnlVols.setJnlVol(hURSet1JnlVolList);

			applyList.add(hURSetJnlVols);

		}
		return applyList;
	}




    /**
     * 結果データ構造体にセットする<br>
     * apiでエラーが発生した場合のエラー内容をセットする
     */
	@Override
	protected void setApplyResult(Object resultObject) {

		// The base handling runs first; after it, resultData is replaced with a fresh list, so
		// errors from an earlier call are dropped.
		super.setApplyResult(resultObject);
        int funcErc = 210;
        int moduleErc = 22;
        int delegateErc = 0;
        // This default error has no detail code and is stored when the result holds no failures.
        SJctrError error = new SJctrError(funcErc, moduleErc, delegateErc);

        // 一つ以上のエラーの可能性があるので複数設定ができるように
   		resultData = new ArrayList<>();

   		// Any result that is not an HURerrorSummary, including null, is recorded as one failure
   		// with a fixed code.
   		if (!(resultObject instanceof HURerrorSummary)) {
            // 処理失敗 のエラーを設定
            error.setError(107001);
            resultData.add(error);
    	}

   		else {
			HURerrorSummary errinfo = (HURerrorSummary) resultObject;

			List<HURerrorDetail> detailarr = errinfo.getErrorDetail();

   			// A null detail list, a null detail or an ErrCode of 0 adds nothing, so such a summary
   			// counts as success.
   			if ( null != detailarr ) {
   				// エラー詳細よりエラーの内容一覧を取得
   				for (int i = 0; i < detailarr.size(); i++) {
   					HURerrorDetail detail = detailarr.get(i);

   					if (null != detail) {
   						// ErrPart is split into its hundreds and its remainder; for example, 2105
   						// gives 21 and 5.
   						if (detail.ErrCode != 0) {
   							// エラー発生時にエラー情報を取得
   							SJctrRcOperationErrorForJnlVol optError = new SJctrRcOperationErrorForJnlVol(detail.ErrPart / 100,
   									 detail.ErrPart % 100, detail.ErrCode, detail.getJnlVol());
   							// 結果情報にエラー詳細をセット
   							resultData.add(optError);
   						}
   					}
   				}
   			}
    	}

   		// The first collected error becomes the overall error, and the rest stay in resultData.
   		if ( 0 < resultData.size() ) {
   			// リストの最初の要素を返す
   			setError(resultData.get(0));
   		}
   		else {
   			// エラーがない場合は初期のエラー情報をセットする。
   			setError(error);
   		}
	}
}
