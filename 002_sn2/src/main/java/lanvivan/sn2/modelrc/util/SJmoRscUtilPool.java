/*
 * Keeps pool detail models in four arrays indexed by pool ID: a base snapshot and a working array,
 * both filled from the pre-change model list; reservations, set or removed per pool; and
 * differences, set per pool. The setters accept an outer list whose non-null elements are
 * ArrayLists of models, and getModelData and getRsvData return that same nested shape, with the
 * non-null slots in one inner list. setRsvData and delRsvData both go through delupdateRsvData
 * with a mode flag. chkPoolID answers whether a pool ID is present in the working, reserved or
 * diff array. Caught exceptions are logged and rethrown as a product exception from
 * SJmoUtility.getException.
 */
package lanvivan.sn2.modelrc.util;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.range.SJmoPoolRange;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Pool情報に関するモデル(Pool詳細)に対するユーテリティを行う。<br>
 *            
 */
public class SJmoRscUtilPool extends SJmoRscUtil {
	
	/**
	 * PoolDetailモデルを格納するPoolDetail配列
	 * @uml.property  name="m_PoolDetail_MBase"
	 */
	private SJmoPoolDetail[] m_PoolDetail_MBase = new SJmoPoolDetail[SJmoDataMacro_IF.MAX_POOL_LDKC];
	
	/**
	 * PoolDetailモデルを格納するPoolDetail配列
	 * @uml.property  name="m_PoolDetail_MCtrl"
	 */
	private SJmoPoolDetail[] m_PoolDetail_MCtrl = new SJmoPoolDetail[SJmoDataMacro_IF.MAX_POOL_LDKC];
	
	/**
	 * PoolDetailモデルを格納するPoolDetail配列
	 * @uml.property  name="m_PoolDetail_Rsv"
	 */
	private SJmoPoolDetail[] m_PoolDetail_Rsv = new SJmoPoolDetail[SJmoDataMacro_IF.MAX_POOL_LDKC];

	/**
	 * PoolDetailモデルを格納するPoolDetail配列
	 * @uml.property  name="m_PoolDetail_Diff"
	 */
	private SJmoPoolDetail[] m_PoolDetail_Diff = new SJmoPoolDetail[SJmoDataMacro_IF.MAX_POOL_LDKC];
	
	
	/**
	 * 変更前モデルを設定する。<br>
	 * 保持しているモデルが無い場合のみ、リストのPoolDetailモデルをPool ID毎に保持する。<br>
	 *   
	 * @see lanvivan.sn2.model.inf.SJmoResourceUtil_IF#setModelData(java.util.List)
	 */
	@Override
	public void setModelData(List lsModelData)  
	{
		// Any failure inside the loops is caught below and reported as a single product exception.
		// This includes an outer element that is not an ArrayList, or a pool ID outside the array
		// bounds.
		try {
                SJmoUtility.putLogDetail("SJmoRscUtilPool",  "setModelData", "start");
				int iListCnt = 0;
				/* 依存リソース(pool)分ループ  */
				for(iListCnt = 0;iListCnt < lsModelData.size();iListCnt++)
				{
					if (lsModelData.get(iListCnt)!= null)
					{
						/* PoolDetailモデルオブジェクト群のリスト */
						ArrayList arylstModel = new ArrayList();
						arylstModel = (ArrayList)lsModelData.get(iListCnt);
						/* PoolDetailモデルオブジェクト群分ループ  */
						for(int iAryListCnt = 0;iAryListCnt < arylstModel.size();iAryListCnt++)
						{
							if((arylstModel.get(iAryListCnt) != null) && (arylstModel.get(iAryListCnt) instanceof SJmoPoolDetail))
							{
								int iAryCnt = 0;
								// The scan stops at the first non-null slot, so it reaches the
								// array length only when the working array is completely empty.
								for(iAryCnt = 0;(iAryCnt < m_PoolDetail_MCtrl.length) && (m_PoolDetail_MCtrl[iAryCnt] == null);iAryCnt++){}
								// Models are loaded only while the working array is empty. For a
								// list [A(id 3), B(id 5)], the first element loads both A and B.
								// The second element then finds slot 3 filled and loads nothing.
								if(iAryCnt == m_PoolDetail_MCtrl.length)
								{
									/* モデルの分回す。*/
									for (int iAryListCreateCnt = 0; iAryListCreateCnt < arylstModel.size();iAryListCreateCnt++)
									{
										SJmoPoolDetail moPoolDetailModel = (SJmoPoolDetail)arylstModel.get(iAryListCreateCnt);
										int iModPoolId = moPoolDetailModel.getPoolId();
										// The pool ID is used directly as the array index. When
										// two models share an ID, the later one in the list
										// replaces the earlier one in both arrays.
										m_PoolDetail_MBase[iModPoolId] = moPoolDetailModel;
										m_PoolDetail_MCtrl[iModPoolId] = moPoolDetailModel;
									}
								}
							}	
						}
					}
				}

				SJmoUtility.putLogDetail("SJmoRscUtilPool",  "setModelData", "end");		

		} catch (Exception moExp) {
			SJmoUtility.putLogDetail("SJmoRscUtilPool",  "setModelData", "err:"+moExp.toString());
			/* 商品固有例外エラーを送出する */
			throw SJmoUtility.getException(
					 201
					,23
					,107021
					," "
					,"setModelData"
					);
		}
	}
	
