/*
 * Tracks which pool index keys are in use so that chkPgID can tell whether a proposed FB4/PG pair
 * is free. setModelData loads the initial model pools once into a base map. setRsvData and
 * delRsvData maintain pools and LDEVs supplied by the connector, and setDiffData holds temporary
 * additions. Every method that changes an LDEV list finishes with renewLdevMap, which rebuilds the
 * per-PG LDEV map, so the four maps chkPgID consults stay consistent. getNeccessityCls names the
 * two connector fetches, pool data then LDEV data, in the same slot order that getRsvData returns
 * them.
 */
package lanvivan.sn2.modelrc.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**************************************************************************<br>
<pre>
 ＜概要＞
  SJmoRscUtilPgクラス

 ＜機能説明＞

 ＜修正履歴＞
</pre>
 ************************************************************************/
public class SJmoRscUtilPg extends SJmoRscUtil
{
/********************************************************************
 *           フィールド
 ********************************************************************/

	private HashMap m_hExdPgInfo_MBase = new HashMap();	// モデルからのプールIDマップ（初期表示時のモデルデータ）
	/**
	 * Until setModelData or clearModelData runs, this is its own empty map, so chkPgID sees no
	 * model pools; after either runs, it is the very same object as m_hExdPgInfo_MBase, not a
	 * copy.
	 */
	private HashMap	m_hExdPgInfo_MCtrl = new HashMap();	// モデルからのプールIDマップ（モデル制御用）
	/**
	 * Pools from setRsvData keyed by getIndexKey; a later pool with an equal key replaces the
	 * earlier one.
	 */
	private HashMap	m_hExdPgInfo_Rsv   = new HashMap();	// コネクタからのプールIDマップ
	/**
	 * Sorted by SJmoLdevDetail's natural order only right after each Collections.sort; an append
	 * in setRsvData leaves it unsorted until the next sort.
	 */
	private ArrayList m_alLdevDetailInfo_Rsv = new ArrayList();	// コネクタからのLDEVリスト

	/**
	 * Filled by setDiffData; the shown methods only add or replace entries here, and clearRsvData
	 * leaves it untouched.
	 */
	private HashMap m_hExdPgInfo_Diff = new HashMap();	// 差分プールIDマップ
	/**
	 * After setDiffData this field refers to the caller's own list object, so later changes the
	 * caller makes to that list show up at the next renewLdevMap.
	 */
	private ArrayList m_alLdevDetailInfo_Diff = new ArrayList();	// 差分LDEVリスト

