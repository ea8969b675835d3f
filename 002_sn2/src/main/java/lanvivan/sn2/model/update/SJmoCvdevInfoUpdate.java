/*
 * Reads the CVDEV count information through a reflective server call and hands it to the model
 * data manager. getRmiData names the server method getCVDEVCountInfo in an SJdsMethodInf with no
 * argument types or values and returns the supplier agent's result. A null result is raised as the
 * shared SJmoException. setModelData checks both inputs for null and requires the result to
 * implement Robj_interface_RJiCVDEVCountInfo before storing it.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiCVDEVCountInfo;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * 
 *         CVのVDEV情報更新クラス
 *         取得結果をRMIから取り出し、モデルデータのCVDEV情報を更新する
 * 
 */
public class SJmoCvdevInfoUpdate extends SJmoDataUpdate 
{
	/**
	 * 
	 * <br>
	 *           RMI経由からObjectを取得
	 * <br>
	 * @return Object 取得データのObject
	 * @throws SJmoException
	 *             
	 */
	@Override
	protected Object getRmiData() throws SJmoException 
	{
		Object objRet = null;

		SJdsMethodInf methodInf = new SJdsMethodInf("getCVDEVCountInfo");
		Class[] types = new Class[0];
		Object[] args = new Object[0];

		// 引数なしで呼び出す
		methodInf.setInfo(null, null, 0);
		// ServerAgent経由でRMIを実行
		objRet = m_supAgnt.getServerInf(methodInf, false);
		// Because a null result is thrown here, the base update method never reaches its own null
		// branch, which would return false, for this class.
		if ( null == objRet )	{
			SJmoUtility.putLogDetail(SJmoCvdevInfoUpdate.class.getSimpleName(), "getRmiData", "invalid data RMI output data.");
			throw throwExp(SJmoCvdevInfoUpdate.class.getSimpleName(), "getRmiData");
		}
		return objRet;
	}
	/**
	 * 
	 * <br>
	 *           取得データのモデルオブジェクト設定
	 * <br>
	 * @return boolean 常にtrue
	 * @throws SJmoException
	 *             
	 */
	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) 
			throws SJmoException 
	{
		boolean bRet = true;
		
		// update already rejects a null dataMgr, so that half of the check matters only when
		// setModelData is called some other way.
		if ( null == dataMgr || null == objRmi )	{
			SJmoUtility.putLogDetail(SJmoCvdevInfoUpdate.class.getSimpleName(), "setModelData", "invalid data parameter.");
			throw throwExp(SJmoCvdevInfoUpdate.class.getSimpleName(), "setModelData");
		}
		if ( objRmi instanceof Robj_interface_RJiCVDEVCountInfo)	{
			dataMgr.setRenewCvdevInfoData((Robj_interface_RJiCVDEVCountInfo)objRmi);
		}
		else {
			SJmoUtility.putLogDetail(SJmoCvdevInfoUpdate.class.getSimpleName(), "setModelData", "objRmi instance is illigal.");
			throw throwExp(SJmoCvdevInfoUpdate.class.getSimpleName(), "setModelData");
		}
		return bRet;
	}

}
