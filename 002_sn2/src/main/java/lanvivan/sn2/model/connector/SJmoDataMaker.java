/*
 * Narrows a data set down to what one request asks for, using the request's index range and its
 * search terms. getRequestData branches on the data's shape. Arrays of index items are cut to a
 * numeric start/end slice and then filtered through getValidTermData and isValidTermData. Lists
 * whose first element is an SJmoFbIndex go through getValidTermPgData, which works out FB4/PG
 * bounds and passes them to getPgData. Other lists come back unchanged, and any other object is
 * wrapped in a one-element list. Bad ranges are logged and give an empty list, while exceptions
 * become SJmoException.
 */
package lanvivan.sn2.model.connector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.volume.SJmoFbIndex;
import lanvivan.sn2.model.data.volume.SJmoFbPgInfo;
import lanvivan.sn2.model.data.volume.SJmoFbPgVdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

//取得指定(SJmoGetDirect)に従い、データを範囲と条件で絞り込む部品。
public class SJmoDataMaker {

	//データ指定(開始/終了)を使用して、データを絞込み、SJmoSearchTerm_IFを使用して絞り込みを行う。

	public static List<Object> getRequestData(SJmoGetDirect objDirect, Object objAllData) throws SJmoException {
		// Any exception raised in this block is logged, its stack trace printed, and then rethrown
		// as an SJmoException carrying fixed codes.
		try {
			List<Object> alRet = new ArrayList<Object>();
			int iSt = 0; //開始パラメータ
			int iEnd = 0; //終了パラメータ
			// Each index that is given overwrites this flag. When both are set, the end index's
			// answer decides the branch below, and a non-numeric start leaves iSt at 0.
			boolean bNumJudg = true; //取得範囲の対象数値キー判定フラグ

			if (null != objDirect && null != objAllData) {

				//data typeでの調整が必要。Objectを受ける部分は全てを容認は問題あり
				if (objAllData instanceof SJmoDataIndex_IF[]) {
					// Arrays.asList gives a fixed-size view backed by the array, so the filtering
					// below reads the caller's array without copying it.
					SJmoDataIndex_IF[] tmpLst = (SJmoDataIndex_IF[])(SJmoDataIndex_IF[])objAllData;
					List<SJmoDataIndex_IF> listData = Arrays.asList(tmpLst);

					//レンジ指定有無のチェック
					SJmoGetRange_IF range = objDirect.getGetRange();

					if (null != range) {
						SJmoDataIndex_IF stIdx = range.getStartIndex();
						SJmoDataIndex_IF endIdx = range.getEndIndex();

						// Passing -1/-1 tells getValidTermData to use the whole list, so only the
						// search terms narrow the result.
						if (null == stIdx && null == endIdx) {
							//両方指定無なら、全委譲
							alRet = getValidTermData(listData,objDirect.getGetTermList() ,-1, -1);
						} else {

							//両方指定 or 片方だけの時の処理

							//開始インデックス 設定
							if (stIdx == null) {
								//指定無の時の設定
								iSt = 0;
							} else {

								//指定有の時の設定
								bNumJudg = stIdx.isNumKey();

								if (bNumJudg) {
									iSt = stIdx.getIndex();
								}
							}

							//終了インデックス 設定
							if (endIdx == null) {
								//指定無の時の設定
								iEnd = listData.size();
							} else {
								//指定有の時の設定
								bNumJudg = endIdx.isNumKey();

								if (bNumJudg) {
									// The end index is inclusive, so it becomes an exclusive bound
									// here. For example, end index 4 gives iEnd 5, which keeps
									// element 4.
									iEnd = endIdx.getIndex() + 1;
								}
							}

							//Idx設定後　パラメータチェック

							//数値キーチェック
							if (bNumJudg) {
								//Idxチェック
								if ((iSt < 0) || (iEnd <= 0)) {
									//@Log 領域遡上
									SJmoUtility.putLog("Now DataMaker getRequestData!! Start = " + iSt + " , End = " + iEnd);
								} else {
									//Start / Endの大小チェック
									if (iSt < iEnd) {

										//開始設定値の極端な超過のチェック
										if (iSt >= listData.size()) {
											// A start at or past the last element yields an empty
											// result. For example, with size 3, a start of 3 is
											// logged and nothing is returned.
											SJmoUtility.putLog("Now DataMaker getRequestData!! Start = " + iSt + " , listData.size() = " + listData.size());
										} else {

											//IDX(ist/iend)を設定
											if (iEnd > listData.size()) {

												//listDataの最後の要素数を取得するように変更
												iEnd = listData.size();

												//データ取得の呼出(取得範囲を遵守)
												alRet = getValidTermData(listData, objDirect.getGetTermList(), iSt, iEnd);

											} else {

												//データ取得の呼出
												alRet = getValidTermData(listData,objDirect.getGetTermList() ,iSt, iEnd);
											}
										}
									} else {
										//大小関係不正 (iEndがiSt以下)
										SJmoUtility.putLog("Now DataMaker getRequestData!! Start = " + iSt + " , End = " + iEnd);
									}
								}
							} else {
								//比較対象データが文字列の時(String,SJdateTime,etc)は、範囲指定を無視する。全データ取得

								//@Log 領域遡上
								SJmoUtility.putLog("Now DataMaker getRequestData!! isNumKey false.");

								//データ取得の呼出
								alRet = getValidTermData(listData,objDirect.getGetTermList() ,-1, -1);
							}
						}
					} else {
						//データ取得の呼出を条件なしで行う
						alRet = getValidTermData(listData,objDirect.getGetTermList() ,-1, -1);
					}
				} else if (objAllData instanceof List) {

					// An empty list is returned as is, because only the type of the first element
					// decides whether PG filtering applies.
					if (0 != ((List)objAllData).size()) {
						Object chkObj = ((List)objAllData).get(0);
						if (chkObj instanceof SJmoFbIndex) {
							// The list must be an ArrayList of SJmoFbPgInfo. Any other List type
							// fails the cast and comes out of the catch as an SJmoException.
							alRet = getValidTermPgData(objDirect, (ArrayList)objAllData);
						} else {
							// The caller's own list instance is returned with no range or term
							// filtering.
							alRet = (List)objAllData;
						}
					} else {
						alRet = (List)objAllData;
					}
				} else {
					//非配列で設定されたデータの個別処理(見込めない場合もあり)
					alRet.add(objAllData);
				}
			} else {
				//@Log 対象データNull
				SJmoUtility.putLog("Now DataMaker getRequestData!! objDirect & objAllData Null.");
			}

			return alRet;

		} catch (Exception jvExp) {
			//@Log
			SJmoUtility.putLog("Now DataMaker getRequestData!! Catch the JavaException.");
			jvExp.printStackTrace();
			throw SJmoUtility.getException(
						201,
						23,
						107003,
						SJmoDataMaker.class.getSimpleName(),
						"getRequestData");
		}
	}