	/**
	 * Derived state rebuilt from scratch by renewLdevMap, keyed by the SJmoPgIndex key built from
	 * each LDEV's FB4 and PG numbers.
	 */
	private HashMap m_hLdevDetailInfo_Pg = new HashMap();	// PGID単位のLDEV情報マップ

/********************************************************************
 *           コンストラクタ
 ********************************************************************/
	/******************************************************************
	 * <pre>
	 * ＜概要＞
	 *　コンストラクタ
	 * ＜メソッド説明＞
	 *  const
	 * ＜パラメータ説明＞
	 * ＜戻り値の説明＞
	 *
	 * ＜修正履歴＞
	 * </pre>
	 *****************************************************************/
	/**
	 *コンストラクタ
	 */
	public SJmoRscUtilPg()
	{
	}

/********************************************************************
 *           プライベートメソッド
 ********************************************************************/
	/**********************************************************************************************
	 * <pre>
	 * ＜概要＞
	 * ハードウェア定義情報設定処理
	 * ＜メソッド説明＞
	 *
	 * ＜パラメータ説明＞
	 *  param[0] ハードウェア定義モデル
	 * ＜戻り値説明＞
	 *
	 * ＜修正履歴＞
	 * 	</pre>
	 *********************************************************************************************/
	/**
	 * ハードウェア定義情報設定
	 * @param lsModelData hwModelData
	 * 		モデルデータを表す。<br>
	 * 		(param[0] : ハードウェア定義モデル)
	 */
	@Override
	public void setModelData(List lsModelData)
	{
		int iLpCnt = 0;
		int iLpCnt2 = 0;

		ArrayList alModelList = null;
		ArrayList alExdVpg = null;

		SJmoUtility.putLogDetail("SJmoRscUtilPg", "setModelData", "Start");

		if (null != lsModelData)
		{
			//リストによる処理実行
			try
			{
				// Each element is an inner list whose first element decides its kind; null or
				// empty inner lists are skipped without error.
				for (iLpCnt = 0; iLpCnt < lsModelData.size(); iLpCnt++)
				{
					if (null != lsModelData.get(iLpCnt))
					{
						alModelList = (ArrayList)lsModelData.get(iLpCnt);
						if (alModelList.size() > 0)
						{
							//ArrayList のオブジェクトクラスで処理を実行
							if ((null != alModelList.get(0)) &&
							    	(alModelList.get(0) instanceof SJmoExDVirtualPgInfo))
							{
								// Loading happens only while the base map is empty, so once any
								// pool has been loaded, later calls leave the model data
								// unchanged; if every category list was empty, the next call tries
								// again.
								if (true == m_hExdPgInfo_MBase.isEmpty())
								{
									// Only the first element of the list is read; any further
									// SJmoExDVirtualPgInfo entries are ignored.
									SJmoExDVirtualPgInfo vpgInfo = (SJmoExDVirtualPgInfo)alModelList.get(0);
									/************************************
									 * Exーレイド	   ：vpgForExdDataの設定
									 ************************************/
									setPgInfoForModel(vpgInfo.getAlVpgForExd());

									/************************************
									 * 統合ＤＰ　	   ：vpgForHdpDataの設定
									 ************************************/
									setPgInfoForModel(vpgInfo.getAlVpgForHdp());

									/************************************
									 * QSプール   	   ：vpgForQsDataの設定
									 ************************************/
									setPgInfoForModel(vpgInfo.getAlVpgForQs());

									/************************************
									 * FICONプール 	   ：vpgForFiconDataの設定
									 ************************************/
									setPgInfoForModel(vpgInfo.getAlVpgForFicon());

									/************************************
									 * その他プール      ：vpgForOthersDataの設定
									 ************************************/
									setPgInfoForModel(vpgInfo.getAlVpgForOthers());

									// Assigns the reference, so both fields then name one map and
									// chkPgID's model lookup sees exactly the base pools.
									m_hExdPgInfo_MCtrl = m_hExdPgInfo_MBase;
								}
							}
						}
					}
				}
			}
			catch(Exception exp)
			{
				//内部エラー
				SJmoUtility.putLogDetail("SJmoRscUtilPg", "setModelData", "internal err:" + exp.toString());
				// Any failure while reading, such as a ClassCastException from an inner list that
				// is not an ArrayList, is logged and rethrown as error 107021; since no throws
				// clause is declared, the result must be unchecked.
				throw SJmoUtility.getException(201
										,23
										,107021
										," SJmoRscUtilPg"
										,"setModelData");
			}
		}
		else
		{
			//ArrayListがnullオブジェクト
			SJmoUtility.putLogDetail("SJmoRscUtilPg", "setModelData", "List is null");
			// A null argument is an error, not an empty load.
			throw SJmoUtility.getException(201
									,23
									, 107021
									," SJmoRscUtilPg"
									,"setModelData");
		}
		SJmoUtility.putLogDetail("SJmoRscUtilPg", "setModelData", "End");
		return;
	}