	/**
	 * 予約済みリソースを設定する<br>
	 * リストのPoolDetailモデルをPool ID毎に予約済みリソースとして保持する。<br>
	 *  
	 * @see lanvivan.sn2.model.inf.SJmoResourceUtil_IF#setRsvData(java.util.List)
	 */
	@Override
	public void setRsvData(List lsRsvData) 
	{
		try {
			// Mode 1 stores each pool model in the reserved array under its pool ID.
			if(!delupdateRsvData(lsRsvData,1))
			{
				/* 商品固有例外エラーを送出する */
				throw SJmoUtility.getException(
						 201
						,23
						,107021
						," SJmoRscUtilPool"
						,"setRsvData"
						);
			}
		} catch (Exception moExp) {
			SJmoUtility.putLogDetail("SJmoRscUtilPool",  "setRsvData", "err:"+moExp.toString());
			/* 商品固有例外エラーを送出する */
			throw SJmoUtility.getException(
					 201
					,23
					,107021
					," SJmoRscUtilPool"
					,"setRsvData"
					);
		}
	}
	
	/**
	 * 予約済みリソースを削除する<br>
	 * リストのPoolDetailモデルと同じPool IDの予約済みリソースを削除する。<br>
	 *   
	 * @see lanvivan.sn2.model.inf.SJmoResourceUtil_IF#delRsvData(java.util.List)
	 */
	@Override
	public void delRsvData(List lsRsvData) 
	{
		try {
			// Mode 2 clears the reserved slot for each listed pool ID, whatever model was stored
			// there.
			if(!delupdateRsvData(lsRsvData,2))
			{
				/* 商品固有例外エラーを送出する */
				throw SJmoUtility.getException(
						 201
						,23
						,107021
						," SJmoRscUtilPool"
						,"delRsvData"
						);
			}
		} catch (Exception moExp) {
			SJmoUtility.putLogDetail("SJmoRscUtilPool",  "delRsvData", "err:"+moExp.toString());
			/* 商品固有例外エラーを送出する */
			throw SJmoUtility.getException(
					 201
					,23
					,107021
					," SJmoRscUtilPool"
					,"delRsvData"
					);
		}
	}
	

	
	/**
	 * 予約済みリソースを処理する<br>
	 * 
	 * 
	 * @param   lsRsvData 対象のモデルリスト
	 * @param   iexecflag 処理指定(1:設定 それ以外:削除)
	 * @return  true(正常終了) false(異常終了)。 
	 */
	private boolean delupdateRsvData(List lsRsvData ,int iexecflag) 
	{
		boolean bRet = false;
		try {
				int iListCnt = 0;
				/* 依存リソース(pool)分回す  */
				for(iListCnt = 0;iListCnt < lsRsvData.size();iListCnt++)
				{
					if (lsRsvData.get(iListCnt)!= null)
					{
						ArrayList arylstRsv = new ArrayList();
						// Casting a non-ArrayList outer element throws, and the catch below turns
						// that into the product exception.
						arylstRsv = (ArrayList)lsRsvData.get(iListCnt);
						/* モデル群分回す  */
						for(int iAryListCnt = 0;iAryListCnt < arylstRsv.size();iAryListCnt++)
						{
							if((arylstRsv.get(iAryListCnt) != null) && (arylstRsv.get(iAryListCnt) instanceof SJmoPoolDetail))
							{
								/* プールモデル */
								SJmoPoolDetail moPoolDetailModel = (SJmoPoolDetail)arylstRsv.get(iAryListCnt);
								// The pool ID indexes the reserved array directly, so an ID
								// outside its bounds throws here.
								int iModPoolId = moPoolDetailModel.getPoolId();
								/* 予約実行の場合 */
								if (iexecflag == 1)
								{
									// Setting an already reserved ID overwrites the earlier model.
									m_PoolDetail_Rsv[iModPoolId] = moPoolDetailModel;
								}
								/* 予約削除の場合 */
								else
								{
									// Clearing a slot that is already empty is harmless.
									m_PoolDetail_Rsv[iModPoolId] = null;
								}
							}
						}
					}
				}
		} catch (Exception moExp) {
			SJmoUtility.putLogDetail("SJmoRscUtilPool",  "delupdateRsvData", "err:"+moExp.toString());
			/* 商品固有例外エラーを送出する */
			throw SJmoUtility.getException(
					 201
					,23
					,107021
					," SJmoRscUtilPool"
					,"delupdateRsvData"
					);
		}
		// This line is reached only when every element was processed without an exception.
		bRet = true;
		return bRet;
	}
	
