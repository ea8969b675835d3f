/*
 * Applies virtual-volume setting changes. setApplyList stores the subcommand codes and the target
 * volumes. applyStart then sends one operation per subcommand, each listing the FB4/PG pair of
 * every volume that has not yet failed. It merges the per-PG replies into a map keyed by the PG
 * index key, and setApplyResult reduces the merged list to one overall error while keeping the
 * per-PG list for getResultData. getSetList, applyStart and getLeadTime all read the stored lists,
 * so setApplyList must run first.
 */
package lanvivan.sn2.controller.wizard.uvm.editextvols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDPGOperation;
import lanvivan.serverux.dataimpl.EXDsetALUAMode_IN;
import lanvivan.serverux.dataimpl.EXDsetCacheMode_IN;
import lanvivan.serverux.dataimpl.EXDsetInflowControl_IN;
import lanvivan.serverux.dataimpl.EXDsetLBMode_IN;
import lanvivan.serverux.dataimpl.EXDsetPgOperation_IN;
import lanvivan.serverux.dataimpl.EXDsetPgOperation_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * 仮想ボリューム設定の Apply Controller.
 * 
 */
public class SJctrEditExtVolsAC extends SJctrApplyController {

	/** 仮想ボリューム サブコマンド: キャッシュモード無効化 */
	public static final int SUBCMD_CACHEMODE_DISABLE = 3;
	/** 仮想ボリューム サブコマンド: キャッシュモード有効化 */
	public static final int SUBCMD_CACHEMODE_ENABLE = 4;

	/** 仮想ボリューム サブコマンド: キャッシュ流入制御無効化 */
	public static final int SUBCMD_INFLOWCTL_DISABLE = 5;
	/** 仮想ボリューム サブコマンド: キャッシュ流入制御有効化 */
	public static final int SUBCMD_INFLOWCTL_ENABLE = 6;

	/** 仮想ボリューム サブコマンド:負荷分散動作モード 標準負荷分散 */
	public static final int SUBCMD_LBMODE_NORM = 7;
	/** 仮想ボリューム サブコマンド:負荷分散動作モード 拡張負荷分散 */
	public static final int SUBCMD_LBMODE_EXT = 8;
	/** 仮想ボリューム サブコマンド:負荷分散動作モード 無効 */
	public static final int SUBCMD_LBMODE_DISABLE = 9;

	/** 仮想ボリューム サブコマンド:ALUA ALUA無効化 */
	public static final int SUBCMD_ALUA_DISABLE = 10;
	/** 仮想ボリューム サブコマンド:ALUA ALUA有効化 */
	public static final int SUBCMD_ALUA_ENABLE = 11;

	/** 仮想ボリューム サブコマンド:オプション 通常 */
	public static final int OPTION_NORMAL = 0;

	/** 仮想ボリューム 1コマンド分のリードタイム */
	private final int applyTime = 40;

	/** 発行コマンド一覧 */
	List<Integer> mCommandList = new ArrayList<Integer>();

	/** 変更対象ボリューム一覧 */
	List<SJmoExdVolumeInfo> mVolumeList = new ArrayList<SJmoExdVolumeInfo>();

	/** 設定対象PGのエラー情報 */
	List<SJctrError> resultData = null;

	/**
	 * 仮想ボリューム 発行ステータス：成功
	 */
	static final int RESULT_NORMAL = 0;
	/** 完了ステータス:失敗要因が複数 */
	static final int RESULT_REPRESENT_ERROR = 106039;
	/** 完了ステータス:想定外のデータを受信した */
	static final int RESULT_UNEXPECTED_DATA = 107001;

	/**
	 * 発行コマンド一覧と変更対象ボリューム一覧をセットする.
	 */
	public void setApplyList(List<Integer> commandList, List<SJmoExdVolumeInfo> volumeList) {
		// Stores the caller's lists themselves, not copies, so later changes by the caller show up
		// in getSetList, applyStart and getLeadTime.
		mCommandList = commandList;
		mVolumeList = volumeList;
	}