	/**********************************************************************************************
	 * <pre>
	 * ＜概要＞
	 * プール情報設定(モデル)
	 * ＜メソッド説明＞
	 *
	 * ＜パラメータ説明＞
	 *  param[0] プール情報リスト
	 * ＜戻り値説明＞
	 *
	 * ＜修正履歴＞
	 * 	</pre>
	 *********************************************************************************************/
	/**
	 * プール情報設定(モデル)
	 * @param alPgInfo プール情報
	 */
	private void setPgInfoForModel(ArrayList alPgInfo)
	{
		int iLpCnt = 0;
		SJmoExDPgInfo exdPg;

		if (null != alPgInfo)
		{
			for (iLpCnt = 0; iLpCnt < alPgInfo.size(); iLpCnt++)
			{
				exdPg = (SJmoExDPgInfo)alPgInfo.get(iLpCnt);
				// Categories are loaded in the order Exd, Hdp, Qs, Ficon, Others, so when two
				// categories share a key, the later category's entry wins; a null category list is
				// skipped.
				m_hExdPgInfo_MBase.put(exdPg.getIndexKey(), exdPg);
			}
		}
	}

/********************************************************************
 *           パブリックメソッド
 ********************************************************************/
	/**********************************************************************************************
	 * <pre>
	 * ＜概要＞
	 * リソースデータの追加処理
	 * ＜メソッド説明＞
	 *
	 * ＜パラメータ説明＞
	 *  param[0] プール情報List
	 *  param[1] LDEV情報List
	 * ＜戻り値説明＞
	 *
	 * ＜修正履歴＞
	 * 	</pre>
	 *********************************************************************************************/
	/**
	 * リソースデータの追加処理
	 * @param lsRsvData resData
	 * 		リソースユーティリティに対して追加するリソースデータを表す。<br>
	 * 		(param[0] : プール情報List
	 * 		 param[1] : LDEV情報List)
	 */
	@Override
	public void setRsvData(List lsRsvData)
	{
		int iLpCnt = 0;
		int iLpCnt2 = 0;
		int iSrcIndex = 0;
		SJmoExDPgInfo exdPg;
		SJmoLdevDetail ldev;

		ArrayList alRsvData;

		if (null != lsRsvData)
		{
			//リストによる処理実行
			try
			{
				for (iLpCnt = 0; iLpCnt < lsRsvData.size(); iLpCnt++)
				{
					if (null != lsRsvData.get(iLpCnt))
					{
						alRsvData = (ArrayList)lsRsvData.get(iLpCnt);
						if (alRsvData.size() > 0)
						{
							//ArrayList のオブジェクトクラスで処理を実行
							if (null != alRsvData.get(0))
							{
								// Only element 0 is type-checked, but every element is then cast,
								// so a list mixing pools and LDEVs throws ClassCastException,
								// which becomes error 107021.
								if (alRsvData.get(0) instanceof SJmoExDPgInfo)
								{
									//プール情報リストをマップに保存
									for (iLpCnt2 = 0; iLpCnt2 < alRsvData.size(); iLpCnt2++)
									{
										exdPg = (SJmoExDPgInfo)alRsvData.get(iLpCnt2);
										m_hExdPgInfo_Rsv.put(exdPg.getIndexKey(), exdPg);
									}
								}
								else if (alRsvData.get(0) instanceof SJmoLdevDetail)
								{
									//LDEV情報リストをArrayListに保存する。
									for (iLpCnt2 = 0; iLpCnt2 < alRsvData.size(); iLpCnt2++)
									{
										ldev = (SJmoLdevDetail)alRsvData.get(iLpCnt2);

										// Only LDEVs whose FB4 lies in 0x4065..0x4084 inclusive
										// are kept; for example, FB4 0x4064 or 0x4085 is silently
										// skipped. delRsvData removes LDEVs without this range
										// check.
										if((ldev.getIFB4() >= 0x4065) && (ldev.getIFB4() <= 0x4084))
										{
											//今までに保存された LDEV情報リストを整列
											Collections.sort(m_alLdevDetailInfo_Rsv);
											//整列済みリストから検索
											iSrcIndex = Collections.binarySearch(m_alLdevDetailInfo_Rsv, ldev);
											if (iSrcIndex >= 0)
											{
												// A match under compareTo is replaced in place, so
												// an LDEV comparing equal to an existing one updates
												// it instead of duplicating it.
												m_alLdevDetailInfo_Rsv.set(iSrcIndex, ldev);
											}
											else
											{
												m_alLdevDetailInfo_Rsv.add(ldev);
											}
										}
									}
								}
							}
						}
					}
				}
				// The per-PG LDEV map is rebuilt after the whole request, so chkPgID sees the new
				// LDEVs only once this call succeeds.
				renewLdevMap();
			}
			catch(Exception exp)
			{
				//内部エラー
				SJmoUtility.putLogDetail("SJmoRscUtilPg", "setRsvData", "internal err:" + exp.toString());
				throw SJmoUtility.getException(201
										,23
										, 107021
										, " SJmoRscUtilPg"
										, "setRsvData");
			}
		}
		else
		{
			SJmoUtility.putLogDetail("SJmoRscUtilPg", "setRsvData", "List is null");
			throw SJmoUtility.getException(201
									,23
									, 107021
									, " SJmoRscUtilPg"
									, "setRsvData");
		}
		return ;
	}

