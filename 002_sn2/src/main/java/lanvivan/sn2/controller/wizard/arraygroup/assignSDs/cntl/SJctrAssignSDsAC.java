/*
 * Builds one "MNTupdateSpareDrives" request that marks every drive in the assign list as a spare
 * and every drive in the release list as not a spare, then maps per-drive errors in the response
 * back to those drives. The constructor merges both lists into allPdevList, and setApplyResult
 * uses that list to match the drive Ids returned in the response. getResultData exposes the errors
 * collected while the result is applied. Failures while building the request or reading the
 * response are reported through setError as a parity-group internal error.
 */
package lanvivan.sn2.controller.wizard.arraygroup.assignSDs.cntl;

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
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyAC;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

/**
 * DynamicSpareのタイプチェンジ
 */
public class SJctrAssignSDsAC extends SJctrForciblyAC {

	//
	// メンバ変数
	//
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -2945835158971652431L;
	/** SpareDrive割当リスト */
	private List<SJmoPdevDetail> assignedPdevList;
	/** SpareDrive割当解除リスト */
	private List<SJmoPdevDetail> releasedPdevList;
	/** SpareDrive割当または割当解除リスト */
	private List<SJmoPdevDetail> allPdevList;

	/** 要求処理により返されたエラーリスト */
	private List<SJctrError> resultData = new ArrayList<SJctrError>();

	//
	// メソッド
	//
	/**
	 * コンストラクタです。
	 *
	 * @param assignedPdevList アサインSDリスト
	 * @param releasedPdevList リリースSDリスト
	 */
	public SJctrAssignSDsAC(List<SJmoPdevDetail> assignedPdevList, List<SJmoPdevDetail> releasedPdevList) {
		this.assignedPdevList = assignedPdevList;
		this.releasedPdevList = releasedPdevList;
		// allPdevList holds the assigned entries followed by the released ones, with duplicates
		// kept; both arguments must be non-null because addAll is called on them.
		this.allPdevList = new ArrayList<SJmoPdevDetail>();
		allPdevList.addAll(assignedPdevList);
		allPdevList.addAll(releasedPdevList);
	}

	/**
	 * REST通信待ち時間を返します。
	 * <ul>
	 *   <li>NW通信時間(20) + ＠(7)</li>
	 *   <li>GUI以降の処理時間(35) + ＠(3)</li>
	 * </ul>
	 *
	 * @return int REST通信待ち時間
	 */
	@Override
	public int getLeadTime() {
		// The total is 27 + 38 = 65, matching the breakdown in the javadoc.
		int time = 0;
		time += 27;
		time += 38;
		return time;
	}

	/**
	 * 要求リストを返します。
	 *
	 * @return ArrayList 要求リスト
	 */
	@Override
	public ArrayList<SanRequest> getSetList() {
		ArrayList<SanRequest> list = new ArrayList<SanRequest>();

		try {
			SanRequest request = newRequest("MNTupdateSpareDrives");
			// Assign and release entries share this one "Drives" list, so a single request carries
			// both kinds of change.
			SanList drives = request.newList("Drives");

			StringBuffer bufAssign = new StringBuffer();
			StringBuffer bufRelease = new StringBuffer();

			// SpareDrive割当
			for (SJmoPdevDetail pdev : assignedPdevList) {
				SanObject drive = drives.addObj();
				// The Id is a two-element array [CDEV, RDEV]; setApplyResult matches response
				// drives against this same pair.
				drive.putIntArray("Id", new int[] { pdev.getCDEV(), pdev.getRDEV() });
				drive.putBoolean("Spare", true);

				// A comma goes only between keys, so keys a and b log as "a,b", and an empty list
				// logs an empty string.
				if (bufAssign.length() > 0) {
					bufAssign.append(",");
				}
				bufAssign.append(pdev.getKey());
			}

			// SpareDrive割当解除
			for (SJmoPdevDetail pdev : releasedPdevList) {
				SanObject drive = drives.addObj();
				drive.putIntArray("Id", new int[] { pdev.getCDEV(), pdev.getRDEV() });
				drive.putBoolean("Spare", false);

				if (bufRelease.length() > 0) {
					bufRelease.append(",");
				}
				bufRelease.append(pdev.getKey());
			}

			// The request is added only after both loops finish; if a SanDataException is thrown,
			// the returned list stays empty.
			list.add(request);

			SJctrLogUty.info(getClass().getSimpleName(), "getSetList", "Assign PDEV:" + bufAssign.toString());
			SJctrLogUty.info(getClass().getSimpleName(), "getSetList", "Release PDEV:" + bufRelease.toString());

		} catch (SanDataException e) {
			SJctrError error = SJctrParityGroupUtility.createPgInternalError();
			setError(error);
			SJctrLogUty.error(getClass().getSimpleName(), "getSetList", "Failed to build set list", e);
		}

		return list;
	}

	/**
	 * 実行コマンドの結果を処理します。
	 *
	 * @param resultObject 実行結果オブジェクト
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);

		try {
			// For a null result the superclass has already recorded the error, so there is nothing
			// to map.
			if (resultObject == null) {
				// resultObjectがnullの場合、レスポンスはthrowされているので
				// 既にsuperでエラーにはセット済み。何もせずリターンすればいい。
				return;
			}

			SanResponse response = (SanResponse) resultObject;
			SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(response);
			// Per-drive errors are collected only for a nonzero code; on success resultData stays
			// empty.
			if (errorInfo.getErrorCode() != 0) {
				// エラーを作成する
				SJctrError error = errorInfo.createError();
				setError(error);

				SanList drives = response.getList("Drives");
				for (SanObject drive : drives) {
					int[] driveId = drive.getIntArray("Id");

					boolean find = false;
					for (SJmoPdevDetail pdev : allPdevList) {
						// A drive matches only when both CDEV and RDEV are equal; the first match
						// wins.
						if (pdev.getCDEV() == driveId[0] && pdev.getRDEV() == driveId[1]) {
							SanObject driveErrorInfo = drive.getObj("ErrorInfo");
							SJctrError createError = new SJctrKeyValueErrorInfo(driveErrorInfo).createError();
							resultData.add(createError);
							find = true;
							break;
						}
					}
					// A returned drive that matches none of the requested drives gets an error
					// with the overall error's func and module and code 0.
					if (!find) {
						resultData.add(new SJctrError(error.getFunc(), error.getModule(), 0));
					}
				}

			}

		} catch (SanDataException e) {
			// 該当Drivesが存在しないエラーを作成
			SJctrError error = SJctrParityGroupUtility.createPgInternalError();
			setError(error);
			SJctrLogUty.error(getClass().getSimpleName(), "setApplyResult", "Failed to build result list", e);
		}
	}

	/**
	 * 処理結果を返します。
	 *
	 * @return List 処理結果
	 */
	@Override
	protected List<SJctrError> getResultData() {
		// The same list instance is returned each time, and it is never cleared, so errors from
		// repeated applies accumulate.
		return resultData;
	}
}