	//絞込データ(SJmoSearchTerm_IF)の作成関数。
	//searchTermsによる絞込データを生成
	static List<Object> getValidTermData(List<SJmoDataIndex_IF> chkData, List<Object> chkList, int iSt, int iEd) {

		// The caller must keep iEd within chkData.size(). A larger value makes get throw.
		ArrayList<Object> alRet = new ArrayList<Object>();
		int iStIdx = 0;
		int iEndIdx = 0;

		//指定範囲有効チェック
		if ((0 <= iSt) && (0 <= iEd)) {
			iStIdx = iSt;
			iEndIdx = iEd;
		} else {
			//初期値設定
			iStIdx = 0;
			iEndIdx = chkData.size();
		}

		//指定範囲のdataの絞り込み
		for (int iData = iStIdx; iData < iEndIdx; iData++) { //指定範囲分ループ

			// Null elements are allowed here, because isValidTermData rejects them.
			SJmoDataIndex_IF dataTmp = chkData.get(iData);

			//Termsによる判定
			if (isValidTermData(dataTmp, chkList)) {
				alRet.add(dataTmp);
			}
		}
		return alRet;
	}

	//SJmoSearchTerm_IFでの絞込前処理
	static boolean isValidTermData(Object chkData, List<Object> chkList) {

		// The result is false for null data. It is true when the term list is null or empty.
		// Entries that are not SJmoSearchTerm_IF are skipped, and every remaining term must accept
		// the item.
		boolean bRet = true; //戻り値

		if (null != chkData) {
			//条件リストがNull・空の場合は有効
			if (null != chkList && 0 != chkList.size()) {

				for (int iList = 0; iList < chkList.size(); iList++) {
					Object tmpObj = chkList.get(iList);
					if (tmpObj instanceof SJmoSearchTerm_IF) {
						//extractの処理
						SJmoSearchTerm_IF srcTrm = (SJmoSearchTerm_IF)tmpObj;

						// The first rejecting term ends the check, so later terms are not called.
						if (!srcTrm.accept(chkData)) {
							bRet = false;
							return bRet;
						}
					}
				}
			}
		} else {
			bRet = false;
		}

		return bRet;
	}