	/**********************************************************************************************
	 * <pre>
	 * ＜概要＞
	 * リソースデータの削除処理
	 * ＜メソッド説明＞
	 *
	 * ＜パラメータ説明＞
	 *  param[0] プール情報List
	 *  param[1] LDEV情報List
	 * ＜戻り値説明＞
	 *
	 * ＜修正履歴＞
	 * 	</pre>
	 *********************************************************************************************/
	/**
	 *リソースデータの削除処理
	 * @param lsRsvData resData
	 * 		リソースユーティリティから削除するリソースデータを表す。<br>
	 * 		(param[0] : プール情報List
	 * 		 param[1] : LDEV情報List)
	 */
	@Override
	public void delRsvData(List lsRsvData)
	{
		int iLpCnt = 0;
		int iLpCnt2 = 0;
		int iSrcIndex = 0;
		ArrayList alRsvData;
		SJmoExDPgInfo exdPg;
		SJmoLdevDetail ldev;

		if (null != lsRsvData)
		{
			try
			{
				for (iLpCnt = 0; iLpCnt < lsRsvData.size(); iLpCnt++)
				{
					if (null != lsRsvData.get(iLpCnt))
					{
						alRsvData = (ArrayList)lsRsvData.get(iLpCnt);
						if (alRsvData.size() > 0)
						{
							//ArrayList のオブジェクトクラスで処理を実行
							if (null != alRsvData.get(0))
							{
								if (alRsvData.get(0) instanceof SJmoExDPgInfo)
								{
									//プール情報をマップから削除
									for (iLpCnt2 = 0; iLpCnt2 < alRsvData.size(); iLpCnt2++)
									{
										exdPg = (SJmoExDPgInfo)alRsvData.get(iLpCnt2);
										// Pools are removed by key alone, so the removed entry
										// need not be the same object passed in; a key that is not
										// present is ignored.
										if (true == m_hExdPgInfo_Rsv.containsKey(exdPg.getIndexKey()))
										{
											m_hExdPgInfo_Rsv.remove(exdPg.getIndexKey());
										}
									}
								}
								else if (alRsvData.get(0) instanceof SJmoLdevDetail)
								{
									for (iLpCnt2 = 0; iLpCnt2 < alRsvData.size(); iLpCnt2++)
									{
										ldev = (SJmoLdevDetail)alRsvData.get(iLpCnt2);

										// The sort before each search is needed because setRsvData
										// may have left appended entries out of order; removal by
										// index keeps the remaining list sorted.
										Collections.sort(m_alLdevDetailInfo_Rsv);
										iSrcIndex = Collections.binarySearch(m_alLdevDetailInfo_Rsv, ldev);
										if (iSrcIndex >= 0)
										{
											// Only one entry is removed per LDEV passed in; if
											// several entries compare equal, the others remain.
											m_alLdevDetailInfo_Rsv.remove(iSrcIndex);
										}
									}
								}
							}
						}
					}
				}
				// Rebuilds the LDEV map so that removed LDEVs no longer mark their FB4/PG as in
				// use.
				renewLdevMap();
			}
			catch(Exception exp)
			{
				//内部エラー
				SJmoUtility.putLogDetail("SJmoRscUtilPg", "delRsvData", "internal err:" + exp.toString());
				throw SJmoUtility.getException(201
										,23
										, 107021
										, " SJmoRscUtilPg"
										, "delRsvData");
			}
		}
		else
		{
			SJmoUtility.putLogDetail("SJmoRscUtilPg", "delRsvData", "List is null");
			throw SJmoUtility.getException(201
										,23
										, 107021
										, " SJmoRscUtilPg"
										, "delRsvData");
		}
	}