	/**
	 * 予約済みリソースをクリアする<br>
	 *   
	 * @see lanvivan.sn2.model.inf.SJmoResourceUtil_IF#clearRsvData()
	 */
	@Override
	public void clearRsvData() 
	{
		try {
			 SJmoUtility.putLogDetail("SJmoRscUtilPool",  "clearRsvData", "start");
			/* Pool 情報をクリアする */
			m_PoolDetail_Rsv = null;
			// A fresh array drops all reservations at once. Lists returned earlier by getRsvData
			// keep their own element references and are not affected.
			m_PoolDetail_Rsv = new SJmoPoolDetail[SJmoDataMacro_IF.MAX_POOL_LDKC];
			SJmoUtility.putLogDetail("SJmoRscUtilPool",  "clearRsvData", "end");
		} catch (Exception moExp) {
			SJmoUtility.putLogDetail("SJmoRscUtilPool",  "clearRsvData", "err:"+moExp.toString());
			/* 商品固有例外エラーを送出する */
			throw SJmoUtility.getException(
					 201
					,23
					,107021
					," SJmoRscUtilPool"
					,"clearRsvData"
					);
		}
	}
		
	/**     
	 * 予約済みリソースを返す<br>
	 * その時点で保持された予約済みリソースをリスト化して返す。<br>
	 * 
	 * @see lanvivan.sn2.model.inf.SJmoResourceUtil_IF#getRsvData()
	 */
	@Override
	public List getRsvData() 
	{
		/* 戻り値のリスト */
		List lstlist = new ArrayList();
		/* Pool情報 */
		ArrayList alPool = new ArrayList();
		// Slots are visited in ascending index order, so the returned models are sorted by pool
		// ID.
		int iLpCnt = 0;
		/* 予約済みリソースの取得 */
		for (iLpCnt = 0; iLpCnt < m_PoolDetail_Rsv.length;iLpCnt++)
		{
			if (null != m_PoolDetail_Rsv[iLpCnt])
			{
				alPool.add(m_PoolDetail_Rsv[iLpCnt]);
			}
		}
		// The outer list always holds exactly one inner list, even when no pool is reserved.
		lstlist.add(alPool);
		
		return lstlist;	
		
	}
	