	//PGIndex専用の絞込データ取得。

	static ArrayList getValidTermPgData(SJmoGetDirect objDirect, ArrayList alMdlData) {

		ArrayList alRet = new ArrayList();

		// These start and end defaults stand in for whichever side of the range is missing.
		int iStFb4 = 0;
		int iStPg = 0;
		int iEndFb4 = 17152;
		int iEndPg = 4096;
		boolean bGet = true;

		//索引データ(start/end)検索

		SJmoGetRange_IF rangeInf = objDirect.getGetRange();

		if (null != rangeInf) { //検索範囲有無

			SJmoDataIndex_IF stIdx = rangeInf.getStartIndex();
			SJmoDataIndex_IF endIdx = rangeInf.getEndIndex();

			if (null != stIdx && null != endIdx) { //検索範囲両有無

				// Only getIndex is compared for ordering. Both indexes must be SJmoPgIndex, or the
				// casts throw and the exception surfaces through getRequestData.
				if (stIdx.getIndex() <= endIdx.getIndex()) {
					iStFb4 = ((SJmoPgIndex) stIdx).getFB4();
					iStPg  = ((SJmoPgIndex) stIdx).getPG();
					iEndFb4 = ((SJmoPgIndex) endIdx).getFB4();
					iEndPg  = ((SJmoPgIndex) endIdx).getPG();
				} else {
					//@Log 範囲指定不正
					SJmoUtility.putLog("Start Index > End Index : " + "getValidTermPgData");
					// An inverted range skips getPgData, so an empty list is returned.
					bGet = false;
				}

			} else if(null != stIdx) {

				iStFb4 = ((SJmoPgIndex) stIdx).getFB4();
				iStPg = ((SJmoPgIndex) stIdx).getPG();

				//CHK:終了側はdefault値のまま。

			} else if(null != endIdx) {

				//初期値を設定値に上書き
				iEndFb4 = ((SJmoPgIndex) endIdx).getFB4();
				iEndPg  = ((SJmoPgIndex) endIdx).getPG();
			}
		}

		// A negative FB4 or PG on either side is logged and also gives an empty list.
		if (0 <= iStFb4 && 0 <= iStPg && 0 <= iEndFb4 && 0 <= iEndPg) {
			//特になし
		} else {
			//@Log
			SJmoUtility.putLog("Start Index or EndIndex is a value of the minus : "
							+ "getValidTermPgData");

			bGet = false;
		}

		if (bGet) {
			alRet = getPgData(
					iStFb4,
					iStPg,
					iEndFb4,
					iEndPg,
					objDirect.getGetTermList(),
					alMdlData);
		}

		return alRet;
	}