	/**************************************************************************
	 * <pre>
	 * ＜概要＞
	 * リソースデータの初期化
	 * ＜メソッド説明＞
	 *
	 * ＜パラメータ説明＞
	 *
	 * ＜戻り値説明＞
	 *
	 * ＜修正履歴＞
	 * 	</pre>
	 *************************************************************************/
	/**
	 * リソースデータの初期化
	 *
	 */
	@Override
	public void clearRsvData()
	{
		SJmoUtility.putLogDetail("SJmoRscUtilPg", "clearRsvData", "Start");
		try
		{
			m_hExdPgInfo_Rsv.clear();
			m_alLdevDetailInfo_Rsv.clear();
			// The diff LDEV list is not cleared, so after the rebuild the map still holds the
			// setDiffData LDEVs, and the diff pool map and the model maps are unchanged.
			renewLdevMap();			// LDEVマップを再構築
		}
		catch (Exception exp)
		{
			//内部エラー
			SJmoUtility.putLogDetail("SJmoRscUtilPg", "clearRsvData", "internal err:" + exp.toString());
			throw SJmoUtility.getException(201
									,23
									, 107021
									, " SJmoRscUtilPg"
									, "clearRsvData");
		}
		SJmoUtility.putLogDetail("SJmoRscUtilPg", "clearRsvData", "End");
	}

	/**************************************************************************
	 * <pre>
	 * ＜概要＞
	 * 保持しているリソースデータの取得
	 * ＜メソッド説明＞
	 *
	 * ＜パラメータ説明＞
	 *
	 * ＜戻り値説明＞
	 *  param[0] プール情報List
	 *  param[1] LDEV情報List
	 * ＜修正履歴＞
	 * 	</pre>
	 *************************************************************************/
	/**
	 * 保持しているリソースデータの取得
	 *
	 * @return
	 * 		リソースユーティリティ内のリソースデータを表す。<br>
	 * 		(param[0] : プール情報List
	 * 		 param[1] : LDEV情報List)
	 */
	@Override
	public List getRsvData()
	{
		List lsRsv = new ArrayList();
		ArrayList alPgInfo =  new ArrayList();
		Set keySet ;
		Iterator iterator ;
		String strKey;

		// Slot 0 is a new list of the pool values, in HashMap iteration order, which is not the
		// insertion order.
		keySet = m_hExdPgInfo_Rsv.keySet();
		iterator = keySet.iterator();
		while (iterator.hasNext())
		{
			strKey = (String) iterator.next();
			alPgInfo.add(m_hExdPgInfo_Rsv.get(strKey));
		}
		lsRsv.add(alPgInfo);
		// Slot 1 is the internal LDEV list itself, not a copy, so a caller that changes it changes
		// this object's reserved LDEVs without a map rebuild.
		lsRsv.add(m_alLdevDetailInfo_Rsv);

		return lsRsv;
	}

