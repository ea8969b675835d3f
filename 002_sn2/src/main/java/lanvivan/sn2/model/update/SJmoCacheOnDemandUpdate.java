/*
 * Fetches cache information with the server operation getCacheInfo, which takes no arguments, and
 * stores it in the model data manager. getRmiData returns the m_supAgnt.getServerInf result cast
 * to Robj_interface_RJiCacheInfo. setModelData checks the type again and passes the result to
 * setRenewCacheOnDemandData.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiCacheInfo;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**<pre>
 * サーバからキャッシュ情報を取得するクラスです。
 * 
 *
 *</pre>
 */
public class SJmoCacheOnDemandUpdate extends SJmoDataUpdate	{

// #[protected 定義]
	/**
	 * <pre>
	 * キャッシュ情報を取得します。
	 *
	 *</pre>
	 * @return キャッシュ情報
	 */
	protected Object getRmiData()
		throws SJmoException
	{
		Object objRet = null;

		SJdsMethodInf				methodInf;
		Class						types[];
		Object						args[];

		Robj_interface_RJiCacheInfo	cacheInfo;
		
		methodInf = new SJdsMethodInf("getCacheInfo");
		
		// Zero-length type and argument arrays describe a call with no parameters; they are empty
		// arrays, not null.
		types = new Class[0];
		args = new Object[0];

		methodInf.setInfo(types, args, 0);
		
		// The cast comes before the null check, so a non-null result of another type raises
		// ClassCastException here rather than the SJmoException used for null.
		try {
			// getCacheInfoを呼ぶ
			cacheInfo = (Robj_interface_RJiCacheInfo)
				m_supAgnt.getServerInf(methodInf, false);

			// A null result is logged with putLog and turned into an SJmoException, so this method
			// never returns null.
			if (null == cacheInfo) {
				m_strLog = "[SJmoCacheOnDemandUpdate]getRmi:getServerInf return is null";
				putLog(m_strLog);
				throw throwExp("SJmoCacheOnDemandUpdate", "getRmiData");
			}
		}
		catch(SJdsSupplierException suExp) {
			throw suExp;
		}
		objRet = (Object)cacheInfo;

		return objRet;
	}

	/**
	 * 各オブジェクトにRMIから取得したデータをセットします。
	 * @param dataMgr
	 * @param objRmi
	 * @return 正常に終了した場合 true。
	 * @throws SJmoException
	 */
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
		throws SJmoException
	{
		// Never set to false: a null or mistyped objRmi throws, so a normal return is always true.
		boolean						bRet = true;
		Robj_interface_RJiCacheInfo	cacheInfo = null;

		if (null != objRmi) {
			// A wrong type is logged and reported as an SJmoException instead of failing on the
			// cast.
			if (objRmi instanceof Robj_interface_RJiCacheInfo) {
				try {
					cacheInfo = (Robj_interface_RJiCacheInfo)objRmi;
					dataMgr.setRenewCacheOnDemandData(cacheInfo);
				}
				catch (SJmoException moExp) {
					throw moExp;
				}
			}
			
			else {
				m_strLog = "[SJmoCacheOnDemandUpdate]setModelData:objRmi not cast Robj_interface_RJiCacheInfo";
				putLog(m_strLog);
				throw throwExp("SJmoCacheOnDemandUpdate", "setModelData");
			}
		}
		else {
			m_strLog = "[SJmoCacheOnDemandUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoCacheOnDemandUpdate", "setModelData");
		}

		return bRet;
	}
}