	static ArrayList getPgData(	int iStFb4 , int iStPg ,
								int iEndFb4 , int iEndPg ,
								List termList, ArrayList alMdlData ) {

		ArrayList alRet = new ArrayList();

		for (int iMdlDataCnt = 0; iMdlDataCnt < alMdlData.size(); iMdlDataCnt++) {

			boolean bGetFlag = false;
			// Every element of alMdlData must be an SJmoFbPgInfo, or the cast throws.
			SJmoFbPgInfo fbTmp = (SJmoFbPgInfo)alMdlData.get(iMdlDataCnt);

			// Parents are kept when their FB4 lies in the inclusive range [iStFb4, iEndFb4].
			if (iStFb4  <= fbTmp.getFB4() &&
				iEndFb4 >= fbTmp.getFB4()) { //FB4検索範囲判定

				//取得済PG情報取得
				ArrayList alPgTmp = fbTmp.getPgInfo();
				if (null != alPgTmp) {

					//検索範囲PG配下ループ
					for (int iPgCnt = 0; iPgCnt < alPgTmp.size(); iPgCnt++) {

						bGetFlag = false;
						Object objTmp = alPgTmp.get(iPgCnt);

						// Children in the start FB4 need PG >= iStPg, plus PG <= iEndPg when start
						// and end share an FB4. Children in the end FB4 stop this parent's loop at
						// the first PG above iEndPg, which relies on ascending PG order. All other
						// children pass. For example, with start 2/10 and end 5/3: 2/12 is kept,
						// 2/5 is dropped, and 5/4 ends the loop.
						if (iStFb4 == ((SJmoPgIndex)objTmp).getFB4()) {
							//範囲開始発見

							if (iStFb4 == iEndFb4) {
								//開始との一致
								if ((iStPg  <= ((SJmoPgIndex)objTmp).getPG()) &&
									(iEndPg >= ((SJmoPgIndex)objTmp).getPG())) {

									//範囲内-true(合格)
									bGetFlag = true;
								}
							} else {
								//範囲内(開始と終了比較済)
								if (iStPg <= ((SJmoPgIndex)objTmp).getPG()) {

									//範囲内-true(合格)
									bGetFlag = true;
								}
							}

						} else if (iEndFb4 == ((SJmoPgIndex)objTmp).getFB4()) {
							//範囲終了発見(前判断で開始との大小比較済)
							if (iEndPg < ((SJmoPgIndex)objTmp).getPG()) {
								//範囲外
								break;
							} else {

								//範囲内(開始と終了比較済)-true(合格)
								bGetFlag = true;
							}
						} else {
							//上記条件以外
							//範囲内(開始と終了比較済)-true(合格)

							bGetFlag = true;
						}


						if (bGetFlag) {
							//itemごとの絞込処理

							if (objTmp instanceof SJmoFbPgVdevInfo) {

								// A VDEV entry is not added itself. Each of its VDEV items is
								// term-checked and added on its own, and a null VDEV list is only
								// logged.
								ArrayList alVdevTmp = ((SJmoFbPgVdevInfo)objTmp).getAlVdevInfo();
								if (null != alVdevTmp) {
									for (int iVdCnt = 0; iVdCnt < alVdevTmp.size(); iVdCnt++) {
										if (isValidTermData(alVdevTmp.get(iVdCnt), termList)) {
											alRet.add(alVdevTmp.get(iVdCnt));
										}
									}
								} else {
									//@Log 異常値
									SJmoUtility.putLog("The data of VDEV "
														+ "is illegal : " + "getPgData");
								}
							} else {
								//ItemでのMDLなのでVDEVは対象外。
								if (isValidTermData(objTmp, termList)) {
									// A non-VDEV child is term-checked and added directly.
									alRet.add(objTmp);
								}
							}
						}
					}
				} else {
					// @Log [異常値]
					SJmoUtility.putLog("The data of PG is illegal : " + "getPgData");
				}

			}
		}

		return alRet;
	}

}