	/**********************************************************************************************
	 * <pre>
	 * ＜概要＞
	 * 一時的な差分データ設定
	 * ＜メソッド説明＞
	 *
	 * ＜パラメータ説明＞
	 *  param[0] プール情報List
	 *  param[1] LDEV情報List
	 * ＜戻り値説明＞
	 *
	 * ＜修正履歴＞
	 * 	</pre>
	 *********************************************************************************************/
	/**
	 * 一時的な差分データ設定
	 * @param lsDiffData diffData
	 * 		リソースユーティリティに対して一時的に追加するリソースデータを表す。<br>
	 * 		(param[0] : プール情報List
	 * 		 param[1] : LDEV情報List)
	 */
	@Override
	public void setDiffData(List lsDiffData)
	{
		int iLpCnt = 0;
		int iLpCnt2 = 0;
		int iSrcIndex = 0;
		SJmoExDPgInfo exdPg;

		ArrayList alRsvData;

	 	if (null != lsDiffData)
		{
			//リストによる処理実行
			try
			{
				for (iLpCnt = 0; iLpCnt < lsDiffData.size(); iLpCnt++)
				{
					if (null != lsDiffData.get(iLpCnt))
					{
						alRsvData = (ArrayList)lsDiffData.get(iLpCnt);
						if (alRsvData.size() > 0)
						{
							//ArrayList のオブジェクトクラスで処理を実行
							if (null != alRsvData.get(0))
							{
								if (alRsvData.get(0) instanceof SJmoExDPgInfo)
								{
									//プール情報リストをマップに保存
									for (iLpCnt2 = 0; iLpCnt2 < alRsvData.size(); iLpCnt2++)
									{
										exdPg = (SJmoExDPgInfo)alRsvData.get(iLpCnt2);
										// Diff pools accumulate across calls; a key already
										// present is overwritten.
										m_hExdPgInfo_Diff.put(exdPg.getIndexKey(), exdPg);
									}
								}
								else if (alRsvData.get(0) instanceof SJmoLdevDetail)
								{
									//差分LDEV情報リストとして保持
									m_alLdevDetailInfo_Diff = alRsvData;
								}
							}
						}
					}
				}
				// Runs even when only pools changed; the rebuild is cheap relative to keeping the
				// map consistent.
				renewLdevMap();
			}
			catch(Exception exp)
			{
				//内部エラー
				SJmoUtility.putLogDetail("SJmoRscUtilPg", "setDiffData", "internal err:" + exp.toString());
				throw SJmoUtility.getException(201
										,23
										, 107021
										, " SJmoRscUtilPg"
										, "setDiffData");
			}
		}
	 	else
		{
	 		SJmoUtility.putLogDetail("SJmoRscUtilPg", "setDiffData", "List is null");
			throw SJmoUtility.getException(201
									,23
									, 107021
									, " SJmoRscUtilPg"
									, "setDiffData");
		}

	}

	/**********************************************************************************************
	 * <pre>
	 * ＜概要＞
	 * LDEV情報マップを更新する。
	 * ＜メソッド説明＞
	 *
	 * ＜パラメータ説明＞
	 *
	 * ＜戻り値説明＞
	 *
	 * ＜修正履歴＞
	 * 	</pre>
	 *********************************************************************************************/
	/**
	 * LDEV情報マップを更新する。
	 */
	private void renewLdevMap()
	{
		int iLpCnt = 0;
		SJmoLdevDetail ldev;
		SJmoPgIndex pgIndex = null;

		// Clearing first ensures that LDEVs removed from either list drop out of the map.
		m_hLdevDetailInfo_Pg.clear();
		for (iLpCnt = 0; iLpCnt < m_alLdevDetailInfo_Rsv.size(); iLpCnt++)
		{
			ldev = (SJmoLdevDetail)m_alLdevDetailInfo_Rsv.get(iLpCnt);
			pgIndex = new SJmoPgIndex();
			pgIndex.setFB4(ldev.getIFB4());
			pgIndex.setPG(ldev.getIPG());
			m_hLdevDetailInfo_Pg.put(pgIndex.getIndexKey(), ldev);
		}
		// Diff LDEVs are inserted after reserved ones, so for the same FB4/PG key the diff entry
		// overwrites the reserved entry.
		for (iLpCnt = 0; iLpCnt < m_alLdevDetailInfo_Diff.size(); iLpCnt++)
		{
			ldev = (SJmoLdevDetail)m_alLdevDetailInfo_Diff.get(iLpCnt);
			pgIndex = new SJmoPgIndex();
			pgIndex.setFB4(ldev.getIFB4());
			pgIndex.setPG(ldev.getIPG());
			m_hLdevDetailInfo_Pg.put(pgIndex.getIndexKey(), ldev);
		}
	}
	/**************************************************************************
	 * <pre>
	 * ＜概要＞
	 * 情報取得クラス取得
	 * ＜メソッド説明＞
	 *
	 * ＜パラメータ説明＞
	 *
	 * ＜戻り値説明＞
	 *  List
	 * ＜修正履歴＞
	 * 	</pre>
	 *************************************************************************/
	/**
	 * 情報取得クラス取得
	 *
	 * @return List 情報取得クラス
	 * 		リソースユーティリティの必須情報を取得するときの情報取得クラスを表す。<br>
	 */
	@Override
	public List getNeccessityCls()
	{
		// The pool fetch is added first and the LDEV fetch second, matching the pool-then-LDEV
		// slot order that setRsvData, delRsvData and getRsvData use.
		List lsGetDirect = new ArrayList();
		SJmoGetDirect pgDirect = new SJmoGetDirect();
		SJmoGetExDVirtualPgInfo getPg = new SJmoGetExDVirtualPgInfo();
		pgDirect.setGetKind(getPg);
		lsGetDirect.add(pgDirect);

		SJmoGetDirect ldevDirect = new SJmoGetDirect();
		SJmoGetLdevDetail getldev = new SJmoGetLdevDetail();
		ldevDirect.setGetKind(getldev);
		lsGetDirect.add(ldevDirect);

		return lsGetDirect;

	}