	/**
	 * 差分リソースリストを設定する<br>
	 * リストのPoolDetailモデルをPool ID毎に差分リソースとして保持する。<br>
	 *    
	 * @see lanvivan.sn2.model.inf.SJmoResourceUtil_IF#setDiffData(java.util.List)
	 */
	@Override
	public void setDiffData(List lsDiffData) 
	{
		try {
				SJmoUtility.putLogDetail("SJmoRscUtilPool",  "setDiffData", "start");
				int iListCnt = 0;
				/* 依存リソース分ループ  */
				for(iListCnt = 0;iListCnt < lsDiffData.size();iListCnt++)
				{
					if (lsDiffData.get(iListCnt)!= null)
					{
						/* モデルオブジェクト群のリスト */
						ArrayList arylstDiff = new ArrayList();
						// The same nested list shape as setModelData is expected here; a cast
						// failure is reported through the catch below.
						arylstDiff = (ArrayList)lsDiffData.get(iListCnt);
						/* モデルオブジェクト群分ループ  */
						for(int iAryListCnt = 0;iAryListCnt < arylstDiff.size();iAryListCnt++)
						{
							if((arylstDiff.get(iAryListCnt) != null) && (arylstDiff.get(iAryListCnt) instanceof SJmoPoolDetail))
							{
								SJmoPoolDetail moPoolDetailModel = (SJmoPoolDetail)arylstDiff.get(iAryListCnt);
								int iModPoolId = moPoolDetailModel.getPoolId();
								// Diff entries are stored unconditionally, replacing any earlier
								// entry with the same pool ID. This differs from setModelData's
								// load-once rule.
								m_PoolDetail_Diff[iModPoolId] = moPoolDetailModel;
							}	
						}
					}
				}
				SJmoUtility.putLogDetail("SJmoRscUtilPool",  "setDiffData", "end");		
			
		} catch (Exception moExp) {
			SJmoUtility.putLogDetail("SJmoRscUtilPool",  "setDiffData", "err:"+moExp.toString());
			/* 商品固有例外エラーを送出する */
			throw SJmoUtility.getException(
					 201
					,23
					,107021
					," SJmoRscUtilPool"
					,"setDiffData"
					);
		}
	}
	
	/**
	 * 依存リソースリストを取得する<br>
	 * SJmoGetPoolDetailを取得種別とした取得指示のリストを返す<br>
	 *   
	 * @see lanvivan.sn2.model.inf.SJmoResourceUtil_IF#getNeccessityCls()
	 */
	@Override
	public List getNeccessityCls() 
	{
		/* 戻り値のリスト */
		List lsGetDirect = new ArrayList();
		SJmoGetDirect moGetDirect = new SJmoGetDirect();
		// The returned list holds a single get direct, whose kind selects pool detail models.
		moGetDirect.setGetKind(new SJmoGetPoolDetail());
		/* 全部取得 */
		SJmoPoolRange iSJmoPoolRange = null;
		// Passing a null range leaves the get direct unrestricted to any pool subset.
		moGetDirect.setGetRange(iSJmoPoolRange);
		
		lsGetDirect.add(moGetDirect);
		
		return lsGetDirect;
		
	}

	/**
	 * 存在するリソースチェックする<br>
	 * 設定されたIDをもつリソースが存在するかを判定し、その結果を返す<br>
	 * 
	 * @return 0(存在しない) 1(存在する、または指定なし)
	 */
	public int chkPoolID(SJmoPoolIndex iSJmoIndex)
	{
		// A null index skips the lookup, so the method returns this default of 1.
		int iRet = 1;
		try {
			if(null != iSJmoIndex)
			{
				int iPoolId = iSJmoIndex.getPoolId();
				// IDs are accepted only in the range 0 to 127. Anything outside it is rejected
				// before the arrays are touched.
				if((iPoolId < 0) || (iPoolId > 127))
				{
					throw SJmoUtility.getException(
							201
						   ,23
						   ,107022
						   ,"SJmoRscUtilPool"
						   ,"chkPoolID no1"
					);
				}
				
				// The working array is checked, not the base snapshot, together with the reserved
				// and diff arrays.
				if ((null == m_PoolDetail_MCtrl[iPoolId])
					&& (null == m_PoolDetail_Rsv[iPoolId])
					&& (null == m_PoolDetail_Diff[iPoolId])
				)
				{
					// The result is 0 only when all three arrays lack the ID. For example, pool 5
					// present only in the reserved array yields 1.
					iRet = 0;
				}
				else
				{
					iRet = 1;
				}
			}	
		} catch (Exception moExp) {
			SJmoUtility.putLogDetail("SJmoRscUtilPool",  "chkPoolID no1", "err:"+moExp.toString());
			/* 商品固有例外エラーを送出する */
			throw SJmoUtility.getException(
					 201
					,23
					,107021
					," SJmoRscUtilPool"
					,"chkPoolID no1"
					);
		}
		return iRet;
	}
	