	/**
	 * セットリストを返す.
	 */
	@Override
	public ArrayList<?> getSetList() {

		int applySize = mCommandList.size();

		// Copies the commands into a new list of Object in their stored order; applyStart sends
		// the subcommands in this order.
		ArrayList<Object> applyList = new ArrayList<Object>(applySize);

		applyList.addAll(mCommandList);

		return applyList;
	}

	/**
	 * 設定用のオブジェクトを作成する.
	 * 
	 * @param command
	 *            変換対象データ
	 * @return インスタンス化されたRmi定義クラス
	 */
	private Object getRmiObj_IN(int command) {
		// Maps a subcommand code to a new input object of the matching kind with its mode set; for
		// example, 8 gives a load-balance input set to extended. Any code other than 3 to 11
		// leaves null.
		Object rmi = null;

		if (command == SUBCMD_CACHEMODE_DISABLE) {
			rmi = new EXDsetCacheMode_IN();
			((EXDsetCacheMode_IN) rmi).setDisable();
		} else if (command == SUBCMD_CACHEMODE_ENABLE) {
			rmi = new EXDsetCacheMode_IN();
			((EXDsetCacheMode_IN) rmi).setEnable();
		} else if (command == SUBCMD_INFLOWCTL_DISABLE) {
			rmi = new EXDsetInflowControl_IN();
			((EXDsetInflowControl_IN) rmi).setDisable();
		} else if (command == SUBCMD_INFLOWCTL_ENABLE) {
			rmi = new EXDsetInflowControl_IN();
			((EXDsetInflowControl_IN) rmi).setEnable();
		} else if (command == SUBCMD_LBMODE_NORM) {
			rmi = new EXDsetLBMode_IN();
			((EXDsetLBMode_IN) rmi).setNormal();
		} else if (command == SUBCMD_LBMODE_EXT) {
			rmi = new EXDsetLBMode_IN();
			((EXDsetLBMode_IN) rmi).setExtended();
		} else if (command == SUBCMD_LBMODE_DISABLE) {
			rmi = new EXDsetLBMode_IN();
			((EXDsetLBMode_IN) rmi).setDisable();
		} else if (command == SUBCMD_ALUA_DISABLE) {
			rmi = new EXDsetALUAMode_IN();
			((EXDsetALUAMode_IN) rmi).setDisable();
		} else if (command == SUBCMD_ALUA_ENABLE) {
			rmi = new EXDsetALUAMode_IN();
			((EXDsetALUAMode_IN) rmi).setEnable();
		}

		return rmi;
	}