	/**************************************************************************
	 * <pre>
	 * ＜概要＞
	 * プールクラスタ存在チェック(新規発番用)
	 * ＜メソッド説明＞
	 *
	 * ＜パラメータ説明＞
	 *	 pgId : PGインデックス
	 * ＜戻り値の説明＞
	 * 	1 	：プールクラスタ有り
	 *  0	：プールクラスタ無し
	 * ＜修正履歴＞
	 * 	</pre>
	 *************************************************************************/
	/**
	 * プールクラスタ存在チェック(新規発番用)
	 *
	 * @param pgId ボリューム情報
	 * 		SJmoPgIndexクラスの属性を設定する。
	 * @return
	 * 	1 	：プールクラスタ有り
	 *  0	：プールクラスタ無し
	 *  を表す。<br>
	 */
	public int chkPgID (SJmoPgIndex pgId)
	{
		int iRet = 1;
		boolean bChk = true;
		String strErrLog = "";

		if (null != pgId)
		{
			// Both bounds are inclusive: FB4 must be 0x0001..0x4300 and PG 0x0001..0x1000. Both
			// checks run so that the log names every bad field; for FB4 0 and PG 0x1001, the
			// message ends " FB4#:0 PG#:4097".
			if ((pgId.getFB4() < 0x0001) || (pgId.getFB4() > 0x4300))
			{
				bChk = false;
				strErrLog = strErrLog + " FB4#:" + pgId.getFB4();
			}

			if ((pgId.getPG() < 0x0001) || (pgId.getPG() > 0x1000))
			{
				bChk = false;
				strErrLog = strErrLog + " PG#:" + pgId.getPG();
			}
		}
		else
		{
			bChk = false;
			strErrLog = strErrLog + " input Param is null";
		}

		if (true == bChk)
		{

		  	try
		  	{
				// Returns 1 if the key is found in the model control map, reserved pools, diff
				// pools or the per-PG LDEV map, checked in that order. A key found nowhere returns
				// 0. Presence is tested by a non-null get, so a key mapped to null would count as
				// free.
				if (null == m_hExdPgInfo_MCtrl.get(pgId.getIndexKey()))
				{
				   	if (null == m_hExdPgInfo_Rsv.get(pgId.getIndexKey()))
				   	{
				   		if (null == m_hExdPgInfo_Diff.get(pgId.getIndexKey()))
				   		{
				   			if (null == m_hLdevDetailInfo_Pg.get(pgId.getIndexKey()))
				   			{
				   				//いずれの管理マップにも存在しないため、未使用と判断
				   				iRet = 0;
				   			}
				   		}
				   	}
				}
			}
		  	catch(Exception exp)
		  	{
		  		//内部エラー
		  		SJmoUtility.putLogDetail("SJmoRscUtilPg", "chkPgID", "internal err:" + exp.toString());
				throw SJmoUtility.getException(201
										,23
										, 107021
										, " SJmoRscUtilPg"
										, "chkPgID");
		  	}
	  	}
	  	else
	  	{
	  		//パラメータエラー
	  		SJmoUtility.putLogDetail("SJmoRscUtilPg", "chkPgID", "Paramater Error " + strErrLog);
			// Out-of-range or null input is reported as error 107022, distinct from the internal
			// error 107021, and no 0/1 result is returned.
			throw SJmoUtility.getException(201
									,23
									, 107022
									,"SJmoRscUtilPg"
									, "chkPgID");
	  	}
		return iRet;
	}