	/**
	 * 存在するリソースチェックする<br>
	 * 設定されたIDをもつリソースが存在するかを判定し、その結果を返す<br>
	 * 
	 * @return 0(存在しない) 1(存在する)
	 */
	public int chkPoolID(int iPoolID)
	{
		int iRet = 1;
		try{
			SJmoPoolIndex moPoolIndex = new SJmoPoolIndex();
			moPoolIndex.setPoolId(iPoolID);
			// The int is wrapped in a non-null index, so the range check and three-array lookup
			// always run. The null-index default never applies here.
			iRet = this.chkPoolID(moPoolIndex);
		}catch (Exception moExp) {
			SJmoUtility.putLogDetail("SJmoRscUtilPool",  "chkPoolID no2", "err:"+moExp.toString());
			/* 商品固有例外エラーを送出する */
			throw SJmoUtility.getException(
					 201
					,23
					,107021
					," SJmoRscUtilPool"
					,"chkPoolID no2 "
					);
		}
		return iRet;
	}

	/**
	 * 変更前モデルを取得する<br>
	 * 保持している変更前のPoolDetailモデルをリスト化して返す<br>
	 */
	@Override
	protected List getModelData() 
	{
		/* 変更前モデル*/
		List lsModel = new ArrayList();
		/* Pool情報 */
		ArrayList alPool = new ArrayList();
	
		int iLpCnt = 0;
		
		SJmoUtility.putLogDetail("SJmoRscUtilPool",  "getModelData", "getModelData Start");
		
		try {			
			// This reads the base snapshot, so it returns the models exactly as they were first
			// loaded by setModelData.
			for(iLpCnt = 0; iLpCnt < m_PoolDetail_MBase.length ; iLpCnt++)
		  	{
				/* Poolの情報が有れば、alPoolに入れる。 */
				if (null != m_PoolDetail_MBase[iLpCnt])
				{
					 alPool.add(m_PoolDetail_MBase[iLpCnt]);
				}
			}
			
				// Like getRsvData, this wraps a single inner list of the non-null models, in pool
				// ID order.
				lsModel.add(alPool);

		} catch (Exception moExp) {
			SJmoUtility.putLogDetail("SJmoRscUtilPool",  "getModelData", "err:"+moExp.toString());
			/* 商品固有例外エラーを送出する */
			throw SJmoUtility.getException(
					   201
					  ,23
					  ,107021
					  , " SJmoRscUtilPool"
					  , "getModelData"
					 );
		}

		SJmoUtility.putLogDetail("SJmoRscUtilPool",  "getModelData", "getModelData End");
		return lsModel;
	}
	
	/**
	 * リソースをクリアする<br>
	 *  
	 * @see lanvivan.sn2.model.inf.SJmoResourceUtil_IF#clearModelData()
	 */
	@Override
	public void clearModelData() 
	{
		SJmoUtility.putLogDetail("SJmoRscUtilPool",  "clearModelData", "clearModelData Start");
		
		// After this assignment, both fields refer to the same array object. From then on, a write
		// to one is visible through the other. A later setModelData finds the working array
		// non-empty whenever the base held models, and so loads nothing.
		m_PoolDetail_MCtrl = m_PoolDetail_MBase;  
		
		SJmoUtility.putLogDetail("SJmoRscUtilPool",  "clearModelData", "clearModelData End");
	}
	
}
