/*
 * Reads key detail and key basic information with two argument-less remote calls and stores them
 * together. getRmiData issues getKeyDetail and then getKeyBasic, appending each result in that
 * order, so index 0 holds the PPKgetKeyDetail and index 1 the PPKgetKeyBasic. setModelData depends
 * on exactly that size and order. Any other input (null, not an ArrayList, a size other than two,
 * or a wrong type at either index) is logged with putLog and ends with the exception from
 * throwExp.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.PPKgetKeyBasic;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 *<p>[SJmoPPKgetKeyDetailUpdate]</p>
 *<p>[INCLUDE]getKeyDetail,getKeyBasic経由で情報取得するクラス</p>
 *<p>RMIデータ=ArrayList[0]=PPKgetKeyDetail/ArrayList[1]=PPKgetKeyBasic</p>
 *<p>管理情報データセットメソッド=[setRenewLisenceDetail]</p>
 */
public class SJmoPPKgetKeyDetailUpdate extends SJmoDataUpdate {

	/**
	 * <p>getRmiData</p>
	 *<p>RMIデータ獲得メソッド</p>
	 * @return ArrayList<br>PPKgetKeyDetail = ArrayList[0]<br>PPKgetKeyBasic = ArrayList[1]
	 * @throws SJmoException
	 **/
	protected ArrayList getRmiData() throws SJmoException {
		ArrayList alObjRet = new ArrayList();
		try {
			SJdsMethodInf method = new SJdsMethodInf("getKeyDetail");
			// Zero-length type and argument arrays describe a call with no parameters.
			Class[] cls = new Class[0];
			Object[] obj = new Object[0];
			method.setInfo(cls, obj, 0);
			// The result is added even when null, so the list keeps two entries when both calls
			// return. A null result then fails a type check in setModelData instead of changing
			// the list size.
			alObjRet.add(m_supAgnt.getServerInf(method, false));

			SJdsMethodInf methodBasic = new SJdsMethodInf("getKeyBasic");
			Class[] clsBasic = new Class[0];
			Object[] objBasic = new Object[0];
			methodBasic.setInfo(clsBasic, objBasic, 0);
			// This call must stay second, because setModelData reads the getKeyBasic result from
			// index 1.
			alObjRet.add(m_supAgnt.getServerInf(methodBasic, false));
		} catch (SJmoException moExp) {
			throw moExp;
		}
		return alObjRet;
	}

	/**
	 * <p>管理データ設定処理</p>
	 *<p>[INCLUDE]RMIデータを管理データにセット</p>
	 * @param dataMgr RMIデータセット先
	 * @param objRmi getRmiDataメソッド返却値
	 * @return boolean=true 正常セット
	 * @throws SJmoException
	 **/
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		boolean bRet = true;
		PPKgetKeyDetail ppKey = null;
		PPKgetKeyBasic ppKeyBasic = null;

		if(null != objRmi) {
			if (objRmi instanceof ArrayList) {
				ArrayList alWk = (ArrayList)objRmi;
				// The size is checked before either get, so a shorter list cannot cause an index
				// error.
				if( alWk.size() == 2 ) {
					if (alWk.get(0) instanceof PPKgetKeyDetail) {
						ppKey = (PPKgetKeyDetail)alWk.get(0);
						if (alWk.get(1) instanceof PPKgetKeyBasic) {
							ppKeyBasic = (PPKgetKeyBasic) alWk.get(1);
							try {
								// Both objects go to the data manager in one call, so neither is
								// stored unless both have passed their type checks.
								dataMgr.setRenewLisenceDetail(ppKey, ppKeyBasic);
							} catch (SJmoException moExp) {
								throw moExp;
							}
						}else {
							m_strLog = "[SJmoPPKgetKeyDetailUpdate]setModelData:objRmi not cast PPKgetKeyBasic";
							putLog(m_strLog);
							throw throwExp("SJmoPPKgetKeyDetailUpdate", "setModelData");
						}
					} else {
						m_strLog = "[SJmoPPKgetKeyDetailUpdate]setModelData:objRmi not cast PPKgetKeyDetail";
						putLog(m_strLog);
						throw throwExp("SJmoPPKgetKeyDetailUpdate", "setModelData");
					}
				}else{
						m_strLog = "[SJmoPPKgetKeyDetailUpdate]setModelData:objRmi ListSize Error";
						putLog(m_strLog);
						throw throwExp("SJmoPPKgetKeyDetailUpdate", "setModelData");
				}
			} else {
				m_strLog = "[SJmoPPKgetKeyDetailUpdate]setModelData:objRmi not cast ArrayList";
				putLog(m_strLog);
				throw throwExp("SJmoPPKgetKeyDetailUpdate", "setModelData");
			}
		} else {
			m_strLog = "[SJmoPPKgetKeyDetailUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoPPKgetKeyDetailUpdate", "setModelData");
		}
		return bRet;
	}
}