	/**************************************************************************
	 * <pre>
	 * ＜概要＞
	 * プールクラスタ存在チェック(新規発番用)
	 * ＜メソッド説明＞
	 *
	 * ＜パラメータ説明＞
	 *	 iFB4 : FB4番号
	 *	 iPG  : PG番号
	 * ＜戻り値の説明＞
	 * 	1 	：プールクラスタ有り
	 *  0	：プールクラスタ無し
	 * ＜修正履歴＞
	 * 	</pre>
	 *************************************************************************/
	/**
	 * プールクラスタ存在チェック(新規発番用)
	 *
	 * @param iFB4 FB4番号
	 * @param iPG  PG番号
	 * @return
	 * 	1 	：プールクラスタ有り
	 *  0	：プールクラスタ無し
	 *  を表す。<br>
	 */
	public int chkPgID (int iFB4, int iPG)
	{
		int iRet = 1;

		SJmoPgIndex pgIndex = new SJmoPgIndex();
		pgIndex.setFB4(iFB4);
		pgIndex.setPG(iPG);
		// All range checking and lookup is delegated, so this overload throws the same errors for
		// bad FB4 or PG values.
		iRet = chkPgID(pgIndex);

		return iRet;
	}

	/******************************************************************
	 * <pre>
	 * ＜概要＞
	 * プール定義情報を取得する
	 * ＜メソッド説明＞
	 *
	 * ＜パラメータ説明＞
	 *
	 * ＜戻り値の説明＞
	 * pool定義情報
	 * ＜修正履歴＞
	 * </pre>
	 *****************************************************************/
	/**
	 * プール定義情報を取得する
	 *
	 * @return プール定義情報
	 */
	@Override
	protected List getModelData()
	{
		List lsModel = new ArrayList();
		ArrayList alPgInfo =  new ArrayList();
		SJmoExDVirtualPgInfo exdVpg = new SJmoExDVirtualPgInfo();
		ArrayList alVpg = new ArrayList();

		Set keySet ;
		Iterator iterator ;
		String strKey;

		SJmoUtility.putLogDetail("SJmoRscUtilPg","getModelData","getModelData Start");

		try
		{
			// Built from the base map, not the control map; values come in HashMap iteration
			// order.
			keySet = m_hExdPgInfo_MBase.keySet();
			iterator = keySet.iterator();
			while (iterator.hasNext())
			{
				strKey = (String) iterator.next();
				alPgInfo.add(m_hExdPgInfo_MBase.get(strKey));
			}

			lsModel.add(alPgInfo);
			// Every pool, whatever category it was loaded from, goes into the Hdp slot of a new
			// SJmoExDVirtualPgInfo, and slot 0 and that Hdp slot share one list object, so a
			// change to one shows in the other.
			exdVpg.setAlVpgForHdp(alPgInfo);
			alVpg.add(exdVpg);
			lsModel.add(alVpg);
		}
		catch (Exception moExp)
		{
			//内部エラー
			SJmoUtility.putLogDetail("SJmoRscUtilPg","getModelData","err:" + moExp.toString());
			throw SJmoUtility.getException(201
									,23
									, 107021,
									" SJmoRscUtilPg"
									,"getModelData");
		}

		SJmoUtility.putLogDetail("SJmoRscUtilPg","getModelData","getModelData End");

		return lsModel;
	}

	/******************************************************************
	 * <pre>
	 * ＜概要＞
	 * モデルデータの初期化
	 * ＜メソッド説明＞
	 * ＜パラメータ説明＞
	 *
	 * ＜戻り値の説明＞
	 *
	 * ＜修正履歴＞
	 * </pre>
	 *****************************************************************/
	@Override
	public void clearModelData()
	{
		SJmoUtility.putLogDetail("SJmoRscUtilPg","clearModelData","clearModelData Start");
		// Reassigns the reference rather than copying, so the control map again shows exactly the
		// base pools; called before setModelData, it makes both fields share the same empty map.
		m_hExdPgInfo_MCtrl = m_hExdPgInfo_MBase;
		SJmoUtility.putLogDetail("SJmoRscUtilPg","clearModelData","clearModelData End");
	}

}