	/**
	 * 設定変更処理を開始する. Apply処理の本体 Set処理も含まれる
	 * 
	 * @param supplier
	 *            SA
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		// Rejects a missing supplier before anything is built or sent.
		if (supplier == null)
			throw new NullPointerException();

		Object resultObject = null;

		// applyMap holds the kept result for each PG key. pgIndexList records the PG order from
		// the first command so the results can be listed in volume order at the end.
		HashMap<String, SJctrEditExtVolsApplyResult> applyMap = new HashMap<String, SJctrEditExtVolsApplyResult>();
		List<SJmoPgIndex> pgIndexList = null;

		try {

			// 設定値をSupplierに積む
			ArrayList<?> commandList = getSetList();
			pgIndexList = new ArrayList<SJmoPgIndex>(mVolumeList.size());

			for (int index = 0; index < commandList.size(); index++) {

				EXDsetPgOperation_IN setPgOperation = new EXDsetPgOperation_IN();

				Integer command = (Integer) commandList.get(index);
				// The cast requires getRmiObj_IN to return a subtype of EXDsetPgOperation_IN for
				// every command code in the list.
				setPgOperation = (EXDsetPgOperation_IN) getRmiObj_IN(command);

				// Every operation is sent with the normal option, 0.
				setPgOperation.setOption(OPTION_NORMAL);

				for (SJmoExdVolumeInfo volume : mVolumeList) {

					SJmoPgIndex pgIndex = new SJmoPgIndex();

					pgIndex.setFB4(volume.getRmiExdVolumeInfo().getIFB4());
					pgIndex.setPG(volume.getRmiExdVolumeInfo().getIPG());

					// An empty map means this is the first command, so each volume's PG is
					// recorded once, in order. On later commands, a PG whose earlier result
					// carried a non-zero error is left out of the operation. The lookup expects
					// every PG to have come back in an earlier reply.
					if (applyMap.size() > 0) {
						SJctrEditExtVolsApplyResult result = applyMap.get(pgIndex.getIndexKey());
						if (result.getError() != 0) {
							continue;
						}
					} else {
						pgIndexList.add(pgIndex);
					}

					EXDPGOperation pg = new EXDPGOperation();

					pg.setIFB4(volume.getRmiExdVolumeInfo().getIFB4());
					pg.setIPG(volume.getRmiExdVolumeInfo().getIPG());

					// Adds this PG to the operation, so one operation carries all remaining
					// volumes for one subcommand.
					setPgOperation.setPG(pg);

				}

				// Each subcommand is sent as its own apply call with a one-element list under the
				// current lock ID.
				ArrayList<Object> applyData = new ArrayList<Object>(1);
				applyData.add(setPgOperation);

				SJctrLogUty.info(title, "ApplyStart", "Apply Start!!");

				// apply update
				resultObject = supplier.applyStart(getLockId(), applyData);

				SJctrLogUty.info(title, "ApplyStart", "Apply End!!");

				// A null reply is turned into an exception with code 107001, so the catch block
				// handles it like any other failure.
				if (resultObject == null) {
					SJctrError error = new SJctrError(6, 22, RESULT_UNEXPECTED_DATA);
					throw error.createException();
				}

				if (resultObject instanceof EXDsetPgOperation_OUT) {

					EXDsetPgOperation_OUT out = (EXDsetPgOperation_OUT) resultObject;
					EXDPGOperation[] data = out.getAllPGOperation();

					if (data.length > 0) {
						for (int outIndex = 0; outIndex < data.length; outIndex++) {

							SJmoPgIndex pgIndex = new SJmoPgIndex();
							pgIndex.setFB4(data[outIndex].getIFB4());
							pgIndex.setPG(data[outIndex].getIPG());

							// Each returned PG becomes a result with func 6, module 5 and the
							// device's result code for that PG.
							SJctrEditExtVolsApplyResult outResult = new SJctrEditExtVolsApplyResult(
									6, 5, data[outIndex].getResult());
							outResult.setPgIndex(pgIndex);
							// When the map already holds as many PGs as this reply, the reply is
							// for a later command, and only PGs still at error 0 are overwritten.
							// This keeps the first failure of a PG: if PG A fails with code X on
							// command 1, it is skipped afterwards and X survives. Otherwise the
							// reply's results are put in as they stand.
							if (applyMap.size() == data.length) {
								SJctrEditExtVolsApplyResult result = applyMap.get(pgIndex.getIndexKey());
								if (result.getError() == 0) {
									applyMap.put(pgIndex.getIndexKey(), outResult);
								}
							} else {
								applyMap.put(pgIndex.getIndexKey(), outResult);
							}
						}
					}
				}
			}

			// Rebuilds the results in pgIndexList order, which pairs them by position with the
			// volume list. If the map stayed empty, resultObject is still the last raw reply and
			// setApplyResult judges that instead.
			if (applyMap.size() > 0) {

				ArrayList<SJctrEditExtVolsApplyResult> resultObjList = new ArrayList<SJctrEditExtVolsApplyResult>(
						applyMap.size());
				for (SJmoPgIndex pgIndex : pgIndexList) {
					SJctrEditExtVolsApplyResult result = applyMap.get(pgIndex.getIndexKey());
					resultObjList.add(result);
				}

				resultObject = resultObjList;

			}

		} catch (Exception e) {

			SJctrLogUty.info(title, "ApplyStart", "Exception", e);

			SJctrError error = SJctrError.parseError(e);

			// If no reply had been merged yet, the exception's error is the whole result and
			// setApplyResult is skipped.
			if (applyMap.size() == 0) {
				setError(error);
				return;
			} else {

				ArrayList<SJctrEditExtVolsApplyResult> resultObjList = new ArrayList<SJctrEditExtVolsApplyResult>(
						applyMap.size());
				for (SJmoPgIndex pgIndex : pgIndexList) {
					SJctrEditExtVolsApplyResult result = applyMap.get(pgIndex.getIndexKey());
					resultObjList.add(result);
				}

				// 成功済みのPGには例外のエラー情報を設定する
				for (SJctrEditExtVolsApplyResult resultObj : resultObjList) {
					// PGs that had not failed before the exception then report the exception's
					// error rather than success, while earlier device errors stay as they were.
					if (resultObj.getError() == 0) {
						resultObj.setFunc(error.getFunc());
						resultObj.setModule(error.getModule());
						resultObj.setError(error.getError());
					}
				}

				resultObject = resultObjList;
			}

		}

		// Reached both on success and on a failure after partial results; in both cases the
		// overall error is derived from resultObject.
		setApplyResult(resultObject);
	}

	/**
	 * applyStartの処理結果を分析し、最終的なエラーオブジェクトを設定する <br>
	 * <br>
	 * 結果がない、またはリストが空の場合は107001を設定する <br>
	 * 失敗したPGがない場合は正常、失敗要因が1種類であればその失敗要因を、 <br>
	 * 失敗要因が複数であれば106039を処理結果とする <br>
	 * <br>
	 * 
	 * @param resultObject
	 *            applyStartの処理結果
	 */
	@Override
	protected void setApplyResult(Object resultObject) {

		// Defaults mean success with func 6 and module 22; the branches below change the code, the
		// module or the func.
		int errfunc = 6;
		int errmodule = 22;
		int errcode = RESULT_NORMAL;

		if (resultObject == null) {
			errcode = RESULT_UNEXPECTED_DATA;
		} else if (resultObject instanceof List<?>) {

			List<SJctrEditExtVolsApplyResult> applyResultList = (List<SJctrEditExtVolsApplyResult>) resultObject;

			if (applyResultList.size() > 0) {

				// mix gathers the distinct non-zero codes. Every entry, failed or not, is also
				// kept in resultData for getResultData.
				HashSet<Integer> mix = new HashSet<Integer>();
				resultData = new ArrayList<SJctrError>(applyResultList.size());

				for (SJctrEditExtVolsApplyResult applyResult : applyResultList) {
					resultData.add(applyResult);
					if (applyResult.getError() != RESULT_NORMAL) {
						mix.add(applyResult.getError());
					}
				}

				// Codes 0, X, X give mix {X}, so the result is func 6, module 5, code X. Codes X
				// and Y give func 201, module 22, code 106039. All zero gives success.
				if (mix.size() == 0) {
					errcode = RESULT_NORMAL;
				} else if (mix.size() == 1) {
					errmodule = 5;
					Object[] errArray = mix.toArray();
					errcode = ((Integer) errArray[0]).intValue();
				} else {
					errfunc = 201;
					errcode = RESULT_REPRESENT_ERROR;
				}
			} else {
				errcode = RESULT_UNEXPECTED_DATA;
			}
		} else {
			errcode = RESULT_UNEXPECTED_DATA;
		}

		SJctrError result = new SJctrError(errfunc, errmodule, errcode);

		setError(result);
	}

	/**
	 * Applyの実行結果情報のリストを返す <br>
	 */
	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	/**
	 * Applyの実行結果(SJctrApplyErrorに加え、実行結果bitなどの情報)を保持しているかどうかを返す.
	 * 
	 * @return 保持していればtrue / していなければfalse
	 */
	@Override
	public boolean hasApplyResult() {
		// Always reports that per-PG results exist. They are the list setApplyResult fills, which
		// stays null if applyStart failed before any reply was merged.
		return true;
	}

	/**
	 * Applyのリードタイムを返す <br>
	 * 実行する処理毎に実装
	 */
	@Override
	public int getLeadTime() {
		// 40 per subcommand: 3 subcommands give 120, and an empty command list gives 0.
		int leadTime = applyTime * mCommandList.size();
		return leadTime;
	}

}
