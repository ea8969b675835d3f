/*
 * Loads external volume information only for the PG indexes derived from the equipment's PG index
 * list. getRmiData converts getEqPGIndex() into external-volume PG indexes, keeps them in
 * m_ParamPGIndex, and makes the remote call only when that list is non-empty. setModelData wraps
 * each returned volume and passes the wrappers, together with the same m_ParamPGIndex and m_bAll,
 * to setRenewPgInfoData. The two methods must therefore run in that order on the same instance.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_EXDExternalVolumeSx;
import lanvivan.serverux.dataimpl.EXDExternalVolumeUPSx;
import lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_Fb4PgSx_IN;
import lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_Fb4PgSx_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.util.SJmoFbPgVdevUtility;
import lanvivan.sn2.model.data.util.SJmoRenewMappedExdVolPg;

/**
 * <p>SJmoMappedExdVolFbPgUpdate</p>
 * <p>外部ボリューム情報を取得します。</p>
 * <p>MCTL-PGの構成から対象となる外部ボリュームのみを取得します。</p>
 *
 */
public class SJmoMappedExdVolFbPgUpdate extends SJmoDataUpdateByPG {

	/**
	 * <p>RMIデータ取得</p>
	 * @return Object (RMIデータ)
	 * @throws SJmoException (RMI例外)
	 */
	protected Object getRmiData() throws SJmoException {
		Object objRet = null;

		//長さ0のインデックス配列も処理する
		m_ParamPGIndex = SJmoFbPgVdevUtility.getExdPgIndex(getEqPGIndex());

		// With no target indexes, no remote call is made and an empty EXDExternalVolumeUPSx array
		// is returned. setModelData still accepts that array and stores an empty result.
		if(0 != m_ParamPGIndex.length){
			//IFデータ(入力)の生成
			EXDgetMappedExternalVolume_Fb4PgSx_IN rmiIn = new EXDgetMappedExternalVolume_Fb4PgSx_IN();
			rmiIn.setFb4PgList(m_ParamPGIndex);
			//RMI発行
			Object objRmiOut = m_supAgnt.getDataInf(rmiIn, false);
			// The output must be an EXDgetMappedExternalVolume_Fb4PgSx_OUT. A null output, or one
			// of another type, is logged and thrown, and for another type the log names its class.
			if (null == objRmiOut) {
				SJmoUtility.putLogDetail("SJmoMappedExdVolFbPgUpdate", "getRmiData", "invalid return value");
				throw throwExp("SJmoMappedExdVolFbPgUpdate", "getRmiData");
			}
			if (!(objRmiOut instanceof EXDgetMappedExternalVolume_Fb4PgSx_OUT)) {
				SJmoUtility.putLogDetail("SJmoMappedExdVolFbPgUpdate", "getRmiData", "invalid instance:" + objRmiOut.getClass().getName());
				throw throwExp("SJmoMappedExdVolFbPgUpdate", "getRmiData");
			}
			//RMI発行結果返却
			objRet = ((EXDgetMappedExternalVolume_Fb4PgSx_OUT)objRmiOut).getAllEXDExternalVolume();
		}
		else{
			objRet = new EXDExternalVolumeUPSx[0];
		}

		return objRet;
	}

	/**
	 * <p>管理データ設定処理</p>
	 * <p>RMIデータより管理データを設定します</p>
	 * @param dataMgr (管理データ)
	 * @param objRmi (RMIデータ)
	 * @return boolean (正否)
	 * @throws SJmoException (管理情報データ設定処理例外)
	 */
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		if(null != objRmi && null != dataMgr){
			if (objRmi instanceof Robj_interface_EXDExternalVolumeSx[]) {
				Robj_interface_EXDExternalVolumeSx[] tmpRmi = (Robj_interface_EXDExternalVolumeSx[])objRmi;
				// The wrapper array keeps the response's length and positions. A null entry leaves
				// a null slot instead of shifting later entries: a response of 3 with element 1
				// null gives wrappers at 0 and 2.
				SJmoRenewMappedExdVolPg[] tmpPg = new SJmoRenewMappedExdVolPg[tmpRmi.length];
				for(int iRmi=0; iRmi<tmpRmi.length; iRmi++){
					if(null != tmpRmi[iRmi]){
						tmpPg[iRmi] = new SJmoRenewMappedExdVolPg((EXDExternalVolumeUPSx)tmpRmi[iRmi]);
					}
				}
				dataMgr.setRenewPgInfoData(tmpPg, m_ParamPGIndex, m_bAll);
			}
			else {
				SJmoUtility.putLogDetail("SJmoMappedExdVolFbPgUpdate", "setModelData", "invalid instance:" + objRmi.getClass().getName());
				throw throwExp("SJmoMappedExdVolFbPgUpdate", "setModelData");
			}
		}
		else {
			// This branch rejects a null dataMgr as well as a null result.
			SJmoUtility.putLogDetail("SJmoMappedExdVolFbPgUpdate", "setModelData", "invalid parameter");
			throw throwExp("SJmoMappedExdVolFbPgUpdate", "setModelData");
		}

		return true;
	}
}
